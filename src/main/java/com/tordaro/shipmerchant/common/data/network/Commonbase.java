/*
 * Holds a state/info pair; isStateOk returns true only when state is exactly "1", and a null state
 * yields false.
 */
package com.tordaro.shipmerchant.common.data.network;

import java.io.Serializable;

public class Commonbase implements Serializable {

    public String state;
    public String info;

    public String getInfo(){
        return info;
    }
    public String getState(){
        return state;
    }

    public void setInfo(String info){
        this.info = info;
    }

    public void setState(String state){
        this.state = state;
    }

    public boolean isStateOk(){
        if("1".equals(state)){
            return true;
        }
        return false;
    }


}
