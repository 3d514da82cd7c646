package com.lanneno.xulin.livevideo.bus;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.util.HashMap;

public class RxBus {
    private io.reactivex.processors.FlowableProcessor<Object> subject = PublishProcessor.create().toSerialized();
    /**
     * Created lazily by addSubscription, so it stays null until the first registration;
     * unsubscribe checks for that first.
     */
    private HashMap<String, io.reactivex.disposables.CompositeDisposable> subscriptions;

    public void post(Object o) {
        subject.onNext(o);
    }

    public <T> Flowable<T> toObservable(final Class<T> type) {
        return subject.ofType(type);
    }

    public <T> io.reactivex.disposables.Disposable subscribe(Class<T> type, Consumer<T> next, Consumer<Throwable> error) {
        return toObservable(type)
                .onBackpressureBuffer()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//指定回调函数所在线程，这里执行在主线程
                .subscribe(next, error);
    }

    /**
     * 保存subscription
     */
    public void addSubscription(Object object, io.reactivex.disposables.Disposable subscription) {
        if (subscriptions == null) {
            subscriptions = new HashMap<>();
        }
        // Keyed by the owner's runtime class name and identity hash, so each instance has its own group,
        // and unsubscribe from one of them disposes only that instance's subscriptions.
        String key = object.getClass().getName() + "@" + System.identityHashCode(object);
        if (subscriptions.get(key) != null) {
            subscriptions.get(key).add(subscription);
        } else {
            // 一次可以注册多个
            io.reactivex.disposables.CompositeDisposable compositeSubscription = new io.reactivex.disposables.CompositeDisposable();
            compositeSubscription.add(subscription);
            subscriptions.put(key, compositeSubscription);
        }

    }

    /**
     * 取消监听
     */
    public void unsubscribe(Object object) {
        if (subscriptions == null) {
            return;
        }
        String key = object.getClass().getName() + "@" + System.identityHashCode(object);
        if (!subscriptions.containsKey(key)) {
            return;
        }
        if (subscriptions.get(key) != null) {
            subscriptions.get(key).dispose();
        }
        subscriptions.remove(key);
    }
}
