/*
 * Sets the presenter field of a BaseActivity from a Provider, so the activity receives its
 * presenter without building it. The instance method checks for null first, while the static
 * helper writes the field directly.
 */
package com.lanneno.xulin.livevideo.base;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivityMembersInjector<T extends BasePresenter>
        implements MembersInjector<BaseActivity<T>> {
   private Provider<T> presenterProvider;

    public BaseActivityMembersInjector(Provider<T> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BaseActivity<T> instance) {
        // A null instance throws here with a clear message, before the provider is touched.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = presenterProvider.get();
        }
    }

    public static <T extends BasePresenter> void injectPresenter(BaseActivity<T> instance, Provider<T> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
