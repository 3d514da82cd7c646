/*
 * Injects SubscriptionFragment with a presenter that SubscriptionFactory makes from
 * SubscriptionModule and an RxBus from the AppComponent. Builder holds both parts and build()
 * checks them. The private constructor then runs initialize, which chains the bus provider, the
 * presenter provider and the members injector in that order before any injection can happen.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.SubscriptionFactory;
import com.lanneno.xulin.livevideo.di.SubscriptionModule;
import com.lanneno.xulin.livevideo.module.fragment.SubscriptionFragment;
import com.lanneno.xulin.livevideo.module.presenter.SettingContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a SubscriptionFragment with the presenter built by SubscriptionModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class DaggerSubscriptionComponent implements SubscriptionFragmentInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<SettingContract> presenterProvider;
    private MembersInjector<SubscriptionFragment> injector;

    private DaggerSubscriptionComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Takes the AppComponent from the builder once, when the component is constructed.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // Turns a null bus into a NullPointerException with this message at the point of
                // request.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // serviceProvider's current value is passed in, so it must already be assigned above;
        // moving this line earlier would hand the factory null. builder.module is non-null because
        // build() checked it.
        this.presenterProvider =
                SubscriptionFactory.create(builder.module, serviceProvider);

        // Qualified in full since SubscriptionFragmentInjector by itself means the interface
        // implemented here.
        this.injector =
                com.lanneno.xulin.livevideo.module.fragment.SubscriptionFragmentInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(SubscriptionFragment fragment) {
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private SubscriptionModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public SubscriptionFragmentInjector build() {
            // An empty Builder fails on the module first; once the module is set, a missing
            // AppComponent gives the second message.
            if (module == null) {
                throw new IllegalStateException(
                        SubscriptionModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSubscriptionComponent(this);
        }

        public Builder module(SubscriptionModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the AppComponent and is unrelated to the private initialize(Builder) above. Null
         * throws NullPointerException immediately, and a repeat call replaces the value.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
