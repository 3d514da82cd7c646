/*
 * A presenter that subscribes consumers to events by class and can clear those subscriptions.
 */
package com.lanneno.xulin.livevideo.base;

import io.reactivex.functions.Consumer;

public interface RxPresenter extends BasePresenter{

   <T> void subscribeEvent(Class<T> aclass, Consumer<T> z);

    void clearSubscriptions();
}
