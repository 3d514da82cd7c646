/*
 * Sends a password change for the current user. modifyPassword reads the user id and the old and
 * new passwords from the HttpResultView, runs both passwords through DateUtils.encrypt, and posts
 * the map to the API's setPassword endpoint off the main thread. Results come back on the main
 * thread and reach the view as a result or an error message, with the loading indicator hidden
 * either way. subscribeEvent and clearSubscriptions work as a pair on the shared RxBus, using this
 * presenter as the key.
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
import com.lanneno.xulin.livevideo.module.view.HttpResultView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordPresenter implements SearchContract {
    private final HttpResultView view;
    private final RxBus rxManager;

    public ChangePasswordPresenter(HttpResultView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    /**
     * Nothing to prepare here: the work runs in modifyPassword.
     */
    @Override
    public void attach(Context context) {
    }

    /**
     * Checks connectivity first. When offline, nothing is sent and only the no-internet string is
     * shown. The keys id, upass and newPwd are the field names the request carries.
     */
    @Override
    public void modifyPassword(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("id", view.getCurrentUserId());
            // If encrypt throws, the stack trace is printed and the request still goes out with
            // whatever keys were already put. For example, only id is present when the first
            // encryption fails.
            try {
                map.put("upass",  DateUtils.encrypt(view.getOldPassword()));
                map.put("newPwd", DateUtils.encrypt(view.getNewPassword()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The call runs on the io scheduler and its callbacks on the Android main thread, so
            // view methods are only touched from the UI thread. The view's bindToLife transformer
            // is applied before subscribing.
            ApiClient.getInstance(true).getApi().setPassword(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> result) {
                            view.showHttpResult(result);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> consumer) {
        Disposable mDisposable = rxManager.subscribe(eventType,
                consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.orhanobut.logger.Logger.e(throwable.toString());
                    }
                });
        rxManager.addSubscription(this, mDisposable);
    }

    @Override
    public void clearSubscriptions() {
        rxManager.unsubscribe(this);
    }
}
