/*
 * Supplies a WithdrawActivity with its OrderContract presenter by chaining providers built from a
 * WithdrawModule and a parent AppComponent. The Builder collects both inputs and refuses to build
 * without either. The constructor then creates a bus provider over the parent, passes it with the
 * module to WithdrawPresenterFactory, and wraps the result in WithdrawActivityMembersInjector.
 * injectMembers simply forwards to that injector.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.WithdrawModule;
import com.lanneno.xulin.livevideo.di.WithdrawPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.me.WithdrawActivity;
import com.lanneno.xulin.livevideo.module.activity.me.WithdrawActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.OrderContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WithdrawActivityComponent implements WithdrawActivityInjector {
    private Provider<RxBus> appContextProvider;

    private Provider<OrderContract> presenterProvider;

    private MembersInjector<WithdrawActivity> membersInjector;

    private WithdrawActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Exposes the parent component's bus as a provider
        this.appContextProvider = new Factory<RxBus>() {
            // The parent is read from the builder once, here; the bus is fetched from it anew on
            // each get().
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Relies on appContextProvider already being set; reordering these assignments would pass
        // null.
        this.presenterProvider =
                WithdrawPresenterFactory.create(builder.module, appContextProvider);

        this.membersInjector =
                WithdrawActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(WithdrawActivity withdrawActivity) {
        membersInjector.injectMembers(withdrawActivity);
    }

    public static final class Builder {
        private WithdrawModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * For example, a builder given only withdrawModule(...) throws IllegalStateException
         * naming AppComponent; one given neither fails on the module check first.
         */
        public WithdrawActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(WithdrawModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WithdrawActivityComponent(this);
        }

        public Builder withdrawModule(WithdrawModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Sets the parent component; passing null throws NullPointerException immediately rather
         * than at build.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
