/*
 * Supplies the event bus to the screen injectors, which read it through getEventBus().
 * Builder.build() refuses to run without an ApplicationModule, and initialize() turns that module
 * into a provider via ComponentFactory.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.ApplicationModule;
import com.lanneno.xulin.livevideo.di.ComponentFactory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The application-wide component: hands every screen component the single RxBus that
 * ApplicationModule holds. Instances come only from Builder.build().
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<RxBus> eventBusProvider;

    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Built once per component. The module is read here, so replacing it on the Builder later
        // has no effect on this instance.
        this.eventBusProvider = ComponentFactory.create(builder.applicationModule);
    }

    @Override
    public RxBus getEventBus() {
        // Asks the provider on each call; whether callers get the same instance each time is
        // decided by the provider ComponentFactory returns.
        return eventBusProvider.get();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when no ApplicationModule was set.
         */
        public AppComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(
                        ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // A null module throws NullPointerException here, before build() is reached.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }
}
