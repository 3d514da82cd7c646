/*
 * Returns a ShareDialogContract built by SettingModule.provideSetting from the RxBus that
 * componentProvider currently gives. The module builds a WelfarePhotoPresenter, and checkNotNull
 * blocks a null.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.ShareDialogContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingFactory implements Factory {
    private final SettingModule module;
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    /**
     * Raw Factory entry point that delegates to provideSetting.
     */
    @Override
    public Object get() {
        return provideSetting();
    }

    /**
     * These null checks take effect only when JVM assertions are enabled.
     */
    public SettingFactory(SettingModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    public ShareDialogContract provideSetting() {
        return Preconditions.checkNotNull(
                module.provideSetting(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareDialogContract> create(SettingModule module, Provider<RxBus> componentProvider) {
        return new SettingFactory(module, componentProvider);
    }
}
