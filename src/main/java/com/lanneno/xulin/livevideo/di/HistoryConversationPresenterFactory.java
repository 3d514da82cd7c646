/*
 * Exposes HistoryConversationModule as a Factory of HistoryConversationPresenter. Each get()
 * obtains an RxBus from serviceProvider and passes it to the module. The module returns a new
 * WelfarePhotoPresenter2 every time, and nothing is cached between calls.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.HistoryConversationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryConversationPresenterFactory implements Factory<HistoryConversationPresenter> {
    private final HistoryConversationModule module;
    private final Provider<RxBus> serviceProvider;

    public HistoryConversationPresenterFactory(
            HistoryConversationModule module, Provider<RxBus> serviceProvider) {
        // Applied only when assertions are enabled. Without them, a null module or provider is
        // accepted here and fails with NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public HistoryConversationPresenter get() {
        return providePresenter();
    }

    public HistoryConversationPresenter providePresenter() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.providePresenter(serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HistoryConversationPresenter> create(
            HistoryConversationModule module, Provider<RxBus> serviceProvider) {
        return new HistoryConversationPresenterFactory(module, serviceProvider);
    }
}
