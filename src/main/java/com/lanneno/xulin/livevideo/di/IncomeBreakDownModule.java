/*
 * Dagger module that binds IncomeContract for one IncomeBreakDownActivity, combining the stored
 * activity with the RxBus that Dagger supplies.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.IncomeBreakDownActivity;
import com.lanneno.xulin.livevideo.module.presenter.IncomeBreakdownPresenter;
import com.lanneno.xulin.livevideo.module.presenter.IncomeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the IncomeBreakDownActivity presenter, a IncomeBreakdownPresenter bound to the activity passed in.
 */
@Module
public class IncomeBreakDownModule {
    private final IncomeBreakDownActivity activity;

    public IncomeBreakDownModule(IncomeBreakDownActivity activity) {
        this.activity = activity;
    }

    @Provides
    public IncomeContract createPresenter(RxBus component){
        // Constructs a fresh IncomeBreakdownPresenter each time; the activity reference is fixed
        // by the constructor and shared by every result.
        return new IncomeBreakdownPresenter(activity,component);
    }
}
