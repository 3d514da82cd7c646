/*
 * Dagger members injector for HotChatFragment: the HotChatPresenter provider given at
 * construction, or through the static create factory, is handed with the fragment to
 * BaseFragmentMembersInjector.injectPresenter on each injectMembers call.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import com.lanneno.xulin.livevideo.base.BaseFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.HotChatPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HotChatFragmentInjector implements MembersInjector<HotChatFragment> {
  private final Provider<HotChatPresenter> presenterProvider;

  public HotChatFragmentInjector(Provider<HotChatPresenter> presenterProvider) {
    // Only enforced when assertions are enabled; a disabled check lets a null provider through.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HotChatFragment> create(Provider<HotChatPresenter> presenterProvider) {
    return new HotChatFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HotChatFragment instance) {
    // Rejects a null target up front so the presenter helper never receives one.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
