/*
 * Wires a SystemNoticeDynamicListActivity through a fixed chain. A bus provider over the
 * AppComponent feeds SystemNoticeDynamicListFactory, which yields an AuthContract provider, and
 * SystemNoticeDynamicListActivityMembersInjector is built on top of that provider. The Builder's
 * two setters may be called in any order, but build() refuses to construct anything until both
 * have been called. The chain is created once in the constructor, and every later injectMembers
 * call reuses it.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.SystemNoticeDynamicListActivityInjector;
import com.lanneno.xulin.livevideo.di.SystemNoticeDynamicListFactory;
import com.lanneno.xulin.livevideo.di.SystemNoticeDynamicListModule;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeDynamicListActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeDynamicListActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.AuthContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a SystemNoticeDynamicListActivity with the presenter built by SystemNoticeDynamicListModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class DaggerSystemNoticeDynamicListComponent implements SystemNoticeDynamicListActivityInjector {
    /**
     * Adapts AppComponent.getEventBus to the Provider form that
     * SystemNoticeDynamicListFactory.create accepts.
     */
    private Provider<RxBus> serviceProvider;
    /**
     * Typed as AuthContract, the presenter type this factory produces. Its only reader is the
     * members injector below.
     */
    private Provider<AuthContract> presenterProvider;
    /**
     * Set once during construction and never replaced. Each injectMembers call goes through this
     * same instance.
     */
    private MembersInjector<SystemNoticeDynamicListActivity> injector;

    private DaggerSystemNoticeDynamicListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Captured when the factory is created. Calling the Builder's initialize later does
            // not change a component that has already been built.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // If getEventBus returns null, this throws a NullPointerException with this
                // message, so the presenter factory never sees null.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Relies on serviceProvider being assigned above. Reversing these statements would pass
        // null into the factory.
        this.presenterProvider =
                SystemNoticeDynamicListFactory.create(builder.module, serviceProvider);

        // Must follow presenterProvider, because it takes that provider as its only argument.
        this.injector =
                SystemNoticeDynamicListActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(SystemNoticeDynamicListActivity activity) {
        // Delegates to the injector created in initialize. It does no null check of its own on the
        // activity.
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private SystemNoticeDynamicListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public SystemNoticeDynamicListActivityInjector build() {
            // The module is checked before the AppComponent, so if both are missing only the
            // module's error is thrown.
            if (module == null) {
                throw new IllegalStateException(
                        SystemNoticeDynamicListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSystemNoticeDynamicListComponent(this);
        }

        public Builder module(SystemNoticeDynamicListModule module) {
            // Rejects null with a NullPointerException straight away. A repeated call replaces the
            // earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Only records the AppComponent. The component's private initialize, run from build(),
         * does the wiring.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
