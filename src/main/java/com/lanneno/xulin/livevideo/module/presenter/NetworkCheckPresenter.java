/*
 * Makes no network requests: attach only reports the no-internet message when the view says the
 * network is down, and the remaining methods are the RxBus event-subscription pair that the other
 * presenters also define.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.module.view.SimpleView;
import com.lanneno.xulin.livevideo.bus.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NetworkCheckPresenter implements RankContract {

    private final SimpleView view;

    private final RxBus rxManager;

    public NetworkCheckPresenter(SimpleView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    @Override
    public void attach(Context context) {
        // When the network is available attach does nothing at all, not even show loading.
        if (!view.isNetworkAvailable()) {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> consumer) {
        // Event-stream errors are logged, and the disposable is kept under this presenter's key
        // for clearSubscriptions.
        Disposable disposable = rxManager.subscribe(eventType, consumer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        rxManager.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        rxManager.unsubscribe(this);
    }
}
