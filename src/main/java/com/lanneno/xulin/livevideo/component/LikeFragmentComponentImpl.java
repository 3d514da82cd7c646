/*
 * Use runs Builder, then build(), then injectMembers(). Construction wires the bus provider, then
 * the presenter provider on top of it, then one members injector built from the presenter
 * provider. Every fragment passed to injectMembers goes through that same injector. The bus and
 * the presenter are only requested when the injector asks the presenter provider for a value.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.LikeModule;
import com.lanneno.xulin.livevideo.module.fragment.attention.LikeFragment;
import com.lanneno.xulin.livevideo.module.fragment.attention.LikeFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.ProfileContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a LikeFragment with the presenter built by LikeModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class LikeFragmentComponentImpl implements LikeFragmentInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<ProfileContract> presenterProvider;
    /**
     * Created once in initialize and reused for every injectMembers call on this component.
     */
    private MembersInjector<LikeFragment> injector;

    private LikeFragmentComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Taken from the builder at initialize time, so later builder changes leave this
            // component alone.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() builds a new presenter through the module.
        this.presenterProvider = new Factory<ProfileContract>() {
            private final LikeModule module = builder.module;

            @Override
            public ProfileContract get() {
                // Each call first pulls a bus through serviceProvider, then passes it to the
                // module. A null result from either fails with NullPointerException.
                return Preconditions.checkNotNull(
                        module.createPresenter(serviceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };

        // Has to follow the presenterProvider assignment, because the provider is passed as a
        // value into create and would be null if this ran first.
        this.injector =
                LikeFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(LikeFragment fragment) {
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private LikeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public LikeFragmentInjector build() {
            // The module is checked first, so with both parts unset the message names LikeModule
            // only.
            if (module == null) {
                throw new IllegalStateException(
                        LikeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LikeFragmentComponentImpl(this);
        }

        public Builder likeModule(LikeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Only stores the AppComponent and returns the builder. The component's wiring happens
         * later in its own private initialize, called from the constructor.
         */
        public Builder initialize(AppComponent appComponent) {
            // Rejects null at once with NullPointerException, and a repeat call overwrites the
            // stored value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
