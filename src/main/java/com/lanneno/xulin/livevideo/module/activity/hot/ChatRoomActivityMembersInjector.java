/*
 * Dagger members injector for ChatRoomActivity that holds a Provider<ChatRoomPresenter> and, in
 * injectMembers, hands the activity and that provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.ChatRoomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRoomActivityMembersInjector implements MembersInjector<ChatRoomActivity> {
  private final Provider<ChatRoomPresenter> provider;

  public ChatRoomActivityMembersInjector(Provider<ChatRoomPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ChatRoomActivity> create(Provider<ChatRoomPresenter> provider) {
    return new ChatRoomActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ChatRoomActivity instance) {
    // A null activity is rejected here with a NullPointerException before the shared helper is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider);
  }
}
