/*
 * Models one transport task as string fields read and written through accessors, with a User for
 * the driver. A few getters build display text instead of returning a field: two pass an address
 * through CommaRemover.removeCommas, two join fields with fixed separators, getReward maps null to
 * an empty string, and getLoadDateTime combines loadTime and appointTime. getLoadDateTime also
 * writes a default back into appointTime, so calling it changes what getAppointTime returns
 * afterwards. As a Serializable type, a Task whose driver is set can only be serialized if that
 * User object is serializable too.
 */
package com.tordaro.shipmerchant.module.main.entity;

import android.text.TextUtils;

import com.tordaro.shipmerchant.common.utils.CommaRemover;
import com.tordaro.shipmerchant.module.user.entity.User;

import java.io.Serializable;

public class Task implements Serializable {
  /**
   * These three fields are public, so code can assign them directly as well as through
   * setAccepttime, setAcceptuser and setIssuetime.
   */
  public String accepttime;
  public String acceptuser;
  public String issuetime;
  /**
   * appoStringTime and appointTime are separate fields; only appointTime feeds getLoadDateTime.
   */
  private String appoStringTime;
  private String appointTime;
  private String arrivetime;
  private String auditRemark;
  private String auditStatus;
  private String auditTime;
  private String auditor;
  private String billStatus;
  private String booked;
  private String boxNo;
  private String boxType;
  private String closeNo;
  private String completetime;
  private String confirmStatus;
  private String createBy;
  private String createTime;
  private String customerId;
  private String cycledata;
  /**
   * No plain getter exists for deliverAddress or loadAddress; they are read back only through
   * getFormattedDeliverAddress, getFormattedLoadAddress and, for deliverAddress, getRouteSummary.
   */
  private String deliverAddress;
  private String demand;
  /**
   * dostatus, status, auditStatus, billStatus, confirmStatus and orderAuditStatus are all
   * independent strings; no setter updates another or checks the value.
   */
  private String dostatus;
  private User driver;
  private String factory;
  private String fee;
  private String feeadjust;
  private String fetchAddress;
  private String id;
  private String jz;
  private String jznr;
  private String kxgb;
  private String leavetime;
  private String linkMobile;
  private String linkman;
  private String loadAddress;
  private String loadTime;
  private String orderAuditRemark;
  private String orderAuditStatus;
  private String orderAuditTime;
  private String orderAuditor;
  private String remark;
  private String reward;
  private String status;
  private String stuftime;
  private String taskNo;
  private String updateTime;
  /**
   * weight and booked are text and are concatenated as they are by getLinkMobileBookedWeight, so
   * no unit or number format is added.
   */
  private String weight;
  private String zxgb;

  public String getFeeadjust() {
    return feeadjust;
  }

  public void setDemand(String demand) {
    this.demand = demand;
  }

  public String getFetchAddress() {
    return fetchAddress;
  }

  public void setDostatus(String dostatus) {
    this.dostatus = dostatus;
  }

  public String getId() {
    return id;
  }

  public void setDriver(User driver) {
    this.driver = driver;
  }

  public String getIssuetime() {
    return issuetime;
  }

  public void setFactory(String factory) {
    this.factory = factory;
  }

  public String getJz() {
    return jz;
  }

  public void setFee(String fee) {
    this.fee = fee;
  }

  public String getJznr() {
    return jznr;
  }

  public void setFeeadjust(String feeadjust) {
    this.feeadjust = feeadjust;
  }

  public String getKxgb() {
    return kxgb;
  }

  public void setFetchAddress(String fetchAddress) {
    this.fetchAddress = fetchAddress;
  }

