/*
 * Use runs Builder, then build(), then inject(). Construction only creates two linked providers
 * and fetches nothing. inject() gives the presenter provider to
 * BaseActivityMembersInjector.injectPresenter. Every presenter that provider makes triggers a new
 * bus request first, through the bus provider.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.PassWordModifyModule;
import com.lanneno.xulin.livevideo.module.activity.me.PassWordModifyActivity;
import com.lanneno.xulin.livevideo.module.presenter.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a PassWordModifyActivity with the presenter built by PassWordModifyModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class PassWordModifyActivityComponentImpl implements PassWordModifyActivityInjector {
    /**
     * Read by presenterProvider once per presenter. A null bus raises NullPointerException at that
     * point rather than at build().
     */
    private Provider<RxBus> serviceProvider;
    private Provider<SearchContract> presenterProvider;

    private PassWordModifyActivityComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Copied from the builder during initialize, so this component keeps the AppComponent
            // present at build() even if the builder is reused.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() builds a new presenter through the module.
        this.presenterProvider = new Factory<SearchContract>() {
            private final PassWordModifyModule module = builder.module;

            @Override
            public SearchContract get() {
                // serviceProvider is looked up when get() runs, not when the factory is made. A
                // null presenter from the module throws NullPointerException.
                return Preconditions.checkNotNull(
                        module.createPresenter(serviceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
    }

    @Override
    public void inject(PassWordModifyActivity activity) {
        // Passes the provider, not a presenter, so injectPresenter controls when get() is called.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private PassWordModifyModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public PassWordModifyActivityInjector build() {
            // The module is checked ahead of the AppComponent. With neither set, the error names
            // PassWordModifyModule.
            if (module == null) {
                throw new IllegalStateException(
                        PassWordModifyModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PassWordModifyActivityComponentImpl(this);
        }

        public Builder passWordModifyModule(PassWordModifyModule module) {
            // NullPointerException on a null argument means build()'s checks only see parts never
            // set. A repeat call keeps the newest module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
