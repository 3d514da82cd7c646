/*
 * One-method contract a component implements to inject an AnchorDetailsActivity's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;

public interface AnchorDetailsActivityInjector {
    void injectMembers(AnchorDetailsActivity vlogDetailsActivity);

}
