package com.tordaro.shipmerchant.common.entity;

import java.io.Serializable;

/**
 * description: 抢单变更通知事件
 */
public class UpdateRushTaskEvent implements Serializable {
}
