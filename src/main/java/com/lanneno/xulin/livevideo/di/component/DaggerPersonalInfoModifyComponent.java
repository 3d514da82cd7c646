/*
 * Builds the injector that gives PersonalInfoModifyActivity a GuestContract presenter. Builder
 * collects a PersonalInfoModifyModule and an AppComponent, and build() checks both. initialize
 * sets serviceProvider over the AppComponent's event bus, then passes it with the module to
 * PersonalInfoModifyPresenterFactory to get presenterProvider. injectMembers hands the activity
 * and that provider to BaseActivityMembersInjector.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.PersonalInfoModifyActivityInjector;
import com.lanneno.xulin.livevideo.di.PersonalInfoModifyModule;
import com.lanneno.xulin.livevideo.di.PersonalInfoModifyPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalInfoModifyActivity;
import com.lanneno.xulin.livevideo.module.presenter.GuestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a PersonalInfoModifyActivity with the presenter built by PersonalInfoModifyModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class DaggerPersonalInfoModifyComponent implements PersonalInfoModifyActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<GuestContract> presenterProvider;

    private DaggerPersonalInfoModifyComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Read from the Builder at factory creation only, so later Builder changes do not
            // reach this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null bus throws NullPointerException with this message when get() is called,
                // rather than while building.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Must stay after the serviceProvider assignment, because the field's current value is
        // passed; reversed, the factory would get null.
        this.presenterProvider =
                PersonalInfoModifyPresenterFactory.create(builder.module, serviceProvider);
    }

    @Override
    public void injectMembers(PersonalInfoModifyActivity activity) {
        // Passes the provider rather than a presenter instance; this component holds none itself.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private PersonalInfoModifyModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public PersonalInfoModifyActivityInjector build() {
            // Tested before appComponent, so an empty Builder reports PersonalInfoModifyModule as
            // missing.
            if (module == null) {
                throw new IllegalStateException(
                        PersonalInfoModifyModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each call returns a separate component from the Builder's present values.
            return new DaggerPersonalInfoModifyComponent(this);
        }

        public Builder module(PersonalInfoModifyModule module) {
            // Unlike the other setters, this one is named just module. It throws
            // NullPointerException on null, and a later call replaces the earlier value.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
