/*
 * Loads a photo list for a WelfarePhotoView2 and manages this presenter's RxBus subscriptions.
 * attach checks the network, shows loading, and requests getWelfarePhoto with a fixed argument of
 * 1 on an io thread. On the main thread it passes the whole HttpResult to showWelfarePhotos
 * instead of unwrapping its data. Loading is hidden in every callback. subscribeEvent registers
 * bus subscriptions under this presenter, and clearSubscriptions releases them together.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.WelfarePhotoInfo;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.WelfarePhotoView2;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class WelfarePhotoPresenter2 implements HistoryConversationPresenter{
    private final WelfarePhotoView2 view;
    private final RxBus dataSource;

    public WelfarePhotoPresenter2(WelfarePhotoView2 view, RxBus dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    @Override
    public void attach(Context context) {
        if(view.isNetworkAvailable()){
            view.showLoading();
            // The argument is a constant and nothing is read from the view, so every call asks for
            // the same data.
            ApiClient.getInstance(true).getApi().getWelfarePhoto(1)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<List<WelfarePhotoInfo>>>() {
                        @Override
                        public void onSuccess(HttpResult<List<WelfarePhotoInfo>> s) {
                            // The view receives the wrapper itself, so reading its data and
                            // handling a null list is left to showWelfarePhotos.
                            view.showWelfarePhotos(s);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        }else {
            // Offline, loading was never shown, so only the error is reported.
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> action) {
        io.reactivex.disposables.Disposable disposable = dataSource.subscribe(
                eventType,
                action,
                throwable -> com.orhanobut.logger.Logger.e(throwable.toString())
                );
        // The presenter is the key, so clearSubscriptions can dispose every subscription added
        // here in one call.
        dataSource.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        dataSource.unsubscribe(this);
    }
}
