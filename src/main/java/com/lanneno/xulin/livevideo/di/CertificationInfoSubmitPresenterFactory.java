/*
 * Adapts CertificationInfoSubmitModule to Dagger's Factory interface. get obtains the RxBus from
 * componentProvider, hands construction to module.createPresenter, and passes the result through
 * Preconditions.checkNotNull, so a null presenter surfaces as a NullPointerException instead of
 * reaching the screen.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.CertificationInfoSubmitPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CertificationInfoSubmitPresenterFactory
    implements Factory<CertificationInfoSubmitPresenter>  {
  private final CertificationInfoSubmitModule module;
  private final Provider<RxBus> componentProvider;

  public CertificationInfoSubmitPresenterFactory(CertificationInfoSubmitModule module, Provider<RxBus> componentProvider) {  
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  /**
   * Runs once per injection request. No caching happens here, so each call builds a new presenter.
   */
  @Override
  public CertificationInfoSubmitPresenter get() {  
    return Preconditions.checkNotNull(
        module.createPresenter(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificationInfoSubmitPresenter> create(CertificationInfoSubmitModule module, Provider<RxBus> componentProvider) {  
    return new CertificationInfoSubmitPresenterFactory(module, componentProvider);
  }
}
