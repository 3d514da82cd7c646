/*
 * Shows a fixed, scrollable list of country entries and hands the one the user taps back to the
 * activity that started this screen for a result. The base-class hooks supply the layout and set
 * up a vertical RecyclerView. Then initData creates an empty RegisterCountryCodeItemAdapter,
 * attaches it with a click listener, and fills it through loadCountryCodes, which appends 240
 * beans in source order. The adapter's data list is the only state shared between loading and
 * selection: a tap's position indexes straight into it. The chosen name, abbreviation and code
 * travel back in a Bundle under the countryInfo extra with result code 2, and the screen finishes.
 * On destroy the activity asks the application instance to remove it.
 */
package com.lanneno.xulin.livevideo.module.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.RegisterCountryCodeBean;
import com.lanneno.xulin.livevideo.module.adapter.RegisterCountryCodeItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

import java.util.ArrayList;

/**
 * 选择国家
 */
public class RegisterCountryCodeActivity extends BaseActivity {

    /**
     * Bound by ButterKnife from the activity_register_country_code layout and null until that
     * binding runs. ButterKnife cannot bind a private field, so this one must stay at least
     * package-visible.
     */
    @BindView(R.id.activity_register_country_code_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initData and null before it. Its data list is the single source both for the rows
     * drawn on screen and for the values returned on a tap, so what the user sees and what is sent
     * back always come from the same bean at the same position.
     */
    RegisterCountryCodeItemAdapter countryCodeAdapter;

    /**
     * Supplies the layout resource for this screen. That layout must contain a RecyclerView with
     * the id bound to mRecyclerView, otherwise ButterKnife fails when it binds the required view.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_country_code;
    }

    /**
     * Nothing is injected for this screen; the adapter and the beans it holds are all created
     * inline in initData and loadCountryCodes.
     */
    @Override
    protected void initInjector() {

    }

    /**
     * Sets the screen title and the list's layout manager. It touches mRecyclerView, so the bound
     * view must already exist when this hook is called.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title text comes from a string resource, so it follows the device locale in the same
        // way the row names do.
        setTitle(getResources().getString(R.string.activity_register_country_code_tv_title));
        // Vertical with reverseLayout false, so rows are drawn top to bottom in adapter order and
        // position 0 is the first row on screen.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // A RecyclerView with no layout manager lays out no children, so this must be in place
        // before any of the adapter's rows can appear.
        mRecyclerView.setLayoutManager(manager);
    }


    /**
     * Builds the adapter, hooks up its click handler and fills it. These steps depend on each
     * other: loadCountryCodes writes through countryCodeAdapter, and onCountrySelected later reads
     * back from that same adapter by position.
     */
    @Override
    protected void initData() {
        // Starts with an empty ArrayList, so each bean's position is fixed purely by the order in
        // which loadCountryCodes appends it. Each row is inflated from
        // layout_item_register_country_code.
        countryCodeAdapter = new RegisterCountryCodeItemAdapter(this, R.layout.layout_item_register_country_code, new ArrayList<>());
        // Attached while still empty; rows appear as loadCountryCodes appends to the adapter
        // afterwards.
        mRecyclerView.setAdapter(countryCodeAdapter);
        // The lambda passes the clicked position through unchanged. onCountrySelected does not use
        // the adapter and view arguments and reads the bean from countryCodeAdapter instead.
        countryCodeAdapter.setOnItemClickListener((adapter, view, position) -> onCountrySelected(adapter, view, position));
        // Must run after countryCodeAdapter is assigned above, because every append inside
        // dereferences that field and would throw NullPointerException if it were still null.
        loadCountryCodes();
    }

    /**
     * 选择国家
     */
    private void onCountrySelected(BaseQuickAdapter adapter, View view, int position) {
        // A fresh Intent that names no component and only carries data back to the caller. For
        // example, a tap on the bottom row gives position 239, so the caller receives the
        // country240 text, "CN" and 86 under result code 2.
        Intent intent = new Intent();
        // Collects the three values of the tapped bean into one Bundle, which is then attached to
        // the Intent as a single extra.
        Bundle bundle = new Bundle();
        // The position comes straight from the click and indexes the adapter's list. It matches
        // the rows on screen because nothing sorts or filters the list after loading. For example,
        // position 0 yields the text of resource country1.
        bundle.putString("countryName", countryCodeAdapter.getData().get(position).getCountry());
        // Sent exactly as stored, which may be two or three letters; for example, position 7
        // returns "AZE".
        bundle.putString("countryAbbreviation", countryCodeAdapter.getData().get(position).getAbbreviationStr());
        // Stored as an int without a plus sign, so a receiver must read it with getInt rather than
        // getString. For example, position 14 returns 1.
        bundle.putInt("countryCode", countryCodeAdapter.getData().get(position).getCountryCode());
        // A receiver reads the values with getBundleExtra("countryInfo") and then the three keys
        // inside it. countryName, countryAbbreviation and countryCode are not top-level extras of
        // the Intent.
        intent.putExtra("countryInfo", bundle);
        // Result code 2 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the starting
        // activity must compare against 2 to recognise a selection.
        setResult(2, intent);
        // Closes the screen after the result is recorded; setResult has to come before finish for
        // the caller to receive this Intent.
        finish();
    }

    /**
     * 显示全部国家区号
     */
    private void loadCountryCodes() {
        // Position 0, the top row. The list starts empty and every addData appends, so a bean's
        // position equals the number in its variable name, with plain bean counting as 0. Its name
        // resource suffix is always one higher, here country1.
        RegisterCountryCodeBean bean = new RegisterCountryCodeBean();
        // The abbreviation is stored as given, with no case change or length check, and is
        // returned unchanged as countryAbbreviation when this row is tapped.
        bean.setAbbreviationStr("AL");
        // The displayed name is read from string resources when the list loads, so it reflects the
        // locale active at that moment rather than at tap time.
        bean.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country1));
        // The calling code is an int with no plus sign or leading zeros; a tap on position 0
        // returns 355 as countryCode.
        bean.setCountryCode(355);
        // addData appends to the adapter's data list and notifies the RecyclerView of one inserted
        // item, so each of the 240 entries triggers its own insert notification.
        countryCodeAdapter.addData(bean);

