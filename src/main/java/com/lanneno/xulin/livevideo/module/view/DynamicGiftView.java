/*
 * Contract for a paged gift list of one dynamic: two int getters give page and dynamic id, and
 * results arrive as GiftsBean records.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;

import java.util.List;

public interface DynamicGiftView extends BaseView {

    int getPageNumber();

    int getDynamicId();

    void refreshGifts();

    void showDynamicGifts(List<DynamicDetailsBean.GiftsBean> beans);
}
