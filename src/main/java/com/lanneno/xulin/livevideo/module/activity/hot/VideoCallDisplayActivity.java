/*
 * Runs one side of a paid one-to-one video call. initData reads the call parameters from the
 * launching intent bundle, requests audio, camera and storage permissions, and creates and
 * configures the RtcEngine. It then lays out the waiting screen by authorityType and callType,
 * starting a ringtone and building a balance-sized CallTimer where a price is shown. Progress
 * arrives from presenter callbacks declared by PaymentView (showAgoraInfo, showPayReturn,
 * showUpdateInfo, showCallState, showBalance) and from bus events routed to handleCallState and
 * onSocketCommand, while button clicks push codes back through the presenter. The shared fields
 * callState and payReturn and the chronometer's visibility decide which exit path runs, and the
 * PaymentView getters hand ids, price and the charge derived from CallTimer back to the presenter.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.di.component.DaggerVideoCallDisplayActivityComponent;
import com.lanneno.xulin.livevideo.di.VideoCallDisplayModule;
import com.lanneno.xulin.livevideo.event.NameEvent;
import com.lanneno.xulin.livevideo.event.UserInfoEvent;
import com.lanneno.xulin.livevideo.event.ViewUpdateEvent;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.AgoraBean;
import com.lanneno.xulin.livevideo.bean.BalanceBean;
import com.lanneno.xulin.livevideo.bean.PayReturnBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.bean.ViewUpdateBean;
import com.lanneno.xulin.livevideo.module.presenter.VideoCallDisplayPresenter;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.view.PaymentView;
import com.lanneno.xulin.livevideo.widget.customview.StyledDialog;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.uikit.logger.LoggerRecyclerView;

import java.text.DecimalFormat;
import java.util.Locale;

public class VideoCallDisplayActivity extends BaseActivity<VideoCallDisplayPresenter> implements PaymentView {

    /**
     * Receives RtcEngine callbacks; all of them except onConnectionStateChanged move onto the UI
     * thread with runOnUiThread before they touch views or fields, because Android views may only
     * be changed from that thread.
     */
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Masking with 0xFFFFFFFFL logs the uid as an unsigned value, so an int uid of
                    // -1 prints as 4294967295.
                    mLogView.logI("Join channel success, uid: " + (uid & 0xFFFFFFFFL));
                    channelJoined = true;
                    Log.d("bqt", channel + "--" + uid + "--" + elapsed);
                }
            });
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Log.d("bqt", "onLeave");
                }
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Log.d("bqt", "Joined");
                }
            });
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A renderer is attached for this uid only once its first frame has been
                    // decoded; showRemoteVideo ignores a repeat for a uid that already has a view.
                    showRemoteVideo(uid);
                    Log.d("bqt", "FirstRemote");

                    mLogView.logI("First remote video decoded, uid: " + (uid & 0xFFFFFFFFL));
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Removes the remote renderer first, then for reason code 1 also reports the
                    // dropped call to the presenter.
                    onRemoteUserLeft();
                    if (reason == 1) {
                        mPresenter.reportDisconnected(VideoCallDisplayActivity.this);
                    }
                    Log.d("bqt", "Offline:" + reason);
                    mLogView.logI("User offline, uid: " + (uid & 0xFFFFFFFFL));
                }
            });
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            Log.d("bqt", "onConnectionStateChanged:" + state + " reason:" + reason);
            // Reason code 2 is reported to the presenter as a disconnect; every other state change
            // is only logged.
            if (reason == 2) {
                mPresenter.reportDisconnected(VideoCallDisplayActivity.this);
            }
        }
    };

    @BindView(R.id.local_video_view_container)
    FrameLayout mLocalContainer;
    @BindView(R.id.remote_video_view_container)
    RelativeLayout mRemoteContainer;
    @BindView(R.id.log_recycler_view)
    LoggerRecyclerView mLogView;
    @BindView(R.id.activity_video_call_display_img_start)
    ImageView imgStart;
    @BindView(R.id.activity_video_call_display_img_bg)
    ImageView mImgBg;
    @BindView(R.id.activity_video_call_display_image)
    CircleImageView anchorIconImage;
    @BindView(R.id.activity_video_call_display_tv_call_wait)
    TextView tvCallWait;
    @BindView(R.id.activity_video_call_display_tv_name)
    TextView tvAnchorName;
    @BindView(R.id.activity_video_call_display_btn_switch_camera)
    ImageView imgCamera;
    @BindView(R.id.activity_video_call_display_img_end)
    ImageView imgEnd;
    @BindView(R.id.activity_video_call_display_btn_mute)
    ImageView imgMute1;
    @BindView(R.id.activity_video_call_display_img_beauty)
    ImageView mImgBeauty;
    @BindView(R.id.activity_video_call_display_layout_money)
    LinearLayout layoutMoney;
    @BindView(R.id.activity_video_call_display_tv_balance)
    TextView tvBalance;
    @BindView(R.id.activity_video_call_display_tv_cost)
    TextView tvVideoMoney;
    @BindView(R.id.activity_video_call_display_tv_time)
    Chronometer tvTime;
    /**
     * Holds the most recent renderer added by setupLocalVideo; removeLocalVideo removes only this
     * view and then nulls the field.
     */
    private SurfaceView localVideoView = null;
    /**
     * Holds the most recent renderer added by showRemoteVideo; removeRemoteVideo removes only this
     * view and then nulls the field.
     */
    private SurfaceView remoteVideoView = null;
    /**
     * Current local audio mute state, flipped by each tap on the mute button and passed to
     * muteLocalAudioStream.
     */
    private boolean muted;
    private boolean channelJoined = false;
    /**
     * Set once the end button has left the channel, so onDestroy does not leave a second time;
     * accepting the call again clears it.
     */
    private boolean channelLeft;
    private RtcEngine rtcEngine;
    /**
     * All three are requested together whenever any one is missing, and onRequestPermissionsResult
     * reads the three results in this same order.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Call parameters read from the intent bundle. For the caller, showAgoraInfo replaces token
     * and channelName. videoMoney is copied into tvVideoMoney and serves as the per-minute price
     * in the duration and charge arithmetic.
     */
    String token, channelName, receiveIcon, videoMoney, receiveName, receiveId, receiveFirstImg,senderId;
    /**
     * The ringtone loops while the call waits; hangupTone is a short one-shot played on exit.
     */
    private MediaPlayer ringtone, hangupTone;
    /**
     * callType 1 is the side that started the call and 2 the invited side, per the branches in
     * initData. authorityType 1 or 2 swaps which of the two sees the price, gets a CallTimer and
     * has its stored balance updated in showBalance.
     */
    int callType = 0, authorityType;
    /**
     * Millisecond wall-clock strings, stamped when payment starts and when a running call ends.
     */
    String connectTime = "", endTime = "";
    /**
     * totalDuration is the affordable call length in milliseconds and remainingSeconds is
     * refreshed on each CallTimer tick; getAmount derives elapsedSeconds from the two.
     */
    Long totalDuration = 0L, remainingSeconds = 0L, elapsedSeconds = 0L;
    /**
     * Progress marker that showCallState and showUpdateInfo read to pick an exit path. It is set
     * to 3 on accept or connect, 0 on a normal hang-up or timer expiry, 2 on a view-type-2
     * disconnect, and 5 when a running call is ended by view type 4 or 5 or by the invited side's
     * end button.
     */
    int callState = 0;
    UserInfo userInfo;
    /**
     * True while no ringtone is playing. startRingtone and playHangupTone act only while it is
     * true, so the ringtone must be stopped before a hang-up tone can sound.
     */
    private boolean ringIdle = true;
    /**
     * Built in initData only for the price-showing role combinations; for every other combination
     * it stays null.
     */
    CallTimer callTimer;
    StyledDialog customDialog;
    /**
     * Beauty slider levels, stored in Hawk under rosy, microdermabrasion and whitening, and
     * divided by 100 before they reach BeautyOptions.
     */
    int rosyLevel, dermabrasionLevel, whiteningLevel;
    PopupWindow beautyPopup;
    /**
     * Payment record kept from showPayReturn; while it is null, the hang-up paths finish without
     * calling endPayment.
     */
    PayReturnBean payReturn;
    /**
     * Rounds a level divided by 100 to one decimal before parsing it back; for example 57 becomes
     * 0.57 and formats as 0.6.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.0");
    /**
     * Despite its name, it is set true right after the bars are shown, so the next tap on the
     * remote view hides them again.
     */
    Boolean barsHidden = false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolbarAndImageVisibility();

        // Loads the saved beauty levels, using 50 when nothing is stored, so configureRtcEngine
        // can apply them.
        rosyLevel = Hawk.get("rosy", 50);
        dermabrasionLevel = Hawk.get("microdermabrasion", 50);
        whiteningLevel = Hawk.get("whitening", 50);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Hides both the status bar and the navigation bar over a transparent background; tapping
        // the remote view toggles them later.
        ImmersionBar.with(this)
                .titleBar(toolbar, false)
                .transparentBar()//透明状态栏和透明导航栏
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call_display;
    }

    @Override
    protected void initInjector() {
        // Builds the Dagger component with this activity passed to the module and injects this
        // activity's members.
        DaggerVideoCallDisplayActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .videoCallDisplayModule(new VideoCallDisplayModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initData() {
        // userInfo must already be stored in Hawk, because its balances and video app id are read
        // below without a check.
        userInfo = (UserInfo) Hawk.get("userInfo");
        // The launching intent must carry this bundle, since every call parameter is read from it.
        Bundle bundle = getIntent().getBundleExtra("intent_bundleVideo");
        callType = bundle.getInt("intent_bundleVideo_type");
        authorityType = bundle.getInt("intent_bundleVideo_authority_type");
        receiveId = bundle.getString("intent_bundleVideo_receiveId");
        receiveFirstImg = bundle.getString("intent_bundleVideo_receiveFirstImg");
        senderId=bundle.getString("intent_bundleVideo_senderId");
        token = bundle.getString("intent_bundleVideo_token");
        channelName = bundle.getString("intent_bundleVideo_channelName");
        receiveIcon = bundle.getString("intent_bundleVideo_receiveIcon");
        receiveName = bundle.getString("intent_bundleVideo_receiveName");
        videoMoney = bundle.getString("intent_bundleVideo_videoMoney");

        // The && chain stops at the first missing permission, so at most one request goes out here
        // and it asks for all three. If any permission is missing, initRtc runs later from
        // onRequestPermissionsResult instead.
        if (checkPermission(requiredPermissions[0], 22) && checkPermission(requiredPermissions[1], 22) && checkPermission(requiredPermissions[2], 22)) {
            initRtc();
        }

        // Four layouts follow from authorityType and callType; the two that show the price also
        // compute totalDuration and build the CallTimer.
        if (authorityType == 1 || authorityType == 2) {
            if (callType == 1) {//发起
                tvCallWait.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_wait_call));
                imgStart.setVisibility(View.GONE);
                layoutMoney.setVisibility(View.GONE);
                // Authority 1 or 2 caller: waits without any price shown and hands this view to
                // the presenter.
                mPresenter.attach(this);
            } else {//受邀
                // Authority 1 or 2 invited side: shows the accept button, the price and the
                // combined balance, rings, and sizes the timer.
                tvCallWait.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_receive_call));
                imgStart.setVisibility(View.VISIBLE);
                layoutMoney.setVisibility(View.VISIBLE);
                tvVideoMoney.setText(videoMoney);
                tvBalance.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_balance) + (userInfo.getBalance() + userInfo.getRecBalance()));
                startRingtone();
                // Converts the balance into whole affordable minutes in milliseconds. For example,
                // balance 20 plus bonus 5 at price 10 gives floor(2.5) = 2, so 120000 ms. A price
                // text that is not numeric makes parseDouble throw.
                totalDuration = new Double((int) Math.floor((userInfo.getBalance() + userInfo.getRecBalance()) / Double.parseDouble(tvVideoMoney.getText().toString())) * 60000).longValue();
                // One-second ticks keep remainingSeconds current for getAmount; the timer only
                // starts in showPayReturn.
                callTimer = new CallTimer(totalDuration, 1000);
            }
        } else {
            if (callType == 1) {
                // Other authority, caller: this side sees the price and owns the timer, and is
                // also handed to the presenter.
                tvCallWait.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_wait_call));
                imgStart.setVisibility(View.GONE);
                layoutMoney.setVisibility(View.VISIBLE);
                tvVideoMoney.setText(videoMoney);
                tvBalance.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_balance) + (userInfo.getBalance() + userInfo.getRecBalance()));
                mPresenter.attach(this);
                totalDuration = new Double((int) Math.floor((userInfo.getBalance() + userInfo.getRecBalance()) / Double.parseDouble(tvVideoMoney.getText().toString())) * 60000).longValue();
                callTimer = new CallTimer(totalDuration, 1000);
            } else {
                // Other authority, invited side: rings and shows the accept button, with no price.
                tvCallWait.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_receive_call));
                imgStart.setVisibility(View.VISIBLE);
                layoutMoney.setVisibility(View.GONE);
                startRingtone();
            }
        }

        // Shows the other party's avatar, with a placeholder drawable while the image loads.
        Glide.with(this)
                .asBitmap()
                .load(receiveIcon)
                .apply(new RequestOptions().placeholder(R.drawable.no_image))
                .into(anchorIconImage);
        tvAnchorName.setText(receiveName);
        // An empty image string leaves a plain white background instead of loading an image;
        // receiveFirstImg must not be null here.
        if (receiveFirstImg.equals("")) {
            mImgBg.setBackgroundColor(getResources().getColor(R.color.white_color));
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(receiveFirstImg)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(mImgBg);
        }

        // Bus events carry changes made by the other side: view updates go to handleCallState and
        // named commands to onSocketCommand. onDestroy drops both subscriptions through
        // clearSubscriptions.
        mPresenter.subscribeEvent(ViewUpdateEvent.class, viewUpdateEvent -> {
            handleCallState(viewUpdateEvent);
        });
        mPresenter.subscribeEvent(NameEvent.class, nameEvent -> {
            onSocketCommand(nameEvent.getName());
        });

        logWelcomeMessages();
    }

    @Override
    public void showError(String error) {
        // Uses the application context, so the toast does not depend on this activity still being
        // alive.
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    @Override
    public void showAgoraInfo(AgoraBean agora) {
        // Caller's setup result: shows the local preview, starts ringing, keeps the channel
        // credentials for joinChannel, and sends call state 3 through the presenter.
        setupLocalVideo();
        startRingtone();
        token = agora.getToken();
        channelName = agora.getChannelName();
        mPresenter.sendCallState(this, 3);
    }

    @Override
    public void showPayReturn(PayReturnBean bean) {
        // Stored before any check, so later hang-ups can settle it through endPayment.
        payReturn = bean;
        // Only the price-showing side, and only once callState is 3, switches to the in-call
        // screen here, joins the channel, starts the chronometer and starts CallTimer, so the
        // billed time and the shown time begin together.
        if (authorityType == 1 || authorityType == 2) {
            if (callType == 2) {
                if (callState == 3) {
                    imgMute1.setVisibility(View.VISIBLE);
                    imgStart.setVisibility(View.GONE);
                    mImgBg.setVisibility(View.GONE);
                    imgCamera.setVisibility(View.VISIBLE);
                    mImgBeauty.setVisibility(View.VISIBLE);
                    tvCallWait.setVisibility(View.GONE);
                    anchorIconImage.setVisibility(View.GONE);
                    tvAnchorName.setVisibility(View.GONE);
                    layoutMoney.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                    mLocalContainer.setVisibility(View.VISIBLE);
                    // The ringtone is stopped before joining, so ringIdle returns to true and a
                    // later hang-up tone can play.
                    stopRingtone();
                    joinChannel();
                    startCallTimer();
                    callTimer.start();
                    showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_connect));
                }
            }
        } else {
            if (callType == 1) {
                if (callState == 3) {
                    imgMute1.setVisibility(View.VISIBLE);
                    imgStart.setVisibility(View.GONE);
                    mImgBg.setVisibility(View.GONE);
                    imgCamera.setVisibility(View.VISIBLE);
                    mImgBeauty.setVisibility(View.VISIBLE);
                    tvCallWait.setVisibility(View.GONE);
                    anchorIconImage.setVisibility(View.GONE);
                    tvAnchorName.setVisibility(View.GONE);
                    layoutMoney.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                    mLocalContainer.setVisibility(View.VISIBLE);
                    stopRingtone();
                    joinChannel();
                    startCallTimer();
                    callTimer.start();
                    showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_connect));
                }
            }
        }
    }

    @Override
    public void showBalance(BalanceBean bean, int type) {
        // Result of a settled payment: ends the call screen, stops the chronometer and refreshes
        // balances before finishing.
        playHangupTone();
        stopCallTimer();
        if (type == 1) {
            // Only type 1 cancels CallTimer; for other types the countdown is left running until
            // onDestroy cancels it.
            callTimer.cancel();
        }
        if (authorityType == 1 || authorityType == 2) {
            if (callType == 2) {
                // The price-showing side copies the new balances from the bean into its stored
                // userInfo and broadcasts it. The other side instead posts updateUserinfo so
                // listeners reload the data.
                userInfo.setBalance(bean.getChatGold());
                userInfo.setRecBalance(bean.getGiveGold());
                Hawk.put("userInfo", userInfo);
                XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
            } else {
                XLApplication.getAppComponent().getEventBus().post(new NameEvent("updateUserinfo"));
            }
        } else {
            if (callType == 1) {
                userInfo.setBalance(bean.getChatGold());
                userInfo.setRecBalance(bean.getGiveGold());
                Hawk.put("userInfo", userInfo);
                XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
            } else {
                XLApplication.getAppComponent().getEventBus().post(new NameEvent("updateUserinfo"));
            }
        }
        finish();
    }

    @Override
    public void showUpdateInfo(ViewUpdateBean bean) {
        // The caller answers any update by sending call state 2, whether or not the call is
        // running.
        if (callType == 1) {
            if (tvTime.getVisibility() == View.VISIBLE) {
                mPresenter.sendCallState(this, 2);
            } else {
                mPresenter.sendCallState(this, 2);
            }
        } else {
            // Invited side after accepting. With authority 1 or 2 it stamps connectTime and asks
            // the presenter to start payment, and showPayReturn then opens the call. Otherwise it
            // opens the call screen at once, without CallTimer.
            if (callState == 3) {
                if (authorityType == 1 || authorityType == 2) {
                    callState = 3;
                    connectTime = String.valueOf(TimeUtils.getNowMills());
                    mPresenter.startPayment(this, 3);
                } else {
                    imgMute1.setVisibility(View.VISIBLE);
                    imgStart.setVisibility(View.GONE);
                    mImgBg.setVisibility(View.GONE);
                    imgCamera.setVisibility(View.VISIBLE);
                    mImgBeauty.setVisibility(View.VISIBLE);
                    tvCallWait.setVisibility(View.GONE);
                    anchorIconImage.setVisibility(View.GONE);
                    tvAnchorName.setVisibility(View.GONE);
                    layoutMoney.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                    mLocalContainer.setVisibility(View.VISIBLE);
                    stopRingtone();
                    joinChannel();
                    startCallTimer();
                    showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_connect));
                }
            } else {
                // Update arriving without an accept: a running call sends state 2 under authority
                // 1 or 2 and ends locally otherwise, while a call that never connected resets
                // callState and sends 2.
                if (tvTime.getVisibility() == View.VISIBLE) {
                    if (authorityType == 1 || authorityType == 2) {
                        callState = 0;
                        mPresenter.sendCallState(this, 2);
                    } else {
                        playHangupTone();
                        stopCallTimer();
                        finish();
                    }
                } else {
                    callState = 0;
                    mPresenter.sendCallState(this, 2);
                }
            }
        }
    }

    @Override
    public void showCallState(int type) {
        // Type 3 needs no action here. Every other type selects an exit path from the role,
        // callState and whether the chronometer is showing.
        if (type != 3) {
            if (authorityType == 1 || authorityType == 2) {
                if (callType == 2) {
                    if (callState == 0) {
                        // A hang-up during a running call records endTime and settles payment when
                        // a record exists, or leaves at once if none does; a hang-up before
                        // connect only silences the ringtone and exits.
                        if (tvTime.getVisibility() == View.VISIBLE) {
                            endTime = String.valueOf(TimeUtils.getNowMills());
                            if (payReturn == null) {
                                playHangupTone();
                                stopCallTimer();
                                finish();
                            } else {
                                mPresenter.endPayment(this, payReturn);
                            }
                        } else {
                            stopRingtone();
                            playHangupTone();
                            finish();
                        }
                    } else if (callState == 2) {
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect));
                        stopRingtone();
                        playHangupTone();
                        finish();
                    } else if (callState == 5) {
                        endTime = String.valueOf(TimeUtils.getNowMills());
                        if (payReturn == null) {
                            playHangupTone();
                            stopCallTimer();
                            finish();
                        } else {
                            mPresenter.endPayment(this, payReturn);
                        }
                        showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect_end));
                    }
                } else {
                    // Authority 1 or 2 caller without the price leaves only on state 0; every
                    // other state is ignored.
                    if (callType == 1 && callState == 0) {
                        stopRingtone();
                        playHangupTone();
                        finish();
                    }
                }
            } else {
                if (callType == 1) {
                    if (callState == 0) {
                        if (tvTime.getVisibility() == View.VISIBLE) {
                            endTime = String.valueOf(TimeUtils.getNowMills());
                            if (payReturn == null) {
                                playHangupTone();
                                stopCallTimer();
                                finish();
                            } else {
                                mPresenter.endPayment(this, payReturn);
                            }
                        } else {
                            stopRingtone();
                            playHangupTone();
                            finish();
                        }
                    } else if (callState == 2) {
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect));
                        stopRingtone();
                        playHangupTone();
                        finish();
                    } else if (callState == 5) {
                        endTime = String.valueOf(TimeUtils.getNowMills());
                        if (payReturn == null) {
                            playHangupTone();
                            stopCallTimer();
                            finish();
                        } else {
                            mPresenter.endPayment(this, payReturn);
                        }
                        showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_sound_call_display_tv_show_anchor_close));
                    }
                } else {
                    // Invited side without the price under the other authority leaves on any type
                    // other than 3.
                    stopRingtone();
                    playHangupTone();
                    finish();
                }
            }
        }
    }

    @Override
    public int getCallType() {
        // Constant 2 reported to the presenter for this screen.
        return 2;
    }

    @Override
    public String getAnchorId() {
        return receiveId;
    }

    @Override
    public String getCurrentUserId() {
        return senderId;
    }

    @Override
    public Long getAmount() {
        // Charges for every minute that has started. totalDuration 120000 with 45 s remaining
        // gives 75 s elapsed, ceil(75 / 60) = 2, times price 10 = 20. Before CallTimer's first
        // tick remainingSeconds is 0, so elapsed equals the full duration.
        elapsedSeconds = totalDuration / 1000 - remainingSeconds;
        return new Double(Math.ceil((double) elapsedSeconds / 60) * Double.valueOf(tvVideoMoney.getText().toString())).longValue();
    }

    @Override
    public String getGoldNum() {
        // Returns the price text exactly as it is shown, without parsing it.
        return tvVideoMoney.getText().toString();
    }

    @Override
    public int getPageSize() {
        // Returns authorityType through this getter.
        return authorityType;
    }

    @Override
    public int getCoinCount() {
        // Constant 3 reported to the presenter.
        return 3;
    }

    /**
     * Dispatches bus view updates by their type; each branch acts only for the role combinations
     * it names and ignores all others.
     */
    private void handleCallState(ViewUpdateEvent event) {
        // Type 1, marked as a disconnect, closes only the invited side, with a toast and the
        // hang-up tone.
        if (event.getViewUpdate().getViewType() == 1) {//断线
            if (callType == 2) {
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect));
                stopRingtone();
                playHangupTone();
                finish();
            }
        } else if (event.getViewUpdate().getViewType() == 2) {
            if (authorityType == 1 || authorityType == 2) {
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect));
                stopRingtone();
                playHangupTone();
                finish();
            } else {
                if (callType == 1) {
                    callState = 2;
                    mPresenter.sendCallState(this, 2);
                }
            }
        } else if (event.getViewUpdate().getViewType() == 3) {//连接connect
            if (authorityType == 1 || authorityType == 2) {
                imgMute1.setVisibility(View.VISIBLE);
                imgStart.setVisibility(View.GONE);
                mImgBg.setVisibility(View.GONE);
                imgCamera.setVisibility(View.VISIBLE);
                mImgBeauty.setVisibility(View.VISIBLE);
                tvCallWait.setVisibility(View.GONE);
                anchorIconImage.setVisibility(View.GONE);
                tvAnchorName.setVisibility(View.GONE);
                layoutMoney.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                mLocalContainer.setVisibility(View.VISIBLE);
                stopRingtone();
                joinChannel();
                startCallTimer();
                showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_connect));
            } else {
                if (callType == 1) {
                    callState = 3;
                    connectTime = String.valueOf(TimeUtils.getNowMills());
                    mPresenter.startPayment(this, 3);
                }
            }
        } else if (event.getViewUpdate().getViewType() == 4) {
            if (authorityType == 1 || authorityType == 2) {
                callState = 5;
                mPresenter.sendCallState(this, 2);
            } else {
                if (callType == 2) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect_end));
                    stopCallTimer();
                    playHangupTone();
                    finish();
                }
            }
        } else if (event.getViewUpdate().getViewType() == 5) {
            if (authorityType == 1 || authorityType == 2) {
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect_end));
                stopCallTimer();
                playHangupTone();
                finish();
            } else {
                if (callType == 1) {
                    callState = 5;
                    mPresenter.sendCallState(this, 2);
                }
            }
        }
    }

    /**
     * Handles only websocketdisconnect: it stops the tones and the chronometer, cancels CallTimer
     * on the role that built it, and finishes. Any other name is ignored.
     */
    private void onSocketCommand(String name) {
        if (name.equals("websocketdisconnect")) {//断线
            playHangupTone();
            stopCallTimer();
            if (authorityType == 1 || authorityType == 2) {
                if (callType == 2) {
                    // callTimer is non-null exactly for this role combination, as set up in
                    // initData.
                    callTimer.cancel();
                }
            } else {
                if (callType == 1) {
                    callTimer.cancel();
                }
            }
            finish();
        }
    }

    @OnClick({R.id.remote_video_view_container, R.id.activity_video_call_display_img_start, R.id.activity_video_call_display_btn_switch_camera, R.id.activity_video_call_display_btn_mute, R.id.activity_video_call_display_img_beauty, R.id.activity_video_call_display_img_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.remote_video_view_container:
                // Toggles the system bars on each tap of the remote video.
                if (barsHidden) {
                    ImmersionBar.with(this)
                            .titleBar(toolbar, false)
                            .transparentBar()//透明状态栏和透明导航栏
                            .hideBar(BarHide.FLAG_HIDE_BAR)
                            .init();
                    barsHidden = false;
                } else {
                    ImmersionBar.with(this)
                            .titleBar(toolbar, false)
                            .transparentBar()//透明状态栏和透明导航栏
                            .hideBar(BarHide.FLAG_SHOW_BAR)
                            .init();
                    barsHidden = true;
                }
                break;
            case R.id.activity_video_call_display_img_end:
                // The end button sends a code by role and phase: caller in a call 4, caller before
                // connect 1, invited side in a call 5 together with callState 5, invited side
                // before connect 2 with callState unchanged.
                if (callType == 1) {
                    if (tvTime.getVisibility() == View.VISIBLE) {
                        callState = 0;
                        mPresenter.updateCallView(this, 4);
                    } else {
                        callState = 0;
                        mPresenter.updateCallView(this, 1);
                    }
                } else {
                    if (tvTime.getVisibility() == View.VISIBLE) {
                        callState = 5;
                        mPresenter.updateCallView(this, 5);
                    } else {
                        mPresenter.updateCallView(this, 2);
                    }
                }
                // Video views and the channel are torn down right away, before the presenter
                // answers, and channelLeft keeps onDestroy from leaving again.
                removeLocalVideo();
                removeRemoteVideo();
                leaveChannel();
                channelLeft = true;
                break;
            case R.id.activity_video_call_display_img_beauty:
                // Creates a new popup on every tap from the current saved levels; the field keeps
                // the latest one so onDestroy can dismiss it.
                beautyPopup = createBeautyPopup();
                beautyPopup.setTouchable(true);
                beautyPopup.setFocusable(true);
                beautyPopup.setOutsideTouchable(true);
                beautyPopup.setAnimationStyle(R.style.popup_window_beauty_animation_style);
                beautyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.activity_video_call_display_btn_mute:
                muted = !muted;
                // rtcEngine exists only after the permissions were granted and initRtc ran.
                rtcEngine.muteLocalAudioStream(muted);
                // The icon shows the new state: the mute drawable while audio is muted.
                int res = muted ? R.drawable.btn_mute : R.drawable.btn_unmute;
                imgMute1.setImageResource(res);
                break;
            case R.id.activity_video_call_display_btn_switch_camera:
                rtcEngine.switchCamera();
                break;
            case R.id.activity_video_call_display_img_start:
                // Authority 1 or 2 checks the balance first. A total of 8 against price 10 opens
                // the recharge dialog; a total of 25 opens a confirmation showing 2 affordable
                // minutes.
                if (authorityType == 1 || authorityType == 2) {
                    if (userInfo.getBalance() + userInfo.getRecBalance() < Double.valueOf(videoMoney)) {
                        showBalanceDialog(1, 0);
                    } else {
                        showBalanceDialog(2, userInfo.getBalance() + userInfo.getRecBalance());
                    }
                } else {
                    // Under the other authority, only the invited side can accept here.
                    if (callType == 2) {
                        if (imgStart.getVisibility() == View.VISIBLE) {
                            callState = 3;
                            mPresenter.updateCallView(this, 3);
                        }
                        // The local preview is set up on every accept tap, and each tap adds
                        // another renderer to the container.
                        setupLocalVideo();
                        channelLeft = false;
                    }
                }
                break;
        }
    }

    private void logWelcomeMessages() {
        mLogView.logI("Welcome to Agora 1v1 video call");
        mLogView.logW("You will see custom logs here");
        mLogView.logE("You can also use this to show errors");
    }

    /**
     * Returns true if the permission is granted. Otherwise it requests the whole
     * requiredPermissions set under the given code and returns false.
     */
    private boolean checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, requiredPermissions, requestCode);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 22: {
                // All three results must be granted, read in requiredPermissions order; any
                // refusal names the needed permissions and closes the screen.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    initRtc();
                } else {
                    showErrorIconToast(XLApplication.getInstance(), "Need permissions " + Manifest.permission.RECORD_AUDIO + "/" + Manifest.permission.CAMERA + "/" + Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    finish();
                }
                break;
            }
        }
    }

    private void initRtc() {
        // Creation must come first, because configuration calls straight into rtcEngine.
        createRtcEngine();
        configureRtcEngine();
    }

    private void createRtcEngine() {
        try {
            // The app id comes from the stored userInfo. Any failure is rethrown unchecked, so the
            // activity stops rather than continuing with a null engine.
            rtcEngine = RtcEngine.create(this, userInfo.getVideoAppId(), rtcEventHandler);
        } catch (Exception e) {
            Logger.d(Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void configureRtcEngine() {
        // Encodes 640x360 at 15 fps in fixed portrait. Beauty is then applied from the saved
        // levels in the order whitening, dermabrasion, rosy, each as a tenth: 50 becomes 0.5.
        rtcEngine.enableVideo();
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        ));
        Logger.d(Float.parseFloat(decimalFormat.format((float) whiteningLevel / 100)));
        Logger.d(Float.parseFloat(decimalFormat.format((float) dermabrasionLevel / 100)));
        Logger.d(Float.parseFloat(decimalFormat.format((float) rosyLevel / 100)));
        rtcEngine.setBeautyEffectOptions(true, new BeautyOptions(2, Float.parseFloat(decimalFormat.format((float) whiteningLevel / 100)), Float.parseFloat(decimalFormat.format((float) dermabrasionLevel / 100)), Float.parseFloat(decimalFormat.format((float) rosyLevel / 100))));
    }

    private void setupLocalVideo() {
        localVideoView = RtcEngine.CreateRendererView(this);
        // The local SurfaceView is layered over the remote one so the small preview stays visible,
        // and the canvas uses uid 0.
        localVideoView.setZOrderMediaOverlay(true);
        mLocalContainer.addView(localVideoView);
        rtcEngine.setupLocalVideo(new VideoCanvas(localVideoView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    private void joinChannel() {
        // An empty token, or the exact literal below, is passed to joinChannel as null.
        String accessToken = token;
        if (TextUtils.isEmpty(accessToken) || TextUtils.equals(accessToken, "#YOUR ACCESS TOKEN#")) {
            accessToken = null;
        }
        // Uid 0 leaves uid assignment to the engine; the assigned uid arrives in
        // onJoinChannelSuccess.
        rtcEngine.joinChannel(accessToken, channelName, "Extra Optional Data", 0);
    }

    private void leaveChannel() {
        rtcEngine.leaveChannel();
    }

    private void removeLocalVideo() {
        // Does nothing when no view is held, so tearing down twice does no harm.
        if (localVideoView != null) {
            mLocalContainer.removeView(localVideoView);
        }
        localVideoView = null;
    }

    private void showRemoteVideo(int uid) {
        // Scans the children for an Integer tag equal to uid; a match means this uid already has a
        // renderer, so nothing new is added.
        int count = mRemoteContainer.getChildCount();
        View view = null;
        for (int i = 0; i < count; i++) {
            View v = mRemoteContainer.getChildAt(i);
            if (v.getTag() instanceof Integer && ((int) v.getTag()) == uid) {
                view = v;
            }
        }
        if (view != null) {
            return;
        }

        // The tag is set after setup so the next scan can find this uid; remoteVideoView keeps
        // only the newest view.
        remoteVideoView = RtcEngine.CreateRendererView(this);
        mRemoteContainer.addView(remoteVideoView);
        rtcEngine.setupRemoteVideo(new VideoCanvas(remoteVideoView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        remoteVideoView.setTag(uid);
    }

    private void onRemoteUserLeft() {
        removeRemoteVideo();
    }

    private void removeRemoteVideo() {
        if (remoteVideoView != null) {
            mRemoteContainer.removeView(remoteVideoView);
        }
        remoteVideoView = null;
    }

    private void startRingtone() {
        // Guarded by ringIdle, so repeated calls keep a single looping player.
        if (ringIdle) {
            ringtone = MediaPlayer.create(VideoCallDisplayActivity.this, R.raw.sound);
            ringtone.setLooping(true);
            ringtone.start();
            ringIdle = false;
        }
    }

    private void stopRingtone() {
        // Stops and releases the player, then resets ringIdle so a hang-up tone may play again.
        if (ringtone != null && !ringIdle) {
            ringtone.stop();
            ringtone.release();
            ringIdle = true;
            ringtone = null;
        }
    }

    private void playHangupTone() {
        // Skipped entirely while the ringtone is still playing. Any previous hang-up player is
        // released first, and this one is stopped and released 500 ms after it starts.
        if (ringIdle) {
            stopHangupTone();
            hangupTone = MediaPlayer.create(VideoCallDisplayActivity.this, R.raw.sound_stop);
            hangupTone.setLooping(false);
            hangupTone.start();
            // The Handler binds to the calling thread's looper, which is the UI thread for every
            // caller in this class.
            new Handler().postDelayed(() -> {
                stopHangupTone();
            }, 500);
        }
    }

    private void stopHangupTone() {
        if (hangupTone != null) {
            // stop is called only while the player is playing; release always follows so the
            // player is freed either way.
            if (hangupTone.isPlaying()) {
                hangupTone.stop();
            }
            hangupTone.release();
            hangupTone = null;
        }
    }

    private void startCallTimer() {
        // Resets the base to now so the display starts at 00:00:00. The listener formats hours,
        // minutes and seconds, so 3725 s shows as 01:02:05.
        tvTime.setBase(SystemClock.elapsedRealtime());//计时器清零
        tvTime.setOnChronometerTickListener(chronometer -> {
            long seconds = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
            chronometer.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        });
        tvTime.start();
    }

    private void stopCallTimer() {
        // Stops only the on-screen chronometer; CallTimer keeps running on its own.
        tvTime.stop();
    }

    /**
     * Type 1 offers a recharge. Type 2 asks for confirmation and shows the whole affordable
     * minutes, so money 25 at price 10 is shown as (2).
     */
    private void showBalanceDialog(int type, double money) {
        customDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        View view = LayoutInflater.from(this).inflate(R.layout.view_custom_dialog, null);
        Button positiveButton = view.findViewById(R.id.positiveButton);
        Button negativeButton = view.findViewById(R.id.negativeButton);
        TextView mMessage = view.findViewById(R.id.message);
        if (type == 1) {
            positiveButton.setText(getResources().getString(R.string.tv_recharge));
            mMessage.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_toash1));
        } else {
            positiveButton.setText(getResources().getString(R.string.activity_up_date_bind_phone_two_tv_determine));
            mMessage.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_toash5) + "(" + (int) Math.floor(money / Double.parseDouble(tvVideoMoney.getText().toString())) + ")" + getResources().getString(R.string.activity_sound_call_display_tv_show_toash4) + " " + getResources().getString(R.string.activity_sound_call_display_tv_show_toash3));
        }
        // Not cancelable, so only the two buttons can close the dialog.
        customDialog.setCancelable(false);
        customDialog.setContentView(view);
        // The dialog is centered and as wide as the screen minus a fixed margin.
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        params.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        params.gravity = Gravity.CENTER;
        positiveButton.setOnClickListener(v -> {
            onDialogConfirm(type, v);
        });
        negativeButton.setOnClickListener(v -> {
            onDialogCancel(v);
        });
        customDialog.show();
    }

    /**
     * Type 1 opens RechargeActivity and leaves the call screen waiting underneath. Type 2 accepts
     * for the invited side exactly as the start button does, then the dialog closes.
     */
    private void onDialogConfirm(int type, View view) {
        if (type == 1) {
            startActivity(new Intent(this, RechargeActivity.class));
        } else {
            if (callType == 2) {
                if (imgStart.getVisibility() == View.VISIBLE) {
                    callState = 3;
                    mPresenter.updateCallView(this, 3);
                }
                setupLocalVideo();
                channelLeft = false;
            }
        }
        customDialog.dismiss();
    }

    private void onDialogCancel(View view) {
        customDialog.dismiss();
    }

    private PopupWindow createBeautyPopup() {
        // Levels are re-read from Hawk, so the sliders reflect values saved by an earlier popup.
        rosyLevel = Hawk.get("rosy", 50);
        dermabrasionLevel = Hawk.get("microdermabrasion", 50);
        whiteningLevel = Hawk.get("whitening", 50);
        PopupWindow beautyPopup = new PopupWindow(this);
        beautyPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        beautyPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        beautyPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.translucent_black)));

        View contentView = getLayoutInflater().inflate(R.layout.popup_window_beauty, null, false);
        beautyPopup.setContentView(contentView);
        TextView tvReset = contentView.findViewById(R.id.popup_window_beauty_tv_reset);
        final SeekBar skbRosy = contentView.findViewById(R.id.popup_window_beauty_seekBar_rosy);
        final SeekBar skbMicrodermabrasion = contentView.findViewById(R.id.popup_window_beauty_seekBar_microdermabrasion);
        final SeekBar skbWhitening = contentView.findViewById(R.id.popup_window_beauty_seekBar_whitening);
        // Progress is set before any listener is attached, so opening the popup neither re-saves
        // nor re-applies the levels.
        skbRosy.setProgress(rosyLevel);
        skbMicrodermabrasion.setProgress(dermabrasionLevel);
        skbWhitening.setProgress(whiteningLevel);

        // Each slider saves its own level and re-applies all three: its fresh progress fills its
        // own slot and the fields fill the other two.
        skbRosy.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                rosyLevel = progress;
                Hawk.put("rosy", rosyLevel);
                Logger.d(rosyLevel);
                Logger.d(Float.parseFloat(decimalFormat.format((float) progress / 100)));
                // The rosy value fills the last BeautyOptions slot; progress 73 arrives as 0.7.
                rtcEngine.setBeautyEffectOptions(true, new BeautyOptions(2, Float.parseFloat(decimalFormat.format((float) whiteningLevel / 100)), Float.parseFloat(decimalFormat.format((float) dermabrasionLevel / 100)), Float.parseFloat(decimalFormat.format((float) progress / 100))));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        skbMicrodermabrasion.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                dermabrasionLevel = progress;
                Hawk.put("microdermabrasion", dermabrasionLevel);
                Logger.d(dermabrasionLevel);
                Logger.d(Float.parseFloat(decimalFormat.format((float) progress / 100)));
                // The dermabrasion value fills the middle slot, between whitening and rosy.
                rtcEngine.setBeautyEffectOptions(true, new BeautyOptions(2, Float.parseFloat(decimalFormat.format((float) whiteningLevel / 100)), Float.parseFloat(decimalFormat.format((float) progress / 100)), Float.parseFloat(decimalFormat.format((float) rosyLevel / 100))));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        skbWhitening.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                whiteningLevel = progress;
                Hawk.put("whitening", whiteningLevel);
                Logger.d(whiteningLevel);
                Logger.d(Float.parseFloat(decimalFormat.format((float) progress / 100)));
                // The whitening value fills the first level slot, right after the contrast
                // argument.
                rtcEngine.setBeautyEffectOptions(true, new BeautyOptions(2, Float.parseFloat(decimalFormat.format((float) progress / 100)), Float.parseFloat(decimalFormat.format((float) dermabrasionLevel / 100)), Float.parseFloat(decimalFormat.format((float) rosyLevel / 100))));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Reset returns all three levels to 50. setProgress also fires a slider's listener when
        // its value changes, and the explicit apply below covers the case where none changed.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whiteningLevel = 50;
                dermabrasionLevel = 50;
                rosyLevel = 50;
                skbRosy.setProgress(rosyLevel);
                skbMicrodermabrasion.setProgress(dermabrasionLevel);
                skbWhitening.setProgress(whiteningLevel);
                Hawk.put("rosy", rosyLevel);
                Hawk.put("microdermabrasion", dermabrasionLevel);
                Hawk.put("whitening", whiteningLevel);
                rtcEngine.setBeautyEffectOptions(true, new BeautyOptions(2, Float.parseFloat(decimalFormat.format((float) whiteningLevel / 100)), Float.parseFloat(decimalFormat.format((float) dermabrasionLevel / 100)), Float.parseFloat(decimalFormat.format((float) rosyLevel / 100))));
            }
        });

        // The same flags are set again by onViewClicked before the popup is shown.
        beautyPopup.setTouchable(true);
        beautyPopup.setFocusable(true);
        beautyPopup.setOutsideTouchable(true);
        beautyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Logger.d("11111111");
            }
        });
        return beautyPopup;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed and only shows a toast, so the call can be left only through the end
        // button or call events.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_on_keydown));
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRingtone();
        // Leaves the channel only if the end button has not already done so and the engine was
        // created.
        if (!channelLeft && rtcEngine != null) {
            leaveChannel();
        }

        // The static destroy releases the engine, and the field is nulled afterwards.
        RtcEngine.destroy();
        rtcEngine = null;
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        if (beautyPopup != null) {
            beautyPopup.dismiss();
            beautyPopup = null;
        }
        // CallTimer is cancelled so its onFinish cannot reach the presenter after teardown.
        if (callTimer != null) {
            callTimer.cancel();
        }
        mPresenter.clearSubscriptions();
        XLApplication.getInstance().removeActivity(this);
    }

    /**
     * Counts down the affordable duration computed in initData. Each tick feeds getAmount, and
     * expiry hangs up from the price-showing side.
     */
    class CallTimer extends CountDownTimer {

        public CallTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Stores whole seconds left; 59500 ms gives 59.
            remainingSeconds = l / 1000;
        }

        @Override
        public void onFinish() {
            remainingSeconds = 0L;
            // On expiry, authority 1 or 2 resets callState and sends state 2. Otherwise the caller
            // sends view code 4, the same code its end button sends during a call.
            if (authorityType == 1 | authorityType == 2) {
                callState = 0;
                mPresenter.sendCallState(VideoCallDisplayActivity.this, 2);
            } else {
                if (callType == 1) {
                    callState = 0;
                    mPresenter.updateCallView(VideoCallDisplayActivity.this, 4);
                }
            }
        }
    }
}
