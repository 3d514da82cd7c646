/*
 * Provides HelpContract through Dagger's Factory contract. It reads the bus from
 * componentProvider, passes it to WithdrawalsRecordModule.createPresenter, and null-checks the
 * result. Nothing is cached between calls.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.HelpContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WithdrawalsRecordPresenterFactory
    implements Factory<HelpContract>  {
  private final WithdrawalsRecordModule module;
  private final Provider<RxBus> componentProvider;

  /**
   * Both references are kept for the factory's lifetime. The asserts reject nulls only when
   * assertions are enabled; otherwise get fails with a NullPointerException.
   */
  public WithdrawalsRecordPresenterFactory(WithdrawalsRecordModule module, Provider<RxBus> componentProvider) {  
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public HelpContract get() {  
    return Preconditions.checkNotNull(
        module.createPresenter(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpContract> create(WithdrawalsRecordModule module, Provider<RxBus> componentProvider) {  
    return new WithdrawalsRecordPresenterFactory(module, componentProvider);
  }
}
