/*
 * Adds no members; any state it carries is inherited from Commonbase.
 */
package com.tordaro.shipmerchant.module.user.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class Register extends Commonbase implements Serializable {
}
