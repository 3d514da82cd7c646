/*
 * Turns BlacklistManagementModule into a Factory. Each get call fetches the bus from
 * componentProvider, asks the module for a presenter, and returns it only if it is non-null.
 * Because the module builds a new BlackListPresenter every time, repeated get calls yield distinct
 * presenters over the same activity.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.BlacklistManagementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlacklistManagementPresenterFactory
    implements Factory<BlacklistManagementPresenter>  {
  private final BlacklistManagementModule module;
  private final Provider<RxBus> componentProvider;

  /**
   * These null checks rely on assert, so they are skipped unless assertions are enabled.
   */
  public BlacklistManagementPresenterFactory(BlacklistManagementModule module, Provider<RxBus> componentProvider) {  
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public BlacklistManagementPresenter get() {  
    return Preconditions.checkNotNull(
        module.createPresenter(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlacklistManagementPresenter> create(BlacklistManagementModule module, Provider<RxBus> componentProvider) {  
    return new BlacklistManagementPresenterFactory(module, componentProvider);
  }
}
