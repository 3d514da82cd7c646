package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.WithdrawalsRecordBean;

import java.util.List;

/**
 * The page number and result filter come from the screen; receives withdrawal records and a load-more finish.
 */
public interface WithdrawalsRecordView extends BaseView{
    int getResultFilter();

    int getPageNumber();

    void showWithdrawalsRecords(List<WithdrawalsRecordBean.RecordsBean> list);

    void finishLoadMore();
}
