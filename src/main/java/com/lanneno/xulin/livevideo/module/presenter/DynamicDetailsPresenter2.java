/*
 * Fetches one page of gifts attached to a dynamic entry, ordered by create_time, and shows them on
 * the gift view. attach does nothing; getGifts is the entry point. It checks the network, shows
 * loading, sends the request on the IO scheduler and handles the outcome on the main thread. On
 * failure and on finish it hides loading and calls refreshGifts, so the view can close its refresh
 * state. subscribeEvent and clearSubscriptions register and release bus subscriptions keyed by
 * this presenter.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;
import com.lanneno.xulin.livevideo.bean.PostConditionTenBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.DynamicGiftView;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the bus passed in at construction; both are final.
 */
public class DynamicDetailsPresenter2 implements GiftPresenter {
    private final RxBus subscriptions;
    private final DynamicGiftView view;

    public DynamicDetailsPresenter2(DynamicGiftView view, RxBus subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
    }

    /**
     * Nothing to prepare here: the work runs in getGifts.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void getGifts(final Context context) {
        // When offline, only the error string is shown: no loading indicator starts and
        // refreshGifts is not called.
        if (view.isNetworkAvailable()) {
            view.showLoading();
            PostConditionTenBean postConditionTenBean = new PostConditionTenBean();
            // asc is 0 with orderBy "create_time". The condition bean is attached empty, so no
            // field filter is set here.
            postConditionTenBean.setAsc(0);
            postConditionTenBean.setOrderBy("create_time");
            PostConditionTenBean.ConditionBean conditionBean = new PostConditionTenBean.ConditionBean();
            postConditionTenBean.setCondition(conditionBean);
            HashMap<String, Object> map = new HashMap<>();
            // "optId" comes from getDynamicId() and "page" from getPageNumber(), both
            // unconverted.
            map.put("optId", view.getDynamicId());
            map.put("page", view.getPageNumber());
            // Twenty gifts per page, sent as a string, while page keeps whatever type
            // getPageNumber returns.
            map.put("pageSize", "20");
            map.put("condition", postConditionTenBean);
            // subscribeOn runs the request on the IO scheduler; observeOn delivers every callback
            // on the main thread, where the view can be touched.
            ApiClient.getInstance(true).getApi().getDynamicDetailsGiftsList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.<HttpResult<List<DynamicDetailsBean.GiftsBean>>>bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<List<DynamicDetailsBean.GiftsBean>>>() {
                        @Override
                        public void onSuccess(HttpResult<List<DynamicDetailsBean.GiftsBean>> data) {
                            // The payload here is itself the list, so it goes to showDynamicGifts
                            // without unwrapping any records field.
                            view.showDynamicGifts(data.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                            // refreshGifts is called from both onError and onFinish, so it must
                            // tolerate repeated calls.
                            view.refreshGifts();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                            view.refreshGifts();
                        }
                    }));
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> cls, Consumer<T> consumer) {
        // Error objects from the bus are cast to Throwable and logged by their text. The
        // disposable is stored under this presenter for clearSubscriptions.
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
        // Passes the same key as addSubscription, so it targets the subscriptions registered by
        // this presenter.
        subscriptions.unsubscribe(this);
    }


}
