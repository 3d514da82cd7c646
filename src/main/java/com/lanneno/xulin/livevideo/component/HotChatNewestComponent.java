/*
 * Injects HotChatNewestFragment with a ShareContract presenter. Each presenter is made by
 * HotChatNewestModule.createPresenter from an RxBus that the AppComponent supplies. A
 * HotChatNewestFragmentInjector from the fragment package, built around presenterProvider, carries
 * out inject. Builder collects the module and the AppComponent, build() checks both, and the
 * private constructor then runs initialize so every field is set before the component is handed
 * out.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.HotChatNewestModule;
import com.lanneno.xulin.livevideo.module.fragment.HotChatNewestFragment;
import com.lanneno.xulin.livevideo.module.presenter.ShareContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a HotChatNewestFragment with the presenter built by HotChatNewestModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class HotChatNewestComponent implements HotChatNewestFragmentInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<ShareContract> presenterProvider;
    private MembersInjector<HotChatNewestFragment> injector;

    private HotChatNewestComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        // Returns a new Builder each time, with both parts unset.
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Captured from the builder at construction, so reusing that Builder with another
            // AppComponent affects only later components.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null bus becomes a NullPointerException with this message rather than a null
                // passed on to the module.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() builds a new presenter through the module.
        this.presenterProvider = new Factory<ShareContract>() {
            private final HotChatNewestModule module = builder.module;

            @Override
            public ShareContract get() {
                // serviceProvider is looked up when a presenter is requested, so each request gets
                // its own bus call and its own createPresenter call; a null result throws
                // NullPointerException.
                return Preconditions.checkNotNull(
                        module.createPresenter(serviceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };

        // Needs the full name, since HotChatNewestFragmentInjector in this package is the
        // interface this class implements.
        this.injector =
                com.lanneno.xulin.livevideo.module.fragment.HotChatNewestFragmentInjector.create(presenterProvider);
    }

    @Override
    public void inject(HotChatNewestFragment fragment) {
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private HotChatNewestModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public HotChatNewestFragmentInjector build() {
            // The module check runs first, so a Builder with nothing set names HotChatNewestModule
            // in its message.
            if (module == null) {
                throw new IllegalStateException(
                        HotChatNewestModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HotChatNewestComponent(this);
        }

        public Builder hotChatNewestModule(HotChatNewestModule module) {
            // Null throws NullPointerException here, so build() only finds null when this setter
            // was never called; repeat calls overwrite.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
