/*
 * Carries the fields returned for a recharge payment, namely order, customer, amount, checksum and
 * callback data, plus html and postAction strings. Every field is a String stored as received,
 * with no parsing, formatting or verification.
 */
package com.lanneno.xulin.livevideo.bean;

public class RechargeComeBackBean {


    private String CUST_ID;
    private String CHANNEL_ID;
    private String ORDER_ID;
    /**
     * The amount is kept as text, so it keeps its exact form; 10.00 stays 10.00 instead of
     * becoming the double 10.0.
     */
    private String TXN_AMOUNT;
    private String CALLBACK_URL;
    private String MID;
    /**
     * The checksum is only stored here; nothing in this class computes it or checks it against the
     * other fields.
     */
    private String CHECKSUMHASH;
    private String INDUSTRY_TYPE_ID;
    private String WEBSITE;
    /**
     * This field is lower case, unlike the payment fields above it.
     */
    private String html;
    private String postAction;

    /**
     * The upper-case names with underscores carry into the accessors, such as getCUST_ID, so the
     * bean property names stay upper case too.
     */
    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }

    public String getCHANNEL_ID() {
        return CHANNEL_ID;
    }

    public void setCHANNEL_ID(String CHANNEL_ID) {
        this.CHANNEL_ID = CHANNEL_ID;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getTXN_AMOUNT() {
        return TXN_AMOUNT;
    }

    public void setTXN_AMOUNT(String TXN_AMOUNT) {
        this.TXN_AMOUNT = TXN_AMOUNT;
    }

    public String getCALLBACK_URL() {
        return CALLBACK_URL;
    }

    public void setCALLBACK_URL(String CALLBACK_URL) {
        this.CALLBACK_URL = CALLBACK_URL;
    }

    public String getMID() {
        return MID;
    }

    public void setMID(String MID) {
        this.MID = MID;
    }

    public String getCHECKSUMHASH() {
        return CHECKSUMHASH;
    }

    public void setCHECKSUMHASH(String CHECKSUMHASH) {
        this.CHECKSUMHASH = CHECKSUMHASH;
    }

    public String getINDUSTRY_TYPE_ID() {
        return INDUSTRY_TYPE_ID;
    }

    public void setINDUSTRY_TYPE_ID(String INDUSTRY_TYPE_ID) {
        this.INDUSTRY_TYPE_ID = INDUSTRY_TYPE_ID;
    }

    public String getWEBSITE() {
        return WEBSITE;
    }

    public void setWEBSITE(String WEBSITE) {
        this.WEBSITE = WEBSITE;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getPostAction() {
        return postAction;
    }

    public void setPostAction(String postAction) {
        this.postAction = postAction;
    }
}
