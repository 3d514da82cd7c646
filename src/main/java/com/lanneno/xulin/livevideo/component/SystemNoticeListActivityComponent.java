/*
 * Builds the object graph that populates a SystemNoticeListActivity, taking a
 * SystemNoticeListModule and a parent AppComponent from its Builder. During construction it first
 * makes a bus provider backed by the parent. SystemNoticeListFactory then makes a ReportContract
 * presenter provider from the module and that bus provider, and a members injector is created from
 * the presenter provider. Each inject call hands the activity to that single injector.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.SystemNoticeListFactory;
import com.lanneno.xulin.livevideo.di.SystemNoticeListModule;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeListActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeListActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.ReportContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SystemNoticeListActivityComponent implements SystemNoticeListActivityInjector {
    private Provider<RxBus> appContextProvider;

    private Provider<ReportContract> presenterProvider;

    private MembersInjector<SystemNoticeListActivity> membersInjector;

    private SystemNoticeListActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Exposes the parent component's bus as a provider
        this.appContextProvider = new Factory<RxBus>() {
            // Fixed when initialize runs, so setting another parent on the builder afterwards does
            // not affect this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // Runs on each get() call; a null bus from the parent raises NullPointerException
                // with this message.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenterProvider =
                SystemNoticeListFactory.create(builder.module, appContextProvider);

        // Created last because it depends on the presenter provider assigned just above.
        this.membersInjector =
                SystemNoticeListActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(SystemNoticeListActivity systemNoticeListActivity) {
        membersInjector.injectMembers(systemNoticeListActivity);
    }

    public static final class Builder {
        private SystemNoticeListModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Rejects a builder missing either input, checking the module first; a builder can be
         * built again, each call producing a separate component with its own providers.
         */
        public SystemNoticeListActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(SystemNoticeListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SystemNoticeListActivityComponent(this);
        }

        public Builder systemNoticeListModule(SystemNoticeListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
