/*
 * Carries one ship's record as text fields, with plain accessors and a few getters that turn
 * stored values into display text. Port fields are read back through getOtherFreePortName,
 * getFreePortName and getDestinationPortName, which keep only the segment after an underscore. The
 * two county getters return an empty string in place of null. getFreeTimeDisplay combines freeTime
 * and freeDays into a dated label. The derived getters only read fields, so they can be called in
 * any order once the setters have run.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Every field is a String, so default Java serialization covers the whole object. Even freeDays,
 * which getFreeTimeDisplay parses as an integer, is kept as text.
 */
public class Ship implements Serializable {
    private String nationalityOne;
    private String mobile;
    /**
     * Has no plain getter. Callers read it through getOtherFreePortName, which keeps only the
     * second underscore-separated segment.
     */
    private String otherFreePort;
    private String nationalityCover;
    private String ownershipCover;
    private String ownershipOne;
    private String ownershipTwo;
    private String referenceCarryA;
    private String referenceCarryB;
    private String shipBusiness;
    private String shipBusinessBack;
    private String shipBusinessCover;
    private String shipId;
    private String shipInspection;
    private String shipInspectionBack;
    private String shipInspectionCover;
    private String shipLength;
    private String shipName;
    private String shipType;
    private String shipWidth;
    private String startPointCity;
    private String startPointCounty;
    private String startPointProvince;
    private String typeDepth;
    private String updateTime;
    private String worker;
    private String agreement;
    private String agreementCardBack;
    private String agreementCardPositive;
    private String captainName;
    private String cockpitPosition;
    private String createTime;
    private String deadWeight;
    /**
     * May hold several comma-separated entries, each optionally of the form prefix_name. It is
     * exposed only through getDestinationPortName.
     */
    private String destinationPort;
    private String draft;
    private String driMobile;
    private String driverId;
    private String driverName;
    private String driverRoleNum;
    private String endPointCity;
    private String endPointCounty;
    private String endPointProvince;
    /**
     * Parsed with Integer.valueOf in getFreeTimeDisplay. Text that is not a whole number is
     * tolerated and simply produces no suffix.
     */
    private String freeDays;
    /**
     * Has no plain getter and is read only through getFreePortName.
     */
    private String freePort;
    /**
     * getFreeTimeDisplay expects this to start with a yyyy-MM-dd date. Anything after the date,
     * such as a time of day, is ignored, because DateFormat.parse does not require the whole
     * string to match.
     */
    private String freeTime;
    private String id;
    private String imgUrl;
    private String isSelected;
    private String mmsi;

    /**
     * Public, unlike the other fields, and written by setFreeTimeStr. getFreeTimeDisplay does not
     * read it and builds its label from freeTime and freeDays instead.
     */
    public String freeTimeStr;

