/*
 * Builds the injector that gives IncomeBreakDownActivity an IncomeContract presenter. Builder
 * takes an IncomeBreakDownModule and an AppComponent, and build() throws if either is unset.
 * initialize then creates serviceProvider, which asks the AppComponent for its event bus. It also
 * creates presenterProvider, which passes that bus to the module's createPresenter on every get().
 * injectMembers gives the activity and presenterProvider to BaseActivityMembersInjector.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.IncomeBreakDownActivityInjector;
import com.lanneno.xulin.livevideo.di.IncomeBreakDownModule;
import com.lanneno.xulin.livevideo.module.activity.me.IncomeBreakDownActivity;
import com.lanneno.xulin.livevideo.module.presenter.IncomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a IncomeBreakDownActivity with the presenter built by IncomeBreakDownModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class DaggerIncomeBreakDownActivityComponent implements IncomeBreakDownActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<IncomeContract> presenterProvider;

    private DaggerIncomeBreakDownActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Fixed when the factory is created, so a later appComponent() call on the same
            // Builder does not change what this component reads.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // getEventBus() is called again on every get(); a null return throws
                // NullPointerException with this message.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() builds a new presenter through the module.
        this.presenterProvider = new Factory<IncomeContract>() {
            private final IncomeBreakDownModule module = builder.module;

            @Override
            public IncomeContract get() {
                // The bus is fetched first, then createPresenter runs; a null from the module
                // throws NullPointerException with the @Provides message.
                return Preconditions.checkNotNull(
                        module.createPresenter(serviceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
    }

    @Override
    public void injectMembers(IncomeBreakDownActivity activity) {
        // Hands over the provider itself; this component stores no presenter, so any caching is up
        // to the receiver.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private IncomeBreakDownModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public IncomeBreakDownActivityInjector build() {
            // The module is checked ahead of appComponent, so with neither set the exception names
            // IncomeBreakDownModule.
            if (module == null) {
                throw new IllegalStateException(
                        IncomeBreakDownModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // Creates a fresh component each time, so one Builder can produce several injectors.
            return new DaggerIncomeBreakDownActivityComponent(this);
        }

        public Builder incomeBreakDownModule(IncomeBreakDownModule module) {
            // Null fails here with NullPointerException, before build() runs; the latest call
            // decides the module used.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