  public String getLeavetime() {
    return leavetime;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getLinkMobile() {
    return linkMobile;
  }

  public void setIssuetime(String issuetime) {
    this.issuetime = issuetime;
  }

  public String getLinkman() {
    return linkman;
  }

  public void setJz(String jz) {
    this.jz = jz;
  }

  /**
   * Returns whatever CommaRemover.removeCommas makes of loadAddress, including the case where
   * loadAddress is still null; the stored field is left unchanged.
   */
  public String getFormattedLoadAddress() {
    return CommaRemover.removeCommas(loadAddress);
  }

  public void setJznr(String jznr) {
    this.jznr = jznr;
  }

  public void setKxgb(String kxgb) {
    this.kxgb = kxgb;
  }

  public String getLoadTime() {
    return loadTime;
  }

  public void setLeavetime(String leavetime) {
    this.leavetime = leavetime;
  }

  public String getOrderAuditRemark() {
    return orderAuditRemark;
  }

  public void setLinkMobile(String linkMobile) {
    this.linkMobile = linkMobile;
  }

  public String getOrderAuditStatus() {
    return orderAuditStatus;
  }

  public void setLinkman(String linkman) {
    this.linkman = linkman;
  }

  public String getOrderAuditTime() {
    return orderAuditTime;
  }

  public void setLoadAddress(String loadAddress) {
    this.loadAddress = loadAddress;
  }

  public String getOrderAuditor() {
    return orderAuditor;
  }

  public void setLoadTime(String loadTime) {
    this.loadTime = loadTime;
  }

  public String getRemark() {
    return remark;
  }

  public void setOrderAuditRemark(String orderAuditRemark) {
    this.orderAuditRemark = orderAuditRemark;
  }

  /**
   * Maps a null reward to "", so a task whose reward was never set reads as empty text; any other
   * value, including "0", is returned unchanged.
   */
  public String getReward() {
    return reward == null ? "" : reward;
  }

  public void setOrderAuditStatus(String orderAuditStatus) {
    this.orderAuditStatus = orderAuditStatus;
  }

  public String getStatus() {
    return status;
  }

  public void setOrderAuditTime(String orderAuditTime) {
    this.orderAuditTime = orderAuditTime;
  }

  public String getStuftime() {
    return stuftime;
  }

  public void setOrderAuditor(String orderAuditor) {
    this.orderAuditor = orderAuditor;
  }

  /**
   * Joins three fields with slashes and adds no spacing: linkMobile "A", booked "2" and weight
   * "10" give "A/2/10". String concatenation writes a null part as the text null, e.g.
   * "A/null/10".
   */
  public String getLinkMobileBookedWeight() {
    return linkMobile + "/" + booked + "/" + weight;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  /**
   * Puts "--" between the fetch and deliver addresses and the box type after a slash: "P", "Q" and
   * "T" give "P--Q/T". The raw addresses are used here, not the CommaRemover forms, and nulls
   * appear as the text null.
   */
  public String getRouteSummary() {
    return fetchAddress + "--" + deliverAddress + "/" + boxType;
  }

  public void setReward(String reward) {
    this.reward = reward;
  }

  public String getTaskNo() {
    return taskNo;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * Combines loadTime and appointTime with one space. TextUtils.isEmpty is true for both null and
   * "", so either case first stores "00:00" into appointTime; e.g. loadTime "L" with appointTime
   * "" returns "L 00:00", and getAppointTime then returns "00:00". A non-empty appointTime is used
   * unchanged, and a null loadTime is written as the text null.
   */
  public String getLoadDateTime() {
    if (appointTime == null || TextUtils.isEmpty(appointTime)) {
      appointTime = "00:00";
    }
    return loadTime + " " + appointTime;
  }

  public void setStuftime(String stuftime) {
    this.stuftime = stuftime;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public void setTaskNo(String taskNo) {
    this.taskNo = taskNo;
  }

  public String getAccepttime() {
    return accepttime;
  }

  public String getWeight() {
    return weight;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public String getAcceptuser() {
    return acceptuser;
  }

  public String getZxgb() {
    return zxgb;
  }

  public void setWeight(String weight) {
    this.weight = weight;
  }

  public String getAppoStringTime() {
    return appoStringTime;
  }

  public void setZxgb(String zxgb) {
    this.zxgb = zxgb;
  }

  public String getAppointTime() {
    return appointTime;
  }

  public void setAccepttime(String accepttime) {
    this.accepttime = accepttime;
  }

  public String getArrivetime() {
    return arrivetime;
  }

  public void setAcceptuser(String acceptuser) {
    this.acceptuser = acceptuser;
  }

  public String getAuditRemark() {
    return auditRemark;
  }

  public void setAppoStringTime(String appoStringTime) {
    this.appoStringTime = appoStringTime;
  }

  public String getAuditStatus() {
    return auditStatus;
  }

  /**
   * Replaces any "00:00" default that getLoadDateTime may have stored earlier.
   */
  public void setAppointTime(String appointTime) {
    this.appointTime = appointTime;
  }

  public String getAuditTime() {
    return auditTime;
  }

  public void setArrivetime(String arrivetime) {
    this.arrivetime = arrivetime;
  }

  public String getAuditor() {
    return auditor;
  }

  public void setAuditRemark(String auditRemark) {
    this.auditRemark = auditRemark;
  }

  public String getBillStatus() {
    return billStatus;
  }

  public void setAuditStatus(String auditStatus) {
    this.auditStatus = auditStatus;
  }

  public String getBooked() {
    return booked;
  }

  public void setAuditTime(String auditTime) {
    this.auditTime = auditTime;
  }

  public String getBoxNo() {
    return boxNo;
  }

  public void setAuditor(String auditor) {
    this.auditor = auditor;
  }

  public String getBoxType() {
    return boxType;
  }

  public void setBillStatus(String billStatus) {
    this.billStatus = billStatus;
  }

  public String getCloseNo() {
    return closeNo;
  }

  public void setBooked(String booked) {
    this.booked = booked;
  }

  public String getCompletetime() {
    return completetime;
  }

  public void setBoxNo(String boxNo) {
    this.boxNo = boxNo;
  }

  public String getConfirmStatus() {
    return confirmStatus;
  }

  public void setBoxType(String boxType) {
    this.boxType = boxType;
  }

  public String getCreateBy() {
    return createBy;
  }

  public void setCloseNo(String closeNo) {
    this.closeNo = closeNo;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCompletetime(String completetime) {
    this.completetime = completetime;
  }

  public String getCustomerId() {
    return customerId;
  }

  /**
   * Stored and returned as plain text, like every field except driver.
   */
  public String getCycledata() {
    return cycledata;
  }

  public void setConfirmStatus(String confirmStatus) {
    this.confirmStatus = confirmStatus;
  }

  /**
   * Works like getFormattedLoadAddress but on deliverAddress; getRouteSummary, by contrast, uses
   * deliverAddress unprocessed.
   */
  public String getFormattedDeliverAddress() {
    return CommaRemover.removeCommas(deliverAddress);
  }

  public String getDemand() {
    return demand;
  }

  public void setCreateBy(String createBy) {
    this.createBy = createBy;
  }

  public String getDostatus() {
    return dostatus;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  /**
   * Returns the User reference itself, so changes made through it show in this task.
   */
  public User getDriver() {
    return driver;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public String getFactory() {
    return factory;
  }

  public void setCycledata(String cycledata) {
    this.cycledata = cycledata;
  }

  public String getFee() {
    return fee;
  }

  public void setDeliverAddress(String deliverAddress) {
    this.deliverAddress = deliverAddress;
  }
}
