/*
 * Loads one page of records from getAttentionMeList whose condition targets the current user, and
 * hands them to the view. attach checks the network, builds the request body, runs the call on the
 * IO scheduler and returns every callback to the main thread, where the view is updated. The
 * success path shows the records and hides loading. The failure and finish paths also call
 * onLoadFinished, so the view can end its paging state. subscribeEvent and clearSubscriptions both
 * pass this presenter to the bus as the key, so clearSubscriptions releases what subscribeEvent
 * registered.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;
import com.lanneno.xulin.livevideo.bean.PostConditionTwoBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.HistoryAnchorListView2;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view it reports to and the bus it registers with; neither field is replaced after
 * construction.
 */
public class AttentionMePresenter implements AttentionMeContract {
    private final HistoryAnchorListView2 view;
    private final RxBus subscriptions;

    public AttentionMePresenter(HistoryAnchorListView2 view, RxBus subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;

    }

    @Override
    public void attach(Context context) {
        // When offline, no request starts and showLoading is never called, so only the error text
        // is shown.
        if (view.isNetworkAvailable()) {
            view.showLoading();
            PostConditionTwoBean postConditionTwoBean = new PostConditionTwoBean();
            PostConditionTwoBean.ConditionBean conditionBean = new PostConditionTwoBean.ConditionBean();
            // targetId is taken from getCurrentUserId() and "page" from getPageNumber(). Keep these pairings
            // when changing the view.
            conditionBean.setTargetId(view.getCurrentUserId());
            postConditionTwoBean.setCondition(conditionBean);
            HashMap<String, Object> map = new HashMap<>();
            // The page is sent as a string, e.g. page 3 becomes "3", with a fixed size of ten
            // records per request.
            map.put("page", String.valueOf(view.getPageNumber()));
            map.put("pageSize", "10");
            map.put("condition", postConditionTwoBean);
            // The constant 2 goes to getAttentionMeList as a separate argument beside the map.
            // subscribeOn puts the request on the IO scheduler, and observeOn moves the callbacks
            // to the main thread.
            ApiClient.getInstance(true).getApi().getAttentionMeList(2, map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.<HttpResult<HistoryAnchorBean>>bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<HistoryAnchorBean>>() {
                        @Override
                        public void onSuccess(HttpResult<HistoryAnchorBean> data) {
                            // Only the records list inside the payload reaches the view; the rest
                            // of HistoryAnchorBean is not used.
                            view.showHistoryAnchorPage(data.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                            // onLoadFinished is called here as well as in onFinish, so the view
                            // must cope with being told twice.
                            view.onLoadFinished();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                            view.onLoadFinished();
                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> cls, Consumer<T> consumer) {
        // The third consumer receives error objects, casts them to Throwable and logs their text
        // with Logger.e. The returned disposable is stored under this presenter so it can be
        // released later.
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
        // Uses the same key, this, as addSubscription in subscribeEvent, so it releases through
        // the bus what was registered for this presenter.
        subscriptions.unsubscribe(this);
    }
}
