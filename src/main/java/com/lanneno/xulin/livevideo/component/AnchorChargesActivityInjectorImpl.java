/*
 * Wires an AnchorChargesActivity's presenter from two parts a caller supplies through the Builder:
 * an AnchorChargesModule and an AppComponent. initialize() wraps the AppComponent's event bus in a
 * provider and hands that provider, with the module, to AnchorChargesFactory to get a presenter
 * provider. inject() passes that presenter provider to BaseActivityMembersInjector. The required
 * order is to set both parts, call build(), and then call inject() on each activity instance.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.AnchorChargesFactory;
import com.lanneno.xulin.livevideo.di.AnchorChargesModule;
import com.lanneno.xulin.livevideo.module.activity.me.AnchorChargesActivity;
import com.lanneno.xulin.livevideo.module.presenter.AnchorChargesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a AnchorChargesActivity with the presenter built by AnchorChargesModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class AnchorChargesActivityInjectorImpl {
    /**
     * Reads the bus from the captured AppComponent on every get(). It is assigned before
     * presenterProvider because the presenter factory receives it.
     */
    private Provider<RxBus> serviceProvider;
    private Provider<AnchorChargesPresenter> presenterProvider;

    private AnchorChargesActivityInjectorImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The AppComponent is copied into the anonymous class when initialize runs, so setting a
        // different one on the Builder afterwards does not change this injector.
        this.serviceProvider = new Factory<RxBus>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null bus from the AppComponent fails here with a NullPointerException carrying
                // this message, rather than reaching the presenter.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Must follow the serviceProvider assignment; in the reverse order the factory would
        // receive null.
        this.presenterProvider =
                AnchorChargesFactory.create(builder.module, serviceProvider);
    }

    public void inject(AnchorChargesActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private AnchorChargesModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public AnchorChargesActivityInjectorImpl build() {
            // The module is checked first, so when neither part is set the message names
            // AnchorChargesModule.
            if (module == null) {
                throw new IllegalStateException(
                        AnchorChargesModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AnchorChargesActivityInjectorImpl(this);
        }

        public Builder anchorChargesModule(AnchorChargesModule module) {
            // A null argument throws NullPointerException at once and leaves the field unset; a
            // second call replaces the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
