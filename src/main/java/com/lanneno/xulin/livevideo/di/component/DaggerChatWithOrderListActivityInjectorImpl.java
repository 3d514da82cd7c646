/*
 * Wires a ChatWithOrderListActivity's presenter without implementing an injector interface.
 * Callers go through builder(), chatWithOrderListModule(...), appComponent(...) and build(), then
 * call inject. initialize, run once by the constructor, links the RxBus provider into the
 * presenter provider, and both fields stay fixed afterwards. inject hands every activity, along
 * with that one presenter provider, to BaseActivityMembersInjector.
 */
package com.lanneno.xulin.livevideo.di.component;

import com.lanneno.xulin.livevideo.base.BaseActivityMembersInjector;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.di.ChatWithOrderListModule;
import com.lanneno.xulin.livevideo.di.ChatWithOrderListPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.me.ChatWithOrderListActivity;
import com.lanneno.xulin.livevideo.module.presenter.ChatWithOrderListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a ChatWithOrderListActivity with the presenter built by ChatWithOrderListModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class DaggerChatWithOrderListActivityInjectorImpl {
    /**
     * Assigned before presenterProvider because ChatWithOrderListPresenterFactory.create takes it.
     */
    private Provider<RxBus> serviceProvider;
    private Provider<ChatWithOrderListPresenter> presenterProvider;

    private DaggerChatWithOrderListActivityInjectorImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Unscoped: each get() asks the AppComponent again and keeps nothing.
        this.serviceProvider = new Factory<RxBus>() {
            // Captures the Builder's AppComponent at factory creation; the Builder is not read
            // again afterwards.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // If the AppComponent returns null, each get() throws NullPointerException with
                // this message.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Ordered after serviceProvider, because the field's value right now is what gets passed;
        // assigned earlier, the factory would receive null.
        this.presenterProvider =
                ChatWithOrderListPresenterFactory.create(builder.module, serviceProvider);
    }

    /**
     * Every activity injected by this component receives the same presenterProvider.
     */
    public void inject(ChatWithOrderListActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private ChatWithOrderListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public DaggerChatWithOrderListActivityInjectorImpl build() {
            // The module check runs first, so with both parts missing the error names
            // ChatWithOrderListModule.
            if (module == null) {
                throw new IllegalStateException(
                        ChatWithOrderListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // A fresh component with its own providers is returned on each call, even from the
            // same Builder.
            return new DaggerChatWithOrderListActivityInjectorImpl(this);
        }

        public Builder chatWithOrderListModule(ChatWithOrderListModule module) {
            // Rejects null immediately with NullPointerException; a repeat call replaces the
            // stored module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
