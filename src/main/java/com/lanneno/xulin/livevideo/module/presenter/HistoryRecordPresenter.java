/*
 * Presenter for an anchor history screen with two network actions. loadHistory fetches a page of
 * up to 10 history records ordered by update_time and appends them to the view. deleteHistory
 * removes the ids the view reports as selected and then tells the view to show refreshing. attach
 * does nothing, so the caller must trigger loadHistory itself. Both requests check connectivity
 * first, run on the io scheduler, deliver on the main thread and are tied to the view's lifecycle
 * transformer.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;
import com.lanneno.xulin.livevideo.bean.PostConditionBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.AnchorHistoryView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HistoryRecordPresenter implements MessageContract {
    private final AnchorHistoryView view;
    private final RxBus rxManager;

    public HistoryRecordPresenter(AnchorHistoryView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    /**
     * Nothing to prepare here: the work runs in loadHistory.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void loadHistory(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            PostConditionBean postCondition = new PostConditionBean();
            PostConditionBean.ConditionBean condition = new PostConditionBean.ConditionBean();
            // The condition's uid is filled from the view's current user id. The "page" parameter
            // below is filled from the view's page number. Both are passed on unchanged.
            condition.setUid(view.getCurrentUserId());

            // asc 0 with update_time is the sort, and it travels inside the same condition object
            // that is put into the map under "condition".
            postCondition.setAsc(0);
            postCondition.setOrderBy("update_time");
            postCondition.setCondition(condition);

            HashMap<String, Object> params = new HashMap<>();
            params.put("page", String.valueOf(view.getPageNumber()));
            // Pages here hold 10 records, half the 20 used by the other list presenters in this
            // package.
            params.put("pageSize", "10");
            params.put("condition", postCondition);

            ApiClient.getInstance(true).getApi()
                    .getHistoryRecord(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<HistoryAnchorBean>>() {
                        @Override
                        public void onSuccess(HttpResult<HistoryAnchorBean> result) {
                            // The page's records are handed to appendAnchors; a null data field
                            // would throw here before hideLoading runs.
                            view.appendAnchors(result.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                            // finishLoadMore is called on both error and finish, so the load-more
                            // indicator stops either way.
                            view.finishLoadMore();
                        }

                        @Override
                        public void onFinish() {
                          view.hideLoading();
                          view.finishLoadMore();
                        }
                    }));

        } else {
            // context.getString returns the same resource text as getResources().getString used
            // elsewhere.
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void deleteHistory(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // The body is whatever getSelectedIds returns at the moment of the call, so the
            // selection must be settled before deleteHistory runs.
            ApiClient.getInstance(true).getApi()
                    .getHistoryRecordToDelete(view.getSelectedIds())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> result) {
                            // Success changes no local data here; the view is only told to
                            // showRefreshing.
                            view.showRefreshing();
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
            // Offline, deletion is not attempted and nothing about the selection is changed.
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> aClass, Consumer<T> consumer) {
        // Bus errors are cast to Throwable and logged with Logger.e.
        Disposable disposable = rxManager.subscribe(aClass, consumer, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable) o);
            }

            public void logError(Throwable throwable) throws Exception {
                Logger.e(throwable.toString());
            }
        });
        // Filed under this presenter so clearSubscriptions releases it.
        rxManager.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        this.rxManager.unsubscribe(this);
    }

}
