/*
 * Dagger members injector for SubscriptionFragment: the SettingContract provider supplied through
 * the constructor or create is handed with the fragment to
 * BaseFragmentMembersInjector.injectPresenter on every injectMembers call.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import com.lanneno.xulin.livevideo.base.BaseFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.SettingContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubscriptionFragmentInjector implements MembersInjector<SubscriptionFragment> {
  private final Provider<SettingContract> presenterProvider;

  public SubscriptionFragmentInjector(Provider<SettingContract> presenterProvider) {
    // Effective only with assertions enabled; otherwise a null provider is silently stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionFragment> create(
      Provider<SettingContract> presenterProvider) {
    return new SubscriptionFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    // Stops on a null fragment before any delegation happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
