/*
 * Dagger members injector for HotFragment: a Provider of RoomContract is captured once and passed,
 * together with each fragment, to BaseFragmentMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import com.lanneno.xulin.livevideo.base.BaseFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.RoomContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HotFragmentInjector implements MembersInjector<HotFragment> {
  private final Provider<RoomContract> presenterProvider;

  public HotFragmentInjector(Provider<RoomContract> presenterProvider) {
    // Runs only when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HotFragment> create(Provider<RoomContract> presenterProvider) {
    return new HotFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HotFragment instance) {
    // Fails fast on a null fragment before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
