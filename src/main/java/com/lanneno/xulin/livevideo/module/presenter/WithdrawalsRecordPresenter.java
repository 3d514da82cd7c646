/*
 * Fetches one page of a user's withdrawal records for a WithdrawalsRecordView, filtered by the
 * view's result filter and ordered by create time. loadRecords checks the network flag, then
 * builds a paged query and runs it on the IO scheduler. It hands the record list to the view on
 * the main thread and ends the view's load-more state when the request fails or finishes. The view
 * and RxBus from the constructor are the only shared state.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.PostWithdrawalsRecordBean;
import com.lanneno.xulin.livevideo.bean.WithdrawalsRecordBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.WithdrawalsRecordView;

import java.util.HashMap;

/**
 * Implements HelpContract; the presenter keeps no paging state of its own.
 */
public class WithdrawalsRecordPresenter implements HelpContract{

    private final WithdrawalsRecordView view;
    private final RxBus rxManager;

    public WithdrawalsRecordPresenter(WithdrawalsRecordView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    /**
     * Nothing to prepare here: the work runs in loadRecords.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void loadRecords(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // The request body holds three keys: page, pageSize and condition.
            HashMap<String, Object> mHashMap = new HashMap<>();

            final PostWithdrawalsRecordBean postWithdrawalsRecordBean = new PostWithdrawalsRecordBean();
            PostWithdrawalsRecordBean.ConditionBean conditionBean = new PostWithdrawalsRecordBean.ConditionBean();
            // The view's result filter goes into the condition's result field, while the top-level
            // pageSize is always the string "20".
            conditionBean.setResult(view.getResultFilter());
            // The order column is fixed to create_time, and asc is set to 0 and passed as is.
            postWithdrawalsRecordBean.setOrderBy("create_time");
            postWithdrawalsRecordBean.setAsc(0);
            postWithdrawalsRecordBean.setCondition(conditionBean);

            // The page number comes from the view each call, so the view owns page counting.
            mHashMap.put("page",view.getPageNumber());
            mHashMap.put("pageSize","20");
            // condition holds the whole PostWithdrawalsRecordBean, which includes orderBy, asc and
            // the nested ConditionBean, not only the ConditionBean.
            mHashMap.put("condition",postWithdrawalsRecordBean);
            ApiClient.getInstance(true).getApi().getWithdrawalsRecord(mHashMap)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<WithdrawalsRecordBean>>() {
                        @Override
                        public void onSuccess(HttpResult<WithdrawalsRecordBean> response) {
                            // Only the records list from the response reaches the view, and the
                            // rest of the bean is not passed on.
                            view.showWithdrawalsRecords(response.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code,String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                            // finishLoadMore is called from onError and onFinish, but not from
                            // onSuccess.
                            view.finishLoadMore();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                            view.finishLoadMore();
                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, io.reactivex.functions.Consumer<T> onNext) {
        // The error consumer casts to Throwable and logs its text.
        io.reactivex.disposables.Disposable subscription = rxManager.subscribe(eventType, onNext, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable throwable = (Throwable) o;
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // The subscription is filed under this presenter so clearSubscriptions can find it.
        rxManager.addSubscription(this, subscription);
    }

    @Override
    public void clearSubscriptions() {
        // Drops every subscription that subscribeEvent filed under this presenter.
        rxManager.unsubscribe(this);
    }
}
