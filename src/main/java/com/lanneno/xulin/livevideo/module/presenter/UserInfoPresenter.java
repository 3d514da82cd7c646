/*
 * Saves the user's push notification switches. updatePushSettings collects six notice states from
 * the UserProfileView into a JSON object, sends its string form as the single pushOff field
 * through setUpdateUserInfo, and shows the returned UserInfo. The request runs on the io scheduler
 * and reports back on the main thread, hiding the loading indicator on success, error or finish.
 * subscribeEvent and clearSubscriptions share the RxBus, with this presenter as the key.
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
import com.lanneno.xulin.livevideo.module.view.UserProfileView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserInfoPresenter implements BannerContract {
    private final UserProfileView view;
    private final RxBus rxManager;

    public UserInfoPresenter(UserProfileView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    /**
     * Nothing to prepare here: the work runs in updatePushSettings.
     */
    @Override
    public void attach(Context context) {
    }

    /**
     * When offline, only the no-internet string is shown and no request is made.
     */
    @Override
    public void updatePushSettings(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // Keys 1 to 6 are paired with the chat, gift, dynamic, follow, like and online states,
            // in that order. The server receives the result as one string such as
            // {"1":...,"6":...}. A JSONException is printed, and the object is sent as filled so
            // far.
            JSONObject object = new JSONObject();
            try {
                object.put("1", view.getChatNoticeState());
                object.put("2", view.getGiftNoticeState());
                object.put("3", view.getDynamicNoticeState());
                object.put("4", view.getFollowNoticeState());
                object.put("5", view.getLikeNoticeState());
                object.put("6", view.getOnlineNoticeState());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // pushOff is the only entry, so this update request carries nothing but the serialized
            // switches.
            HashMap<String, Object> map = new HashMap<>();
            map.put("pushOff", object.toString());
            ApiClient.getInstance(true).getApi().setUpdateUserInfo(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<UserInfo>>() {
                        @Override
                        public void onSuccess(HttpResult<UserInfo> result) {
                            // The UserInfo in the response is handed to showUserInfo before the
                            // loading indicator is hidden.
                            view.showUserInfo(result.getData());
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
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Each call adds one RxBus subscription keyed by this presenter. Errors are logged rather than
     * passed to the consumer.
     */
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