    public String getNationalityOne() {
        return nationalityOne;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns the part after "_" of the other free port, or the raw value.
     */
    public String getOtherFreePortName() {
        // Splitting on "_" and taking index 1 returns only the second segment, so "a_b_c" yields
        // "b". Null values and values without an underscore come back unchanged.
        if (otherFreePort != null && otherFreePort.contains("_"))
            return otherFreePort.split("_")[1];
        else
            return otherFreePort;
    }

    public void setNationalityCover(String nationalityCover) {
        this.nationalityCover = nationalityCover;
    }

    public String getOwnershipCover() {
        return ownershipCover;
    }

    public void setNationalityOne(String nationalityOne) {
        this.nationalityOne = nationalityOne;
    }

    public String getOwnershipOne() {
        return ownershipOne;
    }

    public void setOtherFreePort(String otherFreePort) {
        this.otherFreePort = otherFreePort;
    }

    public String getOwnershipTwo() {
        return ownershipTwo;
    }

    public void setOwnershipCover(String ownershipCover) {
        this.ownershipCover = ownershipCover;
    }

    public String getReferenceCarryA() {
        return referenceCarryA;
    }

    public void setOwnershipOne(String ownershipOne) {
        this.ownershipOne = ownershipOne;
    }

    public String getReferenceCarryB() {
        return referenceCarryB;
    }

    public void setOwnershipTwo(String ownershipTwo) {
        this.ownershipTwo = ownershipTwo;
    }

    public String getShipBusiness() {
        return shipBusiness;
    }

    public void setReferenceCarryA(String referenceCarryA) {
        this.referenceCarryA = referenceCarryA;
    }

    public String getShipBusinessBack() {
        return shipBusinessBack;
    }

    public void setReferenceCarryB(String referenceCarryB) {
        this.referenceCarryB = referenceCarryB;
    }

    public String getShipBusinessCover() {
        return shipBusinessCover;
    }

    public void setShipBusiness(String shipBusiness) {
        this.shipBusiness = shipBusiness;
    }

    public String getShipId() {
        return shipId;
    }

    public void setShipBusinessBack(String shipBusinessBack) {
        this.shipBusinessBack = shipBusinessBack;
    }

    public void setShipBusinessCover(String shipBusinessCover) {
        this.shipBusinessCover = shipBusinessCover;
    }

    public String getShipInspection() {
        return shipInspection;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public String getShipInspectionBack() {
        return shipInspectionBack;
    }

    public void setShipInspection(String shipInspection) {
        this.shipInspection = shipInspection;
    }

    public String getShipInspectionCover() {
        return shipInspectionCover;
    }

    public void setShipInspectionBack(String shipInspectionBack) {
        this.shipInspectionBack = shipInspectionBack;
    }

    public String getShipLength() {
        return shipLength;
    }

    public void setShipInspectionCover(String shipInspectionCover) {
        this.shipInspectionCover = shipInspectionCover;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipLength(String shipLength) {
        this.shipLength = shipLength;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getShipType() {
        return shipType;
    }

    public String getShipWidth() {
        return shipWidth;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public String getStartPointCity() {
        return startPointCity;
    }

    public void setShipWidth(String shipWidth) {
        this.shipWidth = shipWidth;
    }

    public String getStartPointCounty() {
        // Unlike most getters, this maps null to an empty string, so callers can concatenate it
        // without a null check.
        return startPointCounty == null ? "" : startPointCounty;
    }

    public void setStartPointCity(String startPointCity) {
        this.startPointCity = startPointCity;
    }

    public String getStartPointProvince() {
        return startPointProvince;
    }

    public void setStartPointCounty(String startPointCounty) {
        this.startPointCounty = startPointCounty;
    }

    public String getTypeDepth() {
        return typeDepth;
    }

    public void setStartPointProvince(String startPointProvince) {
        this.startPointProvince = startPointProvince;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setTypeDepth(String typeDepth) {
        this.typeDepth = typeDepth;
    }

    public String getWorker() {
        return worker;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreementCardBack(String agreementCardBack) {
        this.agreementCardBack = agreementCardBack;
    }

    public String getAgreementCardBack() {
        return agreementCardBack;
    }

    public void setAgreementCardPositive(String agreementCardPositive) {
        this.agreementCardPositive = agreementCardPositive;
    }

    public String getAgreementCardPositive() {
        return agreementCardPositive;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public String getCockpitPosition() {
        return cockpitPosition;
    }

    public void setCockpitPosition(String cockpitPosition) {
        this.cockpitPosition = cockpitPosition;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeadWeight() {
        return deadWeight;
    }

    public void setDeadWeight(String deadWeight) {
        this.deadWeight = deadWeight;
    }

    /**
     * Returns the names (parts after "_") of the comma-separated destination ports.
     */
    public String getDestinationPortName() {
        // Null is returned as is, before any contains call, which would otherwise throw.
        if (destinationPort == null) {
            return destinationPort;
        }
        // With a comma the value is treated as a list; for example "1_A,2_B" becomes "A,B".
        if (destinationPort.contains(",")) {
            // String.split drops trailing empty entries, so "1_A,2_B," still yields two entries.
            String[] portArray = destinationPort.split(",");
            if (portArray != null && portArray.length > 0) {
                String port = "";
                // Entries are visited in their stored order, so the names keep that order in the
                // result.
                for (String name : portArray) {
                    // Entries without an underscore are dropped rather than copied, so "1_A,B"
                    // gives "A".
                    if (name.contains("_")) {
                        // Each kept name is followed by a comma, so the built string ends in
                        // exactly one trailing comma.
                        port = port + name.split("_")[1] + ",";
                    }
                }
                // If no entry had an underscore, the string is still empty and control falls
                // through to return the raw comma-separated value.
                if (!TextUtils.isEmpty(port)) {
                    // Removes the trailing comma added after the last name.
                    return port.substring(0, port.length() - 1);
                }
            }
        } else if (destinationPort.contains("_")) {
            // A single entry keeps its second underscore-separated segment, the same rule used by
            // getFreePortName.
            return destinationPort.split("_")[1];
        }
        return destinationPort;
    }

    public void setDestinationPort(String destinationPort) {
        this.destinationPort = destinationPort;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getDriMobile() {
        return driMobile;
    }

    public void setDriMobile(String driMobile) {
        this.driMobile = driMobile;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverRoleNum() {
        return driverRoleNum;
    }

    public void setDriverRoleNum(String driverRoleNum) {
        this.driverRoleNum = driverRoleNum;
    }

    public String getEndPointCity() {
        return endPointCity;
    }

    public void setEndPointCity(String endPointCity) {
        this.endPointCity = endPointCity;
    }

    public String getEndPointCounty() {
        // Same null-to-empty rule as getStartPointCounty.
        return endPointCounty == null ? "" : endPointCounty;
    }

    public void setEndPointCounty(String endPointCounty) {
        this.endPointCounty = endPointCounty;
    }

    public String getEndPointProvince() {
        return endPointProvince;
    }

    public void setEndPointProvince(String endPointProvince) {
        this.endPointProvince = endPointProvince;
    }

    public String getFreeDays() {
        return freeDays;
    }

    public void setFreeDays(String freeDays) {
        this.freeDays = freeDays;
    }

    /**
     * Keeps only the second underscore-separated segment of freePort, so "7_X" gives "X". Null
     * values and values without an underscore are returned unchanged.
     */
    public String getFreePortName() {
        if (freePort != null && freePort.contains("_"))
            return freePort.split("_")[1];
        else
            return freePort;
    }

    public void setFreePort(String freePort) {
        this.freePort = freePort;
    }

    public String getFreeTime() {
        return freeTime;
    }

    /**
     * Formats the free time as a Chinese date, followed by "+N天" when free days are positive.
     */
    public String getFreeTimeDisplay() {
        // Holds year, month and day as Integers for the positional format below. %s prints them
        // unpadded, so month 5 appears as 5 rather than 05.
        Object[] args = new Object[3];
        // A new SimpleDateFormat is made on each call, using the default locale and time zone.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // This local shadows the field of the same name, which is why the stored value is read
        // through getFreeTime(). It starts empty, so a parse failure leaves no date text.
        String freeTime = "";
        try {
            // A null or unparseable freeTime throws here and is swallowed by the empty catch,
            // leaving the date part empty.
            Date date = format.parse(getFreeTime());
            // Date.getYear counts from 1900 and getMonth from zero, so both need offsets; a month
            // index of 4 becomes 5.
            args[0] = date.getYear() + 1900;
            args[1] = date.getMonth() + 1;
            args[2] = date.getDate();
            // Writes year, month and day in argument order, each followed by its Chinese unit
            // character.
            freeTime = String.format("%1$s年%2$s月%3$s日", args);
        } catch (Exception e) {
        }
        // The suffix is still considered when the date failed to parse, so the result can be just
        // "+3天".
        if (!TextUtils.isEmpty(getFreeDays())) {
            try {
                // Only a positive whole number adds the suffix: "3" appends "+3天", while "0", "-1"
                // or non-numeric text add nothing. The NumberFormatException from non-numeric text
                // is caught.
                if (Integer.valueOf(getFreeDays()).intValue() > 0) {
                    // The original text is appended, not the parsed number, so "03" shows as
                    // "+03天".
                    freeTime = freeTime + "+" + getFreeDays() + "天";
                }
            } catch (Exception e) {
            }
        }
        // Returns an empty string when neither part applied, and never returns null.
        return freeTime;
    }

    public void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setFreeTimeStr(String freeTimeStr) {
        this.freeTimeStr = freeTimeStr;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getNationalityCover() {
        return nationalityCover;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }
}
