/*
 * Runs a keyword search for anchors and hands the matching records to an AnchorInfoDetailsView,
 * alongside a pair of RxBus event-subscription methods. attach checks connectivity, shows the
 * loading indicator, sends the view's keyword as "uname" and routes the response back to the view
 * on the Android main thread. subscribeEvent and clearSubscriptions share rxManager and use this
 * presenter as the key under which event disposables are grouped.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.AnchorInfoDetailsView;
import com.lanneno.xulin.livevideo.bus.RxBus;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AnchorSearchPresenter implements FilterContract {

    private final AnchorInfoDetailsView view;

    private final RxBus rxManager;

    public AnchorSearchPresenter(AnchorInfoDetailsView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    @Override
    public void attach(Context context) {
        // With no network no request is made and the loading indicator is never shown; only the
        // no-internet string is reported.
        if (view.isNetworkAvailable()) {
            view.showLoading();
            HashMap<String, String> params = new HashMap<>();
            // The keyword is put in exactly as getKeyword returns it, so an empty keyword is still
            // sent.
            params.put("uname", view.getKeyword());
            // Network work runs on the io scheduler and callbacks are delivered on the main
            // thread, which is what lets them call the view directly.
            ApiClient.getInstance(true)
                    .getApi()
                    .getSearchAnchorInfoList(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<List<AnchorInfoDetailsBean.RecordsBean>>>() {
                        @Override
                        public void onSuccess(HttpResult<List<AnchorInfoDetailsBean.RecordsBean>> result) {
                            view.showAnchorInfoDetails(result.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            // hideLoading sits in every callback, so whichever of them the
                            // subscriber invokes, the indicator is dismissed.
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> consumer) {
        // Errors raised on the event stream are logged here instead of reaching the consumer.
        Disposable disposable = rxManager.subscribe(eventType, consumer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // The disposable is stored under this presenter as key, the same key clearSubscriptions
        // later passes to rxManager.unsubscribe.
        rxManager.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        rxManager.unsubscribe(this);
    }
}
