/*
 * Dagger members injector for HotChatNewestFragment that keeps a Provider of ShareContract and
 * delegates injection to BaseFragmentMembersInjector.injectPresenter; create and the constructor
 * build the same object.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import com.lanneno.xulin.livevideo.base.BaseFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.ShareContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HotChatNewestFragmentInjector implements MembersInjector<HotChatNewestFragment> {
  private final Provider<ShareContract> presenterProvider;

  public HotChatNewestFragmentInjector(Provider<ShareContract> presenterProvider) {
    // This guard is skipped entirely when assertions are disabled, so it does not stop a null
    // provider at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HotChatNewestFragment> create(
      Provider<ShareContract> presenterProvider) {
    return new HotChatNewestFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HotChatNewestFragment instance) {
    // A null fragment raises NullPointerException before any injection work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
