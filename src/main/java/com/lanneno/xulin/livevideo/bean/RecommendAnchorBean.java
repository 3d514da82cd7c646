/*
 * Holds one recommended anchor's user record: an int id, a String image field, and twenty-two
 * fields typed only as Object. The class does no conversion, so whatever was set, whether a
 * String, a number, a map or null, comes back unchanged from its getter. Callers must check or
 * cast each Object value themselves, and a wrong cast fails with ClassCastException at the call
 * site.
 */
package com.lanneno.xulin.livevideo.bean;

public class RecommendAnchorBean {

    /**
     * This is a primitive int, so it reads 0 when never set, whereas the Object fields read null.
     */
    private int id;
    /**
     * Unlike id and uimg, this field and the Object fields after it have no fixed type; each is
     * null until set.
     */
    private Object registerDate;
    /**
     * Any value is accepted: setStatus(1) stores an Integer and setStatus("1") stores a String.
     * The two are not equal, so comparisons must allow for both.
     */
    private Object status;
    private Object profession;
    private Object realNameAuth;
    private Object bankCard;
    private Object loginTime;
    private Object outTime;
    private Object outward;
    private Object actualName;
    private Object idCode;
    private Object chCode;
    private Object freezeTime;
    private Object uname;
    /**
     * This is the only field declared as String, so getUimg needs no cast.
     */
    private String uimg;
    private Object utype;
    private Object uph;
    private Object upass;
    private Object usta;
    private Object umail;
    private Object usex;
    private Object ulabel;
    private Object ubirthday;
    private Object uaddress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored Object as it is; a caller expecting a number or text must test with
     * instanceof before casting.
     */
    public Object getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Object registerDate) {
        this.registerDate = registerDate;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getProfession() {
        return profession;
    }

    public void setProfession(Object profession) {
        this.profession = profession;
    }

    public Object getRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(Object realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    public Object getBankCard() {
        return bankCard;
    }

    public void setBankCard(Object bankCard) {
        this.bankCard = bankCard;
    }

    public Object getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(Object loginTime) {
        this.loginTime = loginTime;
    }

    public Object getOutTime() {
        return outTime;
    }

    public void setOutTime(Object outTime) {
        this.outTime = outTime;
    }

    public Object getOutward() {
        return outward;
    }

    public void setOutward(Object outward) {
        this.outward = outward;
    }

    public Object getActualName() {
        return actualName;
    }

    public void setActualName(Object actualName) {
        this.actualName = actualName;
    }

    public Object getIdCode() {
        return idCode;
    }

    public void setIdCode(Object idCode) {
        this.idCode = idCode;
    }

    public Object getChCode() {
        return chCode;
    }

    public void setChCode(Object chCode) {
        this.chCode = chCode;
    }

    public Object getFreezeTime() {
        return freezeTime;
    }

    public void setFreezeTime(Object freezeTime) {
        this.freezeTime = freezeTime;
    }

    /**
     * This is typed Object, not String, so even the name needs a check or a cast before it is used
     * as text.
     */
    public Object getUname() {
        return uname;
    }

    public void setUname(Object uname) {
        this.uname = uname;
    }

    public String getUimg() {
        return uimg;
    }

    public void setUimg(String uimg) {
        this.uimg = uimg;
    }

    public Object getUtype() {
        return utype;
    }

    public void setUtype(Object utype) {
        this.utype = utype;
    }

    public Object getUph() {
        return uph;
    }

    public void setUph(Object uph) {
        this.uph = uph;
    }

    public Object getUpass() {
        return upass;
    }

    public void setUpass(Object upass) {
        this.upass = upass;
    }

    public Object getUsta() {
        return usta;
    }

    public void setUsta(Object usta) {
        this.usta = usta;
    }

    public Object getUmail() {
        return umail;
    }

    public void setUmail(Object umail) {
        this.umail = umail;
    }

    public Object getUsex() {
        return usex;
    }

    public void setUsex(Object usex) {
        this.usex = usex;
    }

    public Object getUlabel() {
        return ulabel;
    }

    public void setUlabel(Object ulabel) {
        this.ulabel = ulabel;
    }

    public Object getUbirthday() {
        return ubirthday;
    }

    public void setUbirthday(Object ubirthday) {
        this.ubirthday = ubirthday;
    }

    public Object getUaddress() {
        return uaddress;
    }

    /**
     * Like every other setter here, this stores the reference with no copy or conversion.
     */
    public void setUaddress(Object uaddress) {
        this.uaddress = uaddress;
    }
}
