/*
 * Yields a BannerContract. It pulls the current RxBus from componentProvider and passes it to
 * PushNotificationModule.providePushNotification, which builds a UserInfoPresenter; checkNotNull
 * stops a null from escaping.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.BannerContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushNotificationFactory implements Factory {
    private final PushNotificationModule module;
    /**
     * Read on every provide call rather than once at construction.
     */
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    @Override
    public Object get() {
        return providePushNotification();
    }

    public PushNotificationFactory(PushNotificationModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    /**
     * Each call goes to the module again, so this factory reuses no instance between calls.
     */
    public com.lanneno.xulin.livevideo.module.presenter.BannerContract providePushNotification() {
        return Preconditions.checkNotNull(
                module.providePushNotification(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BannerContract> create(PushNotificationModule module, Provider<RxBus> componentProvider) {
        return new PushNotificationFactory(module, componentProvider);
    }
}
