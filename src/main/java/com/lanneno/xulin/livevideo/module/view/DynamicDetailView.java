/*
 * Contract for a dynamic's detail screen: getters supply user and author names and avatars,
 * content, int ids, a double price and a page number, and callbacks receive the like list, the
 * detail bean, a follow outcome and a balance.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.BalanceBean;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;

public interface DynamicDetailView extends BaseView {

    String getUserName();

    String getAuthorName();

    String getContent();

    String getUserAvatar();

    int getAuthorId();

    int getDynamicId();

    /**
     * A double, so amounts carry binary rounding; for example 0.1 is not stored exactly.
     */
    double getPrice();

    int getPageNumber();

    String getAuthorAvatar();

    int getLikeId();

    int getCurrentUserId();

    void updateLikeList(DynamicDetailsBean.LikeListBean bean);

    void showLikeList(DynamicDetailsBean.LikeListBean bean);

    void showDynamicDetail(DynamicDetailsBean bean);

    void showFollowResult(Boolean bean);

    void showBalance(BalanceBean bean);

}
