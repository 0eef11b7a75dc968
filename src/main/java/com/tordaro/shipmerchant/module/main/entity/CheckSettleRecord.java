/*
 * Groups the result of a settlement check: counts named abnormal, completes, settlements and sum,
 * a process status string, and a list of per-waybill records. It extends Commonbase. The getters
 * and setters pass values straight through, so unset fields read as null.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckSettleRecord extends Commonbase implements Serializable {

    /**
     * The counts are boxed Integer values and may be null; unboxing a missing count into an int
     * throws NullPointerException.
     */
    private Integer abnormal;
    private Integer completes;
    private Integer settlements;
    private Integer sum;
    private String waybillProcessStatus;
    private ArrayList<CheckSettleRecordVO> waybillSettleRecordVOs;

    public Integer getAbnormal() {
        return abnormal;
    }

    public Integer getCompletes() {
        return completes;
    }

    public Integer getSettlements() {
        return settlements;
    }

    public Integer getSum() {
        return sum;
    }

    public String getWaybillProcessStatus() {
        return waybillProcessStatus;
    }

    /**
     * Returns the stored list itself, or null when unset; changes made through it change this
     * object.
     */
    public ArrayList<CheckSettleRecordVO> getWaybillSettleRecordVOs() {
        return waybillSettleRecordVOs;
    }

    public void setAbnormal(Integer abnormal) {
        this.abnormal = abnormal;
    }

    public void setCompletes(Integer completes) {
        this.completes = completes;
    }

    public void setSettlements(Integer settlements) {
        this.settlements = settlements;
    }

    public void setSum(Integer sum) {
        this.sum = sum;
    }

    public void setWaybillProcessStatus(String waybillProcessStatus) {
        this.waybillProcessStatus = waybillProcessStatus;
    }

    public void setWaybillSettleRecordVOs(ArrayList<CheckSettleRecordVO> waybillSettleRecordVOs) {
        this.waybillSettleRecordVOs = waybillSettleRecordVOs;
    }
}
