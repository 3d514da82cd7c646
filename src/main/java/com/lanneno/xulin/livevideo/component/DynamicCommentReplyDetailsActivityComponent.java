/*
 * Builds the injector that gives a DynamicCommentReplyDetailsActivity its DynamicCommentPresenter.
 * A caller gets a Builder from builder(), sets a DynamicCommentReplyDetailsModule and an
 * AppComponent, and calls build(). The constructor's initialize then links three objects: an RxBus
 * provider backed by the AppComponent, a presenter factory that passes that bus to the module, and
 * a members injector that uses the presenter factory. Each injectMembers call forwards the
 * activity to that members injector.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.DynamicCommentReplyDetailsModule;
import com.lanneno.xulin.livevideo.di.DynamicCommentReplyDetailsPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicCommentReplyDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicCommentReplyDetailsActivity_MembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.DynamicCommentPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DynamicCommentReplyDetailsActivityComponent implements DynamicCommentReplyDetailsActivityInjector {
    private Provider<RxBus> serviceProvider;
    private Provider<DynamicCommentPresenter> presenterProvider;
    private MembersInjector<DynamicCommentReplyDetailsActivity> injector;

    private DynamicCommentReplyDetailsActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each assignment uses the field set just above it. serviceProvider must therefore exist
     * before the presenter factory is created, and presenterProvider before the members injector.
     */
    private void initialize(final Builder builder) {

        // Holds no instance: every get() calls getEventBus() on the captured AppComponent.
        this.serviceProvider = new Factory<RxBus>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public RxBus get() {
                return provideRxBus();
            }

            // Preconditions.checkNotNull turns a null bus from the AppComponent into a
            // NullPointerException that carries this message, so a null never reaches the
            // presenter factory.
            public RxBus provideRxBus() {
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The module is taken from the Builder at this moment. Changing the Builder after build()
        // has no effect on this component.
        this.presenterProvider =
                DynamicCommentReplyDetailsPresenterFactory.create(builder.module, serviceProvider);

        this.injector =
                DynamicCommentReplyDetailsActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(DynamicCommentReplyDetailsActivity activity) {
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private DynamicCommentReplyDetailsModule module;
        private AppComponent applicationComponent;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException when either setter was skipped, checking the
         * module first. For example, setting only the module yields the AppComponent canonical
         * name followed by " must be set".
         */
        public DynamicCommentReplyDetailsActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(
                        DynamicCommentReplyDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DynamicCommentReplyDetailsActivityComponent(this);
        }

        public Builder dynamicCommentReplyDetailsModule(DynamicCommentReplyDetailsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the AppComponent after rejecting null with NullPointerException. Calling it again
         * before build() replaces the earlier value.
         */
        public Builder initialize(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
