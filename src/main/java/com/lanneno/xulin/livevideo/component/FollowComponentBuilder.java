/*
 * Gives FollowIActivity its presenter. FollowIPresenterFactory builds it from FollowIModule and an
 * RxBus taken from the AppComponent, and inject hands presenterProvider to
 * BaseActivityMembersInjector.injectPresenter. No MembersInjector is stored; each inject call
 * makes that static call directly. Builder collects both parts, and build() checks them before the
 * private constructor runs initialize.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.FollowIModule;
import com.lanneno.xulin.livevideo.di.FollowIPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.me.FollowIActivity;
import com.lanneno.xulin.livevideo.module.presenter.AttentionMeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a FollowIActivity with the presenter built by FollowIModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class FollowComponentBuilder implements FollowIActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<AttentionMeContract> presenterProvider;

    private FollowComponentBuilder(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Holds the builder's AppComponent as it was when this component was built.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null bus throws NullPointerException with this message at request time.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Passes serviceProvider's current value, so that field must be assigned first.
        // builder.module is non-null because build() refuses a missing module.
        this.presenterProvider =
                FollowIPresenterFactory.create(builder.module, serviceProvider);
    }

    @Override
    public void inject(FollowIActivity activity) {
        // Every call passes the same presenterProvider, which is fixed once initialize has run.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private FollowIModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public FollowIActivityInjector build() {
            // The module check comes first, so a Builder with nothing set fails naming
            // FollowIModule.
            if (module == null) {
                throw new IllegalStateException(
                        FollowIModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FollowComponentBuilder(this);
        }

        public Builder followIModule(FollowIModule module) {
            // Rejects null at once with NullPointerException; the last value set wins.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
