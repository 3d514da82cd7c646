/*
 * Follows the activity injector's pattern for BaseFragment, writing its presenter field from the
 * Provider. Each injection calls get() once, so the provider's binding decides whether fragments
 * share one presenter or each receives a new one.
 */
package com.lanneno.xulin.livevideo.base;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragmentMembersInjector<T extends BasePresenter>
        implements MembersInjector<BaseFragment<T>> {
   private Provider<T> presenterProvider;

    public BaseFragmentMembersInjector(Provider<T> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BaseFragment<T> instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    /**
     * There is no null check here, so a null instance fails on the field write with a plain
     * NullPointerException.
     */
    public static <T extends BasePresenter> void injectPresenter(BaseFragment<T> instance, Provider<T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
