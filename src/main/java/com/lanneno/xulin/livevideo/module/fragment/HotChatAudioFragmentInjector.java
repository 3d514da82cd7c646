/*
 * Dagger members injector for HotChatAudioFragment: it holds a Provider of ChatService and, when
 * injectMembers runs, passes the fragment and that provider to the shared
 * BaseFragmentMembersInjector.injectPresenter helper.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import com.lanneno.xulin.livevideo.base.BaseFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.ChatService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HotChatAudioFragmentInjector implements MembersInjector<HotChatAudioFragment> {
  private final Provider<ChatService> presenterProvider;

  public HotChatAudioFragmentInjector(Provider<ChatService> presenterProvider) {
    // The assert only checks when the runtime has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HotChatAudioFragment> create(Provider<ChatService> presenterProvider) {
    return new HotChatAudioFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HotChatAudioFragment instance) {
    // A null fragment fails here, before the helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
