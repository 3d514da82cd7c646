/*
 * Drives the home screen's network calls: each public method checks connectivity, shows the
 * loading indicator, calls one API endpoint and hands the unwrapped data to a matching HomeView
 * callback on the main thread. attach sends the app version, push tokens and channel code to the
 * version endpoint; the other methods fetch Agora base info, the user info and the recommended
 * anchor list, post a sign-in, read the sign-in record and read an integer from the sign-in gift
 * endpoint. The methods share only the view and rxManager, and no call depends on another having
 * run first. Each error path reports the server message through showError.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.AgoraBean;
import com.lanneno.xulin.livevideo.bean.ApkUpdateBean;
import com.lanneno.xulin.livevideo.bean.RecommendAnchorBean;
import com.lanneno.xulin.livevideo.bean.SignInBean;
import com.lanneno.xulin.livevideo.bean.SignInDataBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.HomeView;
import com.lanneno.xulin.livevideo.bus.RxBus;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter implements MenuContract {

    private final HomeView view;

    private final RxBus rxManager;

    public HomePresenter(HomeView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    @Override
    public void attach(Context context) {
        // Offline, nothing is requested and the loading indicator is not shown; only the
        // no-internet message is reported.
        if (view.isNetworkAvailable()) {
            view.showLoading();
            HashMap<String, String> params = new HashMap<>();
            // Each value is taken from the view and put in unchanged; the map keys are the
            // parameter names the version endpoint receives.
            params.put("oldVersion", view.getAppVersionName());
            params.put("fcmRegisterToken", view.getFCMToken());
            params.put("huaweiToken", view.getHuaWeiPushToken());
            params.put("chCode", view.getChannelSource());
            ApiClient.getInstance(true)
                    .getApi()
                    .getAppVersion(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<ApkUpdateBean>>() {
                        @Override
                        public void onSuccess(HttpResult<ApkUpdateBean> result) {
                            // The spinner is dismissed before loadData receives the ApkUpdateBean,
                            // the reverse of the order used in openWallet.
                            view.hideLoading();
                            view.loadData(result.getData());
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            // hideLoading sits in every callback, so the indicator is dismissed
                            // whichever path the subscriber takes.
                            view.hideLoading();
                        }
                    }));
        } else {
            // context.getResources().getString and context.getString resolve the same resource;
            // both forms appear in this class.
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void openProfile(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // The first and last arguments are fixed as the string "0" and the integer 0; only the
            // user id and message type vary per call.
            ApiClient.getInstance(true)
                    .getApi()
                    .getAgoraBaseInfo("0", view.getCurrentUserId(), view.getAgoraMessageType(), 0)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<AgoraBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AgoraBean> result) {
                            view.hideLoading();
                            // The AgoraBean is passed on whole, after the indicator is already
                            // hidden.
                            view.loadAgoraMessageTokenSuccess(result.getData());
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void openWallet(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // No parameters are sent; the whole UserInfo in the response goes to
            // loadUserInfoSuccess.
            ApiClient.getInstance(true)
                    .getApi()
                    .getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<UserInfo>>() {
                        @Override
                        public void onSuccess(HttpResult<UserInfo> result) {
                            // Here the view receives the user info before the indicator is hidden.
                            view.loadUserInfoSuccess(result.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void openFollowers(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // The recommended anchors arrive as a list and are handed on unfiltered.
            ApiClient.getInstance(true)
                    .getApi()
                    .getRecommendAnchorList()
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<List<RecommendAnchorBean>>>() {
                        @Override
                        public void onSuccess(HttpResult<List<RecommendAnchorBean>> result) {
                            view.hideLoading();
                            view.loadRecommendAnchorListSuccess(result.getData());
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void openSettings(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // Posts a sign-in with the fixed argument 1 and passes the resulting SignInBean to
            // loadSignInSuccess.
            ApiClient.getInstance(true)
                    .getApi()
                    .setSignIn(1)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<SignInBean>>() {
                        @Override
                        public void onSuccess(HttpResult<SignInBean> result) {
                            view.loadSignInSuccess(result.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void openShare(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // Reads the sign-in record without sending any parameters.
            ApiClient.getInstance(true)
                    .getApi()
                    .getSignInRecord()
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<SignInDataBean>>() {
                        @Override
                        public void onSuccess(HttpResult<SignInDataBean> result) {
                            view.loadSignInRecordSuccess(result.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void openReport(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            ApiClient.getInstance(true)
                    .getApi()
                    .getSignInRecordGift()
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Integer>>() {
                        @Override
                        public void onSuccess(HttpResult<Integer> result) {
                            // The Integer payload is passed on as a primitive int through
                            // intValue().
                            view.loadSignInRecordGiftSuccess(result.getData().intValue());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> consumer) {
        // Errors on the event stream are logged, not rethrown.
        Disposable disposable = rxManager.subscribe(eventType, consumer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // Stored under this presenter's key so clearSubscriptions can release it.
        rxManager.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        // Only event subscriptions are released here; the network requests above are never
        // registered with rxManager and are governed only by the bindToLife transformer.
        rxManager.unsubscribe(this);
    }
}
