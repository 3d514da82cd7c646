/*
 * Use runs Builder, then build(), then injectMembers(). initialize creates, in order, the bus
 * provider, the presenter provider that calls it, and a single members injector bound to the
 * presenter provider. Each injectMembers call delegates to that injector, so the AppComponent and
 * module are only touched when it asks for a presenter.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.MainModule;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.MainActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.MenuContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a MainActivity with the presenter built by MainModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class MainActivityComponentImpl implements MainActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<MenuContract> presenterProvider;
    /**
     * Built once in initialize and shared by every injectMembers call on this component.
     */
    private MembersInjector<MainActivity> injector;

    private MainActivityComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Read from the builder when initialize runs. Later changes to that builder do not
            // reach this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() builds a new presenter through the module.
        this.presenterProvider = new Factory<MenuContract>() {
            private final MainModule module = builder.module;

            @Override
            public MenuContract get() {
                // Requests a bus through serviceProvider, then builds the presenter from it. A
                // null at either step throws NullPointerException with its message.
                return Preconditions.checkNotNull(
                        module.createPresenter(serviceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };

        // Placed after presenterProvider is set because create receives the provider as a value;
        // run earlier, it would be given null.
        this.injector =
                MainActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(MainActivity activity) {
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private MainModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public MainActivityInjector build() {
            // Module is tested first, so a builder missing both parts reports MainModule.
            if (module == null) {
                throw new IllegalStateException(
                        MainModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MainActivityComponentImpl(this);
        }

        public Builder mainModule(MainModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the AppComponent only and returns the builder. Wiring is done by the component's
         * private initialize, not by this method.
         */
        public Builder initialize(AppComponent appComponent) {
            // A null argument fails here with NullPointerException. Calling again replaces the
            // stored value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
