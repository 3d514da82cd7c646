/*
 * Runs the five-tab home screen and turns app-wide events and presenter results into dialogs and
 * screen launches. initViews loads the stored user, push tokens and channel from Hawk and asks for
 * runtime permissions. initData then builds the tabs, starts CallService, subscribes to
 * ChannelEvent, CodeEvent, AnchorChargesEvent and ReceiveGiftEvent, creates the shared ChatManager
 * and finally attaches the presenter. Presenter callbacks through HomeView drive the update,
 * recommend-anchor, anchor-apply and sign-in dialogs, and log the user into the messaging client
 * with a fetched token. Dialog views are kept in fields so later callbacks, such as
 * loadSignInSuccess, can update the dialog that showSignDialog built, and onDestroy dismisses each
 * stored dialog.
 */
package com.lanneno.xulin.livevideo.module.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.orhanobut.hawk.Hawk;
import com.blankj.utilcode.util.AppUtils;
import com.downloader.PRDownloader;
import com.flyco.tablayout.CommonTabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.MainActivityComponentImpl;
import com.lanneno.xulin.livevideo.di.MainModule;
import com.lanneno.xulin.livevideo.event.AnchorChargesEvent;
import com.lanneno.xulin.livevideo.event.ChannelEvent;
import com.lanneno.xulin.livevideo.event.CodeEvent;
import com.lanneno.xulin.livevideo.event.CountEvent;
import com.lanneno.xulin.livevideo.event.ReceiveGiftEvent;
import com.lanneno.xulin.livevideo.event.UserInfoEvent;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.AgoraBean;
import com.lanneno.xulin.livevideo.bean.ApkUpdateBean;
import com.lanneno.xulin.livevideo.bean.RecommendAnchorBean;
import com.lanneno.xulin.livevideo.bean.SignInBean;
import com.lanneno.xulin.livevideo.bean.SignInDataBean;
import com.lanneno.xulin.livevideo.bean.TabEntity;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.presenter.MenuContract;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SoundCallDisplayActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.VideoCallDisplayActivity;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.lanneno.xulin.livevideo.module.activity.me.CertificationInfoSubmitActivity;
import com.lanneno.xulin.livevideo.module.adapter.RecommendAnchorItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.HomeView;
import com.lanneno.xulin.livevideo.module.fragment.FriendsFragment;
import com.lanneno.xulin.livevideo.module.fragment.HotFragment;
import com.lanneno.xulin.livevideo.module.fragment.MeFragment;
import com.lanneno.xulin.livevideo.module.fragment.NewsFragment;
import com.lanneno.xulin.livevideo.module.fragment.SubscriptionFragment;
import com.lanneno.xulin.livevideo.module.utils.PermissionSettingDialog;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.utils.agora.ChatManager;
import com.lanneno.xulin.livevideo.module.utils.agora.MessageUtil;
import com.lanneno.xulin.livevideo.service.CallService;
import com.lanneno.xulin.livevideo.widget.customview.StyledDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * mPresenter, used throughout, comes from BaseActivity and is typed by MenuContract. HomeView is
 * the side the presenter reports its results to.
 */
public class MainActivity extends BaseActivity<MenuContract> implements HomeView {

    /**
     * Bound by ButterKnife to R.id.tl_3. initTab fills it, and initData and handleChannelEvent
     * move its current tab.
     */
    @BindView(R.id.tl_3)
    CommonTabLayout mTabLayout_3;
    /**
     * Fragments in tab order. Index i pairs with mTitles.get(i) and mTabEntities.get(i), and
     * setTabData shows them in R.id.fl_change.
     */
    private ArrayList<Fragment> mTabFragments;
    private List<String> mTitles;
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> mTabEntities;
    /**
     * Unselected icons, indexed by tab position. This array must keep the same length and order as
     * mIconSelectIds and the titles added in initTab.
     */
    private int[] mIconUnSelectIds = {R.drawable.hot_normal, R.drawable.friends_normal,
            R.drawable.subscription_normal, R.drawable.news_normal, R.drawable.me_normal};
    private int[] mIconSelectIds = {R.drawable.hot_press, R.drawable.friends_press,
            R.drawable.subscription_press, R.drawable.news_press, R.drawable.me_press};
    /**
     * Set true as soon as a messaging login is attempted and set back to false only on failure.
     * onDestroy therefore logs out whenever a login was started and not rejected.
     */
    private boolean mIsInChat = false;
    /**
     * Digit drawables where the array index is the digit, so numGiftResIds[7] is the 7 image.
     * showGiftAnim indexes it with the tens and units of giftCountTemp.
     */
    private int[] numGiftResIds;
    private Animation giftAnimIn;
    TextView mTvGiftUserName, mTvGiftCount;
    /**
     * Running count of consecutive identical gifts. handleGiftReceiveEvent resets it to 0 when the
     * target or the gift changes, and showGiftAnim then increments it, so a fresh streak shows 1.
     */
    private int giftCountTemp = 0;
    /**
     * Despite its name, this holds the target id of the previous gift. It is compared with the
     * next gift's getTargetId to decide whether the count continues.
     */
    int lastGiveGiftId = 0;
    /**
     * Gift id of the previous gift, compared with the next gift's getGiftId.
     */
    int lastGiftId = 0;
    /**
     * Only one gift dialog is kept. A new gift event dismisses this one and replaces it.
     */
    StyledDialog mGiftCustomDialog;
    ConstraintLayout mGiftLayout;
    ImageView mImgGiftGood;
    StyledDialog mUpDatedDialog;
    StyledDialog mDownLoadDialog;
    StyledDialog mRecommendDialog;
    StyledDialog mSignDialog;
    StyledDialog mApplyDialog;
    /**
     * PRDownloader id of the APK download. The cancel and error listeners set it back to 0, so the
     * next downloadNewVersion call starts a new download.
     */
    int downloadId;
    String strDownLoadUrl, newVersion, newVersionContent;
    CircleImageView mImgGiftIcon;
    /**
     * mDirPath is the APK download folder from DateUtils.getApkDirPath. mSource is the stored
     * channel name that getChannelSource returns.
     */
    String mDirPath, mSource;
    UserInfo mUserInfo;//当前用户信息
    private String mFCMToken = "";
    private String mHuaWeiPushToken = "";
    /**
     * These sign-in dialog views are assigned by showSignDialog and later changed by
     * loadSignInSuccess, so that callback needs the dialog to have been built first.
     */
    ProgressBar mProgressDialog;
    ImageView mImgDay1Dialog, mImgDay2Dialog, mImgDay3Dialog, mImgDay4Dialog, mImgDay5Dialog, mImgDay6Dialog, mImgDay7Dialog;
    Button mBtnSignInDialog;
    /**
     * Position, 1 to 7, of today's entry in the sign-in record. showSignDialog sets it and
     * loadSignInSuccess greys that day's image.
     */
    int mSignInToday = 1;
    /**
     * Read from Hawk with a default of true. When it is false, loadUserInfoSuccess never calls
     * mPresenter.openShare.
     */
    private Boolean mSignDisplay;

