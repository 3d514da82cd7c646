/*
 * Wires a SeeHistoryActivity's presenter through two providers: callers obtain a Builder from
 * builder(), give it a SeeHistoryModule and an AppComponent, and call build(). The private
 * constructor runs initialize exactly once, chaining the RxBus provider into the presenter
 * provider. Both fields stay fixed for the component's life. injectMembers sends each activity and
 * that shared presenter provider to BaseActivityMembersInjector.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.SeeHistoryFactory;
import com.lanneno.xulin.livevideo.di.SeeHistoryModule;
import com.lanneno.xulin.livevideo.module.activity.me.SeeHistoryActivity;
import com.lanneno.xulin.livevideo.module.presenter.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a SeeHistoryActivity with the presenter built by SeeHistoryModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class SeeHistoryComponentImpl implements SeeHistoryActivityInjector {
    /**
     * Assigned before presenterProvider in initialize, because its value is passed to
     * SeeHistoryFactory.create at that moment.
     */
    private Provider<RxBus> serviceProvider;
    private Provider<MessageContract> presenterProvider;

    private SeeHistoryComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Reads builder.appComponent once, when the factory object is created; the Builder is
            // not consulted again.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // Turns a null result from getEventBus() into a NullPointerException carrying this
                // message, raised on each get() that sees it.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenterProvider =
                SeeHistoryFactory.create(builder.module, serviceProvider);
    }

    @Override
    public void injectMembers(SeeHistoryActivity activity) {
        // The provider passed here is the one built in initialize, so repeated injections reuse
        // it.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private SeeHistoryModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public SeeHistoryActivityInjector build() {
            // Module comes first, so if both parts are missing only SeeHistoryModule is named.
            if (module == null) {
                throw new IllegalStateException(
                        SeeHistoryModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // Building again from the same Builder yields a separate component with its own
            // providers.
            return new SeeHistoryComponentImpl(this);
        }

        public Builder module(SeeHistoryModule module) {
            // Rejects null with NullPointerException at once; the last value set before build() is
            // the one used.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
