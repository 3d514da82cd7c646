/*
 * Holds the SettingActivity and builds a WelfarePhotoPresenter from it and a passed RxBus,
 * returning it as a ShareDialogContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.SettingActivity;
import com.lanneno.xulin.livevideo.module.presenter.ShareDialogContract;
import com.lanneno.xulin.livevideo.module.presenter.WelfarePhotoPresenter;

public class SettingModule {
    private final SettingActivity activity;

    public SettingModule(SettingActivity activity){
        this.activity = activity;
    }

    /**
     * Builds a new presenter on every call.
     */
    public ShareDialogContract provideSetting(RxBus componentProvider){
        return new WelfarePhotoPresenter(activity,componentProvider);
    }
}