    @Override
    protected int getLayoutId() {
        // The layout must contain tl_3 and the fl_change container that initTab hands to the tab
        // layout.
        return R.layout.activity_main;
    }

    @Override
    protected void initInjector() {
        // Builds the component on top of the app component, gives MainModule this activity, and
        // runs member injection on this instance.
        MainActivityComponentImpl
                .builder()
                .initialize(getAppComponent())
                .mainModule(new MainModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The user loaded here is read later by initData, for the unread count and the messaging
        // app id, and by getCurrentUserId, so this must run before them.
        setToolbarAndImageVisibility();
        mUserInfo = (UserInfo) Hawk.get("userInfo");
        mFCMToken = (String) Hawk.get("fcm_token");
        mHuaWeiPushToken = (String) Hawk.get("huawei_push_token");
        mSource = (String) Hawk.get("channel_name");
        // Hawk.get with a default returns true when the key was never stored.
        mSignDisplay = Hawk.get("sign_display", true);
        // The flag is written on every creation of this screen, whatever its earlier value.
        Hawk.put("first_install", true);
        mTabFragments = new ArrayList<>();
        mTabEntities = new ArrayList<>();
        numGiftResIds = new int[]{R.drawable.icon_number_0, R.drawable.icon_number_1, R.drawable.icon_number_2,
                R.drawable.icon_number_3, R.drawable.icon_number_4, R.drawable.icon_number_5, R.drawable.icon_number_6,
                R.drawable.icon_number_7, R.drawable.icon_number_8, R.drawable.icon_number_9};
        // Loaded once and replayed for every gift count animation.
        giftAnimIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        mDirPath = DateUtils.getApkDirPath(getApplicationContext());
        // The shared SVGA parser must be initialised before handleGiftReceiveEvent decodes a gift
        // animation with it.
        SVGAParser.Companion.shareParser().init(XLApplication.getInstance());
        // Returns at once. The results of the request are handled in the subscriber inside
        // rxPermissionTest.
        rxPermissionTest();
    }

    @Override
    protected void initData() {
        // Tabs are built first because setCurrentTab(0) needs the tab data that initTab passes to
        // setTabData.
        initTab();
        intiClick();
        mTabLayout_3.setCurrentTab(0);
        // From Android O a service has to be started as a foreground service. CallService is
        // stopped again in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//高版本需要这个，
            startForegroundService(new Intent(this, CallService.class));
        } else {
            startService(new Intent(this, CallService.class));
        }
        // Each subscription forwards one event type to its handler. onDestroy calls
        // mPresenter.clearSubscriptions.
        mPresenter.subscribeEvent(ChannelEvent.class, param -> {
            handleChannelEvent(param);
        });
        mPresenter.subscribeEvent(CodeEvent.class, param -> {
            handleTokenEvent(param);
        });
        mPresenter.subscribeEvent(AnchorChargesEvent.class, param -> {
            handleAnchorChargesEvent(param);
        });
        mPresenter.subscribeEvent(ReceiveGiftEvent.class, param -> {
            handleGiftReceiveEvent(param);
        });
        //更新消息页未读数提醒
        XLApplication.getAppComponent().getEventBus().post(new CountEvent(mUserInfo.getUnreadNums()));
        // The ChatManager sits in a static field, so each new MainActivity replaces the one other
        // classes reach through getChatManager. init takes the messaging app id from the stored
        // user, so mUserInfo must not be null here.
        mChatManager = new ChatManager(XLApplication.getInstance());
        mChatManager.init(mUserInfo.getMsgAppId());
        getChatManager();
        // initChat copies the RtmClient from the ChatManager initialised just above. doLogin and
        // doLogout both use that client.
        initChat();
        // Attached last, after mRtmClient is set, because loadAgoraMessageTokenSuccess goes
        // straight to doLogin, which calls mRtmClient.login.
        mPresenter.attach(this);
    }

