/*
 * Builds a fixed table of 240 country entries and finds the one whose abbreviation matches the
 * abbreviation DateUtils reports for the stored Context. Each entry holds an abbreviation string,
 * a name read from string resources, and an int dialling code. The constructor stores the Context,
 * creates an empty list and fills it in one fixed order. findCurrentCountry then scans that list
 * from start to end. The Context is used while filling, to read the names, and again on every
 * lookup, so it stays referenced for the life of the object. Order matters when an abbreviation
 * repeats, because the later entry wins.
 */
package com.lanneno.xulin.livevideo.module.utils;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.CountryAbbreviationBean;

import java.util.ArrayList;

/**
 * Country Abbreviation Tool Class
 *
 */

public class CountryAbbreviationList {

    /**
     * Held for the whole life of this object. populateCountries reads every name through it during
     * construction, and findCurrentCountry passes it to DateUtils on each call. It is assigned
     * before the list is filled, which the resource reads depend on. A null Context would fail at
     * the first getResources call, while the first entry is being built.
     */
    private Context context;
    /**
     * Ordered table of entries, filled once by the constructor and only read afterwards by the
     * code shown here. Neither abbreviations nor dialling codes are unique within it. "MY" and
     * "CN" each occur twice, so a list keeps every entry where a map keyed on abbreviation would
     * hold only one of each pair. After construction it holds 240 elements, at indices 0 to 239.
     */
    private ArrayList<CountryAbbreviationBean> countries;

    /**
     * All the work happens here. Once the constructor returns, the list holds every bean, with
     * names already resolved against the Context passed in, in whatever configuration its
     * resources reflect at that moment. The three steps must stay in this order. populateCountries
     * reads context and appends to countries. Calling it before initCountries would throw a
     * NullPointerException at the first add, because the list would not exist yet.
     */
    public CountryAbbreviationList(Context context){
        this.context = context;
        initCountries();
        populateCountries();
    }
    /**
     * Creates the empty list that populateCountries appends to, with ArrayList's default capacity,
     * which grows on its own as the 240 adds arrive. Calling this again after construction would
     * replace the filled list with an empty one. findCurrentCountry would then return null for
     * every abbreviation, because its loop would run zero times.
     */
    private void initCountries(){
        countries = new ArrayList<CountryAbbreviationBean>();
    }

