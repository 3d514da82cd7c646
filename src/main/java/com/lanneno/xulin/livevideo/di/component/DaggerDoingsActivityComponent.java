/*
 * Builds the injector that gives a DoingsActivity its DoingsPresenter. The Builder must receive
 * both a DoingsModule and an AppComponent before build(). The constructor's initialize then chains
 * an RxBus provider backed by the AppComponent, a presenter factory from
 * DoingsPresenterFactory.create, and a members injector over that factory. Each injectMembers call
 * forwards its activity to that injector.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.DoingsActivityInjector;
import com.lanneno.xulin.livevideo.di.DoingsModule;
import com.lanneno.xulin.livevideo.di.DoingsPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.me.DoingsActivity;
import com.lanneno.xulin.livevideo.module.activity.me.DoingsActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.DoingsPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDoingsActivityComponent implements DoingsActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<DoingsPresenter> presenterProvider;
    private MembersInjector<DoingsActivity> injector;

    private DaggerDoingsActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The three assignments must stay in this order, because each create call receives the
     * provider assigned just before it.
     */
    private void initialize(final Builder builder) {

        // Stores no bus. Each get() asks the captured AppComponent again, and a null answer is
        // turned into a NullPointerException.
        this.serviceProvider = new Factory<RxBus>() {
            // Read from the Builder once, at component creation. Later Builder changes do not
            // reach this component.
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public RxBus get() {
                return provideRxBus();
            }

            public RxBus provideRxBus() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The module is also captured here. Components built twice from one Builder therefore
        // share the same DoingsModule.
        this.presenterProvider =
                DoingsPresenterFactory.create(builder.module, serviceProvider);

        this.injector =
                DoingsActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(DoingsActivity activity) {
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private DoingsModule module;
        private AppComponent applicationComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException, naming the first missing class (module before
         * AppComponent), unless both setters were called.
         */
        public DoingsActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(
                        DoingsModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDoingsActivityComponent(this);
        }

        public Builder doingsModule(DoingsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Records the AppComponent for build(). A null argument fails immediately with
         * NullPointerException.
         */
        public Builder initialize(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
