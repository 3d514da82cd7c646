/*
 * Drives the report screen. attach loads the report reasons filtered by the ids the view has
 * selected, and submitReport uploads the report with its images and text parts. Both follow the
 * same sequence: network check, loading indicator, a request on the io scheduler, then main-thread
 * callbacks bound to the view's lifecycle. Event-bus subscriptions are kept under this presenter
 * and released with clearSubscriptions.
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
import com.lanneno.xulin.livevideo.module.view.ReportReasonView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReportPresenter implements HomeContract {

    private final RxBus repository;
    private final ReportReasonView view;

    public ReportPresenter(ReportReasonView view, RxBus rxbus) {
        this.view = view;
        this.repository = rxbus;
    }

    @Override
    public void attach(Context context) {


        // Without network nothing is requested and no loading is shown; only the no-internet
        // string reaches showError.
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // The condition wraps an empty ConditionBean and filters the field named "type" by the
            // ids from getSelectedReasonIds.
            PostConditionThreeBean postConditionThreeBean = new PostConditionThreeBean();
            PostConditionThreeBean.ConditionBean conditionBean = new PostConditionThreeBean.ConditionBean();
            postConditionThreeBean.setInName("type");
            postConditionThreeBean.setInValue(view.getSelectedReasonIds());
            postConditionThreeBean.setCondition(conditionBean);
            HashMap<String, Object> map = new HashMap<>();
            // Page and page size are sent as strings; only page 1 with up to 100 entries is
            // requested, and no further pages are fetched.
            map.put("page", "1");
            map.put("pageSize", "100");
            map.put("condition", postConditionThreeBean);

            ApiClient.getInstance(true).getApi().getReasonList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<ReasonBean>>() {
                        @Override
                        public void onSuccess(HttpResult<ReasonBean> data) {
                            // getData() must be non-null because getRecords is called on it; the
                            // records go to showReasons before loading is hidden.
                            view.showReasons(data.getData().getRecords());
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
    public void submitReport(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // The image parts and eight view-built request bodies are passed by position, so their
            // order must match the upload API's parameter order.
            ApiClient.getInstance(true).getApi().upLoadReportImageFile(view.getOtherReasonTypeBody(),
                    view.getImageParts(), view.getUserIdBody(), view.getPictureReasonTypeBody(), view.getAnchorIdBody(),
                    view.getContentBody(), view.getPhoneBody(), view.getPictureReasonIdBody(),view.getOtherReasonIdBody())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> data) {
                            // finishReport runs on any success; the Boolean result is not
                            // inspected.
                            view.finishReport();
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
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> onNext) {
        // Errors on the event stream are logged and not delivered to onNext.
        Disposable disposable = repository.subscribe(eventType, onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });

        repository.addSubscription(this, disposable);

    }

    @Override
    public void clearSubscriptions() {

        // Uses this presenter as the key, the same one addSubscription stored the Disposable
        // under.
        repository.unsubscribe(this);
    }
}
