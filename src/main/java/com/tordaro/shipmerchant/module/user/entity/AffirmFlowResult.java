/*
 * Plain serializable holder for the outcome of a flow request: two account ids, a flow id, a code,
 * a message and a success flag. Each field is read and written through a paired getter and setter
 * with no checks or conversion.
 */
package com.tordaro.shipmerchant.module.user.entity;

import java.io.Serializable;

public class AffirmFlowResult implements Serializable {
    private String accountId;
    private String agentAccountId;
    private String code;
    private String flowId;
    private String msg;
    /**
     * A primitive boolean, so isSuccess reports false until setSuccess is called, while the String
     * fields stay null until set.
     */
    private boolean success;

    public String getAccountId() {
        return this.accountId;
    }

    public String getAgentAccountId() {
        return this.agentAccountId;
    }

    public String getCode() {
        return this.code;
    }

    public String getFlowId() {
        return this.flowId;
    }

    public String getMsg() {
        return this.msg;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAgentAccountId(String agentAccountId) {
        this.agentAccountId = agentAccountId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
