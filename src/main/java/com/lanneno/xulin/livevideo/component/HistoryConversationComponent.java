/*
 * Injects HistoryConversationActivity with a presenter that HistoryConversationPresenterFactory
 * makes from HistoryConversationModule and an RxBus from the AppComponent.
 * HistoryConversationActivityMembersInjector is created from presenterProvider and does the work
 * of inject. Builder collects both parts, build() verifies them, and the private constructor runs
 * initialize, which assigns the three fields in dependency order.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.HistoryConversationModule;
import com.lanneno.xulin.livevideo.di.HistoryConversationPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.hot.HistoryConversationActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.HistoryConversationActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.HistoryConversationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a HistoryConversationActivity with the presenter built by HistoryConversationModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class HistoryConversationComponent implements HistoryConversationActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<HistoryConversationPresenter> presenterProvider;
    private MembersInjector<HistoryConversationActivity> injector;

    private HistoryConversationComponent(Builder builder) {
        // Runs before the instance escapes, so inject never sees an unset field.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Fixed at construction; the Builder can be reused or changed without affecting this
            // component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null bus from the AppComponent stops here as a NullPointerException with this
                // message.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The factory gets serviceProvider's current value, so the bus provider above must already
        // exist.
        this.presenterProvider =
                HistoryConversationPresenterFactory.create(builder.module, serviceProvider);

        // Ordered after presenterProvider because it is handed that provider's value.
        this.injector =
                HistoryConversationActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(HistoryConversationActivity activity) {
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private HistoryConversationModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public HistoryConversationActivityInjector build() {
            // Checked module first: both unset gives the HistoryConversationModule message, and
            // only the module set gives the AppComponent one.
            if (module == null) {
                throw new IllegalStateException(
                        HistoryConversationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HistoryConversationComponent(this);
        }

        public Builder historyConversationModule(HistoryConversationModule module) {
            // A null module throws NullPointerException here, so build() only sees null when this
            // setter was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
