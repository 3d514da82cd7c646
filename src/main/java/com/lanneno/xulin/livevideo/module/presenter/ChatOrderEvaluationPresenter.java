/*
 * Submits a user's evaluation of a chat order and loads the evaluations stored for that order.
 * Both request methods check the network, show a loading indicator, build parameters from the view
 * and pass the result back to it. attach does nothing, so the screen drives each request itself.
 * The event-bus methods register disposables under this presenter so they can be released with one
 * call to clearSubscriptions.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.ChatWithOrderDetailsBean;
import com.lanneno.xulin.livevideo.bean.PostConditionFiveBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.ChatOrderDetailsView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter that submits and lists evaluations for one chat order. Both calls read the same view
 * getters for uid and targetId, getCurrentUserId and getOrderId.
 */
public class ChatOrderEvaluationPresenter implements ChatWithOrderEvaluateDetailsPresenter {

    /**
     * The view supplies the user id, order id, comment text and grade, and receives the results,
     * errors and loading state.
     */
    private final ChatOrderDetailsView view;
    /**
     * This event bus is used only for the subscribeEvent and clearSubscriptions pair.
     */
    private final RxBus repository;

    public ChatOrderEvaluationPresenter(ChatOrderDetailsView view, RxBus repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Nothing to prepare here: the screen calls loadEvaluation.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void submitEvaluation(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            HashMap<String, Object> map = new HashMap<>();
            map.put("uid", view.getCurrentUserId());
            map.put("targetId", view.getOrderId());
            // content and grade are read when this method runs, so the view must already hold the
            // final text and grade before the call.
            map.put("content", view.getComment());
            map.put("grade", view.getGrade());

            // The four fields go flat in the map, while loadEvaluation nests its ids inside a
            // condition object.
            ApiClient.getInstance(true).getApi().setChatWithOrderEvaluation(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> booleanHttpResult) {
                            // The Boolean in the response is not read. Any successful response is
                            // reported to the view as submitted.
                            view.onEvaluationSubmitted();
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String message) {
                            view.showError(message);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            // hideLoading is called from each callback, so the indicator is
                            // dismissed whichever of them BaseSubScriber invokes.
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void loadEvaluation(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // The same ids go inside the condition object here, unlike the flat map used by
            // submitEvaluation.
            PostConditionFiveBean type = new PostConditionFiveBean();
            PostConditionFiveBean.ConditionBean conditionBean = new PostConditionFiveBean.ConditionBean();
            conditionBean.setTargetId(view.getOrderId());
            conditionBean.setUid(view.getCurrentUserId());
            type.setCondition(conditionBean);

            HashMap<String, Object> map = new HashMap<>();
            // This always requests the first page of up to 10 evaluations, with page and pageSize
            // sent as strings. There is no paging.
            map.put("page", "1");
            map.put("pageSize", "10");
            map.put("condition", type);

            ApiClient.getInstance(true).getApi().setChatWithOrderSeeEvaluation(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<ChatWithOrderDetailsBean>>() {
                        @Override
                        public void onSuccess(HttpResult<ChatWithOrderDetailsBean> chatWithOrderDetailsBeanHttpResult) {
                            // Only the records of the returned page reach the view, before loading
                            // is hidden.
                            view.showOrderDetails(chatWithOrderDetailsBeanHttpResult.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String message) {
                            view.showError(message);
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
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> onNext) {
        // Bus errors are logged as strings through Logger.e, and onNext is passed to the bus
        // unchanged.
        Disposable disposable = repository.subscribe(eventType, onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.e(throwable.toString());
            }
        });
        // The presenter is the key, so clearSubscriptions can pass it back to the bus.
        repository.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        // Call this when the view is torn down. It hands this presenter to repository.unsubscribe.
        repository.unsubscribe(this);
    }
}
