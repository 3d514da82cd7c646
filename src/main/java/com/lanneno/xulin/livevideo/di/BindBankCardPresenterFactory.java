/*
 * Serves BindBankCardPresenter to Dagger. get pulls the current RxBus from componentProvider,
 * passes it to BindBankCardModule.createPresenter, and rejects a null result. The factory keeps no
 * state beyond the two references fixed at construction.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.BindBankCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BindBankCardPresenterFactory
    implements Factory<BindBankCardPresenter>  {
  private final BindBankCardModule module;
  private final Provider<RxBus> componentProvider;

  public BindBankCardPresenterFactory(BindBankCardModule module, Provider<RxBus> componentProvider) {  
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public BindBankCardPresenter get() {  
    return Preconditions.checkNotNull(
        module.createPresenter(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the object as the Factory
   * interface.
   */
  public static Factory<BindBankCardPresenter> create(BindBankCardModule module, Provider<RxBus> componentProvider) {  
    return new BindBankCardPresenterFactory(module, componentProvider);
  }
}
