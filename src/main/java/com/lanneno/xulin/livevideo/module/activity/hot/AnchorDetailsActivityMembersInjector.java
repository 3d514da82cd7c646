/*
 * Dagger members injector for AnchorDetailsActivity: the constructor or create stores a
 * Provider<AnchorDetailsPresenter>, and injectMembers passes the activity and that provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnchorDetailsActivityMembersInjector implements MembersInjector<AnchorDetailsActivity> {
  private final Provider<AnchorDetailsPresenter> provider;

  public AnchorDetailsActivityMembersInjector(Provider<AnchorDetailsPresenter> provider) {
    // The assert only checks when JVM assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AnchorDetailsActivity> create(Provider<AnchorDetailsPresenter> provider) {
    return new AnchorDetailsActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(AnchorDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider);
  }
}
