/*
 * Injects HotMovingFragment with an AnchorDetailsMovingPresenter. An inline Factory makes each
 * presenter by passing an RxBus from the AppComponent to HotMovingModule.createPresenter.
 * HotMovingFragmentMembersInjector, made from presenterProvider, applies it in injectMembers.
 * Builder collects both parts, build() checks them, and the private constructor runs initialize,
 * so the bus provider, presenter provider and injector are all set before a component is returned.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.HotMovingModule;
import com.lanneno.xulin.livevideo.module.fragment.hot.HotMovingFragment;
import com.lanneno.xulin.livevideo.module.fragment.hot.HotMovingFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailsMovingPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a HotMovingFragment with the presenter built by HotMovingModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class HotMovingFragmentComponentImpl implements HotMovingFragmentInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<AnchorDetailsMovingPresenter> presenterProvider;
    private MembersInjector<HotMovingFragment> injector;

    private HotMovingFragmentComponentImpl(Builder builder) {
        // Runs before the instance escapes, so injectMembers always finds all three fields
        // assigned.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Taken from the builder once; later appComponent(...) calls on that Builder affect
            // only components built afterwards.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null bus from the AppComponent throws NullPointerException with this message.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() builds a new presenter through the module.
        this.presenterProvider = new Factory<AnchorDetailsMovingPresenter>() {
            private final HotMovingModule module = builder.module;

            @Override
            public AnchorDetailsMovingPresenter get() {
                // The serviceProvider field is read on every call, so it only has to be assigned
                // before the first presenter request; one request means one getEventBus call and
                // one createPresenter call. A null presenter throws NullPointerException.
                return Preconditions.checkNotNull(
                        module.createPresenter(serviceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };

        // Created after presenterProvider because it is handed that provider's current value;
        // creating it first would pass null.
        this.injector =
                HotMovingFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(HotMovingFragment fragment) {
        // Delegates to the injector built in initialize; the component adds no steps of its own.
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private HotMovingModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public HotMovingFragmentInjector build() {
            // Module first: with nothing set, the message names HotMovingModule, and with only
            // hotMovingModule(m) set, it names AppComponent.
            if (module == null) {
                throw new IllegalStateException(
                        HotMovingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HotMovingFragmentComponentImpl(this);
        }

        public Builder hotMovingModule(HotMovingModule module) {
            // Null is rejected here with NullPointerException, and a later call replaces the
            // stored module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
