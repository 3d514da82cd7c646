/*
 * Supplies a ReplayContract by fetching an RxBus from componentProvider and calling
 * RegisterModule.provideRegister, which creates a LoginPresenter2. checkNotNull refuses a null
 * result.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.ReplayContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegisterFactory implements Factory {
    private final RegisterModule module;
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    @Override
    public Object get() {
        return provideRegister();
    }

    /**
     * With assertions off, these checks do nothing, and a null argument fails only when
     * provideRegister runs.
     */
    public RegisterFactory(RegisterModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    public ReplayContract provideRegister() {
        return Preconditions.checkNotNull(
                module.provideRegister(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps the constructor and exposes the result as Factory<ReplayContract>.
     */
    public static Factory<ReplayContract> create(RegisterModule module, Provider<RxBus> componentProvider) {
        return new RegisterFactory(module, componentProvider);
    }
}
