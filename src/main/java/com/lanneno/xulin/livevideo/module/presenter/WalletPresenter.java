/*
 * Loads a user's gold balance and the list of recharge pay ways, and submits gold withdrawals, for
 * a WalletView. Each of the three request methods first checks the view's network flag; without
 * network it only shows the no-internet string. With network it shows loading, runs one API call
 * from ApiClient.getInstance(true) on the IO scheduler, and reports back to the view on the main
 * thread. The view and RxBus given to the constructor are the only shared state.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.GoldBean;
import com.lanneno.xulin.livevideo.bean.PostWithdrawBean;
import com.lanneno.xulin.livevideo.bean.RechargePayWayBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.WalletView;

import java.util.HashMap;
import java.util.List;

/**
 * Implements OrderContract; the bus methods at the end key subscriptions by this presenter.
 */
public class WalletPresenter implements OrderContract {
    private final WalletView view;
    private final RxBus rxManager;

    public WalletPresenter(WalletView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    /**
     * Nothing to prepare here: the work runs in loadGold.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void loadGold(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // The balance is looked up by view.getUserId(), and the GoldBean in the response goes
            // to showGold after loading is hidden.
            ApiClient.getInstance(true).getApi().getUserGold(view.getUserId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<GoldBean>>() {
                        @Override
                        public void onSuccess(HttpResult<GoldBean> response) {
                            view.hideLoading();
                            view.showGold(response.getData());
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void loadPayWays(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // getRechargePayWayList takes no arguments.
            ApiClient.getInstance(true).getApi().getRechargePayWayList()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<List<RechargePayWayBean>>>() {
                        @Override
                        public void onSuccess(HttpResult<List<RechargePayWayBean>> response) {
                            // The list goes to the view as returned, before loading is hidden.
                            view.showPayWays(response.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code,String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void submitWithdraw(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // The String-to-Object map lets uid be a String and type an Integer in the same
            // request body.
            HashMap<String, Object> build = new HashMap<>();
            // uid is turned into text with String.valueOf, so 1024 is sent as "1024", while
            // goldNum goes in as the view returns it.
            build.put("uid", String.valueOf(view.getUserId()));
            build.put("goldNum", view.getGoldNum());

            // getWithdrawWay must not be null, since equals is called on it; the match is exact
            // and case-sensitive.
            if (view.getWithdrawWay().equals("gopay")){
                PostWithdrawBean postWithdrawBean = new PostWithdrawBean();
                postWithdrawBean.setName(view.getAccountName());
                // Area code and phone are joined with no separator, so "62" and "812345" give
                // "62812345", unlike the "+" form the login presenter builds.
                postWithdrawBean.setPhone(view.getAreaCode() + view.getPhone());
                Gson gson = new Gson();
                // accountInfo holds what gson.toJson returns for postWithdrawBean, not the bean itself.
                build.put("accountInfo", gson.toJson(postWithdrawBean));
                build.put("currency",view.getCurrency());
                // A gopay request carries type 2 together with accountInfo and currency.
                build.put("type", 2);
            }else if (view.getWithdrawWay().equals("bankcard")){
                // A bankcard request sets only type 1. Any other way adds neither type nor
                // accountInfo, so the request holds just uid and goldNum.
                build.put("type", 1);
            }


            ApiClient.getInstance(true).getApi().setGoldWithdraw(build)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> response) {
                            // The Boolean payload is not checked; reaching onSuccess is enough to
                            // call onWithdrawSuccess.
                            view.onWithdrawSuccess();
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code,String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, io.reactivex.functions.Consumer<T> onNext) {
        // The error consumer casts what it receives to Throwable and logs its text, so event
        // errors are logged and not rethrown.
        io.reactivex.disposables.Disposable subscription = rxManager.subscribe(eventType, onNext, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable throwable = (Throwable) o;
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // The subscription is filed under this presenter, the key clearSubscriptions uses.
        rxManager.addSubscription(this, subscription);
    }

    @Override
    public void clearSubscriptions() {
        // Drops every subscription filed under this presenter.
        rxManager.unsubscribe(this);
    }
}
