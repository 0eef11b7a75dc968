package com.tordaro.shipmerchant.common.data.network;

import java.io.Serializable;

/**
 * 需要重新登录的事件
 */
public class ReLoginEvent implements Serializable {
}
