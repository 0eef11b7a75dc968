/*
 * Holds the conversation URL field alongside the fields inherited from Commonbase.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

public class CSSConversation extends Commonbase {

    private String conversationUrl;

    public String getConversationUrl() {
        return conversationUrl;
    }

    public void setConversationUrl(String conversationUrl) {
        this.conversationUrl = conversationUrl;
    }
}
