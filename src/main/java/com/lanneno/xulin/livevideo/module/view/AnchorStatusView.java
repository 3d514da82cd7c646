package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.AnchorStatusBean;

/**
 * Supplies the user id and login status; receives the anchor status.
 */
public interface AnchorStatusView extends BaseView{

    int getCurrentUserId();

    void showAnchorStatus(AnchorStatusBean bean);

    int getLoginStatus();
}
