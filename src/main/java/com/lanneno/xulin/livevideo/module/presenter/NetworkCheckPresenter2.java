/*
 * Presenter with no network requests. attach only checks connectivity and shows a fixed error
 * message when the view reports no network. The other methods subscribe to and release RxBus
 * events keyed by this presenter.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.view.MinimalView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NetworkCheckPresenter2 implements SettingContract {

    private final MinimalView view;
    private final RxBus rxManager;

    public NetworkCheckPresenter2(MinimalView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    @Override
    public void attach(Context context) {
        // With a network nothing happens; a successful check produces no callback.
        if (!view.isNetworkAvailable()) {
            view.showError("没有网络");
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> aClass, Consumer<T> consumer) {
        Disposable disposable = rxManager.subscribe(aClass, consumer, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable) o);
            }

            public void logError(Throwable throwable) throws Exception {
                Logger.e(throwable.toString());
            }
        });
        // Keyed by this presenter, matching the key clearSubscriptions passes to unsubscribe.
        rxManager.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        this.rxManager.unsubscribe(this);
    }

}
