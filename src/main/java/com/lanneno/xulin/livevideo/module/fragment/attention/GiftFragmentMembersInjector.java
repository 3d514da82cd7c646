/*
 * Dagger members injector for GiftFragment: it holds one GiftPresenter provider, supplied through
 * create or the constructor. On each injectMembers call it forwards the fragment and that provider
 * to BaseFragmentMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.fragment.attention;

import com.lanneno.xulin.livevideo.base.BaseFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.GiftPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftFragmentMembersInjector implements MembersInjector<GiftFragment> {
  private final Provider<GiftPresenter> presenterProvider;

  public GiftFragmentMembersInjector(Provider<GiftPresenter> presenterProvider) {

    // This check only fires with Java assertions enabled; without them a null provider is kept as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GiftFragment> create(Provider<GiftPresenter> presenterProvider) {
    return new GiftFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GiftFragment instance) {
    // A null target fails here with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