    private void intiClick() {
        // A tap moves the tab bar to that position. A tap on the tab that is already selected is
        // ignored.
        mTabLayout_3.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mTabLayout_3.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * The order of the titles fixes the tab order and indexes both icon arrays, so there can be at
     * most five titles. Position 2 is the tab that handleChannelEvent switches to.
     */
    private void initTab() {
        mTitles = new ArrayList<>();
        mTitles.add(getResources().getString(R.string.hot_page_top_title1));
        mTitles.add(getResources().getString(R.string.hot_page_top_title2));
        mTitles.add(getResources().getString(R.string.hot_page_top_title3));
        mTitles.add(getResources().getString(R.string.hot_page_top_title4));
        mTitles.add(getResources().getString(R.string.hot_page_top_title5));
        // Fragments are chosen by comparing each title with the same string resources, so the
        // fragment list keeps the title order. Any title that matches none of the first four
        // becomes a MeFragment.
        for (String title : mTitles) {
            if (title.equals(getResources().getString(R.string.hot_page_top_title1))) {
                mTabFragments.add(HotFragment.newInstance("Switch Fragment ", title));
            } else if (title.equals(getResources().getString(R.string.hot_page_top_title2))) {
                mTabFragments.add(FriendsFragment.newInstance("Switch Fragment ", title));
            } else if (title.equals(getResources().getString(R.string.hot_page_top_title3))) {
                mTabFragments.add(SubscriptionFragment.newInstance("Switch Fragment ", title));
            } else if (title.equals(getResources().getString(R.string.hot_page_top_title4))) {
                mTabFragments.add(NewsFragment.newInstance("Switch Fragment ", title));
            } else {
                mTabFragments.add(MeFragment.newInstance("Switch Fragment", title));
            }
        }
        // Each TabEntity pairs a title with the selected and unselected icon at the same index.
        for (int i = 0; i < mTitles.size(); i++) {
            mTabEntities.add(new TabEntity(mTitles.get(i), mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        // R.id.fl_change is the container the fragments are placed in. The entity and fragment
        // lists must have equal length and order.
        mTabLayout_3.setTabData(mTabEntities, this, R.id.fl_change, mTabFragments);
    }

    private void rxPermissionTest() {
        // requestEach emits one result per permission, so a single run may show several toasts or
        // settings dialogs.
        com.tbruyelle.rxpermissions2.RxPermissions rxPermission = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermission.requestEach(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    // A granted permission needs no action. The two denied branches differ by
                    // shouldShowRequestPermissionRationale, which is false once the user has
                    // chosen not to be asked again.
                    if (permission.granted) {
                        // `permission.name` is granted !
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        MainActivity.this.showErrorIconToast(XLApplication.getInstance(), MainActivity.this.getResources().getString(R.string.activity_main_tv_toash_authority));
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        new PermissionSettingDialog(MainActivity.this);
                    }
                });
    }


    @Override
    public void showError(String errorMsg) {
        // The toast is shown with the application context rather than this activity.
        showErrorIconToast(XLApplication.getInstance(), errorMsg);
    }

    @Override
    public void loadData(ApkUpdateBean apkUpdateBean) {
        // Content is kept only when it is non-empty. Empty update text leaves newVersionContent at
        // its previous value, which starts as null.
        if (apkUpdateBean.getContent() != null && !TextUtils.isEmpty(apkUpdateBean.getContent())) {
            newVersionContent = apkUpdateBean.getContent();
        }
        // Branches on getForcibly. A value of 3 calls mPresenter.openFollowers only. Values 1 and
        // 2 call mPresenter.openProfile and show the update dialog with that value. Any other
        // value does nothing.
        if (apkUpdateBean.getForcibly() == 3) {
            mPresenter.openFollowers(this);
        } else if (apkUpdateBean.getForcibly() == 2 || apkUpdateBean.getForcibly() == 1) {
            mPresenter.openProfile(this);
            upDatedVersion(apkUpdateBean.getForcibly());
        }
    }

    @Override
    public void loadAgoraMessageTokenSuccess(AgoraBean agoraBean) {
        // The fetched token goes to the messaging login before mPresenter.openWallet runs. The
        // login itself completes later, in the RtmClient callback.
        doLogin(agoraBean.getToken());
        mPresenter.openWallet(this);
    }

    @Override
    public void loadUserInfoSuccess(UserInfo data) {
        // The new user info replaces the field, is saved to Hawk and is broadcast as a
        // UserInfoEvent before the sign-in check reads getSignIn.
        mUserInfo = data;
        Hawk.put("userInfo", mUserInfo);
        //更新用户信息
        XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(mUserInfo));
        if (mSignDisplay) {//需要显示签到的前提是今天还未签到
            // mPresenter.openShare runs only when the display flag is on and the user has not
            // signed in yet.
            if (!mUserInfo.getSignIn()) {
                mPresenter.openShare(this);
            }
        }
    }

    @Override
    public void loadRecommendAnchorListSuccess(List<RecommendAnchorBean> data) {
        // mPresenter.openProfile is called before the checks below and does not depend on them.
        mPresenter.openProfile(this);
        if (mUserInfo.getUtype() == 1) {//只有用户需要显示
            if (mUserInfo.getUsex() == 0) {//未主播认证
                setAnchorApply();
            } else {//主播认证
                // When utype is 1 and usex is not 0, a null or empty list shows no dialog.
                if (data != null && data.size() > 0) {//有智能推荐意向主播
                    setRecommendAnchor(data);
                }
            }
        }
    }

    @Override
    public void loadSignInSuccess(SignInBean signInBean) {
        // Greys the day image at mSignInToday; for example, 3 sets mImgDay3Dialog to alpha 0.5. A
        // value outside 1 to 7 changes no image.
        if (mSignInToday == 1) {
            mImgDay1Dialog.setAlpha(0.5f);
        } else if (mSignInToday == 2) {
            mImgDay2Dialog.setAlpha(0.5f);
        } else if (mSignInToday == 3) {
            mImgDay3Dialog.setAlpha(0.5f);
        } else if (mSignInToday == 4) {
            mImgDay4Dialog.setAlpha(0.5f);
        } else if (mSignInToday == 5) {
            mImgDay5Dialog.setAlpha(0.5f);
        } else if (mSignInToday == 6) {
            mImgDay6Dialog.setAlpha(0.5f);
        } else if (mSignInToday == 7) {
            mImgDay7Dialog.setAlpha(0.5f);
        }
        // Progress is 14 per signed day, so 3 days gives 42. Seven days is set to 100 because 7 *
        // 14 would give only 98.
        if (signInBean.getSignInNums() == 7) {
            mProgressDialog.setProgress(100);
        } else {
            mProgressDialog.setProgress(signInBean.getSignInNums() * 14);
        }
        // The sign button is disabled after success, so this dialog cannot send a second sign-in.
        mBtnSignInDialog.setBackgroundResource(R.drawable.shape_sign_btn_press_bg);
        mBtnSignInDialog.setEnabled(false);
        // The user is read again from Hawk rather than taken from mUserInfo. It gets the returned
        // sign-in flag and is written back, so later reads of the stored user see the change.
        mUserInfo = (UserInfo) Hawk.get("userInfo");
        mUserInfo.setSignIn(signInBean.isSignIn());
        Hawk.put("userInfo", mUserInfo);
        // The toast text is the first string, then the gold amount, then the second string.
        showSuccessIconToast(this, getResources().getString(R.string.activity_doings_tv_sign_in_success_tv1) + signInBean.getGoldNums() + getResources().getString(R.string.activity_doings_tv_sign_in_success_tv2));
    }

    @Override
    public void loadSignInRecordSuccess(SignInDataBean signInDataBean) {
        // The sign-in record drives the whole dialog, including the mSignInToday value that
        // loadSignInSuccess relies on.
        showSignDialog(signInDataBean);
    }

    @Override
    public void loadSignInRecordGiftSuccess(int data) {
        // Same layout as the sign-in toast, with the reward value placed between the two strings.
        showSuccessIconToast(this, getResources().getString(R.string.activity_doings_tv_toash_sign_seven_tv1) + data + getString(R.string.activity_doings_tv_toash_sign_seven_tv2));
    }

    @Override
    public String getAppVersionName() {
        // This getter and the ones below answer the presenter's requests for values held by this
        // activity or the app.
        return AppUtils.getAppVersionName();
    }

    @Override
    public String getFCMToken() {
        return mFCMToken;
    }

    @Override
    public String getHuaWeiPushToken() {
        return mHuaWeiPushToken;
    }

    @Override
    public String getCurrentUserId() {
        // The id is returned as text, so 1024 becomes "1024". doLogin checks and sends this same
        // string.
        return String.valueOf(mUserInfo.getId());
    }

    @Override
    public int getAgoraMessageType() {
        return 3;
    }

    @Override
    public String getChannelSource() {
        return mSource;
    }

    private void handleChannelEvent(ChannelEvent param) {
        // Only the "need_to_update_tab" type is handled. It moves the tab bar to position 2.
        if (param.getKey().equals("need_to_update_tab")) {
            mTabLayout_3.setCurrentTab(2);
        }
    }

    private void handleTokenEvent(CodeEvent codeEvent) {
        // Only the "token_invalid" code is handled. Any other code is ignored.
        if (codeEvent.getCode().equals("token_invalid")) {
            // A blank user with id 0 and an empty token are stored, so later reads from Hawk find
            // a logged-out state.
            UserInfo mUserInfo = new UserInfo();
            mUserInfo.setId(0);
            Hawk.put("userInfo", mUserInfo);
            Hawk.put("token", "");
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the task, so LoginActivity becomes its
            // only screen and back cannot return here. finish() then ends this instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void handleAnchorChargesEvent(AnchorChargesEvent param) {
        // A getTokenType of 1 opens the sound call screen, and any other value opens the video
        // call screen. Both build the same bundle with type 2 and differ only in key prefix and in
        // which charge they read.
        if (param.getCallAnchor().getTokenType() == 1) {
            Intent mIntent = new Intent(this, SoundCallDisplayActivity.class);
            Bundle mBundle2 = new Bundle();
            mBundle2.putInt("intent_bundleSound_type", 2);
            mBundle2.putInt("intent_bundleSound_authority_type", param.getCallAnchor().getaType());
            mBundle2.putString("intent_bundleSound_receiveId", String.valueOf(param.getCallAnchor().getAnchorId()));
            mBundle2.putString("intent_bundleSound_receiveFirstImg", param.getCallAnchor().getImg());
            mBundle2.putString("intent_bundleSound_senderId", String.valueOf(param.getCallAnchor().getUserId()));
            mBundle2.putString("intent_bundleSound_token", String.valueOf(param.getCallAnchor().getToken()));
            mBundle2.putString("intent_bundleSound_channelName", String.valueOf(param.getCallAnchor().getChannelName()));
            mBundle2.putString("intent_bundleSound_receiveIcon", param.getCallAnchor().getUser().getUImg());
            mBundle2.putString("intent_bundleSound_receiveName", param.getCallAnchor().getUser().getUName());
            // Without charge data the money entry is an empty string. Otherwise the voice charge's
            // money is sent as text.
            if (param.getCharges() == null) {
                mBundle2.putString("intent_bundleSound_soundMoney", "");
            } else {
                mBundle2.putString("intent_bundleSound_soundMoney", String.valueOf(param.getCharges().getVoice().getMoney()));
            }
            // The values travel as one nested Bundle under a single extra, so the receiving screen
            // must read that Bundle by this key.
            mIntent.putExtra("intent_bundleSound", mBundle2);
            startActivity(mIntent);
        } else {
            Intent mIntent = new Intent(this, VideoCallDisplayActivity.class);
            Bundle mBundle2 = new Bundle();
            mBundle2.putInt("intent_bundleVideo_type", 2);
            mBundle2.putInt("intent_bundleVideo_authority_type", param.getCallAnchor().getaType());
            mBundle2.putString("intent_bundleVideo_receiveId", String.valueOf(param.getCallAnchor().getAnchorId()));
            mBundle2.putString("intent_bundleVideo_receiveFirstImg", param.getCallAnchor().getImg());
            mBundle2.putString("intent_bundleVideo_senderId", String.valueOf(param.getCallAnchor().getUserId()));
            mBundle2.putString("intent_bundleVideo_token", String.valueOf(param.getCallAnchor().getToken()));
            mBundle2.putString("intent_bundleVideo_channelName", String.valueOf(param.getCallAnchor().getChannelName()));
            mBundle2.putString("intent_bundleVideo_receiveIcon", param.getCallAnchor().getUser().getUImg());
            mBundle2.putString("intent_bundleVideo_receiveName", param.getCallAnchor().getUser().getUName());
            // Video calls use the video charge's money. Null charges again give an empty string.
            if (param.getCharges() == null) {
                mBundle2.putString("intent_bundleVideo_videoMoney", "");
            } else {
                mBundle2.putString("intent_bundleVideo_videoMoney", String.valueOf(param.getCharges().getVideo().getMoney()));
            }
            mIntent.putExtra("intent_bundleVideo", mBundle2);
            startActivity(mIntent);
        }
    }

    private void handleGiftReceiveEvent(ReceiveGiftEvent param) {
        // Only "update_svga_display" is handled. Other gift keys are ignored.
        if (param.getGiftKey().equals("update_svga_display")) {
            // Dismissing first keeps at most one gift dialog on screen when gifts arrive in quick
            // succession.
            if (mGiftCustomDialog != null) {
                mGiftCustomDialog.dismiss();
                mGiftCustomDialog = null;
            }
            // The dialog and its views are created on the top activity from XLApplication, so the
            // gift shows over whichever screen is in front, not only over this one.
            mGiftCustomDialog = new StyledDialog(XLApplication.getInstance().getTopActivity(), R.style.Translucent_NoTitle);
            View view = LayoutInflater.from(XLApplication.getInstance().getTopActivity()).inflate(R.layout.dialog_activity_gift, null);
            final SVGAImageView svgaView = view.findViewById(R.id.dialog_activity_gift_svg);
            // The count views are rebound to the new dialog before showGiftAnim, which writes into
            // them.
            mGiftLayout = view.findViewById(R.id.dialog_activity_gift_count_view);
            mTvGiftCount = view.findViewById(R.id.dialog_activity_gift_tv_gift_count);
            mImgGiftIcon = view.findViewById(R.id.dialog_activity_gift_img_user_icon);
            mTvGiftUserName = view.findViewById(R.id.dialog_activity_gift_tv_user_name);
            mImgGiftGood = view.findViewById(R.id.dialog_activity_gift_imgv);
            mGiftCustomDialog.setContentView(view);
            //返回当前Dialog的布局参数配置
            WindowManager.LayoutParams layoutParams = mGiftCustomDialog.getWindow().getAttributes();
            // The gift dialog fills the screen in both directions.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            // Back does not close the dialog. It closes when the animation finishes or fails to
            // decode.
            mGiftCustomDialog.setCancelable(false);
            // The dialog is not shown while this activity is finishing. The check uses this
            // activity even though the dialog belongs to the top activity.
            if (mGiftCustomDialog != null && !isFinishing()) {
                if (!mGiftCustomDialog.isShowing()) {
                    mGiftCustomDialog.show();
                }
            }
            // Glide loads the target's image and the gift picture, showing R.drawable.no_image
            // until each load finishes.
            com.bumptech.glide.Glide.with(XLApplication.getInstance().getTopActivity()).asBitmap().load(param.getGift().getTargetImg())
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.no_image)).into(mImgGiftIcon);
            com.bumptech.glide.Glide.with(XLApplication.getInstance().getTopActivity()).asBitmap().load(param.getGift().getPngUrl())
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.no_image)).into(mImgGiftGood);
            mTvGiftUserName.setText(param.getGift().getTargetName());
            // The count continues only when both the target and the gift match the previous event;
            // otherwise giftCountTemp resets to 0. Example: gift 5 sent to user 9 twice shows 1
            // and then 2, and gift 6 sent to user 9 afterwards shows 1.
            if (lastGiveGiftId == param.getGift().getTargetId()) {
                if (lastGiftId == param.getGift().getGiftId()) {//需要延续数量
                    lastGiveGiftId = param.getGift().getTargetId();
                    lastGiftId = param.getGift().getGiftId();
                } else {//归1
                    giftCountTemp = 0;
                    lastGiveGiftId = param.getGift().getTargetId();
                    lastGiftId = param.getGift().getGiftId();
                }
            } else {//归1
                giftCountTemp = 0;
                lastGiveGiftId = param.getGift().getTargetId();
                lastGiftId = param.getGift().getGiftId();
            }
            // Called after any reset, so the first gift of a new streak shows the digits 0 and 1.
            showGiftAnim();
            try {
                // Decoding runs asynchronously. onComplete binds and starts the animation, while
                // onError shows a toast and closes the dialog. A malformed URL is only printed,
                // and no animation starts.
                SVGAParser.Companion.shareParser().decodeFromURL(new URL(param.getGift().getSvgUrl()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        svgaView.setVideoItem(videoItem);
                        svgaView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        showErrorIconToast(XLApplication.getInstance().getTopActivity(), getResources().getString(R.string.activity_gift_dialog_tv_toash_gift_play_fail));
                        mGiftCustomDialog.dismiss();
                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // onFinished closes the dialog once the animation has played. onStep and onPause do
            // nothing.
            svgaView.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void onFinished() {
                    mGiftCustomDialog.dismiss();
                }

                @Override
                public void onPause() {

                }
            });
        }
    }

