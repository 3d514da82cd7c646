/*
 * Use runs Builder, then build(), then injectMembers(). initialize builds the bus provider first,
 * then passes it with the module to PushNotificationFactory.create to obtain the presenter
 * provider. injectMembers gives that provider to BaseActivityMembersInjector.injectPresenter.
 * Nothing is fetched from the AppComponent during construction.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.PushNotificationFactory;
import com.lanneno.xulin.livevideo.di.PushNotificationModule;
import com.lanneno.xulin.livevideo.module.activity.me.PushNotificationActivity;
import com.lanneno.xulin.livevideo.module.presenter.BannerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a PushNotificationActivity with the presenter built by PushNotificationModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class PushNotificationComponentImpl implements PushNotificationActivityInjector {
    /**
     * Handed to PushNotificationFactory, so it is set before presenterProvider.
     */
    private Provider<RxBus> serviceProvider;
    private Provider<BannerContract> presenterProvider;

    private PushNotificationComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Captured from the builder when initialize runs. Reusing the builder later leaves
            // this instance unchanged.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Relies on serviceProvider already being assigned, since it is passed by value.
        // builder.module was checked non-null by build().
        this.presenterProvider =
                PushNotificationFactory.create(builder.module, serviceProvider);
    }

    @Override
    public void injectMembers(PushNotificationActivity activity) {
        // The provider is passed, not a presenter, so injectPresenter decides when get() runs.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private PushNotificationModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public PushNotificationActivityInjector build() {
            // Checked before the AppComponent. An empty builder reports PushNotificationModule.
            if (module == null) {
                throw new IllegalStateException(
                        PushNotificationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PushNotificationComponentImpl(this);
        }

        public Builder module(PushNotificationModule module) {
            // Rejects null with NullPointerException, and a second call overwrites the stored
            // module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
