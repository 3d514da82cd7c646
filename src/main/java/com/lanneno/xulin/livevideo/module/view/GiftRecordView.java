package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.GiftsRecordBean;

import java.util.List;

/**
 * Paged by an int page number for the current user id. Records arrive as GiftsRecordBean.RecordsBean.
 */
public interface GiftRecordView extends BaseView {

    int getCurrentUserId();

    int getPageNumber();

    void showGiftRecords(List<GiftsRecordBean.RecordsBean> beans);

    void onLoadFinished();
}
