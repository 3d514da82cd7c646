/*
 * Supplies MeFragment with a presenter. An RxBus from the AppComponent goes into
 * MeModule.createPresenter, and a MeFragmentInjector from the fragment package, holding
 * presenterProvider, sets the presenter on the fragment in injectMembers. Builder gathers the
 * module and the AppComponent, and build() validates them. The private constructor then calls
 * initialize, which creates the injector last because the injector is handed presenterProvider's
 * current value.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.MeModule;
import com.lanneno.xulin.livevideo.module.fragment.MeFragment;
import com.lanneno.xulin.livevideo.module.presenter.RankContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a MeFragment with the presenter built by MeModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class DaggerMeFragmentComponent implements MeFragmentInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<RankContract> presenterProvider;
    private MembersInjector<MeFragment> injector;

    private DaggerMeFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Captured when the provider is built; the Factory never sees later changes to the
            // Builder.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() builds a new presenter through the module.
        this.presenterProvider = new Factory<RankContract>() {
            private final MeModule module = builder.module;

            @Override
            public RankContract get() {
                // Each call fetches a bus through serviceProvider and passes it to
                // createPresenter. A null presenter from MeModule throws NullPointerException with
                // this message.
                return Preconditions.checkNotNull(
                        module.createPresenter(serviceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };

        // The package prefix is needed because MeFragmentInjector alone names the interface this
        // component implements.
        this.injector =
                com.lanneno.xulin.livevideo.module.fragment.MeFragmentInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(MeFragment fragment) {
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private MeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public MeFragmentInjector build() {
            // The module is checked first, so an empty Builder fails naming MeModule; with only
            // the module set, it names AppComponent.
            if (module == null) {
                throw new IllegalStateException(
                        MeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMeFragmentComponent(this);
        }

        public Builder module(MeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the AppComponent and is separate from the component's private
         * initialize(Builder). Null throws NullPointerException at once, so build() only catches a
         * setter that was never called.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
