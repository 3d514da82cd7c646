/*
 * Injects GiftDialogActivity with a GiftContract presenter that GiftDialogPresenterFactory makes
 * from GiftDialogModule and an RxBus from the AppComponent. initialize links the bus provider, the
 * presenter provider and GiftDialogActivityMembersInjector in that order, each taking the one
 * before it; inject only delegates to the last. Builder gathers both parts, and build() checks
 * them before a component exists.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.GiftDialogModule;
import com.lanneno.xulin.livevideo.di.GiftDialogPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.hot.GiftDialogActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.GiftDialogActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.GiftContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a GiftDialogActivity with the presenter built by GiftDialogModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class GiftDialogComponent implements GiftDialogActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<GiftContract> presenterProvider;
    private MembersInjector<GiftDialogActivity> injector;

    private GiftDialogComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Read from the builder once, during construction of this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // Throws NullPointerException with this message if the AppComponent hands back
                // null.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // serviceProvider's value is passed directly, so it must be set above this line or the
        // factory would receive null.
        this.presenterProvider =
                GiftDialogPresenterFactory.create(builder.module, serviceProvider);

        // Receives the presenterProvider assigned just before, so it has to come after that line.
        this.injector =
                GiftDialogActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(GiftDialogActivity activity) {
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private GiftDialogModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public GiftDialogActivityInjector build() {
            // The module is tested before the AppComponent, so a Builder given only
            // appComponent(c) fails naming GiftDialogModule.
            if (module == null) {
                throw new IllegalStateException(
                        GiftDialogModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new GiftDialogComponent(this);
        }

        public Builder giftDialogModule(GiftDialogModule module) {
            // Null is refused here with NullPointerException, and calling again overwrites the
            // stored module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
