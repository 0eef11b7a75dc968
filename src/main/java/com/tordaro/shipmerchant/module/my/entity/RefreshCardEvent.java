package com.tordaro.shipmerchant.module.my.entity;

/**
 * Asks the receipt-rule list (CardIssueManagerAct) to reload from its first page.
 */
public class RefreshCardEvent {
}
