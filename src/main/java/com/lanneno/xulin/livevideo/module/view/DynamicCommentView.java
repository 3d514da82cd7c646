/*
 * Contract for a comment thread: many int getters supply ids of comments, replies, likes and
 * authors, plus reply text and the poster's avatar and nickname, and callbacks receive like beans,
 * a like outcome and the reply bean.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.DynamicCommentReplyBean;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;

public interface DynamicCommentView extends BaseView {

    int getPageNumber();

    int getCommentId();

    int getReplyLikeId();

    int getReplyId();

    int getCommentAuthorId();

    int getAuthorId();

    String getContent();

    String getAvatar();

    String getNickname();

    int getCommentLikeId();


    int getReplyAuthorId();

    int getCurrentUserId();

    /**
     * updateCommentLike and showCommentLike are each overloaded: one version takes the LikeBean
     * nested in DynamicDetailsBean, the other the one nested in DynamicCommentReplyBean, and the
     * argument's static type picks the version at compile time.
     */
    void updateCommentLike(DynamicDetailsBean.CommentDTOSBean.LikeBean bean);

    void showCommentLike(DynamicDetailsBean.CommentDTOSBean.LikeBean bean);

    /**
     * Because of this overload, passing a bare null to updateCommentLike or showCommentLike is
     * ambiguous and will not compile without a cast.
     */
    void updateCommentLike(DynamicCommentReplyBean.RepliesBean.LikeBean bean);

    void showCommentLike(DynamicCommentReplyBean.RepliesBean.LikeBean bean);

    void showLikeResult(Boolean bean);

    void showReplies(DynamicCommentReplyBean bean);

    void showLoading2();


}
