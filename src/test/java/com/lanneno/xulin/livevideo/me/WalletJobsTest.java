/*
 * Robolectric tests run the wallet screens under en-US resources against a fresh backend for each
 * test. signInWith sets user 1's loginCode before signing in, and the tests use "Google*100",
 * "HuaWei*100" or "" before each recharge flow. Checks read toasts, user 1's stored fields
 * (balance, recBalance, bankCard) and the UserInfo that Hawk holds under "userInfo".
 * pageAsksStatus calls the web page's JavaScript bridge by reflection. rows and rowText read an
 * adapter's count and a first row's text. The gift test signs in as user 2 afterward to see the
 * receiving side.
 */
package com.lanneno.xulin.livevideo.me;

import static com.lanneno.xulin.livevideo.AppTestSupport.click;
import static com.lanneno.xulin.livevideo.AppTestSupport.string;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.clickItem;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.next;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.nextForResult;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.nextIntent;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.toast;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.activity.hot.GiftDialogActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeListActivity;
import com.lanneno.xulin.livevideo.module.activity.me.BindBankCardActivity;
import com.lanneno.xulin.livevideo.module.activity.me.GiftRecordActivity;
import com.lanneno.xulin.livevideo.module.activity.me.IncomeBreakDownActivity;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeActivity;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeWebViewActivity;
import com.lanneno.xulin.livevideo.module.activity.me.WalletManagementActivity;
import com.lanneno.xulin.livevideo.module.activity.me.WithdrawActivity;
import com.lanneno.xulin.livevideo.module.activity.me.WithdrawalsRecordActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import backend.Backend;

