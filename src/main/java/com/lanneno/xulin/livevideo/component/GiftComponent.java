/*
 * Injects GiftFragment with a GiftPresenter that GiftFragmentPresenterFactory builds from
 * GiftFragmentModule and an RxBus from the AppComponent. GiftFragmentMembersInjector, made from
 * presenterProvider, does the injecting. Builder gathers both parts, build() checks them, and the
 * private constructor runs initialize, so every provider is set before the component is returned.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.GiftFragmentModule;
import com.lanneno.xulin.livevideo.di.GiftFragmentPresenterFactory;
import com.lanneno.xulin.livevideo.module.fragment.attention.GiftFragment;
import com.lanneno.xulin.livevideo.module.fragment.attention.GiftFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.GiftPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a GiftFragment with the presenter built by GiftFragmentModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class GiftComponent implements GiftFragmentInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<GiftPresenter> presenterProvider;
    private MembersInjector<GiftFragment> injector;

    private GiftComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        // Each call returns a new Builder with neither part set.
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Copied from the builder once; a later appComponent(...) call on that Builder affects
            // only components built afterwards.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null bus becomes a NullPointerException with this message.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs serviceProvider assigned first, because its current value is passed here rather
        // than read later.
        this.presenterProvider =
                GiftFragmentPresenterFactory.create(builder.module, serviceProvider);

        // Built last so that it receives the presenterProvider just assigned.
        this.injector =
                GiftFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(GiftFragment fragment) {
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private GiftFragmentModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public GiftFragmentInjector build() {
            // With neither part set, this first check fires and names GiftFragmentModule.
            if (module == null) {
                throw new IllegalStateException(
                        GiftFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new GiftComponent(this);
        }

        public Builder giftFragmentModule(GiftFragmentModule module) {
            // Null throws NullPointerException here, so build() only sees null when this setter
            // was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
