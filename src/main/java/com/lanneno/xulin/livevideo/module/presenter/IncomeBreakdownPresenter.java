/*
 * Fetches one page of income breakdown records for the current user and hands them to an
 * IncomeBreakdownView. The request starts in attach: it checks the network, builds a map of page,
 * page size and a condition bean, and calls getIncomeBreakDown, with network work on the io
 * scheduler and callbacks on the main thread. subscribeEvent and clearSubscriptions add and drop
 * RxBus subscriptions under this presenter as the key.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.IncomeBrackDownBean;
import com.lanneno.xulin.livevideo.bean.PostConditionSixBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.IncomeBreakdownView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class IncomeBreakdownPresenter implements IncomeContract {
    private final IncomeBreakdownView view;
    private final RxBus rxBus;

    public IncomeBreakdownPresenter(IncomeBreakdownView view, RxBus rxBus) {
        this.view=view;
        this.rxBus=rxBus;
    }
    /**
     * Each call sends one request for the page getPageNumber returns at that moment, so paging
     * means changing that number and calling attach again.
     */
    @Override
    public void attach(Context context) {
        if (view.isNetworkAvailable()){
            view.showLoading();
            PostConditionSixBean bean= new PostConditionSixBean();
            // Records are ordered by create_time with asc set to 0; the condition bean adds the
            // uid filter.
            bean.setAsc(0);
            bean.setOrderBy("create_time");
            PostConditionSixBean.ConditionBean conditionBean=new PostConditionSixBean.ConditionBean();
            conditionBean.setUid(view.getCurrentUserId());
            bean.setCondition(conditionBean);
            HashMap<String,Object> map= new HashMap<>();
            // Paging values are sent as strings. The page number comes from getPageNumber, and the
            // page size is fixed at "20".
            map.put("page",String.valueOf(view.getPageNumber()));
            map.put("pageSize","20");
            map.put("condition",bean);
            ApiClient.getInstance(true).getApi().getIncomeBreakDown(1,map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<HttpResult<IncomeBrackDownBean>>(new ResponseCallback<HttpResult<IncomeBrackDownBean>>() {
                        @Override
                        public void onSuccess(HttpResult<IncomeBrackDownBean> result) {
                            // Only the records list of the response data reaches the view.
                            view.showIncomeBreakdown(result.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                            // finishRefresh runs from onError and onFinish but not from onSuccess.
                            view.finishRefresh();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                            view.finishRefresh();
                        }
                    }));
        }else {
            // Without a network no request or loading indicator is started; only this message is
            // shown.
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> clazz, Consumer<T> next) {
        io.reactivex.disposables.Disposable disposable = rxBus.subscribe(clazz, next, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // The presenter itself is the key that clearSubscriptions later hands to
        // rxBus.unsubscribe.
        rxBus.addSubscription(this,disposable);
    }

    @Override
    public void clearSubscriptions() {
        rxBus.unsubscribe(this);
    }
}
