/*
 * Injects a CommentFragment rather than an activity, using the same chain as the activity
 * injectors. initialize() builds a provider over the AppComponent's event bus, passes it with the
 * CommentModule to CommentPresenterFactory, and wraps the presenter provider in a
 * CommentFragmentMembersInjector. inject() forwards the fragment to that members injector.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.CommentModule;
import com.lanneno.xulin.livevideo.di.CommentPresenterFactory;
import com.lanneno.xulin.livevideo.module.fragment.attention.CommentFragment;
import com.lanneno.xulin.livevideo.module.fragment.attention.CommentFragmentMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.CommentPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a CommentFragment with the presenter built by CommentModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class CommentFragmentInjectorImpl {
    private Provider<RxBus> serviceProvider;
    private Provider<CommentPresenter> presenterProvider;
    /**
     * The fragment's members injector, created from presenterProvider; inject() calls only this.
     */
    private MembersInjector<CommentFragment> injector;

    private CommentFragmentInjectorImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The captured AppComponent is fixed at construction. Each get() calls getEventBus() on it
        // again.
        this.serviceProvider = new Factory<RxBus>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // A null bus throws NullPointerException here with this message.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Assigned after serviceProvider and before injector, since each is built from the one
        // before it.
        this.presenterProvider =
                CommentPresenterFactory.create(builder.module, serviceProvider);

        this.injector =
                CommentFragmentMembersInjector.create(presenterProvider);
    }

    public void inject(CommentFragment fragment) {
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private CommentModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public CommentFragmentInjectorImpl build() {
            // Because the module is checked first, an empty Builder fails naming CommentModule.
            if (module == null) {
                throw new IllegalStateException(
                        CommentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CommentFragmentInjectorImpl(this);
        }

        public Builder commentModule(CommentModule module) {
            // Null throws NullPointerException at once; a repeat call replaces the stored module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
