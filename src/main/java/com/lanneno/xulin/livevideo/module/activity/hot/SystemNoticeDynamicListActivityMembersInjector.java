/*
 * Dagger members injector for SystemNoticeDynamicListActivity that stores a Provider<AuthContract>
 * and, after a null check on the activity, passes both to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.AuthContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemNoticeDynamicListActivityMembersInjector implements MembersInjector<SystemNoticeDynamicListActivity> {
  private final Provider<AuthContract> provider;

  public SystemNoticeDynamicListActivityMembersInjector(Provider<AuthContract> provider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider is accepted here.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SystemNoticeDynamicListActivity> create(Provider<AuthContract> provider) {
    return new SystemNoticeDynamicListActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SystemNoticeDynamicListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider);
  }
}
