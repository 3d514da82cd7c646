/*
 * Publishes a dynamic post through two API calls. uploadImages sends the view's image parts and
 * hands the returned path list back to the view. refresh builds the post map from the view's
 * content, user fields, pay type, location, price and image beans and posts it through
 * setPublishDynamic. Both requests run on the io scheduler, deliver results on the main thread,
 * and report failures through showError. Event subscriptions go to the shared RxBus keyed by this
 * presenter and are released together by clearSubscriptions.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.PublishDynamicView;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PublishDynamicPresenter implements CommentContract {
    private final PublishDynamicView view;
    private final RxBus rxManager;

    public PublishDynamicPresenter(PublishDynamicView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    /**
     * Nothing to prepare here: the work runs in uploadImages.
     */
    @Override
    public void attach(Context context) {
    }

    /**
     * When offline, nothing is uploaded and only the no-internet string is shown. Otherwise the
     * request runs on the io scheduler and its results arrive on the main thread, with the view's
     * bindToLife transformer applied first.
     */
    @Override
    public void uploadImages(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            ApiClient.getInstance(true).getApi().upLoadDynamicImageFile(view.getImageParts())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<List<String>>>() {
                        // Passes the server's list of paths to showImagePaths. Unlike the other
                        // success handlers, it does not hide the loading indicator itself and
                        // leaves that to onError or onFinish.
                        @Override
                        public void onSuccess(HttpResult<List<String>> result) {
                            view.showImagePaths(result.getData());
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        }else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * The map holds Object values so that getImageBeans and getPrice go in with whatever types the
     * view returns, next to the string fields. The type entry is always the string 2.
     */
    @Override
    public void refresh(Context context) {
        if (view.isNetworkAvailable()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("uid", view.getCurrentUserId());
            map.put("type", "2");
            map.put("content", view.getContent());
            map.put("uname", view.getUserName());
            map.put("uimg", view.getUserAvatar());
            map.put("ulock", view.getPayType());
            map.put("address", view.getLocation());
            map.put("price", view.getPrice());
            map.put("imgs", view.getImageBeans());

            ApiClient.getInstance(true).getApi().setPublishDynamic(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> result) {
                            // The Boolean from the server goes to setPublishing before the loading
                            // indicator is hidden.
                            view.setPublishing(result.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        }else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Subscribes the consumer to eventType on the RxBus and logs any error through Logger. The
     * disposable is registered under this presenter so that clearSubscriptions can drop it along
     * with the others.
     */
    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> consumer) {
        Disposable mDisposable = rxManager.subscribe(eventType,
                consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.orhanobut.logger.Logger.e(throwable.toString());
                    }
                });
        rxManager.addSubscription(this, mDisposable);
    }

    @Override
    public void clearSubscriptions() {
        rxManager.unsubscribe(this);
    }
}
