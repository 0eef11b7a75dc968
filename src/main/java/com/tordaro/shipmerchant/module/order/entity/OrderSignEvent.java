package com.tordaro.shipmerchant.module.order.entity;

/**
 * Posted on the EventBus once a load or unload sign has been accepted, so the waybill screens
 * (OrderDetailAct, TransportDetailAct) reload their data. It carries nothing.
 */
public class OrderSignEvent {
}
