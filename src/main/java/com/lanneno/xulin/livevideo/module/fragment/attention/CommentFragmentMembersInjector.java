/*
 * Dagger members injector for CommentFragment: create or the constructor stores a CommentPresenter
 * provider. Each injectMembers call passes the fragment and that provider to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.module.fragment.attention;

import com.lanneno.xulin.livevideo.base.BaseFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.CommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentFragmentMembersInjector implements MembersInjector<CommentFragment> {
  private final Provider<CommentPresenter> presenterProvider;

  public CommentFragmentMembersInjector(Provider<CommentPresenter> presenterProvider) {

    // The assert only runs when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentFragment> create(Provider<CommentPresenter> presenterProvider) {
    return new CommentFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentFragment instance) {
    // A null fragment is rejected before the provider is used at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
