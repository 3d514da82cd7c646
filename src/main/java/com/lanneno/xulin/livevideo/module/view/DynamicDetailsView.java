package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;

import java.util.List;

/**
 * Supplies the page size; receives the like list and a refresh signal.
 */
public interface DynamicDetailsView extends BaseView{
    int getPageSize();
    void showLikeList(List<DynamicDetailsBean.LikeListBean> list);
    void refreshLikeList();
    int initStatusBar();
}
