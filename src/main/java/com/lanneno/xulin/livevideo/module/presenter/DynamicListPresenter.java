/*
 * Presenter that loads one page of a dynamic list for the current user as soon as attach is called
 * and passes the records to the DynamicListView. The request goes through the shared API client on
 * the io scheduler, returns on the main thread and is bound to the view's lifecycle transformer.
 * Event subscriptions on the RxBus are filed under this presenter and released together by
 * clearSubscriptions.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.DynamicListBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.DynamicListView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DynamicListPresenter implements AuthContract {
    private final DynamicListView view;
    private final RxBus rxManager;

    public DynamicListPresenter(DynamicListView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    @Override
    public void attach(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // optId and page are both converted with String.valueOf here, so every value in this
            // map is a String, including pageSize "20".
            HashMap<String, Object> params = new HashMap<>();
            params.put("optId", String.valueOf(view.getCurrentUserId()));
            params.put("page", String.valueOf(view.getPageNumber()));
            params.put("pageSize", "20");
                
            // The "3" argument is passed unchanged to getDynamicList together with the map.
            ApiClient.getInstance(true).getApi()
                    .getDynamicList("3", params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<DynamicListBean>>() {
                        @Override
                        public void onSuccess(HttpResult<DynamicListBean> result) {
                            view.showDynamicList(result.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            // refreshDynamicList is called on both error and finish, so the view's
                            // refresh state ends whether or not data arrived.
                            view.refreshDynamicList();
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.refreshDynamicList();
                            view.hideLoading();
                        }
                    }));

        } else {
            // Offline, nothing is requested and only the no-internet string resource is shown.
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }


    @Override
    public <T> void subscribeEvent(Class<T> aClass, Consumer<T> consumer) {
        // Errors from the bus stream are cast to Throwable and logged with Logger.e.
        Disposable disposable = rxManager.subscribe(aClass, consumer, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable) o);
            }

            public void logError(Throwable throwable) throws Exception {
                Logger.e(throwable.toString());
            }
        });
        // Stored under this presenter, the same key clearSubscriptions uses.
        rxManager.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        this.rxManager.unsubscribe(this);
    }


}
