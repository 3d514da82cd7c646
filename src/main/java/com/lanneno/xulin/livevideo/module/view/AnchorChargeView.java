package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.AnchorChargeBean;

import java.util.List;

/**
 * The screen supplies the user id and the voice and video charges (their ids and prices).
 */
public interface AnchorChargeView extends BaseView{

    void showAnchorCharges(List<AnchorChargeBean.RecordsBean> list);

    int getAudioChargeId();

    int getCurrentUserId();

    int getVideoPrice();

    void finishRefresh();

    int getVideoChargeId();

    int getAudioPrice();
}
