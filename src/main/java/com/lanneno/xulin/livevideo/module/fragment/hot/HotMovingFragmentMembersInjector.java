/*
 * Dagger members injector for HotMovingFragment. It stores a presenter provider and hands the
 * fragment and that provider to BaseFragmentMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.fragment.hot;

import com.lanneno.xulin.livevideo.base.BaseFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailsMovingPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HotMovingFragmentMembersInjector implements MembersInjector<HotMovingFragment> {
  private final Provider<AnchorDetailsMovingPresenter> presenterProvider;

  public HotMovingFragmentMembersInjector(
      Provider<AnchorDetailsMovingPresenter> presenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is kept as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HotMovingFragment> create(
      Provider<AnchorDetailsMovingPresenter> presenterProvider) {
    return new HotMovingFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HotMovingFragment instance) {
    // A null fragment fails here before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
