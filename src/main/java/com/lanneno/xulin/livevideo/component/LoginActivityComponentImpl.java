/*
 * Use runs Builder, then build(), then injectMembers(). Construction wires a bus provider and a
 * presenter provider that depends on it, and fetches nothing. Injection passes the presenter
 * provider itself to BaseActivityMembersInjector.injectPresenter. Any presenter creation, and the
 * bus request that precedes it, happens inside that call's use of get().
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.LoginModule;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.lanneno.xulin.livevideo.module.presenter.LiveRoomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a LoginActivity with the presenter built by LoginModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class LoginActivityComponentImpl implements LoginActivityInjector {
    /**
     * Consulted once per presenter built. A null from getEventBus surfaces there as
     * NullPointerException.
     */
    private Provider<RxBus> serviceProvider;
    private Provider<LiveRoomContract> presenterProvider;

    private LoginActivityComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Snapshot of the builder's AppComponent at build(). Reusing the builder afterwards
            // does not affect this instance.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() builds a new presenter through the module.
        this.presenterProvider = new Factory<LiveRoomContract>() {
            private final LoginModule module = builder.module;

            @Override
            public LiveRoomContract get() {
                // The bus is requested through serviceProvider on each call, so the two providers
                // stay linked without storing a bus. A null presenter from the module throws
                // NullPointerException.
                return Preconditions.checkNotNull(
                        module.createPresenter(serviceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
    }

    @Override
    public void injectMembers(LoginActivity activity) {
        // Passes the provider, not an instance, leaving the timing of get() to injectPresenter.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private LoginModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public LoginActivityInjector build() {
            // Module before AppComponent: an empty builder fails naming LoginModule, and only
            // after that is set does the AppComponent message appear.
            if (module == null) {
                throw new IllegalStateException(
                        LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LoginActivityComponentImpl(this);
        }

        public Builder loginModule(LoginModule module) {
            // Null is refused here with NullPointerException, so build() only has to detect an
            // unset part. Calling twice keeps the last module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
