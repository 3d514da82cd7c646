/*
 * Report contract: the screen lists reasons and hands back the selected ids. Every text field
 * comes already wrapped as an OkHttp RequestBody and the images as MultipartBody parts, ready for
 * one multipart request.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.ReasonBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ReportReasonView extends BaseView{
    void showReasons(List<ReasonBean.RecordsBean> list);

    void finishReport();

    List<Integer> getSelectedReasonIds();

    RequestBody getContentBody();

    RequestBody getUserIdBody();

    RequestBody getAnchorIdBody();

    RequestBody getPhoneBody();

    RequestBody getPictureReasonIdBody();

    RequestBody getOtherReasonIdBody();

    RequestBody getPictureReasonTypeBody();

    RequestBody getOtherReasonTypeBody();

    List<MultipartBody.Part> getImageParts();
}
