/*
 * Builds the injector that gives GiftRecordActivity its presenter. Builder gathers a
 * GiftRecordModule and an AppComponent, and build() checks both before the constructor runs
 * initialize. In initialize, serviceProvider wraps the AppComponent's event bus, and
 * GiftRecordPresenterFactory combines it with the module into presenterProvider. inject() then
 * passes the activity together with that provider to BaseActivityMembersInjector.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.GiftRecordActivityInjector;
import com.lanneno.xulin.livevideo.di.GiftRecordModule;
import com.lanneno.xulin.livevideo.di.GiftRecordPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.me.GiftRecordActivity;
import com.lanneno.xulin.livevideo.module.presenter.GiftRecordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a GiftRecordActivity with the presenter built by GiftRecordModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class DaggerGiftRecordComponent implements GiftRecordActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<GiftRecordPresenter> presenterProvider;

    private DaggerGiftRecordComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Copied when the factory is created, so changing the Builder afterwards leaves this
            // component on the AppComponent it was built with.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // If getEventBus() returns null, this throws NullPointerException with the
                // message; the check runs on each get(), not once at build().
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Depends on serviceProvider already being assigned, because its value is passed now; with
        // the order reversed, the factory would receive null.
        this.presenterProvider =
                GiftRecordPresenterFactory.create(builder.module, serviceProvider);
    }

    @Override
    public void inject(GiftRecordActivity activity) {
        // Only the provider is passed along; this component does not create or hold a presenter
        // itself.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private GiftRecordModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public GiftRecordActivityInjector build() {
            // The module is tested first, so with both parts missing the exception names
            // GiftRecordModule.
            if (module == null) {
                throw new IllegalStateException(
                        GiftRecordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGiftRecordComponent(this);
        }

        public Builder giftRecordModule(GiftRecordModule module) {
            // Rejects null at once with NullPointerException; a second call overwrites the first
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
