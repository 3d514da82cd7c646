/*
 * Yields an AuthContract. The RxBus that componentProvider currently gives goes to
 * SystemNoticeDynamicListModule.provideSystemNoticeDynamicList, which wraps it with the stored
 * activity in a DynamicListPresenter; checkNotNull refuses a null.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.AuthContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SystemNoticeDynamicListFactory implements Factory {
    private final SystemNoticeDynamicListModule module;
    /**
     * Read again at each provide call.
     */
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    @Override
    public Object get() {
        return provideSystemNoticeDynamicList();
    }

    public SystemNoticeDynamicListFactory(SystemNoticeDynamicListModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    /**
     * Each call goes back to the module, so this factory never hands out the same instance twice.
     */
    public AuthContract provideSystemNoticeDynamicList() {
        return Preconditions.checkNotNull(
                module.provideSystemNoticeDynamicList(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AuthContract> create(SystemNoticeDynamicListModule module, Provider<RxBus> componentProvider) {
        return new SystemNoticeDynamicListFactory(module, componentProvider);
    }
}
