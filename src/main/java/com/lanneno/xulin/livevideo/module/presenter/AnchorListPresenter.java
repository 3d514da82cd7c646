/*
 * Fetches one page of anchors for an AnchorInfoView and reports the outcome back to it. The
 * presenter also lets callers subscribe to RxBus events that are tied to this presenter. attach
 * checks the network and builds the request from view getters. It then runs getAnchorList on an io
 * thread and delivers results on the Android main thread through a BaseSubScriber that wraps a
 * ResponseCallback. subscribeEvent files each bus Disposable under this presenter and
 * clearSubscriptions releases that group, so the two are used as a pair over the presenter's life.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.AnchorInfoView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * @desc: 主播列表
 */

public class AnchorListPresenter implements HotChatPresenter{
    private final AnchorInfoView view;
    private final RxBus dataSource;

    public AnchorListPresenter(AnchorInfoView view, RxBus dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    /**
     * Loads one page of anchors without a loading indicator. All map values are strings: optId
     * from getCurrentUserId, page from getPageNumber, and pageSize always "20".
     */
    @Override
    public void attach(Context context) {
        if(view.isNetworkAvailable()){
            HashMap<String, String> condition = new HashMap<>();
            condition.put("optId",String.valueOf(view.getCurrentUserId()));
            condition.put("page",String.valueOf(view.getPageNumber()));
            condition.put("pageSize","20");
            // subscribeOn keeps the request off the main thread, while observeOn moves the
            // callbacks onto it so the view methods run there. bindToLife applies the view's own
            // transformer before the subscriber is attached.
            ApiClient.getInstance(true).getApi().getAnchorList(condition)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<AnchorInfoDetailsBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AnchorInfoDetailsBean> s) {
                            // getData() and getRecords() are used unchecked, so null data throws.
                            // onLoadFinished is left to onError and onFinish.
                            view.showAnchorInfo(s.getData().getRecords());
                        }
                        @Override
                        public void onError(int code, String errorMsg) {
                            view.showError(errorMsg);
                            view.onLoadFinished();
                        }
                        @Override
                        public void onFinish() {
                            view.onLoadFinished();
                        }
                    }));
        }else {
            // Offline, no request is made and onLoadFinished is not called, so any load state the
            // view holds is not ended here.
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> action) {
        // Bus errors are logged with Logger instead of reaching action, so a failing event stream
        // never calls the caller's consumer.
        io.reactivex.disposables.Disposable disposable = dataSource.subscribe(
                eventType,
                action,
                throwable -> com.orhanobut.logger.Logger.e(throwable.toString())
        );
        // The presenter itself is the key, which is what lets clearSubscriptions hand the same key
        // to unsubscribe and drop every Disposable added here.
        dataSource.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        dataSource.unsubscribe(this);
    }
}
