/*
 * One-method contract for injecting the members of a MeFragment.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.fragment.MeFragment;

public interface MeFragmentInjector {
    void injectMembers(MeFragment meFragment);

}
