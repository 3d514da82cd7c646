package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.DynamicListBean;

import java.util.List;

public interface DynamicListView2 extends BaseView {

    String getListType();

    int getCurrentUserId();

    /**
     * The anchor the list is filtered by, 0 for none, as a plain int.
     */
    int getAnchorId();

    int getPageNumber();

    /**
     * Called when a load ends, as AnchorInfoView.onLoadFinished is.
     */
    void onLoadFinished();

    void showDynamicList(List<DynamicListBean.RecordsBean> beans);

}