    private void showGiftAnim() {
        giftCountTemp++;
        // Splits the count into tens and units; for example, 23 gives shiwei 2 and gewei 3. The
        // modulo keeps the tens index within 0 to 9, so 105 shows 0 and 5.
        int shiwei = (giftCountTemp / 10) % numGiftResIds.length;
        int gewei = giftCountTemp % 10;
        // Bounds are set from the drawable's minimum size because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws nothing without bounds.
        Drawable drawablesh = getResources().getDrawable(numGiftResIds[shiwei]);
        drawablesh.setBounds(0, 0, drawablesh.getMinimumWidth(), drawablesh.getMinimumHeight());
        Drawable drawablegw = getResources().getDrawable(numGiftResIds[gewei]);
        drawablegw.setBounds(0, 0, drawablegw.getMinimumWidth(), drawablegw.getMinimumHeight());
        // The tens digit goes to the left of the count text and the units digit to the right.
        mTvGiftCount.setCompoundDrawables(drawablesh, null, drawablegw, null);
        // The count layout is made visible on first use. The slide-in animation then replays for
        // every gift.
        if (mGiftLayout.getVisibility() == View.GONE) {
            mGiftLayout.setVisibility(View.VISIBLE);
        }
        mGiftLayout.startAnimation(giftAnimIn);
    }

