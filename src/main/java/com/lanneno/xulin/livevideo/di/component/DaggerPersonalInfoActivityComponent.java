/*
 * Creates the dependency wiring for a PersonalInfoActivity from a PersonalInfoModule and a parent
 * AppComponent, both supplied through its Builder. initialize first builds a provider that pulls
 * the event bus from the parent. PersonalInfoPresenterFactory then makes a GuestContract presenter
 * provider from the module and that bus provider, and a members injector is built over the
 * presenter provider. injectMembers delegates each PersonalInfoActivity to that injector; the
 * providers are built once per component and shared by all later injections.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.PersonalInfoActivityInjector;
import com.lanneno.xulin.livevideo.di.PersonalInfoModule;
import com.lanneno.xulin.livevideo.di.PersonalInfoPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalInfoActivity;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalInfoActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.GuestContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPersonalInfoActivityComponent implements PersonalInfoActivityInjector {
    private Provider<RxBus> appContextProvider;

    private Provider<GuestContract> presenterProvider;

    private MembersInjector<PersonalInfoActivity> membersInjector;

    private DaggerPersonalInfoActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Exposes the parent component's bus as a provider
        this.appContextProvider = new Factory<RxBus>() {
            // Read from the builder at initialize time, so later builder changes do not reach this
            // component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // Checked on every get(); a null bus throws NullPointerException when the provider
                // is used, not when the component is built.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs appContextProvider assigned first, as its current value is passed in.
        this.presenterProvider =
                PersonalInfoPresenterFactory.create(builder.module, appContextProvider);

        this.membersInjector =
                PersonalInfoActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(PersonalInfoActivity personalInfoActivity) {
        membersInjector.injectMembers(personalInfoActivity);
    }

    public static final class Builder {
        private PersonalInfoModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException when either input was never set, with the module checked
         * first.
         */
        public PersonalInfoActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(PersonalInfoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPersonalInfoActivityComponent(this);
        }

        public Builder personalInfoModule(PersonalInfoModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
