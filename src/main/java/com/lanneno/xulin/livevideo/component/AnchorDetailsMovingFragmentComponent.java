/*
 * Connects an AnchorDetailsMovingFragment to its presenter through three providers, which are set
 * up once for each component. The Builder collects an AnchorDetailsMovingModule and an
 * AppComponent, and build() refuses to go on without both. The constructor then runs initialize.
 * It chains an RxBus provider that asks the AppComponent on every call, a presenter factory that
 * feeds that bus to the module, and a members injector over the presenter factory. injectMembers
 * only forwards to that injector.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.AnchorDetailsMovingModule;
import com.lanneno.xulin.livevideo.di.AnchorDetailsMovingPresenterFactory;
import com.lanneno.xulin.livevideo.module.fragment.hot.AnchorDetailsMovingFragment;
import com.lanneno.xulin.livevideo.module.fragment.hot.AnchorDetailsMovingFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailsMovingPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnchorDetailsMovingFragmentComponent implements AnchorDetailsMovingFragmentInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<AnchorDetailsMovingPresenter> presenterProvider;
    private MembersInjector<AnchorDetailsMovingFragment> injector;

    private AnchorDetailsMovingFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of these steps matters, because each provider is passed into the next one's create
     * call. If a later assignment were moved above an earlier one, the factory or injector would
     * receive a null provider.
     */
    private void initialize(final Builder builder) {

        this.serviceProvider = new Factory<RxBus>() {
            // Copies the AppComponent reference when the component is built. A later initialize
            // call on the same Builder therefore does not change this component.
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public RxBus get() {
                return provideRxBus();
            }

            public RxBus provideRxBus() {
                // A null from getEventBus() fails here with NullPointerException.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // builder.module is read only here. Two components built from one Builder therefore share
        // the same module instance.
        this.presenterProvider =
                AnchorDetailsMovingPresenterFactory.create(builder.module, serviceProvider);

        this.injector =
                AnchorDetailsMovingFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(AnchorDetailsMovingFragment fragment) {
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private AnchorDetailsMovingModule module;
        private AppComponent applicationComponent;

        private Builder() {
        }

        /**
         * Both setters must have run first, in either order. A missing one raises
         * IllegalStateException with the canonical class name followed by " must be set", and the
         * module is checked before the AppComponent.
         */
        public AnchorDetailsMovingFragmentInjector build() {
            if (module == null) {
                throw new IllegalStateException(
                        AnchorDetailsMovingModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AnchorDetailsMovingFragmentComponent(this);
        }

        public Builder anchorDetailsMovingModule(AnchorDetailsMovingModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Only records the AppComponent for build(). A null argument throws NullPointerException
         * here, not later at build().
         */
        public Builder initialize(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
