/*
 * Publishing contract: the screen supplies text, author details, location, price, pay type and
 * images, the images both as multipart parts and as beans. It is told the publishing state and the
 * image paths.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.PublishDynamicImgsBean;

import java.util.List;

import okhttp3.MultipartBody;

public interface PublishDynamicView extends BaseView{
    void setPublishing(Boolean publishing);
    String getContent();
    String getUserName();
    String getUserAvatar();
    String getLocation();
    String getPrice();
    int getCurrentUserId();
    int getPayType();
    List<MultipartBody.Part> getImageParts();
    List<PublishDynamicImgsBean> getImageBeans();
    void showImagePaths(List<String> imagePaths);
}
