/*
 * Wires a RechargeActivity in three steps. A caller gets a Builder from builder() and supplies a
 * RechargeModule and an AppComponent, in either order. build() validates them and constructs the
 * component, whose private initialize chains an event-bus provider into RechargeFactory. After
 * that, every injectMembers call hands the activity and the resulting presenter provider to
 * BaseActivityMembersInjector.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.RechargeActivityInjector;
import com.lanneno.xulin.livevideo.di.RechargeFactory;
import com.lanneno.xulin.livevideo.di.RechargeModule;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeActivity;
import com.lanneno.xulin.livevideo.module.presenter.ChargeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a RechargeActivity with the presenter built by RechargeModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class DaggerRechargeComponent implements RechargeActivityInjector {
    /**
     * Presents the AppComponent's getEventBus as a Provider, the form RechargeFactory.create
     * takes.
     */
    private Provider<RxBus> serviceProvider;
    /**
     * Assigned once in initialize and passed unchanged to every injectMembers call.
     */
    private Provider<ChargeContract> presenterProvider;

    private DaggerRechargeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Copied when the factory is created, so calling the Builder's initialize again after
            // build() does not affect this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // If getEventBus returns null, this throws a NullPointerException with this
                // message instead of handing null to the presenter factory.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs serviceProvider to be assigned already. Swapping these two statements would pass
        // null into RechargeFactory.
        this.presenterProvider =
                RechargeFactory.create(builder.module, serviceProvider);
    }

    @Override
    public void injectMembers(RechargeActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private RechargeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public RechargeActivityInjector build() {
            // The module is checked first, so when neither part is set the error names only
            // RechargeModule.
            if (module == null) {
                throw new IllegalStateException(
                        RechargeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRechargeComponent(this);
        }

        public Builder rechargeModule(RechargeModule module) {
            // A null module is rejected here with a NullPointerException. A repeated call replaces
            // the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Only stores the AppComponent. The providers are wired later by the component's private
         * initialize, which runs during build().
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
