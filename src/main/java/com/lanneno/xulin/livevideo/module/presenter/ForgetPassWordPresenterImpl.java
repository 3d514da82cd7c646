/*
 * Drives a password reset for an account. sendCode asks the server for a verification code sent to
 * the account's address. submit posts the account, the encrypted new password, the code and that
 * same address. Both methods check the network first, show loading, run the request on the IO
 * scheduler and report to the view on the main thread, hiding loading on success, error and
 * finish. The expected order is sendCode, then submit once the user has the code, but nothing here
 * enforces it. subscribeEvent and clearSubscriptions register and release bus subscriptions keyed
 * by this presenter.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.view.HttpResultView2;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the bus passed in at construction; both are final.
 */
public class ForgetPassWordPresenterImpl implements ForgetPassWordPresenter {

    private final RxBus subscriptions;
    private final HttpResultView2 view;

    public ForgetPassWordPresenterImpl(HttpResultView2 view, RxBus subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
    }

    /**
     * Nothing to prepare: the reset is sent by submit and the code by sendCode.
     */
    @Override
    public void attach(Context context) {
    }

    /**
     * The annotation means lint requires callers to guard this method with an API level 26 check;
     * sendCode carries no such restriction.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void submit(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // All values are strings, so every field read from the view must already be text.
            HashMap<String, String> hashMap = new HashMap<>();
            // "umail" and "sendTo" come from getAccount(), "upass" from getNewPassword() and "code"
            // from getCode(). Keep these pairings.
            hashMap.put("umail", view.getAccount());
            try {
                // The new password goes through DateUtils.encrypt before it enters the map, so the
                // value typed by the user is not placed in the request as is.
                hashMap.put("upass", DateUtils.encrypt(view.getNewPassword()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            hashMap.put("code", view.getCode());
            // Type 1 sends getAccount() alone. Any other type joins getAreaCode() and getAccount()
            // with "+", e.g. "44" and "7000" give "44+7000".
            if (view.getAccountType() == 1) {
                hashMap.put("sendTo", view.getAccount());
            } else {
                hashMap.put("sendTo", view.getAreaCode() + "+" + view.getAccount());
            }
            // Uses getInstance(true), unlike sendCode. The call runs on the IO scheduler, and its
            // callbacks run on the main thread.
            ApiClient.getInstance(true).getApi().setForgetPassword(hashMap)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.<HttpResult<Boolean>>bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> data) {
                            // The whole HttpResult goes to showResult, so the view unwraps the
                            // Boolean itself.
                            view.showResult(data);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // An error shows the message text and hides loading; the code argument
                            // is not used.
                            view.showError(msg);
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
    public void sendCode(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // The address rule must match "sendTo" in submit, or the code goes to a different
            // address than the reset request names.
            String mobile_number = "";
            // Type 1 uses the account as is. Any other type builds the address from two parts: for
            // example, area code "33" and account "1234" give "33+1234".
            if (view.getAccountType() == 1) {
                mobile_number = view.getAccount();
            } else {
                mobile_number = view.getAreaCode() + "+" + view.getAccount();
            }
            // Uses getInstance(false), and passes the address as a single string rather than a
            // map. The result comes back on the main thread.
            ApiClient.getInstance(false).getApi().getVerificationCode(mobile_number)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.<HttpResult<String>>bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<String>>() {
                        @Override
                        public void onSuccess(HttpResult<String> data) {
                            // The String payload is shown to the user unchanged.
                            view.showMessage(data.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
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
    public <T> void subscribeEvent(Class<T> cls, Consumer<T> consumer) {
        // Error objects are cast to Throwable and logged by their text. The disposable is stored
        // under this presenter for later release.
        Disposable disposable = subscriptions.subscribe(cls, consumer, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable) o);
            }

            private void logError(final Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        subscriptions.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        // Passes the same key as addSubscription, so it releases this presenter's subscriptions.
        subscriptions.unsubscribe(this);
    }
}
