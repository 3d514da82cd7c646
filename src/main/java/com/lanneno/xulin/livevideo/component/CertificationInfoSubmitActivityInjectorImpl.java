/*
 * Connects a CertificationInfoSubmitActivity to its presenter. The Builder takes a
 * CertificationInfoSubmitModule and an AppComponent, and build() rejects a missing one with
 * IllegalStateException. initialize() turns the AppComponent's getEventBus() into a provider and
 * feeds it, with the module, to CertificationInfoSubmitPresenterFactory. inject() hands the
 * resulting presenter provider to BaseActivityMembersInjector for the activity passed in.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.CertificationInfoSubmitModule;
import com.lanneno.xulin.livevideo.di.CertificationInfoSubmitPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.me.CertificationInfoSubmitActivity;
import com.lanneno.xulin.livevideo.module.presenter.CertificationInfoSubmitPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a CertificationInfoSubmitActivity with the presenter built by CertificationInfoSubmitModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class CertificationInfoSubmitActivityInjectorImpl {
    /**
     * Provider view of the AppComponent's bus; the presenter factory is built from it, so it is
     * set first.
     */
    private Provider<RxBus> serviceProvider;
    private Provider<CertificationInfoSubmitPresenter> presenterProvider;

    private CertificationInfoSubmitActivityInjectorImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Copies builder.appComponent into a final field at this point, so later Builder changes
        // do not reach this injector.
        this.serviceProvider = new Factory<RxBus>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // If getEventBus() returns null, the NullPointerException raised here carries this
                // message rather than a failure surfacing later in the presenter.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Depends on serviceProvider having been assigned just above.
        this.presenterProvider =
                CertificationInfoSubmitPresenterFactory.create(builder.module, serviceProvider);
    }

    public void inject(CertificationInfoSubmitActivity activity) {
        // Passes the provider to the shared base-activity helper; this class keeps no members
        // injector of its own.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private CertificationInfoSubmitModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public CertificationInfoSubmitActivityInjectorImpl build() {
            // The module is checked first, so a Builder with neither part set reports the module.
            if (module == null) {
                throw new IllegalStateException(
                        CertificationInfoSubmitModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CertificationInfoSubmitActivityInjectorImpl(this);
        }

        public Builder certificationInfoSubmitModule(CertificationInfoSubmitModule module) {
            // Null throws NullPointerException immediately; calling again replaces the module that
            // build() will use.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
