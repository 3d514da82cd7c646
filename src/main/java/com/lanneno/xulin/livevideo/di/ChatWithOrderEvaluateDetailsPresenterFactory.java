/*
 * Provides ChatWithOrderEvaluateDetailsPresenter through Dagger's Factory contract. Control runs
 * from get to componentProvider.get for the bus, then to module.createPresenter, then to
 * Preconditions.checkNotNull, which throws a NullPointerException carrying the message below when
 * the module returns null. Nothing is cached, so each get yields a new presenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.ChatWithOrderEvaluateDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatWithOrderEvaluateDetailsPresenterFactory
    implements Factory<ChatWithOrderEvaluateDetailsPresenter>  {
  private final ChatWithOrderEvaluateDetailsModule module;
  private final Provider<RxBus> componentProvider;

  /**
   * Null arguments are caught only when assertions are enabled; otherwise they fail at the first
   * get call.
   */
  public ChatWithOrderEvaluateDetailsPresenterFactory(ChatWithOrderEvaluateDetailsModule module, Provider<RxBus> componentProvider) {  
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public ChatWithOrderEvaluateDetailsPresenter get() {  
    return Preconditions.checkNotNull(
        module.createPresenter(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatWithOrderEvaluateDetailsPresenter> create(ChatWithOrderEvaluateDetailsModule module, Provider<RxBus> componentProvider) {  
    return new ChatWithOrderEvaluateDetailsPresenterFactory(module, componentProvider);
  }
}
