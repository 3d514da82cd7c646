/*
 * Single-method contract a component implements to inject a GiftFragment.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.fragment.attention.GiftFragment;

public interface GiftFragmentInjector {
    void inject(GiftFragment giftFragment);

}
