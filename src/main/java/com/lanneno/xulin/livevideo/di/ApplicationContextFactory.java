/*
 * Exposes the application Context as a Dagger Factory by delegating each get call to
 * ApplicationModule.provideContext, which returns the XLApplication's application context.
 */
package com.lanneno.xulin.livevideo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextFactory
    implements Factory<Context>  {
  private final ApplicationModule module;

  public ApplicationContextFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    // A null context becomes a NullPointerException carrying the message below rather than being
    // returned.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {  
    return new ApplicationContextFactory(module);
  }
}
