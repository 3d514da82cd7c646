/*
 * Lets the user switch six kinds of push notification on or off. It reads the cached UserInfo from
 * Hawk and parses its pushOff text as JSON keyed "1" to "6" into six states. These states are
 * shown as six list rows in that key order. Toggling a row's switch flips that row's state and
 * asks the injected presenter to update the settings, passing this activity as the view whose six
 * getters read the states back by row index. A UserInfo received through showUserInfo is written
 * back to Hawk and posted on the application's event bus.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.PushNotificationBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.event.UserInfoEvent;
import com.lanneno.xulin.livevideo.component.PushNotificationComponentImpl;
import com.lanneno.xulin.livevideo.di.PushNotificationModule;
import com.lanneno.xulin.livevideo.module.adapter.PushNotificationItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.BannerContract;
import com.lanneno.xulin.livevideo.module.view.UserProfileView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationActivity extends BaseActivity<BannerContract> implements UserProfileView {


    @BindView(R.id.activity_push_notification_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * initData reads this assuming initViews has already loaded it from Hawk; showUserInfo
     * replaces it later.
     */
    UserInfo userInfo;

    /**
     * Each state keeps its default 0 unless its key in pushOff is parsed. A JSON error stops
     * parsing, so if key "3" is missing, chat and gift keep their parsed values while keys 3 to 6
     * stay 0.
     */
    private int chatNoticeState;
    private int giftNoticeState;
    private int dynamicNoticeState;
    private int topNoticeState;
    private int likeNoticeState;
    private int onlineNoticeState;
    PushNotificationItemAdapter itemAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_notification;
    }
    @Override
    protected void initInjector() {
        // Builds the component with a module that holds this activity, then injects this
        // activity's members.
        PushNotificationComponentImpl
                .builder()
                .appComponent(getAppComponent())
                .module(new PushNotificationModule(this))
                .build()
                .injectMembers(this);
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_common_tv_more_notice));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Reads the copy most recently saved under "userInfo", the same key showUserInfo writes.
        userInfo = (UserInfo) Hawk.get("userInfo");
    }


    @Override
    protected void initData() {
        if (userInfo.getPushOff() != null && !TextUtils.isEmpty(userInfo.getPushOff())) {
            // Backslashes are removed so text stored with escaped quotes parses as JSON; for
            // example {\"1\":1} becomes {"1":1}.
            String outWardString = userInfo.getPushOff().replace("\\","");
            try {
                JSONObject jsonObject = new JSONObject(outWardString);
                // Each value is cast to Integer, so the stored values must be JSON integers such
                // as 1 or 0.
                chatNoticeState = (Integer) jsonObject.get("1");
                giftNoticeState = (Integer) jsonObject.get("2");
                dynamicNoticeState = (Integer) jsonObject.get("3");
                topNoticeState = (Integer) jsonObject.get("4");
                likeNoticeState = (Integer) jsonObject.get("5");
                onlineNoticeState = (Integer) jsonObject.get("6");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The adapter starts empty and receives six rows below; their add order fixes the indices
        // 0 to 5 that the getters use.
        itemAdapter = new PushNotificationItemAdapter(R.layout.layout_item_notice, new ArrayList<>());
        mRecyclerView.setAdapter(itemAdapter);
        // Only child clicks are handled, and onSwitchClick ignores any child other than the
        // switch.
        itemAdapter.setOnItemChildClickListener((adapter, view, position) ->onSwitchClick(adapter,view,position));
        //1为接通聊天的通知   2礼物  3动态的通知  4冲浪置顶加钻  5点听  6上线
        PushNotificationBean chatNotice = new PushNotificationBean();
        chatNotice.setStrTitle(getResources().getString(R.string.activity_push_notification_tv_toash_chat));
        chatNotice.setState(chatNoticeState);
        itemAdapter.addData(chatNotice);

        PushNotificationBean giftNotice = new PushNotificationBean();
        giftNotice.setStrTitle(getResources().getString(R.string.activity_wallet_management_tv_gift));
        giftNotice.setState(giftNoticeState);
        itemAdapter.addData(giftNotice);

        PushNotificationBean dynamicNotice = new PushNotificationBean();
        dynamicNotice.setStrTitle(getResources().getString(R.string.activity_push_notification_tv_toash_dynamic));
        dynamicNotice.setState(dynamicNoticeState);
        itemAdapter.addData(dynamicNotice);

        PushNotificationBean topNotice = new PushNotificationBean();
        topNotice.setStrTitle(getResources().getString(R.string.activity_push_notification_tv_toash_follow));
        topNotice.setState(topNoticeState);
        itemAdapter.addData(topNotice);

        PushNotificationBean likeNotice = new PushNotificationBean();
        likeNotice.setStrTitle(getResources().getString(R.string.activity_dynamic_details_moving_tv_like));
        likeNotice.setState(likeNoticeState);
        itemAdapter.addData(likeNotice);

        PushNotificationBean onlineNotice = new PushNotificationBean();
        onlineNotice.setStrTitle(getResources().getString(R.string.activity_push_notification_tv_toash_online));
        onlineNotice.setState(onlineNoticeState);
        itemAdapter.addData(onlineNotice);
    }

    private void onSwitchClick(BaseQuickAdapter adapter, View view, int position){
        if(view.getId() == R.id.layout_item_notice_switch){
            // A state of 1 becomes 0 and any other value becomes 1, so a stored 2 turns into 1 on
            // the first toggle.
            if(itemAdapter.getData().get(position).getState() == 1){
                itemAdapter.getData().get(position).setState(0);
            }else {
                itemAdapter.getData().get(position).setState(1);
            }
            // The row object is changed in place before the presenter is called, so the getters
            // below already return the new state when the presenter reads them.
            itemAdapter.notifyDataSetChanged();
            mPresenter.updatePushSettings(this);

        }
    }

    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        //local is  change after data notice

        this.userInfo =userInfo;
        // Saving under the same key that initViews reads means the next time this screen opens it
        // parses the updated pushOff.
        Hawk.put("userInfo",this.userInfo);
        Hawk.put("user_icon",userInfo.getUimg());

        // Listeners on the application's event bus can pick up the new UserInfo from here.
        XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
    }

    @Override
    public int getChatNoticeState() {
        // Index 0 is the chat row added first in initData, and the other getters follow the same
        // add order up to index 5. Each getter needs initData to have created and filled the
        // adapter.
        return itemAdapter.getData().get(0).getState();
    }

    @Override
    public int getGiftNoticeState() {
        return itemAdapter.getData().get(1).getState();
    }

    @Override
    public int getDynamicNoticeState() {
        return itemAdapter.getData().get(2).getState();
    }

    @Override
    public int getFollowNoticeState() {
        return itemAdapter.getData().get(3).getState();
    }

    @Override
    public int getLikeNoticeState() {
        return itemAdapter.getData().get(4).getState();
    }

    @Override
    public int getOnlineNoticeState() {
        return itemAdapter.getData().get(5).getState();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);

    }
}
