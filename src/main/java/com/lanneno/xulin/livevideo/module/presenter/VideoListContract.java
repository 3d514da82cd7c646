package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;
import com.lanneno.xulin.livevideo.bean.VideoListBean;

/**
 * Adds paging, record and status operations to RxPresenter. Each takes the caller's Context first,
 * and paging pairs a position with a limit.
 */
public interface VideoListContract extends RxPresenter {
    void showPage(Context context, int position, int limit);
    void showFilteredPage(Context context, int position, int limit, int streamType);
    void showRecord(Context context, int index, VideoListBean.RecordsBean record, int adapterPosition);
    void showRecordAt(Context context, VideoListBean.RecordsBean recordsBean,int index,int adapterPosition,int status );
    void showEmpty(Context context);
    void showStatus(Context context, int status,int status2);
    void showStatusFilter(Context context, int status,int status2,int status3);
    void showRecordStatus(Context context,VideoListBean.RecordsBean recordsBean,int status,int status2,int status3);
    void showRetry(Context context);
}
