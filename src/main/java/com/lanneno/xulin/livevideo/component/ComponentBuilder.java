/*
 * Wires a presenter into HotChatAudioFragment. The RxBus comes from the AppComponent,
 * HotChatAudioModule builds the presenter from it, and a members injector from the fragment
 * package takes presenterProvider and does the injecting. Builder collects both parts, build()
 * checks them, and the private constructor runs initialize, so every provider exists before a
 * component is returned.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.HotChatAudioModule;
import com.lanneno.xulin.livevideo.module.fragment.HotChatAudioFragment;
import com.lanneno.xulin.livevideo.module.presenter.ChatService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a HotChatAudioFragment with the presenter built by HotChatAudioModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class ComponentBuilder implements HotChatAudioFragmentInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<ChatService> presenterProvider;
    private MembersInjector<HotChatAudioFragment> injector;

    private ComponentBuilder(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Copies the builder's reference once, so setting another AppComponent on the same
            // Builder later leaves this component unchanged.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null bus fails here as a NullPointerException with this message and is never
                // passed to the module.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() builds a new presenter through the module.
        this.presenterProvider = new Factory<ChatService>() {
            private final HotChatAudioModule module = builder.module;

            @Override
            public ChatService get() {
                // serviceProvider is read at call time, so each presenter request makes one
                // getEventBus call as well as one providePresenter call.
                return Preconditions.checkNotNull(
                        module.providePresenter(serviceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };

        // Fully qualified because the simple name HotChatAudioFragmentInjector here resolves to
        // the interface this class implements in its own package.
        this.injector =
                com.lanneno.xulin.livevideo.module.fragment.HotChatAudioFragmentInjector.create(presenterProvider);
    }

    @Override
    public void inject(HotChatAudioFragment fragment) {
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private HotChatAudioModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public HotChatAudioFragmentInjector build() {
            // The module is checked first. With neither part set, the message names
            // HotChatAudioModule; after only hotChatAudioModule(m), it names AppComponent.
            if (module == null) {
                throw new IllegalStateException(
                        HotChatAudioModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ComponentBuilder(this);
        }

        public Builder hotChatAudioModule(HotChatAudioModule module) {
            // A null argument throws NullPointerException here, so build()'s checks only catch a
            // setter that was never called; a later call replaces the value.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
