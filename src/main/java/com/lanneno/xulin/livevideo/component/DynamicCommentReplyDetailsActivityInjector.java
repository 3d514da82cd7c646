/*
 * Single-method contract that a component implements to inject a
 * DynamicCommentReplyDetailsActivity's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.attention.DynamicCommentReplyDetailsActivity;

public interface DynamicCommentReplyDetailsActivityInjector {
    void injectMembers(DynamicCommentReplyDetailsActivity replyDetailsActivity);

}
