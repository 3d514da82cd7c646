/*
 * Builds the injector that gives ForgetPassWordActivity its presenter. Builder collects a
 * ForgetPassWordModule and an AppComponent, and build() refuses to go on if either is missing. The
 * constructor wires serviceProvider, which fetches the AppComponent's event bus.
 * ForgetPassWordPresenterFactory then combines that bus with the module into presenterProvider,
 * and inject() hands the activity and that provider to BaseActivityMembersInjector.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.ForgetPassWordActivityInjector;
import com.lanneno.xulin.livevideo.di.ForgetPassWordModule;
import com.lanneno.xulin.livevideo.di.ForgetPassWordPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.me.ForgetPassWordActivity;
import com.lanneno.xulin.livevideo.module.presenter.ForgetPassWordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a ForgetPassWordActivity with the presenter built by ForgetPassWordModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class DaggerForgetPassComponent implements ForgetPassWordActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<ForgetPassWordPresenter> presenterProvider;

    private DaggerForgetPassComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Read once, when this factory is created. A later appComponent() call on the same
            // Builder therefore does not change the bus this component uses.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null bus from getEventBus() throws NullPointerException with this message on
                // the get() call that receives it, not during build().
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Must follow the serviceProvider assignment. The field's current value is passed here, so
        // swapping the two statements would give the factory null.
        this.presenterProvider =
                ForgetPassWordPresenterFactory.create(builder.module, serviceProvider);
    }

    @Override
    public void inject(ForgetPassWordActivity activity) {
        // Passes the provider rather than a ready presenter; this component keeps no presenter
        // instance of its own.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private ForgetPassWordModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public ForgetPassWordActivityInjector build() {
            // Checked before appComponent, so when neither part is set the message names
            // ForgetPassWordModule.
            if (module == null) {
                throw new IllegalStateException(
                        ForgetPassWordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // Every call returns a separate component built from the Builder's current values, so
            // one Builder can produce several.
            return new DaggerForgetPassComponent(this);
        }

        public Builder forgetPassWordModule(ForgetPassWordModule module) {
            // A null module fails here with NullPointerException rather than at build(). Calling
            // this again replaces the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
