/*
 * Robolectric tests drive the "me" settings and list screens against an in-process backend whose
 * store holds tables of JSON rows. setUp builds a fresh backend and signs in user 1 before each
 * test. Tests then seed rows with record, start activities through MeJobsTest.start, and click
 * views. They check the intent each screen launches, the latest toast and the store's tables. The
 * helpers clickSwipeMenu, chooseLanguage and messagesTab reach swipe buttons and screens that a
 * single click cannot.
 */
package com.lanneno.xulin.livevideo.me;

import static com.lanneno.xulin.livevideo.AppTestSupport.click;
import static com.lanneno.xulin.livevideo.AppTestSupport.string;
import static com.lanneno.xulin.livevideo.AppTestSupport.text;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.clickItem;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.next;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.nextIntent;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.toast;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.finddreams.languagelib.MultiLanguageUtil;
import com.google.gson.JsonObject;
import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.me.AboutUsActivity;
import com.lanneno.xulin.livevideo.module.activity.me.AccountSecurityActivity;
import com.lanneno.xulin.livevideo.module.activity.me.AnchorChargesActivity;
import com.lanneno.xulin.livevideo.module.activity.me.BlacklistManagementActivity;
import com.lanneno.xulin.livevideo.module.activity.me.ChatWithOrderEvaluateDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.me.ChatWithOrderListActivity;
import com.lanneno.xulin.livevideo.module.activity.me.CommonActivity;
import com.lanneno.xulin.livevideo.module.activity.me.FollowIActivity;
import com.lanneno.xulin.livevideo.module.activity.me.IFollowActivity;
import com.lanneno.xulin.livevideo.module.activity.me.LanguageActivity;
import com.lanneno.xulin.livevideo.module.activity.me.PassWordModifyActivity;
import com.lanneno.xulin.livevideo.module.activity.me.PushNotificationActivity;
import com.lanneno.xulin.livevideo.module.activity.me.SeeHistoryActivity;
import com.lanneno.xulin.livevideo.module.activity.me.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import backend.Backend;

