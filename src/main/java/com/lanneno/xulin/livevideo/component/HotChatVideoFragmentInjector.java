/*
 * Single-method contract a component implements to inject a HotChatVideoFragment's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.fragment.HotChatVideoFragment;

public interface HotChatVideoFragmentInjector {
    void inject(HotChatVideoFragment hotChatVideoFragment);

}
