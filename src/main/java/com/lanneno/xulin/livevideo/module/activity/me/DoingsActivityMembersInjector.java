/*
 * Dagger members injector for DoingsActivity. It keeps the provider given to create or to the
 * constructor, and every injectMembers call passes the activity and that same provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.DoingsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter into DoingsActivity through the base activity injector. The assert is
 * checked only when assertions are enabled.
 */
public final class DoingsActivityMembersInjector implements MembersInjector<DoingsActivity> {
    private final Provider<DoingsPresenter> presenterProvider;

    public DoingsActivityMembersInjector(Provider<DoingsPresenter> presenterProvider) {
        // With assertions disabled, a null provider passes this check and is stored as it is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that returns the MembersInjector type. It builds a new injector on each call.
     */
    public static MembersInjector<DoingsActivity> create(Provider<DoingsPresenter> presenterProvider) {
        return new DoingsActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DoingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
