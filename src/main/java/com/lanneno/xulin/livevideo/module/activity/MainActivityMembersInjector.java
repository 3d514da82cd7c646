/*
 * Dagger members injector for MainActivity. It holds a MenuContract provider and, on each
 * injectMembers call, hands the activity and that provider to BaseActivityMembersInjector, which
 * sets the presenter.
 */
package com.lanneno.xulin.livevideo.module.activity;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.MenuContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MenuContract> presenterProvider;

    public MainActivityMembersInjector(Provider<MenuContract> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MenuContract> presenterProvider) {
        return new MainActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
