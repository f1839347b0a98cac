package com.valnodex.doutoutiao.model.bean;

/**
 * Verification code answer: { code }.
 */
public class Code {
    private String code;

    public String getCode() {
        return code;
    }
}
