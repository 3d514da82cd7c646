package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.ChatHistoryListBean;
import com.lanneno.xulin.livevideo.bean.SystemNoticeBean;

import java.util.List;

/**
 * The page number lives in the screen, which exposes it plus the user id.
 */
public interface ChatHistoryView extends BaseView{
    void showChatHistory(List<ChatHistoryListBean.RecordsBean> list);

    void showSystemNotice(SystemNoticeBean bean);

    int getPageNumber();

    void onConversationDeleted(int index);

    String getCurrentUserId();

    void finishRefresh();
}
