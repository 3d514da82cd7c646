/*
 * Provides the presenter for the certification info submit screen. It binds the
 * CertificationInfoSubmitPresenter type to an AnchorApplyPresenter built from the held activity
 * and the injected RxBus.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.CertificationInfoSubmitActivity;
import com.lanneno.xulin.livevideo.module.presenter.AnchorApplyPresenter;
import com.lanneno.xulin.livevideo.module.presenter.CertificationInfoSubmitPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class CertificationInfoSubmitModule {
    /**
     * Set once in the constructor and passed to every presenter this module creates.
     */
    private final  CertificationInfoSubmitActivity activity;

    public CertificationInfoSubmitModule(CertificationInfoSubmitActivity activity) {
        this.activity = activity;
    }

    @Provides
    public CertificationInfoSubmitPresenter createPresenter(RxBus rxBus){
        return new AnchorApplyPresenter(activity,rxBus);
    }
}
