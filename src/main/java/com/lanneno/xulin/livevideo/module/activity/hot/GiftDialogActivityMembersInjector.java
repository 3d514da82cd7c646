/*
 * Dagger members injector for GiftDialogActivity that keeps a Provider<GiftContract> and, once the
 * activity passes a null check, delegates to BaseActivityMembersInjector.injectPresenter with it.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.GiftContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftDialogActivityMembersInjector implements MembersInjector<GiftDialogActivity> {
  private final Provider<GiftContract> provider;

  public GiftDialogActivityMembersInjector(Provider<GiftContract> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GiftDialogActivity> create(Provider<GiftContract> provider) {
    return new GiftDialogActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(GiftDialogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All injection work happens in the shared helper; this class adds only the provider it holds
    // and the null check.
    BaseActivityMembersInjector.injectPresenter(instance, provider);
  }
}
