/*
 * Receives the whole HttpResult wrapping a photo list, not just the unwrapped list.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.WelfarePhotoInfo;
import com.lanneno.xulin.livevideo.http.HttpResult;

import java.util.List;

public interface WelfarePhotoView extends BaseView {

    void showWelfarePhotos(HttpResult<List<WelfarePhotoInfo>> bean);

}
