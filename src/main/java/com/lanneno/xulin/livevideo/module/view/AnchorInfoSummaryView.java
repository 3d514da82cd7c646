package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;

import java.util.List;

public interface AnchorInfoSummaryView extends BaseView {

    String getAnchorId();

    String getAnchorName();

    /**
     * Follow and fan counts are primitive ints, so they are never null.
     */
    int getFollowCount();

    int getFansCount();

    void showAnchorInfoList(List<AnchorInfoDetailsBean.RecordsBean> bean);

    void initStatusBar();
}
