/*
 * Declares a chat screen contract whose getters expose a message's text, sender, timestamp and
 * peer plus a page number, while its callbacks receive VIP records, send outcomes, history pages
 * and a request to clear.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.ChatHistoryDetailsBean;
import com.lanneno.xulin.livevideo.bean.VipListBean;
import com.lanneno.xulin.livevideo.module.utils.agora.MessageBean;

import java.util.List;

public interface ChatHistoryView2 extends BaseView {

    String getMessageText();

    String getSenderId();

    /**
     * A boxed Long, so unlike the int page number it can be null, and unboxing a null into a long
     * throws.
     */
    Long getTimestamp();

    String getPeerId();

    int getPageNum();

    /**
     * Reports whether the peer was online when the message was sent.
     */
    boolean isPeerOnline();

    void showVipList(List<VipListBean.RecordsBean> bean);

    /**
     * Both send callbacks take the Boolean outcome together with the MessageBean it concerns, so
     * the result can be matched to its message.
     */
    void showSendResult(Boolean bean, MessageBean data);

    void showSendFailure(Boolean state, MessageBean bean);

    void showChatHistory(List<ChatHistoryDetailsBean.RecordsBean> beans);

    void clearMessages();
}
