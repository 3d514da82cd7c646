/*
 * One-method contract for injecting the members of a LikeFragment.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.fragment.attention.LikeFragment;

public interface LikeFragmentInjector {
    void injectMembers(LikeFragment likeFragment);

}
