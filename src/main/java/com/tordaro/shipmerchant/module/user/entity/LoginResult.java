/*
 * Adds nothing to User beyond an explicit empty no-arg constructor.
 */
package com.tordaro.shipmerchant.module.user.entity;

public class LoginResult extends User {
    public LoginResult() {
    }
}
