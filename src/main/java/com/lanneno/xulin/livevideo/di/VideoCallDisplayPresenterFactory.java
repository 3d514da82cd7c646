/*
 * Adapts VideoCallDisplayModule to Dagger's Factory. Each get call obtains the RxBus from
 * componentProvider, forwards it to module.createPresenter, and returns the LivePresenter-backed
 * result after a null check. Because the module constructs a presenter on every call, two get
 * calls return two distinct presenters tied to the same activity.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.VideoCallDisplayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoCallDisplayPresenterFactory
    implements Factory<VideoCallDisplayPresenter>  {
  private final VideoCallDisplayModule module;
  private final Provider<RxBus> componentProvider;

  public VideoCallDisplayPresenterFactory(VideoCallDisplayModule module, Provider<RxBus> componentProvider) {  
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public VideoCallDisplayPresenter get() {  
    return Preconditions.checkNotNull(
        module.createPresenter(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper around the constructor that returns the Factory interface.
   */
  public static Factory<VideoCallDisplayPresenter> create(VideoCallDisplayModule module, Provider<RxBus> componentProvider) {  
    return new VideoCallDisplayPresenterFactory(module, componentProvider);
  }
}
