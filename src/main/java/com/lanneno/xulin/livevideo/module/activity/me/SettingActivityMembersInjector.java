/*
 * Dagger members injector for SettingActivity. The constructor stores a ShareDialogContract
 * provider, and injectMembers passes each non-null activity together with it to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.ShareDialogContract;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter into SettingActivity through the base activity injector. The assert is
 * checked only when assertions are enabled.
 */
public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<ShareDialogContract> presenterProvider;

    public SettingActivityMembersInjector(Provider<ShareDialogContract> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Returns a fresh injector on each call; callers who want one shared injector must keep the
     * result themselves.
     */
    public static MembersInjector<SettingActivity> create(Provider<ShareDialogContract> presenterProvider) {
        return new SettingActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        // Null input throws here instead of reaching the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
