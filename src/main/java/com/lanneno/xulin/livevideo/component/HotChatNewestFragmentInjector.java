/*
 * Single-method contract a component implements to inject a HotChatNewestFragment's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.fragment.HotChatNewestFragment;

public interface HotChatNewestFragmentInjector {
    void inject(HotChatNewestFragment hotChatAudioFragment);

}
