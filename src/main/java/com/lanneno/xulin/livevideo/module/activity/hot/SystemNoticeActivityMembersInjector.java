/*
 * Dagger members injector for SystemNoticeActivity that holds a Provider<PayContract> and
 * delegates injection of a non-null activity to BaseActivityMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.PayContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemNoticeActivityMembersInjector implements MembersInjector<SystemNoticeActivity> {
  private final Provider<PayContract> provider;

  public SystemNoticeActivityMembersInjector(Provider<PayContract> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SystemNoticeActivity> create(Provider<PayContract> provider) {
    return new SystemNoticeActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SystemNoticeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helper receives the provider itself, not an instance obtained from it.
    BaseActivityMembersInjector.injectPresenter(instance, provider);
  }
}
