/*
 * Loads the gift catalogue for the gift view and sends a chosen gift through brushGiftsToPay, then
 * shows the BalanceBean it returns. attach fetches up to one hundred gifts of type "1", ordered by
 * update_time with asc set to 1. sendGift builds a map whose keys depend on the view's gift type
 * and posts it together with the gift id. Both methods check the network, show loading, run on the
 * IO scheduler and return results on the main thread, hiding loading in every callback.
 * subscribeEvent and clearSubscriptions register and release bus subscriptions keyed by this
 * presenter.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.BalanceBean;
import com.lanneno.xulin.livevideo.bean.GiftBean;
import com.lanneno.xulin.livevideo.bean.PostConditionSevenBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.GiftView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the bus passed in at construction; both are final.
 */
public class GiftPresenter2 implements GiftContract {
    private final RxBus subscriptions;
    private final GiftView view;

    public GiftPresenter2(GiftView view, RxBus subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
    }

    @Override
    public void attach(final Context context) {
        // When offline, only the error string is shown and no loading indicator starts.
        if (view.isNetworkAvailable()) {
            view.showLoading();
            PostConditionSevenBean postConditionSevenBean = new PostConditionSevenBean();
            PostConditionSevenBean.ConditionBean conditionBean = new PostConditionSevenBean.ConditionBean();
            // The condition limits the list to type "1", and asc 1 with "update_time" sets the
            // order.
            conditionBean.setType("1");
            postConditionSevenBean.setAsc(1);
            postConditionSevenBean.setOrderBy("update_time");
            postConditionSevenBean.setCondition(conditionBean);
            HashMap<String, Object> giftData = new HashMap<>();
            // "page" is put as the raw getPageNumber() value. Only "pageSize" is a string.
            giftData.put("page", view.getPageNumber());
            // One hundred gifts per page; a larger catalogue needs further pages chosen through
            // getPageNumber.
            giftData.put("pageSize", "100");
            giftData.put("condition", postConditionSevenBean);
            // subscribeOn runs the request on the IO scheduler; observeOn delivers the callbacks
            // on the main thread.
            ApiClient.getInstance(true).getApi().getGiftData(giftData)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.<HttpResult<GiftBean>>bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<GiftBean>>() {
                        @Override
                        public void onSuccess(HttpResult<GiftBean> data) {
                            // Only the records list from GiftBean reaches the view.
                            view.showGifts(data.getData().getRecords());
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
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void sendGift(final Context context) {
        // As in attach, the offline branch shows the error only and sends nothing.
        if (view.isNetworkAvailable()) {
            view.showLoading();

            HashMap<String, Object> map = new HashMap<>();
            // The keys are filled as follows: uid from getCurrentUserId, targetId from getAnchorId,
            // type from getGiftViewType, payInNo from getGiftSvgUrl, payOutNo from getGiftImageUrl. Keep
            // these pairings.
            map.put("uid", view.getCurrentUserId());
            map.put("targetId", view.getAnchorId());
            // getGiftViewType() is read three times in this method, so it must return the same
            // value throughout, or the map mixes shapes.
            map.put("type", view.getGiftViewType());
            map.put("payInNo", view.getGiftSvgUrl());
            map.put("payOutNo", view.getGiftImageUrl());
            // getGiftViewType() picks the shape of the map. For 1, getOrderId() goes as "orderNo".
            // For any other value it goes as "id", and 2 also adds "cid". So type 2 sends "id" and
            // "cid", while type 3 sends only "id".
            if (view.getGiftViewType() == 1) {
                map.put("orderNo", view.getOrderId());
            } else {
                map.put("id", view.getOrderId());
            }
            if (view.getGiftViewType() == 2) {
                map.put("cid", view.getDynamicId());
            }

            // getGiftId() is the first, separate argument of brushGiftsToPay, not part of the
            // map.
            ApiClient.getInstance(true).getApi().brushGiftsToPay(view.getGiftId(), map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.<HttpResult<BalanceBean>>bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<BalanceBean>>() {
                        @Override
                        public void onSuccess(HttpResult<BalanceBean> data) {
                            // The BalanceBean is passed whole to showBalance; no amount is
                            // computed here.
                            view.showBalance(data.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // An error shows the message and hides loading; the code argument is
                            // not used, and nothing is retried.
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

    @Override
    public <T> void subscribeEvent(Class<T> cls, Consumer<T> consumer) {
        // Error objects from the bus are cast to Throwable and logged with Logger.e. The
        // disposable is kept under this presenter.
        Disposable disposable = subscriptions.subscribe(cls, consumer, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable) o);
            }

            private void logError(final Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        subscriptions.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        // Uses the same key as addSubscription, so it releases what this presenter registered.
        subscriptions.unsubscribe(this);
    }
}
