/*
 * Paged income contract: the screen gives the user id and page number, and receives income records
 * and a refresh-finished signal.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.IncomeBrackDownBean;

import java.util.List;

public interface IncomeBreakdownView extends BaseView{

    void showIncomeBreakdown(List<IncomeBrackDownBean.RecordsBean> list);

    void finishRefresh();

    int getCurrentUserId();

    int getPageNumber();
}
