/*
 * Wraps ChatWithOrderListModule as a Factory for ChatWithOrderListPresenter. Each get call takes a
 * bus from componentProvider, hands it to the module, and returns the resulting presenter after a
 * non-null check. The module and provider references never change after construction.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.ChatWithOrderListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatWithOrderListPresenterFactory
    implements Factory<ChatWithOrderListPresenter>  {
  private final ChatWithOrderListModule module;
  private final Provider<RxBus> componentProvider;

  public ChatWithOrderListPresenterFactory(ChatWithOrderListModule module, Provider<RxBus> componentProvider) {  
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public ChatWithOrderListPresenter get() {  
    return Preconditions.checkNotNull(
        module.createPresenter(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper around the constructor that returns the Factory interface type.
   */
  public static Factory<ChatWithOrderListPresenter> create(ChatWithOrderListModule module, Provider<RxBus> componentProvider) {  
    return new ChatWithOrderListPresenterFactory(module, componentProvider);
  }
}
