/*
 * Sends the verification-code, registration and login requests for a RegisterView, and wires this
 * presenter to an RxBus for event subscriptions. sendCode, openChat and closeChat each follow the
 * same path. They check the view's network flag and, without network, only show the no-internet
 * string. Otherwise they show loading, read the form fields from the view, make one API call on
 * the IO scheduler, and deliver the result back to the view on the Android main thread. The view
 * and bus passed to the constructor are the only state, and every method shares them.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.view.RegisterView;

import java.util.HashMap;

/**
 * Implements ReplayContract. Registration reports onAuthSuccess with 1 and login reports it with
 * 2, so one view can handle both results and still tell them apart.
 */
public class LoginPresenter2 implements ReplayContract {
    /**
     * Supplies every input the requests send and receives every result and loading change; the
     * callbacks reach it on the main thread because of observeOn.
     */
    private final RegisterView view;
    /**
     * Bus used only by subscribeEvent and clearSubscriptions, which both use this presenter as the
     * key.
     */
    private final RxBus rxManager;

    public LoginPresenter2(RegisterView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }


    /**
     * Nothing to prepare here: the work runs in sendCode.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void sendCode(Context context) {
        // The network flag comes from the view; when it is false no request is built and loading
        // is never shown.
        if (view.isNetworkAvailable()) {
            view.showLoading();
            String phone;

            // account type 1 is sent as is, otherwise it is prefixed with the area code
            if (view.getAccountType()==1){
                phone=view.getAccount();
            }else {
                // With area code "62" and account "812345" the value sent is "62+812345"; openChat
                // builds sendTo by the same rule, while closeChat sends the bare account.
                phone=view.getAreaCode()+"+"+view.getAccount();
            }

            // All three requests here use ApiClient.getInstance(false), while the other presenters
            // pass true; the network call runs on the IO scheduler and the callbacks run on the
            // main thread.
            ApiClient.getInstance(false).getApi().getVerificationCode(phone)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<String>>() {
                        @Override
                        public void onSuccess(HttpResult<String> response) {
                            // Whatever string the server puts in the data field goes to the view
                            // unchanged.
                            view.onVerificationCodeSent(response.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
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

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void openChat(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // Raw HashMap, so values of any type can go in; every entry except beInviteCode is
            // always put.
            final HashMap build = new HashMap<>();
            build.put("umail", view.getAccount());

            try {
                // The password goes through DateUtils.encryptPassword before it is stored, so the
                // map never holds the plain text.
                build.put("upass", DateUtils.encryptPassword(view.getPassword()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            build.put("usex",view.getSex());

            // umail keeps the bare account, and sendTo applies the account-type rule: type 1 sends
            // the account as is, and any other type gets the area code and "+" in front.
            if (view.getAccountType()==1){
                build.put("sendTo", view.getAccount());
            }else {
                build.put("sendTo", view.getAreaCode()+"+"+view.getAccount());
            }

            build.put("code",view.getCode());

            // TextUtils.isEmpty treats null and "" alike, so beInviteCode is sent only when the
            // view has a non-empty invite code.
            if (!TextUtils.isEmpty(view.getInviteCode())){
                build.put("beInviteCode",view.getInviteCode());
            }

            // The same client code from the view goes out as registerCode here and as loginCode in
            // closeChat.
            build.put("registerCode",view.getClientCode());


            ApiClient.getInstance(false).getApi().setRegister(build)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<UserInfo>>() {
                        @Override
                        public void onSuccess(HttpResult<UserInfo> response) {
                            view.hideLoading();
                            // 1 marks a registration result for the view.
                            view.onAuthSuccess(response.getData(),1);
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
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

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void closeChat(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            HashMap<String, String> build = new HashMap<>();
            // Login always sends the bare account as sendTo, whatever the account type, so no
            // area-code prefix is added here.
            build.put("sendTo", view.getAccount());
            try {
                build.put("upass", DateUtils.encryptPassword(view.getPassword()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            build.put("loginCode",view.getClientCode());

            ApiClient.getInstance(false).getApi().setLogin(build)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<UserInfo>>() {
                        @Override
                        public void onSuccess(HttpResult<UserInfo> response) {
                            // onAuthSuccess runs before the token is written to Hawk, so anything
                            // it reaches that reads "token" still sees the value stored earlier.
                            view.onAuthSuccess(response.getData(),2);
                            // keep the session token for later requests
                            com.orhanobut.hawk.Hawk.put("token",response.getData().getToken());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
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
    public <T> void subscribeEvent(Class<T> eventType, io.reactivex.functions.Consumer<T> onNext) {
        // The error consumer casts what it receives to Throwable and logs only its toString, so an
        // event error is logged and not rethrown.
        io.reactivex.disposables.Disposable subscription = rxManager.subscribe(eventType, onNext, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable throwable = (Throwable) o;
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // The subscription is filed under this presenter, which is the same key clearSubscriptions
        // passes to unsubscribe.
        rxManager.addSubscription(this, subscription);
    }

    @Override
    public void clearSubscriptions() {
        // Drops every subscription that subscribeEvent filed under this presenter.
        rxManager.unsubscribe(this);
    }
}
