/*
 * Wraps one ShipTrdePageData under the field pageDate; the getter returns null until setPageDate
 * is called, so callers must check it before reading its items.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class ShipTrdeData extends Commonbase implements Serializable {
  private ShipTrdePageData pageDate;

  public ShipTrdePageData getPageDate() {
    return pageDate;
  }

  public void setPageDate(ShipTrdePageData pageDate) {
    this.pageDate = pageDate;
  }
}
