package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.ReasonBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every text field is a ready-built okhttp RequestBody, so the implementer chooses the media type.
 * Images come as a list of multipart parts.
 */
public interface ReportView extends BaseView {

    RequestBody getTypeBody();

    RequestBody getImgTypeBody();

    RequestBody getPhoneBody();

    RequestBody getUserIdBody();

    RequestBody getReportContent();

    RequestBody getReasonIdBody();

    List<MultipartBody.Part> getImageParts();

    void showReasons(List<ReasonBean.RecordsBean> beans);

    /**
     * Elements are boxed Integers and may be null.
     */
    List<Integer> getSelectedIds();

    void onFeedbackUploaded();
}
