/*
 * Builds the sound-call display screen's injection chain: callers take a Builder from builder(),
 * call soundCallDisplayModule(...) and appComponent(...), then build(). initialize creates, in
 * this order, the RxBus provider, the presenter provider fed by it, and a
 * SoundCallDisplayActivityMembersInjector fed by that. The three fields are set once and then only
 * read. injectMembers delegates each activity to the single injector.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.SoundCallDisplayFactory;
import com.lanneno.xulin.livevideo.di.SoundCallDisplayModule;
import com.lanneno.xulin.livevideo.module.activity.hot.SoundCallDisplayActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SoundCallDisplayActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.VideoCallDisplayPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a SoundCallDisplayActivity with the presenter built by SoundCallDisplayModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class SoundCallDisplayComponentImpl implements SoundCallDisplayActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<VideoCallDisplayPresenter> presenterProvider;
    /**
     * Built once from presenterProvider and reused for every activity this component injects.
     */
    private MembersInjector<SoundCallDisplayActivity> injector;

    private SoundCallDisplayComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Holds the AppComponent as it was on the Builder when initialize ran, so later
            // Builder changes are ignored here.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null event bus makes get() throw NullPointerException with this message.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // serviceProvider is already assigned above; swapping these steps would pass null to
        // SoundCallDisplayFactory.create.
        this.presenterProvider =
                SoundCallDisplayFactory.create(builder.module, serviceProvider);

        // Depends on presenterProvider being set on the line before, for the same reason.
        this.injector =
                SoundCallDisplayActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(SoundCallDisplayActivity activity) {
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private SoundCallDisplayModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public SoundCallDisplayActivityInjector build() {
            // The module is tested before the AppComponent, so with both unset the exception names
            // SoundCallDisplayModule.
            if (module == null) {
                throw new IllegalStateException(
                        SoundCallDisplayModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // The constructor reads the Builder only during initialize, so the Builder may be
            // reused afterwards.
            return new SoundCallDisplayComponentImpl(this);
        }

        public Builder soundCallDisplayModule(SoundCallDisplayModule module) {
            // A null module throws NullPointerException here rather than at build(); repeated
            // calls keep the last module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same null rule as the module setter; build() fails only if this was never called.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
