/*
 * Gives a DynamicCommentReplyDetailsActivity its DynamicCommentPresenter. The constructor, or
 * create, keeps the given Provider. After rejecting a null activity, injectMembers passes that
 * Provider to BaseActivityMembersInjector.injectPresenter, and that helper decides when a
 * presenter is obtained.
 */
package com.lanneno.xulin.livevideo.module.activity.attention;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.DynamicCommentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DynamicCommentReplyDetailsActivity_MembersInjector implements MembersInjector<DynamicCommentReplyDetailsActivity> {
  private final Provider<DynamicCommentPresenter> presenterProvider;

  public DynamicCommentReplyDetailsActivity_MembersInjector(
      Provider<DynamicCommentPresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicCommentReplyDetailsActivity> create(
      Provider<DynamicCommentPresenter> presenterProvider) {
    return new DynamicCommentReplyDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicCommentReplyDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
