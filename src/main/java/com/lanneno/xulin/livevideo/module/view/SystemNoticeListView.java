/*
 * Paged notice contract: the screen gives the page number and user id, and receives notice records
 * and a refresh call.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.SystemNoticeListBean;

import java.util.List;

public interface SystemNoticeListView extends BaseView{
    int getPageNumber();

    int getCurrentUserId();

    void showSystemNotices(List<SystemNoticeListBean.RecordsBean> list);

    void refreshNotices();
}