    /**
     * Fills the table with one bean per entry: abbreviation, localized name and dialling code.
     * Resource names are numbered in the same order as the adds, so the entry at position i uses
     * country(i + 1). For example, the first entry uses country1 and the last uses country240.
     * Keep that numbering in step when inserting or reordering entries. The dialling code is not a
     * unique key: 1, 7, 44, 47, 61, 64, 212, 262, 590 and 599 each appear on more than one
     * entry.
     */
    private void populateCountries() {
        // One local reference is reused for every entry, so each block must start with a fresh new
        // CountryAbbreviationBean before its setters run. If a block skipped the new and only
        // called the setters, it would overwrite the object the previous block already added. It
        // would then add that same object a second time, leaving two list slots that point at one
        // bean holding only the later values.
        CountryAbbreviationBean countryAbbreviationBean;

        // Index 0, the first of 240 blocks that each follow the same steps: create a bean, set the
        // abbreviation, set the name fetched now from resources, set the code, append. The name is
        // read once here, during construction, and not read again for this bean. A configuration
        // change after this object is built is therefore not reflected in the stored names; a new
        // CountryAbbreviationList has to be constructed to pick it up.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("AL");
        // R.string.activity_register_country_code_tv_country1 is a generated int constant, so a
        // missing string resource shows up as a compile error rather than at run time. getString
        // returns the text for the configuration the Context's resources hold when the constructor
        // runs. Each of the 240 blocks makes its own getResources().getString call on the
        // constructing thread.
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country1));
        // Stored as a plain int with no plus sign or leading zeros. Across the table, codes range
        // from one digit (1 and 7) to three digits, the largest being 998.
        countryAbbreviationBean.setCountryCode(355);
        // ArrayList.add appends at the end, so list position equals the order of the blocks in
        // this method. This entry is therefore always at index 0.
        countries.add(countryAbbreviationBean);

        // No other entry uses "DZ", so this is the one findCurrentCountry returns for it.
        countryAbbreviationBean = new CountryAbbreviationBean();
        // Index 1. findCurrentCountry compares abbreviations with String.equals, so matching is
        // exact and case-sensitive: "dz", or "DZ" with surrounding spaces, would not select this
        // entry.
        countryAbbreviationBean.setAbbreviationStr("DZ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country2));
        countryAbbreviationBean.setCountryCode(213);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("AF");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country3));
        countryAbbreviationBean.setCountryCode(93);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("AR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country4));
        countryAbbreviationBean.setCountryCode(54);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("AE");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country5));
        countryAbbreviationBean.setCountryCode(971);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("AW");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country6));
        countryAbbreviationBean.setCountryCode(297);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("OM");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country7));
        countryAbbreviationBean.setCountryCode(968);
        countries.add(countryAbbreviationBean);
        
        // Index 7, and the first three-letter abbreviation in the table; the seven entries before
        // it all use two letters. Matching is by full-string equality, so this entry is returned
        // only when getCountryAbbreviation yields exactly "AZE". A two-letter result that shares
        // its first letters does not match it.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("AZE");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country8));
        countryAbbreviationBean.setCountryCode(994);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("EG");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country9));
        // Index 8, with code 20. This shows that codes are not all three digits: here the int is
        // 20, and elsewhere in the table it is as short as 1 or 7.
        countryAbbreviationBean.setCountryCode(20);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("ETH");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country10));
        countryAbbreviationBean.setCountryCode(251);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("IRL");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country11));
        countryAbbreviationBean.setCountryCode(353);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("EST");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country12));
        countryAbbreviationBean.setCountryCode(372);
        countries.add(countryAbbreviationBean);
        
        // Index 12. This "AND" entry and the "AN" entry at index 79 share their first two letters.
        // Because findCurrentCountry tests whole strings with equals, each entry is selected only
        // by its own exact string, and neither shadows the other.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("AND");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country13));
        countryAbbreviationBean.setCountryCode(376);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("ANG");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country14));
        countryAbbreviationBean.setCountryCode(244);
        countries.add(countryAbbreviationBean);

        // Index 14, and the first of 25 entries whose dialling code is 1; the last of them is "VG"
        // at index 230. findCurrentCountry selects by abbreviation, so this sharing does not
        // change what it returns. The code field alone cannot tell these entries apart, though, so
        // anything that starts from the number 1 has 25 candidates.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("AI");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country15));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        // Index 15, the second code-1 entry, directly after "AI". Two neighbouring entries with
        // the same code differ only in abbreviation and name resource: country15 versus country16.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("ANT");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country16));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("AUT");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country17));
        countryAbbreviationBean.setCountryCode(43);
        countries.add(countryAbbreviationBean);
        
        // Index 17, with code 61. The same code appears again at index 97 ("CC") and index 169
        // ("CX"). The abbreviation, not the code, is the field findCurrentCountry keys on, so
        // "AUS" still resolves to exactly this entry.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("AUS");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country18));
        countryAbbreviationBean.setCountryCode(61);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MO");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country19));
        countryAbbreviationBean.setCountryCode(853);
        countries.add(countryAbbreviationBean);

        // Index 19, the third code-1 entry after "AI" and "ANT". Its three-letter abbreviation is
        // matched exactly like the two-letter ones.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BAR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country20));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("PNG");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country21));
        countryAbbreviationBean.setCountryCode(675);
        countries.add(countryAbbreviationBean);
        
        // Index 21, the fourth code-1 entry. Only "PK" and "PNG" lie between it and "BAR", the
        // third, so code-1 entries are scattered through the list rather than grouped.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BAH");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country22));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("PK");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country23));
        countryAbbreviationBean.setCountryCode(92);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("PAR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country24));
        countryAbbreviationBean.setCountryCode(595);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("PST");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country25));
        countryAbbreviationBean.setCountryCode(970);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BH");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country26));
        countryAbbreviationBean.setCountryCode(973);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("PAN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country27));
        countryAbbreviationBean.setCountryCode(507);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BRA");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country28));
        countryAbbreviationBean.setCountryCode(55);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BLR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country29));
        countryAbbreviationBean.setCountryCode(375);
        countries.add(countryAbbreviationBean);
        
        // Index 29, the fifth code-1 entry.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BER");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country30));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BGR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country31));
        countryAbbreviationBean.setCountryCode(359);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("KP");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country32));
        countryAbbreviationBean.setCountryCode(850);
        countries.add(countryAbbreviationBean);

        // Index 32, the sixth code-1 entry, with a three-letter abbreviation. If an entry with the
        // same abbreviation were added later in the list, it would take over lookups for "MNP",
        // because findCurrentCountry keeps the last match rather than the first.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MNP");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country33));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BEN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country34));
        countryAbbreviationBean.setCountryCode(229);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BEL");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country35));
        countryAbbreviationBean.setCountryCode(32);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("IS");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country36));
        countryAbbreviationBean.setCountryCode(354);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("PUR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country37));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("PL");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country38));
        countryAbbreviationBean.setCountryCode(48);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BIH");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country39));
        countryAbbreviationBean.setCountryCode(387);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BOL");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country40));
        countryAbbreviationBean.setCountryCode(591);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BZ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country41));
        countryAbbreviationBean.setCountryCode(501);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BOT");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country42));
        countryAbbreviationBean.setCountryCode(267);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BHU");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country43));
        countryAbbreviationBean.setCountryCode(975);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BF");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country44));
        countryAbbreviationBean.setCountryCode(226);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BDI");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country45));
        countryAbbreviationBean.setCountryCode(257);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GEQ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country46));
        countryAbbreviationBean.setCountryCode(240);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("DK");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country47));
        countryAbbreviationBean.setCountryCode(45);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("DE");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country48));
        countryAbbreviationBean.setCountryCode(49);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TP");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country49));
        countryAbbreviationBean.setCountryCode(670);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TG");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country50));
        countryAbbreviationBean.setCountryCode(228);
        countries.add(countryAbbreviationBean);

        // Index 50, the eighth code-1 entry. It is followed at index 51 by "DM", the ninth, which
        // also uses code 1.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("DO");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country51));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        // Code 1 here is shared with many other entries.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("DM");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country52));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        // Index 52, with code 7. The "KZ" entry at index 75 uses the same code, under a different
        // name resource: country53 here versus country76 there.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("RU");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country53));
        countryAbbreviationBean.setCountryCode(7);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("EC");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country54));
        countryAbbreviationBean.setCountryCode(593);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("ER");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country55));
        countryAbbreviationBean.setCountryCode(291);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("FR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country56));
        countryAbbreviationBean.setCountryCode(33);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("FO");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country57));
        countryAbbreviationBean.setCountryCode(298);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("PF");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country58));
        countryAbbreviationBean.setCountryCode(689);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("PH");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country59));
        countryAbbreviationBean.setCountryCode(63);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("FJ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country60));
        countryAbbreviationBean.setCountryCode(679);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("FI");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country61));
        countryAbbreviationBean.setCountryCode(358);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CPV");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country62));
        countryAbbreviationBean.setCountryCode(238);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("FK");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country63));
        countryAbbreviationBean.setCountryCode(500);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GM");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country64));
        countryAbbreviationBean.setCountryCode(220);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CG");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country65));
        countryAbbreviationBean.setCountryCode(242);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CD");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country66));
        countryAbbreviationBean.setCountryCode(243);
        countries.add(countryAbbreviationBean);
        
        // No other entry uses "CO", so this is the one findCurrentCountry returns for it.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CO");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country67));
        countryAbbreviationBean.setCountryCode(57);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country68));
        countryAbbreviationBean.setCountryCode(506);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GD");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country69));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GL");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country70));
        countryAbbreviationBean.setCountryCode(299);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GE");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country71));
        countryAbbreviationBean.setCountryCode(995);
        countries.add(countryAbbreviationBean);
        
        // Index 71, the first of four entries with code 44; the others are "IM" at index 117, "JE"
        // at index 217 and "GB" at index 229. A search by code that stopped at the first hit would
        // land on this one, while a search that kept the last hit, as findCurrentCountry does for
        // abbreviations, would land on "GB".
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GG");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country72));
        countryAbbreviationBean.setCountryCode(44);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CU");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country73));
        countryAbbreviationBean.setCountryCode(53);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GU");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country74));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GY");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country75));
        countryAbbreviationBean.setCountryCode(592);
        countries.add(countryAbbreviationBean);
        
        // Index 75, the second entry with code 7, after "RU" at index 52.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("KZ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country76));
        countryAbbreviationBean.setCountryCode(7);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("HT");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country77));
        countryAbbreviationBean.setCountryCode(509);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("KR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country78));
        countryAbbreviationBean.setCountryCode(82);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("NL");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country79));
        countryAbbreviationBean.setCountryCode(31);
        countries.add(countryAbbreviationBean);
        
        // Index 79, with code 599, which "CW" at index 104 also uses. "AN" has two letters and
        // "AND" at index 12 has three; exact equality keeps them separate.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("AN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country80));
        countryAbbreviationBean.setCountryCode(599);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("ME");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country81));
        countryAbbreviationBean.setCountryCode(382);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("HN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country82));
        countryAbbreviationBean.setCountryCode(504);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("KI");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country83));
        countryAbbreviationBean.setCountryCode(686);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("DJ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country84));
        countryAbbreviationBean.setCountryCode(253);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("KG");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country85));
        countryAbbreviationBean.setCountryCode(996);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country86));
        countryAbbreviationBean.setCountryCode(224);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GW");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country87));
        countryAbbreviationBean.setCountryCode(245);
        countries.add(countryAbbreviationBean);

        // Index 87, the twelfth code-1 entry.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CA");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country88));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GH");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country89));
        countryAbbreviationBean.setCountryCode(233);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GA");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country90));
        countryAbbreviationBean.setCountryCode(241);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("KH");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country91));
        countryAbbreviationBean.setCountryCode(855);
        countries.add(countryAbbreviationBean);
        
        // Index 91, and the last three-letter abbreviation in the table. Every entry after it uses
        // two letters.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("VAT");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country92));
        countryAbbreviationBean.setCountryCode(379);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CZ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country93));
        countryAbbreviationBean.setCountryCode(420);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("ZW");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country94));
        countryAbbreviationBean.setCountryCode(263);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CM");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country95));
        countryAbbreviationBean.setCountryCode(237);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("QA");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country96));
        countryAbbreviationBean.setCountryCode(974);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("KY");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country97));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        // Code 61 is also used by the "AUS" and "CX" entries.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CC");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country98));
        countryAbbreviationBean.setCountryCode(61);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("KM");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country99));
        countryAbbreviationBean.setCountryCode(269);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("XK");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country100));
        countryAbbreviationBean.setCountryCode(383);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("KW");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country101));
        countryAbbreviationBean.setCountryCode(965);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("HR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country102));
        countryAbbreviationBean.setCountryCode(385);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("KE");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country103));
        countryAbbreviationBean.setCountryCode(254);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CK");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country104));
        countryAbbreviationBean.setCountryCode(682);
        countries.add(countryAbbreviationBean);
        
        // Index 104, the second entry with code 599, after "AN" at index 79.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CW");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country105));
        countryAbbreviationBean.setCountryCode(599);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("LV");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country106));
        countryAbbreviationBean.setCountryCode(371);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("LS");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country107));
        countryAbbreviationBean.setCountryCode(266);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("LA");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country108));
        countryAbbreviationBean.setCountryCode(856);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("LB");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country109));
        countryAbbreviationBean.setCountryCode(961);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("LT");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country110));
        countryAbbreviationBean.setCountryCode(370);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("LR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country111));
        countryAbbreviationBean.setCountryCode(231);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("LY");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country112));
        countryAbbreviationBean.setCountryCode(218);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("LI");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country113));
        countryAbbreviationBean.setCountryCode(423);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("LU");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country114));
        countryAbbreviationBean.setCountryCode(352);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("RW");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country115));
        countryAbbreviationBean.setCountryCode(250);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("RO");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country116));
        countryAbbreviationBean.setCountryCode(40);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MG");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country117));
        countryAbbreviationBean.setCountryCode(261);
        countries.add(countryAbbreviationBean);

        // Index 117, the second of the four code-44 entries.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("IM");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country118));
        countryAbbreviationBean.setCountryCode(44);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MV");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country119));
        countryAbbreviationBean.setCountryCode(960);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MT");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country120));
        countryAbbreviationBean.setCountryCode(356);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MW");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country121));
        countryAbbreviationBean.setCountryCode(265);
        countries.add(countryAbbreviationBean);

        // Index 121, with code 60. The next block repeats both the abbreviation "MY" and the code
        // 60, with a different name resource, country123. These two are the only entries with code
        // 60. findCurrentCountry has no break, so for "MY" it matches this entry, then overwrites
        // that match at index 122 and returns the later one. This bean still counts toward the
        // list size.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MY");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country122));
        countryAbbreviationBean.setCountryCode(60);
        countries.add(countryAbbreviationBean);
        
        // Index 122, the second "MY" entry. findCurrentCountry returns this one for that
        // abbreviation because it is the last match. Moving this block above the previous one
        // would change the name the lookup yields, from the country123 text to the country122
        // text.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MY");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country123));
        countryAbbreviationBean.setCountryCode(60);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("ML");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country124));
        countryAbbreviationBean.setCountryCode(223);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MK");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country125));
        countryAbbreviationBean.setCountryCode(389);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MH");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country126));
        countryAbbreviationBean.setCountryCode(692);
        countries.add(countryAbbreviationBean);
        
        // Index 126, with code 262. The first "CN" entry, at index 199, uses the same code.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("YT");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country127));
        countryAbbreviationBean.setCountryCode(262);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MU");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country128));
        countryAbbreviationBean.setCountryCode(230);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country129));
        countryAbbreviationBean.setCountryCode(222);
        countries.add(countryAbbreviationBean);
        
        // Index 129, the fourteenth code-1 entry. It starts a run of three consecutive code-1
        // entries: "US", "AS" and "VI", at indices 129 to 131.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("US");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country130));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("AS");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country131));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("VI");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country132));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country133));
        countryAbbreviationBean.setCountryCode(976);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MS");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country134));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BD");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country135));
        countryAbbreviationBean.setCountryCode(880);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("PE");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country136));
        countryAbbreviationBean.setCountryCode(51);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("FM");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country137));
        countryAbbreviationBean.setCountryCode(691);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MM");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country138));
        countryAbbreviationBean.setCountryCode(95);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MD");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country139));
        countryAbbreviationBean.setCountryCode(373);
        countries.add(countryAbbreviationBean);
        
        // Index 139, with code 212, which "EH" at index 210 also uses.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MA");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country140));
        countryAbbreviationBean.setCountryCode(212);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MC");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country141));
        countryAbbreviationBean.setCountryCode(377);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MZ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country142));
        countryAbbreviationBean.setCountryCode(258);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MX");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country143));
        countryAbbreviationBean.setCountryCode(52);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("NA");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country144));
        countryAbbreviationBean.setCountryCode(264);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("ZA");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country145));
        countryAbbreviationBean.setCountryCode(27);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("AQ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country146));
        countryAbbreviationBean.setCountryCode(672);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SS");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country147));
        countryAbbreviationBean.setCountryCode(211);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("NR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country148));
        countryAbbreviationBean.setCountryCode(674);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("NP");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country149));
        countryAbbreviationBean.setCountryCode(977);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("NI");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country150));
        countryAbbreviationBean.setCountryCode(505);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("NE");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country151));
        countryAbbreviationBean.setCountryCode(227);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("NG");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country152));
        countryAbbreviationBean.setCountryCode(234);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("NU");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country153));
        countryAbbreviationBean.setCountryCode(683);
        countries.add(countryAbbreviationBean);
        
        // Index 153, with code 47, which "SJ" at index 182 also uses.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("NO");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country154));
        countryAbbreviationBean.setCountryCode(47);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("PW");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country155));
        countryAbbreviationBean.setCountryCode(680);
        countries.add(countryAbbreviationBean);
        
        // Index 155, with code 64, which "NZ" at index 216 also uses.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("PN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country156));
        countryAbbreviationBean.setCountryCode(64);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("PT");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country157));
        countryAbbreviationBean.setCountryCode(351);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("JP");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country158));
        countryAbbreviationBean.setCountryCode(81);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SE");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country159));
        countryAbbreviationBean.setCountryCode(46);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CH");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country160));
        countryAbbreviationBean.setCountryCode(41);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SV");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country161));
        countryAbbreviationBean.setCountryCode(503);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("WS");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country162));
        countryAbbreviationBean.setCountryCode(685);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("RS");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country163));
        countryAbbreviationBean.setCountryCode(381);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SL");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country164));
        countryAbbreviationBean.setCountryCode(232);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country165));
        countryAbbreviationBean.setCountryCode(221);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CY");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country166));
        countryAbbreviationBean.setCountryCode(357);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SC");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country167));
        countryAbbreviationBean.setCountryCode(248);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SA");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country168));
        countryAbbreviationBean.setCountryCode(966);
        countries.add(countryAbbreviationBean);

        // Index 168, with code 590, which "MF" at index 174 also uses.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BL");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country169));
        countryAbbreviationBean.setCountryCode(590);
        countries.add(countryAbbreviationBean);

        // Index 169, the third and last entry with code 61, after "AUS" at index 17 and "CC" at
        // index 97.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CX");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country170));
        countryAbbreviationBean.setCountryCode(61);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("ST");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country171));
        countryAbbreviationBean.setCountryCode(239);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SH");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country172));
        countryAbbreviationBean.setCountryCode(290);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("KN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country173));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("LC");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country174));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        // Index 174, the second entry with code 590, after "BL" at index 168.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("MF");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country175));
        countryAbbreviationBean.setCountryCode(590);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SX");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country176));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SM");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country177));
        countryAbbreviationBean.setCountryCode(378);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("PM");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country178));
        countryAbbreviationBean.setCountryCode(508);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("VC");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country179));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("LK");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country180));
        countryAbbreviationBean.setCountryCode(94);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SK");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country181));
        countryAbbreviationBean.setCountryCode(421);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SI");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country182));
        countryAbbreviationBean.setCountryCode(386);
        countries.add(countryAbbreviationBean);
        
        // Index 182, the second entry with code 47, after "NO" at index 153.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SJ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country183));
        countryAbbreviationBean.setCountryCode(47);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SZ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country184));
        countryAbbreviationBean.setCountryCode(268);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SD");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country185));
        countryAbbreviationBean.setCountryCode(249);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country186));
        countryAbbreviationBean.setCountryCode(597);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SB");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country187));
        countryAbbreviationBean.setCountryCode(677);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SO");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country188));
        countryAbbreviationBean.setCountryCode(252);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TJ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country189));
        countryAbbreviationBean.setCountryCode(992);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TW");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country190));
        countryAbbreviationBean.setCountryCode(886);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TH");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country191));
        countryAbbreviationBean.setCountryCode(66);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TZ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country192));
        countryAbbreviationBean.setCountryCode(255);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TO");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country193));
        countryAbbreviationBean.setCountryCode(676);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TC");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country194));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TT");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country195));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country196));
        countryAbbreviationBean.setCountryCode(216);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TV");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country197));
        countryAbbreviationBean.setCountryCode(688);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country198));
        countryAbbreviationBean.setCountryCode(90);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TM");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country199));
        countryAbbreviationBean.setCountryCode(993);
        countries.add(countryAbbreviationBean);
        
        // Index 199, the first of two "CN" entries. It carries code 262, the same code as "YT" at
        // index 126, while the later "CN" at index 239 carries 86. findCurrentCountry visits every
        // entry and keeps the last match, so for "CN" it moves past this bean and returns the one
        // at index 239. This entry is never the result of that method.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country200));
        countryAbbreviationBean.setCountryCode(262);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TK");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country201));
        countryAbbreviationBean.setCountryCode(690);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("VU");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country202));
        countryAbbreviationBean.setCountryCode(678);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GT");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country203));
        countryAbbreviationBean.setCountryCode(502);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("VE");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country204));
        countryAbbreviationBean.setCountryCode(58);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("BN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country205));
        countryAbbreviationBean.setCountryCode(673);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("UG");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country206));
        countryAbbreviationBean.setCountryCode(256);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("UA");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country207));
        countryAbbreviationBean.setCountryCode(380);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("UY");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country208));
        countryAbbreviationBean.setCountryCode(598);
        countries.add(countryAbbreviationBean);
        
        // Index 208, with code 998, the largest dialling code in the table.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("UZ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country209));
        countryAbbreviationBean.setCountryCode(998);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("ES");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country210));
        countryAbbreviationBean.setCountryCode(34);
        countries.add(countryAbbreviationBean);
        
        // Index 210, the second entry with code 212, after "MA" at index 139.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("EH");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country211));
        countryAbbreviationBean.setCountryCode(212);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country212));
        countryAbbreviationBean.setCountryCode(30);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("HK");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country213));
        countryAbbreviationBean.setCountryCode(852);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CI");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country214));
        countryAbbreviationBean.setCountryCode(225);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SG");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country215));
        countryAbbreviationBean.setCountryCode(65);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("NC");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country216));
        countryAbbreviationBean.setCountryCode(687);
        countries.add(countryAbbreviationBean);
        
        // Index 216, the second entry with code 64, after "PN" at index 155.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("NZ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country217));
        countryAbbreviationBean.setCountryCode(64);
        countries.add(countryAbbreviationBean);

        // Index 217, the third of the four code-44 entries.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("JE");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country218));
        countryAbbreviationBean.setCountryCode(44);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("HU");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country219));
        countryAbbreviationBean.setCountryCode(36);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("SY");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country220));
        countryAbbreviationBean.setCountryCode(963);
        countries.add(countryAbbreviationBean);
        
        // Index 220, the twenty-fourth code-1 entry.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("JM");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country221));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("AM");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country222));
        countryAbbreviationBean.setCountryCode(374);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("YE");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country223));
        countryAbbreviationBean.setCountryCode(967);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("IQ");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country224));
        countryAbbreviationBean.setCountryCode(964);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("IR");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country225));
        countryAbbreviationBean.setCountryCode(98);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("IL");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country226));
        countryAbbreviationBean.setCountryCode(972);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("IT");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country227));
        countryAbbreviationBean.setCountryCode(39);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("IN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country228));
        countryAbbreviationBean.setCountryCode(91);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("ID");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country229));
        countryAbbreviationBean.setCountryCode(62);
        countries.add(countryAbbreviationBean);
        
        // Index 229, the fourth and last code-44 entry.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GB");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country230));
        countryAbbreviationBean.setCountryCode(44);
        countries.add(countryAbbreviationBean);
        
        // Index 230, the twenty-fifth and last code-1 entry.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("VG");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country231));
        countryAbbreviationBean.setCountryCode(1);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("IO");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country232));
        countryAbbreviationBean.setCountryCode(246);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("JO");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country233));
        countryAbbreviationBean.setCountryCode(962);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("VN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country234));
        countryAbbreviationBean.setCountryCode(84);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("ZM");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country235));
        countryAbbreviationBean.setCountryCode(260);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("TD");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country236));
        countryAbbreviationBean.setCountryCode(235);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("GI");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country237));
        countryAbbreviationBean.setCountryCode(350);
        countries.add(countryAbbreviationBean);

        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CL");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country238));
        countryAbbreviationBean.setCountryCode(56);
        countries.add(countryAbbreviationBean);
        
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CF");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country239));
        countryAbbreviationBean.setCountryCode(236);
        countries.add(countryAbbreviationBean);
        
        // Index 239, the last entry, so the list size is 240 after construction. As the final "CN"
        // entry, it is the one findCurrentCountry returns for that abbreviation, in place of the
        // "CN" at index 199. Any "CN" entry appended after this one would take over in turn.
        countryAbbreviationBean = new CountryAbbreviationBean();
        countryAbbreviationBean.setAbbreviationStr("CN");
        countryAbbreviationBean.setCountryStr(context.getResources().getString(R.string.activity_register_country_code_tv_country240));
        countryAbbreviationBean.setCountryCode(86);
        countries.add(countryAbbreviationBean);

    }

    /**
     * Scans all entries and returns the bean whose abbreviation equals
     * DateUtils.getCountryAbbreviation(context). The loop has no break, so each match overwrites
     * the previous one, and for a repeated abbreviation the entry added last is returned. For
     * example, "MY" matches index 121 and then index 122, so index 122 is returned. If nothing
     * matches, the result is null. The bean returned is the object held in the list itself, so
     * changes made through its setters are seen by later lookups.
     */
    public CountryAbbreviationBean findCurrentCountry(){
        // Starts as null and stays null unless some entry matches. Callers therefore receive null
        // when the abbreviation is not in the table.
        CountryAbbreviationBean countryAbbreviationBean = null;
        // The bound is read from the list on each pass. After construction it is 240, so i runs
        // from 0 to 239, with no early exit.
        for (int i = 0; i < countries.size(); i++) {
            // getCountryAbbreviation is called inside the loop, once per entry, so one lookup
            // makes 240 calls with the same Context. Its result is the receiver of equals, so it
            // must be non-null. The comparison is exact and case-sensitive, and a null
            // abbreviation on the list side simply fails to match, because equals(null) is false.
            if(DateUtils.getCountryAbbreviation(context).equals(countries.get(i).getAbbreviationStr()))
                countryAbbreviationBean = countries.get(i);
        }
        // Either the last matching bean in list order or null.
        return countryAbbreviationBean;
    }
}
