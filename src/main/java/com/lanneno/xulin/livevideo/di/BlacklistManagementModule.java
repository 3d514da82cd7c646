/*
 * Supplies the blacklist management screen with a BlackListPresenter, typed as
 * BlacklistManagementPresenter. It is built from the activity captured at construction plus the
 * RxBus passed to createPresenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.BlacklistManagementActivity;
import com.lanneno.xulin.livevideo.module.presenter.BlackListPresenter;
import com.lanneno.xulin.livevideo.module.presenter.BlacklistManagementPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BlacklistManagementModule {
    private final BlacklistManagementActivity activity;

    public BlacklistManagementModule(BlacklistManagementActivity activity) {
        this.activity = activity;
    }

    /**
     * The bus comes from the injection graph and not from this module, so the module only needs to
     * hold the activity.
     */
    @Provides
    public BlacklistManagementPresenter createPresenter(RxBus component){
        return new BlackListPresenter(activity, component);
    }
}
