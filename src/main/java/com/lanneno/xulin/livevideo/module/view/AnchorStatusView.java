package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.AnchorStatusBean;

/**
 * Supplies the page size and status bar value; receives the anchor status.
 */
public interface AnchorStatusView extends BaseView{

    int getPageSize();

    void showAnchorStatus(AnchorStatusBean bean);

    int initStatusBar();
}
