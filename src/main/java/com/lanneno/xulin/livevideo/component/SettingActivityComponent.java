/*
 * Assembles the SettingActivity dependency graph from a SettingModule and a parent AppComponent,
 * both given to the nested Builder. The constructor links three pieces in order. First comes a
 * provider that asks the parent for its event bus. Next, SettingFactory makes a presenter provider
 * from the module and that bus provider. Last, a members injector is built over the presenter
 * provider, and injectMembers passes each activity to that injector.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.SettingFactory;
import com.lanneno.xulin.livevideo.di.SettingModule;
import com.lanneno.xulin.livevideo.module.activity.me.SettingActivity;
import com.lanneno.xulin.livevideo.module.activity.me.SettingActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.ShareDialogContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingActivityComponent implements SettingActivityInjector {
    private Provider<RxBus> appContextProvider;

    private Provider<ShareDialogContract> presenterProvider;

    private MembersInjector<SettingActivity> membersInjector;

    private SettingActivityComponent(Builder builder) {
        // Checked only when assertions are enabled; build() is the sole caller and passes its own
        // builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Exposes the parent component's bus as a provider
        this.appContextProvider = new Factory<RxBus>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Must come after the bus provider is assigned, or null would be passed in its place.
        this.presenterProvider =
                SettingFactory.create(builder.module, appContextProvider);

        this.membersInjector =
                SettingActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(SettingActivity settingActivity) {
        membersInjector.injectMembers(settingActivity);
    }

    public static final class Builder {
        private SettingModule module;

        private AppComponent appComponent;

        private Builder() {}

        public SettingActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SettingActivityComponent(this);
        }

        public Builder module(SettingModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
