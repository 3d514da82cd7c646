/*
 * Drives the recharge screen's server traffic for a RechargeView. It loads recharge options, pay
 * ways and product ids, creates orders for several pay channels, reports purchase outcomes and
 * confirms payment. Every request method follows one shape: check the view's network state, show
 * loading, read inputs from the view, call the ApiClient API on the io scheduler, then deliver on
 * the main thread bound to the view's lifecycle and hand the result to a view callback. The order
 * number from getOrderNo links showTab, showTabAt and closePage, so the view must hold an order
 * before those run. RxBus event subscriptions are registered under this presenter and released
 * together by clearSubscriptions.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.GooglePayInfo;
import com.lanneno.xulin.livevideo.bean.RechargeBean;
import com.lanneno.xulin.livevideo.bean.RechargeComeBackBean;
import com.lanneno.xulin.livevideo.bean.RechargePayWayBean;
import com.lanneno.xulin.livevideo.bean.XPayRechargeComeBackBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.RechargeView;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no request state of its own; every value sent is read from the view at call time, so what
 * goes out depends on what the view holds when a method is invoked.
 */
public class RechargePresenter implements ChargeContract {

    /**
     * Both the display target and the data source: its getters feed request parameters and its
     * callbacks receive results.
     */
    private final RechargeView view;
    /**
     * Event bus that keeps this presenter's event subscriptions; only subscribeEvent and
     * clearSubscriptions touch it.
     */
    private final RxBus repository;


    public RechargePresenter(RechargeView view, RxBus rxbus) {
        this.view = view;
        this.repository = rxbus;
    }

