/*
 * Carries a single logo string in a public field, filled by the constructor, the setter or direct
 * assignment.
 */
package com.tordaro.shipmerchant.module.main.entity;

import java.io.Serializable;

/**
 * 个人头像更新后接收的事件
 */

public class UploadLogoEvent implements Serializable {
  public String logo;

  /**
   * Leaves logo null.
   */
  public UploadLogoEvent() {
  }

  public UploadLogoEvent(String logo) {
    this.logo = logo;
  }

  public String getLogo() {
    return logo;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }
}
