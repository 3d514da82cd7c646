/*
 * Loads and saves an anchor's charge settings through ApiClient and reports back to an
 * AnchorChargeView, which also supplies the user id, charge ids and prices. getAnchorCharges and
 * updateAnchorCharges share one pattern: check the network, show loading, build the body from view
 * getters, run the call on the io scheduler and deliver data or an error on the main thread.
 * attach does nothing, so loading waits for getAnchorCharges. Bus subscriptions are registered
 * under this presenter and dropped together by clearSubscriptions.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.AnchorChargeBean;
import com.lanneno.xulin.livevideo.bean.PostConditionAnchorChargeBean;
import com.lanneno.xulin.livevideo.bean.PostConditionModifyAnchorChargeBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.AnchorChargeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class AnchorChargePresenter implements AnchorChargesPresenter {
    /**
     * The screen every result goes to; it also supplies each request value, read when a request is
     * built rather than when the presenter is created.
     */
    private final AnchorChargeView view;
    /**
     * Bus given by the caller; subscriptions made through subscribeEvent are stored in it with
     * this presenter as the key.
     */
    private final RxBus rxBus;

    public AnchorChargePresenter(AnchorChargeView view, RxBus rxBus) {
        this.view=view;
        this.rxBus=rxBus;
    }
    /**
     * Nothing to prepare here: the work runs in getAnchorCharges.
     */
    @Override
    public void attach(Context context) {
    }

    /**
     * Fetches the current user's charge records and passes them to showAnchorCharges; without a
     * network only the no-internet text is shown and no loading indicator appears.
     */
    @Override
    public void getAnchorCharges(Context context) {
        if (view.isNetworkAvailable()){
            view.showLoading();
            // The body has the single key condition, with no paging values; the bean under it
            // carries both the uid filter and an in-filter.
            HashMap<String,Object> map= new HashMap<>();
            // Values for the in-filter named below, so the query matches records whose charge_type
            // is 1 or 2.
            List<Integer> list=new ArrayList<>();
            list.add(1);
            list.add(2);
            PostConditionAnchorChargeBean bean= new PostConditionAnchorChargeBean();
            PostConditionAnchorChargeBean.ConditionBean conditionBean=
                    new PostConditionAnchorChargeBean.ConditionBean();
            // The uid filter takes its value from getCurrentUserId.
            conditionBean.setUid(view.getCurrentUserId());
            bean.setCondition(conditionBean);
            bean.setInName("charge_type");
            bean.setInValue(list);
            map.put("condition",bean);
            // The request runs on the io scheduler, disposal also happens on io, and the callbacks
            // run on the Android main thread, where the view methods are called.
            ApiClient.getInstance(true).getApi().getAnchorCharge(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<HttpResult<AnchorChargeBean>>(new ResponseCallback<HttpResult<AnchorChargeBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AnchorChargeBean> result) {
                            // Only the records list of the response data reaches the view.
                            view.showAnchorCharges(result.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            // hideLoading is in all three callbacks, so the indicator is cleared
                            // whichever of them runs.
                            view.hideLoading();
                        }
                    }));
        }else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Saves both charges in one call. The first entry pairs getAudioChargeId with getAudioPrice, and the
     * second pairs getVideoChargeId with getVideoPrice.
     */
    @Override
    public void updateAnchorCharges(Context context) {
        if (view.isNetworkAvailable()){
            view.showLoading();
            PostConditionModifyAnchorChargeBean bean= new PostConditionModifyAnchorChargeBean();
            bean.setId(view.getAudioChargeId());
            bean.setMoney(view.getAudioPrice());
            PostConditionModifyAnchorChargeBean bean2=new PostConditionModifyAnchorChargeBean();
            bean2.setId(view.getVideoChargeId());
            bean2.setMoney(view.getVideoPrice());
            // The body is this list itself, not a map under a key as in getAnchorCharges.
            List<PostConditionModifyAnchorChargeBean> list= new ArrayList<>();
            list.add(bean);
            list.add(bean2);
            ApiClient.getInstance(true).getApi().setAnchorCharge(list)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<HttpResult<Boolean>>(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> result) {
                            // The Boolean in the response is not read; success only ends the
                            // refresh and hides loading.
                            view.finishRefresh();
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // Unlike onSuccess, this path does not call finishRefresh.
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
     * Subscribes next to events of clazz on the bus; a stream error is logged through Logger
     * rather than passed back to the caller.
     */
    @Override
    public <T> void subscribeEvent(Class<T> clazz, Consumer<T> next) {
        io.reactivex.disposables.Disposable disposable = rxBus.subscribe(clazz, next, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // Using this as the key lets clearSubscriptions drop every subscription made here in one
        // call.
        rxBus.addSubscription(this,disposable);
    }

    @Override
    public void clearSubscriptions() {
        rxBus.unsubscribe(this);
    }
}
