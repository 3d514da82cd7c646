/*
 * Use runs Builder, then build(), then inject(). Construction chains the bus provider into the
 * presenter provider, then builds one members injector from the presenter provider. inject()
 * forwards each activity to that injector. No bus or presenter is obtained until the injector
 * calls the presenter provider's get().
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.MainSearchModule;
import com.lanneno.xulin.livevideo.module.activity.hot.MainSearchActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.MainSearchActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.FilterContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a MainSearchActivity with the presenter built by MainSearchModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class MainSearchActivityComponentImpl implements MainSearchActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<FilterContract> presenterProvider;
    /**
     * One instance per component, made in initialize and reused for every inject() call.
     */
    private MembersInjector<MainSearchActivity> injector;

    private MainSearchActivityComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Captured when initialize runs. Setting another AppComponent on the builder later has
            // no effect here.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() builds a new presenter through the module.
        this.presenterProvider = new Factory<FilterContract>() {
            private final MainSearchModule module = builder.module;

            @Override
            public FilterContract get() {
                // Each presenter is built around a bus fetched through serviceProvider at that
                // moment. A null from either source throws NullPointerException.
                return Preconditions.checkNotNull(
                        module.createPresenter(serviceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };

        // Must run after presenterProvider is assigned. create takes the provider by value and
        // would otherwise get null.
        this.injector =
                MainSearchActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(MainSearchActivity activity) {
        // The interface method here is inject, but it simply delegates to the injector's
        // injectMembers.
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private MainSearchModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public MainSearchActivityInjector build() {
            // Checked in order module, then AppComponent. An empty builder therefore reports
            // MainSearchModule.
            if (module == null) {
                throw new IllegalStateException(
                        MainSearchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MainSearchActivityComponentImpl(this);
        }

        public Builder mainSearchModule(MainSearchModule module) {
            // Null is rejected with NullPointerException, so build() only catches an unset part. A
            // later call overwrites the module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
