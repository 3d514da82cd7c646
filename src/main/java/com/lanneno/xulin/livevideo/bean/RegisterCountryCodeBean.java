/*
 * Mutable holder for one country entry: a display name, a numeric calling code and an
 * abbreviation, each with a getter and a setter.
 */
package com.lanneno.xulin.livevideo.bean;

/**
 * A country with its calling code and abbreviation.
 */
public class RegisterCountryCodeBean {

    private String country;
    /**
     * Stored as an int, so no plus sign or leading zero survives; add any such prefix when
     * displaying it.
     */
    private int countryCode;
    private String abbreviationStr;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public String getAbbreviationStr() {
        return abbreviationStr;
    }

    public void setAbbreviationStr(String abbreviationStr) {
        this.abbreviationStr = abbreviationStr;
    }
}
