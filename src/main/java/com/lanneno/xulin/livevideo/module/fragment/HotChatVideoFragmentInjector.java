/*
 * Dagger members injector for HotChatVideoFragment: it stores a Provider of VideoListContract and,
 * on each injectMembers call, gives the fragment and provider to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import com.lanneno.xulin.livevideo.base.BaseFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.VideoListContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HotChatVideoFragmentInjector implements MembersInjector<HotChatVideoFragment> {
  private final Provider<VideoListContract> presenterProvider;

  public HotChatVideoFragmentInjector(Provider<VideoListContract> presenterProvider) {
    // Checked only with assertions enabled; without them a null provider is accepted and kept.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HotChatVideoFragment> create(
      Provider<VideoListContract> presenterProvider) {
    return new HotChatVideoFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HotChatVideoFragment instance) {
    // Null targets are refused with an explicit message instead of reaching the shared helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
