/*
 * Extends Order with a settlement check state and an error message for one order.
 */
package com.tordaro.shipmerchant.module.main.entity;

public class SettleOrder extends Order {
    private String stateVO;//校验状态，为空时按"1"处理
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getStateVO() {
        // The first read with a null field writes "1" into it, so the default then stays in the
        // object; setStateVO(null) brings back the null case.
        if (stateVO == null) {
            stateVO = "1";
        }
        return stateVO;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setStateVO(String stateVO) {
        this.stateVO = stateVO;
    }
}
