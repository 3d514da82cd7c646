/*
 * Dagger members injector for AnchorDetailsMovingFragment. It keeps the presenter provider it was
 * built with, and injectMembers passes the fragment and that provider on to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.fragment.hot;

import com.lanneno.xulin.livevideo.base.BaseFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailsMovingPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AnchorDetailsMovingFragmentMembersInjector
    implements MembersInjector<AnchorDetailsMovingFragment> {
  private final Provider<AnchorDetailsMovingPresenter> presenterProvider;

  public AnchorDetailsMovingFragmentMembersInjector(
      Provider<AnchorDetailsMovingPresenter> presenterProvider) {
    // The assert only runs when the runtime has assertions enabled. Otherwise a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnchorDetailsMovingFragment> create(
      Provider<AnchorDetailsMovingPresenter> presenterProvider) {
    return new AnchorDetailsMovingFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnchorDetailsMovingFragment instance) {
    // A null fragment is rejected here, before the provider or the shared base injector is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
