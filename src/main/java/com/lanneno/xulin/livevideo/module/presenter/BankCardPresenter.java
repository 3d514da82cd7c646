/*
 * Saves a user's bank card by reading the card fields from a UserEditView, packing them into a
 * JSON string, and posting that string with the user id to the user-info update endpoint. The
 * request checks network first and shows loading. It runs on the IO scheduler and returns on the
 * main thread through the view's bindToLife transformer. The updated UserInfo or the error message
 * then goes back to the view. Bus subscriptions are keyed by this presenter and cleared together.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.UserEditView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardPresenter implements BindBankCardPresenter {

    private final UserEditView view;
    private final RxBus bus;

    public BankCardPresenter(UserEditView view, RxBus bus) {
        this.view = view;

        this.bus = bus;
    }

    /**
     * Nothing to prepare here: the work runs in bindBankCard.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void bindBankCard(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // The view's getters give the card fields: phone gives phone, account name gives
            // userName, bank code gives code, and IFSC gives ifsc.
            JSONObject object = new JSONObject();
            // If a put throws, the trace is printed and the request still goes out with the fields
            // added before the failure.
            try {
                object.put("phone", view.getPhone());
                object.put("userName", view.getAccountName());
                object.put("code", view.getBankCode());
                object.put("ifsc", view.getIfsc());
            } catch (JSONException exception) {
                exception.printStackTrace();
            }

            HashMap<String, Object> map = new HashMap<>();
            // The map holds Object values, so id keeps whatever type getCurrentUserId returns
            // while bankCard is a String.
            map.put("id", view.getCurrentUserId());
            // bankCard is sent as one JSON string, not as a nested object. id comes from
            // getCurrentUserId.
            map.put("bankCard", object.toString());

            // The card goes through the general user-info update call, and the response type is
            // the whole UserInfo.
            ApiClient.getInstance(true).getApi().setUpdateUserInfo(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<UserInfo>>() {
                        @Override
                        public void onSuccess(HttpResult<UserInfo> data) {

                            // Loading is hidden before showUserInfo receives the returned user.
                            view.hideLoading();
                            view.showUserInfo(data.getData());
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
    public <T> void subscribeEvent(Class<T> eventClass, io.reactivex.functions.Consumer<T> consumer) {
        // The error handler only logs throwable.toString() through Logger.e.
        io.reactivex.disposables.Disposable disposable = this.bus.subscribe(eventClass, consumer, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                logError(throwable);
            }

            public void logError(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // Keyed by this presenter so clearSubscriptions can remove it.
        this.bus.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        // Removes every subscription registered under this presenter.
        this.bus.unsubscribe(this);
    }

}
