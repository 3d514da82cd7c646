/*
 * Connects a WithdrawalsRecordActivity to a HelpContract presenter, using a
 * WithdrawalsRecordModule and a parent AppComponent gathered by the Builder. Construction runs
 * initialize, which first wraps the parent's event bus in a provider.
 * WithdrawalsRecordPresenterFactory then builds the presenter provider from the module and that
 * bus provider, and the members injector is created last. inject passes each activity to this
 * injector, so every injection uses the same provider chain.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.WithdrawalsRecordModule;
import com.lanneno.xulin.livevideo.di.WithdrawalsRecordPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.me.WithdrawalsRecordActivity;
import com.lanneno.xulin.livevideo.module.activity.me.WithdrawalsRecordActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.HelpContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WithdrawalsRecordActivityComponent implements WithdrawalsRecordActivityInjector {
    private Provider<RxBus> appContextProvider;

    private Provider<HelpContract> presenterProvider;

    private MembersInjector<WithdrawalsRecordActivity> membersInjector;

    private WithdrawalsRecordActivityComponent(Builder builder) {
        assert builder != null;
        // The assertion is active only when assertions are enabled at runtime; the builder is
        // never null on the build() path.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Exposes the parent component's bus as a provider
        this.appContextProvider = new Factory<RxBus>() {
            // Captured once when initialize runs; get() below consults it every time and never
            // caches the bus.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A parent returning null here yields NullPointerException at the point of use.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenterProvider =
                WithdrawalsRecordPresenterFactory.create(builder.module, appContextProvider);

        this.membersInjector =
                WithdrawalsRecordActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(WithdrawalsRecordActivity withdrawalsRecordActivity) {
        membersInjector.injectMembers(withdrawalsRecordActivity);
    }

    public static final class Builder {
        private WithdrawalsRecordModule module;

        private AppComponent appComponent;

        private Builder() {}

        public WithdrawalsRecordActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(WithdrawalsRecordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WithdrawalsRecordActivityComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException; leaving the module unset instead makes
         * build() throw IllegalStateException.
         */
        public Builder withdrawalsRecordModule(WithdrawalsRecordModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
