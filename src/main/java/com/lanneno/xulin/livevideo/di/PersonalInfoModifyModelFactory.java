/*
 * Produces a NoticeContract by asking PersonalCenterModule.providePresenter for one, using the
 * RxBus that componentProvider supplies at that moment. A null result is rejected, and get and
 * create both route to this path.
 */
package com.lanneno.xulin.livevideo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersonalInfoModifyModelFactory implements Factory {
    private final PersonalCenterModule module;
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    @Override
    public Object get() {
        return providePersonalInfoModel();
    }

    public PersonalInfoModifyModelFactory(PersonalCenterModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        // These checks apply only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    /**
     * checkNotNull throws a NullPointerException with this message instead of ever returning a
     * null NoticeContract.
     */
    public com.lanneno.xulin.livevideo.module.presenter.NoticeContract providePersonalInfoModel() {
        return Preconditions.checkNotNull(
                module.providePresenter(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.lanneno.xulin.livevideo.module.presenter.NoticeContract> create(PersonalCenterModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        return new PersonalInfoModifyModelFactory(module, componentProvider);
    }
}
