/*
 * Loads one page of anchors filtered by a register_date range taken from an AnchorInfoSummaryView
 * and shows the records. The presenter also manages RxBus subscriptions owned by it. attach reads
 * the dates and paging values from the view and nests a PostConditionNineBean under the
 * "condition" key of a map that mixes strings and objects. It then calls getNewAnchorList on an io
 * thread, with callbacks on the Android main thread. subscribeEvent and clearSubscriptions share
 * the bus, keyed by this presenter.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;
import com.lanneno.xulin.livevideo.bean.PostConditionNineBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.AnchorInfoSummaryView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class NewAnchorPresenter implements ShareContract{
    private final AnchorInfoSummaryView view;
    private final RxBus dataSource;

    public NewAnchorPresenter(AnchorInfoSummaryView view, RxBus dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    /**
     * Builds a PostConditionNineBean ordered by loginTime with asc 0. Its date range applies to
     * register_date, with the start from getStartDate and the end from getEndDate. Paging sends
     * optId from getCurrentUserId, page from getPageNumber and pageSize "20", all as strings.
     */
    @Override
    public void attach(Context context) {
        if(view.isNetworkAvailable()){
            // Unlike the anchor list, this load shows loading and hides it on every path.
            // onLoadFinished is also called on error and finish.
            view.showLoading();
            PostConditionNineBean post = new PostConditionNineBean();
            post.setAsc(0);
            post.setOrderBy("loginTime");
            post.setTimeName("register_date");
            post.setStartDate(view.getStartDate());
            post.setEndDate(view.getEndDate());
            // The map is typed Object because it holds both the string paging values and the bean.
            // Its paging keys match the ones AnchorListPresenter sends.
            HashMap<String, Object> condition = new HashMap<>();
            condition.put("optId",String.valueOf(view.getCurrentUserId()));
            condition.put("page",String.valueOf(view.getPageNumber()));
            condition.put("pageSize","20");
            // The bean goes in as one nested value under "condition", not as flat keys beside page
            // and pageSize.
            condition.put("condition",post);
            ApiClient.getInstance(true).getApi().getNewAnchorList(condition)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<AnchorInfoDetailsBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AnchorInfoDetailsBean> s) {
                            // getData and getRecords are read with no null check, so a success
                            // with no data throws before hideLoading runs on this path.
                            view.showAnchorInfoList(s.getData().getRecords());
                            view.hideLoading();
                        }
                        @Override
                        public void onError(int code, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                            view.onLoadFinished();
                        }
                        @Override
                        public void onFinish() {
                            view.hideLoading();
                            view.onLoadFinished();
                        }
                    }));
        }else {
            // Offline, no loading indicator was shown, so only the error message is reported.
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> action) {
        io.reactivex.disposables.Disposable disposable = dataSource.subscribe(
                eventType,
                action,
                throwable -> com.orhanobut.logger.Logger.e(throwable.toString())
        );
        // Keyed by this presenter, so clearSubscriptions can release every bus subscription added
        // here in one call.
        dataSource.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        dataSource.unsubscribe(this);
    }
}
