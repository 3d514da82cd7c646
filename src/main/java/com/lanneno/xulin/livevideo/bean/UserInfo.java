/*
 * Holder for the signed-in user's profile, token, balances, flags, counters and photo wall. Most
 * fields only have getters, but id, balance, recBalance, signIn, vip and realNameAuth have
 * setters, so those values can change on the cached object without a new server copy. The outward,
 * pushOff and bankCard fields hold nested JSON as text, and callers must parse them themselves.
 */
package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * The signed-in user as the server sends it (login, register, user/find/user/info); cached as
 * "userInfo".
 */
public class UserInfo {

    private int id;
    private String token;
    private String uname;
    private String uimg;
    private String ulabel;
    /**
     * 1 male, 0 female.
     */
    private int usex;
    /**
     * 1 an ordinary user; 2 and 3 anchors.
     */
    private int utype;
    private long ubirthday;
    private String uaddress;
    private String profession;
    private String uph;
    private String umail;
    /**
     * A JSON text: bust, Waist, Hips, height, bodyWeight.
     */
    private String outward;
    /**
     * A JSON text of the push switches, keyed "1" to "6".
     */
    private String pushOff;
    /**
     * A JSON text: phone, userName, code, ifsc.
     */
    private String bankCard;
    /**
     * Paid gold.
     */
    private double balance;
    /**
     * Bonus and gift gold.
     */
    private double recBalance;
    /**
     * True when signed in today.
     */
    private boolean signIn;
    /**
     * A boxed Boolean, so it is null when the payload omits it. Unboxing it directly in a
     * condition then throws NullPointerException; Boolean.TRUE.equals(getVip()) treats null as
     * false.
     */
    private Boolean vip;
    /**
     * 0 when not certified.
     */
    private int realNameAuth;
    private int unreadNums;
    private String msgAppId;
    private String videoAppId;
    /**
     * The sign-in channel: contains "Google*" or "HuaWei*" for those sign-ins.
     */
    private String loginCode;
    private int followNum;
    private int followUserNum;
    private String inviteCode;
    private int inviteGolds;
    /**
     * The number of users invited.
     */
    private int nums;
    /**
     * Nothing here sorts or pads this list, so it may be null or hold fewer than six entries. Find
     * a slot by its imgOrder, not by its position in the list.
     */
    private List<ImgListBean> imgList;

    public int getId() {
        return id;
    }

    /**
     * setId is the only identity setter; the token and profile fields change only when a new
     * server copy replaces the object.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public String getUname() {
        return uname;
    }

    public String getUimg() {
        return uimg;
    }

    public String getUlabel() {
        return ulabel;
    }

    public int getUsex() {
        return usex;
    }

    public int getUtype() {
        return utype;
    }

    public long getUbirthday() {
        return ubirthday;
    }

    public String getUaddress() {
        return uaddress;
    }

    public String getProfession() {
        return profession;
    }

    public String getUph() {
        return uph;
    }

    public String getUmail() {
        return umail;
    }

    public String getOutward() {
        return outward;
    }

    public String getPushOff() {
        return pushOff;
    }

    public String getBankCard() {
        return bankCard;
    }

    /**
     * Paid gold and bonus gold stay in separate fields with no combined getter; a caller wanting
     * the total adds them, for example 120.0 + 30.0 = 150.0.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getRecBalance() {
        return recBalance;
    }

    public void setRecBalance(double recBalance) {
        this.recBalance = recBalance;
    }

    public boolean getSignIn() {
        return signIn;
    }

    public void setSignIn(boolean signIn) {
        this.signIn = signIn;
    }

    public Boolean getVip() {
        return vip;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }

    public int getRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(int realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    public int getUnreadNums() {
        return unreadNums;
    }

    public String getMsgAppId() {
        return msgAppId;
    }

    public String getVideoAppId() {
        return videoAppId;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getFollowUserNum() {
        return followUserNum;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getInviteGolds() {
        return inviteGolds;
    }

    public int getNums() {
        return nums;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    /**
     * One photo-wall slot (imgOrder 1 to 6).
     */
    public static class ImgListBean {

        private int id;
        private String imgUrl;
        /**
         * Slots are numbered from 1, so slot n maps to index n - 1 in a six-element array (slot 1
         * to index 0, slot 6 to index 5).
         */
        private int imgOrder;

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getImgOrder() {
            return imgOrder;
        }
    }
}
