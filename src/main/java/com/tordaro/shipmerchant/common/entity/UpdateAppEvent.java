package com.tordaro.shipmerchant.common.entity;

import java.io.Serializable;

/**
 * description: 升级app通知事件
 */
public class UpdateAppEvent implements Serializable {
}
