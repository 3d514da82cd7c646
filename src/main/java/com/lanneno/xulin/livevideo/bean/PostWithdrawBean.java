package com.lanneno.xulin.livevideo.bean;

/**
 * Account to pay a withdrawal to: the holder's name and phone.
 */
public class PostWithdrawBean {

    private String name;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
