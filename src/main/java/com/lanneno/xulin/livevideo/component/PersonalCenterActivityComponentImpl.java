/*
 * Use runs Builder, then build(), then injectMembers(). Here the presenter provider comes from
 * PersonalInfoModifyModelFactory.create, which receives the module and the bus provider. The bus
 * provider is wired first so it exists when that call runs. Injection hands the presenter provider
 * to BaseActivityMembersInjector.injectPresenter.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.PersonalCenterModule;
import com.lanneno.xulin.livevideo.di.PersonalInfoModifyModelFactory;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalCenterActivity;
import com.lanneno.xulin.livevideo.module.presenter.NoticeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a PersonalCenterActivity with the presenter built by PersonalCenterModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class PersonalCenterActivityComponentImpl implements PersonalCenterActivityInjector {
    /**
     * Passed into the factory below, so it must be assigned before presenterProvider.
     */
    private Provider<RxBus> serviceProvider;
    private Provider<NoticeContract> presenterProvider;

    private PersonalCenterActivityComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Taken from the builder at initialize time. Later builder changes do not affect this
            // component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // serviceProvider is passed as a value, so swapping these two assignments would hand
        // create null. builder.module is non-null here because build() rejected an unset module.
        this.presenterProvider =
                PersonalInfoModifyModelFactory.create(builder.module, serviceProvider);
    }

    @Override
    public void injectMembers(PersonalCenterActivity activity) {
        // Supplies the provider rather than a presenter, leaving get() timing to injectPresenter.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private PersonalCenterModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public PersonalCenterActivityInjector build() {
            // Module first, then AppComponent. A builder missing both reports
            // PersonalCenterModule.
            if (module == null) {
                throw new IllegalStateException(
                        PersonalCenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PersonalCenterActivityComponentImpl(this);
        }

        /**
         * Sets the module and refuses null with NullPointerException. Calling again replaces the
         * earlier value.
         */
        public Builder creatPersinalCenterModule(PersonalCenterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Only stores the AppComponent on the builder. The component's wiring runs in its own
         * private initialize from the constructor.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
