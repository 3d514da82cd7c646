package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.DynamicListBean;

import java.util.List;

public interface DynamicListView2 extends BaseView {

    String getKeyword();

    int getPage();

    /**
     * The total is reported alongside the page and page size as a plain int.
     */
    int getTotal();

    int getPageSize();

    /**
     * Status bar setup is part of this contract, as it is in AnchorInfoView.
     */
    void initStatusBar();

    void showDynamicList(List<DynamicListBean.RecordsBean> beans);

}
