/*
 * Dagger members injector for SoundCallDisplayActivity that stores a
 * Provider<VideoCallDisplayPresenter> and hands it, with the activity, to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.VideoCallDisplayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundCallDisplayActivityMembersInjector implements MembersInjector<SoundCallDisplayActivity> {
  private final Provider<VideoCallDisplayPresenter> provider;

  public SoundCallDisplayActivityMembersInjector(Provider<VideoCallDisplayPresenter> provider) {
    // Assertions are normally off at run time, in which case this line does not check and a null
    // provider is kept as is.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SoundCallDisplayActivity> create(Provider<VideoCallDisplayPresenter> provider) {
    return new SoundCallDisplayActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SoundCallDisplayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider);
  }
}
