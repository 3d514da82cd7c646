/*
 * Exposes the RxBus held by ApplicationModule as a Dagger Factory; get returns that same bus on
 * every call after a null check.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentFactory
    implements Factory<RxBus>  {
  private final ApplicationModule module;

  public ComponentFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RxBus get() {  
    // If ApplicationModule was built with a null bus, this throws a NullPointerException on every
    // call.
    return Preconditions.checkNotNull(
        module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxBus> create(ApplicationModule module) {  
    return new ComponentFactory(module);
  }
}
