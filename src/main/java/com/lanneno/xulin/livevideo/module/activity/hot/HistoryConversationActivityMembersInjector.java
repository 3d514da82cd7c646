/*
 * Dagger members injector for HistoryConversationActivity: it stores a
 * Provider<HistoryConversationPresenter> at construction, and injectMembers rejects a null
 * activity, then passes the activity and provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.HistoryConversationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryConversationActivityMembersInjector implements MembersInjector<HistoryConversationActivity> {
  private final Provider<HistoryConversationPresenter> provider;

  public HistoryConversationActivityMembersInjector(Provider<HistoryConversationPresenter> provider) {
    // This assert runs only with JVM assertions enabled, so without them a null provider is
    // accepted and stored.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<HistoryConversationActivity> create(Provider<HistoryConversationPresenter> provider) {
    return new HistoryConversationActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(HistoryConversationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider);
  }
}
