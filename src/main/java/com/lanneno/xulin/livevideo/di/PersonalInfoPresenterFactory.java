/*
 * Supplies GuestContract to Dagger through PersonalInfoModule. get takes the bus from
 * componentProvider, calls createPresenter, and passes the result through checkNotNull, which
 * throws a NullPointerException with the given message on null. No instance is cached, so each
 * call returns a new ProfilePresenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.GuestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersonalInfoPresenterFactory
    implements Factory<GuestContract>  {
  private final PersonalInfoModule module;
  private final Provider<RxBus> componentProvider;

  /**
   * These assert-based null checks apply only when assertions are enabled.
   */
  public PersonalInfoPresenterFactory(PersonalInfoModule module, Provider<RxBus> componentProvider) {  
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public GuestContract get() {  
    return Preconditions.checkNotNull(
        module.createPresenter(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuestContract> create(PersonalInfoModule module, Provider<RxBus> componentProvider) {  
    return new PersonalInfoPresenterFactory(module, componentProvider);
  }
}
