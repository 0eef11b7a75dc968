/*
 * Carries a list of Rule objects with a total count. total is a separate int, and nothing here
 * keeps it equal to rules.size(); it is 0 unless set.
 */
package com.tordaro.shipmerchant.module.my.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class RuleData extends Commonbase implements Serializable {

    public int total;
    public List<Rule> rules;

    public List<Rule> getRules() {
        return rules;
    }

    public int getTotal() {
        return total;
    }

    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
