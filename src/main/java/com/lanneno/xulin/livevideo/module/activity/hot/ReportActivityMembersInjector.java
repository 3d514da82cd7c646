/*
 * Dagger members injector for ReportActivity that keeps a Provider<HomeContract> and, in
 * injectMembers, forwards the activity and provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.HomeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivityMembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<HomeContract> provider;

  public ReportActivityMembersInjector(Provider<HomeContract> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ReportActivity> create(Provider<HomeContract> provider) {
    return new ReportActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // A null activity fails fast with a NullPointerException and the provider is never touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider);
  }
}
