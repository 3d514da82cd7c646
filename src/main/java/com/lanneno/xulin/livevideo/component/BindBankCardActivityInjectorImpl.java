/*
 * Gives a BindBankCardActivity its presenter. The Builder collects a BindBankCardModule and an
 * AppComponent, and build() checks that both are set. initialize() then adapts the AppComponent's
 * getEventBus() into a provider that BindBankCardPresenterFactory combines with the module.
 * inject() hands the resulting presenter provider to BaseActivityMembersInjector.injectPresenter
 * for the given activity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.BindBankCardModule;
import com.lanneno.xulin.livevideo.di.BindBankCardPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.me.BindBankCardActivity;
import com.lanneno.xulin.livevideo.module.presenter.BindBankCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a BindBankCardActivity with the presenter built by BindBankCardModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class BindBankCardActivityInjectorImpl {
    /**
     * Adapter over the AppComponent; it must be set before presenterProvider is created from it.
     */
    private Provider<RxBus> serviceProvider;
    private Provider<BindBankCardPresenter> presenterProvider;

    private BindBankCardActivityInjectorImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Holds its own copy of the AppComponent reference taken at construction, and calls
        // getEventBus() anew on each get().
        this.serviceProvider = new Factory<RxBus>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // Turns a null bus into a NullPointerException with this message instead of
                // passing null to the presenter.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenterProvider =
                BindBankCardPresenterFactory.create(builder.module, serviceProvider);
    }

    public void inject(BindBankCardActivity activity) {
        // Uses the shared base-activity helper instead of a per-screen members injector, so the
        // same provider serves every activity passed in.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private BindBankCardModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public BindBankCardActivityInjectorImpl build() {
            // If both parts are missing only the module is reported, since this check runs first.
            if (module == null) {
                throw new IllegalStateException(
                        BindBankCardModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BindBankCardActivityInjectorImpl(this);
        }

        public Builder bindBankCardModule(BindBankCardModule module) {
            // Throws NullPointerException on null; later calls overwrite the stored module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
