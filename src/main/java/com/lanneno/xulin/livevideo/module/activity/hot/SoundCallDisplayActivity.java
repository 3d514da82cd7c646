/*
 * Runs one voice call screen for either side, ringing, connecting over an RtcEngine channel,
 * timing the call and ending it. `initData` reads the call's parameters from the launching intent,
 * lays out the screen for one of four cases (authorityType 1 or 2 versus any other value, times
 * callType 1 or 2), and subscribes to view-update and name events. Button taps send view types
 * through the presenter; events and presenter replies (`showUpdateInfo`, `showCallState`,
 * `showPayReturn`, `showBalance`) then move the call forward. The fields `callState`, `callType`
 * and `authorityType` choose the branch at every step. On one side of each case a countdown caps
 * the call at the minutes the balance can buy, and its remaining time sets the amount charged.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.SoundCallDisplayComponentImpl;
import com.lanneno.xulin.livevideo.di.SoundCallDisplayModule;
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.Locale;

/**
 * Every handler below splits on two groups. One group has authorityType 1 or 2, the other has any
 * other value. In each group, one callType shows the price and balance and owns `callTimer`:
 * callType 2 in the first group, callType 1 in the second. On the other side `callTimer` stays
 * null.
 */
public class SoundCallDisplayActivity extends BaseActivity<VideoCallDisplayPresenter> implements PaymentView {

    @BindView(R.id.activity_sound_call_display_image)
    CircleImageView anchorIconImage;
    @BindView(R.id.activity_sound_call_display_tv_name)
    TextView tvAnchorName;
    @BindView(R.id.activity_sound_call_display_tv_time)
    Chronometer tvTime;
    @BindView(R.id.activity_sound_call_display_img_bg)
    ImageView mImgBg;
    @BindView(R.id.activity_sound_call_display_tv_call_wait)
    TextView tvCallWait;
    @BindView(R.id.activity_sound_call_display_img_end)
    ImageView imgEnd;
    @BindView(R.id.activity_sound_call_display_img_start)
    ImageView imgStart;
    @BindView(R.id.activity_sound_call_display_img_mute1)
    ImageView imgMute1;
    @BindView(R.id.activity_sound_call_display_img_speaker)
    ImageView imgSpeaker;
    @BindView(R.id.activity_sound_call_display_layout_money)
    LinearLayout layoutMoney;
    @BindView(R.id.activity_sound_call_display_tv_balance)
    TextView tvBalance;
    @BindView(R.id.activity_sound_call_display_tv_cost)
    TextView tvSoundMoney;


    String senderId;
    String receiveId;
    String receiveFirstImg;
    /**
     * Set once from the intent bundle. Both the presenter callbacks and the end button branch on
     * this value.
     */
    int callType = 0;  //1=撥出 2=接聽
    int authorityType;

    /**
     * Looping ringtone player. It exists only while `ringtoneStopped` is false.
     */
    private MediaPlayer ringPlayer;
    /**
     * One-shot hang-up sound player. It is released 500 ms after it starts, or sooner when another
     * hang-up sound replaces it.
     */
    private MediaPlayer hangupPlayer;
    /**
     * Starts true so the first `playRingtone` call creates a player. `playHangupSound` checks this
     * flag too, so the hang-up sound plays only once the ringtone is off.
     */
    private boolean ringtoneStopped = true;
    private RtcEngine rtcEngine;
    /**
     * Set true from the engine's join-success callback.
     */
    private boolean channelJoined = false;
    String token;
    String channelName;
    String receiveIcon;
    String receiveName;
    String soundMoney;
    String startTime = "";
    String endTime = "";
    /**
     * Call length the balance can pay for, in whole minutes converted to milliseconds. It is zero
     * on the side that builds no countdown.
     */
    Long maxDurationMillis = 0L;
    /**
     * Whole seconds left on `callTimer`, refreshed each tick. `getAmount` subtracts it from the
     * maximum to find the seconds used.
     */
    Long remainingSeconds = 0L;
    Long usedSeconds = 0L;
    /**
     * Local call phase. It holds 0, 2, 3 or 5, is set just before a view update or call state is
     * sent, and is read back when the reply arrives in `showUpdateInfo` or `showCallState`.
     */
    int callState = 0;
    /**
     * Result of `startPayment`. While it is null, ending the call finishes the screen without
     * calling `endPayment`.
     */
    PayReturnBean payReturn;
    UserInfo userInfo;
    /**
     * Balance dialog currently shown, kept so a button handler or `onDestroy` can dismiss it.
     */
    StyledDialog customDialog;

