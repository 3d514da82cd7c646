package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;

import java.util.List;

/**
 * Supplies the dynamic id and page number; receives the like list and a refresh signal.
 */
public interface DynamicDetailsView extends BaseView{
    int getPageNumber();
    void showLikeList(List<DynamicDetailsBean.LikeListBean> list);
    void refreshLikeList();
    int getDynamicId();
}
