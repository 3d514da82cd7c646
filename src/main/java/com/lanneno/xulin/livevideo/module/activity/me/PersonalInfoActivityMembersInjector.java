/*
 * Dagger members injector for PersonalInfoActivity. It hands the activity and its GuestContract
 * provider to BaseActivityMembersInjector.injectPresenter, and the provider is set once at
 * construction and reused for every activity injected.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.GuestContract;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter into PersonalInfoActivity through the base activity injector. The assert is
 * checked only when assertions are enabled.
 */
public final class PersonalInfoActivityMembersInjector implements MembersInjector<PersonalInfoActivity> {
    /**
     * Final and set only in the constructor, so one injector always injects from the same
     * provider.
     */
    private final Provider<GuestContract> presenterProvider;

    public PersonalInfoActivityMembersInjector(Provider<GuestContract> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PersonalInfoActivity> create(Provider<GuestContract> presenterProvider) {
        return new PersonalInfoActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PersonalInfoActivity instance) {
        // A null activity fails with NullPointerException before the base injector is called, so
        // injectPresenter never receives null from here.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
