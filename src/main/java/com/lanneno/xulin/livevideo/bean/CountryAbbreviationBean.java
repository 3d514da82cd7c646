/*
 * Pairs a country's abbreviation and name with an int country code, stored as given without lookup
 * or validation.
 */
package com.lanneno.xulin.livevideo.bean;

public class CountryAbbreviationBean {

    String abbreviationStr;
    String countryStr;
    /**
     * Stored as an int, so any leading zero is lost; for example, 0044 and 44 are the same value.
     */
    int countryCode;

    public String getAbbreviationStr() {
        return abbreviationStr;
    }

    public void setAbbreviationStr(String abbreviationStr) {
        this.abbreviationStr = abbreviationStr;
    }

    public String getCountryStr() {
        return countryStr;
    }

    public void setCountryStr(String countryStr) {
        this.countryStr = countryStr;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }
}
