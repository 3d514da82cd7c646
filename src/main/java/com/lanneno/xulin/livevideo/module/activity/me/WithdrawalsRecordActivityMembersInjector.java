/*
 * Dagger members injector for WithdrawalsRecordActivity. It keeps the HelpContract provider passed
 * in at construction and, for each non-null activity, hands both to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.HelpContract;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter into WithdrawalsRecordActivity through the base activity injector. The assert is
 * checked only when assertions are enabled.
 */
public final class WithdrawalsRecordActivityMembersInjector implements MembersInjector<WithdrawalsRecordActivity> {
    private final Provider<HelpContract> presenterProvider;

    /**
     * Public like create, which only calls this constructor.
     */
    public WithdrawalsRecordActivityMembersInjector(Provider<HelpContract> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WithdrawalsRecordActivity> create(Provider<HelpContract> presenterProvider) {
        return new WithdrawalsRecordActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WithdrawalsRecordActivity instance) {
        // The check runs before delegation, so a null activity ends in NullPointerException and no
        // injection takes place.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
