/*
 * Sends the requests of a session between the current user and an anchor to a PaymentView: Agora
 * base info, anchor status, payment, view updates and a notice that returns a balance. Each of the
 * six request methods checks the network, shows loading, runs its ApiClient call on the io
 * scheduler and delivers data or the error message on the main thread, with hideLoading in every
 * callback. Payment takes two steps: startPayment gets a PayReturnBean from setPay and hands it to
 * showPayReturn, then endPayment sends that bean's orderNo to setPayUpdate. Bus subscriptions are
 * kept under this presenter and dropped together by clearSubscriptions.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.AgoraBean;
import com.lanneno.xulin.livevideo.bean.AnchorStatusBean;
import com.lanneno.xulin.livevideo.bean.BalanceBean;
import com.lanneno.xulin.livevideo.bean.PayReturnBean;
import com.lanneno.xulin.livevideo.bean.ViewUpdateBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.PaymentView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class LivePresenter implements VideoCallDisplayPresenter {
    /**
     * The screen each result goes to; it also supplies the anchor id, user id, call type, coin
     * count, amount and gold number, read each time a request is built.
     */
    private final PaymentView view;
    /**
     * Bus given by the caller; subscriptions made in subscribeEvent are stored in it keyed by this
     * presenter.
     */
    private final RxBus rxBus;

    public LivePresenter(PaymentView view, RxBus rxBus) {
        this.view=view;
        this.rxBus=rxBus;
    }
    /**
     * Loads the Agora base info for the current anchor, user, call type and coin count, and passes
     * the data to showAgoraInfo.
     */
    @Override
    public void attach(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // The anchor id, user id, call type and coin count are read from the view now, so they
            // must hold their final values before attach is called.
            ApiClient.getInstance(true).getApi()
                    .getAgoraBaseInfo(view.getAnchorId(),view.getCurrentUserId(),view.getCallType(),view.getCoinCount())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<HttpResult<AgoraBean>>(new ResponseCallback<HttpResult<AgoraBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AgoraBean>  result) {
                            // Loading is hidden before the data is shown, the reverse of the order
                            // in endPayment.
                            view.hideLoading();
                            view.showAgoraInfo(result.getData());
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
            // Without a network neither a request nor the loading indicator starts; only this
            // message is shown.
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Sends the given anchor status for this anchor and user.
     */
    @Override
    public void sendCallState(Context context, int status) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // The ids go through Integer.valueOf before the call, while the other requests in this
            // class pass them exactly as the view returns them.
            ApiClient.getInstance(true).getApi()
                    .setAnchorStatus(Integer.valueOf(view.getAnchorId()),Integer.valueOf(view.getCurrentUserId()),status)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<HttpResult<AnchorStatusBean>>(new ResponseCallback<HttpResult<AnchorStatusBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AnchorStatusBean> result) {
                            view.hideLoading();
                            // Only the status field of the response reaches the view, not the
                            // whole bean.
                            view.showCallState(result.getData().getStatus());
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
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * First payment step: sends uid, targetId, payPrice from getAmount, the caller's payType under
     * type, and the coin count under behaviorType.
     */
    @Override
    public void startPayment(Context context,int payType) {
        if (view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String,Object> map=new HashMap<>();
            map.put("uid",view.getCurrentUserId());
            map.put("targetId",view.getAnchorId());
            map.put("payPrice",view.getAmount());
            map.put("type",payType);
            // behaviorType carries getCoinCount, the same value attach and reportDisconnected send
            // as the coin count.
            map.put("behaviorType",view.getCoinCount());
            ApiClient.getInstance(true).getApi().setPay(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<HttpResult<PayReturnBean>>(new ResponseCallback<HttpResult<PayReturnBean>>() {
                        @Override
                        public void onSuccess(HttpResult<PayReturnBean> result) {
                            view.hideLoading();
                            // This bean is what endPayment needs: it reads the orderNo from it.
                            view.showPayReturn(result.getData());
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

        }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Second payment step; once the network check passes, bean is read at once for its orderNo, so
     * a null bean throws before any request is sent.
     */
    @Override
    public void endPayment(Context context, PayReturnBean bean) {
        if (view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String,Object> map=new HashMap<>();
            map.put("orderNo",bean.getOrderNo());
            map.put("goldNum",view.getGoldNum());
            map.put("uid",view.getCurrentUserId());
            map.put("targetId",view.getAnchorId());
            // Here type is the call type from the view, whereas startPayment puts its payType
            // argument under the same key.
            map.put("type",view.getCallType());
            ApiClient.getInstance(true).getApi().setPayUpdate(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<HttpResult<BalanceBean>>(new ResponseCallback<HttpResult<BalanceBean>>() {
                        @Override
                        public void onSuccess(HttpResult<BalanceBean> result) {
                            // The second argument 1 marks this balance as coming from endPayment;
                            // reportDisconnected passes 2 for its own balance.
                            view.showBalance(result.getData(),1);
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
        }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Sends the view-count status for this anchor and user, and shows the returned update info.
     */
    @Override
    public void updateCallView(Context context, int status) {
        if (view.isNetworkAvailable()){
            view.showLoading();
            // Parameter order here is status, anchor id, user id, unlike setAnchorStatus, which
            // takes the ids first.
            ApiClient.getInstance(true).getApi()
                    .setViewUpdate(status,view.getAnchorId(),view.getCurrentUserId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<HttpResult<ViewUpdateBean>>(new ResponseCallback<HttpResult<ViewUpdateBean>>() {
                        @Override
                        public void onSuccess(HttpResult<ViewUpdateBean> result) {
                            view.hideLoading();
                            view.showUpdateInfo(result.getData());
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
        }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Sends user id, anchor id and coin count to setOrderPayNotice and passes the returned balance
     * to showBalance tagged with 2.
     */
    @Override
    public void reportDisconnected(Context context) {
        if (view.isNetworkAvailable()){
            view.showLoading();
            ApiClient.getInstance(true).getApi()
                    .setOrderPayNotice(view.getCurrentUserId(),view.getAnchorId(),view.getCoinCount())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<HttpResult<BalanceBean>>(new ResponseCallback<HttpResult<BalanceBean>>() {
                        @Override
                        public void onSuccess(HttpResult<BalanceBean> result) {
                            view.hideLoading();
                            view.showBalance(result.getData(),2);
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
        }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Subscribes next to events of clazz on the bus; a stream error is logged through Logger
     * rather than reaching the caller.
     */
    @Override
    public <T> void subscribeEvent(Class<T> clazz, Consumer<T> next) {
        io.reactivex.disposables.Disposable disposable = rxBus.subscribe(clazz, next, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // Keying by this lets clearSubscriptions remove all subscriptions made here in one call to
        // rxBus.unsubscribe.
        rxBus.addSubscription(this,disposable);
    }

    @Override
    public void clearSubscriptions() {
        rxBus.unsubscribe(this);
    }
}
