/*
 * One-method contract a component implements to inject members of an AnchorDetailsMovingFragment.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.fragment.hot.AnchorDetailsMovingFragment;

public interface AnchorDetailsMovingFragmentInjector {
    void injectMembers(AnchorDetailsMovingFragment friendFollowFragment);

}