/** The wallet: recharge (Google Play, Huawei IAP, web pay), withdraw, bank card and the records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class WalletJobsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // setUp signs no one in; each test calls signInWith so loginCode is written to the store
        // before the sign-in.
        backend = AppTestSupport.backend();
    }

    private void signInWith(String loginCode) {
        backend.store.user(1).addProperty("loginCode", loginCode);
        AppTestSupport.signIn(backend, 1);
    }

    /** The order page's script asking the app for the order's status, as the page does when it finishes. */
    private static void pageAsksStatus(RechargeWebViewActivity page, String orderNo) throws Exception {
        // Gets the object the page registered with addJavascriptInterface under
        // "JSAndroidDemandOrderStatus", as the page's own script would reach it.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.activity_recharge_web_view_webview))
                .getJavascriptInterface("JSAndroidDemandOrderStatus");
        // The bridge's type is not named here, so demandPayOrderStatus(String) is found by
        // reflection; setAccessible lets the call through even if that class is not public.
        java.lang.reflect.Method ask = bridge.getClass().getMethod("demandPayOrderStatus", String.class);
        ask.setAccessible(true);
        ask.invoke(bridge, orderNo);
        AppTestSupport.idle();
    }

    /**
     * Counts every row the list's adapter holds, laid out or not.
     */
    private static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void googlePlayRechargeIsLeftUnpaid() {
        signInWith("Google*100");
        WalletManagementActivity wallet = start(WalletManagementActivity.class, null);
        click(wallet, R.id.activity_wallet_management_cl_recharge);
        assertEquals(RechargeActivity.class.getName(), next(wallet));
        RechargeActivity recharge = start(RechargeActivity.class, null);
        // The recharge screen lists two packages for this account.
        assertEquals(2, rows(recharge, R.id.activity_recharge_rcView));
        click(recharge, R.id.activity_recharge_btn_recharge);
        // The cancel-pay string was shown at some point, and the latest toast is the English text
        // that follows it.
        assertTrue(ShadowToast.showedToast(string(R.string.activity_recharge_tv_user_cancel_pay)));
        assertEquals("The payment was not completed", toast());
        // Nothing was paid, so balance stays at its seeded 1000 and the cached recharge balance
        // stays 0.
        assertEquals(1000, backend.store.user(1).get("balance").getAsInt());
        assertEquals(0.0, ((UserInfo) Hawk.get("userInfo")).getRecBalance(), 0.001);
    }

    @Test
    public void huaweiRechargeIsLeftUnpaid() {
        signInWith("HuaWei*100");
        RechargeActivity recharge = start(RechargeActivity.class, null);
        assertEquals(2, rows(recharge, R.id.activity_recharge_rcView));
        click(recharge, R.id.activity_recharge_btn_recharge);
        // Takes the intent started for a result and answers it with RESULT_CANCELED and no data,
        // as when the user backs out of the pay page.
        Intent payPage = nextForResult(recharge);
        shadowOf(recharge).receiveResult(payPage, Activity.RESULT_CANCELED, null);
        AppTestSupport.idle();
        assertEquals(string(R.string.tv_huawei_cancel_login), toast());
        assertEquals(1000, backend.store.user(1).get("balance").getAsInt());
    }

    @Test
    public void webPayOpensTheOrderPageThenReadsItsStatus() throws Exception {
        // An empty loginCode sends the recharge through the web order page.
        signInWith("");
        RechargeActivity recharge = start(RechargeActivity.class, null);
        clickItem(recharge, R.id.activity_recharge_rcView, 1); // 550 coins and 50 more
        click(recharge, R.id.activity_recharge_btn_recharge);
        RechargeWebViewActivity page = start(RechargeWebViewActivity.class, nextIntent(recharge));
        WebView web = page.findViewById(R.id.activity_recharge_web_view_webview);
        String orderUrl = shadowOf(web).getLastLoadedUrl();
        // The order number is the whole rest of the URL after "orderNo="; for "...?orderNo=X" it
        // yields "X".
        String orderNo = orderUrl.substring(orderUrl.indexOf("orderNo=") + "orderNo=".length());
        // Kept so the page can be opened again with the same order after it finishes.
        Intent pageIntent = page.getIntent();
        pageAsksStatus(page, orderNo);
        // Asked before payment, the page reports fail-or-paying and finishes.
        assertEquals(string(R.string.activity_recharge_webview_tv_xpay_recharge_fail_or_paying), toast());
        assertTrue(page.isFinishing());
        try (InputStream paid = new URL(orderUrl).openStream()) {
            paid.read(); // the user pays on the provider's page
        }
        // A new page from the same intent asks again after payment and now reports success.
        pageAsksStatus(start(RechargeWebViewActivity.class, pageIntent), orderNo);
        assertEquals(string(R.string.activity_recharge_webview_tv_toash_success), toast());
        // 550 coins plus 50 more gives 600 recharge coins, in the store and in the cached
        // UserInfo, while balance stays 1000.
        assertEquals(600.0, ((UserInfo) Hawk.get("userInfo")).getRecBalance(), 0.001);
        assertEquals(600, backend.store.user(1).get("recBalance").getAsInt());
        assertEquals(1000, backend.store.user(1).get("balance").getAsInt());
    }

    @Test
    public void withdrawChecksInputThenMovesCoins() {
        signInWith("");
        WithdrawActivity withdraw = start(WithdrawActivity.class, null);
        // Each click reports the first empty field, in the order amount, phone, then name.
        click(withdraw, R.id.activity_withdraw_btn);
        assertEquals(string(R.string.activity_withdraw_tv_toash_gold_not_input), toast());
        ((EditText) withdraw.findViewById(R.id.activity_withdraw_editText)).setText("300");
        click(withdraw, R.id.activity_withdraw_btn);
        assertEquals(string(R.string.activity_forget_pass_word_tv_please_enter_phone_number), toast());
        ((EditText) withdraw.findViewById(R.id.activity_withdraw_editText_phone)).setText("5551234");
        click(withdraw, R.id.activity_withdraw_btn);
        assertEquals(string(R.string.activity_bind_bank_card_tv_name_hint), toast());
        ((EditText) withdraw.findViewById(R.id.activity_withdraw_editText_name)).setText("Tom Smith");
        click(withdraw, R.id.activity_withdraw_btn);
        assertEquals(string(R.string.activity_withdraw_tv_toash_apply), toast());
        assertTrue(withdraw.isFinishing());
        // Withdrawing 300 from 1000 leaves 700 in the store and in the cached UserInfo.
        assertEquals(700, backend.store.user(1).get("balance").getAsInt());
        assertEquals(700.0, ((UserInfo) Hawk.get("userInfo")).getBalance(), 0.001);
        WithdrawalsRecordActivity history = start(WithdrawalsRecordActivity.class, null);
        // The withdrawal adds one row to the records list.
        assertEquals(1, rows(history, R.id.activity_withdrawals_record_recyclerView));
    }

    @Test
    public void bindBankCardChecksEachField() {
        signInWith("");
        BindBankCardActivity bind = start(BindBankCardActivity.class, null);
        int[] fields = {R.id.activity_bind_bank_card_tv_name_value, R.id.activity_bind_bank_card_tv_phone_value,
                R.id.activity_bind_bank_card_tv_ifsc_value, R.id.activity_bind_bank_card_tv_card_number_value};
        String[] toasts = {string(R.string.activity_bind_bank_card_tv_name_hint),
                string(R.string.activity_forget_pass_word_tv_please_enter_phone_number),
                string(R.string.activity_bind_bank_card_tv_correct), string(R.string.activity_bind_bank_card_tv_correct)};
        String[] values = {"Tom Smith", "5551234", "SBIN0001", "1234567890"};
        // Each pass submits with fields before i filled, expects the toast for field i, then fills
        // it; at i = 2 name and phone are set and the IFSC field gives the "correct" toast, the
        // same one the card number gets.
        for (int i = 0; i < fields.length; i++) {
            click(bind, R.id.activity_bind_bank_card_btn_submit);
            assertEquals(toasts[i], toast());
            ((EditText) bind.findViewById(fields[i])).setText(values[i]);
        }
        // With all four fields filled, the card is saved and its number appears in user 1's
        // bankCard string.
        click(bind, R.id.activity_bind_bank_card_btn_submit);
        assertEquals(string(R.string.activity_bind_bank_card_tv_success), toast());
        assertTrue(bind.isFinishing());
        assertTrue(backend.store.user(1).get("bankCard").getAsString().contains("1234567890"));
    }

    /** The gift sheet sends Alice a Rose; each list shows it on its side. */
    @Test
    public void incomeAndGiftRecords() {
        signInWith("");
        // The sheet reads its settings from the "gift_bundle" extra: view type 3, anchor "2" and
        // order "2".
        Bundle bundle = new Bundle();
        bundle.putInt("gift_view_type", 3);
        bundle.putString("gift_anchor_id", "2");
        bundle.putString("gift_order_id", "2");
        GiftDialogActivity sheet = start(GiftDialogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiftDialogActivity.class).putExtra("gift_bundle", bundle));
        // Taps the first gift in the grid, then sends it.
        AppTestSupport.tap(AppTestSupport.item(sheet.findViewById(R.id.girdView_class_sel_gv), 0));
        click(sheet, R.id.activity_gift_dialog_tv_send);
        // Polls until the store holds the one gift record.
        AppTestSupport.waitFor(() -> backend.store.table("giftRecord").size() == 1);
        GiftRecordActivity record = start(GiftRecordActivity.class, null);
        // The sender sees the gift as -10 in the gift record list and in the notices.
        assertEquals("-10", rowText(record, R.id.activity_gift_record_recyclerView, R.id.layput_item_gift_record_tv_gold));
        SystemNoticeListActivity notices = start(SystemNoticeListActivity.class, null);
        assertEquals("-10", rowText(notices, R.id.activity_system_notice_list_recyclerView, R.id.layout_item_system_notice_list_tv_money));
        // the row shows the Rose's picture
        ImageView gift = AppTestSupport.item(notices.findViewById(R.id.activity_system_notice_list_recyclerView), 0)
                .findViewById(R.id.layout_item_gift_record_img_gift);
        // The picture may load later, so this polls until the first pixel is the seeded pink.
        assertTrue(AppTestSupport.waitFor(() -> shows(gift, Color.rgb(240, 80, 120))));
        // The sender's income breakdown lists nothing for a gift sent.
        assertEquals(0, rows(start(IncomeBreakDownActivity.class, null), R.id.activity_income_break_down_recyclerView));

        // As user 2, the receiver sees the same gift as +10 in income and gift records.
        AppTestSupport.signIn(backend, 2);
        IncomeBreakDownActivity breakdown = start(IncomeBreakDownActivity.class, null);
        assertEquals(1, rows(breakdown, R.id.activity_income_break_down_recyclerView));
        assertEquals("+10", rowText(breakdown, R.id.activity_income_break_down_recyclerView, R.id.layout_item_income_break_down_tv_money));
        assertEquals("+10", rowText(start(GiftRecordActivity.class, null), R.id.activity_gift_record_recyclerView, R.id.layput_item_gift_record_tv_gold));
    }

    /** A call's row among the notices names its kind once, its amount and what happened. */
    @Test
    public void noticeRowSaysWhatItShows() {
        signInWith("");
        // A gold row for user 1 with a positive 60 and a description naming the chat.
        com.google.gson.JsonObject gold = new com.google.gson.JsonObject();
        gold.addProperty("id", backend.store.nextId());
        gold.addProperty("uid", 1);
        gold.addProperty("goldNum", 60);
        gold.addProperty("optDesc", "Video chat with Alice");
        gold.addProperty("createTime", System.currentTimeMillis());
        backend.store.table("gold").add(gold);
        SystemNoticeListActivity notices = start(SystemNoticeListActivity.class, null);
        int list = R.id.activity_system_notice_list_recyclerView;
        assertEquals("Coin transaction", rowText(notices, list, R.id.layout_item_system_notice_list_tv_title));
        assertEquals("Project: Video chat spending", rowText(notices, list, R.id.layout_item_system_notice_list_tv_project));
        // The money title and the amount are joined, so the title must supply "Coins: " and the
        // amount shows the stored 60 as "-60".
        assertEquals("Coins: -60", rowText(notices, list, R.id.layout_item_system_notice_list_tv_money_title)
                + rowText(notices, list, R.id.layout_item_system_notice_list_tv_money));
        assertEquals("Your coin balance changed.", rowText(notices, list, R.id.layout_item_system_notice_list_tv_result));
    }

    /** Whether the picture shown is of this solid colour (the seed's pictures are solid). */
    private static boolean shows(ImageView view, int colour) {
        // A missing or non-bitmap drawable fails the check; only pixel (0, 0) is compared.
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) == colour;
    }

    private static String rowText(Activity activity, int listId, int viewId) {
        // Always reads the first row, position 0, of the list.
        return ((TextView) AppTestSupport.item(activity.findViewById(listId), 0).findViewById(viewId)).getText().toString();
    }
}
