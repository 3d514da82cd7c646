/*
 * Loads one page of a dynamic feed and hands the records to the view; the view's list type selects
 * the feed. attach builds the query map, adding the anchor condition only for type "2". It sends
 * the map through getDynamicList on the IO scheduler and reports back on the main thread. This
 * presenter never shows or hides a loading indicator, so the view learns the request is over only
 * through onLoadFinished. subscribeEvent and clearSubscriptions register and release bus
 * subscriptions keyed by this presenter.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.DynamicListBean;
import com.lanneno.xulin.livevideo.bean.PostConditionElevenean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.DynamicListView2;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the bus passed in at construction; both are final.
 */
public class DynamicPresenter implements AnchorDetailsMovingPresenter {
    private final RxBus subscriptions;
    private final DynamicListView2 view;

    public DynamicPresenter(DynamicListView2 view, RxBus subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;

    }

    @Override
    public void attach(Context context) {
        // Offline, only the error text is shown, and onLoadFinished is not called in this branch.
        if (view.isNetworkAvailable()) {
            PostConditionElevenean postConditionElevenean = new PostConditionElevenean();
            PostConditionElevenean.ConditionBean conditionBean = new PostConditionElevenean.ConditionBean();
            // The uid condition is built on every call but only attached to the map when the
            // list type is "2".
            conditionBean.setUid(view.getAnchorId());
            postConditionElevenean.setCondition(conditionBean);
            HashMap<String, Object> map = new HashMap<>();
            // "optId" is filled from getCurrentUserId() and "page" from getPageNumber(). Keep these pairings
            // if either getter changes.
            map.put("optId", String.valueOf(view.getCurrentUserId()));
            map.put("page", String.valueOf(view.getPageNumber()));
            // Twenty records per page, sent as a string like page and optId. getListType() must
            // not be null, because the check below calls equals on it.
            map.put("pageSize", "20");
            // the uid condition is only sent for list type "2"
            if (view.getListType().equals("2")) {
                map.put("condition", postConditionElevenean);
            }
            // getListType() is also passed to getDynamicList as its first argument. The request
            // runs on the IO scheduler and its callbacks run on the main thread.
            ApiClient.getInstance(true).getApi().getDynamicList(view.getListType(), map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.<HttpResult<DynamicListBean>>bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<DynamicListBean>>() {
                        @Override
                        public void onSuccess(HttpResult<DynamicListBean> data) {
                            // Only the records list is passed on; there is no hideLoading here,
                            // because no loading was shown.
                            view.showDynamicList(data.getData().getRecords());
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            // onLoadFinished runs from both onError and onFinish, so it must
                            // tolerate repeated calls.
                            view.onLoadFinished();
                        }

                        @Override
                        public void onFinish() {
                            view.onLoadFinished();
                        }
                    }));
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> cls, Consumer<T> consumer) {
        // Error objects are cast to Throwable and logged with Logger.e. The disposable is stored
        // under this presenter so that clearSubscriptions can release it.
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
