/*
 * Presenter that, on attach, fetches welfare photos through the API client obtained with
 * getInstance(false) and passes the whole HttpResult to the view. The call runs on the io
 * scheduler, returns on the main thread and is tied to the view's lifecycle transformer. RxBus
 * subscriptions are filed under this presenter and cleared together.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.WelfarePhotoInfo;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.WelfarePhotoView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WelfarePhotoPresenter implements ShareDialogContract {

    private final WelfarePhotoView view;
    private final RxBus rxManager;

    public WelfarePhotoPresenter(WelfarePhotoView view, RxBus rxManager) {
        this.view = view;
        this.rxManager =rxManager;
    }

    @Override
    public void attach(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // The argument 1 is fixed, so every attach sends the same request.
            ApiClient.getInstance(false).getApi()
                    .getWelfarePhoto(1)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<List<WelfarePhotoInfo>>>() {
                        @Override
                        public void onSuccess(HttpResult<List<WelfarePhotoInfo>> result) {
                            // The view receives the full HttpResult rather than only its data, so
                            // unwrapping the list is left to showWelfarePhotos.
                            view.showWelfarePhotos(result);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // Only the message is shown here; this callback does not call
                            // hideLoading, which onFinish does.
                            view.showError(msg);
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            // Offline, the fixed no-network message is shown and loading never starts.
            view.showError("没有网络");
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> aClass, Consumer<T> consumer) {
        // Bus errors are cast to Throwable and logged with Logger.e.
        Disposable disposable = rxManager.subscribe(aClass, consumer, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable) o);
            }

            public void logError(Throwable throwable) throws Exception {
                Logger.e(throwable.toString());
            }
        });
        // Keyed by this presenter for clearSubscriptions.
        rxManager.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        this.rxManager.unsubscribe(this);
    }
}
