/*
 * Holds one rule's settings as strings. tag is the only field with an initial value, "1", while
 * the rest are null until set. tag, hasRule, round and toleratePercentage are public and can also
 * be written directly without their setters.
 */
package com.tordaro.shipmerchant.module.my.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class Rule extends Commonbase implements Serializable {
    /**
     * A new Rule reports "1" from getTag until setTag or a direct write changes it.
     */
    public String tag = "1";
    public String hasRule;
    public String round;
    public String toleratePercentage;

    /**
     * The rest of the fields are private and reachable only through their accessors; none of them
     * is checked or converted.
     */
    private String ruleId;
    private String ruleName;
    private String sourcePrice;
    private String weightTolerate;
    private String reset;

    public String getHasRule() {
        return hasRule;
    }

    public String getReset() {
        return reset;
    }

    public String getRound() {
        return round;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getSourcePrice() {
        return sourcePrice;
    }

    public String getTag() {
        return tag;
    }

    public String getToleratePercentage() {
        return toleratePercentage;
    }

    public String getWeightTolerate() {
        return weightTolerate;
    }

    public void setHasRule(String hasRule) {
        this.hasRule = hasRule;
    }

    public void setReset(String reset) {
        this.reset = reset;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setSourcePrice(String sourcePrice) {
        this.sourcePrice = sourcePrice;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setToleratePercentage(String toleratePercentage) {
        this.toleratePercentage = toleratePercentage;
    }

    public void setWeightTolerate(String weightTolerate) {
        this.weightTolerate = weightTolerate;
    }
}
