/*
 * Presenter for a system-notice list: loadSystemNotices posts a paging request for the current
 * user's notices and hands the returned records to the view, while attach does nothing. It checks
 * the network first, runs the call on the io scheduler, returns on the main thread and binds to
 * the view's lifecycle transformer. subscribeEvent and clearSubscriptions manage RxBus
 * subscriptions keyed by this presenter.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.PostConditionSixBean;
import com.lanneno.xulin.livevideo.bean.SystemNoticeListBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.SystemNoticeListView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ConversationListPresenter implements ReportContract {
    private final SystemNoticeListView view;
    private final RxBus rxManager;

    public ConversationListPresenter(SystemNoticeListView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    /**
     * Nothing to prepare here: the work runs in loadSystemNotices.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void loadSystemNotices(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // Results are sorted on create_time with asc set to 0. The condition's uid is taken
            // from the view's current user id.
            PostConditionSixBean postCondition = new PostConditionSixBean();
            postCondition.setAsc(0);
            postCondition.setOrderBy("create_time");
            PostConditionSixBean.ConditionBean condition = new PostConditionSixBean.ConditionBean();
            condition.setUid(view.getCurrentUserId());
            postCondition.setCondition(condition);

            // The condition object travels as a nested value beside page and pageSize; page comes
            // from the view, so the caller moves through pages by changing that number before each
            // call.
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", view.getPageNumber());
            params.put("pageSize", "20");
            params.put("condition", postCondition);

            // The first argument, 2, is passed unchanged to getConversationList together with the
            // parameter map.
            ApiClient.getInstance(true).getApi()
                    .getConversationList(2, params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<SystemNoticeListBean>>() {
                        @Override
                        public void onSuccess(HttpResult<SystemNoticeListBean> result) {
                            // The view receives only the page's records; a null data field would
                            // throw here before hideLoading runs.
                            view.showSystemNotices(result.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            // refreshNotices runs on both the error and the finish paths, so the
                            // list's refresh state ends either way.
                            view.refreshNotices();
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.refreshNotices();
                            view.hideLoading();
                        }
                    }));

        } else {
            // No request is made offline; the user sees the localized no-internet string.
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }


    @Override
    public <T> void subscribeEvent(Class<T> aClass, Consumer<T> consumer) {
        // Bus errors are cast to Throwable and logged with Logger.e rather than passed to the
        // consumer.
        Disposable disposable = rxManager.subscribe(aClass, consumer, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable) o);
            }

            public void logError(Throwable throwable) throws Exception {
                Logger.e(throwable.toString());
            }
        });
        // Keyed by this presenter so clearSubscriptions can release it.
        rxManager.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        this.rxManager.unsubscribe(this);
    }

}
