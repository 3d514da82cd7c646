/*
 * Single-method contract a component implements to inject a HotChatFragment.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.fragment.HotChatFragment;

public interface HotChatFragmentInjector {
    void inject(HotChatFragment hotChatAudioFragment);

}
