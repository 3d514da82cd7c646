/*
 * Holds the application-wide bindings: the application context from the XLApplication and the
 * RxBus passed in at construction. getComponent returns that same bus unchanged on every call, so
 * all of its consumers share one bus.
 */
package com.lanneno.xulin.livevideo.di;

import android.content.Context;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private final XLApplication application;
    private RxBus component;

    public ApplicationModule(XLApplication application, RxBus component) {
        this.application = application;
        this.component = component;
    }

    @Provides
    Context provideContext(){
        return application.getApplicationContext();
    }

    @Provides
    RxBus getComponent(){
        return  component;
    }
}
