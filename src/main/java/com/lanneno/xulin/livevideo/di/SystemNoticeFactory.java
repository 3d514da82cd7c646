/*
 * Produces a PayContract by taking an RxBus from componentProvider and passing it to
 * SystemNoticeModule.provideSystemNotice, which creates a ChatHistoryPresenter. checkNotNull
 * throws on a null result.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.PayContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SystemNoticeFactory implements Factory {
    private final SystemNoticeModule module;
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    /**
     * Raw Factory path that delegates to provideSystemNotice.
     */
    @Override
    public Object get() {
        return provideSystemNotice();
    }

    /**
     * These asserts run only when JVM assertions are enabled.
     */
    public SystemNoticeFactory(SystemNoticeModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    public PayContract provideSystemNotice() {
        return Preconditions.checkNotNull(
                module.provideSystemNotice(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PayContract> create(SystemNoticeModule module, Provider<RxBus> componentProvider) {
        return new SystemNoticeFactory(module, componentProvider);
    }
}
