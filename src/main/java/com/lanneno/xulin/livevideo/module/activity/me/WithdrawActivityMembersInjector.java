/*
 * Dagger members injector for WithdrawActivity, whose presenter comes from an OrderContract
 * provider. injectMembers rejects null and otherwise delegates to
 * BaseActivityMembersInjector.injectPresenter with that provider.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.OrderContract;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter into WithdrawActivity through the base activity injector. The assert is
 * checked only when assertions are enabled.
 */
public final class WithdrawActivityMembersInjector implements MembersInjector<WithdrawActivity> {
    /**
     * Shared by every injection this instance performs.
     */
    private final Provider<OrderContract> presenterProvider;

    public WithdrawActivityMembersInjector(Provider<OrderContract> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WithdrawActivity> create(Provider<OrderContract> presenterProvider) {
        return new WithdrawActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WithdrawActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The whole injection is this one delegated call; nothing else on the activity is set
            // in this class.
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
