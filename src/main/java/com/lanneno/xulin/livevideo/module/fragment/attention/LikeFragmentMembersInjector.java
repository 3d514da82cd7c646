/*
 * Dagger members injector for LikeFragment: create or the constructor keeps a ProfileContract
 * provider. Each injectMembers call hands the fragment and that provider to
 * BaseFragmentMembersInjector.injectPresenter, the same route the other fragment injectors use.
 */
package com.lanneno.xulin.livevideo.module.fragment.attention;

import com.lanneno.xulin.livevideo.base.BaseFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.ProfileContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeFragmentMembersInjector implements MembersInjector<LikeFragment> {
  private final Provider<ProfileContract> presenterProvider;

  public LikeFragmentMembersInjector(Provider<ProfileContract> presenterProvider) {

    // This is checked only when Java assertions are turned on; otherwise a null provider is
    // accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LikeFragment> create(Provider<ProfileContract> presenterProvider) {
    return new LikeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LikeFragment instance) {
    // A null fragment raises a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
