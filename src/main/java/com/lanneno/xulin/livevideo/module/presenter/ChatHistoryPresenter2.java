/*
 * Backs a one-to-one chat screen: it loads the chat history with a peer, sends a message, fetches
 * a VIP list, opens one VIP entry by id, and wires event-bus subscriptions. Each request method
 * first asks the view whether the network is available; if it is not, the method only shows the
 * no-internet string and builds no request. Request parameters are read from view getters when the
 * method runs and put into a HashMap. Each call goes through ApiClient, has the view's bindToLife
 * transformer applied, and reports back through a BaseSubScriber wrapping a ResponseCallback. The
 * presenter holds no state besides the view and the bus, so paging and ids live in the view.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.ChatHistoryDetailsBean;
import com.lanneno.xulin.livevideo.bean.PostConditionChatHistoryDetails;
import com.lanneno.xulin.livevideo.bean.PostConditionVipBean;
import com.lanneno.xulin.livevideo.bean.VipListBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.utils.agora.MessageBean;
import com.lanneno.xulin.livevideo.module.view.ChatHistoryView2;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements ChatRoomPresenter. The view is the only source of ids, text and paging for every
 * request made here.
 */
public class ChatHistoryPresenter2 implements ChatRoomPresenter {

    /**
     * The view is both the source of all request inputs (peer id, page, message fields, sender)
     * and the target for every result, error and loading state.
     */
    private final ChatHistoryView2 view;
    /**
     * This event bus is used only by subscribeEvent and clearSubscriptions. The presenter instance
     * itself is the key under which its disposables are registered.
     */
    private final RxBus repository;

    public ChatHistoryPresenter2(ChatHistoryView2 view, RxBus repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void attach(Context context) {
        // The network check happens on each call. With no network, no request is built and the
        // view gets only the no-internet message.
        if (view.isNetworkAvailable()) {
            // The history query wraps a condition whose only field set is dst, the numeric form of
            // the peer id.
            PostConditionChatHistoryDetails type = new PostConditionChatHistoryDetails();
            PostConditionChatHistoryDetails.ConditionBean bean = new PostConditionChatHistoryDetails.ConditionBean();
            // getPeerId() must hold a decimal integer. A null or non-numeric value throws
            // NumberFormatException here, before any request is built.
            bean.setDst(Integer.parseInt(view.getPeerId()));
            type.setCondition(bean);

            HashMap<String, Object> map = new HashMap<>();
            // The page number comes straight from the view, so the view must advance it between
            // calls to page through the history. pageSize is sent as the string "10", while
            // getVipList sends the int 10.
            map.put("page", view.getPageNum());
            map.put("pageSize", "10");
            map.put("condition", type);

            // The request runs on the Schedulers.io() scheduler and results are observed on the
            // main thread. The callbacks need that because they touch the view.
            ApiClient.getInstance(true).getApi().getChatHistoryDetails(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<ChatHistoryDetailsBean>>() {
                        @Override
                        public void onSuccess(HttpResult<ChatHistoryDetailsBean> chatHistoryDetailsBeanHttpResult) {
                            // Only the records of the returned page reach the view, and the other
                            // fields of ChatHistoryDetailsBean are dropped. This expects getData()
                            // to be non-null.
                            view.showChatHistory(chatHistoryDetailsBeanHttpResult.getData().getRecords());
                        }

                        @Override
                        public void onError(int code, String message) {
                            view.showError(message);
                        }

                        // Left empty because attach never calls showLoading, so there is no
                        // indicator to hide.
                        @Override
                        public void onFinish() {

                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void sendMessage(Context context, MessageBean message) {
        if (view.isNetworkAvailable()) {
            HashMap<String, Object> map = new HashMap<>();
            // Every field comes from view getters, not from the MessageBean argument. The message
            // object is not sent; it is only passed back to the view in the callbacks together
            // with the result.
            map.put("receiveId", view.getPeerId());
            map.put("sendId", view.getSenderId());
            map.put("msg", view.getMessageText());
            map.put("time", view.getTimestamp());
            // status carries the view's isPeerOnline flag alongside the text and timestamp.
            map.put("status", view.isPeerOnline());

            ApiClient.getInstance(true).getApi().setCreateAnchorMessage(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> booleanHttpResult) {
                            // The server's Boolean goes to showSendResult unchanged. A false from
                            // the server is therefore reported here, not through onError.
                            view.showSendResult(booleanHttpResult.getData(), message);
                        }

                        @Override
                        public void onError(int code, String errorMessage) {
                            view.showError(errorMessage);
                            // After the error text is shown, the same message goes to
                            // showSendFailure with false.
                            view.showSendFailure(false, message);
                        }

                        @Override
                        public void onFinish() {

                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void getVipList(Context context) {
        if (view.isNetworkAvailable()) {
            // Unlike attach, this request shows a loading indicator, and each callback below hides
            // it again.
            view.showLoading();

            HashMap<String, Object> map = new HashMap<>();
            PostConditionVipBean vipBean = new PostConditionVipBean();
            PostConditionVipBean.ConditionBean conditionBean = new PostConditionVipBean.ConditionBean();
            // The condition type is fixed at 7 here rather than read from the view.
            conditionBean.setType(7);
            vipBean.setCondition(conditionBean);
            // This always requests the first page with a page size of 10, sent as ints. No page
            // number is taken from the view for this list.
            map.put("page", 1);
            map.put("pageSize", 10);
            map.put("condition", vipBean);

            ApiClient.getInstance(true).getApi().getVipList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<VipListBean>>() {
                        @Override
                        public void onSuccess(HttpResult<VipListBean> vipListBean) {
                            // The records are shown before the indicator is hidden, so the list is
                            // in place when loading ends.
                            view.showVipList(vipListBean.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String message) {
                            view.showError(message);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            // hideLoading appears in all three callbacks, so the indicator is
                            // dismissed whichever of them BaseSubScriber invokes. If more than one
                            // runs, the view gets repeated calls.
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void openVip(Context context, int id) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // id is the only argument to setVipRecharge, and no parameter map is built for this
            // request.
            ApiClient.getInstance(true).getApi().setVipRecharge(id)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> booleanHttpResult) {
                            // Any successful response clears the view's messages. The Boolean
                            // inside the response is not read.
                            view.clearMessages();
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
        // Errors from the bus stream are turned into a string and passed to Logger.e. onNext is passed
        // to the bus unchanged.
        Disposable disposable = repository.subscribe(eventType, onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.e(throwable.toString());
            }
        });
        // Registering the disposable under this presenter lets clearSubscriptions hand the same
        // key to the bus later.
        repository.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        // Call this when the view is torn down. It passes this presenter, the key addSubscription
        // used, to repository.unsubscribe.
        repository.unsubscribe(this);
    }
}
