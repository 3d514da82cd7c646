/*
 * Use runs Builder, then build(), then injectMembers(). The bus provider is created first and then
 * given, with the module, to RechargeWebViewFactory.create, which returns the presenter provider.
 * injectMembers passes that provider to BaseActivityMembersInjector.injectPresenter. No bus is
 * requested during construction.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.RechargeWebViewFactory;
import com.lanneno.xulin.livevideo.di.RechargeWebViewModule;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeWebViewActivity;
import com.lanneno.xulin.livevideo.module.presenter.WithdrawContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a RechargeWebViewActivity with the presenter built by RechargeWebViewModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class RechargeWebViewComponentImpl implements RechargeWebViewActivityInjector {
    /**
     * Passed into RechargeWebViewFactory, which is why it is assigned first.
     */
    private Provider<RxBus> serviceProvider;
    private Provider<WithdrawContract> presenterProvider;

    private RechargeWebViewComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Copied from the builder during initialize. Later builder changes are not seen here.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs serviceProvider set beforehand because create receives it by value. build() has
        // already ensured builder.module is not null.
        this.presenterProvider =
                RechargeWebViewFactory.create(builder.module, serviceProvider);
    }

    @Override
    public void injectMembers(RechargeWebViewActivity activity) {
        // Supplies the provider itself, so injectPresenter controls when get() runs.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private RechargeWebViewModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public RechargeWebViewActivityInjector build() {
            // The module is tested first. With both parts missing, the message names
            // RechargeWebViewModule.
            if (module == null) {
                throw new IllegalStateException(
                        RechargeWebViewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RechargeWebViewComponentImpl(this);
        }

        public Builder module(RechargeWebViewModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the AppComponent only, after a null check that throws NullPointerException.
         * Wiring happens later in the component's private initialize.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
