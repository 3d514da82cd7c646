package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.AnchorApplyInfoBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The apply request comes from two places: the user-id okhttp body and the multipart file parts.
 * The implementer supplies both.
 */
public interface AnchorApplyView extends BaseView {

    RequestBody getUserIdBody();

    List<MultipartBody.Part> getMultipartParts();

    /**
     * The result is a boxed Boolean, so null is possible besides true and false.
     */
    void showApplyResult(Boolean bean);

    void showApplyRecords(List<AnchorApplyInfoBean.RecordsBean> beans);
}
