/*
 * Produces AnchorDetailsPresenter instances by passing the bus taken from componentProvider to
 * AnchorDetailsModule.createPresenter on each get call. The module and provider are fixed at
 * construction, so every presenter uses the module's single activity.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnchorDetailsPresenterFactory
    implements Factory<AnchorDetailsPresenter>  {
  private final AnchorDetailsModule module;
  private final Provider<RxBus> componentProvider;

  /**
   * The asserts run only when the JVM enables assertions; otherwise a null argument is stored and
   * fails later in get with a NullPointerException.
   */
  public AnchorDetailsPresenterFactory(AnchorDetailsModule module, Provider<RxBus> componentProvider) {  
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public AnchorDetailsPresenter get() {  
    return Preconditions.checkNotNull(
        module.createPresenter(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnchorDetailsPresenter> create(AnchorDetailsModule module, Provider<RxBus> componentProvider) {  
    return new AnchorDetailsPresenterFactory(module, componentProvider);
  }
}
