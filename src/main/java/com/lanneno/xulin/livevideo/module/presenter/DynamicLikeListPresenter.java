/*
 * Loads one page of the users who liked a dynamic post and passes them to a DynamicDetailsView,
 * alongside a pair of RxBus event-subscription methods. attach builds a request from the view's
 * post id and page number, a fixed page size and a condition object with sort settings, then
 * delivers the returned list on the main thread. The error and finish callbacks both call
 * refreshLikeList in addition to hiding the loading indicator, so that view hook runs after a
 * failure as well as at the end of a request.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;
import com.lanneno.xulin.livevideo.bean.PostConditionTenBean;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.DynamicDetailsView;
import com.lanneno.xulin.livevideo.bus.RxBus;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DynamicLikeListPresenter implements ProfileContract {

    private final DynamicDetailsView view;

    private final RxBus rxManager;

    public DynamicLikeListPresenter(DynamicDetailsView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    @Override
    public void attach(Context context) {
        // Offline, no request is built and no loading indicator is shown; only the no-internet
        // message appears.
        if (view.isNetworkAvailable()) {
            view.showLoading();
            PostConditionTenBean bean = new PostConditionTenBean();
            // Sort settings are asc 0 with orderBy "create_time"; the nested ConditionBean is
            // created with no fields set, so the post id travels only as the top-level "optId".
            bean.setAsc(0);
            bean.setOrderBy("create_time");
            bean.setCondition(new PostConditionTenBean.ConditionBean());
            HashMap<String, Object> params = new HashMap<>();
            params.put("optId", view.getDynamicId());
            // Unlike pageSize, the page value is put in as getPageNumber() returns it, without
            // conversion to a string.
            params.put("page", view.getPageNumber());
            // The page size is fixed at twenty and sent as a string.
            params.put("pageSize", "20");
            params.put("condition", bean);
            // The request is prepared on the io scheduler and its callbacks arrive on the main
            // thread; the view's bindToLife transformer is applied before subscribing so it wraps
            // the whole chain.
            ApiClient.getInstance(true)
                    .getApi()
                    .getDynamicDetailsLikeList(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<List<DynamicDetailsBean.LikeListBean>>>() {
                        @Override
                        public void onSuccess(HttpResult<List<DynamicDetailsBean.LikeListBean>> result) {
                            // Unlike onError and onFinish, the success path does not call
                            // refreshLikeList itself.
                            view.showLikeList(result.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                            view.refreshLikeList();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                            view.refreshLikeList();
                        }
                    }));
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> consumer) {
        // Failures on the event stream are only logged through Logger.
        Disposable disposable = rxManager.subscribe(eventType, consumer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // Grouping the disposable under this presenter lets clearSubscriptions release it with the
        // same key.
        rxManager.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        rxManager.unsubscribe(this);
    }
}
