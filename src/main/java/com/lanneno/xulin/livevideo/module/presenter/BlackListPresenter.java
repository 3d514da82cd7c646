/*
 * Lists the current user's blocked anchors page by page and deletes the anchors the view has
 * selected, taking inputs from a HistoryAnchorView and sending results to it. Both requests check
 * network and show loading. They run on the IO scheduler, return on the main thread through the
 * view's bindToLife transformer, and report errors by message. A list failure or finish also calls
 * hideLoading3, and a successful delete calls showLoading3. Bus subscriptions are keyed by this
 * presenter and cleared together.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;
import com.lanneno.xulin.livevideo.bean.PostConditionOneBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.HistoryAnchorView;

import java.util.HashMap;

public class BlackListPresenter implements BlacklistManagementPresenter {

    private final HistoryAnchorView view;
    private final RxBus bus;

    public BlackListPresenter(HistoryAnchorView view, RxBus bus) {
        this.view = view;
        this.bus = bus;
    }

    /**
     * Nothing to prepare here: the work runs in loadHistory.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void loadHistory(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            PostConditionOneBean postAnchorRankBean = new PostConditionOneBean();
            PostConditionOneBean.ConditionBean conditionBean = new PostConditionOneBean.ConditionBean();
            // uid in the condition comes from getCurrentUserId, while the "page" field below takes
            // getPageNumber. pageSize is fixed at the string "10".
            conditionBean.setUid(view.getCurrentUserId());
            postAnchorRankBean.setCondition(conditionBean);
            HashMap<String, Object> mapCallBack = new HashMap<>();
            // The page number is sent as text, so page 2 becomes "2"; only the view's page counter
            // decides which slice is fetched.
            mapCallBack.put("page", String.valueOf(view.getPageNumber()));
            mapCallBack.put("pageSize", "10");
            mapCallBack.put("condition", postAnchorRankBean);

            ApiClient.getInstance(true).getApi().getPullBlackList(mapCallBack)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<HistoryAnchorBean>>() {
                        @Override
                        public void onSuccess(HttpResult<HistoryAnchorBean> data) {
                            // Only the records list of the returned HistoryAnchorBean reaches
                            // showHistoryAnchors.
                            view.showHistoryAnchors(data.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                            // Failures hide the hideLoading3 indicator as well as the main one,
                            // the same pair that onFinish hides.
                            view.hideLoading3();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                            view.hideLoading3();
                        }
                    }));
        } else {
            // Without network this class shows a literal text instead of the string resource the
            // other presenters read.
            view.showError("没有网络");
        }
    }

    @Override
    public void deleteAnchors(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // The ids come straight from getSelectedIds and are passed to delPullBlack as given;
            // an empty selection is not checked for and still sends a request.
            ApiClient.getInstance(true).getApi().delPullBlack(view.getSelectedIds())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> data) {
                            // The Boolean result is not read; success is signalled through
                            // showLoading3 before loading is hidden.
                            view.showLoading3();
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
            view.showError("没有网络");
        }

    }

    @Override
    public <T> void subscribeEvent(Class<T> eventClass, io.reactivex.functions.Consumer<T> consumer) {
        // The error handler only logs throwable.toString() through Logger.e.
        io.reactivex.disposables.Disposable disposable = this.bus.subscribe(eventClass, consumer, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                logError(throwable);
            }

            public void logError(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // Keyed by this presenter so clearSubscriptions can remove it with the rest.
        this.bus.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        // Removes every subscription registered under this presenter.
        this.bus.unsubscribe(this);
    }
}
