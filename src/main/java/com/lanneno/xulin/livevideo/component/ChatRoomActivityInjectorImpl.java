/*
 * Gives a ChatRoomActivity its presenter through a dedicated members injector. initialize()
 * builds, in order, a provider over the AppComponent's event bus, a presenter provider from
 * ChatRoomPresenterFactory using the module and that bus, and a ChatRoomActivityMembersInjector
 * over the presenter provider. inject() only forwards the activity to that members injector.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.di.ChatRoomModule;
import com.lanneno.xulin.livevideo.di.ChatRoomPresenterFactory;
import com.lanneno.xulin.livevideo.module.activity.hot.ChatRoomActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.ChatRoomActivityMembersInjector;
import com.lanneno.xulin.livevideo.module.presenter.ChatRoomPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a ChatRoomActivity with the presenter built by ChatRoomModule around the RxBus taken from the
 * AppComponent. Instances come only from Builder.build(), which has already checked both parts.
 */
public final class ChatRoomActivityInjectorImpl {
    private Provider<RxBus> serviceProvider;
    private Provider<ChatRoomPresenter> presenterProvider;
    /**
     * Built from presenterProvider at the end of initialize; inject() depends on it being set.
     */
    private MembersInjector<ChatRoomActivity> injector;

    private ChatRoomActivityInjectorImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Holds the AppComponent captured when initialize ran and asks it for the bus on each
        // get().
        this.serviceProvider = new Factory<RxBus>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                // Converts a null bus into a NullPointerException with this message.
                return Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs serviceProvider already assigned, and must itself be assigned before the injector
        // below is created from it.
        this.presenterProvider =
                ChatRoomPresenterFactory.create(builder.module, serviceProvider);

        this.injector =
                ChatRoomActivityMembersInjector.create(presenterProvider);
    }

    public void inject(ChatRoomActivity activity) {
        // Unlike the screens that use BaseActivityMembersInjector, this one goes through a
        // per-activity members injector.
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private ChatRoomModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever part is unset.
         */
        public ChatRoomActivityInjectorImpl build() {
            // Checked before the AppComponent, so the module is reported when both are missing.
            if (module == null) {
                throw new IllegalStateException(
                        ChatRoomModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ChatRoomActivityInjectorImpl(this);
        }

        public Builder chatRoomModule(ChatRoomModule module) {
            // A null argument throws NullPointerException; a second call overwrites the first
            // module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
