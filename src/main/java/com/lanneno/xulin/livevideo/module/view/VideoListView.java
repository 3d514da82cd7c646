package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.AnchorStatusBean;
import com.lanneno.xulin.livevideo.bean.ConnectAisleAuthorityBean;
import com.lanneno.xulin.livevideo.bean.VideoListBean;
import com.lanneno.xulin.livevideo.bean.VideoOrAudioCommentBean;

import java.util.List;

/**
 * Same contract as VideoListPageView, except the url getter is named getUrl2 here and getUrl
 * there.
 */
public interface VideoListView extends BaseView {

    int getPage();

    int getPageSize();

    String getKeyword();

    String getCategory();

    String getTitle();

    String getCover();

    String getAnchorName();

    String getAvatar();

    int getCount();

    String getUrl2();

    void showVideoList(List<VideoListBean.RecordsBean> bean);

    /**
     * The list position is passed in here, separate from the one the view reports through
     * getPosition.
     */
    void updateVideoLike(VideoListBean.RecordsBean.LikeBean bean, VideoListBean.RecordsBean recordsBean, int position);

    void showVideoLike(VideoListBean.RecordsBean.LikeBean bean, VideoListBean.RecordsBean recordsBean, int position);

    int getPosition();

    void showLikeResult(Boolean bean);

    /**
     * Authority and status results carry the list position they belong to.
     */
    void showConnectAuthority(ConnectAisleAuthorityBean bean, int position);

    void clearList();

    void showVideoItem(VideoListBean.RecordsBean recordsBean, int position);

    void showAnchorStatus(AnchorStatusBean bean, int position);

    void initStatusBar();

    void showCommentList(List<VideoOrAudioCommentBean.RecordsBean> beans);

    /**
     * The comment like position refers to the comment list, not the video list.
     */
    void updateCommentLike(VideoOrAudioCommentBean.RecordsBean.LikeBean bean, int position);

    void showCommentLike(VideoOrAudioCommentBean.RecordsBean.LikeBean bean, int position);
}
