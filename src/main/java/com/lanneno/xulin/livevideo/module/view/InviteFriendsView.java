/*
 * Paged invite contract: the screen gives the page number and user id, and receives invite records
 * and a refresh-finished signal.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.InviteFriendsRecordBean;

import java.util.List;

public interface InviteFriendsView extends BaseView{
    void showInviteFriends(List<InviteFriendsRecordBean.RecordsBean> list);

    int getPageNumber();

    int getCurrentUserId();

    void finishRefresh();
}
