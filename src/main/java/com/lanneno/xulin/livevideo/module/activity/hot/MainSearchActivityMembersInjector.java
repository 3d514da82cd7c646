/*
 * Dagger members injector for MainSearchActivity that holds a Provider<FilterContract> and
 * delegates injection of a non-null activity to BaseActivityMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.FilterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainSearchActivityMembersInjector implements MembersInjector<MainSearchActivity> {
  private final Provider<FilterContract> provider;

  public MainSearchActivityMembersInjector(Provider<FilterContract> provider) {
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Static factory equivalent to calling the constructor; it returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MainSearchActivity> create(Provider<FilterContract> provider) {
    return new MainSearchActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(MainSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider);
  }
}
