package com.lanneno.xulin.livevideo.bus;

import io.a.d.g;
import io.a.f_2;
import io.a.i.b_2;

import java.util.HashMap;

public class RxBus {
    private io.a.i.a_2<Object> subject = b_2.f().e();
    /**
     * Created lazily by addSubscription, so it stays null until the first registration;
     * unsubscribe checks for that first.
     */
    private HashMap<String, io.a.b.a_2> subscriptions;

    public void post(Object o) {
        subject.onNext(o);
    }

    public <T> f_2<T> toObservable(final Class<T> type) {
        return subject.b(type);
    }

    public <T> io.a.b.b_2 subscribe(Class<T> type, g<T> next, g<Throwable> error) {
        return toObservable(type)
                .b()
                .b(io.a.j.a_2.b())
                .a(io.a.a.b.a_2.a())//指定回调函数所在线程，这里执行在主线程
                .a(next, error);
    }

    /**
     * 保存subscription
     */
    public void addSubscription(Object object, io.a.b.b_2 subscription) {
        if (subscriptions == null) {
            subscriptions = new HashMap<>();
        }
        // Keyed by the owner's runtime class name, so all instances of one class share one group,
        // and unsubscribe from any of them disposes every subscription in it.
        String key = object.getClass().getName();
        if (subscriptions.get(key) != null) {
            subscriptions.get(key).a(subscription);
        } else {
            // 一次可以注册多个
            io.a.b.a_2 compositeSubscription = new io.a.b.a_2();
            compositeSubscription.a(subscription);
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
        String key = object.getClass().getName();
        if (!subscriptions.containsKey(key)) {
            return;
        }
        if (subscriptions.get(key) != null) {
            subscriptions.get(key).dispose();
        }
        subscriptions.remove(key);
    }
}
