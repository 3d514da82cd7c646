/*
 * Backs a report form. attach loads the reasons whose type matches the view's selected ids, and
 * submitFeedback uploads the report with its images and form parts. Both methods check the
 * network, show loading, send the request on the IO scheduler and call back on the main thread,
 * hiding loading in each callback. The view builds every request body, so this class only places
 * those bodies into upLoadFeedbackImageFile in a fixed order. subscribeEvent and
 * clearSubscriptions register and release bus subscriptions keyed by this presenter.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.PostConditionThreeBean;
import com.lanneno.xulin.livevideo.bean.ReasonBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.ReportView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the bus passed in at construction; both are final.
 */
public class ReasonPresenter implements FeedbackPresenter {

    private final RxBus subscriptions;
    private final ReportView view;

    public ReasonPresenter(ReportView view, RxBus subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
    }

    @Override
    public void attach(Context context) {
        // When offline, only the error string is shown and no request starts.
        if (view.isNetworkAvailable()) {
            view.showLoading();
            PostConditionThreeBean postConditionThreeBean = new PostConditionThreeBean();
            PostConditionThreeBean.ConditionBean conditionBean = new PostConditionThreeBean.ConditionBean();
            // The selected ids go in as inValue against the field name "type"; the condition bean
            // itself is left empty.
            postConditionThreeBean.setInName("type");
            postConditionThreeBean.setInValue(view.getSelectedIds());
            postConditionThreeBean.setCondition(conditionBean);
            HashMap<String, Object> map = new HashMap<>();
            // Always page 1 with a size of 100, so at most the first hundred matching reasons are
            // asked for, and no page number is read from the view.
            map.put("page", "1");
            map.put("pageSize", "100");
            map.put("condition", postConditionThreeBean);
            // The request runs on the IO scheduler, and its callbacks run on the main thread.
            ApiClient.getInstance(true).getApi().getReasonList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.<HttpResult<ReasonBean>>bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<ReasonBean>>() {
                        @Override
                        public void onSuccess(HttpResult<ReasonBean> data) {
                            // Only the records list from ReasonBean reaches the view.
                            view.showReasons(data.getData().getRecords());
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
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void submitFeedback(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // The seven parts go in this exact order: type, images, user id, image type, report
            // content, phone, reason id. Swapping two parts of the same type still compiles but
            // sends the wrong field.
            ApiClient.getInstance(true).getApi().upLoadFeedbackImageFile(view.getTypeBody(),
                    view.getImageParts(), view.getUserIdBody(), view.getImgTypeBody(), view.getReportContent(),
                    view.getPhoneBody(), view.getReasonIdBody())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.<HttpResult<Boolean>>bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> data) {
                            // The Boolean payload is not read, so any response that reaches
                            // onSuccess counts as uploaded.
                            view.onFeedbackUploaded();
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // An error shows the message and hides loading; the code argument is
                            // ignored, and the form is left for another try.
                            view.showError(msg);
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
    public <T> void subscribeEvent(Class<T> cls, Consumer<T> consumer) {
        // Error objects are cast to Throwable and logged with Logger.e. The disposable is stored
        // under this presenter.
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
        // Uses the same key as addSubscription, so it releases what subscribeEvent registered for
        // this presenter.
        subscriptions.unsubscribe(this);
    }
}
