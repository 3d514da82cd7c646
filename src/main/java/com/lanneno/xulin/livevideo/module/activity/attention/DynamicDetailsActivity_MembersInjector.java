/*
 * Gives a DynamicDetailsActivity its DynamicDetailsPresenter. The Provider is kept from
 * construction, and on each injectMembers call it is handed to
 * BaseActivityMembersInjector.injectPresenter after a null activity has been rejected.
 */
package com.lanneno.xulin.livevideo.module.activity.attention;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.DynamicDetailsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DynamicDetailsActivity_MembersInjector implements MembersInjector<DynamicDetailsActivity> {
  private final Provider<DynamicDetailsPresenter> presenterProvider;

  public DynamicDetailsActivity_MembersInjector(Provider<DynamicDetailsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicDetailsActivity> create(
      Provider<DynamicDetailsPresenter> presenterProvider) {
    return new DynamicDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider itself is passed rather than a presenter, so this one injector can serve any
    // number of activity instances.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
