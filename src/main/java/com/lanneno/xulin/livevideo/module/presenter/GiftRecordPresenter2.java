/*
 * Loads one page of gift records filtered by the current user's uid, ordered by update_time with
 * asc 0, and shows them on the record view. attach does nothing; submit is the entry point. submit
 * checks the network, shows loading, sends the request on the IO scheduler and handles the result
 * on the main thread. The failure and finish paths both hide loading and call onLoadFinished, so
 * the view can end its paging state either way. subscribeEvent and clearSubscriptions register and
 * release bus subscriptions keyed by this presenter.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.GiftsRecordBean;
import com.lanneno.xulin.livevideo.bean.PostConditionSevenBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.GiftRecordView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the bus passed in at construction; both are final.
 */
public class GiftRecordPresenter2 implements GiftRecordPresenter {

    private final RxBus subscriptions;
    private final GiftRecordView view;

    public GiftRecordPresenter2(GiftRecordView view, RxBus subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
    }

    /**
     * Nothing to prepare here: the work runs in submit.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void submit(Context context) {
        // Offline, only the error text is shown; neither loading nor onLoadFinished is touched in
        // this branch.
        if (view.isNetworkAvailable()) {
            view.showLoading();
            PostConditionSevenBean postConditionSevenBean = new PostConditionSevenBean();
            PostConditionSevenBean.ConditionBean conditionBean = new PostConditionSevenBean.ConditionBean();
            // uid is taken from getCurrentUserId() and "page" from getPageNumber(), unconverted. Only
            // "pageSize" is the string "10".
            conditionBean.setUid(view.getCurrentUserId());
            // asc 0 with orderBy "update_time"; the uid set above is the only condition field.
            postConditionSevenBean.setAsc(0);
            postConditionSevenBean.setOrderBy("update_time");
            postConditionSevenBean.setCondition(conditionBean);
            HashMap<String, Object> map = new HashMap<>();
            map.put("page", view.getPageNumber());
            map.put("pageSize", "10");
            map.put("condition", postConditionSevenBean);
            // The request runs on the IO scheduler, and every callback runs on the main thread.
            ApiClient.getInstance(true).getApi().getGiftRecordData(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.<HttpResult<GiftsRecordBean>>bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<GiftsRecordBean>>() {
                        @Override
                        public void onSuccess(HttpResult<GiftsRecordBean> data) {
                            // Only the records list from GiftsRecordBean is passed to the view.
                            view.showGiftRecords(data.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                            // onLoadFinished runs here and again in onFinish, so the view must
                            // tolerate repeated calls.
                            view.onLoadFinished();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                            view.onLoadFinished();
                        }
                    }));
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> cls, Consumer<T> consumer) {
        // Error objects are cast to Throwable and logged by their text. The disposable is stored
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
        // Uses the same key as addSubscription, so it releases this presenter's subscriptions.
        subscriptions.unsubscribe(this);
    }
}
