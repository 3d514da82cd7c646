/*
 * Supplies a VideoCallDisplayPresenter by drawing an RxBus from componentProvider and delegating
 * to SoundCallDisplayModule.provideSoundCallDisplay, which constructs a LivePresenter. A null
 * result throws instead of being returned.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.VideoCallDisplayPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SoundCallDisplayFactory implements Factory {
    private final SoundCallDisplayModule module;
    /**
     * Asked for a bus on each provide call.
     */
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    @Override
    public Object get() {
        return provideSoundCallDisplay();
    }

    public SoundCallDisplayFactory(SoundCallDisplayModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    /**
     * checkNotNull throws a NullPointerException with this message if the module yields null.
     */
    public VideoCallDisplayPresenter provideSoundCallDisplay() {
        return Preconditions.checkNotNull(
                module.provideSoundCallDisplay(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Typed wrapper around the constructor.
     */
    public static Factory<VideoCallDisplayPresenter> create(SoundCallDisplayModule module, Provider<RxBus> componentProvider) {
        return new SoundCallDisplayFactory(module, componentProvider);
    }
}
