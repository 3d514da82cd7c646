package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;

import java.util.List;

/**
 * Supplies the search keyword; receives the matching anchors' detail records as a list.
 */
public interface AnchorInfoDetailsView extends BaseView{

    String getKeyword();

    void showAnchorInfoDetails(List<AnchorInfoDetailsBean.RecordsBean> list);
}