        // Position 1 in the list; its displayed name comes from country2.
        RegisterCountryCodeBean bean1 = new RegisterCountryCodeBean();
        bean1.setAbbreviationStr("DZ");
        bean1.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country2));
        bean1.setCountryCode(213);
        countryCodeAdapter.addData(bean1);

        // Position 2, name from country3. Its code 93 has two digits where the two before had
        // three, so codes in this list vary in length.
        RegisterCountryCodeBean bean2 = new RegisterCountryCodeBean();
        bean2.setAbbreviationStr("AF");
        bean2.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country3));
        bean2.setCountryCode(93);
        countryCodeAdapter.addData(bean2);

        // Position 3, name from country4; a tap here sends countryCode 54 with abbreviation "AR".
        RegisterCountryCodeBean bean3 = new RegisterCountryCodeBean();
        bean3.setAbbreviationStr("AR");
        bean3.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country4));
        bean3.setCountryCode(54);
        countryCodeAdapter.addData(bean3);

        // Position 4 in the list; its displayed name comes from country5.
        RegisterCountryCodeBean bean4 = new RegisterCountryCodeBean();
        bean4.setAbbreviationStr("AE");
        bean4.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country5));
        bean4.setCountryCode(971);
        countryCodeAdapter.addData(bean4);

        // Position 5 in the list; its displayed name comes from country6.
        RegisterCountryCodeBean bean5 = new RegisterCountryCodeBean();
        bean5.setAbbreviationStr("AW");
        bean5.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country6));
        bean5.setCountryCode(297);
        countryCodeAdapter.addData(bean5);

        // Position 6 in the list; its displayed name comes from country7.
        RegisterCountryCodeBean bean6 = new RegisterCountryCodeBean();
        bean6.setAbbreviationStr("OM");
        bean6.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country7));
        bean6.setCountryCode(968);
        countryCodeAdapter.addData(bean6);

        // Position 7, name from country8. The abbreviation "AZE" has three letters, so
        // abbreviations here are a mix of two- and three-letter strings and receivers must not
        // assume a fixed length.
        RegisterCountryCodeBean bean7 = new RegisterCountryCodeBean();
        bean7.setAbbreviationStr("AZE");
        bean7.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country8));
        bean7.setCountryCode(994);
        countryCodeAdapter.addData(bean7);

        // Position 8, name from country9; a tap here sends countryCode 20.
        RegisterCountryCodeBean bean8 = new RegisterCountryCodeBean();
        bean8.setAbbreviationStr("EG");
        bean8.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country9));
        bean8.setCountryCode(20);
        countryCodeAdapter.addData(bean8);

        // Position 9, name from country10, with the three-letter abbreviation "ETH".
        RegisterCountryCodeBean bean9 = new RegisterCountryCodeBean();
        bean9.setAbbreviationStr("ETH");
        bean9.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country10));
        bean9.setCountryCode(251);
        countryCodeAdapter.addData(bean9);

        // Position 10 in the list; its displayed name comes from country11.
        RegisterCountryCodeBean bean10 = new RegisterCountryCodeBean();
        bean10.setAbbreviationStr("IRL");
        bean10.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country11));
        bean10.setCountryCode(353);
        countryCodeAdapter.addData(bean10);

        // Position 11 in the list; its displayed name comes from country12.
        RegisterCountryCodeBean bean11 = new RegisterCountryCodeBean();
        bean11.setAbbreviationStr("EST");
        bean11.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country12));
        bean11.setCountryCode(372);
        countryCodeAdapter.addData(bean11);

        // Position 12 in the list; its displayed name comes from country13.
        RegisterCountryCodeBean bean12 = new RegisterCountryCodeBean();
        bean12.setAbbreviationStr("AND");
        bean12.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country13));
        bean12.setCountryCode(376);
        countryCodeAdapter.addData(bean12);


        // Position 13, name from country14; the extra blank line above has no effect on order.
        RegisterCountryCodeBean bean13 = new RegisterCountryCodeBean();
        bean13.setAbbreviationStr("ANG");
        bean13.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country14));
        bean13.setCountryCode(244);
        countryCodeAdapter.addData(bean13);

        // Position 14, name from country15. This is the first entry with code 1, which more than
        // twenty later entries share, so after a tap only the name and abbreviation tell these
        // rows apart.
        RegisterCountryCodeBean bean14 = new RegisterCountryCodeBean();
        bean14.setAbbreviationStr("AI");
        bean14.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country15));
        bean14.setCountryCode(1);
        countryCodeAdapter.addData(bean14);

        // Position 15, name from country16, also code 1; a tap here and a tap on position 14
        // return the same countryCode.
        RegisterCountryCodeBean bean15 = new RegisterCountryCodeBean();
        bean15.setAbbreviationStr("ANT");
        bean15.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country16));
        bean15.setCountryCode(1);
        countryCodeAdapter.addData(bean15);

        // Position 16, name from country17; a tap here sends countryCode 43.
        RegisterCountryCodeBean bean16 = new RegisterCountryCodeBean();
        bean16.setAbbreviationStr("AUT");
        bean16.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country17));
        bean16.setCountryCode(43);
        countryCodeAdapter.addData(bean16);

        // Position 17, name from country18; code 61 is also used at positions 97 and 169.
        RegisterCountryCodeBean bean17 = new RegisterCountryCodeBean();
        bean17.setAbbreviationStr("AUS");
        bean17.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country18));
        bean17.setCountryCode(61);
        countryCodeAdapter.addData(bean17);

        // Position 18 in the list; its displayed name comes from country19.
        RegisterCountryCodeBean bean18 = new RegisterCountryCodeBean();
        bean18.setAbbreviationStr("MO");
        bean18.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country19));
        bean18.setCountryCode(853);
        countryCodeAdapter.addData(bean18);

        // Position 19, name from country20; shares code 1 with the other code-1 rows.
        RegisterCountryCodeBean bean19 = new RegisterCountryCodeBean();
        bean19.setAbbreviationStr("BAR");
        bean19.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country20));
        bean19.setCountryCode(1);
        countryCodeAdapter.addData(bean19);

        // Position 20 in the list; its displayed name comes from country21.
        RegisterCountryCodeBean bean20 = new RegisterCountryCodeBean();
        bean20.setAbbreviationStr("PNG");
        bean20.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country21));
        bean20.setCountryCode(675);
        countryCodeAdapter.addData(bean20);

        // Position 21, name from country22; shares code 1.
        RegisterCountryCodeBean bean21 = new RegisterCountryCodeBean();
        bean21.setAbbreviationStr("BAH");
        bean21.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country22));
        bean21.setCountryCode(1);
        countryCodeAdapter.addData(bean21);

        // Position 22 in the list; its displayed name comes from country23.
        RegisterCountryCodeBean bean22 = new RegisterCountryCodeBean();
        bean22.setAbbreviationStr("PK");
        bean22.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country23));
        bean22.setCountryCode(92);
        countryCodeAdapter.addData(bean22);

        // Position 23 in the list; its displayed name comes from country24.
        RegisterCountryCodeBean bean23 = new RegisterCountryCodeBean();
        bean23.setAbbreviationStr("PAR");
        bean23.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country24));
        bean23.setCountryCode(595);
        countryCodeAdapter.addData(bean23);

        // Position 24 in the list; its displayed name comes from country25.
        RegisterCountryCodeBean bean24 = new RegisterCountryCodeBean();
        bean24.setAbbreviationStr("PST");
        bean24.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country25));
        bean24.setCountryCode(970);
        countryCodeAdapter.addData(bean24);

        // Position 25 in the list; its displayed name comes from country26.
        RegisterCountryCodeBean bean25 = new RegisterCountryCodeBean();
        bean25.setAbbreviationStr("BH");
        bean25.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country26));
        bean25.setCountryCode(973);
        countryCodeAdapter.addData(bean25);

        // Position 26 in the list; its displayed name comes from country27.
        RegisterCountryCodeBean bean26 = new RegisterCountryCodeBean();
        bean26.setAbbreviationStr("PAN");
        bean26.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country27));
        bean26.setCountryCode(507);
        countryCodeAdapter.addData(bean26);

        // Position 27 in the list; its displayed name comes from country28.
        RegisterCountryCodeBean bean27 = new RegisterCountryCodeBean();
        bean27.setAbbreviationStr("BRA");
        bean27.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country28));
        bean27.setCountryCode(55);
        countryCodeAdapter.addData(bean27);

        // Position 28 in the list; its displayed name comes from country29.
        RegisterCountryCodeBean bean28 = new RegisterCountryCodeBean();
        bean28.setAbbreviationStr("BLR");
        bean28.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country29));
        bean28.setCountryCode(375);
        countryCodeAdapter.addData(bean28);

        // Position 29, name from country30; shares code 1.
        RegisterCountryCodeBean bean29 = new RegisterCountryCodeBean();
        bean29.setAbbreviationStr("BER");
        bean29.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country30));
        bean29.setCountryCode(1);
        countryCodeAdapter.addData(bean29);

        // Position 30 in the list; its displayed name comes from country31.
        RegisterCountryCodeBean bean30 = new RegisterCountryCodeBean();
        bean30.setAbbreviationStr("BGR");
        bean30.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country31));
        bean30.setCountryCode(359);
        countryCodeAdapter.addData(bean30);


        // Position 31, name from country32; the blank line above does not change order.
        RegisterCountryCodeBean bean31 = new RegisterCountryCodeBean();
        bean31.setAbbreviationStr("KP");
        bean31.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country32));
        bean31.setCountryCode(850);
        countryCodeAdapter.addData(bean31);

        // Position 32, name from country33; shares code 1.
        RegisterCountryCodeBean bean32 = new RegisterCountryCodeBean();
        bean32.setAbbreviationStr("MNP");
        bean32.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country33));
        bean32.setCountryCode(1);
        countryCodeAdapter.addData(bean32);

        // Position 33 in the list; its displayed name comes from country34.
        RegisterCountryCodeBean bean33 = new RegisterCountryCodeBean();
        bean33.setAbbreviationStr("BEN");
        bean33.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country34));
        bean33.setCountryCode(229);
        countryCodeAdapter.addData(bean33);

        // Position 34 in the list; its displayed name comes from country35.
        RegisterCountryCodeBean bean34 = new RegisterCountryCodeBean();
        bean34.setAbbreviationStr("BEL");
        bean34.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country35));
        bean34.setCountryCode(32);
        countryCodeAdapter.addData(bean34);

        // Position 35 in the list; its displayed name comes from country36.
        RegisterCountryCodeBean bean35 = new RegisterCountryCodeBean();
        bean35.setAbbreviationStr("IS");
        bean35.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country36));
        bean35.setCountryCode(354);
        countryCodeAdapter.addData(bean35);

        // Position 36, name from country37; shares code 1.
        RegisterCountryCodeBean bean36 = new RegisterCountryCodeBean();
        bean36.setAbbreviationStr("PUR");
        bean36.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country37));
        bean36.setCountryCode(1);
        countryCodeAdapter.addData(bean36);

        // Position 37 in the list; its displayed name comes from country38.
        RegisterCountryCodeBean bean37 = new RegisterCountryCodeBean();
        bean37.setAbbreviationStr("PL");
        bean37.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country38));
        bean37.setCountryCode(48);
        countryCodeAdapter.addData(bean37);

        // Position 38 in the list; its displayed name comes from country39.
        RegisterCountryCodeBean bean38 = new RegisterCountryCodeBean();
        bean38.setAbbreviationStr("BIH");
        bean38.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country39));
        bean38.setCountryCode(387);
        countryCodeAdapter.addData(bean38);

        // Position 39 in the list; its displayed name comes from country40.
        RegisterCountryCodeBean bean39 = new RegisterCountryCodeBean();
        bean39.setAbbreviationStr("BOL");
        bean39.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country40));
        bean39.setCountryCode(591);
        countryCodeAdapter.addData(bean39);

        // Position 40 in the list; its displayed name comes from country41.
        RegisterCountryCodeBean bean40 = new RegisterCountryCodeBean();
        bean40.setAbbreviationStr("BZ");
        bean40.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country41));
        bean40.setCountryCode(501);
        countryCodeAdapter.addData(bean40);

        // Position 41 in the list; its displayed name comes from country42.
        RegisterCountryCodeBean bean41 = new RegisterCountryCodeBean();
        bean41.setAbbreviationStr("BOT");
        bean41.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country42));
        bean41.setCountryCode(267);
        countryCodeAdapter.addData(bean41);

        // Position 42 in the list; its displayed name comes from country43.
        RegisterCountryCodeBean bean42 = new RegisterCountryCodeBean();
        bean42.setAbbreviationStr("BHU");
        bean42.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country43));
        bean42.setCountryCode(975);
        countryCodeAdapter.addData(bean42);

        // Position 43 in the list; its displayed name comes from country44.
        RegisterCountryCodeBean bean43 = new RegisterCountryCodeBean();
        bean43.setAbbreviationStr("BF");
        bean43.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country44));
        bean43.setCountryCode(226);
        countryCodeAdapter.addData(bean43);

        // Position 44 in the list; its displayed name comes from country45.
        RegisterCountryCodeBean bean44 = new RegisterCountryCodeBean();
        bean44.setAbbreviationStr("BDI");
        bean44.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country45));
        bean44.setCountryCode(257);
        countryCodeAdapter.addData(bean44);

        // Position 45 in the list; its displayed name comes from country46.
        RegisterCountryCodeBean bean45 = new RegisterCountryCodeBean();
        bean45.setAbbreviationStr("GEQ");
        bean45.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country46));
        bean45.setCountryCode(240);
        countryCodeAdapter.addData(bean45);

        // Position 46 in the list; its displayed name comes from country47.
        RegisterCountryCodeBean bean46 = new RegisterCountryCodeBean();
        bean46.setAbbreviationStr("DK");
        bean46.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country47));
        bean46.setCountryCode(45);
        countryCodeAdapter.addData(bean46);

        // Position 47, name from country48; a tap here sends countryCode 49 with abbreviation
        // "DE".
        RegisterCountryCodeBean bean47 = new RegisterCountryCodeBean();
        bean47.setAbbreviationStr("DE");
        bean47.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country48));
        bean47.setCountryCode(49);
        countryCodeAdapter.addData(bean47);

        // Position 48 in the list; its displayed name comes from country49.
        RegisterCountryCodeBean bean48 = new RegisterCountryCodeBean();
        bean48.setAbbreviationStr("TP");
        bean48.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country49));
        bean48.setCountryCode(670);
        countryCodeAdapter.addData(bean48);

        // Position 49 in the list; its displayed name comes from country50.
        RegisterCountryCodeBean bean49 = new RegisterCountryCodeBean();
        bean49.setAbbreviationStr("TG");
        bean49.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country50));
        bean49.setCountryCode(228);
        countryCodeAdapter.addData(bean49);

        // Position 50, name from country51; shares code 1.
        RegisterCountryCodeBean bean50 = new RegisterCountryCodeBean();
        bean50.setAbbreviationStr("DO");
        bean50.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country51));
        bean50.setCountryCode(1);
        countryCodeAdapter.addData(bean50);

        // Position 51, name from country52; shares code 1.
        RegisterCountryCodeBean bean51 = new RegisterCountryCodeBean();
        bean51.setAbbreviationStr("DM");
        bean51.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country52));
        bean51.setCountryCode(1);
        countryCodeAdapter.addData(bean51);

        // Position 52, name from country53; its single-digit code 7 is also used at position 75.
        RegisterCountryCodeBean bean52 = new RegisterCountryCodeBean();
        bean52.setAbbreviationStr("RU");
        bean52.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country53));
        bean52.setCountryCode(7);
        countryCodeAdapter.addData(bean52);

        // Position 53 in the list; its displayed name comes from country54.
        RegisterCountryCodeBean bean53 = new RegisterCountryCodeBean();
        bean53.setAbbreviationStr("EC");
        bean53.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country54));
        bean53.setCountryCode(593);
        countryCodeAdapter.addData(bean53);

        // Position 54 in the list; its displayed name comes from country55.
        RegisterCountryCodeBean bean54 = new RegisterCountryCodeBean();
        bean54.setAbbreviationStr("ER");
        bean54.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country55));
        bean54.setCountryCode(291);
        countryCodeAdapter.addData(bean54);

        // Position 55 in the list; its displayed name comes from country56.
        RegisterCountryCodeBean bean55 = new RegisterCountryCodeBean();
        bean55.setAbbreviationStr("FR");
        bean55.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country56));
        bean55.setCountryCode(33);
        countryCodeAdapter.addData(bean55);

        // Position 56 in the list; its displayed name comes from country57.
        RegisterCountryCodeBean bean56 = new RegisterCountryCodeBean();
        bean56.setAbbreviationStr("FO");
        bean56.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country57));
        bean56.setCountryCode(298);
        countryCodeAdapter.addData(bean56);

        // Position 57 in the list; its displayed name comes from country58.
        RegisterCountryCodeBean bean57 = new RegisterCountryCodeBean();
        bean57.setAbbreviationStr("PF");
        bean57.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country58));
        bean57.setCountryCode(689);
        countryCodeAdapter.addData(bean57);

        // Position 58 in the list; its displayed name comes from country59.
        RegisterCountryCodeBean bean58 = new RegisterCountryCodeBean();
        bean58.setAbbreviationStr("PH");
        bean58.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country59));
        bean58.setCountryCode(63);
        countryCodeAdapter.addData(bean58);

        // Position 59 in the list; its displayed name comes from country60.
        RegisterCountryCodeBean bean59 = new RegisterCountryCodeBean();
        bean59.setAbbreviationStr("FJ");
        bean59.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country60));
        bean59.setCountryCode(679);
        countryCodeAdapter.addData(bean59);

        // Position 60 in the list; its displayed name comes from country61.
        RegisterCountryCodeBean bean60 = new RegisterCountryCodeBean();
        bean60.setAbbreviationStr("FI");
        bean60.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country61));
        bean60.setCountryCode(358);
        countryCodeAdapter.addData(bean60);

        // Position 61, name from country62, with the three-letter abbreviation "CPV".
        RegisterCountryCodeBean bean61 = new RegisterCountryCodeBean();
        bean61.setAbbreviationStr("CPV");
        bean61.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country62));
        bean61.setCountryCode(238);
        countryCodeAdapter.addData(bean61);

        // Position 62 in the list; its displayed name comes from country63.
        RegisterCountryCodeBean bean62 = new RegisterCountryCodeBean();
        bean62.setAbbreviationStr("FK");
        bean62.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country63));
        bean62.setCountryCode(500);
        countryCodeAdapter.addData(bean62);

        // Position 63 in the list; its displayed name comes from country64.
        RegisterCountryCodeBean bean63 = new RegisterCountryCodeBean();
        bean63.setAbbreviationStr("GM");
        bean63.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country64));
        bean63.setCountryCode(220);
        countryCodeAdapter.addData(bean63);

        // Position 64 in the list; its displayed name comes from country65.
        RegisterCountryCodeBean bean64 = new RegisterCountryCodeBean();
        bean64.setAbbreviationStr("CG");
        bean64.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country65));
        bean64.setCountryCode(242);
        countryCodeAdapter.addData(bean64);

        // Position 65 in the list; its displayed name comes from country66.
        RegisterCountryCodeBean bean65 = new RegisterCountryCodeBean();
        bean65.setAbbreviationStr("CD");
        bean65.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country66));
        bean65.setCountryCode(243);
        countryCodeAdapter.addData(bean65);

        // Position 66 in the list; its displayed name comes from country67.
        RegisterCountryCodeBean bean66 = new RegisterCountryCodeBean();
        bean66.setAbbreviationStr("CO");
        bean66.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country67));
        bean66.setCountryCode(57);
        countryCodeAdapter.addData(bean66);

        // Position 67 in the list; its displayed name comes from country68.
        RegisterCountryCodeBean bean67 = new RegisterCountryCodeBean();
        bean67.setAbbreviationStr("CR");
        bean67.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country68));
        bean67.setCountryCode(506);
        countryCodeAdapter.addData(bean67);

        // Position 68, name from country69; shares code 1.
        RegisterCountryCodeBean bean68 = new RegisterCountryCodeBean();
        bean68.setAbbreviationStr("GD");
        bean68.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country69));
        bean68.setCountryCode(1);
        countryCodeAdapter.addData(bean68);

        // Position 69 in the list; its displayed name comes from country70.
        RegisterCountryCodeBean bean69 = new RegisterCountryCodeBean();
        bean69.setAbbreviationStr("GL");
        bean69.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country70));
        bean69.setCountryCode(299);
        countryCodeAdapter.addData(bean69);

        // Position 70 in the list; its displayed name comes from country71.
        RegisterCountryCodeBean bean70 = new RegisterCountryCodeBean();
        bean70.setAbbreviationStr("GE");
        bean70.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country71));
        bean70.setCountryCode(995);
        countryCodeAdapter.addData(bean70);

        // Position 71, name from country72; code 44 is shared with positions 117, 217 and 229.
        RegisterCountryCodeBean bean71 = new RegisterCountryCodeBean();
        bean71.setAbbreviationStr("GG");
        bean71.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country72));
        bean71.setCountryCode(44);
        countryCodeAdapter.addData(bean71);

        // Position 72 in the list; its displayed name comes from country73.
        RegisterCountryCodeBean bean72 = new RegisterCountryCodeBean();
        bean72.setAbbreviationStr("CU");
        bean72.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country73));
        bean72.setCountryCode(53);
        countryCodeAdapter.addData(bean72);

        // Position 73, name from country74; shares code 1.
        RegisterCountryCodeBean bean73 = new RegisterCountryCodeBean();
        bean73.setAbbreviationStr("GU");
        bean73.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country74));
        bean73.setCountryCode(1);
        countryCodeAdapter.addData(bean73);

        // Position 74 in the list; its displayed name comes from country75.
        RegisterCountryCodeBean bean74 = new RegisterCountryCodeBean();
        bean74.setAbbreviationStr("GY");
        bean74.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country75));
        bean74.setCountryCode(592);
        countryCodeAdapter.addData(bean74);

        // Position 75, name from country76; code 7, as at position 52.
        RegisterCountryCodeBean bean75 = new RegisterCountryCodeBean();
        bean75.setAbbreviationStr("KZ");
        bean75.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country76));
        bean75.setCountryCode(7);
        countryCodeAdapter.addData(bean75);

        // Position 76 in the list; its displayed name comes from country77.
        RegisterCountryCodeBean bean76 = new RegisterCountryCodeBean();
        bean76.setAbbreviationStr("HT");
        bean76.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country77));
        bean76.setCountryCode(509);
        countryCodeAdapter.addData(bean76);

        // Position 77 in the list; its displayed name comes from country78.
        RegisterCountryCodeBean bean77 = new RegisterCountryCodeBean();
        bean77.setAbbreviationStr("KR");
        bean77.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country78));
        bean77.setCountryCode(82);
        countryCodeAdapter.addData(bean77);

        // Position 78 in the list; its displayed name comes from country79.
        RegisterCountryCodeBean bean78 = new RegisterCountryCodeBean();
        bean78.setAbbreviationStr("NL");
        bean78.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country79));
        bean78.setCountryCode(31);
        countryCodeAdapter.addData(bean78);

        // Position 79, name from country80; code 599 is also used at position 104.
        RegisterCountryCodeBean bean79 = new RegisterCountryCodeBean();
        bean79.setAbbreviationStr("AN");
        bean79.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country80));
        bean79.setCountryCode(599);
        countryCodeAdapter.addData(bean79);

        // Position 80 in the list; its displayed name comes from country81.
        RegisterCountryCodeBean bean80 = new RegisterCountryCodeBean();
        bean80.setAbbreviationStr("ME");
        bean80.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country81));
        bean80.setCountryCode(382);
        countryCodeAdapter.addData(bean80);

        // Position 81 in the list; its displayed name comes from country82.
        RegisterCountryCodeBean bean81 = new RegisterCountryCodeBean();
        bean81.setAbbreviationStr("HN");
        bean81.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country82));
        bean81.setCountryCode(504);
        countryCodeAdapter.addData(bean81);

        // Position 82 in the list; its displayed name comes from country83.
        RegisterCountryCodeBean bean82 = new RegisterCountryCodeBean();
        bean82.setAbbreviationStr("KI");
        bean82.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country83));
        bean82.setCountryCode(686);
        countryCodeAdapter.addData(bean82);

        // Position 83 in the list; its displayed name comes from country84.
        RegisterCountryCodeBean bean83 = new RegisterCountryCodeBean();
        bean83.setAbbreviationStr("DJ");
        bean83.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country84));
        bean83.setCountryCode(253);
        countryCodeAdapter.addData(bean83);

        // Position 84 in the list; its displayed name comes from country85.
        RegisterCountryCodeBean bean84 = new RegisterCountryCodeBean();
        bean84.setAbbreviationStr("KG");
        bean84.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country85));
        bean84.setCountryCode(996);
        countryCodeAdapter.addData(bean84);

        // Position 85 in the list; its displayed name comes from country86.
        RegisterCountryCodeBean bean85 = new RegisterCountryCodeBean();
        bean85.setAbbreviationStr("GN");
        bean85.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country86));
        bean85.setCountryCode(224);
        countryCodeAdapter.addData(bean85);

        // Position 86 in the list; its displayed name comes from country87.
        RegisterCountryCodeBean bean86 = new RegisterCountryCodeBean();
        bean86.setAbbreviationStr("GW");
        bean86.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country87));
        bean86.setCountryCode(245);
        countryCodeAdapter.addData(bean86);

        // Position 87, name from country88; shares code 1.
        RegisterCountryCodeBean bean87 = new RegisterCountryCodeBean();
        bean87.setAbbreviationStr("CA");
        bean87.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country88));
        bean87.setCountryCode(1);
        countryCodeAdapter.addData(bean87);

        // Position 88 in the list; its displayed name comes from country89.
        RegisterCountryCodeBean bean88 = new RegisterCountryCodeBean();
        bean88.setAbbreviationStr("GH");
        bean88.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country89));
        bean88.setCountryCode(233);
        countryCodeAdapter.addData(bean88);

        // Position 89 in the list; its displayed name comes from country90.
        RegisterCountryCodeBean bean89 = new RegisterCountryCodeBean();
        bean89.setAbbreviationStr("GA");
        bean89.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country90));
        bean89.setCountryCode(241);
        countryCodeAdapter.addData(bean89);

        // Position 90 in the list; its displayed name comes from country91.
        RegisterCountryCodeBean bean90 = new RegisterCountryCodeBean();
        bean90.setAbbreviationStr("KH");
        bean90.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country91));
        bean90.setCountryCode(855);
        countryCodeAdapter.addData(bean90);

        // Position 91, name from country92, with the three-letter abbreviation "VAT".
        RegisterCountryCodeBean bean91 = new RegisterCountryCodeBean();
        bean91.setAbbreviationStr("VAT");
        bean91.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country92));
        bean91.setCountryCode(379);
        countryCodeAdapter.addData(bean91);

        // Position 92 in the list; its displayed name comes from country93.
        RegisterCountryCodeBean bean92 = new RegisterCountryCodeBean();
        bean92.setAbbreviationStr("CZ");
        bean92.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country93));
        bean92.setCountryCode(420);
        countryCodeAdapter.addData(bean92);

        // Position 93 in the list; its displayed name comes from country94.
        RegisterCountryCodeBean bean93 = new RegisterCountryCodeBean();
        bean93.setAbbreviationStr("ZW");
        bean93.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country94));
        bean93.setCountryCode(263);
        countryCodeAdapter.addData(bean93);

        // Position 94 in the list; its displayed name comes from country95.
        RegisterCountryCodeBean bean94 = new RegisterCountryCodeBean();
        bean94.setAbbreviationStr("CM");
        bean94.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country95));
        bean94.setCountryCode(237);
        countryCodeAdapter.addData(bean94);

        // Position 95 in the list; its displayed name comes from country96.
        RegisterCountryCodeBean bean95 = new RegisterCountryCodeBean();
        bean95.setAbbreviationStr("QA");
        bean95.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country96));
        bean95.setCountryCode(974);
        countryCodeAdapter.addData(bean95);

        // Position 96, name from country97; shares code 1.
        RegisterCountryCodeBean bean96 = new RegisterCountryCodeBean();
        bean96.setAbbreviationStr("KY");
        bean96.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country97));
        bean96.setCountryCode(1);
        countryCodeAdapter.addData(bean96);

        // Position 97, name from country98; code 61, as at positions 17 and 169.
        RegisterCountryCodeBean bean97 = new RegisterCountryCodeBean();
        bean97.setAbbreviationStr("CC");
        bean97.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country98));
        bean97.setCountryCode(61);
        countryCodeAdapter.addData(bean97);

        // Position 98 in the list; its displayed name comes from country99.
        RegisterCountryCodeBean bean98 = new RegisterCountryCodeBean();
        bean98.setAbbreviationStr("KM");
        bean98.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country99));
        bean98.setCountryCode(269);
        countryCodeAdapter.addData(bean98);

        // Position 99, name from country100; from here the resource suffixes have three digits but
        // stay one above the position.
        RegisterCountryCodeBean bean99 = new RegisterCountryCodeBean();
        bean99.setAbbreviationStr("XK");
        bean99.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country100));
        bean99.setCountryCode(383);
        countryCodeAdapter.addData(bean99);

        // Position 100 in the list; its displayed name comes from country101.
        RegisterCountryCodeBean bean100 = new RegisterCountryCodeBean();
        bean100.setAbbreviationStr("KW");
        bean100.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country101));
        bean100.setCountryCode(965);
        countryCodeAdapter.addData(bean100);

        // Position 101 in the list; its displayed name comes from country102.
        RegisterCountryCodeBean bean101 = new RegisterCountryCodeBean();
        bean101.setAbbreviationStr("HR");
        bean101.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country102));
        bean101.setCountryCode(385);
        countryCodeAdapter.addData(bean101);

        // Position 102 in the list; its displayed name comes from country103.
        RegisterCountryCodeBean bean102 = new RegisterCountryCodeBean();
        bean102.setAbbreviationStr("KE");
        bean102.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country103));
        bean102.setCountryCode(254);
        countryCodeAdapter.addData(bean102);

        // Position 103 in the list; its displayed name comes from country104.
        RegisterCountryCodeBean bean103 = new RegisterCountryCodeBean();
        bean103.setAbbreviationStr("CK");
        bean103.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country104));
        bean103.setCountryCode(682);
        countryCodeAdapter.addData(bean103);

        // Position 104, name from country105; code 599, as at position 79.
        RegisterCountryCodeBean bean104 = new RegisterCountryCodeBean();
        bean104.setAbbreviationStr("CW");
        bean104.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country105));
        bean104.setCountryCode(599);
        countryCodeAdapter.addData(bean104);

        // Position 105 in the list; its displayed name comes from country106.
        RegisterCountryCodeBean bean105 = new RegisterCountryCodeBean();
        bean105.setAbbreviationStr("LV");
        bean105.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country106));
        bean105.setCountryCode(371);
        countryCodeAdapter.addData(bean105);

        // Position 106 in the list; its displayed name comes from country107.
        RegisterCountryCodeBean bean106 = new RegisterCountryCodeBean();
        bean106.setAbbreviationStr("LS");
        bean106.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country107));
        bean106.setCountryCode(266);
        countryCodeAdapter.addData(bean106);

        // Position 107 in the list; its displayed name comes from country108.
        RegisterCountryCodeBean bean107 = new RegisterCountryCodeBean();
        bean107.setAbbreviationStr("LA");
        bean107.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country108));
        bean107.setCountryCode(856);
        countryCodeAdapter.addData(bean107);

        // Position 108 in the list; its displayed name comes from country109.
        RegisterCountryCodeBean bean108 = new RegisterCountryCodeBean();
        bean108.setAbbreviationStr("LB");
        bean108.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country109));
        bean108.setCountryCode(961);
        countryCodeAdapter.addData(bean108);

        // Position 109 in the list; its displayed name comes from country110.
        RegisterCountryCodeBean bean109 = new RegisterCountryCodeBean();
        bean109.setAbbreviationStr("LT");
        bean109.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country110));
        bean109.setCountryCode(370);
        countryCodeAdapter.addData(bean109);

        // Position 110 in the list; its displayed name comes from country111.
        RegisterCountryCodeBean bean110 = new RegisterCountryCodeBean();
        bean110.setAbbreviationStr("LR");
        bean110.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country111));
        bean110.setCountryCode(231);
        countryCodeAdapter.addData(bean110);

        // Position 111 in the list; its displayed name comes from country112.
        RegisterCountryCodeBean bean111 = new RegisterCountryCodeBean();
        bean111.setAbbreviationStr("LY");
        bean111.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country112));
        bean111.setCountryCode(218);
        countryCodeAdapter.addData(bean111);

        // Position 112 in the list; its displayed name comes from country113.
        RegisterCountryCodeBean bean112 = new RegisterCountryCodeBean();
        bean112.setAbbreviationStr("LI");
        bean112.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country113));
        bean112.setCountryCode(423);
        countryCodeAdapter.addData(bean112);

        // Position 113 in the list; its displayed name comes from country114.
        RegisterCountryCodeBean bean113 = new RegisterCountryCodeBean();
        bean113.setAbbreviationStr("LU");
        bean113.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country114));
        bean113.setCountryCode(352);
        countryCodeAdapter.addData(bean113);

        // Position 114 in the list; its displayed name comes from country115.
        RegisterCountryCodeBean bean114 = new RegisterCountryCodeBean();
        bean114.setAbbreviationStr("RW");
        bean114.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country115));
        bean114.setCountryCode(250);
        countryCodeAdapter.addData(bean114);

        // Position 115 in the list; its displayed name comes from country116.
        RegisterCountryCodeBean bean115 = new RegisterCountryCodeBean();
        bean115.setAbbreviationStr("RO");
        bean115.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country116));
        bean115.setCountryCode(40);
        countryCodeAdapter.addData(bean115);

        // Position 116 in the list; its displayed name comes from country117.
        RegisterCountryCodeBean bean116 = new RegisterCountryCodeBean();
        bean116.setAbbreviationStr("MG");
        bean116.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country117));
        bean116.setCountryCode(261);
        countryCodeAdapter.addData(bean116);

        // Position 117, name from country118; code 44, as at positions 71, 217 and 229.
        RegisterCountryCodeBean bean117 = new RegisterCountryCodeBean();
        bean117.setAbbreviationStr("IM");
        bean117.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country118));
        bean117.setCountryCode(44);
        countryCodeAdapter.addData(bean117);

        // Position 118 in the list; its displayed name comes from country119.
        RegisterCountryCodeBean bean118 = new RegisterCountryCodeBean();
        bean118.setAbbreviationStr("MV");
        bean118.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country119));
        bean118.setCountryCode(960);
        countryCodeAdapter.addData(bean118);

        // Position 119 in the list; its displayed name comes from country120.
        RegisterCountryCodeBean bean119 = new RegisterCountryCodeBean();
        bean119.setAbbreviationStr("MT");
        bean119.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country120));
        bean119.setCountryCode(356);
        countryCodeAdapter.addData(bean119);

        // Position 120 in the list; its displayed name comes from country121.
        RegisterCountryCodeBean bean120 = new RegisterCountryCodeBean();
        bean120.setAbbreviationStr("MW");
        bean120.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country121));
        bean120.setCountryCode(265);
        countryCodeAdapter.addData(bean120);

        // Position 121, name from country122. The next bean carries the same abbreviation and
        // code, so these two rows differ only in their name resources and positions.
        RegisterCountryCodeBean bean121 = new RegisterCountryCodeBean();
        bean121.setAbbreviationStr("MY");
        bean121.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country122));
        bean121.setCountryCode(60);
        countryCodeAdapter.addData(bean121);

        // Position 122, name from country123. A tap here returns "MY" and 60 exactly as position
        // 121 would; only countryName differs.
        RegisterCountryCodeBean bean122 = new RegisterCountryCodeBean();
        bean122.setAbbreviationStr("MY");
        bean122.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country123));
        bean122.setCountryCode(60);
        countryCodeAdapter.addData(bean122);

        // Position 123 in the list; its displayed name comes from country124.
        RegisterCountryCodeBean bean123 = new RegisterCountryCodeBean();
        bean123.setAbbreviationStr("ML");
        bean123.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country124));
        bean123.setCountryCode(223);
        countryCodeAdapter.addData(bean123);

        // Position 124 in the list; its displayed name comes from country125.
        RegisterCountryCodeBean bean124 = new RegisterCountryCodeBean();
        bean124.setAbbreviationStr("MK");
        bean124.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country125));
        bean124.setCountryCode(389);
        countryCodeAdapter.addData(bean124);

        // Position 125 in the list; its displayed name comes from country126.
        RegisterCountryCodeBean bean125 = new RegisterCountryCodeBean();
        bean125.setAbbreviationStr("MH");
        bean125.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country126));
        bean125.setCountryCode(692);
        countryCodeAdapter.addData(bean125);

        // Position 126, name from country127; code 262 is also used at position 199.
        RegisterCountryCodeBean bean126 = new RegisterCountryCodeBean();
        bean126.setAbbreviationStr("YT");
        bean126.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country127));
        bean126.setCountryCode(262);
        countryCodeAdapter.addData(bean126);

        // Position 127 in the list; its displayed name comes from country128.
        RegisterCountryCodeBean bean127 = new RegisterCountryCodeBean();
        bean127.setAbbreviationStr("MU");
        bean127.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country128));
        bean127.setCountryCode(230);
        countryCodeAdapter.addData(bean127);

        // Position 128 in the list; its displayed name comes from country129.
        RegisterCountryCodeBean bean128 = new RegisterCountryCodeBean();
        bean128.setAbbreviationStr("MR");
        bean128.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country129));
        bean128.setCountryCode(222);
        countryCodeAdapter.addData(bean128);

        // Position 129, name from country130; shares code 1.
        RegisterCountryCodeBean bean129 = new RegisterCountryCodeBean();
        bean129.setAbbreviationStr("US");
        bean129.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country130));
        bean129.setCountryCode(1);
        countryCodeAdapter.addData(bean129);

        // Position 130, name from country131; shares code 1.
        RegisterCountryCodeBean bean130 = new RegisterCountryCodeBean();
        bean130.setAbbreviationStr("AS");
        bean130.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country131));
        bean130.setCountryCode(1);
        countryCodeAdapter.addData(bean130);

        // Position 131, name from country132; shares code 1.
        RegisterCountryCodeBean bean131 = new RegisterCountryCodeBean();
        bean131.setAbbreviationStr("VI");
        bean131.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country132));
        bean131.setCountryCode(1);
        countryCodeAdapter.addData(bean131);

        // Position 132 in the list; its displayed name comes from country133.
        RegisterCountryCodeBean bean132 = new RegisterCountryCodeBean();
        bean132.setAbbreviationStr("MN");
        bean132.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country133));
        bean132.setCountryCode(976);
        countryCodeAdapter.addData(bean132);

        // Position 133, name from country134; shares code 1.
        RegisterCountryCodeBean bean133 = new RegisterCountryCodeBean();
        bean133.setAbbreviationStr("MS");
        bean133.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country134));
        bean133.setCountryCode(1);
        countryCodeAdapter.addData(bean133);

        // Position 134 in the list; its displayed name comes from country135.
        RegisterCountryCodeBean bean134 = new RegisterCountryCodeBean();
        bean134.setAbbreviationStr("BD");
        bean134.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country135));
        bean134.setCountryCode(880);
        countryCodeAdapter.addData(bean134);

        // Position 135 in the list; its displayed name comes from country136.
        RegisterCountryCodeBean bean135 = new RegisterCountryCodeBean();
        bean135.setAbbreviationStr("PE");
        bean135.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country136));
        bean135.setCountryCode(51);
        countryCodeAdapter.addData(bean135);

        // Position 136 in the list; its displayed name comes from country137.
        RegisterCountryCodeBean bean136 = new RegisterCountryCodeBean();
        bean136.setAbbreviationStr("FM");
        bean136.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country137));
        bean136.setCountryCode(691);
        countryCodeAdapter.addData(bean136);

        // Position 137 in the list; its displayed name comes from country138.
        RegisterCountryCodeBean bean137 = new RegisterCountryCodeBean();
        bean137.setAbbreviationStr("MM");
        bean137.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country138));
        bean137.setCountryCode(95);
        countryCodeAdapter.addData(bean137);

        // Position 138 in the list; its displayed name comes from country139.
        RegisterCountryCodeBean bean138 = new RegisterCountryCodeBean();
        bean138.setAbbreviationStr("MD");
        bean138.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country139));
        bean138.setCountryCode(373);
        countryCodeAdapter.addData(bean138);

        // Position 139, name from country140; code 212 is also used at position 210.
        RegisterCountryCodeBean bean139 = new RegisterCountryCodeBean();
        bean139.setAbbreviationStr("MA");
        bean139.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country140));
        bean139.setCountryCode(212);
        countryCodeAdapter.addData(bean139);

        // Position 140 in the list; its displayed name comes from country141.
        RegisterCountryCodeBean bean140 = new RegisterCountryCodeBean();
        bean140.setAbbreviationStr("MC");
        bean140.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country141));
        bean140.setCountryCode(377);
        countryCodeAdapter.addData(bean140);

        // Position 141 in the list; its displayed name comes from country142.
        RegisterCountryCodeBean bean141 = new RegisterCountryCodeBean();
        bean141.setAbbreviationStr("MZ");
        bean141.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country142));
        bean141.setCountryCode(258);
        countryCodeAdapter.addData(bean141);

        // Position 142 in the list; its displayed name comes from country143.
        RegisterCountryCodeBean bean142 = new RegisterCountryCodeBean();
        bean142.setAbbreviationStr("MX");
        bean142.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country143));
        bean142.setCountryCode(52);
        countryCodeAdapter.addData(bean142);

        // Position 143 in the list; its displayed name comes from country144.
        RegisterCountryCodeBean bean143 = new RegisterCountryCodeBean();
        bean143.setAbbreviationStr("NA");
        bean143.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country144));
        bean143.setCountryCode(264);
        countryCodeAdapter.addData(bean143);

        // Position 144 in the list; its displayed name comes from country145.
        RegisterCountryCodeBean bean144 = new RegisterCountryCodeBean();
        bean144.setAbbreviationStr("ZA");
        bean144.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country145));
        bean144.setCountryCode(27);
        countryCodeAdapter.addData(bean144);

        // Position 145 in the list; its displayed name comes from country146.
        RegisterCountryCodeBean bean145 = new RegisterCountryCodeBean();
        bean145.setAbbreviationStr("AQ");
        bean145.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country146));
        bean145.setCountryCode(672);
        countryCodeAdapter.addData(bean145);

        // Position 146 in the list; its displayed name comes from country147.
        RegisterCountryCodeBean bean146 = new RegisterCountryCodeBean();
        bean146.setAbbreviationStr("SS");
        bean146.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country147));
        bean146.setCountryCode(211);
        countryCodeAdapter.addData(bean146);

        // Position 147 in the list; its displayed name comes from country148.
        RegisterCountryCodeBean bean147 = new RegisterCountryCodeBean();
        bean147.setAbbreviationStr("NR");
        bean147.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country148));
        bean147.setCountryCode(674);
        countryCodeAdapter.addData(bean147);

        // Position 148 in the list; its displayed name comes from country149.
        RegisterCountryCodeBean bean148 = new RegisterCountryCodeBean();
        bean148.setAbbreviationStr("NP");
        bean148.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country149));
        bean148.setCountryCode(977);
        countryCodeAdapter.addData(bean148);

        // Position 149 in the list; its displayed name comes from country150.
        RegisterCountryCodeBean bean149 = new RegisterCountryCodeBean();
        bean149.setAbbreviationStr("NI");
        bean149.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country150));
        bean149.setCountryCode(505);
        countryCodeAdapter.addData(bean149);

        // Position 150 in the list; its displayed name comes from country151.
        RegisterCountryCodeBean bean150 = new RegisterCountryCodeBean();
        bean150.setAbbreviationStr("NE");
        bean150.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country151));
        bean150.setCountryCode(227);
        countryCodeAdapter.addData(bean150);

        // Position 151 in the list; its displayed name comes from country152.
        RegisterCountryCodeBean bean151 = new RegisterCountryCodeBean();
        bean151.setAbbreviationStr("NG");
        bean151.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country152));
        bean151.setCountryCode(234);
        countryCodeAdapter.addData(bean151);

        // Position 152 in the list; its displayed name comes from country153.
        RegisterCountryCodeBean bean152 = new RegisterCountryCodeBean();
        bean152.setAbbreviationStr("NU");
        bean152.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country153));
        bean152.setCountryCode(683);
        countryCodeAdapter.addData(bean152);

        // Position 153, name from country154; code 47 is also used at position 182.
        RegisterCountryCodeBean bean153 = new RegisterCountryCodeBean();
        bean153.setAbbreviationStr("NO");
        bean153.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country154));
        bean153.setCountryCode(47);
        countryCodeAdapter.addData(bean153);

        // Position 154 in the list; its displayed name comes from country155.
        RegisterCountryCodeBean bean154 = new RegisterCountryCodeBean();
        bean154.setAbbreviationStr("PW");
        bean154.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country155));
        bean154.setCountryCode(680);
        countryCodeAdapter.addData(bean154);

        // Position 155, name from country156; code 64 is also used at position 216.
        RegisterCountryCodeBean bean155 = new RegisterCountryCodeBean();
        bean155.setAbbreviationStr("PN");
        bean155.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country156));
        bean155.setCountryCode(64);
        countryCodeAdapter.addData(bean155);

        // Position 156 in the list; its displayed name comes from country157.
        RegisterCountryCodeBean bean156 = new RegisterCountryCodeBean();
        bean156.setAbbreviationStr("PT");
        bean156.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country157));
        bean156.setCountryCode(351);
        countryCodeAdapter.addData(bean156);

        // Position 157, name from country158; a tap here sends countryCode 81 with abbreviation
        // "JP".
        RegisterCountryCodeBean bean157 = new RegisterCountryCodeBean();
        bean157.setAbbreviationStr("JP");
        bean157.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country158));
        bean157.setCountryCode(81);
        countryCodeAdapter.addData(bean157);

        // Position 158 in the list; its displayed name comes from country159.
        RegisterCountryCodeBean bean158 = new RegisterCountryCodeBean();
        bean158.setAbbreviationStr("SE");
        bean158.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country159));
        bean158.setCountryCode(46);
        countryCodeAdapter.addData(bean158);

        // Position 159 in the list; its displayed name comes from country160.
        RegisterCountryCodeBean bean159 = new RegisterCountryCodeBean();
        bean159.setAbbreviationStr("CH");
        bean159.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country160));
        bean159.setCountryCode(41);
        countryCodeAdapter.addData(bean159);

        // Position 160 in the list; its displayed name comes from country161.
        RegisterCountryCodeBean bean160 = new RegisterCountryCodeBean();
        bean160.setAbbreviationStr("SV");
        bean160.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country161));
        bean160.setCountryCode(503);
        countryCodeAdapter.addData(bean160);

        // Position 161 in the list; its displayed name comes from country162.
        RegisterCountryCodeBean bean161 = new RegisterCountryCodeBean();
        bean161.setAbbreviationStr("WS");
        bean161.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country162));
        bean161.setCountryCode(685);
        countryCodeAdapter.addData(bean161);

        // Position 162 in the list; its displayed name comes from country163.
        RegisterCountryCodeBean bean162 = new RegisterCountryCodeBean();
        bean162.setAbbreviationStr("RS");
        bean162.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country163));
        bean162.setCountryCode(381);
        countryCodeAdapter.addData(bean162);

        // Position 163 in the list; its displayed name comes from country164.
        RegisterCountryCodeBean bean163 = new RegisterCountryCodeBean();
        bean163.setAbbreviationStr("SL");
        bean163.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country164));
        bean163.setCountryCode(232);
        countryCodeAdapter.addData(bean163);

        // Position 164 in the list; its displayed name comes from country165.
        RegisterCountryCodeBean bean164 = new RegisterCountryCodeBean();
        bean164.setAbbreviationStr("SN");
        bean164.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country165));
        bean164.setCountryCode(221);
        countryCodeAdapter.addData(bean164);

        // Position 165 in the list; its displayed name comes from country166.
        RegisterCountryCodeBean bean165 = new RegisterCountryCodeBean();
        bean165.setAbbreviationStr("CY");
        bean165.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country166));
        bean165.setCountryCode(357);
        countryCodeAdapter.addData(bean165);

        // Position 166 in the list; its displayed name comes from country167.
        RegisterCountryCodeBean bean166 = new RegisterCountryCodeBean();
        bean166.setAbbreviationStr("SC");
        bean166.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country167));
        bean166.setCountryCode(248);
        countryCodeAdapter.addData(bean166);


        // Position 167, name from country168; the blank line above does not change order.
        RegisterCountryCodeBean bean167 = new RegisterCountryCodeBean();
        bean167.setAbbreviationStr("SA");
        bean167.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country168));
        bean167.setCountryCode(966);
        countryCodeAdapter.addData(bean167);

        // Position 168, name from country169; code 590 is also used at position 174.
        RegisterCountryCodeBean bean168 = new RegisterCountryCodeBean();
        bean168.setAbbreviationStr("BL");
        bean168.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country169));
        bean168.setCountryCode(590);
        countryCodeAdapter.addData(bean168);

        // Position 169, name from country170; code 61, as at positions 17 and 97.
        RegisterCountryCodeBean bean169 = new RegisterCountryCodeBean();
        bean169.setAbbreviationStr("CX");
        bean169.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country170));
        bean169.setCountryCode(61);
        countryCodeAdapter.addData(bean169);

        // Position 170 in the list; its displayed name comes from country171.
        RegisterCountryCodeBean bean170 = new RegisterCountryCodeBean();
        bean170.setAbbreviationStr("ST");
        bean170.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country171));
        bean170.setCountryCode(239);
        countryCodeAdapter.addData(bean170);

        // Position 171 in the list; its displayed name comes from country172.
        RegisterCountryCodeBean bean171 = new RegisterCountryCodeBean();
        bean171.setAbbreviationStr("SH");
        bean171.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country172));
        bean171.setCountryCode(290);
        countryCodeAdapter.addData(bean171);

        // Position 172, name from country173; shares code 1.
        RegisterCountryCodeBean bean172 = new RegisterCountryCodeBean();
        bean172.setAbbreviationStr("KN");
        bean172.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country173));
        bean172.setCountryCode(1);
        countryCodeAdapter.addData(bean172);

        // Position 173, name from country174; shares code 1.
        RegisterCountryCodeBean bean173 = new RegisterCountryCodeBean();
        bean173.setAbbreviationStr("LC");
        bean173.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country174));
        bean173.setCountryCode(1);
        countryCodeAdapter.addData(bean173);

        // Position 174, name from country175; code 590, as at position 168.
        RegisterCountryCodeBean bean174 = new RegisterCountryCodeBean();
        bean174.setAbbreviationStr("MF");
        bean174.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country175));
        bean174.setCountryCode(590);
        countryCodeAdapter.addData(bean174);

        // Position 175, name from country176; shares code 1.
        RegisterCountryCodeBean bean175 = new RegisterCountryCodeBean();
        bean175.setAbbreviationStr("SX");
        bean175.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country176));
        bean175.setCountryCode(1);
        countryCodeAdapter.addData(bean175);

        // Position 176 in the list; its displayed name comes from country177.
        RegisterCountryCodeBean bean176 = new RegisterCountryCodeBean();
        bean176.setAbbreviationStr("SM");
        bean176.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country177));
        bean176.setCountryCode(378);
        countryCodeAdapter.addData(bean176);

        // Position 177 in the list; its displayed name comes from country178.
        RegisterCountryCodeBean bean177 = new RegisterCountryCodeBean();
        bean177.setAbbreviationStr("PM");
        bean177.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country178));
        bean177.setCountryCode(508);
        countryCodeAdapter.addData(bean177);

        // Position 178, name from country179; shares code 1.
        RegisterCountryCodeBean bean178 = new RegisterCountryCodeBean();
        bean178.setAbbreviationStr("VC");
        bean178.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country179));
        bean178.setCountryCode(1);
        countryCodeAdapter.addData(bean178);

        // Position 179 in the list; its displayed name comes from country180.
        RegisterCountryCodeBean bean179 = new RegisterCountryCodeBean();
        bean179.setAbbreviationStr("LK");
        bean179.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country180));
        bean179.setCountryCode(94);
        countryCodeAdapter.addData(bean179);

        // Position 180 in the list; its displayed name comes from country181.
        RegisterCountryCodeBean bean180 = new RegisterCountryCodeBean();
        bean180.setAbbreviationStr("SK");
        bean180.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country181));
        bean180.setCountryCode(421);
        countryCodeAdapter.addData(bean180);

        // Position 181 in the list; its displayed name comes from country182.
        RegisterCountryCodeBean bean181 = new RegisterCountryCodeBean();
        bean181.setAbbreviationStr("SI");
        bean181.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country182));
        bean181.setCountryCode(386);
        countryCodeAdapter.addData(bean181);

        // Position 182, name from country183; code 47, as at position 153.
        RegisterCountryCodeBean bean182 = new RegisterCountryCodeBean();
        bean182.setAbbreviationStr("SJ");
        bean182.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country183));
        bean182.setCountryCode(47);
        countryCodeAdapter.addData(bean182);

        // Position 183 in the list; its displayed name comes from country184.
        RegisterCountryCodeBean bean183 = new RegisterCountryCodeBean();
        bean183.setAbbreviationStr("SZ");
        bean183.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country184));
        bean183.setCountryCode(268);
        countryCodeAdapter.addData(bean183);

        // Position 184 in the list; its displayed name comes from country185.
        RegisterCountryCodeBean bean184 = new RegisterCountryCodeBean();
        bean184.setAbbreviationStr("SD");
        bean184.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country185));
        bean184.setCountryCode(249);
        countryCodeAdapter.addData(bean184);

        // Position 185 in the list; its displayed name comes from country186.
        RegisterCountryCodeBean bean185 = new RegisterCountryCodeBean();
        bean185.setAbbreviationStr("SR");
        bean185.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country186));
        bean185.setCountryCode(597);
        countryCodeAdapter.addData(bean185);

        // Position 186 in the list; its displayed name comes from country187.
        RegisterCountryCodeBean bean186 = new RegisterCountryCodeBean();
        bean186.setAbbreviationStr("SB");
        bean186.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country187));
        bean186.setCountryCode(677);
        countryCodeAdapter.addData(bean186);

        // Position 187 in the list; its displayed name comes from country188.
        RegisterCountryCodeBean bean187 = new RegisterCountryCodeBean();
        bean187.setAbbreviationStr("SO");
        bean187.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country188));
        bean187.setCountryCode(252);
        countryCodeAdapter.addData(bean187);


        // Position 188, name from country189; the blank line above does not change order.
        RegisterCountryCodeBean bean188 = new RegisterCountryCodeBean();
        bean188.setAbbreviationStr("TJ");
        bean188.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country189));
        bean188.setCountryCode(992);
        countryCodeAdapter.addData(bean188);

        // Position 189 in the list; its displayed name comes from country190.
        RegisterCountryCodeBean bean189 = new RegisterCountryCodeBean();
        bean189.setAbbreviationStr("TW");
        bean189.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country190));
        bean189.setCountryCode(886);
        countryCodeAdapter.addData(bean189);

        // Position 190 in the list; its displayed name comes from country191.
        RegisterCountryCodeBean bean190 = new RegisterCountryCodeBean();
        bean190.setAbbreviationStr("TH");
        bean190.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country191));
        bean190.setCountryCode(66);
        countryCodeAdapter.addData(bean190);

        // Position 191 in the list; its displayed name comes from country192.
        RegisterCountryCodeBean bean191 = new RegisterCountryCodeBean();
        bean191.setAbbreviationStr("TZ");
        bean191.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country192));
        bean191.setCountryCode(255);
        countryCodeAdapter.addData(bean191);

        // Position 192 in the list; its displayed name comes from country193.
        RegisterCountryCodeBean bean192 = new RegisterCountryCodeBean();
        bean192.setAbbreviationStr("TO");
        bean192.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country193));
        bean192.setCountryCode(676);
        countryCodeAdapter.addData(bean192);

        // Position 193, name from country194; shares code 1.
        RegisterCountryCodeBean bean193 = new RegisterCountryCodeBean();
        bean193.setAbbreviationStr("TC");
        bean193.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country194));
        bean193.setCountryCode(1);
        countryCodeAdapter.addData(bean193);

        // Position 194, name from country195; shares code 1.
        RegisterCountryCodeBean bean194 = new RegisterCountryCodeBean();
        bean194.setAbbreviationStr("TT");
        bean194.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country195));
        bean194.setCountryCode(1);
        countryCodeAdapter.addData(bean194);

        // Position 195 in the list; its displayed name comes from country196.
        RegisterCountryCodeBean bean195 = new RegisterCountryCodeBean();
        bean195.setAbbreviationStr("TN");
        bean195.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country196));
        bean195.setCountryCode(216);
        countryCodeAdapter.addData(bean195);

        // Position 196 in the list; its displayed name comes from country197.
        RegisterCountryCodeBean bean196 = new RegisterCountryCodeBean();
        bean196.setAbbreviationStr("TV");
        bean196.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country197));
        bean196.setCountryCode(688);
        countryCodeAdapter.addData(bean196);

        // Position 197 in the list; its displayed name comes from country198.
        RegisterCountryCodeBean bean197 = new RegisterCountryCodeBean();
        bean197.setAbbreviationStr("TR");
        bean197.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country198));
        bean197.setCountryCode(90);
        countryCodeAdapter.addData(bean197);

        // Position 198 in the list; its displayed name comes from country199.
        RegisterCountryCodeBean bean198 = new RegisterCountryCodeBean();
        bean198.setAbbreviationStr("TM");
        bean198.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country199));
        bean198.setCountryCode(993);
        countryCodeAdapter.addData(bean198);

        // Position 199, name from country200; code 262, as at position 126.
        RegisterCountryCodeBean bean199 = new RegisterCountryCodeBean();
        bean199.setAbbreviationStr("CN");
        bean199.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country200));
        bean199.setCountryCode(262);
        countryCodeAdapter.addData(bean199);

        // Position 200 in the list; its displayed name comes from country201.
        RegisterCountryCodeBean bean200 = new RegisterCountryCodeBean();
        bean200.setAbbreviationStr("TK");
        bean200.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country201));
        bean200.setCountryCode(690);
        countryCodeAdapter.addData(bean200);

        // Position 201 in the list; its displayed name comes from country202.
        RegisterCountryCodeBean bean201 = new RegisterCountryCodeBean();
        bean201.setAbbreviationStr("VU");
        bean201.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country202));
        bean201.setCountryCode(678);
        countryCodeAdapter.addData(bean201);

        // Position 202 in the list; its displayed name comes from country203.
        RegisterCountryCodeBean bean202 = new RegisterCountryCodeBean();
        bean202.setAbbreviationStr("GT");
        bean202.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country203));
        bean202.setCountryCode(502);
        countryCodeAdapter.addData(bean202);

        // Position 203 in the list; its displayed name comes from country204.
        RegisterCountryCodeBean bean203 = new RegisterCountryCodeBean();
        bean203.setAbbreviationStr("VE");
        bean203.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country204));
        bean203.setCountryCode(58);
        countryCodeAdapter.addData(bean203);

        // Position 204 in the list; its displayed name comes from country205.
        RegisterCountryCodeBean bean204 = new RegisterCountryCodeBean();
        bean204.setAbbreviationStr("BN");
        bean204.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country205));
        bean204.setCountryCode(673);
        countryCodeAdapter.addData(bean204);

        // Position 205 in the list; its displayed name comes from country206.
        RegisterCountryCodeBean bean205 = new RegisterCountryCodeBean();
        bean205.setAbbreviationStr("UG");
        bean205.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country206));
        bean205.setCountryCode(256);
        countryCodeAdapter.addData(bean205);

        // Position 206 in the list; its displayed name comes from country207.
        RegisterCountryCodeBean bean206 = new RegisterCountryCodeBean();
        bean206.setAbbreviationStr("UA");
        bean206.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country207));
        bean206.setCountryCode(380);
        countryCodeAdapter.addData(bean206);

        // Position 207 in the list; its displayed name comes from country208.
        RegisterCountryCodeBean bean207 = new RegisterCountryCodeBean();
        bean207.setAbbreviationStr("UY");
        bean207.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country208));
        bean207.setCountryCode(598);
        countryCodeAdapter.addData(bean207);

        // Position 208 in the list; its displayed name comes from country209.
        RegisterCountryCodeBean bean208 = new RegisterCountryCodeBean();
        bean208.setAbbreviationStr("UZ");
        bean208.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country209));
        bean208.setCountryCode(998);
        countryCodeAdapter.addData(bean208);

        // Position 209 in the list; its displayed name comes from country210.
        RegisterCountryCodeBean bean209 = new RegisterCountryCodeBean();
        bean209.setAbbreviationStr("ES");
        bean209.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country210));
        bean209.setCountryCode(34);
        countryCodeAdapter.addData(bean209);

        // Position 210, name from country211; code 212, as at position 139.
        RegisterCountryCodeBean bean210 = new RegisterCountryCodeBean();
        bean210.setAbbreviationStr("EH");
        bean210.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country211));
        bean210.setCountryCode(212);
        countryCodeAdapter.addData(bean210);

        // Position 211 in the list; its displayed name comes from country212.
        RegisterCountryCodeBean bean211 = new RegisterCountryCodeBean();
        bean211.setAbbreviationStr("GR");
        bean211.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country212));
        bean211.setCountryCode(30);
        countryCodeAdapter.addData(bean211);

        // Position 212 in the list; its displayed name comes from country213.
        RegisterCountryCodeBean bean212 = new RegisterCountryCodeBean();
        bean212.setAbbreviationStr("HK");
        bean212.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country213));
        bean212.setCountryCode(852);
        countryCodeAdapter.addData(bean212);

        // Position 213 in the list; its displayed name comes from country214.
        RegisterCountryCodeBean bean213 = new RegisterCountryCodeBean();
        bean213.setAbbreviationStr("CI");
        bean213.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country214));
        bean213.setCountryCode(225);
        countryCodeAdapter.addData(bean213);

        // Position 214 in the list; its displayed name comes from country215.
        RegisterCountryCodeBean bean214 = new RegisterCountryCodeBean();
        bean214.setAbbreviationStr("SG");
        bean214.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country215));
        bean214.setCountryCode(65);
        countryCodeAdapter.addData(bean214);

        // Position 215 in the list; its displayed name comes from country216.
        RegisterCountryCodeBean bean215 = new RegisterCountryCodeBean();
        bean215.setAbbreviationStr("NC");
        bean215.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country216));
        bean215.setCountryCode(687);
        countryCodeAdapter.addData(bean215);

        // Position 216, name from country217; code 64, as at position 155.
        RegisterCountryCodeBean bean216 = new RegisterCountryCodeBean();
        bean216.setAbbreviationStr("NZ");
        bean216.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country217));
        bean216.setCountryCode(64);
        countryCodeAdapter.addData(bean216);

        // Position 217, name from country218; code 44, as at positions 71, 117 and 229.
        RegisterCountryCodeBean bean217 = new RegisterCountryCodeBean();
        bean217.setAbbreviationStr("JE");
        bean217.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country218));
        bean217.setCountryCode(44);
        countryCodeAdapter.addData(bean217);

        // Position 218 in the list; its displayed name comes from country219.
        RegisterCountryCodeBean bean218 = new RegisterCountryCodeBean();
        bean218.setAbbreviationStr("HU");
        bean218.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country219));
        bean218.setCountryCode(36);
        countryCodeAdapter.addData(bean218);

        // Position 219 in the list; its displayed name comes from country220.
        RegisterCountryCodeBean bean219 = new RegisterCountryCodeBean();
        bean219.setAbbreviationStr("SY");
        bean219.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country220));
        bean219.setCountryCode(963);
        countryCodeAdapter.addData(bean219);

        // Position 220, name from country221; shares code 1.
        RegisterCountryCodeBean bean220 = new RegisterCountryCodeBean();
        bean220.setAbbreviationStr("JM");
        bean220.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country221));
        bean220.setCountryCode(1);
        countryCodeAdapter.addData(bean220);

        // Position 221 in the list; its displayed name comes from country222.
        RegisterCountryCodeBean bean221 = new RegisterCountryCodeBean();
        bean221.setAbbreviationStr("AM");
        bean221.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country222));
        bean221.setCountryCode(374);
        countryCodeAdapter.addData(bean221);

        // Position 222 in the list; its displayed name comes from country223.
        RegisterCountryCodeBean bean222 = new RegisterCountryCodeBean();
        bean222.setAbbreviationStr("YE");
        bean222.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country223));
        bean222.setCountryCode(967);
        countryCodeAdapter.addData(bean222);

        // Position 223 in the list; its displayed name comes from country224.
        RegisterCountryCodeBean bean223 = new RegisterCountryCodeBean();
        bean223.setAbbreviationStr("IQ");
        bean223.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country224));
        bean223.setCountryCode(964);
        countryCodeAdapter.addData(bean223);

        // Position 224 in the list; its displayed name comes from country225.
        RegisterCountryCodeBean bean224 = new RegisterCountryCodeBean();
        bean224.setAbbreviationStr("IR");
        bean224.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country225));
        bean224.setCountryCode(98);
        countryCodeAdapter.addData(bean224);

        // Position 225 in the list; its displayed name comes from country226.
        RegisterCountryCodeBean bean225 = new RegisterCountryCodeBean();
        bean225.setAbbreviationStr("IL");
        bean225.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country226));
        bean225.setCountryCode(972);
        countryCodeAdapter.addData(bean225);

        // Position 226 in the list; its displayed name comes from country227.
        RegisterCountryCodeBean bean226 = new RegisterCountryCodeBean();
        bean226.setAbbreviationStr("IT");
        bean226.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country227));
        bean226.setCountryCode(39);
        countryCodeAdapter.addData(bean226);

        // Position 227 in the list; its displayed name comes from country228.
        RegisterCountryCodeBean bean227 = new RegisterCountryCodeBean();
        bean227.setAbbreviationStr("IN");
        bean227.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country228));
        bean227.setCountryCode(91);
        countryCodeAdapter.addData(bean227);

        // Position 228 in the list; its displayed name comes from country229.
        RegisterCountryCodeBean bean228 = new RegisterCountryCodeBean();
        bean228.setAbbreviationStr("ID");
        bean228.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country229));
        bean228.setCountryCode(62);
        countryCodeAdapter.addData(bean228);

        // Position 229, name from country230; the last of the four entries with code 44.
        RegisterCountryCodeBean bean229 = new RegisterCountryCodeBean();
        bean229.setAbbreviationStr("GB");
        bean229.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country230));
        bean229.setCountryCode(44);
        countryCodeAdapter.addData(bean229);

        // Position 230, name from country231; the last entry that uses code 1.
        RegisterCountryCodeBean bean230 = new RegisterCountryCodeBean();
        bean230.setAbbreviationStr("VG");
        bean230.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country231));
        bean230.setCountryCode(1);
        countryCodeAdapter.addData(bean230);

        // Position 231 in the list; its displayed name comes from country232.
        RegisterCountryCodeBean bean231 = new RegisterCountryCodeBean();
        bean231.setAbbreviationStr("IO");
        bean231.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country232));
        bean231.setCountryCode(246);
        countryCodeAdapter.addData(bean231);

        // Position 232 in the list; its displayed name comes from country233.
        RegisterCountryCodeBean bean232 = new RegisterCountryCodeBean();
        bean232.setAbbreviationStr("JO");
        bean232.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country233));
        bean232.setCountryCode(962);
        countryCodeAdapter.addData(bean232);

        // Position 233 in the list; its displayed name comes from country234.
        RegisterCountryCodeBean bean233 = new RegisterCountryCodeBean();
        bean233.setAbbreviationStr("VN");
        bean233.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country234));
        bean233.setCountryCode(84);
        countryCodeAdapter.addData(bean233);

        // Position 234 in the list; its displayed name comes from country235.
        RegisterCountryCodeBean bean234 = new RegisterCountryCodeBean();
        bean234.setAbbreviationStr("ZM");
        bean234.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country235));
        bean234.setCountryCode(260);
        countryCodeAdapter.addData(bean234);

        // Position 235 in the list; its displayed name comes from country236.
        RegisterCountryCodeBean bean235 = new RegisterCountryCodeBean();
        bean235.setAbbreviationStr("TD");
        bean235.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country236));
        bean235.setCountryCode(235);
        countryCodeAdapter.addData(bean235);

        // Position 236 in the list; its displayed name comes from country237.
        RegisterCountryCodeBean bean236 = new RegisterCountryCodeBean();
        bean236.setAbbreviationStr("GI");
        bean236.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country237));
        bean236.setCountryCode(350);
        countryCodeAdapter.addData(bean236);

        // Position 237 in the list; its displayed name comes from country238.
        RegisterCountryCodeBean bean237 = new RegisterCountryCodeBean();
        bean237.setAbbreviationStr("CL");
        bean237.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country238));
        bean237.setCountryCode(56);
        countryCodeAdapter.addData(bean237);

        // Position 238 in the list; its displayed name comes from country239.
        RegisterCountryCodeBean bean238 = new RegisterCountryCodeBean();
        bean238.setAbbreviationStr("CF");
        bean238.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country239));
        bean238.setCountryCode(236);
        countryCodeAdapter.addData(bean238);

        // Position 239, the last bean and bottom row, with its name from country240; a tap here
        // sends "CN" and 86.
        RegisterCountryCodeBean bean239 = new RegisterCountryCodeBean();
        bean239.setAbbreviationStr("CN");
        bean239.setCountry(getResources().getString(R.string.activity_register_country_code_tv_country240));
        bean239.setCountryCode(86);
        // After this append the list holds 240 beans, so valid tap positions run from 0 to 239.
        countryCodeAdapter.addData(bean239);
    }


    /**
     * Shows the message through the base class's error-toast helper, passing the application
     * instance as the Context instead of this activity.
     */
    @Override
    public void showError(String errorMsg) {
        showErrorIconToast(XLApplication.getInstance(), errorMsg);
    }

    /**
     * Runs the platform teardown in super.onDestroy first, then calls removeActivity on the
     * application singleton with this instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }
}
