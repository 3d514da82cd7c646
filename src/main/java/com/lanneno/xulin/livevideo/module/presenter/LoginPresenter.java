/*
 * Signs a user in, either with account and password or with third-party profile data, and on
 * success stores the returned token and a login-type marker in Hawk before showing the user info.
 * attach posts the account, the encrypted password and the channel code to the login endpoint;
 * startLive posts the type and profile fields to the third-party login endpoint. Both requests use
 * ApiClient.getInstance(false), while the other presenters in this package use true. The stored
 * "register_type" is 1 after a password login and 2 after a third-party login, and each success
 * overwrites the previous "token".
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.view.UserInfoView;
import com.lanneno.xulin.livevideo.bus.RxBus;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter implements LiveRoomContract {

    private final UserInfoView view;

    private final RxBus rxManager;

    public LoginPresenter(UserInfoView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    /**
     * The RequiresApi annotation limits callers to API level 26 or higher; lint flags calls made
     * from lower levels.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void attach(Context context) {
        // Offline, nothing is sent and no loading indicator is shown; only the no-internet message
        // appears.
        if (view.isNetworkAvailable()) {
            view.showLoading();
            HashMap<String, String> params = new HashMap<>();
            params.put("sendTo", view.getAccount());
            // If encrypt throws, the stack trace is printed and the request still goes out, just
            // without an "upass" entry.
            try {
                // the password is encoded before it is sent
                params.put("upass", DateUtils.encrypt(view.getPassword()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The channel source is sent as "loginCode" here, while startLive sends it as
            // "chCode".
            params.put("loginCode", view.getChannelSource());
            ApiClient.getInstance(false)
                    .getApi()
                    .setLogin(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<UserInfo>>() {
                        @Override
                        public void onSuccess(HttpResult<UserInfo> result) {
                            // Both Hawk writes happen before showUserInfo, so the token is already
                            // stored when the view reacts to the login.
                            com.orhanobut.hawk.Hawk.put("register_type", Integer.valueOf(1));
                            com.orhanobut.hawk.Hawk.put("token", result.getData().getToken());
                            view.showUserInfo(result.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        // hideLoading appears in every callback, so the indicator is dismissed
                        // whichever one runs.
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
    public void startLive(Context context, int liveType, String avatarUrl, String thumbUrl, String userId, String email, String phone, int sex) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            HashMap<String, Object> params = new HashMap<>();
            // Values keep their types in this Object map: liveType and sex go in as ints, the
            // other fields as strings.
            params.put("type", liveType);
            params.put("userId", userId);
            params.put("userName", avatarUrl);
            params.put("userPicture", thumbUrl);
            params.put("userEmail", email);
            params.put("phone", phone);
            params.put("sex", sex);
            params.put("chCode", view.getChannelSource());
            ApiClient.getInstance(false)
                    .getApi()
                    .setThreePartyLogin(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<UserInfo>>() {
                        @Override
                        public void onSuccess(HttpResult<UserInfo> result) {
                            // 2 marks a third-party login, against 1 in attach; the new token
                            // replaces any stored one.
                            com.orhanobut.hawk.Hawk.put("register_type", Integer.valueOf(2));
                            com.orhanobut.hawk.Hawk.put("token", result.getData().getToken());
                            view.showUserInfo(result.getData());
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
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> consumer) {
        // Event-stream errors are logged, not passed to the consumer.
        Disposable disposable = rxManager.subscribe(eventType, consumer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // Stored under this presenter so clearSubscriptions can release it with the same key.
        rxManager.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        rxManager.unsubscribe(this);
    }
}
