/*
 * Wraps one ViewUpdateBean given to the constructor. getViewUpdate returns that same instance
 * rather than a copy.
 */
package com.lanneno.xulin.livevideo.event;

import com.lanneno.xulin.livevideo.bean.ViewUpdateBean;

public class ViewUpdateEvent {
    ViewUpdateBean viewUpdate;

    public ViewUpdateEvent(ViewUpdateBean viewUpdate) {
        this.viewUpdate = viewUpdate;
    }

    public ViewUpdateBean getViewUpdate() {
        return viewUpdate;
    }
}
