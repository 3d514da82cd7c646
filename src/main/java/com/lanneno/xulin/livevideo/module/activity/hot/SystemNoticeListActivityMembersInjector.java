/*
 * Dagger members injector for SystemNoticeListActivity whose Provider<ReportContract> matches the
 * activity's BaseActivity type argument; injectMembers rejects a null activity, then delegates to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.ReportContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemNoticeListActivityMembersInjector implements MembersInjector<SystemNoticeListActivity> {
  private final Provider<ReportContract> provider;

  public SystemNoticeListActivityMembersInjector(Provider<ReportContract> provider) {
    assert provider != null;
    // The assert guards the constructor only when JVM assertions are enabled.
    this.provider = provider;
  }

  public static MembersInjector<SystemNoticeListActivity> create(Provider<ReportContract> provider) {
    return new SystemNoticeListActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SystemNoticeListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider);
  }
}