/** Settings, common settings, and the history, fans, following and order lists. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndListsJobsTest {
    /**
     * Rebuilt before every test, so rows seeded or deleted by one test never reach another.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.backend();
        // User 1 is the signed-in user in every test except anchorSavesCallPrices, which signs in
        // again as user 2.
        AppTestSupport.signIn(backend, 1);
    }

    /**
     * Appends a row to the named table with a fresh id from the store's counter, the owner uid,
     * the other user's targetId and the current time. It returns the row so a test can add more
     * properties, as evaluateAChatOrder does for an order.
     */
    private JsonObject record(String table, int uid, int targetId) {
        JsonObject rec = new JsonObject();
        rec.addProperty("id", backend.store.nextId());
        rec.addProperty("uid", uid);
        rec.addProperty("targetId", targetId);
        rec.addProperty("createTime", System.currentTimeMillis());
        backend.store.table(table).add(rec);
        return rec;
    }

    /** Clicks the right swipe-menu button at menuPosition of the row at position. */
    private static void clickSwipeMenu(Activity activity, int listId, int position, int menuPosition) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView binds no rows until it is measured and laid out; the 1080x4000 area makes
        // the row at position exist, so findViewHolderForAdapterPosition does not return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // swipe_right is the swipe library's right-hand menu container; menuPosition indexes its
        // buttons in child order, starting at 0.
        ViewGroup menu = list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(com.yanzhenjie.recyclerview.R.id.swipe_right);
        menu.getChildAt(menuPosition).performClick();
        // Runs the work queued by the click before the caller checks toasts or tables.
        AppTestSupport.idle();
    }

    @Test
    public void settingsOpenAboutWithItsVersionCheck() {
        SettingActivity settings = start(SettingActivity.class, null);
        // The about, language and account rows each launch a screen; the account row's intent is
        // started as-is so its password row can be clicked in turn.
        click(settings, R.id.activity_setting_cl_about);
        assertEquals(AboutUsActivity.class.getName(), next(settings));
        click(settings, R.id.activity_setting_cl_language);
        assertEquals(CommonActivity.class.getName(), next(settings));
        click(settings, R.id.activity_setting_cl_account);
        AccountSecurityActivity security = start(AccountSecurityActivity.class, nextIntent(settings));
        click(security, R.id.activity_account_security_cl_password);
        assertEquals(PassWordModifyActivity.class.getName(), next(security));
        // The About screen's update row replaces the update label with the "latest version"
        // string.
        AboutUsActivity about = start(AboutUsActivity.class, null);
        click(about, R.id.activity_about_us_cl_update);
        assertEquals(string(R.string.activity_about_us_tv_latest_version), text(about, R.id.activity_about_us_tv_update));
    }

    @Test
    public void commonShowsCacheSizeAndClearsIt() throws Exception {
        // 300 * 1024 = 307200 zero bytes in the app's cache dir, so the size label cannot read
        // "0.0KB" before the clear.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        Files.write(cache.toPath(), new byte[300 * 1024]);
        CommonActivity common = start(CommonActivity.class, null);
        assertNotEquals("0.0KB", text(common, R.id.activity_personal_info_tv_clear_cache_value));
        click(common, R.id.activity_common_cl_clear_cache);
        // After the clear, the label reads "0.0KB" and the file is gone from disk.
        assertEquals("0.0KB", text(common, R.id.activity_personal_info_tv_clear_cache_value));
        assertFalse(cache.exists());
    }

    /** Common settings, Language, then the row: the restart the language screen asks for. */
    private static Intent chooseLanguage(int row) {
        // row is the view id of a language row on the language screen; the returned intent is
        // whatever that screen launched after the click.
        CommonActivity common = start(CommonActivity.class, null);
        click(common, R.id.activity_common_cl_language);
        LanguageActivity language = start(LanguageActivity.class, nextIntent(common));
        click(language, row);
        return nextIntent(language);
    }

    /** The title of the main screen's Messages tab after the restart. */
    private static String messagesTab(Intent restart) {
        MainActivity main = start(MainActivity.class, restart);
        // Reads the fourth child (index 3) of the tl_3 view as a TextView and returns its text.
        return ((TextView) ((ViewGroup) main.findViewById(R.id.tl_3)).getChildAt(3)).getText().toString();
    }

    @Test
    public void languageSwitchIsSavedAndRestartsTheMainScreenInIt() {
        Intent restart = chooseLanguage(R.id.activity_language_cl_language_simplified);
        // Choosing simplified Chinese sets language type 2 and switches the process default
        // locale.
        assertEquals(2, MultiLanguageUtil.getInstance().getLanguageType());
        assertEquals(Locale.SIMPLIFIED_CHINESE, Locale.getDefault());
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent must carry FLAG_ACTIVITY_CLEAR_TASK, checked as a bit in the flags.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("消息", messagesTab(restart));
        // A second switch, to traditional Chinese, changes the same tab title to the traditional
        // form.
        assertEquals("訊息", messagesTab(chooseLanguage(R.id.activity_language_cl_language_traditional)));
        // Sets the language type back to 1 so the chosen language does not carry over into other
        // tests.
        MultiLanguageUtil.getInstance().updateLanguage(1);
    }

    @Test
    public void pushSwitchIsSavedAndShownAgain() {
        PushNotificationActivity push = start(PushNotificationActivity.class, null);
        // The list is laid out by hand so row 1 has a view holder and its switch can be clicked.
        RecyclerView list = push.findViewById(R.id.activity_push_notification_recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_item_notice_switch).performClick();
        AppTestSupport.idle();
        // The setting is stored on user 1 as a JSON string; turning off row 1's switch puts key
        // "2" with value 0 into it.
        String saved = backend.store.user(1).get("pushOff").getAsString();
        assertTrue(saved, saved.contains("\"2\":0"));
        // A second screen reads the setting back, so getGiftNoticeState reports 0 from the stored
        // value.
        PushNotificationActivity again = start(PushNotificationActivity.class, null);
        assertEquals(0, again.getGiftNoticeState());
    }

    @Test
    public void blacklistUnblock() {
        // User 1 has blocked user 3, giving the blacklist one row.
        record("block", 1, 3);
        BlacklistManagementActivity blacklist = start(BlacklistManagementActivity.class, null);
        // Button 0 of row 0's swipe menu unblocks; the block table must then be empty.
        clickSwipeMenu(blacklist, R.id.activity_blacklist_management_recycleView, 0, 0);
        assertEquals(string(R.string.activity_black_list_management_tv_toash_cancel_success), toast());
        assertTrue(backend.store.table("block").isEmpty());
    }

    @Test
    public void anchorSavesCallPrices() {
        // Signs in again as user 2, so the common screen's money row opens the charges screen.
        AppTestSupport.signIn(backend, 2);
        CommonActivity common = start(CommonActivity.class, null);
        click(common, R.id.activity_common_cl_money);
        assertEquals(AnchorChargesActivity.class.getName(), next(common));
        AnchorChargesActivity charges = start(AnchorChargesActivity.class, null);
        // Saving from the toolbar's next image finishes the charges screen.
        click(charges, R.id.base_toolbar_layout_img_next);
        assertTrue(charges.isFinishing());
    }

    @Test
    public void historySelectAndDelete() {
        record("browse", 1, 2);
        SeeHistoryActivity history = start(SeeHistoryActivity.class, null);
        // The toolbar's right text turns on selection mode.
        click(history, R.id.base_toolbar_layout_tv_right);
        // With nothing selected, delete must show no new dialog, so the latest dialog stays the
        // same object and the button stays disabled.
        Dialog before = ShadowDialog.getLatestDialog();
        click(history, R.id.activity_see_history_btn_delete);
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertFalse(history.findViewById(R.id.activity_see_history_btn_delete).isEnabled());
        clickItem(history, R.id.activity_see_history_recycleView, 0);
        // Selecting row 0 sets the count label to "1".
        assertEquals("1", text(history, R.id.activity_see_history_tv_select_num));
        click(history, R.id.activity_see_history_btn_delete);
        // Confirms the delete dialog; its positive button removes the selected browse row from the
        // store.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        AppTestSupport.idle();
        assertEquals(string(R.string.tv_toash_delete_success), toast());
        assertTrue(backend.store.table("browse").isEmpty());
    }

    @Test
    public void fansListAndUnfollowFromFollowing() {
        // User 3 follows user 1, giving one fan; users 2 and 4 are followed by user 1, giving two
        // rows on the following list.
        record("follow", 3, 1);
        record("follow", 1, 2);
        record("follow", 1, 4);
        FollowIActivity fans = start(FollowIActivity.class, null);
        // The toast text is passed as the assertion message, so a failed load shows why.
        assertEquals(toast(), 1, ((RecyclerView) fans.findViewById(R.id.activity_follow_i_recyclerview)).getAdapter().getItemCount());
        IFollowActivity following = start(IFollowActivity.class, null);
        // the anchor's row shows her sex and age
        String sex = ((TextView) AppTestSupport.item(following.findViewById(R.id.activity_ifollow_recyclerview), 0)
                .findViewById(R.id.layout_item_follow_list_tv_sex)).getText().toString();
        // The sex label starts with the "girl" string and a dash, followed by the age.
        assertTrue(sex, sex.startsWith(string(R.string.layout_personal_info_sex_select_tv_girl) + "-"));
        // Menu button 1 unfollows and button 0 blacklists, each on whatever row is first at that
        // moment.
        clickSwipeMenu(following, R.id.activity_ifollow_recyclerview, 0, 1);
        assertEquals(string(R.string.activity_anchor_details_tv_toash_un_attention_success), toast());
        clickSwipeMenu(following, R.id.activity_ifollow_recyclerview, 0, 0);
        assertEquals(string(R.string.activity_anchor_details_tv_toash_pull_black_success), toast());
        assertEquals(1, backend.store.table("block").size());
        // Three follow rows minus one unfollow leave 2, so blacklisting removed no follow row.
        assertEquals(2, backend.store.table("follow").size());
    }

    @Test
    public void evaluateAChatOrder() {
        // User 1's order with user 2, marked with evaluate 1, so its row offers evaluation.
        JsonObject order = record("order", 1, 2);
        order.addProperty("orderNo", "CALL1");
        order.addProperty("orderPrice", 60);
        order.addProperty("goldNum", 120);
        order.addProperty("evaluate", 1);
        order.addProperty("anchorName", "Alice");
        ChatWithOrderListActivity orders = start(ChatWithOrderListActivity.class, null);
        // The status label joins the call's state and the go-evaluate string with "|".
        assertEquals("Call in progress|" + string(R.string.activity_chat_with_order_list_tv_go_evaluation), ((TextView) AppTestSupport.item(
                orders.findViewById(R.id.activity_chat_with_order_recycleView), 0).findViewById(R.id.layout_item_chat_with_order_item_tv_status)).getText().toString());
        clickItem(orders, R.id.activity_chat_with_order_recycleView, 0);
        ChatWithOrderEvaluateDetailsActivity evaluate = start(ChatWithOrderEvaluateDetailsActivity.class,
                nextIntent(orders));
        // Submitting with no text is refused with the no-input toast, and the screen stays open.
        click(evaluate, R.id.activity_chat_with_order_evaluate_details_btn_submit);
        assertEquals(string(R.string.activity_report_tv_toash_desc_no_input), toast());
        ((EditText) evaluate.findViewById(R.id.activity_chat_with_order_evaluate_details_ed_input_message)).setText("Nice talk");
        ((RatingBar) evaluate.findViewById(R.id.activity_chat_with_order_evaluate_details_tv_ratingBar)).setRating(3.5f);
        // With text and a 3.5 rating the evaluation is stored, thanks are shown and the screen
        // finishes.
        click(evaluate, R.id.activity_chat_with_order_evaluate_details_btn_submit);
        assertEquals(string(R.string.activity_chat_with_order_list_details_tv_thank), toast());
        assertTrue(evaluate.isFinishing());
        assertEquals("Nice talk", backend.store.table("evaluation").get(0).get("content").getAsString());
        // the evaluated order shows its stars again, read-only
        orders = start(ChatWithOrderListActivity.class, null);
        clickItem(orders, R.id.activity_chat_with_order_recycleView, 0);
        evaluate = start(ChatWithOrderEvaluateDetailsActivity.class, nextIntent(orders));
        assertEquals(3.5f, ((RatingBar) evaluate.findViewById(R.id.activity_chat_with_order_evaluate_details_tv_ratingBar)).getRating(), 0.01f);
    }
}