    CallCountdownTimer callTimer;
    /**
     * False at start, while `initImmersionBar` hides the bars. A background tap that shows the
     * bars sets it true, and the next tap hides them and sets it false.
     */
    Boolean barHidden = false;

    /**
     * The engine delivers these callbacks off the main thread. Handlers that touch views or show
     * toasts therefore hop to the UI thread with `runOnUiThread`.
     */
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            channelJoined = true;
            Log.d("rtclog", channel + "--" + uid + "--" + elapsed);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            Log.d("rtclog", "onLeave");
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Log.d("rtclog", "Joined");
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(() -> handleUserOffline(reason));
        }

        private void handleUserOffline(int reason) {
            // Only offline reason 1 is reported to the presenter as a disconnect. Every reason is
            // logged.
            if (reason == 1) {
                mPresenter.reportDisconnected(SoundCallDisplayActivity.this);
            }
            Log.d("rtclog", "Offline:" + reason);
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            runOnUiThread(() -> handleMuteAudio(muted));
        }

        // Tells the local user when the remote side mutes or unmutes its audio.
        private void handleMuteAudio(boolean muted) {
            if (muted) {
                showNormalIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_sound_call_display_toash_mute));
            } else {
                showNormalIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_sound_call_display_toash_unmute));
            }
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            Log.d("rtclog", "onConnectionStateChanged:" + state + " reason:" + reason);
            // Only connection-change reason 2 is reported as a disconnect. This call runs on the
            // engine's callback thread.
            if (reason == 2) {
                mPresenter.reportDisconnected(SoundCallDisplayActivity.this);
            }
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolbarAndImageVisibility();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(toolbar, false)
                .transparentBar()
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sound_call_display;
    }

    @Override
    protected void initInjector() {
        SoundCallDisplayComponentImpl.builder().
                appComponent(getAppComponent()).
                soundCallDisplayModule(new SoundCallDisplayModule(SoundCallDisplayActivity.this)).
                build().injectMembers(this);
    }

    @Override
    protected void initData() {
        // The stored `UserInfo` supplies the balances and the RTC app id. Both are read below
        // without a null check.
        userInfo = (UserInfo) Hawk.get("userInfo");
        Bundle bundle = getIntent().getBundleExtra("intent_bundleSound");
        callType = bundle.getInt("intent_bundleSound_type");
        authorityType = bundle.getInt("intent_bundleSound_authority_type");
        receiveId = bundle.getString("intent_bundleSound_receiveId");
        receiveFirstImg = bundle.getString("intent_bundleSound_receiveFirstImg");
        senderId = bundle.getString("intent_bundleSound_senderId");
        token = bundle.getString("intent_bundleSound_token");
        channelName = bundle.getString("intent_bundleSound_channelName");
        receiveIcon = bundle.getString("intent_bundleSound_receiveIcon");
        receiveName = bundle.getString("intent_bundleSound_receiveName");
        soundMoney = bundle.getString("intent_bundleSound_soundMoney");
        // Laying out the four cases. The side that shows the price gets its countdown built here
        // but not started. Example: balance 95 plus recBalance 5 at price 30 gives floor(100 / 30)
        // = 3 minutes, so `maxDurationMillis` is 180000. An incoming side also starts ringing at
        // once. An outgoing side instead attaches the presenter and rings later, from
        // `showAgoraInfo`.
        if (authorityType == 1 || authorityType == 2) {
            // Outgoing call in the first group: no answer button, no price panel.
            if (callType == 1) {
                tvCallWait.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_wait_call));
                imgStart.setVisibility(View.GONE);
                layoutMoney.setVisibility(View.GONE);
                mPresenter.attach(SoundCallDisplayActivity.this);
            } else {
                tvCallWait.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_receive_call));
                imgStart.setVisibility(View.VISIBLE);
                layoutMoney.setVisibility(View.VISIBLE);
                tvSoundMoney.setText(soundMoney);
                tvBalance.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_balance) + (userInfo.getBalance() + userInfo.getRecBalance()));
                playRingtone();
                maxDurationMillis = new Double((int) Math.floor((userInfo.getBalance() + userInfo.getRecBalance()) / Double.parseDouble(tvSoundMoney.getText().toString())) * 60000).longValue();
                callTimer = new CallCountdownTimer(maxDurationMillis, 1000);
            }
        } else {
            // Outgoing call in the second group: this side shows price and balance and owns the
            // countdown.
            if (callType == 1) {
                tvCallWait.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_wait_call));
                imgStart.setVisibility(View.GONE);
                layoutMoney.setVisibility(View.VISIBLE);
                tvSoundMoney.setText(soundMoney);
                tvBalance.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_balance) + (userInfo.getBalance() + userInfo.getRecBalance()));
                mPresenter.attach(SoundCallDisplayActivity.this);
                maxDurationMillis = new Double((int) Math.floor((userInfo.getBalance() + userInfo.getRecBalance()) / Double.parseDouble(tvSoundMoney.getText().toString())) * 60000).longValue();
                callTimer = new CallCountdownTimer(maxDurationMillis, 1000);
            } else {
                tvCallWait.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_receive_call));
                imgStart.setVisibility(View.VISIBLE);
                layoutMoney.setVisibility(View.GONE);
                playRingtone();
            }
        }
        com.bumptech.glide.Glide.with(this).asBitmap().load(receiveIcon).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.no_image)).into(anchorIconImage);
        tvAnchorName.setText(receiveName);
        // An empty first-image string gives a plain white background instead of a loaded image.
        if (receiveFirstImg.equals("")) {
            mImgBg.setBackgroundColor(getResources().getColor(R.color.white_color));
        } else {
            com.bumptech.glide.Glide.with(this).asBitmap().load(receiveFirstImg).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.no_image)).into(mImgBg);
        }
        // The permission check runs on a new thread. If permission is already granted, the engine
        // is created there. Otherwise the request's result arrives in
        // `onRequestPermissionsResult`.
        new Thread(() -> checkAudioPermission()).start();
        // Both subscriptions are dropped by `clearSubscriptions` in `onDestroy`.
        mPresenter.subscribeEvent(ViewUpdateEvent.class, event -> onCallStatusEvent(event));
        mPresenter.subscribeEvent(NameEvent.class, nameEvent -> onSocketEvent(nameEvent));
    }


    /**
     * Request code 22 ties this check to the branch in `onRequestPermissionsResult`.
     */
    private void checkAudioPermission() {
        if (checkPermission(Manifest.permission.RECORD_AUDIO, 22)) {
            startRtc();
        }
    }

    private void onCallStatusEvent(ViewUpdateEvent event) throws Exception {
        handleViewTypeEvent(event);
    }

    private void onSocketEvent(NameEvent nameEvent) throws Exception {
        handleWebsocketEvent(nameEvent.getName());
    }

    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    @Override
    public void showAgoraInfo(AgoraBean agoraBean) {
        playRingtone();
        token = agoraBean.getToken();
        channelName = agoraBean.getChannelName();
        mPresenter.sendCallState(SoundCallDisplayActivity.this, 3);
    }

    @Override
    public void showPayReturn(PayReturnBean payReturnBean) {
        payReturn = payReturnBean;
        if (authorityType == 1 || authorityType == 2) {
            if (callType == 2 && callState == 3) {
                imgMute1.setVisibility(View.VISIBLE);
                imgStart.setVisibility(View.GONE);
                imgSpeaker.setVisibility(View.VISIBLE);
                tvCallWait.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                stopRingtone();
                joinChannel();
                startCallTimer();
                callTimer.start();
                showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_connect));
            }
        } else {
            if (callType == 1 && callState == 3) {
                imgMute1.setVisibility(View.VISIBLE);
                imgStart.setVisibility(View.GONE);
                imgSpeaker.setVisibility(View.VISIBLE);
                tvCallWait.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                stopRingtone();
                joinChannel();
                startCallTimer();
                callTimer.start();
                showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_connect));
            }
        }
    }

    @Override
    public void showBalance(BalanceBean balanceBean, int index) {
        playHangupSound();
        stopCallTimer();
        if (index == 1) {
            callTimer.cancel();
        }
        if (authorityType == 1 || authorityType == 2) {
            // The countdown-owning side copies the new balances from the reply (chatGold to
            // balance, giveGold to recBalance), saves them, and posts them. The other side posts a
            // name event so listeners can refresh user info. Both then close the screen.
            if (callType == 2) {
                userInfo.setBalance(balanceBean.getChatGold());
                userInfo.setRecBalance(balanceBean.getGiveGold());
                Hawk.put("userInfo", userInfo);
                XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
            } else {
                XLApplication.getAppComponent().getEventBus().post(new NameEvent("updateUserinfo"));
            }
            finish();
        } else {
            if (callType == 1) {
                userInfo.setBalance(balanceBean.getChatGold());
                userInfo.setRecBalance(balanceBean.getGiveGold());
                Hawk.put("userInfo", userInfo);
                XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
            } else {
                XLApplication.getAppComponent().getEventBus().post(new NameEvent("updateUserinfo"));
            }
            finish();
        }
    }

    @Override
    public void showUpdateInfo(ViewUpdateBean viewUpdateBean) {
        if (callType == 1) {
            if (tvTime.getVisibility() == View.VISIBLE) {
                mPresenter.sendCallState(SoundCallDisplayActivity.this, 2);
            } else {
                mPresenter.sendCallState(SoundCallDisplayActivity.this, 2);
            }
        } else {
            // Phase 3 on the incoming side means the call was accepted. The first group records
            // the start time and starts payment, which connects later in `showPayReturn`. The
            // second group connects at once, with no countdown because it owns none.
            if (callState == 3) {
                if (authorityType == 1 || authorityType == 2) {
                    callState = 3;
                    startTime = String.valueOf(TimeUtils.getNowMills());
                    mPresenter.startPayment(SoundCallDisplayActivity.this, 1);
                } else {
                    imgMute1.setVisibility(View.VISIBLE);
                    imgStart.setVisibility(View.GONE);
                    imgSpeaker.setVisibility(View.VISIBLE);
                    tvCallWait.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                    stopRingtone();
                    joinChannel();
                    startCallTimer();
                    showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_connect));
                }
            } else {
                // Not phase 3 means an end request. If a running call in the second group ends
                // here, the screen just closes. All other cases reset to phase 0 and send call
                // state 2, so `showCallState` does the teardown.
                if (tvTime.getVisibility() == View.VISIBLE) {
                    if (authorityType == 1 || authorityType == 2) {
                        callState = 0;
                        mPresenter.sendCallState(SoundCallDisplayActivity.this, 2);
                    } else {
                        playHangupSound();
                        stopCallTimer();
                        finish();
                    }
                } else {
                    callState = 0;
                    mPresenter.sendCallState(SoundCallDisplayActivity.this, 2);
                }
            }
        }
    }


    @Override
    public void showCallState(int index) {
        if (index == 3) {
            return;
        }
        if (authorityType == 1 || authorityType == 2) {
            // On the countdown-owning side, phase 0 with the chronometer visible means a connected
            // call is ending. It is settled through `endPayment` when a payment exists, and closed
            // directly otherwise. Phase 0 before connecting just stops the ringtone and closes.
            // Phase 2 closes with a disconnect toast. Phase 5 settles like phase 0 and also shows
            // the call-ended toast.
            if (callType == 2) {
                if (callState == 0) {
                    if (tvTime.getVisibility() == View.VISIBLE) {
                        endTime = String.valueOf(TimeUtils.getNowMills());
                        if (payReturn == null) {
                            playHangupSound();
                            stopCallTimer();
                            finish();
                        } else {
                            mPresenter.endPayment(SoundCallDisplayActivity.this, payReturn);
                        }
                    } else {
                        stopRingtone();
                        playHangupSound();
                        finish();
                    }
                } else if (callState == 2) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect));
                    stopRingtone();
                    playHangupSound();
                    finish();
                } else if (callState == 5) {
                    endTime = String.valueOf(TimeUtils.getNowMills());
                    if (payReturn == null) {
                        playHangupSound();
                        stopCallTimer();
                        finish();
                    } else {
                        mPresenter.endPayment(SoundCallDisplayActivity.this, payReturn);
                    }
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect_end));
                }
            } else if (callType == 1) {
                if (callState == 0) {
                    stopRingtone();
                    playHangupSound();
                    finish();
                }
            }
        } else {
            if (callType == 1) {
                if (callState == 0) {
                    if (tvTime.getVisibility() == View.VISIBLE) {
                        endTime = String.valueOf(TimeUtils.getNowMills());
                        if (payReturn == null) {
                            playHangupSound();
                            stopCallTimer();
                            finish();
                        } else {
                            mPresenter.endPayment(SoundCallDisplayActivity.this, payReturn);
                        }
                    } else {
                        stopRingtone();
                        playHangupSound();
                        finish();
                    }
                } else if (callState == 2) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect));
                    stopRingtone();
                    playHangupSound();
                    finish();
                } else if (callState == 5) {
                    endTime = String.valueOf(TimeUtils.getNowMills());
                    if (payReturn == null) {
                        playHangupSound();
                        stopCallTimer();
                        finish();
                    } else {
                        mPresenter.endPayment(SoundCallDisplayActivity.this, payReturn);
                    }
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect_end));
                }
            } else {
                stopRingtone();
                playHangupSound();
                finish();
            }
        }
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
        usedSeconds = maxDurationMillis / 1000 - remainingSeconds;
        return new Double(Math.ceil((double) usedSeconds / 60) * Double.valueOf(tvSoundMoney.getText().toString())).longValue();
    }

    @Override
    public String getGoldNum() {
        return tvSoundMoney.getText().toString();
    }

    @Override
    public int getCoinCount() {
        return authorityType;
    }

    private void handleViewTypeEvent(ViewUpdateEvent event) {
        // View type 1 closes an incoming screen with a disconnect toast.
        if (event.getViewUpdate().getViewType() == 1) {
            if (callType == 2) {
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect));
                stopRingtone();
                playHangupSound();
                finish();
            }
        } else if (event.getViewUpdate().getViewType() == 2) {
            if (authorityType == 1 || authorityType == 2) {
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect));
                stopRingtone();
                playHangupSound();
                finish();
            } else {
                if (callType == 1) {
                    callState = 2;
                    mPresenter.sendCallState(SoundCallDisplayActivity.this, 2);
                }
            }
        } else if (event.getViewUpdate().getViewType() == 3) {
            if (authorityType == 1 || authorityType == 2) {
                imgMute1.setVisibility(View.VISIBLE);
                imgStart.setVisibility(View.GONE);
                imgSpeaker.setVisibility(View.VISIBLE);
                tvCallWait.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                stopRingtone();
                joinChannel();
                startCallTimer();
                showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_connect));
            } else {
                if (callType == 1) {
                    callState = 3;
                    startTime = String.valueOf(TimeUtils.getNowMills());
                    mPresenter.startPayment(SoundCallDisplayActivity.this, 1);
                }
            }
        } else if (event.getViewUpdate().getViewType() == 4) {
            if (authorityType == 1 || authorityType == 2) {
                callState = 5;
                mPresenter.sendCallState(SoundCallDisplayActivity.this, 2);
            } else {
                if (callType == 2) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect_end));
                    stopCallTimer();
                    playHangupSound();
                    finish();
                }
            }
        } else if (event.getViewUpdate().getViewType() == 5) {
            if (authorityType == 1 || authorityType == 2) {
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_disconnect_end));
                stopCallTimer();
                playHangupSound();
                finish();
            } else {
                if (callType == 1) {
                    callState = 5;
                    mPresenter.sendCallState(SoundCallDisplayActivity.this, 2);
                }
            }
        }
    }

    private void handleWebsocketEvent(String name) {
        // When the websocket drops, the call is torn down. The countdown is cancelled only under
        // the same condition that built it, because `callTimer` is null on the other side.
        if (name.equals("websocketdisconnect")) {
            stopRingtone();
            playHangupSound();
            stopCallTimer();
            if (authorityType == 1 || authorityType == 2) {
                if (callType == 2) {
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

    @OnClick({R.id.activity_sound_call_display_img_end,
            R.id.activity_sound_call_display_img_start,
            R.id.activity_sound_call_display_img_mute1,
            R.id.activity_sound_call_display_img_speaker,
            R.id.activity_sound_call_display_img_bg})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Hang-up button. Each case picks a phase and a view type. The outgoing side sends 4
            // if connected and 1 if still waiting. The incoming side sends 5 with phase 5 if
            // connected, and 2 if still ringing. The reply comes back through `showUpdateInfo`.
            case R.id.activity_sound_call_display_img_end:
                if (callType == 1) {
                    if (tvTime.getVisibility() == View.VISIBLE) {
                        callState = 0;
                        mPresenter.updateCallView(SoundCallDisplayActivity.this, 4);
                    } else {
                        callState = 0;
                        mPresenter.updateCallView(SoundCallDisplayActivity.this, 1);
                    }
                } else {
                    if (tvTime.getVisibility() == View.VISIBLE) {
                        callState = 5;
                        mPresenter.updateCallView(SoundCallDisplayActivity.this, 5);
                    } else {
                        mPresenter.updateCallView(SoundCallDisplayActivity.this, 2);
                    }
                }
                break;
            // Answer button. In the first group the answer goes through a balance dialog, whose
            // confirm button does what the second group does here directly.
            case R.id.activity_sound_call_display_img_start:
                if (authorityType == 1 || authorityType == 2) {
                    // If the balance is below one minute's price, the recharge dialog opens.
                    // Otherwise the confirm dialog opens and shows how many minutes the balance
                    // covers.
                    if (userInfo.getBalance() + userInfo.getRecBalance() < Double.valueOf(soundMoney)) {
                        showBalanceDialog(1, 0.0);
                    } else {
                        showBalanceDialog(2, userInfo.getBalance() + userInfo.getRecBalance());
                    }
                } else {
                    if (callType == 2) {
                        if (imgStart.getVisibility() == View.VISIBLE) {
                            callState = 3;
                            mPresenter.updateCallView(SoundCallDisplayActivity.this, 3);
                        }
                    }
                }
                break;
            // The selected state means muted, and a selected icon is tinted with the primary
            // colour. This needs `rtcEngine` to be created already.
            case R.id.activity_sound_call_display_img_mute1:
                ImageView imageView2 = (ImageView) view;
                if (imageView2.isSelected()) {
                    imageView2.setSelected(false);
                    imageView2.clearColorFilter();
                } else {
                    imageView2.setSelected(true);
                    imageView2.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                }
                rtcEngine.muteLocalAudioStream(imageView2.isSelected());
                break;
            // The selected state means the speakerphone is on.
            case R.id.activity_sound_call_display_img_speaker:
                ImageView imageView3 = (ImageView) view;
                if (imageView3.isSelected()) {
                    imageView3.setSelected(false);
                    imageView3.clearColorFilter();
                } else {
                    imageView3.setSelected(true);
                    imageView3.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                }
                rtcEngine.setEnableSpeakerphone(view.isSelected());
                break;
            // Background tap toggles the system bars between shown and hidden.
            case R.id.activity_sound_call_display_img_bg:
                if (barHidden) {
                    ImmersionBar.with(this)
                            .titleBar(toolbar, false)
                            .transparentBar()
                            .hideBar(BarHide.FLAG_HIDE_BAR)
                            .init();
                    barHidden = false;
                } else {
                    ImmersionBar.with(this)
                            .titleBar(toolbar, false)
                            .transparentBar()
                            .hideBar(BarHide.FLAG_SHOW_BAR)
                            .init();
                    barHidden = true;
                }
                break;
            default:
                break;
        }
    }


    // 初始化 RtcEngine
    private void startRtc() {
        // 初始化 RtcEngine。
        initRtcEngine();
    }

    // 使用 RtcEngine.create 初始化 RtcEngine 实例
    private void initRtcEngine() {
        // Any failure to create the engine is logged, then rethrown unchecked so the app stops
        // rather than continuing without audio.
        try {
            rtcEngine = RtcEngine.create(this, userInfo.getVideoAppId(), rtcEventHandler);
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        } catch (Exception e) {
            Logger.d(Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void joinChannel() {
        String token = this.token;
        // An empty token, or that exact literal, is passed to the engine as null. The uid of 0
        // leaves the engine to assign one.
        if (TextUtils.equals(token, "") || TextUtils.equals(token, "#YOUR ACCESS TOKEN#")) {
            token = null;
        }
        rtcEngine.joinChannel(token, channelName, "", 0);
        Logger.d(token + "---" + channelName + "---" + userInfo.getVideoAppId());
    }

    private void leaveChannel() {
        rtcEngine.leaveChannel();
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts an asynchronous
     * request and returns false.
     */
    public boolean checkPermission(String permission, int requestCode) {
        Logger.d("checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        Logger.d("onRequestPermissionsResult " + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : "") + " " + requestCode);

        // A denied audio permission ends the call screen, because the engine cannot be started
        // without it.
        if (requestCode == 22) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRtc();
            } else {
                showErrorIconToast(XLApplication.getInstance(), "No permission for " + Manifest.permission.RECORD_AUDIO);
                finish();
            }
        }
    }

    private void playRingtone() {
        // The flag guard keeps repeated calls from stacking players. For example, `initData` and
        // `showAgoraInfo` both call this method.
        if (ringtoneStopped) {
            ringPlayer = MediaPlayer.create(this, R.raw.sound);
            ringPlayer.setLooping(true);
            ringPlayer.start();
            ringtoneStopped = false;
        }
    }

    private void stopRingtone() {
        if (ringPlayer != null && !ringtoneStopped) {
            ringPlayer.stop();
            ringPlayer.release();
            ringtoneStopped = true;
            ringPlayer = null;
        }
    }

    /**
     * Plays nothing while the ringtone still runs, which is why callers stop the ringtone first.
     * Any earlier hang-up player is released before a new one is made.
     */
    private void playHangupSound() {
        if (ringtoneStopped) {
            stopHangupSound();
            hangupPlayer = MediaPlayer.create(this, R.raw.sound_stop);
            hangupPlayer.setLooping(false);
            hangupPlayer.start();
            new Handler().postDelayed(() -> {
                stopHangupSound();
            }, 500);
        }
    }

    private void stopHangupSound() {
        if (hangupPlayer != null) {
            if (hangupPlayer.isPlaying()) {
                hangupPlayer.stop();
            }
            hangupPlayer.release();
            hangupPlayer = null;
        }
    }

    private void startCallTimer() {
        // The tick listener formats elapsed seconds as hours, minutes and seconds. Example: 3725 s
        // shows as 01:02:05.
        tvTime.setBase(SystemClock.elapsedRealtime());//计时器清零
        tvTime.setOnChronometerTickListener(chronometer -> {
            long seconds = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
            chronometer.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        });
        tvTime.start();
    }

    private void stopCallTimer() {
        tvTime.stop();
    }


    /**
     * `setViewId` 1 builds the recharge prompt and ignores `balance`. Any other value builds the
     * confirm prompt, where `balance` / price, rounded down, is the number of minutes shown.
     * Example: balance 100 at price 30 shows 3. The dialog cannot be cancelled by tapping outside
     * it.
     */
    private void showBalanceDialog(int setViewId, double balance) {
        customDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        View cView = LayoutInflater.from(this).inflate(R.layout.view_custom_dialog, null);
        Button positiveButton = cView.findViewById(R.id.positiveButton);
        Button negativeButton = cView.findViewById(R.id.negativeButton);
        TextView setView = cView.findViewById(R.id.message);

        if (setViewId == 1) {
            positiveButton.setText(getResources().getString(R.string.tv_recharge));
            setView.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_toash1));
        } else {
            positiveButton.setText(getResources().getString(R.string.activity_up_date_bind_phone_two_tv_determine));
            setView.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_toash2) + "(" + (int) Math.floor(balance / Double.parseDouble(tvSoundMoney.getText().toString())) + ")" + getResources().getString(R.string.activity_sound_call_display_tv_show_toash4) + " " + getResources().getString(R.string.activity_sound_call_display_tv_show_toash3));
        }

        customDialog.setCancelable(false);
        customDialog.setContentView(cView);
        WindowManager.LayoutParams layoutParams = customDialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth() - DateUtils.toPx(this, getResources().getDimension(R.dimen.qb_px_20));
        layoutParams.gravity = Gravity.CENTER;

        positiveButton.setOnClickListener(view -> {
            onDialogConfirm(setViewId, view);
        });
        negativeButton.setOnClickListener(view -> {
            onDialogCancel(view);
        });
        customDialog.show();
    }

    private void onDialogConfirm(int setViewId, View view) {
        // Recharge opens another screen and leaves the call waiting. Confirm on an incoming call
        // with the answer button still visible starts the answer path through view type 3. In both
        // cases the dialog is dismissed.
        if (setViewId == 1) {
            //跳转至充值界面
            Intent rechargeIntent = new Intent(SoundCallDisplayActivity.this, RechargeActivity.class);
            startActivity(rechargeIntent);
        } else {
            if (callType == 2) {
                if (imgStart.getVisibility() == View.VISIBLE) {
                    callState = 3;
                    mPresenter.updateCallView(SoundCallDisplayActivity.this, 3);
                }
            }
        }
        customDialog.dismiss();
    }

    private void onDialogCancel(View view) {
        customDialog.dismiss();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed and a toast is shown instead, so the call can only be left through the
        // hang-up paths.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_sound_call_display_tv_show_on_keydown));
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown: stop the ringtone, cancel the countdown, leave the channel if an engine
        // exists, destroy the engine, dismiss any dialog, drop the event subscriptions, and
        // unregister from the application's activity list.
        super.onDestroy();
        stopRingtone();
        if (callTimer != null) {
            callTimer.cancel();
        }
        if (rtcEngine != null) {
            leaveChannel();
        }
        RtcEngine.destroy();
        rtcEngine = null;
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        mPresenter.clearSubscriptions();
        XLApplication.getInstance().removeActivity(this);
    }

    @Override
    public int getPageSize() {
        return 1;
    }

    @Override
    public int getCallType() {
        return 1;
    }

    /**
     * Ticks once a second. It is started only in `showPayReturn`.
     */
    class CallCountdownTimer extends CountDownTimer {
        public CallCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncates to whole seconds. For example, 179999 ms left stores 179.
            remainingSeconds = millisUntilFinished / 1000;
        }

        @Override
        public void onFinish() {
            // Zero remaining makes `getAmount` charge the full duration. The first group then ends
            // through call state 2. The outgoing side of the second group ends through view type
            // 4.
            remainingSeconds = 0L;
            if (authorityType == 1 | authorityType == 2) {
                callState = 0;
                mPresenter.sendCallState(SoundCallDisplayActivity.this, 2);
            } else {
                if (callType == 1) {
                    callState = 0;
                    mPresenter.updateCallView(SoundCallDisplayActivity.this, 4);
                }
            }
        }
    }
}
