/*
 * Builds the report screen's injection chain once per component: callers get a Builder from
 * builder(), set a ReportModule and an AppComponent, then call build(). initialize links three
 * pieces in order: the RxBus provider feeds the presenter provider, and that feeds a
 * ReportActivityMembersInjector. None of the fields change afterwards, and injectMembers forwards
 * each activity to that one injector.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.ReportFactory;
import com.lanneno.xulin.livevideo.di.ReportModule;
import com.lanneno.xulin.livevideo.module.activity.hot.ReportActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.ReportActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.HomeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a ReportActivity with the presenter built by ReportModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class ReportComponentImpl implements ReportActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<HomeContract> presenterProvider;
    private MembersInjector<ReportActivity> injector;

    private ReportComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Captured from the Builder when this factory is created; later changes to the Builder
            // do not reach this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // If the AppComponent returns null, get() throws NullPointerException with this
                // message.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Follows the serviceProvider assignment so that ReportFactory.create receives the
        // provider rather than null.
        this.presenterProvider =
                ReportFactory.create(builder.module, serviceProvider);

        // Must run after presenterProvider is assigned, because the field's value at this moment
        // is what the injector receives; the same injector then serves every injectMembers call.
        this.injector =
                ReportActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(ReportActivity activity) {
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private ReportModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public ReportActivityInjector build() {
            // Checked before the AppComponent, so with neither set the error names ReportModule.
            if (module == null) {
                throw new IllegalStateException(
                        ReportModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // The constructor reads the Builder's fields once, so the Builder can go on to build
            // more independent components.
            return new ReportComponentImpl(this);
        }

        public Builder module(ReportModule module) {
            // Null throws NullPointerException immediately; a repeat call overwrites the earlier
            // module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
