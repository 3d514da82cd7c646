/*
 * Single-method contract a component implements to inject a HotChatAudioFragment's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.fragment.HotChatAudioFragment;

public interface HotChatAudioFragmentInjector {
    void inject(HotChatAudioFragment hotChatAudioFragment);

}
