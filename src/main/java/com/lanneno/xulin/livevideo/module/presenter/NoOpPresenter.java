/*
 * A presenter that makes no requests of its own. attach does nothing, and its only work is passing
 * event subscriptions to the shared RxBus. Each disposable from subscribeEvent is registered under
 * this presenter, and clearSubscriptions hands the same key back to rxManager.unsubscribe, so call
 * it when the view is torn down.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.view.GenericView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NoOpPresenter implements NoticeContract {
    private final GenericView view;
    private final RxBus rxManager;

    public NoOpPresenter(GenericView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    @Override
    public void attach(Context context) {
    }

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
