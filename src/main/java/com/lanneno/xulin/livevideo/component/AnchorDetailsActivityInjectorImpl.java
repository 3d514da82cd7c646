/*
 * Builds the injector for AnchorDetailsActivity behind the AnchorDetailsActivityInjector
 * interface. initialize() chains three providers in a fixed order: the AppComponent's event bus,
 * then the presenter made by AnchorDetailsPresenterFactory from the module and that bus, then a
 * members injector from AnchorDetailsActivityMembersInjector that takes the presenter provider.
 * injectMembers() only delegates to that members injector, so all field filling for the activity
 * goes through it.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.AnchorDetailsModule;
import com.lanneno.xulin.livevideo.di.AnchorDetailsPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a AnchorDetailsActivity with the presenter built by AnchorDetailsModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class AnchorDetailsActivityInjectorImpl implements AnchorDetailsActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<AnchorDetailsPresenter> presenterProvider;
    /**
     * Created last in initialize, from presenterProvider, and it is the only object injectMembers
     * uses.
     */
    private MembersInjector<AnchorDetailsActivity> injector;

    private AnchorDetailsActivityInjectorImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Captures builder.appComponent once; each get() then asks it for the bus again, and a
        // null answer becomes a NullPointerException with the message below.
        this.serviceProvider = new Factory<RxBus>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Order matters here: serviceProvider must already be set or the factory gets null, and
        // the injector below in turn needs this provider set.
        this.presenterProvider =
                AnchorDetailsPresenterFactory.create(builder.module, serviceProvider);

        this.injector =
                AnchorDetailsActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(AnchorDetailsActivity activity) {
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private AnchorDetailsModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public AnchorDetailsActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(
                        AnchorDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AnchorDetailsActivityInjectorImpl(this);
        }

        public Builder anchorDetailsModule(AnchorDetailsModule module) {
            // Rejects null immediately with NullPointerException. Calling it again overwrites the
            // earlier value, and build() reads whatever was set last.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
