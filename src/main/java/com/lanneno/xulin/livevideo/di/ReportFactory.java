/*
 * Produces a HomeContract. componentProvider supplies an RxBus, ReportModule.provideReport wraps
 * it with the stored activity in a ReportPresenter, and checkNotNull rejects a null.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.HomeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportFactory implements Factory {
    private final ReportModule module;
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    /**
     * Returns Object because of the raw Factory interface; the work happens in provideReport.
     */
    @Override
    public Object get() {
        return provideReport();
    }

    public ReportFactory(ReportModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    /**
     * Nothing is cached here; each call goes to the module again.
     */
    public HomeContract provideReport() {
        return Preconditions.checkNotNull(
                module.provideReport(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeContract> create(ReportModule module, Provider<RxBus> componentProvider) {
        return new ReportFactory(module, componentProvider);
    }
}
