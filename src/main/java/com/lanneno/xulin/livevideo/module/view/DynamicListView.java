package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.DynamicListBean;

import java.util.List;

/**
 * Supplies the page number and current user id; receives dynamic records.
 */
public interface DynamicListView extends BaseView{
    int getPageNumber();
    String getCurrentUserId();
    void showDynamicList(List<DynamicListBean.RecordsBean> list);
    void refreshDynamicList();
}
