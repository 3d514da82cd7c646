package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.bus.RxBus;

/**
 * Parent for the child components. A null RxBus from getEventBus fails their checks.
 */
public interface AppComponent {

  RxBus getEventBus();

}
