/*
 * Declares a video list screen contract whose getters give a file id, a list type, separate page
 * numbers for videos and comments, and the user's and anchor's names, avatars and ids, while
 * callbacks take video pages, like beans, connection authority, anchor status and comment pages.
 * User and anchor ids are Strings here, while file id, list type and page numbers are ints.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.AnchorStatusBean;
import com.lanneno.xulin.livevideo.bean.ConnectAisleAuthorityBean;
import com.lanneno.xulin.livevideo.bean.VideoListBean;
import com.lanneno.xulin.livevideo.bean.VideoOrAudioCommentBean;

import java.util.List;

/**
 * Same contract as VideoListView.
 */
public interface VideoListPageView extends BaseView {

    int getFileId();

    int getListType();

    String getCurrentUserId();

    String getCommentText();

    String getUserName();

    String getUserAvatar();

    String getAnchorId();

    String getAnchorName();

    /**
     * Comment paging has its own counter, separate from getPageNumber used for the video list.
     */
    int getCommentPageNumber();

    String getAnchorAvatar();

    void showVideoList(List<VideoListBean.RecordsBean> bean);

    /**
     * The list position is passed in here, separate from the one the view reports through
     * getPageNumber.
     */
    void updateVideoLike(VideoListBean.RecordsBean.LikeBean bean, VideoListBean.RecordsBean recordsBean, int position);

    /**
     * Shares its parameter shape with updateVideoLike: the LikeBean, the record it belongs to, and
     * an int position.
     */
    void showVideoLike(VideoListBean.RecordsBean.LikeBean bean, VideoListBean.RecordsBean recordsBean, int position);

    int getPageNumber();

    void showLikeResult(Boolean bean);

    /**
     * Like showVideoItem and showAnchorStatus, this takes an int position alongside the bean.
     */
    void showConnectAuthority(ConnectAisleAuthorityBean bean, int position);

    void clearList();

    void showVideoItem(VideoListBean.RecordsBean recordsBean, int position);

    void showAnchorStatus(AnchorStatusBean bean, int position);

    void onLoadFinished();

    void showCommentList(List<VideoOrAudioCommentBean.RecordsBean> beans);

    /**
     * Comment like callbacks take only the LikeBean and a position, unlike the video like
     * callbacks, which also take the record.
     */
    void updateCommentLike(VideoOrAudioCommentBean.RecordsBean.LikeBean bean, int position);

    void showCommentLike(VideoOrAudioCommentBean.RecordsBean.LikeBean bean, int position);
}
