/*
 * Sends an anchor application upload and fetches a user's past application records, passing
 * results and error messages to an AnchorApplyView. Both requests take the same path: check the
 * view's network flag, show loading, run the API call on the IO scheduler, deliver on the Android
 * main thread through the view's bindToLife transformer, then route success or error to the view.
 * subscribeEvent registers bus consumers under this presenter as key. clearSubscriptions removes
 * them all under that same key, so it belongs after any subscribeEvent calls, once the events are
 * no longer wanted.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.AnchorApplyInfoBean;
import com.lanneno.xulin.livevideo.bean.PostConditionSixBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.AnchorApplyView;

import java.util.HashMap;

public class AnchorApplyPresenter implements CertificationInfoSubmitPresenter {

    /**
     * The view supplies every request input and receives every result; apart from the bus, the
     * presenter holds no state of its own.
     */
    private final AnchorApplyView view;
    private final RxBus bus;

    public AnchorApplyPresenter(AnchorApplyView view, RxBus bus) {
        this.view = view;
        this.bus = bus;
    }

    /**
     * Nothing to prepare here: the work runs in submitAnchorApply.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void submitAnchorApply(Context context) {
        // With no network no request is made and loading is never shown, so the view only gets the
        // no-internet string resource.
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // The user-id body and multipart parts are built by the view. This presenter sends
            // them exactly as given.
            ApiClient.getInstance(true).getApi().upLoadAnchorApplyVideoOrAudioFile(view.getUserIdBody(), view.getMultipartParts())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> data) {
                            // The Boolean is handed to showApplyResult unchanged. Every callback
                            // hides loading, so the indicator is cleared whichever of them
                            // BaseSubScriber calls.
                            view.showApplyResult(data.getData());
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
    public void getAnchorApplyInfo(Context context,int uid) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // The uid goes into a ConditionBean wrapped in a PostConditionSixBean, and that bean
            // is itself the value of "condition", so the uid sits one level below the outer
            // condition key.
            PostConditionSixBean postConditionSixBean = new PostConditionSixBean();
            PostConditionSixBean.ConditionBean conditionBean = new PostConditionSixBean.ConditionBean();
            conditionBean.setUid(uid);
            postConditionSixBean.setCondition(conditionBean);
            HashMap<String, Object> mapCallBack = new HashMap<>();
            // page is always the integer 1 and pageSize the string "20"; this method has no way to
            // ask for a later page.
            mapCallBack.put("page", 1);
            mapCallBack.put("pageSize", "20");
            mapCallBack.put("condition", postConditionSixBean);
            ApiClient.getInstance(true).getApi().getAnchorApplyInfo(mapCallBack)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<AnchorApplyInfoBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AnchorApplyInfoBean> data) {
                            // Only the records list of the returned AnchorApplyInfoBean reaches
                            // the view.
                            view.showApplyRecords(data.getData().getRecords());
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
    public <T> void subscribeEvent(Class<T> eventClass, io.reactivex.functions.Consumer<T> consumer) {
        // The third argument is this subscription's error handler, which only logs
        // throwable.toString() through Logger.e.
        io.reactivex.disposables.Disposable disposable = this.bus.subscribe(eventClass, consumer, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                logError(throwable);
            }

            public void logError(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // Storing the Disposable under this presenter as key is what lets clearSubscriptions find
        // it with bus.unsubscribe(this).
        this.bus.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        // Drops every subscription that subscribeEvent registered under this presenter.
        this.bus.unsubscribe(this);
    }

}
