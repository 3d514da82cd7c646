/*
 * Injects HotChatFragment with a HotChatPresenter. An inline Factory builds each presenter by
 * passing an RxBus from the AppComponent to HotChatModule.createPresenter. A
 * HotChatFragmentInjector from the fragment package, given presenterProvider, performs inject.
 * Builder collects both parts, build() checks them, and the private constructor runs initialize so
 * the providers exist before any inject call.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.HotChatModule;
import com.lanneno.xulin.livevideo.module.fragment.HotChatFragment;
import com.lanneno.xulin.livevideo.module.presenter.HotChatPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a HotChatFragment with the presenter built by HotChatModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class HotChatComponent implements HotChatFragmentInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<HotChatPresenter> presenterProvider;
    private MembersInjector<HotChatFragment> injector;

    private HotChatComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Copies builder.appComponent when the provider is created, so later Builder calls do
            // not reach this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null bus throws NullPointerException with this message.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() builds a new presenter through the module.
        this.presenterProvider = new Factory<HotChatPresenter>() {
            private final HotChatModule module = builder.module;

            @Override
            public HotChatPresenter get() {
                // Reads the serviceProvider field at call time rather than capturing it, so two
                // presenter requests make two getEventBus calls and two createPresenter calls; a
                // null presenter throws NullPointerException.
                return Preconditions.checkNotNull(
                        module.createPresenter(serviceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };

        // The package is spelled out because HotChatFragmentInjector alone resolves to the
        // interface this class implements.
        this.injector =
                com.lanneno.xulin.livevideo.module.fragment.HotChatFragmentInjector.create(presenterProvider);
    }

    @Override
    public void inject(HotChatFragment fragment) {
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private HotChatModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public HotChatFragmentInjector build() {
            // An empty Builder fails here on the module; after hotChatModule(m) alone, the
            // AppComponent check fails instead.
            if (module == null) {
                throw new IllegalStateException(
                        HotChatModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HotChatComponent(this);
        }

        public Builder hotChatModule(HotChatModule module) {
            // Null throws NullPointerException immediately, and the last value set is the one
            // build() uses.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
