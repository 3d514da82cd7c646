/*
 * Builds the injector that supplies HotChatVideoFragment with a VideoListContract. The chain is
 * serviceProvider, then presenterProvider, then injector: each get() on presenterProvider fetches
 * the bus from the AppComponent and passes it to HotChatVideoModule.createPresenter. inject() then
 * delegates to a members injector built around presenterProvider. Builder must receive both the
 * module and the AppComponent before build(), which checks them.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.HotChatVideoFragmentInjector;
import com.lanneno.xulin.livevideo.di.HotChatVideoModule;
import com.lanneno.xulin.livevideo.module.fragment.HotChatVideoFragment;
import com.lanneno.xulin.livevideo.module.presenter.VideoListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a HotChatVideoFragment with the presenter built by HotChatVideoModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class DaggerHotChatVideoComponent implements HotChatVideoFragmentInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<VideoListContract> presenterProvider;
    private MembersInjector<HotChatVideoFragment> injector;

    private DaggerHotChatVideoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Captured when the factory object is created, so later setter calls on the Builder do
            // not reach this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() builds a new presenter through the module.
        this.presenterProvider = new Factory<VideoListContract>() {
            private final HotChatVideoModule module = builder.module;

            @Override
            public VideoListContract get() {
                // serviceProvider is read through the enclosing component at each call, and the
                // bus is fetched before createPresenter runs. A null presenter from the module
                // throws NullPointerException with this message.
                return Preconditions.checkNotNull(
                        module.createPresenter(serviceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };

        // Fully qualified because the simple name HotChatVideoFragmentInjector already refers to
        // the imported component interface this class implements. presenterProvider must be
        // assigned before this line, since its value is passed here.
        this.injector =
                com.lanneno.xulin.livevideo.module.fragment.HotChatVideoFragmentInjector.create(presenterProvider);
    }

    @Override
    public void inject(HotChatVideoFragment fragment) {
        // Every call goes through the same injector and presenterProvider, so each fragment passed
        // in is handled by one shared wiring.
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private HotChatVideoModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public HotChatVideoFragmentInjector build() {
            // Tested before appComponent, so if neither part is set the message names
            // HotChatVideoModule.
            if (module == null) {
                throw new IllegalStateException(
                        HotChatVideoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHotChatVideoComponent(this);
        }

        public Builder hotChatVideoModule(HotChatVideoModule module) {
            // Null throws NullPointerException here rather than later in build(); repeated calls
            // keep only the last module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
