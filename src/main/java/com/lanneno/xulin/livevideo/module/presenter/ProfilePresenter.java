/*
 * Makes the personal-info screen's server calls for a PersonalInfoView: saving edited profile
 * fields, uploading and deleting an image, fetching the current user, applying as anchor, and
 * logging out. Every request method has the same shape. Without network it only shows the
 * no-internet string. Otherwise it shows loading, starts one API call from
 * ApiClient.getInstance(true) on the IO scheduler, and hands the result to the view on the main
 * thread. The view and RxBus from the constructor are the only state. subscribeEvent and
 * clearSubscriptions pair up through the bus, using this presenter as the key.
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
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.view.PersonalInfoView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements GuestContract; each interface method here starts a request unrelated to its own name,
 * so read the API call inside each method to see what it does.
 */
public class ProfilePresenter implements GuestContract {

    /**
     * Source of every profile field and image reference, and the target of every result and
     * loading change.
     */
    private final PersonalInfoView view;
    /**
     * Bus that holds this presenter's event subscriptions, keyed by the presenter itself.
     */
    private final RxBus rxManager;

    public ProfilePresenter(PersonalInfoView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    /**
     * Sends the edited profile through setUpdateUserInfo; on success the UserInfo the server
     * returns is shown, so the screen displays the saved record rather than the local form.
     */
    @Override
    public void attach(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // The body measurements travel as one JSON object turned into a string under
            // "outward"; its keys are sent exactly as spelled, mixed case included, so renaming
            // one changes the payload.
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("bust",view.getBust());

                jsonObject.put("Waist",view.getWaist());

                jsonObject.put("Hips",view.getHips());

                jsonObject.put("height",view.getHeight());
                jsonObject.put("bodyWeight",view.getBodyWeight());

            } catch (JSONException e) {
                // If a put throws, the trace is printed, the keys added before it stay in the
                // object, and the request is still sent.
                e.printStackTrace();
            }

            // Raw HashMap holding the flat profile fields plus the outward string.
            HashMap build = new HashMap<>();
            build.put("id", view.getCurrentUserId());
            build.put("uname", view.getUserName());
            // The sex sent is "1" only when the view's text equals the localized boy label; any
            // other text, null included, gives "0" because equals returns false.
            build.put("usex", context.getResources().getString(R.string.layout_personal_info_sex_select_tv_boy).equals(view.getSex())?"1":"0");
            // The date from the view is padded to midnight before parsing, so "1990-05-01" becomes
            // "1990-05-01 00:00:00 000"; whatever DateUtils.parseDate returns is stored.
            build.put("ubirthday", DateUtils.parseDate(view.getBirthday()+" 00:00:00 000"));
            build.put("uaddress", view.getAddress());
            build.put("profession", view.getProfession());
            // The view's signature text is sent under the key ulabel.
            build.put("ulabel",view.getSignature());
            build.put("uph",view.getPhone());
            // outward is the measurement object's toString, so the server receives it as a single
            // string field.
            build.put("outward",jsonObject.toString());
            ApiClient.getInstance(true).getApi().setUpdateUserInfo(build)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<UserInfo>>() {
                        @Override
                        public void onSuccess(HttpResult<UserInfo> response) {
                            view.hideLoading();
                            // The returned UserInfo goes to the same showUserInfo that showContent
                            // uses.
                            view.showUserInfo(response.getData());
                        }

                        @Override
                        public void onError(int code ,String errorMsg) {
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

    /**
     * Uploads view.getImageFile() with upLoadImageFile and passes the string in the response's
     * data field to onImageUploaded.
     */
    @Override
    public void showLoadingView(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            ApiClient.getInstance(true).getApi().upLoadImageFile(view.getImageFile())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<String>>() {
                        @Override
                        public void onSuccess(HttpResult<String> response) {
                            view.hideLoading();
                            view.onImageUploaded(response.getData());
                        }

                        @Override
                        public void onError(int code ,String errorMsg) {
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

    /**
     * Removes the image the view names through delUpLoadImageFile.
     */
    @Override
    public void hideLoadingView(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            ApiClient.getInstance(true).getApi().delUpLoadImageFile(view.getImageToDelete())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> response) {
                            view.hideLoading();
                            // The Boolean in the response is not read, so any response that
                            // reaches onSuccess triggers onImageDeleted.
                            view.onImageDeleted();
                        }

                        @Override
                        public void onError(int code ,String errorMsg) {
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

    /**
     * Fetches the current user with getUserInfo, which takes no arguments here, and shows the
     * result the same way attach does after saving.
     */
    @Override
    public void showContent(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            ApiClient.getInstance(true).getApi().getUserInfo()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<UserInfo>>() {
                        @Override
                        public void onSuccess(HttpResult<UserInfo> response) {
                            view.hideLoading();
                            view.showUserInfo(response.getData());
                        }

                        @Override
                        public void onError(int code ,String errorMsg) {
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

    /**
     * Posts the current user id to setAnchorApply.
     */
    @Override
    public void showErrorView(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // This is the same view.getCurrentUserId() that attach sends under "id".
            HashMap<String, String> build = new HashMap<>();
            build.put("uid", view.getCurrentUserId());
            ApiClient.getInstance(true).getApi().setAnchorApply(build)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> response) {
                            // The Boolean payload is not read, and onAnchorApplied runs before
                            // loading is hidden.
                            view.onAnchorApplied();
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code ,String errorMsg) {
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

    /**
     * Calls setLoginOut with no arguments and tells the view through onLoggedOut.
     */
    @Override
    public void retryLoad(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            ApiClient.getInstance(true).getApi().setLoginOut()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> response) {
                            view.hideLoading();
                            view.onLoggedOut();
                        }

                        @Override
                        public void onError(int code ,String errorMsg) {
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
        // Errors arrive as a plain Object and are cast to Throwable before their text goes to
        // Logger.e.
        io.reactivex.disposables.Disposable subscription = rxManager.subscribe(eventType, onNext, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable throwable = (Throwable) o;
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // The subscription is filed under this presenter so clearSubscriptions can drop it.
        rxManager.addSubscription(this, subscription);
    }

    @Override
    public void clearSubscriptions() {
        // Drops every subscription that subscribeEvent filed under this presenter.
        rxManager.unsubscribe(this);
    }


}
