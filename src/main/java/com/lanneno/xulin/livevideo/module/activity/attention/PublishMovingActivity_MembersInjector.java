/*
 * Gives a PublishMovingActivity a presenter from a Provider typed as CommentContract. The Provider
 * is kept from construction and handed to BaseActivityMembersInjector.injectPresenter each time
 * injectMembers runs.
 */
package com.lanneno.xulin.livevideo.module.activity.attention;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.CommentContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PublishMovingActivity_MembersInjector implements MembersInjector<PublishMovingActivity> {
  private final Provider<CommentContract> presenterProvider;

  public PublishMovingActivity_MembersInjector(Provider<CommentContract> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishMovingActivity> create(Provider<CommentContract> presenterProvider) {
    return new PublishMovingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishMovingActivity instance) {
    // A null activity fails here with a NullPointerException and never reaches the shared helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
