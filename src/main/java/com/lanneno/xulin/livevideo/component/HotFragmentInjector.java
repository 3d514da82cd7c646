/*
 * Single-method contract a component implements to inject a HotFragment.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.fragment.HotFragment;

public interface HotFragmentInjector {
    void inject(HotFragment vLogFragment);

}
