/*
 * Builds the injector that gives PublishMovingActivity a CommentContract presenter. Builder
 * collects a PublishMovingModule and an AppComponent, and build() checks both. initialize then
 * assigns three providers in dependency order: serviceProvider for the AppComponent's event bus,
 * presenterProvider from PublishMovingFactory over the module and that bus, and injector from
 * PublishMovingActivity_MembersInjector. inject() only delegates to injector.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.PublishMovingActivityInjector;
import com.lanneno.xulin.livevideo.di.PublishMovingFactory;
import com.lanneno.xulin.livevideo.di.PublishMovingModule;
import com.lanneno.xulin.livevideo.module.activity.attention.PublishMovingActivity;
import com.lanneno.xulin.livevideo.module.activity.attention.PublishMovingActivity_MembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.CommentContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a PublishMovingActivity with the presenter built by PublishMovingModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class DaggerPublishMovingComponent implements PublishMovingActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<CommentContract> presenterProvider;
    private MembersInjector<PublishMovingActivity> injector;

    private DaggerPublishMovingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Copied once at factory creation, so the component stays tied to the AppComponent set
            // before build().
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // Asks the AppComponent on every get(); a null bus throws NullPointerException
                // with this message.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Must come after serviceProvider is set, because its current value is passed now; in the
        // reverse order the factory would receive null.
        this.presenterProvider =
                PublishMovingFactory.create(builder.module, serviceProvider);

        // Likewise needs presenterProvider assigned first, since the members injector is created
        // from its value.
        this.injector =
                PublishMovingActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(PublishMovingActivity activity) {
        // All activities injected through this component share one injector and one
        // presenterProvider.
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private PublishMovingModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public PublishMovingActivityInjector build() {
            // The module is checked first, so with nothing set the message names
            // PublishMovingModule.
            if (module == null) {
                throw new IllegalStateException(
                        PublishMovingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPublishMovingComponent(this);
        }

        public Builder publishMovingModule(PublishMovingModule module) {
            // Rejects null immediately with NullPointerException; a repeated call keeps only the
            // last module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
