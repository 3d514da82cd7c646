/*
 * Loads one page of the current user's chat orders, filtered by a list of order types from the
 * view and sorted by update time, and shows the records. The view supplies the user id, page
 * number and type list. It is told through onRequestFinished when a request ends by error or
 * finish. The event-bus methods register disposables under this presenter for release through
 * clearSubscriptions.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.ChatWithOrderBean;
import com.lanneno.xulin.livevideo.bean.PostConditionFourBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.ChatOrderView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChatOrderListPresenter implements ChatWithOrderListPresenter {

    /**
     * The view is the source of the user id, page number and order types, and the target for
     * records, errors and end-of-request signals.
     */
    private final ChatOrderView view;
    /**
     * This event bus is used only by subscribeEvent and clearSubscriptions.
     */
    private final RxBus repository;

    public ChatOrderListPresenter(ChatOrderView view, RxBus repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Nothing to prepare here: the screen calls loadOrders.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void loadOrders(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            PostConditionFourBean vipBean = new PostConditionFourBean();
            PostConditionFourBean.ConditionBean conditionBean = new PostConditionFourBean.ConditionBean();
            // uid is taken from getCurrentUserId. The "type" in-filter takes its values from
            // getOrderTypes, and results are ordered by update_time with asc set to 0.
            conditionBean.setUid(view.getCurrentUserId());
            // The sort, in-filter and paging options sit on the outer PostConditionFourBean. Only
            // uid goes inside its ConditionBean.
            vipBean.setInName("type");
            vipBean.setAsc(0);
            vipBean.setInValue(view.getOrderTypes());
            vipBean.setOrderBy("update_time");
            vipBean.setCondition(conditionBean);

            HashMap<String, Object> map = new HashMap<>();
            // The page number is read from getPageNumber() and sent as a string, alongside a page size
            // of "10".
            map.put("page", String.valueOf(view.getPageNumber()));
            map.put("pageSize", "10");
            map.put("condition", vipBean);

            ApiClient.getInstance(true).getApi().getChatWithOrderList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<ChatWithOrderBean>>() {
                        @Override
                        public void onSuccess(HttpResult<ChatWithOrderBean> chatWithOrderBeanHttpResult) {
                            // The records go to the view. onRequestFinished is not called here;
                            // only onError and onFinish call it.
                            view.showOrders(chatWithOrderBeanHttpResult.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String message) {
                            view.showError(message);
                            view.hideLoading();
                            // onRequestFinished follows hideLoading on both the error path and the
                            // finish path, so the view can reset whatever it tracks for the
                            // current load.
                            view.onRequestFinished();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                            view.onRequestFinished();
                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> onNext) {
        Disposable disposable = repository.subscribe(eventType, onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.e(throwable.toString());
            }
        });
        // Registering under this presenter lets clearSubscriptions release the subscription by the
        // same key.
        repository.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        // Call this when the view is torn down.
        repository.unsubscribe(this);
    }
}
