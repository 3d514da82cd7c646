/*
 * Delivers ChatRoomPresenter instances by combining ChatRoomModule with an RxBus provider. get
 * reads the bus, calls createPresenter, and null-checks the result. Both collaborators are fixed
 * at construction, so one factory always targets the same chat room activity.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.ChatRoomPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatRoomPresenterFactory
    implements Factory<ChatRoomPresenter>  {
  private final ChatRoomModule module;
  private final Provider<RxBus> componentProvider;

  public ChatRoomPresenterFactory(ChatRoomModule module, Provider<RxBus> componentProvider) {  
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public ChatRoomPresenter get() {  
    return Preconditions.checkNotNull(
        module.createPresenter(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the new factory typed as Factory, which hides the concrete class from callers.
   */
  public static Factory<ChatRoomPresenter> create(ChatRoomModule module, Provider<RxBus> componentProvider) {  
    return new ChatRoomPresenterFactory(module, componentProvider);
  }
}
