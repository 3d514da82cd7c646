/*
 * Serves OrderContract instances by delegating to WithdrawModule. get fetches the bus from
 * componentProvider, asks the module for a presenter, and rejects a null answer with a
 * NullPointerException. The module and provider are fixed at construction, so every presenter from
 * this factory targets the same withdraw activity.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WithdrawPresenterFactory
    implements Factory<OrderContract>  {
  private final WithdrawModule module;
  private final Provider<RxBus> componentProvider;

  public WithdrawPresenterFactory(WithdrawModule module, Provider<RxBus> componentProvider) {  
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public OrderContract get() {  
    return Preconditions.checkNotNull(
        module.createPresenter(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderContract> create(WithdrawModule module, Provider<RxBus> componentProvider) {  
    return new WithdrawPresenterFactory(module, componentProvider);
  }
}
