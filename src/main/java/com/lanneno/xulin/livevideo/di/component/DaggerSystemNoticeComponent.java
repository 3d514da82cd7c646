/*
 * Wires a SystemNoticeActivity through a three-link chain built once per component. An event-bus
 * provider reads from the AppComponent, SystemNoticeFactory turns that provider plus the module
 * into a PayContract provider, and SystemNoticeActivityMembersInjector wraps the PayContract
 * provider. Builder collects the module and the AppComponent in any order. Both are validated
 * before initialize runs. Every injectMembers call afterwards reuses the same injector.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.SystemNoticeActivityInjector;
import com.lanneno.xulin.livevideo.di.SystemNoticeFactory;
import com.lanneno.xulin.livevideo.di.SystemNoticeModule;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.PayContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a SystemNoticeActivity with the presenter built by SystemNoticeModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class DaggerSystemNoticeComponent implements SystemNoticeActivityInjector {
    /**
     * The first link of the chain: the bus as a Provider for SystemNoticeFactory.
     */
    private Provider<RxBus> serviceProvider;
    /**
     * Built from serviceProvider, so it can only be assigned after that field.
     */
    private Provider<PayContract> presenterProvider;
    /**
     * Built from presenterProvider, so it comes last. It is never reassigned, and every
     * injectMembers call shares it.
     */
    private MembersInjector<SystemNoticeActivity> injector;

    private DaggerSystemNoticeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Read once at creation, so later changes to the Builder do not reach this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null result from getEventBus throws a NullPointerException here instead of
                // passing into the presenter.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Declaration order matters here: if this statement ran before serviceProvider was set,
        // the factory would receive null.
        this.presenterProvider =
                SystemNoticeFactory.create(builder.module, serviceProvider);

        // Depends on presenterProvider above. Moving this statement earlier would hand the members
        // injector a null provider.
        this.injector =
                SystemNoticeActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(SystemNoticeActivity activity) {
        // Delegates entirely to the injector built in initialize, so injecting twice goes through
        // that same injector again.
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private SystemNoticeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public SystemNoticeActivityInjector build() {
            // With neither part set, only the SystemNoticeModule message appears, because it is
            // checked first.
            if (module == null) {
                throw new IllegalStateException(
                        SystemNoticeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSystemNoticeComponent(this);
        }

        public Builder module(SystemNoticeModule module) {
            // A null module throws a NullPointerException immediately. Calling this again
            // overwrites the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the AppComponent and nothing more. Wiring happens in the component's private
         * initialize, which runs from build().
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