    private void upDatedVersion(int status) {
        // A new dialog is created on each call and stored in mUpDatedDialog so that onDestroy can
        // dismiss it.
        mUpDatedDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_upgrade_dialog, null);
        ImageView btnClose = view.findViewById(R.id.layout_upgrade_dialog_image_close);
        Button btnUpdate = view.findViewById(R.id.layout_upgrade_dialog_btn_update);
        TextView tvMessage = view.findViewById(R.id.layout_upgrade_dialog_tv_message);
        mUpDatedDialog.setCancelable(false);
        mUpDatedDialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = mUpDatedDialog.getWindow().getAttributes();
        // The dialog width is the value from ScreenUtils.getScreenWidth() minus the 40px dimension in pixels.
        layoutParams.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.qb_px_40);
        layoutParams.gravity = Gravity.CENTER;
        // For status 1 the close button is the only way out, since the dialog is not cancelable.
        // Status 2 hides this button, which leaves just the update button.
        btnClose.setOnClickListener(view1 -> {
            MainActivity.this.mUpDatedDialog.dismiss();
        });
        if (status == 2) {
            btnClose.setVisibility(View.GONE);
        } else {
            btnClose.setVisibility(View.VISIBLE);
        }
        btnUpdate.setOnClickListener(view1 -> {
            // When the com.android.vending app is installed, the update button opens this
            // package's store page in it. Otherwise an error toast is shown.
            if (AppUtils.isAppInstalled("com.android.vending")) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (!TextUtils.isEmpty("com.android.vending")) {
                    intent.setPackage("com.android.vending");
                }
                // NEW_TASK starts the store page as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainActivity.this.startActivity(intent);
            } else {
                MainActivity.this.showError(MainActivity.this.getResources().getString(R.string.tv_install_google_play));
            }
        });
        // newVersionContent comes from loadData, which stores it before calling this method.
        tvMessage.setText(newVersionContent);
        mUpDatedDialog.show();
    }

    private void downloadNewVersion() {
        // Builds and shows the progress dialog first. It then starts, pauses or resumes the
        // download as decided below.
        mDownLoadDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_download_new_app_version, null);
        SmoothProgressBar bar = view.findViewById(R.id.dialog_download_new_app_version_bar);
        TextView tvVersion = view.findViewById(R.id.dialog_download_new_app_version_tv_version);
        TextView tvSpeed = view.findViewById(R.id.dialog_download_new_app_version_tv_download_speed);
        tvVersion.setText(getResources().getString(R.string.layout_upgrade_dialog_tv_discover_new_version) + ": " + newVersion);
        mDownLoadDialog.setCancelable(false);
        mDownLoadDialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = mDownLoadDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        mDownLoadDialog.show();
        // A stored download id is reused. A RUNNING or PAUSED id is handed to PRDownloader.pause or PRDownloader.resume and
        // no second download starts. Any other status starts a new download to mDirPath/xulin.apk
        // and stores its id.
        if (com.downloader.Status.RUNNING == PRDownloader.getStatus(downloadId)) {
            PRDownloader.pause(downloadId);
        } else if (com.downloader.Status.PAUSED == PRDownloader.getStatus(downloadId)) {
            PRDownloader.resume(downloadId);
        } else {
            downloadId = PRDownloader.download(strDownLoadUrl, mDirPath, "xulin.apk")
                    .build().setOnStartOrResumeListener(() -> {
                        bar.progressiveStart();
                    })
                    .setOnPauseListener(() -> {

                    })
                    .setOnCancelListener(() -> {
                        bar.progressiveStop();
                        tvSpeed.setText("0%   0Mb");
                        downloadId = 0;
                    })
                    .setOnProgressListener(progress -> {
                        // The percent is currentBytes * 100 / totalBytes in integer math; for
                        // example, 512 of 2048 bytes gives 25. The formatted sizes follow it.
                        tvSpeed.setText(((int) (progress.currentBytes * 100 / progress.totalBytes)) + "%   " + DateUtils.formatDownloadSize(progress.currentBytes, progress.totalBytes));
                    })
                    .start(new com.downloader.OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            bar.progressiveStop();
                            if (mDownLoadDialog != null) {
                                mDownLoadDialog.dismiss();
                            }
                            // The file path rebuilt here must match the folder and name passed to
                            // PRDownloader.download above.
                            AppUtils.installApp(new File(mDirPath + "/" + "xulin.apk"));
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // On error the state is reset as on cancel, and the dialog is closed
                            // so the next call shows a fresh one.
                            bar.progressiveStop();
                            MainActivity.this.showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_about_us_tv_toash_down_load_error));
                            tvSpeed.setText("0%   0Mb");
                            downloadId = 0;
                            if (mDownLoadDialog != null) {
                                mDownLoadDialog.dismiss();
                            }
                        }

                    });
        }
    }

    private void setRecommendAnchor(List<RecommendAnchorBean> anchorData) {
        // The anchors come from loadRecommendAnchorListSuccess, which calls this method only with
        // a non-empty list.
        mRecommendDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_recommend_anchor_dialog, null);
        ImageView btnClose = view.findViewById(R.id.layout_recommend_anchor_dialog_image_close);
        RecyclerView recyclerView = view.findViewById(R.id.layout_recommend_anchor_dialog_recyclerView);
        Button btnChat = view.findViewById(R.id.layout_recommend_anchor_dialog_btn_chat);
        mRecommendDialog.setCancelable(false);
        mRecommendDialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = mRecommendDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        // Three-column vertical grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        RecommendAnchorItemAdapter adapter = new RecommendAnchorItemAdapter(R.layout.layout_item_recommend_anchor_item, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The first anchor is preselected, so the chat button has a target before any tap.
        adapter.setSelectedPosition(0);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view1, position) -> {
            // Only taps on the check image move the selection. notifyDataSetChanged redraws every
            // item so the old check mark is cleared.
            if (view1.getId() == R.id.layput_item_recommend_anchor_item_img_check) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
        // Data is added only after the listener and the selection are set.
        adapter.addData(anchorData);
        btnClose.setOnClickListener(view1 -> {
            MainActivity.this.mRecommendDialog.dismiss();
        });
        // Opens AnchorDetailsActivity with sourceType 1 and the selected anchor's id, in a Bundle
        // under "anchor_info_details", and then closes the dialog.
        btnChat.setOnClickListener(view1 -> {
            if (anchorData != null && anchorData.size() > 0) {
                Intent intent = new Intent(MainActivity.this, AnchorDetailsActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putInt("sourceType", 1);
                mBundle.putInt("anchorIds", adapter.getData().get(adapter.getSelectedPosition()).getId());
                intent.putExtra("anchor_info_details", mBundle);
                MainActivity.this.startActivity(intent);
                MainActivity.this.mRecommendDialog.dismiss();
            }
        });
        mRecommendDialog.show();
    }

    private void setAnchorApply() {
        // Shown from loadRecommendAnchorListSuccess when utype is 1 and usex is 0. It is not
        // cancelable, so only its two buttons close it.
        mApplyDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_anchor_apply_dialog, null);
        ImageView btnClose = view.findViewById(R.id.layout_anchor_apply_dialog_image_close);
        Button btnApply = view.findViewById(R.id.layout_anchor_apply_dialog_btn_apply);
        mApplyDialog.setCancelable(false);
        mApplyDialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = mApplyDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;

        btnClose.setOnClickListener(view1 -> {
            MainActivity.this.mApplyDialog.dismiss();

        });
        // Apply starts CertificationInfoSubmitActivity and then dismisses the dialog.
        btnApply.setOnClickListener(view1 -> {
            MainActivity.this.startActivity(new Intent(MainActivity.this, CertificationInfoSubmitActivity.class));
            MainActivity.this.mApplyDialog.dismiss();
        });
        mApplyDialog.show();
    }

    private void showSignDialog(SignInDataBean signInDataBean) {
        // Rebuilds the whole sign-in dialog on each call and stores its day images, progress bar
        // and button in fields for loadSignInSuccess.
        mSignDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_custom_sign_dialog, null);
        ImageView btnClose = view.findViewById(R.id.layout_custom_sign_dialog_img_close);
        ImageView ivSevenDayGift = view.findViewById(R.id.layout_custom_vip_dialog_img_seven_day_gift);
        TextView tvDay1 = view.findViewById(R.id.layout_custom_sign_dialog_tv_day_one);
        TextView tvDay2 = view.findViewById(R.id.layout_custom_sign_dialog_tv_day_two);
        TextView tvDay3 = view.findViewById(R.id.layout_custom_sign_dialog_tv_day_three);
        TextView tvDay4 = view.findViewById(R.id.layout_custom_sign_dialog_tv_day_four);
        TextView tvDay5 = view.findViewById(R.id.layout_custom_sign_dialog_tv_day_five);
        TextView tvDay6 = view.findViewById(R.id.layout_custom_sign_dialog_tv_day_six);
        TextView tvDay7 = view.findViewById(R.id.layout_custom_sign_dialog_tv_day_seven);
        TextView tvDay1P = view.findViewById(R.id.layout_custom_vip_dialog_progress_tv1);
        TextView tvDay2P = view.findViewById(R.id.layout_custom_vip_dialog_progress_tv2);
        TextView tvDay3P = view.findViewById(R.id.layout_custom_vip_dialog_progress_tv3);
        TextView tvDay4P = view.findViewById(R.id.layout_custom_vip_dialog_progress_tv4);
        TextView tvDay5P = view.findViewById(R.id.layout_custom_vip_dialog_progress_tv5);
        TextView tvDay6P = view.findViewById(R.id.layout_custom_vip_dialog_progress_tv6);
        TextView tvDay7P = view.findViewById(R.id.layout_custom_vip_dialog_progress_tv7);
        mProgressDialog = view.findViewById(R.id.layout_custom_vip_dialog_progress);
        mImgDay1Dialog = view.findViewById(R.id.layout_custom_sign_dialog_img1);
        mImgDay2Dialog = view.findViewById(R.id.layout_custom_sign_dialog_img2);
        mImgDay3Dialog = view.findViewById(R.id.layout_custom_sign_dialog_img3);
        mImgDay4Dialog = view.findViewById(R.id.layout_custom_sign_dialog_img4);
        mImgDay5Dialog = view.findViewById(R.id.layout_custom_sign_dialog_img5);
        mImgDay6Dialog = view.findViewById(R.id.layout_custom_sign_dialog_img6);
        mImgDay7Dialog = view.findViewById(R.id.layout_custom_sign_dialog_img7);
        mBtnSignInDialog = view.findViewById(R.id.layout_custom_sign_dialog_btn_open_now);
        TextView tvNoDisplay = view.findViewById(R.id.layout_custom_sign_dialog_tv_sign_display);

        mSignDialog.setCancelable(false);
        mSignDialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = mSignDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        // Each label is the day number followed by the localised day word, in both the day row and
        // the progress row.
        tvDay1.setText("1" + getResources().getString(R.string.tv_sign_day));
        tvDay2.setText("2" + getResources().getString(R.string.tv_sign_day));
        tvDay3.setText("3" + getResources().getString(R.string.tv_sign_day));
        tvDay4.setText("4" + getResources().getString(R.string.tv_sign_day));
        tvDay5.setText("5" + getResources().getString(R.string.tv_sign_day));
        tvDay6.setText("6" + getResources().getString(R.string.tv_sign_day));
        tvDay7.setText("7" + getResources().getString(R.string.tv_sign_day));
        tvDay1P.setText("1" + getResources().getString(R.string.tv_sign_day));
        tvDay2P.setText("2" + getResources().getString(R.string.tv_sign_day));
        tvDay3P.setText("3" + getResources().getString(R.string.tv_sign_day));
        tvDay4P.setText("4" + getResources().getString(R.string.tv_sign_day));
        tvDay5P.setText("5" + getResources().getString(R.string.tv_sign_day));
        tvDay6P.setText("6" + getResources().getString(R.string.tv_sign_day));
        tvDay7P.setText("7" + getResources().getString(R.string.tv_sign_day));
        // With no records, every day is at full opacity, progress is 0 and today is taken as day
        // 1.
        if (signInDataBean.getSignDetails().size() == 0) {//未进行签到
            mImgDay1Dialog.setAlpha(1.0f);
            mImgDay2Dialog.setAlpha(1.0f);
            mImgDay3Dialog.setAlpha(1.0f);
            mImgDay4Dialog.setAlpha(1.0f);
            mImgDay5Dialog.setAlpha(1.0f);
            mImgDay6Dialog.setAlpha(1.0f);
            mImgDay7Dialog.setAlpha(1.0f);
            mProgressDialog.setProgress(0);
            mSignInToday = 1;
        } else {
            // Today's device date is split into parts so it can be compared with each record's
            // date.
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);//获取年
            // Calendar.MONTH counts from 0, so 1 is added to match getMonthValue, which counts
            // from 1.
            int month = cal.get(Calendar.MONTH) + 1;//获取月
            int day = cal.get(Calendar.DAY_OF_MONTH);//获取日
            // Record index i maps to day image i+1. Signed days get alpha 0.5 and unsigned days
            // 1.0, and records past the seventh change no image.
            for (int i = 0; i < signInDataBean.getSignDetails().size(); i++) {
                if (i == 0) {
                    if (signInDataBean.getSignDetails().get(i).isSignIn()) {
                        mImgDay1Dialog.setAlpha(0.5f);
                    } else {
                        mImgDay1Dialog.setAlpha(1.0f);
                    }
                } else if (i == 1) {
                    if (signInDataBean.getSignDetails().get(i).isSignIn()) {
                        mImgDay2Dialog.setAlpha(0.5f);
                    } else {
                        mImgDay2Dialog.setAlpha(1.0f);
                    }
                } else if (i == 2) {
                    if (signInDataBean.getSignDetails().get(i).isSignIn()) {
                        mImgDay3Dialog.setAlpha(0.5f);
                    } else {
                        mImgDay3Dialog.setAlpha(1.0f);
                    }
                } else if (i == 3) {
                    if (signInDataBean.getSignDetails().get(i).isSignIn()) {
                        mImgDay4Dialog.setAlpha(0.5f);
                    } else {
                        mImgDay4Dialog.setAlpha(1.0f);
                    }
                } else if (i == 4) {
                    if (signInDataBean.getSignDetails().get(i).isSignIn()) {
                        mImgDay5Dialog.setAlpha(0.5f);
                    } else {
                        mImgDay5Dialog.setAlpha(1.0f);
                    }
                } else if (i == 5) {
                    if (signInDataBean.getSignDetails().get(i).isSignIn()) {
                        mImgDay6Dialog.setAlpha(0.5f);
                    } else {
                        mImgDay6Dialog.setAlpha(1.0f);
                    }
                } else if (i == 6) {
                    if (signInDataBean.getSignDetails().get(i).isSignIn()) {
                        mImgDay7Dialog.setAlpha(0.5f);
                    } else {
                        mImgDay7Dialog.setAlpha(1.0f);
                    }
                }
                // The record whose date equals today sets mSignInToday to its 1-based position, so
                // a match at index 4 gives 5. With no match, the earlier value stays.
                if (signInDataBean.getSignDetails().get(i).getDate().getYear() == year &&
                        signInDataBean.getSignDetails().get(i).getDate().getMonthValue() == month &&
                        signInDataBean.getSignDetails().get(i).getDate().getDayOfMonth() == day) {
                    mSignInToday = i + 1;
                }
            }
            // Same progress rule as in loadSignInSuccess: 14 per signed day, with 7 days shown as
            // 100.
            if (signInDataBean.getSignInNums() == 7) {
                mProgressDialog.setProgress(100);
            } else {
                mProgressDialog.setProgress(signInDataBean.getSignInNums() * 14);
            }
        }
        // The opt-out text is always hidden.
        tvNoDisplay.setVisibility(View.GONE);
        // The button's look and enabled state follow the stored user's sign-in flag, so a user who
        // has already signed in cannot press it.
        if (mUserInfo.getSignIn()) {
            mBtnSignInDialog.setBackgroundResource(R.drawable.shape_sign_btn_press_bg);
            mBtnSignInDialog.setEnabled(false);
        } else {
            mBtnSignInDialog.setBackgroundResource(R.drawable.shape_sign_btn_normal_bg);
            mBtnSignInDialog.setEnabled(true);
        }
        // Close also clears mSignDialog, so onDestroy does not try to dismiss it again.
        btnClose.setOnClickListener(view1 -> {
            if (MainActivity.this.mSignDialog != null) {
                MainActivity.this.mSignDialog.dismiss();
                MainActivity.this.mSignDialog = null;
            }
        });
        // The sign button calls mPresenter.openSettings, and the seven-day gift image calls
        // mPresenter.openReport.
        mBtnSignInDialog.setOnClickListener(view1 -> {
            MainActivity.this.mPresenter.openSettings(MainActivity.this);
        });
        ivSevenDayGift.setOnClickListener(view1 -> {
            MainActivity.this.mPresenter.openReport(MainActivity.this);
        });
        mSignDialog.show();
    }

    /**
     * Static, so other classes can reach the messaging manager through getChatManager without
     * holding this activity. It is replaced each time initData runs.
     */
    private static ChatManager mChatManager;
    /**
     * Taken from mChatManager in initChat and used for both login and logout.
     */
    private RtmClient mRtmClient;

    /**
     * Returns null until some MainActivity has run initData.
     */
    public static ChatManager getChatManager() {
        return mChatManager;
    }

    private void initChat() {
        // Requires mChatManager to be created and initialised first, as initData does just before
        // calling this.
        mRtmClient = mChatManager.getRtmClient();
    }

    private void doLogin(String token) {
        // Each check shows a toast and skips the login: an empty id, more than 64 characters, a
        // leading space, or the text "null". For example, an id of 0 gives "0" and passes all
        // four.
        if ("".equals(String.valueOf(getCurrentUserId()))) {
            Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
        } else if (String.valueOf(getCurrentUserId()).length() > 64) {
            Toast.makeText(this, "账号不能超过64字符", Toast.LENGTH_SHORT).show();
        } else if (String.valueOf(getCurrentUserId()).startsWith(" ")) {
            Toast.makeText(this, "账号不能以空格开头", Toast.LENGTH_SHORT).show();
        } else if (String.valueOf(getCurrentUserId()).equals("null")) {
            Toast.makeText(this, "账号不能是null", Toast.LENGTH_SHORT).show();
        } else {
            // Set before the asynchronous login, so onDestroy still logs out if the activity ends
            // while the login is pending.
            mIsInChat = true;
            // Both results are moved to the UI thread with runOnUiThread before they log or show a
            // toast.
            mRtmClient.login(token, String.valueOf(getCurrentUserId()), new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void responseInfo) {
                    postLoginSuccess(responseInfo);
                }

                private void postLoginSuccess(Void responseInfo) {
                    runOnUiThread(() -> logLoginSuccess());
                }

                private void logLoginSuccess() {
                    Log.i("ChatLogin", "login success id:" + getCurrentUserId());
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    runOnUiThread(() -> logLoginFailure(errorInfo));
                }

                // A failure logs the error code and description, clears mIsInChat so onDestroy
                // skips the logout, and shows a toast.
                private void logLoginFailure(ErrorInfo errorInfo) {
                    Log.i("ChatLogin", "login failed: " + errorInfo.getErrorCode() + "---" + errorInfo.getErrorDescription());
                    mIsInChat = false;
                    showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_main_tv_toash_message_login_fail));
                }
            });
        }
    }

    private void doLogout() {
        // Logout passes no callback, so its result is not observed. The message list kept by
        // MessageUtil is then cleared.
        mRtmClient.logout(null);
        MessageUtil.cleanMessageListBeanList();
    }


    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs out only when a login was attempted and did not fail.
        if (mIsInChat) {
            doLogout();
        }
        // Each stored dialog is dismissed and cleared, so no dialog window outlives the activity.
        if (mGiftCustomDialog != null) {
            mGiftCustomDialog.dismiss();
            mGiftCustomDialog = null;
        }
        if (mUpDatedDialog != null) {
            mUpDatedDialog.dismiss();
            mUpDatedDialog = null;
        }
        if (mDownLoadDialog != null) {
            mDownLoadDialog.dismiss();
            mDownLoadDialog = null;
        }
        if (mRecommendDialog != null) {
            mRecommendDialog.dismiss();
            mRecommendDialog = null;
        }
        if (mApplyDialog != null) {
            mApplyDialog.dismiss();
            mApplyDialog = null;
        }
        if (mSignDialog != null) {
            mSignDialog.dismiss();
            mSignDialog = null;
        }
        // Stops the CallService started in initData, drops the event subscriptions and removes
        // this activity from the application's activity list.
        stopService(new Intent(this, CallService.class));
        mPresenter.clearSubscriptions();
        XLApplication.getInstance().removeActivity(this);
    }

}
