/*
 * Supplies a GuestContract by fetching an RxBus from componentProvider and handing it to
 * PersonalInfoModifyModule.providePersonalInfoModify, which builds a ProfilePresenter. The result
 * is null-checked before it is returned.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.GuestContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersonalInfoModifyPresenterFactory implements Factory {
    private final PersonalInfoModifyModule module;
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    @Override
    public Object get() {
        // Returns Object because the class implements the raw Factory type. The static create
        // exposes the same object as Factory<GuestContract>.
        return providePersonalInfoModify();
    }

    public PersonalInfoModifyPresenterFactory(PersonalInfoModifyModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    /**
     * If the module returns null, checkNotNull throws a NullPointerException rather than
     * returning.
     */
    public GuestContract providePersonalInfoModify() {
        return Preconditions.checkNotNull(
                module.providePersonalInfoModify(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GuestContract> create(PersonalInfoModifyModule module, Provider<RxBus> componentProvider) {
        return new PersonalInfoModifyPresenterFactory(module, componentProvider);
    }
}
