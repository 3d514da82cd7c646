/*
 * Dagger members injector for VideoCallDisplayActivity that holds a
 * Provider<VideoCallDisplayPresenter> and passes it, with a non-null activity, to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.VideoCallDisplayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCallDisplayActivityMembersInjector implements MembersInjector<VideoCallDisplayActivity> {
  private final Provider<VideoCallDisplayPresenter> provider;

  public VideoCallDisplayActivityMembersInjector(Provider<VideoCallDisplayPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<VideoCallDisplayActivity> create(Provider<VideoCallDisplayPresenter> provider) {
    return new VideoCallDisplayActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(VideoCallDisplayActivity instance) {
    if (instance == null) {
      // Thrown before delegation, so the helper never sees a null activity.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider);
  }
}
