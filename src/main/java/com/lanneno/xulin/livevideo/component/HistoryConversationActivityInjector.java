/*
 * Single-method contract that a component implements to inject a HistoryConversationActivity's
 * members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.hot.HistoryConversationActivity;

public interface HistoryConversationActivityInjector {
    void inject(HistoryConversationActivity historyConversationActivity);

}
