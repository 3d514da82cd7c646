/*
 * Loads app version info for the about screen and manages RxBus subscriptions for it. attach
 * checks the network, then sends the current version, push tokens and channel source to
 * getAppVersion on an IO thread. The returned ApkUpdateBean reaches the view on the main thread,
 * and the request is tied to the view's lifecycle through bindToLife. subscribeEvent and
 * clearSubscriptions register and release bus subscriptions keyed by this presenter instance.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.ApkUpdateBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.ApkUpdateView;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AboutUsPresenterImpl implements AboutUsPresenter {

     /**
      * The screen's view supplies the request values and the network check, and receives the
      * loading, update and error callbacks.
      */
     private final ApkUpdateView view;

     private final RxBus bus;

     public AboutUsPresenterImpl(ApkUpdateView view, RxBus bus) {
          this.view = view;
          this.bus = bus;
     }

     @Override
     public void attach(Context context) {
          // Without network no request is made and only the localized no-internet message is
          // shown; showLoading is not called on this path, so nothing needs hiding.
          if (view.isNetworkAvailable()) {
               view.showLoading();
               // Four string values, keyed by the names the endpoint receives, are put into the
               // map exactly as the view returns them.
               HashMap<String,String> map = new HashMap<>();
               map.put("oldVersion",view.getAppVersionName());
               map.put("fcmRegisterToken",view.getFCMToken());
               map.put("huaweiToken",view.getHuaWeiPushToken());
               map.put("chCode",view.getChannelSource());
               ApiClient.getInstance(true).getApi().getAppVersion(map)
                       .subscribeOn(Schedulers.io())
                       .unsubscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .compose(view.bindToLife())
                       .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<ApkUpdateBean>>() {
                            // Loading is hidden in success, error and finish alike, so it ends
                            // whichever of these callbacks BaseSubScriber invokes.
                            @Override
                            public void onSuccess(HttpResult<ApkUpdateBean> gHttpResult) {
                                 view.showApkUpdate(gHttpResult.getData());
                                 view.hideLoading();
                            }

                            @Override
                            public void onError(int code, String msg) {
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

     @Override
     public <T> void subscribeEvent(Class<T> eventType, Consumer<T> onNext) {
          // Errors from the bus are cast to Throwable and their text is handed to Logger.e; they are
          // not rethrown.
          Disposable disposable = bus.subscribe(eventType, onNext, new Consumer() {
               @Override
               public void accept(Object o) throws Exception {
                    handleError((Throwable) o);
               }

               public void handleError(Throwable e) throws Exception {
                    Logger.e(e.toString());
               }
          });

          // Storing the disposable under this presenter lets clearSubscriptions release the
          // subscriptions made here by passing the same key.
          bus.addSubscription(this, disposable);
     }

     @Override
     public void clearSubscriptions() {
          bus.unsubscribe(this);
     }
}
