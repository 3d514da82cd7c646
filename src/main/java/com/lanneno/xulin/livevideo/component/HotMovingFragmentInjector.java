/*
 * One-method contract for injecting the members of a HotMovingFragment.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.fragment.hot.HotMovingFragment;

public interface HotMovingFragmentInjector {
    void injectMembers(HotMovingFragment hotMovingFragment);

}
