/*
 * Lets a signed-in user view and edit a profile (nickname, sex, birthday, address, signature, body
 * measurements, height and weight, phone and avatar) and save it through the injected presenter,
 * which reads each value back through the PersonalInfoView getters. initData fills the labels from
 * the UserInfo cached in Hawk. Each row click opens the shared text editor, a picker dialog or the
 * TakePhoto flow, and these write their choices straight into the labels or into the bust, waist,
 * hips, height and bodyWeight fields. On save, a freshly picked local avatar takes the
 * showLoadingView route, after which onImageUploaded calls attach; otherwise attach is called
 * directly, and showUserInfo caches the returned profile, posts update events and closes the
 * screen. TakePhoto must be created in initViews before any avatar pick, because onHeadSelected
 * reads the takePhoto field directly.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.event.UrlEvent;
import com.lanneno.xulin.livevideo.event.UserInfoEvent;
import com.lanneno.xulin.livevideo.di.component.DaggerPersonalInfoModifyComponent;
import com.lanneno.xulin.livevideo.di.PersonalInfoModifyModule;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.GuestContract;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.view.PersonalInfoView;
import com.lanneno.xulin.livevideo.widget.customview.HeadSelectorDialog;
import com.lanneno.xulin.livevideo.widget.customview.PhotoConfig;
import com.lanneno.xulin.livevideo.widget.customview.SanWeiSelectorDialog;
import com.lanneno.xulin.livevideo.widget.customview.WeightSelectorDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInfoModifyActivity extends BaseActivity<GuestContract> implements PersonalInfoView,
        org.devio.takephoto.app.TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {


    /**
     * 时间选择器
     */
    private com.bigkoo.pickerview.view.TimePickerView timePicker;
    /**
     * 修改昵称
     */
    int nickNameRequestCode = 1001;
    /**
     * Each text row starts the editor with its request code and expects the paired result code
     * back; onActivityResult accepts a result only when both match, for example 1001 with 10001
     * for the nickname.
     */
    int nickNameResultCode = 10001;
    /**
     * 修改地址
     */
    int addressRequestCode = 1002;
    int addressResultCode = 10002;

    /**
     * 设置签名
     */
    int signRequestCode = 1004;
    int signResultCode = 10004;
    /**
     * 电话
     */
    int phoneRequestCode = 1006;
    int phoneResultCode = 10006;

    /**
     * 头像挑选逻辑
     */
    Boolean iconFromUrl = false;
    /**
     * Set to 1 when the avatar row is tapped; takeSuccess applies picked images only while it is
     * 1.
     */
    int avatarPickPending = 0;
    /**
     * Path of the last picked avatar image; it stays empty until takeSuccess sets it, and
     * getImageFile uploads only when it is non-empty and iconFromUrl is false.
     */
    String localIconPath = "";

    /**
     * 三维修改弹出框
     */

    SanWeiSelectorDialog sanWeiDialog;
    /**
     * Values returned by getBust, getWaist and getHips. They start empty, are set from the stored
     * outward JSON (with "0" for any missing key) and are overwritten by the measurement dialog.
     */
    String bust = "";
    String waist = "";
    String hips = "";

    /**
     * 身高体重
     */
    String height = "";
    /**
     * Height and weight follow the same pattern and are shown together as "height/bodyWeight".
     */
    String bodyWeight = "";
    WeightSelectorDialog weightDialog;

    /**
     * 照片
     */
    PhotoConfig photoPicker;
    /**
     * Kept only while TakePhoto waits on a runtime permission, so onRequestPermissionsResult can
     * hand it back to PermissionManager.
     */
    private org.devio.takephoto.model.InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto; onHeadSelected reads this field directly instead of calling
     * the getter.
     */
    private org.devio.takephoto.app.TakePhoto takePhoto;
    HeadSelectorDialog headSelectorDialog;
    UserInfo userInfo;
    /**
     * Id of the cached user, or 0 when no user with a positive id is cached; getCurrentUserId
     * returns it as a string.
     */
    int userId;

    @BindView(R.id.activity_personal_info_modify_tv_user_name_value)
    TextView mTvNickName;
    @BindView(R.id.activity_personal_info_modify_tv_sex_value)
    TextView mTvSex;
    @BindView(R.id.activity_personal_info_modify_tv_birthday_value)
    TextView mTvBirthday;
    @BindView(R.id.activity_personal_info_modify_tv_address_value)
    TextView mTvAddress;
    @BindView(R.id.activity_personal_info_modify_tv_sign_value)
    TextView mTvSign;
    @BindView(R.id.activity_personal_info_modify_tv_sanwei_value)
    TextView mTvSanWei;
    @BindView(R.id.activity_personal_info_modify_tv_weight_value)
    TextView mTvWeight;
    @BindView(R.id.activity_personal_info_modify_tv_phone_value)
    TextView mTvPhone;
    @BindView(R.id.activity_personal_info_modify_img_user_icon)
    CircleImageView mUserIcon;

    /**
     * Method reference bound at construction; initViews registers it as the title bar's right
     * image handler, so tapping the save icon runs saveInfo.
     */
    BaseActivity.OnRightImgClickListener saveAction = this::saveInfo;

    /**
     * A nickname is required before saving. When a newly picked local avatar is waiting to upload,
     * the save goes through showLoadingView; otherwise it goes through attach. Which path runs
     * depends only on whether getImageFile returns a part.
     */
    private void saveInfo() {
        // getUserName returns empty while the label still shows its placeholder, so an unset
        // nickname blocks the save and shows a toast instead.
        if (!TextUtils.isEmpty(getUserName())) {
            // getImageFile builds a new request part on each call; here its result only serves as
            // a test for a pending avatar.
            if (null != getImageFile()) {
                mPresenter.showLoadingView(this);
            } else {
                mPresenter.attach(this);
            }
        } else {
            showErrorIconToast(XLApplication.getInstance(),
                    getResources().getString(R.string.activity_nickname_modify_ed_nickname));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info_modify;
    }

    @Override
    public String getProfession() {
        return "";
    }

    /**
     * This screen neither deletes photos nor applies as anchor, so these never arrive here.
     */
    @Override
    public void onImageDeleted() {
    }

    @Override
    public void onAnchorApplied() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setTitle(getResources().getString(R.string.activity_personal_info_tv_personal_information));
        setRightImage(R.drawable.img_personal_modify_save);
        setOnRightImgListener(saveAction);

        // getTakePhoto creates TakePhoto here and restores any saved state from the bundle. This
        // must run before the avatar dialog's callback can fire, since onHeadSelected reads the
        // takePhoto field.
        getTakePhoto().onCreate(savedInstanceState);

        /**
         * 初始化时间选择器
         */
        initTimePicker();

        /**
         * 初始化头像
         */
        initHeadDialog();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its own state into the bundle before the activity's state is saved.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initInjector() {
        // Builds the Dagger component from the app component and a module given this activity,
        // then injects this activity's fields.
        DaggerPersonalInfoModifyComponent.builder().appComponent(getAppComponent())
                .module(new PersonalInfoModifyModule(this)).build().injectMembers(this);
    }


    @Override
    protected void initData() {


        // Hawk gives null when nothing is stored under "userInfo". Both that case and an id of 0
        // or less, which is what onLoggedOut stores, take the no-user branch below.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
        if (userInfo != null && userInfo.getId() > 0) {
            userId = userInfo.getId();

            if (userInfo.getUname() != null && !TextUtils.isEmpty(userInfo.getUname())) {
                mTvNickName.setText(userInfo.getUname());
            } else {
                mTvNickName.setText(getResources().getString(R.string.activity_account_security_tv_tv1));
            }

            // Sex is shown from a numeric code: 0 maps to the girl label and any other value to
            // the boy label.
            if (userInfo.getUsex() == 0) {
                mTvSex.setText(getResources().getString(R.string.layout_personal_info_sex_select_tv_girl));
            } else {
                mTvSex.setText(getResources().getString(R.string.layout_personal_info_sex_select_tv_boy));
            }

            // A birthday of 0 counts as unset and shows the choose placeholder; any other value is
            // formatted as yyyy-MM-dd.
            if (userInfo.getUbirthday() != 0) {
                mTvBirthday.setText(DateUtils.format(userInfo.getUbirthday(), "yyyy-MM-dd"));
            } else {
                mTvBirthday.setText(getResources().getString(R.string.activity_personal_info_tv_choose));
            }

            /**
             * 地址
             */
            if (userInfo.getUaddress() != null && !TextUtils.isEmpty(userInfo.getUaddress())) {
                mTvAddress.setText(userInfo.getUaddress());
            } else {
                mTvAddress.setText(getResources().getString(R.string.activity_nickname_modify_ed_address));
            }

            /**
             * 签名
             */
            if (userInfo.getUlabel() != null && !TextUtils.isEmpty(userInfo.getUlabel())) {
                mTvSign.setText(userInfo.getUlabel());
            } else {
                mTvSign.setText(getResources().getString(R.string.activity_personal_info_tv_please_fill_in_a_personalized_signature));
            }

            /**
             * 头像
             */
            if (userInfo.getUimg() != null && !TextUtils.isEmpty(userInfo.getUimg())) {
                loadIconUrl(userInfo.getUimg(),
                        R.drawable.no_image,
                        mUserIcon);
                // Marks the avatar as coming from the server, so getImageFile returns null and
                // saving skips the upload until a new image is picked.
                iconFromUrl = true;
            } else {
                loadIconRes(R.drawable.no_image,
                        R.drawable.no_image,
                        mUserIcon);
            }

            /**
             * 三围
             */
            if (userInfo.getOutward() != null && !TextUtils.isEmpty(userInfo.getOutward())) {
                // The stored outward value is JSON with escaped quotes, so backslashes are
                // stripped before parsing. Keys are case-sensitive and mixed: "bust", "Waist",
                // "Hips", "height", "bodyWeight". A missing key is read as an empty value.
                String jsonData = userInfo.getOutward().replace("\\", "");
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsonData);
                    bust = jsonObject.optString("bust");
                    waist = jsonObject.optString("Waist");
                    hips = jsonObject.optString("Hips");
                    height = jsonObject.optString("height");
                    bodyWeight = jsonObject.optString("bodyWeight");

                    // Worked example: given {"bust":"85","Hips":"90"}, waist, height and
                    // bodyWeight read as empty and become "0", so the labels show "85/0/90" and
                    // "0/0".
                    if (bust.equals("")) bust = "0";
                    if (waist.equals("")) waist = "0";
                    if (hips.equals("")) hips = "0";
                    if (height.equals("")) height = "0";
                    if (bodyWeight.equals("")) bodyWeight = "0";

                    mTvSanWei.setText(bust + "/" + waist + "/" + hips);
                    mTvWeight.setText(height + "/" + bodyWeight);
                } catch (JSONException e) {
                    // Invalid JSON fails at the constructor, before any optString call, so the
                    // five fields keep their earlier values and neither label is set on this path.
                    e.printStackTrace();
                }
            } else {
                mTvWeight.setText(getResources().getString(R.string.activity_personal_info_tv_choose));
                mTvSanWei.setText(getResources().getString(R.string.activity_personal_info_tv_choose));
            }


            if (userInfo.getUph() != null && !TextUtils.isEmpty(userInfo.getUph())) {
                mTvPhone.setText(userInfo.getUph());
            } else {
                mTvPhone.setText(getResources().getString(R.string.activity_forget_pass_word_tv_please_enter_phone_number));
            }
        } else {
            // With no cached user, every label shows its placeholder, sex shows the secrecy text
            // and the avatar shows the default image.
            userId = 0;
            mTvNickName.setText(getResources().getString(R.string.activity_account_security_tv_tv1));
            mTvSex.setText(getResources().getString(R.string.activity_personal_info_tv_secrecy));
            mTvBirthday.setText(getResources().getString(R.string.activity_personal_info_tv_choose));
            mTvAddress.setText(getResources().getString(R.string.activity_nickname_modify_ed_address));
            mTvSign.setText(getResources().getString(R.string.activity_personal_info_tv_please_fill_in_a_personalized_signature));
            mTvWeight.setText(getResources().getString(R.string.activity_personal_info_tv_choose));
            mTvSanWei.setText(getResources().getString(R.string.activity_personal_info_tv_choose));
            mTvPhone.setText(getResources().getString(R.string.activity_forget_pass_word_tv_please_enter_phone_number));
            loadIconRes(R.drawable.no_image,
                    R.drawable.no_image,
                    mUserIcon);
        }

        // Avatar picks request one image with cropping on; the crop flag is set again on each
        // avatar tap.
        photoPicker = new PhotoConfig();
        photoPicker.setMaxSelectCount(1);
        photoPicker.setCrop(true);

    }


    @Override
    public void showError(String errorMsg) {
        showErrorIconToast(XLApplication.getInstance(), errorMsg);
    }

    @Override
    public void showUserInfo(UserInfo info) {
        // The returned profile replaces the in-memory copy and the Hawk entry under "userInfo",
        // and its avatar URL is also stored on its own under "user_icon".
        userInfo = info;
        com.orhanobut.hawk.Hawk.put("userInfo", userInfo);
        com.orhanobut.hawk.Hawk.put("user_icon", info.getUimg());
        // Two events go out on the app's event bus: one carries the new profile, the other is a
        // UrlEvent with a fixed key. A toast follows and the screen closes.
        XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(info));
        XLApplication.getAppComponent().getEventBus().post(new UrlEvent("need_to_update_anchor_list"));
        showSuccessIconToast(XLApplication.getInstance(),
                getResources().getString(R.string.activity_personal_info_tv_toash_update_success));
        finish();
    }

    @Override
    public void onImageUploaded(String message) {
        // Reached on the showLoadingView path; the profile save then goes through attach, as it
        // does when no avatar is pending.
        mPresenter.attach(this);
    }

    @Override
    public void onLoggedOut() {
        // Stores a UserInfo with id 0 instead of removing the key, plus an empty token; initData
        // treats id 0 as no user.
        UserInfo tempUserInfo = new UserInfo();
        tempUserInfo.setId(0);
        com.orhanobut.hawk.Hawk.put("userInfo", tempUserInfo);
        com.orhanobut.hawk.Hawk.put("token", "");
        Intent intent = new Intent(PersonalInfoModifyActivity.this, LoginActivity.class);
        // These flags clear the whole task, so the login screen starts as the only activity and
        // Back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public String getCurrentUserId() {
        return String.valueOf(userId);
    }

    @Override
    public String getUserName() {
        // The placeholder shown for an unset nickname maps to empty, which saveInfo rejects.
        return mTvNickName.getText().toString().trim().equals(getResources().getString(R.string.activity_account_security_tv_tv1)) ?
                "" :
                mTvNickName.getText().toString().trim();
    }

    @Override
    public String getSex() {
        // When the label shows the secrecy text, the boy label is returned in its place; any other
        // text is returned trimmed.
        return mTvSex.getText().toString().trim().equals(getResources().getString(R.string.activity_personal_info_tv_secrecy)) ?
                getResources().getString(R.string.layout_personal_info_sex_select_tv_boy) :
                mTvSex.getText().toString().trim();
    }

    @Override
    public String getBirthday() {
        // The text is returned as shown: either the yyyy-MM-dd form set in initData or whatever
        // DateUtils.format(Date) produced in the time picker. Only the choose placeholder becomes
        // empty.
        return mTvBirthday.getText().toString().trim().equals(getResources().getString(R.string.activity_personal_info_tv_choose)) ?
                "" :
                mTvBirthday.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        // Address, signature and phone follow the same rule: the matching placeholder string maps
        // to empty, and any other text is sent trimmed.
        return mTvAddress.getText().toString().trim().equals(getResources().getString(R.string.activity_nickname_modify_ed_address)) ?
                "" :
                mTvAddress.getText().toString().trim();
    }

    @Override
    public String getSignature() {
        return mTvSign.getText().toString().trim().equals(getResources().getString(R.string.activity_personal_info_tv_please_fill_in_a_personalized_signature)) ?
                "" :
                mTvSign.getText().toString().trim();
    }

    @Override
    public String getBust() {
        // Measurements come from fields, not labels, so the choose placeholder shown in their
        // labels never reaches these getters.
        return bust;
    }

    @Override
    public String getWaist() {
        return waist;
    }

    @Override
    public String getHips() {
        return hips;
    }

    @Override
    public String getPhone() {
        return mTvPhone.getText().toString().trim().equals(getResources().getString(R.string.activity_forget_pass_word_tv_please_enter_phone_number)) ?
                "" :
                mTvPhone.getText().toString().trim();
    }

    @Override
    public String getHeight() {
        return height;
    }

    @Override
    public String getBodyWeight() {
        return bodyWeight;
    }

    @Override
    public List<Integer> getImageToDelete() {
        // Always an empty list, so a save from this screen asks for no image deletions.
        return new ArrayList<>();
    }

    /**
     * 头像
     */
    @Override
    public List<MultipartBody.Part> getImageFile() {
        MultipartBody.Part iconPart = null;
        // Example: after a profile with an avatar URL loads, iconFromUrl is true and this returns
        // null. After an image is picked, takeSuccess clears the flag and sets the path, so a
        // one-element list comes back.
        if (!iconFromUrl && !TextUtils.isEmpty(localIconPath)) {
            File file = new File(localIconPath);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The part is named "file" and carries the file's own name; OkHttp reads the file body
            // from the path when the request is written.
            iconPart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        }

        // Returns null rather than an empty list when there is nothing to upload, which is the
        // case saveInfo tests for.
        return iconPart == null ? null : java.util.Collections.singletonList(iconPart);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @OnClick({R.id.constraintLayout1, R.id.constraintLayout2, R.id.constraintLayout3, R.id.activity_personal_info_modify_btn_login_out
            , R.id.constraintLayout5, R.id.constraintLayout6, R.id.constraintLayout7, R.id.constraintLayout11
            , R.id.constraintLayout10, R.id.constraintLayout9, R.id.frameLayout5})
    public void onViewClicked(View view) {
        // Each bound row id maps to one action; ids not listed in the annotation never reach this
        // switch.
        switch (view.getId()) {
            case R.id.constraintLayout1:
                //昵称
                startEditActivity(nickNameRequestCode);
                break;
            case R.id.constraintLayout2:
                // This row only shows a not-open toast, so the sex label cannot be changed on this
                // screen.
                showNormalIconToast(this, getResources().getString(R.string.tv_features_not_open));
                break;
            case R.id.constraintLayout3:
                //生日
                timePicker.show();
                break;
            case R.id.activity_personal_info_modify_btn_login_out:
                //退出登录
                mPresenter.retryLoad(this);
                break;
            case R.id.constraintLayout5:
                //体重
                showWeightDialog();
                break;
            case R.id.constraintLayout6:
                //三围
                showSanWeiDialog();
                break;
            case R.id.constraintLayout7:
                //地址
                startEditActivity(addressRequestCode);
                break;
            case R.id.constraintLayout11:
                //签名
                startEditActivity(signRequestCode);
                break;
            case R.id.constraintLayout10:
                //电话
                startEditActivity(phoneRequestCode);
                break;
            case R.id.constraintLayout9:
                //修改密码
                int type = com.orhanobut.hawk.Hawk.get("register_type", 1);
                if (type == 1) {
                    Intent it = new Intent(this, PassWordModifyActivity.class);
                    startActivity(it);
                } else {
                    showErrorIconToast(XLApplication.getInstance(),
                            getResources().getString(R.string.tv_three_party_modify_pwd_fail));
                }
                break;
            case R.id.frameLayout5:
                //选择头像
                avatarPickPending = 1;
                photoPicker.setCrop(true);
                headSelectorDialog.show();
                break;

        }
    }

    /**
     * 三围选择
     */
    private void showSanWeiDialog() {

        // A new dialog is built on each tap; its callback copies the three chosen values into the
        // fields read by getBust, getWaist and getHips.
        sanWeiDialog = new SanWeiSelectorDialog(this, (bust1, waist1, hips1) ->
                setBodySize(bust1, waist1, hips1));

        sanWeiDialog.show();
    }

    /**
     * 三围选择
     */
    private void setBodySize(String bust1, String waist1, String hips1) {

        bust = bust1;
        waist = waist1;
        hips = hips1;

        // For example, choosing 86, 62 and 90 shows "86/62/90" and sends those same strings on
        // save.
        mTvSanWei.setText(bust + "/" + waist + "/" + hips);
    }

    /**
     * 体重选择
     */
    private void showWeightDialog() {

        // Same pattern for height and weight: a fresh dialog each tap, whose callback writes both
        // fields and the label.
        weightDialog = new WeightSelectorDialog(this, (height1, bodyWeight1) ->
                setWeight(height1, bodyWeight1));

        weightDialog.show();
    }

    /**
     * 身高体重选择
     */
    private void setWeight(String height1, String bodyWeight1) {

        height = height1;
        bodyWeight = bodyWeight1;

        mTvWeight.setText(height + "/" + bodyWeight);
    }


    //初始化头像
    private void initHeadDialog() {

        // The dialog reports the user's choice as an int, which onHeadSelected turns into a
        // TakePhoto call.
        headSelectorDialog = new HeadSelectorDialog(this, type -> {
            onHeadSelected(type);
        });
    }

    //选中头像
    private void onHeadSelected(int type) {
        if (type == 0) {
            // Only type 0 prepares a target image URI (a .png under /temp/) before selecting; any
            // other type calls selectImage(1) with no URI built.
            photoPicker.buildImageUri(this, "/temp/", ".png");
            photoPicker.selectImage(0, takePhoto);
        } else {
            photoPicker.selectImage(1, takePhoto);
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        //时间选择器
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is formatted without an explicit pattern, and getBirthday sends
                // whatever text this produces.
                mTvBirthday.setText(DateUtils.format(date));
            }
        }).setTimeSelectChangeListener(new com.bigkoo.pickerview.listener.OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.hot_page_top_title_color))
                .setCancelColor(getResources().getColor(R.color.hot_page_top_title_color))
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();

        // setType above shows only the year, month and day wheels. isDialog(true) hosts the picker
        // in a Dialog, which is restyled below only when one exists.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            // Stretches the picker container to full width with wrapped height, anchors it to the
            // bottom and removes side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the activity behind the picker to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }


    /**
     * 跳转到编辑界面的入口方法
     */
    private void startEditActivity(int requestCode) {
        // All four text rows open the same editor. The request code is passed both as the request
        // code and as "intent_type" inside a bundle stored under "intent_bundle".
        Intent it = new Intent(this, NicknameModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", requestCode);
        it.putExtra("intent_bundle", bundle);
        startActivityForResult(it, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancelled edit and every photo result fall through to
        // TakePhoto. data is read directly, so a matching pair needs a non-null Intent.
        if (requestCode == signRequestCode && resultCode == signResultCode) {
            mTvSign.setText(data.getStringExtra("signature"));
        } else if (requestCode == nickNameRequestCode && resultCode == nickNameResultCode) {
            mTvNickName.setText(data.getStringExtra("nick_name"));
        } else if (requestCode == addressRequestCode && resultCode == addressResultCode) {
            mTvAddress.setText(data.getStringExtra("address"));
        } else if (requestCode == phoneRequestCode && resultCode == phoneResultCode) {
            mTvPhone.setText(data.getStringExtra("phone"));
        } else {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 加载头像
     */
    private void loadIconRes(int res, int replace, ImageView imageView) {
        // Integer.valueOf makes Glide load a drawable resource id as a bitmap, showing the
        // placeholder until it is ready.
        Glide.with(this)
                .asBitmap()
                .load(Integer.valueOf(res))
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(replace))
                .into(imageView);
    }

    /**
     * Used both for the server avatar URL and for the local file path of a picked image in
     * takeSuccess.
     */
    private void loadIconUrl(String url, int replace, ImageView imageView) {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(replace))
                .into(imageView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager turns the grant results into a permission type, and
        // handlePermissionsResult resumes the pending action with the invokeParam saved in invoke.
        org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(this,
                org.devio.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }


    public org.devio.takephoto.app.TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built once and reused. The TakePhotoInvocationHandler wrapper bound to this activity
            // makes the returned object check permissions through invoke before acting.
            takePhoto = (org.devio.takephoto.app.TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this)
                    .bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    //选图成功
    @Override
    public void takeSuccess(org.devio.takephoto.model.TResult result) {

        // Selection is capped at one image, but if several arrive the loop overwrites
        // localIconPath, so the last one wins.
        for (int i = 0; i < result.getImages().size(); i++) {
            com.orhanobut.logger.Logger.d((Object) ("takeSuccess：" + result.getImages().get(i).getOriginalPath() + "--" + result.getImages().get(i).getCompressPath()
                    + "--" + result.getImages().get(i).getFromType()));

            if (avatarPickPending == 1) {
                // The original path is kept, not the compressed one, and it is also the path shown
                // in the icon below.
                localIconPath = result.getImages().get(i).getOriginalPath();
                // Clearing iconFromUrl makes getImageFile upload this local file on the next
                // save.
                iconFromUrl = false;
                loadIconUrl(result.getImages().get(i).getOriginalPath(),
                        R.drawable.no_image,
                        mUserIcon);

            }

        }
    }

    //选图失败
    @Override
    public void takeFail(org.devio.takephoto.model.TResult result, String msg) {
        // Failures are only logged; the displayed avatar and localIconPath stay as they were.
        com.orhanobut.logger.Logger.d((Object) ("takeFail:" + msg));
    }

    //取消操作
    @Override
    public void takeCancel() {
        // A cancel is only logged with a localized message and changes no state.
        com.orhanobut.logger.Logger.d((Object) getResources().getString(R.string.msg_operation_canceled));
    }

    //权限检查
    @Override
    public org.devio.takephoto.permission.PermissionManager.TPermissionType invoke(org.devio.takephoto.model.InvokeParam invokeParam) {

        org.devio.takephoto.permission.PermissionManager.TPermissionType permissionResult =
                org.devio.takephoto.permission.PermissionManager.checkPermission(org.devio.takephoto.model.TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result stores invokeParam for the later permission callback; other results
        // are returned without storing it.
        if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(permissionResult)) {
            this.invokeParam = invokeParam;
        }

        return permissionResult;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown and removes this activity from the application's
        // activity list.
        XLApplication.getInstance().removeActivity(this);
    }
}
