package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;

import java.util.List;

/**
 * View of a dynamic's comment list: supplies the ids of the dynamic and of the comment being liked,
 * and shows the loaded page and like results.
 */
public interface CommentView extends BaseView {

    /**
     * The dynamic whose comments are listed.
     */
    int getDynamicId();

    int getPage();

    int getUserId();

    /**
     * The comment being liked or unliked.
     */
    int getCommentId();

    /**
     * The author of the comment being liked.
     */
    int getCommentAuthorId();

    /**
     * The id of the like to remove.
     */
    int getLikeId();

    void showComments(List<DynamicDetailsBean.CommentDTOSBean> comments);

    void showLike(DynamicDetailsBean.CommentDTOSBean.LikeBean likeBean);

    void showUnlike(DynamicDetailsBean.CommentDTOSBean.LikeBean likeBean);

    void onRequestFinished();
}
