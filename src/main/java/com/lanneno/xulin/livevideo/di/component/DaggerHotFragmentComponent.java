/*
 * Builds the injector that supplies HotFragment with a RoomContract presenter. Inside initialize,
 * serviceProvider reads the event bus from the AppComponent, presenterProvider passes that bus to
 * HotModule.createPresenter on each get(), and injector is built around presenterProvider.
 * inject() then only delegates to injector. Builder needs both the module and the AppComponent
 * set, and build() throws if either is absent.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.HotFragmentInjector;
import com.lanneno.xulin.livevideo.di.HotModule;
import com.lanneno.xulin.livevideo.module.fragment.HotFragment;
import com.lanneno.xulin.livevideo.module.presenter.RoomContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a HotFragment with the presenter built by HotModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class DaggerHotFragmentComponent implements HotFragmentInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<RoomContract> presenterProvider;
    private MembersInjector<HotFragment> injector;

    private DaggerHotFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Taken from the Builder when this factory is constructed, so the component keeps the
            // AppComponent present at build time.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() builds a new presenter through the module.
        this.presenterProvider = new Factory<RoomContract>() {
            private final HotModule module = builder.module;

            @Override
            public RoomContract get() {
                // Calls serviceProvider.get() first, then createPresenter. A null from either
                // throws NullPointerException, with the message of whichever check failed.
                return Preconditions.checkNotNull(
                        module.createPresenter(serviceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };

        // Written out in full because HotFragmentInjector alone names the imported interface this
        // class implements. This line must come after the presenterProvider assignment, whose
        // value it receives.
        this.injector =
                com.lanneno.xulin.livevideo.module.fragment.HotFragmentInjector.create(presenterProvider);
    }

    @Override
    public void inject(HotFragment fragment) {
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private HotModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public HotFragmentInjector build() {
            // The module check comes first, so with nothing set the error names HotModule.
            if (module == null) {
                throw new IllegalStateException(
                        HotModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // Returns a new component on every call; two builds from one Builder share its module
            // and AppComponent.
            return new DaggerHotFragmentComponent(this);
        }

        public Builder hotModule(HotModule module) {
            // Fails fast with NullPointerException on null; the last module passed is the one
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
