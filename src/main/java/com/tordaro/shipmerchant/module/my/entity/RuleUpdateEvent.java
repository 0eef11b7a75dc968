package com.tordaro.shipmerchant.module.my.entity;

/**
 * Posted when a receipt rule was saved. It is a RefreshCardEvent, so EventBus (event inheritance)
 * also hands it to the rule list's RefreshCardEvent subscriber, which reloads the list.
 */
public class RuleUpdateEvent extends RefreshCardEvent {
}
