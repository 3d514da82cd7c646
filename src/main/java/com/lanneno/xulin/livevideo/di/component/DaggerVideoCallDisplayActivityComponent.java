/*
 * Wires a VideoCallDisplayActivity to a VideoCallDisplayPresenter using a VideoCallDisplayModule
 * and a parent AppComponent collected by the Builder. The constructor runs initialize, which
 * creates a bus provider backed by the parent. It passes that provider with the module to
 * VideoCallDisplayPresenterFactory and wraps the resulting presenter provider in a members
 * injector. Each injectMembers call forwards the activity to that injector.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.VideoCallDisplayActivityInjector;
import com.lanneno.xulin.livevideo.di.VideoCallDisplayModule;
import com.lanneno.xulin.livevideo.di.VideoCallDisplayPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.hot.VideoCallDisplayActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.VideoCallDisplayActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.VideoCallDisplayPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerVideoCallDisplayActivityComponent implements VideoCallDisplayActivityInjector {
  private Provider<RxBus> appContextProvider;

  private Provider<VideoCallDisplayPresenter> presenterProvider;

  private MembersInjector<VideoCallDisplayActivity> membersInjector;

  private DaggerVideoCallDisplayActivityComponent(Builder builder) {
    // Active only with assertions enabled; build() always passes the builder itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Exposes the parent component's bus as a provider
    this.appContextProvider =
        new Factory<RxBus>() {
          // Holds the parent reference taken at initialize time; the bus is requested from it on
          // each get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxBus get() {
            // If the parent returns null, this throws NullPointerException carrying the message
            // below.
            return Preconditions.checkNotNull(
                appComponent.getEventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        VideoCallDisplayPresenterFactory.create(builder.module, appContextProvider);

    // Assigned last since it consumes the presenter provider created just before.
    this.membersInjector =
        VideoCallDisplayActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void injectMembers(VideoCallDisplayActivity videoCallDisplayActivity) {
    membersInjector.injectMembers(videoCallDisplayActivity);
  }

  public static final class Builder {
    private VideoCallDisplayModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and parent must be set; for example, setting only appComponent(...) throws
     * IllegalStateException naming VideoCallDisplayModule.
     */
    public VideoCallDisplayActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            VideoCallDisplayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoCallDisplayActivityComponent(this);
    }

    public Builder videoCallDisplayModule(VideoCallDisplayModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
