/*
 * Presenter for a chat-history screen with three network actions: attach fetches the first page of
 * unread system notices, hideGift fetches a page of chat history, and showGift deletes a
 * conversation. Each action first checks view.isNetworkAvailable and then shows the loading state.
 * It runs the call on the io scheduler, delivers callbacks on the Android main thread and binds
 * the call through the view's bindToLife transformer. Results and errors go back only through
 * ChatHistoryView methods. subscribeEvent files RxBus subscriptions under this presenter, and
 * clearSubscriptions releases them together.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.ChatHistoryListBean;
import com.lanneno.xulin.livevideo.bean.DeleteChatHistoryBean;
import com.lanneno.xulin.livevideo.bean.SystemNoticeBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.ChatHistoryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChatHistoryPresenter implements PayContract {

    /**
     * The screen every callback reports to; it also supplies the user id, page number, network
     * state and lifecycle transformer.
     */
    private final ChatHistoryView view;
    /**
     * Event bus passed in by the caller; subscriptions are filed under this presenter as the key.
     */
    private final RxBus rxManager;

    public ChatHistoryPresenter(ChatHistoryView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    /**
     * 未读系统通知
     */
    @Override
    public void attach(Context context) {
        // Without a network no request is made and no loading state is started; only the localized
        // no-internet message is shown.
        if (view.isNetworkAvailable()) {
            view.showLoading();

            HashMap<String, Object> params = new HashMap<>();
            // Page is fixed at 1, so repeated calls always fetch the same first page of up to 20
            // notices; pageSize travels as the string "20" while page is an Integer.
            params.put("page", 1);
            params.put("pageSize", "20");
            params.put("optId", view.getCurrentUserId());
            // The request runs on the io scheduler and its callbacks come back on the main thread,
            // which lets them update the view directly.
            ApiClient.getInstance(true).getApi()
                    .getAllUnreadSystemNotice(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<SystemNoticeBean>>() {
                        @Override
                        public void onSuccess(HttpResult<SystemNoticeBean> result) {
                            view.hideLoading();
                            view.showSystemNotice(result.getData());
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // An error shows the server message and clears the loading state; no
                            // data reaches the view.
                            view.showError(msg);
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
     * 聊天历史
     */
    @Override
    public void hideGift(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            HashMap<String, Object> params = new HashMap<>();
            // The page number sent is the view's getPageNumber.
            params.put("page", view.getPageNumber());
            params.put("pageSize", "20");
            ApiClient.getInstance(true).getApi()
                    .getChatHistoryList(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<ChatHistoryListBean>>() {
                        @Override
                        public void onSuccess(HttpResult<ChatHistoryListBean> result) {
                            // Only the records list of the returned page reaches the view; a null
                            // data field would throw here before hideLoading runs.
                            view.showChatHistory(result.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            // finishRefresh is called on both the error and the finish paths, so
                            // the refresh indicator stops whether the request fails or completes.
                            view.finishRefresh();
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.finishRefresh();
                            view.hideLoading();
                        }
                    }));

        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * 删除聊天历史
     */
    @Override
    public void showGift(Context context, int number, String giftId, int type, int currentPosition) {
        // Deletes one conversation: type is sent as the target dst, and currentPosition is only
        // used afterwards to tell the view which row to drop.
        if (view.isNetworkAvailable()) {
            view.showLoading();
            List<DeleteChatHistoryBean> deleteChatHistoryListBeans = new ArrayList<>();
            // The request body is always a single-element list; for example, type 7 sends one bean
            // whose dst is 7.
            DeleteChatHistoryBean deleteChatHistoryBean = new DeleteChatHistoryBean();
            deleteChatHistoryBean.setDst(type);
            deleteChatHistoryListBeans.add(deleteChatHistoryBean);

            ApiClient.getInstance(true).getApi()
                    .deleteChatHistoryList(deleteChatHistoryListBeans)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> result) {
                            // currentPosition is captured by this callback, so it must stay
                            // effectively final within the method. On success, the view removes the
                            // row at that position.
                            view.onConversationDeleted(currentPosition);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            // Finishing only clears the loading state; the row is removed only in
                            // onSuccess.
                            view.hideLoading();

                        }
                    }));

        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> aClass, Consumer<T> consumer) {
        // Subscribes the consumer to bus events of aClass; the error consumer casts what it
        // receives to Throwable and logs its text with Logger.e.
        Disposable disposable = rxManager.subscribe(aClass, consumer, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable) o);
            }

            public void logError(Throwable throwable) throws Exception {
                Logger.e(throwable.toString());
            }
        });
        // Filing the disposable under this presenter lets clearSubscriptions cancel it later with
        // the same key.
        rxManager.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        // Releases every disposable that subscribeEvent filed under this presenter.
        this.rxManager.unsubscribe(this);
    }


}
