/*
 * Collects a FeedbackModule and an AppComponent in the Builder and turns them into two providers
 * in the constructor. The RxBus provider reads the event bus from the AppComponent;
 * FeedbackPresenterFactory builds the presenter provider from the module and that provider;
 * inject() hands the presenter provider to BaseActivityMembersInjector for the given activity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.FeedbackModule;
import com.lanneno.xulin.livevideo.di.FeedbackPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.me.FeedbackActivity;
import com.lanneno.xulin.livevideo.module.presenter.FeedbackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a FeedbackActivity with the presenter built by FeedbackModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class ActivityComponentBuilder implements FeedbackActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<FeedbackPresenter> presenterProvider;

    private ActivityComponentBuilder(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.serviceProvider = new Factory<RxBus>() {
            // Captured when the provider is created, so calling appComponent(...) on the same
            // Builder after build() does not change this instance.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // Asks the AppComponent on every get() and throws NullPointerException with this
                // message if it returns null, instead of passing null on to the presenter.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenterProvider =
                FeedbackPresenterFactory.create(builder.module, serviceProvider);
    }

    @Override
    public void inject(FeedbackActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private FeedbackModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public FeedbackActivityInjector build() {
            // The module is checked first, so when both parts are unset the message names
            // FeedbackModule.
            if (module == null) {
                throw new IllegalStateException(
                        FeedbackModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponentBuilder(this);
        }

        public Builder feedbackModule(FeedbackModule module) {
            // checkNotNull rejects null here with a NullPointerException, so build() only meets
            // null for a part never set; a second call replaces the first value.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
