/*
 * Implements Factory for DoingsPresenter by delegating to DoingsModule. get fetches the bus from
 * componentProvider, asks the module for a SignInPresenterImpl-backed presenter, and rejects null.
 * The module and provider are set once at construction and read on every get call.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.DoingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoingsPresenterFactory
    implements Factory<DoingsPresenter>  {
  private final DoingsModule module;
  private final Provider<RxBus> componentProvider;

  public DoingsPresenterFactory(DoingsModule module, Provider<RxBus> componentProvider) {  
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public DoingsPresenter get() {  
    return Preconditions.checkNotNull(
        module.createPresenter(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates the factory and returns it under its Factory interface.
   */
  public static Factory<DoingsPresenter> create(DoingsModule module, Provider<RxBus> componentProvider) {  
    return new DoingsPresenterFactory(module, componentProvider);
  }
}
