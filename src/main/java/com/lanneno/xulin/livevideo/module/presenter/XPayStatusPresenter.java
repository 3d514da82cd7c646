/*
 * Queries the server for the recharge status of the view's order number and hands the result to
 * the view. It shows no loading indicator and its onFinish does nothing, so the view sees either
 * the status or an error message. Event subscriptions stay on the bus under this presenter until
 * clearSubscriptions.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.ItemSelectView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter that asks for the XPay recharge status of getOrderNo and hands the returned
 * Integer to showRechargeStatus.
 */
public class XPayStatusPresenter implements WithdrawContract {

    private final RxBus repository;
    private final ItemSelectView view;

    public XPayStatusPresenter(ItemSelectView view, RxBus rxbus) {
        this.view = view;
        this.repository = rxbus;
    }

    /**
     * Nothing to prepare here: the work runs in queryOrderStatus.
     */
    @Override
    public void attach(Context context) {
    }

    /**
     * Each call reads getOrderNo at that moment and starts its own request.
     */
    @Override
    public void queryOrderStatus(Context context) {

        if (view.isNetworkAvailable()) {

            ApiClient.getInstance(true).getApi().getXPayRechargeStatus(view.getOrderNo())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Integer>>() {
                        @Override
                        public void onSuccess(HttpResult<Integer> data) {

                            // The Integer goes to showRechargeStatus unchanged; this presenter
                            // does not interpret its value.
                            view.showRechargeStatus(data.getData());
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // Only the message is shown; errorCode is ignored and there is no
                            // loading state to reset.
                            view.showError(errorMsg);
                        }

                        @Override
                        public void onFinish() {

                        }
                    }));


        } else {

            // No request is made; only the no-internet string from the context's resources is
            // shown.
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }


    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> onNext) {
        Disposable disposable = repository.subscribe(eventType, onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Event stream errors are logged and not delivered to onNext.
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });

        repository.addSubscription(this, disposable);

    }

    @Override
    public void clearSubscriptions() {

        // Releases the subscriptions stored under this presenter's key by subscribeEvent.
        repository.unsubscribe(this);
    }
}
