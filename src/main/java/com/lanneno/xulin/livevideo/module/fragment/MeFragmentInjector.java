/*
 * Dagger members injector for MeFragment that keeps a Provider of RankContract and forwards each
 * injection to BaseFragmentMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import com.lanneno.xulin.livevideo.base.BaseFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.RankContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MeFragmentInjector implements MembersInjector<MeFragment> {
  private final Provider<RankContract> presenterProvider;

  public MeFragmentInjector(Provider<RankContract> presenterProvider) {
    // This check disappears when assertions are disabled, leaving a null provider unguarded here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<RankContract> presenterProvider) {
    return new MeFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // A null fragment is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
