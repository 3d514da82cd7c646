/*
 * Produces CommentPresenter objects for Dagger. get resolves the RxBus through componentProvider,
 * calls CommentModule.createPresenter, and returns the result only if it is non-null. Since the
 * module creates a new DynamicCommentPresenter2 each time, presenters are not shared between get
 * calls.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.CommentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommentPresenterFactory
    implements Factory<CommentPresenter>  {
  private final CommentModule module;
  private final Provider<RxBus> componentProvider;

  public CommentPresenterFactory(CommentModule module, Provider<RxBus> componentProvider) {  
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public CommentPresenter get() {  
    // checkNotNull throws a NullPointerException with this message when the result is null.
    return Preconditions.checkNotNull(
        module.createPresenter(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentPresenter> create(CommentModule module, Provider<RxBus> componentProvider) {  
    return new CommentPresenterFactory(module, componentProvider);
  }
}
