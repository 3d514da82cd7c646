/*
 * Contract with one callback that receives a whole HttpResult wrapping a list of WelfarePhotoInfo,
 * rather than an unwrapped list.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.WelfarePhotoInfo;
import com.lanneno.xulin.livevideo.http.HttpResult;

import java.util.List;

public interface WelfarePhotoView2 extends BaseView {

    void showWelfarePhotos(HttpResult<List<WelfarePhotoInfo>> bean);
}
