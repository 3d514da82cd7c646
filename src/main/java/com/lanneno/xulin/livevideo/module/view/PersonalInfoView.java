package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.UserInfo;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * View of the profile screens: supplies the profile fields to save, the icon to upload and the
 * photos to delete, and hears the results.
 */
public interface PersonalInfoView extends BaseView {

    String getCurrentUserId();

    String getUserName();

    String getSex();

    String getBirthday();

    String getAddress();

    String getProfession();

    String getSignature();

    String getPhone();

    String getBust();

    String getWaist();

    String getHips();

    String getHeight();

    String getBodyWeight();

    List<MultipartBody.Part> getImageFile();

    List<Integer> getImageToDelete();

    void showUserInfo(UserInfo userInfo);

    /**
     * Receives the URL of the uploaded icon.
     */
    void onImageUploaded(String url);

    void onImageDeleted();

    void onAnchorApplied();

    void onLoggedOut();
}