    /**
     * Fetches the recharge option list with getRechargeList, sending no parameters, and passes the
     * list to showRechargeOptions.
     */
    @Override
    public void attach(Context context) {
        // Without network nothing is requested and no loading is shown; only the no-internet
        // string from the context's resources reaches showError, and every method below branches
        // the same way.
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // subscribeOn and unsubscribeOn keep the network work and its disposal off the main
            // thread, observeOn brings callbacks back to it, and bindToLife ties the stream to the
            // view's lifecycle; the same chain is repeated for every request here.
            ApiClient.getInstance(true).getApi().getRechargeList()
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<List<RechargeBean>>>() {
                        @Override
                        public void onSuccess(HttpResult<List<RechargeBean>> data) {
                            // hideLoading is called in each callback and again in onFinish, so the
                            // indicator is cleared whichever of them BaseSubScriber invokes; the
                            // view must tolerate repeated hideLoading calls.
                            view.hideLoading();
                            // data.getData() is passed on as is; an empty list is left to the view
                            // to handle.
                            view.showRechargeOptions(data.getData());
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // The server message is shown before loading is hidden; errorCode is
                            // not used by any onError in this presenter.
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


    /**
     * Loads the pay-way list with getRechargePayWayList; the view receives it through showPayWays
     * before loading is hidden.
     */
    @Override
    public void reload(Context context) {

        if (view.isNetworkAvailable()) {
            view.showLoading();

            ApiClient.getInstance(true).getApi().getRechargePayWayList()
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<List<RechargePayWayBean>>>() {
                        @Override
                        public void onSuccess(HttpResult<List<RechargePayWayBean>> data) {

                            view.showPayWays(data.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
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

    /**
     * Starts a recharge through setPayTmRecharge with payWay 1 and passes the returned
     * RechargeComeBackBean to showRechargeResult.
     */
    @Override
    public void showEmptyState(Context context) {

        if (view.isNetworkAvailable()) {
            view.showLoading();
            // A new map is built on each call, so parameters never carry over between requests.
            HashMap<String, Object> params = new HashMap<>();
            params.put("payWay", 1);
            // topMoney is converted with String.valueOf here, so a getTopMoney() of 50000 is sent
            // as "50000"; showToast puts the raw value instead, and gold is put unconverted in
            // both.
            params.put("topMoney", String.valueOf(view.getTopMoney()));
            params.put("gold", view.getGoldAmount());

            ApiClient.getInstance(true).getApi().setPayTmRecharge(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<RechargeComeBackBean>>() {
                        @Override
                        public void onSuccess(HttpResult<RechargeComeBackBean> data) {

                            view.showRechargeResult(data.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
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

    /**
     * Fetches payment configuration with getGooglePayInfo and passes it to showGooglePayInfo;
     * loading is hidden before the view gets the data.
     */
    @Override
    public void showDialog(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();


            ApiClient.getInstance(true).getApi().getGooglePayInfo()
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<GooglePayInfo>>() {
                        @Override
                        public void onSuccess(HttpResult<GooglePayInfo> data) {
                            view.hideLoading();


                            view.showGooglePayInfo(data.getData());
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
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

    /**
     * Creates a server order with payWay 4 from the view's user id, price, product name and
     * currency, and hands the returned string to setProductId.
     */
    @Override
    public void createHuaWeiOrder(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", view.getCurrentUserId());
            params.put("recMoney", view.getPrice());
            params.put("payWay", 4);
            // recCoin carries getProductName here, the same key that dismissDialog fills with the
            // listing title.
            params.put("recCoin", view.getProductName());
            params.put("currency", view.getCurrency());
            // Uses the same order endpoint as dismissDialog; only payWay, the parameter sources
            // and the success callback differ.
            ApiClient.getInstance(true).getApi().getGooglePayCreateOrder(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<String>>() {
                        @Override
                        public void onSuccess(HttpResult<String> data) {

                            view.hideLoading();
                            view.setProductId(data.getData());
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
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

    /**
     * Creates an order with payWay 2 from the in-app product held by the view and shows the
     * returned string with showMessage.
     */
    @Override
    public void dismissDialog(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", view.getCurrentUserId());
            // getInAppProduct must be set and every link in these chains must be non-null, or a
            // NullPointerException is thrown before any request is made; showTab reads the same
            // chains.
            params.put("recMoney", view.getInAppProduct().getDefaultPrice().getPriceMicros());
            params.put("payWay", 2);
            params.put("recCoin", view.getInAppProduct().getListings().getEnUS().getTitle());
            ApiClient.getInstance(true).getApi().getGooglePayCreateOrder(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<String>>() {
                        @Override
                        public void onSuccess(HttpResult<String> data) {
                            view.hideLoading();
                            view.showMessage(data.getData());
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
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

    /**
     * Reports a purchase outcome for getOrderNo through setCheckPurchase and calls startPay when
     * the server answers successfully.
     */
    @Override
    public void showTab(Context context, int type) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            HashMap<String, Object> params = new HashMap<>();

            // type 1 sends only the system order; other types send the billing purchase details
            if (type == 1) {
                // Billing fields are sent as empty strings rather than left out, and purchaseTime
                // is the only key missing, so the server gets the same field set as other types
                // minus purchaseTime.
                params.put("skuId", "");
                params.put("orderToken", "");
                params.put("orderId", "");
                params.put("sysOrderNo", view.getOrderNo());
                params.put("packageName", "");
                params.put("purchaseState", "");
                params.put("acknowledged", "");
                params.put("chCode", view.getChannelSource());
                params.put("price", view.getInAppProduct().getDefaultPrice().getPriceMicros());
                params.put("gold", view.getInAppProduct().getListings().getEnUS().getTitle());
                params.put("payStatus",1);
            } else {

                // payStatus mirrors type only for 2 and 3; any other value, such as 0 or 4, sends
                // the billing fields with no payStatus key at all.
                if (type == 2) {
                    params.put("payStatus",2);
                } else if (type == 3) {
                    params.put("payStatus",3);
                }

                // getBillingParams is read once per field and must be non-null for every type
                // other than 1.
                params.put("skuId", view.getBillingParams().getSkuId());
                params.put("orderToken", view.getBillingParams().getOrderToken());
                params.put("orderId", view.getBillingParams().getOrderId());
                params.put("sysOrderNo", view.getOrderNo());
                params.put("packageName", view.getBillingParams().getPackageName());
                params.put("purchaseTime", view.getBillingParams().getPurchaseTime());
                params.put("purchaseState", view.getBillingParams().getPurchaseState());
                params.put("acknowledged", view.getBillingParams().getAcknowledged());
                params.put("chCode", view.getChannelSource());
                params.put("price", view.getInAppProduct().getDefaultPrice().getPriceMicros());
                params.put("gold", view.getInAppProduct().getListings().getEnUS().getTitle());
            }


            ApiClient.getInstance(true).getApi().setCheckPurchase(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> data) {
                            view.hideLoading();

                            // startPay runs on any successful response; the Boolean in data is not
                            // read.
                            view.startPay();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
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

    /**
     * Sends a purchase check with getHuaWeiPayCheck, passing type through as purchaseState, and
     * reports type back through setPayType on success.
     */
    @Override
    public void showTabAt(Context context, int type) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            HashMap<String, Object> params = new HashMap<>();

            // Only type 1 attaches the order id, product id, token, raw purchase JSON, signature
            // and account flag; for type 2 the map holds just purchaseState 2 and orderNo.
            if (type == 1) {
                params.put("orderId", view.getHuaweiPurchaseData().getOrderID());
                params.put("productId", view.getHuaweiPurchaseData().getProductId());
                params.put("purchaseToken", view.getHuaweiPurchaseData().getPurchaseToken());
                params.put("resultStr", view.getPurchaseDataJson());
                params.put("signStr", view.getPurchaseSignature());
                params.put("accountFlag", view.getHuaweiPurchaseData().getAccountFlag());

            }

            // Put after the type 1 block, so purchaseState is present for every type.
            params.put("purchaseState", type);
            // getOrderNo is the order number shared by this call, showTab's sysOrderNo and
            // closePage.
            params.put("orderNo", view.getOrderNo());

            ApiClient.getInstance(true).getApi().getHuaWeiPayCheck(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> data) {
                            view.hideLoading();
                            // type is captured from the method parameter, so the callback reports
                            // the value this particular call was made with.
                            view.setPayType(type);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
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

    /**
     * Starts a recharge through setXPay1Recharge with payWay 3, a fixed device type and a fixed
     * currency, and passes the response to showXPayResult.
     */
    @Override
    public void showToast(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            HashMap<String, Object> params = new HashMap<>();
            // Unlike showEmptyState, topMoney is put as getTopMoney returns it, without
            // String.valueOf.
            params.put("topMoney", view.getTopMoney());
            params.put("gold", view.getGoldAmount());
            params.put("deviceType", "android");
            params.put("currency", "IDR");
            params.put("payWay", 3);

            ApiClient.getInstance(true).getApi().setXPay1Recharge(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<XPayRechargeComeBackBean>>() {
                        @Override
                        public void onSuccess(HttpResult<XPayRechargeComeBackBean> data) {

                            view.hideLoading();
                            view.showXPayResult(data.getData());
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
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

    /**
     * Fetches the list of product id strings, sending no parameters, and passes it to
     * showProductIds.
     */
    @Override
    public void openLink(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            ApiClient.getInstance(true).getApi().getHuaWeiProductListId()
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<List<String>>>() {
                        @Override
                        public void onSuccess(HttpResult<List<String>> data) {

                            view.hideLoading();
                            view.showProductIds(data.getData());
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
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

    /**
     * Reports the order in getOrderNo as paid. The pay page closes only on success. On error
     * it stays open with the message shown.
     */
    @Override
    public void closePage(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // The order number is passed directly as the single argument rather than inside a
            // parameter map.
            ApiClient.getInstance(true).getApi().setHuaWeiPaySuccess(view.getOrderNo())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> data) {
                            view.hideLoading();

                            // The Boolean in the response is not checked; any success callback
                            // closes the page.
                            view.finishPayPage();


                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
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

    /**
     * Registers onNext for eventType on the bus, logs stream errors without passing them on, and
     * stores the Disposable under this presenter so clearSubscriptions can reach it.
     */
    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> onNext) {
        Disposable disposable = repository.subscribe(eventType, onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });

        repository.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        // Passes this presenter to the bus's unsubscribe, the same key addSubscription used, so
        // all its subscriptions are addressed in one call.
        repository.unsubscribe(this);
    }
}
