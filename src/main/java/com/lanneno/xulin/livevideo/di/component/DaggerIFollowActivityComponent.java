/*
 * Builds the injector that gives IFollowActivity a GiftContract2 presenter. initialize wires two
 * anonymous factories: serviceProvider fetches the AppComponent's event bus, and presenterProvider
 * hands that bus to FollowModule.createPresenter on each get(). injectMembers passes the activity
 * and presenterProvider to BaseActivityMembersInjector. Builder must be given both parts, since
 * build() throws IllegalStateException for a missing one.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.IFollowActivityInjector;
import com.lanneno.xulin.livevideo.di.FollowModule;
import com.lanneno.xulin.livevideo.module.activity.me.IFollowActivity;
import com.lanneno.xulin.livevideo.module.presenter.GiftContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a IFollowActivity with the presenter built by FollowModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class DaggerIFollowActivityComponent implements IFollowActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<GiftContract2> presenterProvider;

    private DaggerIFollowActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Read from the Builder only once, when this factory is created; later Builder changes
            // do not affect it.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null bus throws NullPointerException with this message each time get() meets
                // it, not at build().
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() builds a new presenter through the module.
        this.presenterProvider = new Factory<GiftContract2>() {
            private final FollowModule module = builder.module;

            @Override
            public GiftContract2 get() {
                // serviceProvider is looked up on the enclosing component at each call, so it is
                // already set by then. A null presenter from FollowModule throws
                // NullPointerException.
                return Preconditions.checkNotNull(
                        module.createPresenter(serviceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
    }

    @Override
    public void injectMembers(IFollowActivity activity) {
        // Only the provider is handed over; no presenter is created in this component until
        // something calls get() on it.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private FollowModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public IFollowActivityInjector build() {
            // Checked first, so when both parts are missing the message names FollowModule.
            if (module == null) {
                throw new IllegalStateException(
                        FollowModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // Every build() yields a separate component that reads the Builder's current module
            // and AppComponent.
            return new DaggerIFollowActivityComponent(this);
        }

        public Builder followModule(FollowModule module) {
            // A null argument throws NullPointerException immediately; calling again replaces the
            // stored module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
