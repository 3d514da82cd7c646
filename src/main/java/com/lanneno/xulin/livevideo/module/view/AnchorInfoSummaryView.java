package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;

import java.util.List;

public interface AnchorInfoSummaryView extends BaseView {

    String getStartDate();

    String getEndDate();

    /**
     * The user id and page number are primitive ints, so they are never null.
     */
    int getCurrentUserId();

    int getPageNumber();

    void showAnchorInfoList(List<AnchorInfoDetailsBean.RecordsBean> bean);

    void onLoadFinished();
}
