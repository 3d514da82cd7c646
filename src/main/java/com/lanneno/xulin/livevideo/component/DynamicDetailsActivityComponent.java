/*
 * Runs the same builder-then-initialize sequence as the other component classes. build() checks
 * that both the module and the AppComponent are set, and the constructor chains the RxBus
 * provider, the presenter factory and the members injector in that order. The one public entry
 * point for injection here is inject rather than injectMembers.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.DynamicDetailsModule;
import com.lanneno.xulin.livevideo.di.DynamicDetailsPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicDetailsActivity_MembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.DynamicDetailsPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a DynamicDetailsActivity with a DynamicDetailsPresenter made by DynamicDetailsModule.
 * The presenter gets the RxBus returned by the AppComponent's getEventBus().
 */
public final class DynamicDetailsActivityComponent implements DynamicDetailsActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<DynamicDetailsPresenter> presenterProvider;
    private MembersInjector<DynamicDetailsActivity> injector;

    private DynamicDetailsActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Keeps no bus itself. Every get() goes back to the captured AppComponent.
        this.serviceProvider = new Factory<RxBus>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public RxBus get() {
                return provideRxBus();
            }

            public RxBus provideRxBus() {
                // A null bus from the AppComponent ends here with NullPointerException carrying
                // the message below.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Created after serviceProvider, because the factory stores the provider it is given and
        // reads it on each get().
        this.presenterProvider =
                DynamicDetailsPresenterFactory.create(builder.module, serviceProvider);

        this.injector =
                DynamicDetailsActivity_MembersInjector.create(presenterProvider);
    }

    /**
     * Named inject rather than injectMembers. The work is the same: the activity is forwarded to
     * the members injector built in initialize.
     */
    @Override
    public void inject(DynamicDetailsActivity activity) {
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private DynamicDetailsModule module;
        private AppComponent applicationComponent;

        private Builder() {
        }

        /**
         * Requires dynamicDetailsModule and initialize to have been called. Otherwise it throws
         * IllegalStateException naming the missing class, checking the module first.
         */
        public DynamicDetailsActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(
                        DynamicDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DynamicDetailsActivityComponent(this);
        }

        public Builder dynamicDetailsModule(DynamicDetailsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Rejects null with NullPointerException before storing the AppComponent that build() will
         * capture.
         */
        public Builder initialize(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
