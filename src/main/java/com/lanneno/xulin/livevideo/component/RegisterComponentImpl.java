/*
 * Wires the registration screen's presenter through two providers: callers get a Builder from
 * builder(), set a RegisterModule and an AppComponent, then call build(). The constructor runs
 * initialize once. It chains the RxBus provider into the presenter provider, and neither field
 * changes afterwards. injectMembers hands each activity, together with that same presenter
 * provider, to BaseActivityMembersInjector.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.RegisterFactory;
import com.lanneno.xulin.livevideo.di.RegisterModule;
import com.lanneno.xulin.livevideo.module.activity.login.RegisterActivity;
import com.lanneno.xulin.livevideo.module.presenter.ReplayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a RegisterActivity with the presenter built by RegisterModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class RegisterComponentImpl implements RegisterActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<ReplayContract> presenterProvider;

    private RegisterComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Copied when this factory is created, so a later change to the same Builder never
            // reaches a component that is already built.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null bus from the AppComponent throws NullPointerException with this message
                // when get() runs, not when build() does.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Must come after the serviceProvider assignment, because the field's current value is
        // what gets passed in; assigned earlier, the factory would receive null.
        this.presenterProvider =
                RegisterFactory.create(builder.module, serviceProvider);
    }

    @Override
    public void injectMembers(RegisterActivity activity) {
        // Every call passes the same presenterProvider, so all activities injected by one
        // component share it.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private RegisterModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public RegisterActivityInjector build() {
            // The module is checked first, so with both parts unset the message names
            // RegisterModule.
            if (module == null) {
                throw new IllegalStateException(
                        RegisterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RegisterComponentImpl(this);
        }

        public Builder registerModule(RegisterModule module) {
            // A null argument throws NullPointerException here, so build() reports only setters
            // never called; calling again replaces the earlier value.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
