/*
 * Lets a signed-in user edit and submit their profile: nickname, sex, birthday, address, job,
 * signature, an avatar and a six-slot photo wall where each slot holds a picture or a video.
 * initData fills the labels and slot fields from the UserInfo cached in Hawk. Edits come back from
 * child screens, dialogs, the date picker and TakePhoto callbacks, and each of these writes into
 * the per-slot path, id and remote-flag fields, keyed by selectedSlot. On submit, the presenter
 * reads the labels and files back through the PersonalInfoView getters. Its result callbacks then
 * refresh the Hawk cache, post events and either close the screen or keep it open after a delete.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.di.component.DaggerPersonalInfoActivityComponent;
import com.lanneno.xulin.livevideo.di.PersonalInfoModule;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.event.UrlEvent;
import com.lanneno.xulin.livevideo.event.UserInfoEvent;
import com.lanneno.xulin.livevideo.module.presenter.GuestContract;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.PersonalInfoView;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.widget.customview.HeadSelectorDialog;
import com.lanneno.xulin.livevideo.widget.customview.PhotoConfig;
import com.lanneno.xulin.livevideo.widget.customview.PhotoWallDeleteDialog;
import com.lanneno.xulin.livevideo.widget.customview.PhotoWallSelectorDialog;
import com.lanneno.xulin.livevideo.widget.customview.SexSelectorDialog;
import com.lanneno.xulin.livevideo.widget.customview.StyledDialog;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Acts as the presenter's view (PersonalInfoView), TakePhoto's result listener and TakePhoto's
 * permission hook (InvokeListener). mPresenter comes from BaseActivity<GuestContract> and is
 * filled by initInjector.
 */
public class PersonalInfoActivity extends BaseActivity<GuestContract>
        implements PersonalInfoView, TakePhoto.TakeResultListener,
        InvokeListener {
    /**
     * Profile last loaded from Hawk in initData or handed to showUserInfo; null when the cache
     * holds nothing.
     */
    UserInfo userInfo;
    /**
     * Attached to the toolbar's right-hand text in initViews, so tapping it starts submitInfo.
     */
    OnRightTvClickListener rightClickListener = () -> {submitInfo();};
    private void submitInfo() {
        // A nickname row showing only its hint counts as empty here, because getUserName reads the
        // text and not the hint.
        if (TextUtils.isEmpty(getUserName())) {
            showErrorIconToast(this, getResources().getString(R.string.activity_nickname_modify_ed_nickname));
            return;
        }

        // The part list is built here only to test whether any local picture, video or avatar is
        // pending. If one is, submission goes through mPresenter.showLoadingView. With none, it
        // goes through mPresenter.attach, the same call onImageUploaded makes.
        if(buildImageParts().size()>0){
            mPresenter.showLoadingView(this);
        }else {
            mPresenter.attach(this);
        }
    }

    /**
     * Zero when no one is signed in (see initData); getCurrentUserId sends it to the presenter as
     * a decimal string.
     */
    int userId;
    /**
     * Each edit field has a request code sent with startActivityForResult and a result code the
     * child screen must answer with, for example 1001 and 10001 for the nickname. onActivityResult
     * applies a result only when both numbers match the same pair.
     */
    int nicknameRequest = 1001;
    int nicknameResult = 10001;

    int addressRequest = 1002;
    int addressResult = 10002;

    int occupationRequest = 1003;
    int occupationResult = 10003;

    int signatureRequest = 1004;
    int signatureResult = 10004;

    /**
     * coverRequest is used for SelectVideoActivity rather than NicknameModifyActivity. Its answer
     * carries a cover image and a video path.
     */
    int coverRequest = 1005;
    int coverResult = 10005;

    @BindView(R.id.activity_personal_info_tv_sex_value)
    TextView tvSex;
    @BindView(R.id.activity_personal_info_tv_birthday_value)
    TextView tvBirthday;
    @BindView(R.id.activity_personal_info_tv_address_value)
    TextView tvAddress;
    @BindView(R.id.activity_personal_info_tv_user_name_value)
    TextView tvUserName;
    @BindView(R.id.activity_personal_info_tv_job_value)
    TextView tvJob;
    @BindView(R.id.activity_personal_info_tv_sign_value)
    TextView tvSign;
    @BindView(R.id.activity_personal_info_tv_certification_value)
    TextView tvCertification;

    @BindView(R.id.activity_personal_info_img_user_icon)
    CircleImageView userIcon;

    /**
     * The six photo-wall slots, matching selectedSlot values 2 to 7 in order; tapping one goes
     * through showPhotoDialog.
     */
    @BindView(R.id.activity_personal_info_image_main)
    ImageView imageMain;
    @BindView(R.id.activity_personal_info_image_first)
    ImageView imageFirst;
    @BindView(R.id.activity_personal_info_image_two)
    ImageView imageTwo;
    @BindView(R.id.activity_personal_info_image_three)
    ImageView imageThree;
    @BindView(R.id.activity_personal_info_image_four)
    ImageView imageFour;
    @BindView(R.id.activity_personal_info_image_five)
    ImageView imageFive;

    /**
     * Play badges over the six slots. They are VISIBLE only while the slot holds a video, and
     * onPhotoWallDeleteAction reads that visibility to tell the viewer which kind of item to show.
     */
    @BindView(R.id.activity_personal_info_image_main_video)
    ImageView imageMainVideo;
    @BindView(R.id.activity_personal_info_image_first_video)
    ImageView imageFirstVideo;
    @BindView(R.id.activity_personal_info_image_two_video)
    ImageView imageTwoVideo;
    @BindView(R.id.activity_personal_info_image_three_video)
    ImageView imageThreeVideo;
    @BindView(R.id.activity_personal_info_image_four_video)
    ImageView imageFourVideo;
    @BindView(R.id.activity_personal_info_image_five_video)
    ImageView imageFiveVideo;

    /**
     * The avatar and photo-wall dialogs are built once in initViews. The sex dialog is rebuilt on
     * each tap in showSexDialog.
     */
    HeadSelectorDialog headSelectorDialog;
    SexSelectorDialog sexSelectorDialog;
    PhotoWallSelectorDialog photoWallSelectorDialog;
    PhotoWallDeleteDialog photoWallDeleteDialog;

    /**
     * One picker config is shared by the avatar and the photo wall. Each entry point therefore
     * sets crop itself before a dialog opens: true for the avatar, false for wall slots.
     */
    PhotoConfig photoPicker;

    /**
     * Set lazily by getTakePhoto. onHeadSelected and onPhotoWallSelected read the field directly,
     * which works because initViews has already called getTakePhoto.
     */
    private TakePhoto takePhoto;
    /**
     * Held while a TakePhoto call waits for a runtime permission, so onRequestPermissionsResult
     * can resume it.
     */
    private InvokeParam invokeParam;
    private TimePickerView timePicker;

    int selectedSlot = 0;// 选择的空格（1=头像2=主相册3=第一个4=第二个5=第三个6=第四个7=第五个）
    /**
     * Per slot, at most one of image and video is set for a remote item (chosen by file suffix in
     * initData). A local video keeps its cover image in the image path as well. Both paths empty
     * means the slot is empty.
     */
    String mainImagePath = "";// 主相册路径
    String firstImagePath = "";// 第一张路径
    String twoImagePath = "";// 第二张路径
    String threeImagePath = "";// 第三张路径
    String fourImagePath = "";// 第四张路径
    String fiveImagePath = "";// 第五张路径
    String userIconPath = "";// 用户头像路径

    String mainVideoPath = "";// 主相册视频路径
    String firstVideoPath = "";// 第一张视频路径
    String twoVideoPath = "";// 第二张视频路径
    String threeVideoPath = "";// 第三张视频路径
    String fourVideoPath = "";// 第四张视频路径
    String fiveVideoPath = "";// 第五张视频路径

    /**
     * Server id of each slot's item, set only in initData. getImageToDelete reports it for the
     * selected slot when it is non-zero.
     */
    int mainImageId = 0;// 主相册id
    int firstImageId = 0;// 第一张id
    int twoImageId = 0;// 第二张id
    int threeImageId = 0;// 第三张id
    int fourImageId = 0;// 第四张id
    int fiveImageId = 0;// 第五张id

    /**
     * True while the slot still shows the server's copy. buildImageParts skips remote slots, so
     * only items picked on this device are uploaded. takeSuccess and onActivityResult set the flag
     * back to false, and a delete leaves it unchanged.
     */
    boolean mainImageRemote = false;// 主相册否远程
    boolean firstImageRemote = false;// 第一张否远程
    boolean twoImageRemote = false;// 第二张否远程
    boolean threeImageRemote = false;// 第三张否远程
    boolean fourImageRemote = false;// 第四张否远程
    boolean fiveImageRemote = false;// 第五张否远程
    boolean userIconRemote = false;// 用户头像否远程

    /**
     * Set by onImageDeleted so the showUserInfo that follows a delete refreshes state without the
     * success toast or finish.
     */
    boolean reloadAfterDelete = false;// 删除后重载

    /**
     * Order matters here. getTakePhoto().onCreate must run with the saved state before any picker
     * call. The dialogs and time picker must exist before onViewClicked can open them.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_personal_info_tv_personal_information));
        setRightTitle(getResources().getString(R.string.activity_forget_pass_word_tv_submit));
        setOnRightTvListener(rightClickListener);
        initHeadDialog();
        getTakePhoto().onCreate(savedInstanceState);
        initTimePicker();
        initPhotoWallSelector();
        initPhotoWallDelete();
    }

    /**
     * TakePhoto writes its own pending-capture state into the bundle before the superclass saves
     * the rest.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initInjector() {
        DaggerPersonalInfoActivityComponent.builder().appComponent(getAppComponent()).personalInfoModule(new PersonalInfoModule(this)).build().injectMembers(this);
    }

    @Override
    protected void initData() {
        // A missing key yields null, and the next check treats that the same as a logged-out user.
        userInfo = (UserInfo) Hawk.get("userInfo");

        // An id of zero or below means signed out; onLoggedOut stores exactly such a UserInfo with
        // id 0. Labels then get hints only, so the getters later read empty text for them.
        if (userInfo == null || userInfo.getId() <= 0) {
            userId = 0;
            tvUserName.setHint(getResources().getString(R.string.activity_account_security_tv_tv1));
            tvSex.setHint(getResources().getString(R.string.activity_personal_info_tv_secrecy));
            tvBirthday.setHint(getResources().getString(R.string.activity_personal_info_tv_choose));
            tvAddress.setHint(getResources().getString(R.string.activity_personal_info_tv_choose));
            tvJob.setHint(getResources().getString(R.string.activity_personal_info_tv_choose));
            tvSign.setHint(getResources().getString(R.string.activity_personal_info_tv_choose));
            tvCertification.setHint(getResources().getString(R.string.activity_personal_info_tv_not_certified));
            loadResourceImage(R.drawable.no_image, R.drawable.no_image, userIcon);
        } else {
            userId = userInfo.getId();

            // A blank nickname is shown only as a hint, which makes submitInfo reject the form
            // until the user sets one.
            if (userInfo.getUname() == null || TextUtils.isEmpty(userInfo.getUname())) {
                tvUserName.setHint(getResources().getString(R.string.activity_account_security_tv_tv1));
            } else {
                tvUserName.setText(userInfo.getUname());
            }

            // Sex is stored as a number: 0 shows the girl label and any other value shows the boy
            // label. getSex later returns that label text, not the number.
            if (userInfo.getUsex() == 0) {
                tvSex.setText(getResources().getString(R.string.layout_personal_info_sex_select_tv_girl));
            } else {
                tvSex.setText(getResources().getString(R.string.layout_personal_info_sex_select_tv_boy));
            }

            // A birthday of 0 counts as unset. Otherwise the stored value is formatted as
            // yyyy-MM-dd, while the date picker writes with DateUtils.formatDate's one-argument
            // form.
            if (userInfo.getUbirthday() != 0) {
                tvBirthday.setText(DateUtils.formatDate(userInfo.getUbirthday(), "yyyy-MM-dd"));
            } else {
                tvBirthday.setHint(getResources().getString(R.string.activity_personal_info_tv_choose));
            }

            if (userInfo.getUaddress() == null || TextUtils.isEmpty(userInfo.getUaddress())) {
                tvAddress.setHint(getResources().getString(R.string.activity_personal_info_tv_choose));
            } else {
                tvAddress.setText(userInfo.getUaddress());
            }

            if (userInfo.getProfession() == null || TextUtils.isEmpty(userInfo.getProfession())) {
                tvJob.setHint(getResources().getString(R.string.activity_personal_info_tv_choose));
            } else {
                tvJob.setText(userInfo.getProfession());
            }

            if (userInfo.getUlabel() == null || TextUtils.isEmpty(userInfo.getUlabel())) {
                tvSign.setHint(getResources().getString(R.string.activity_personal_info_tv_choose));
            } else {
                tvSign.setText(userInfo.getUlabel());
            }

            // realNameAuth 0 means not certified and shows only a hint. onViewClicked checks the
            // same field to choose between a toast and the certification dialog.
            if (userInfo.getRealNameAuth() == 0) {
                tvCertification.setHint(getResources().getString(R.string.activity_personal_info_tv_not_certified));
            } else {
                tvCertification.setText(getResources().getString(R.string.activity_personal_info_tv_yes_certified));
            }

            // A server avatar is marked remote so buildImageParts will not try to upload it as a
            // local file.
            if (userInfo.getUimg() != null && !TextUtils.isEmpty(userInfo.getUimg())) {
                loadUrlImage(userInfo.getUimg(), R.drawable.no_image, userIcon);
                userIconRemote = true;
            } else {
                loadResourceImage(R.drawable.no_image, R.drawable.no_image, userIcon);
            }

            // Server order n fills wall slot n+1 (order 1 is the main slot, selectedSlot 2).
            // Entries whose order is outside 1 to 6 are skipped, and with two entries of the same
            // order the later one wins.
            if (userInfo.getImgList() != null && userInfo.getImgList().size() > 0) {
                for (int i = 0; i < userInfo.getImgList().size(); i++) {
                    if (userInfo.getImgList().get(i).getImgOrder() == 1) {
                        // Only a ".png" URL counts as a picture, and every other suffix is taken
                        // as a video. For example, "x.png" sets the image path and hides the
                        // badge, while "x.mp4" sets the video path and shows it.
                        if (userInfo.getImgList().get(i).getImgUrl().endsWith(".png")) {
                            mainImagePath = userInfo.getImgList().get(i).getImgUrl();
                            mainVideoPath = "";
                            imageMainVideo.setVisibility(View.GONE);
                        } else {
                            mainImagePath = "";
                            mainVideoPath = userInfo.getImgList().get(i).getImgUrl();
                            imageMainVideo.setVisibility(View.VISIBLE);
                        }
                        mainImageRemote = true;
                        mainImageId = userInfo.getImgList().get(i).getId();
                        // The URL is loaded into the slot whether it is a picture or a video, with
                        // the add-photo drawable as placeholder.
                        loadUrlImage(userInfo.getImgList().get(i).getImgUrl(), R.drawable.image_add_photo_icon, imageMain);
                    } else if (userInfo.getImgList().get(i).getImgOrder() == 2) {
                        if (userInfo.getImgList().get(i).getImgUrl().endsWith(".png")) {
                            firstImagePath = userInfo.getImgList().get(i).getImgUrl();
                            firstVideoPath = "";
                            imageFirstVideo.setVisibility(View.GONE);
                        } else {
                            firstImagePath = "";
                            firstVideoPath = userInfo.getImgList().get(i).getImgUrl();
                            imageFirstVideo.setVisibility(View.VISIBLE);
                        }
                        firstImageRemote = true;
                        firstImageId = userInfo.getImgList().get(i).getId();
                        loadUrlImage(userInfo.getImgList().get(i).getImgUrl(), R.drawable.image_add_photo_icon, imageFirst);
                    } else if (userInfo.getImgList().get(i).getImgOrder() == 3) {
                        if (userInfo.getImgList().get(i).getImgUrl().endsWith(".png")) {
                            twoImagePath = userInfo.getImgList().get(i).getImgUrl();
                            twoVideoPath = "";
                            imageTwoVideo.setVisibility(View.GONE);
                        } else {
                            twoImagePath = "";
                            twoVideoPath = userInfo.getImgList().get(i).getImgUrl();
                            imageTwoVideo.setVisibility(View.VISIBLE);
                        }
                        twoImageRemote = true;
                        twoImageId = userInfo.getImgList().get(i).getId();
                        loadUrlImage(userInfo.getImgList().get(i).getImgUrl(), R.drawable.image_add_photo_icon, imageTwo);
                    } else if (userInfo.getImgList().get(i).getImgOrder() == 4) {
                        if (userInfo.getImgList().get(i).getImgUrl().endsWith(".png")) {
                            threeImagePath = userInfo.getImgList().get(i).getImgUrl();
                            threeVideoPath = "";
                            imageThreeVideo.setVisibility(View.GONE);
                        } else {
                            threeImagePath = "";
                            threeVideoPath = userInfo.getImgList().get(i).getImgUrl();
                            imageThreeVideo.setVisibility(View.VISIBLE);
                        }
                        threeImageRemote = true;
                        threeImageId = userInfo.getImgList().get(i).getId();
                        loadUrlImage(userInfo.getImgList().get(i).getImgUrl(), R.drawable.image_add_photo_icon, imageThree);
                    } else if (userInfo.getImgList().get(i).getImgOrder() == 5) {
                        if (userInfo.getImgList().get(i).getImgUrl().endsWith(".png")) {
                            fourImagePath = userInfo.getImgList().get(i).getImgUrl();
                            fourVideoPath = "";
                            imageFourVideo.setVisibility(View.GONE);
                        } else {
                            fourImagePath = "";
                            fourVideoPath = userInfo.getImgList().get(i).getImgUrl();
                            imageFourVideo.setVisibility(View.VISIBLE);
                        }
                        fourImageRemote = true;
                        fourImageId = userInfo.getImgList().get(i).getId();
                        loadUrlImage(userInfo.getImgList().get(i).getImgUrl(), R.drawable.image_add_photo_icon, imageFour);
                    } else if (userInfo.getImgList().get(i).getImgOrder() == 6) {
                        if (userInfo.getImgList().get(i).getImgUrl().endsWith(".png")) {
                            fiveImagePath = userInfo.getImgList().get(i).getImgUrl();
                            fiveVideoPath = "";
                            imageFiveVideo.setVisibility(View.GONE);
                        } else {
                            fiveImagePath = "";
                            fiveVideoPath = userInfo.getImgList().get(i).getImgUrl();
                            imageFiveVideo.setVisibility(View.VISIBLE);
                        }
                        fiveImageRemote = true;
                        fiveImageId = userInfo.getImgList().get(i).getId();
                        loadUrlImage(userInfo.getImgList().get(i).getImgUrl(), R.drawable.image_add_photo_icon, imageFive);
                    }
                }
            }
        }

        // Created only here, so every click handler that touches photoPicker depends on initData
        // having run. A limit of one selection lets takeSuccess fill one slot per pick.
        photoPicker = new PhotoConfig();
        photoPicker.setMaxSelectCount(1);
        photoPicker.setCrop(true);
    }

    @OnClick({R.id.activity_personal_info_cl_nickname,
            R.id.activity_personal_info_cl_sex, R.id.activity_personal_info_cl_birthday,
            R.id.activity_personal_info_cl_address, R.id.activity_personal_info_cl_occupation,
            R.id.activity_personal_info_cl_signature, R.id.activity_personal_info_cl_certification,
            R.id.activity_personal_info_cl_bankcard, R.id.activity_personal_info_cl_password,
            R.id.activity_personal_info_cl_phone, R.id.activity_personal_info_img_user_icon,
            R.id.activity_personal_info_image_main, R.id.activity_personal_info_image_first,
            R.id.activity_personal_info_image_two, R.id.activity_personal_info_image_three,
            R.id.activity_personal_info_image_four, R.id.activity_personal_info_image_five,
            R.id.activity_personal_info_tv_edit, R.id.activity_personal_info_btn_login_out})
    public void onViewClicked(View view) {
        // All tappable rows share this handler. Fields edited as text open NicknameModifyActivity
        // with their own request code, while sex and birthday are edited in place.
        switch (view.getId()) {
            case R.id.activity_personal_info_cl_nickname:
                startModifyActivity(nicknameRequest);
                break;
            case R.id.activity_personal_info_cl_sex:
                showSexDialog();
                break;
            case R.id.activity_personal_info_cl_birthday:
                timePicker.show();
                break;
            case R.id.activity_personal_info_cl_address:
                startModifyActivity(addressRequest);
                break;
            case R.id.activity_personal_info_cl_occupation:
                startModifyActivity(occupationRequest);
                break;
            case R.id.activity_personal_info_cl_signature:
                startModifyActivity(signatureRequest);
                break;
            case R.id.activity_personal_info_cl_certification:
                // A null userInfo (signed out) falls through to the certification dialog.
                if (userInfo != null && userInfo.getRealNameAuth() != 0) {
                    showSuccessIconToast(this, getResources().getString(R.string.activity_personal_info_tv_yes_certified));
                } else {
                    showCertificationDialog();
                }
                break;
            case R.id.activity_personal_info_cl_bankcard:
                // The bank-card and phone rows only show a not-yet-available toast.
                showErrorIconToast(this, getResources().getString(R.string.tv_features_not_open));
                break;
            case R.id.activity_personal_info_cl_password:
                startActivity(new Intent(this, PassWordModifyActivity.class));
                break;
            case R.id.activity_personal_info_cl_phone:
                showErrorIconToast(this, getResources().getString(R.string.tv_features_not_open));
                break;
            case R.id.activity_personal_info_image_main:
                // The path handed on is the video path when set, otherwise the image path. For an
                // empty slot it is the empty image path, which makes showPhotoDialog open the add
                // dialog.
                if (TextUtils.isEmpty(mainImagePath) && TextUtils.isEmpty(mainVideoPath)) {
                    showPhotoDialog(2, imageMain, mainImagePath);
                } else {
                    if (!TextUtils.isEmpty(mainVideoPath)) {
                        showPhotoDialog(2, imageMain, mainVideoPath);
                    } else {
                        showPhotoDialog(2, imageMain, mainImagePath);
                    }
                }
                break;
            case R.id.activity_personal_info_image_first:
                if (TextUtils.isEmpty(firstImagePath) && TextUtils.isEmpty(firstVideoPath)) {
                    showPhotoDialog(3, imageFirst, firstImagePath);
                } else {
                    if (!TextUtils.isEmpty(firstVideoPath)) {
                        showPhotoDialog(3, imageFirst, firstVideoPath);
                    } else {
                        showPhotoDialog(3, imageFirst, firstImagePath);
                    }
                }
                break;
            case R.id.activity_personal_info_image_two:
                if (TextUtils.isEmpty(twoImagePath) && TextUtils.isEmpty(twoVideoPath)) {
                    showPhotoDialog(4, imageTwo, twoImagePath);
                } else {
                    if (!TextUtils.isEmpty(twoVideoPath)) {
                        showPhotoDialog(4, imageTwo, twoVideoPath);
                    } else {
                        showPhotoDialog(4, imageTwo, twoImagePath);
                    }
                }
                break;
            case R.id.activity_personal_info_image_three:
                if (TextUtils.isEmpty(threeImagePath) && TextUtils.isEmpty(threeVideoPath)) {
                    showPhotoDialog(5, imageThree, threeImagePath);
                } else {
                    if (!TextUtils.isEmpty(threeVideoPath)) {
                        showPhotoDialog(5, imageThree, threeVideoPath);
                    } else {
                        showPhotoDialog(5, imageThree, threeImagePath);
                    }
                }
                break;
            case R.id.activity_personal_info_image_four:
                if (TextUtils.isEmpty(fourImagePath) && TextUtils.isEmpty(fourVideoPath)) {
                    showPhotoDialog(6, imageFour, fourImagePath);
                } else {
                    if (!TextUtils.isEmpty(fourVideoPath)) {
                        showPhotoDialog(6, imageFour, fourVideoPath);
                    } else {
                        showPhotoDialog(6, imageFour, fourImagePath);
                    }
                }
                break;
            case R.id.activity_personal_info_image_five:
                if (TextUtils.isEmpty(fiveImagePath) && TextUtils.isEmpty(fiveVideoPath)) {
                    showPhotoDialog(7, imageFive, fiveImagePath);
                } else {
                    if (!TextUtils.isEmpty(fiveVideoPath)) {
                        showPhotoDialog(7, imageFive, fiveVideoPath);
                    } else {
                        showPhotoDialog(7, imageFive, fiveImagePath);
                    }
                }
                break;
            case R.id.activity_personal_info_img_user_icon:
                // Slot 1 is the avatar; crop is switched back on because wall slots turn it off.
                selectedSlot = 1;
                photoPicker.setCrop(true);
                headSelectorDialog.show();
            case R.id.activity_personal_info_tv_edit:
                selectedSlot = 1;
                photoPicker.setCrop(true);
                headSelectorDialog.show();
                break;
            case R.id.activity_personal_info_btn_login_out:
                // Logout is started here through mPresenter.retryLoad. Only onLoggedOut then
                // clears the cache and leaves the screen.
                mPresenter.retryLoad(this);
                break;
            default:
                break;
        }
    }

    /**
     * 选择图片
     */
    private void showPhotoDialog(int slot, ImageView iv, String url) {
        // selectedSlot is stored before any dialog opens. takeSuccess, onActivityResult, the
        // delete/view handler and getImageToDelete all read it afterwards to know which slot to
        // change.
        selectedSlot = slot;

        // Only emptiness matters here: an empty slot offers adding a photo or video, and a filled
        // one offers delete or view (onPhotoWallDeleteAction).
        if (url.equals("")) {
            photoPicker.setCrop(false);
            photoWallSelectorDialog.show();
        } else {
            photoWallDeleteDialog.show();
        }
    }

    /**
     * One child activity edits all four text fields. The request code travels as "intent_type"
     * inside the "intent_bundle" extra so the child knows which field it is editing.
     */
    private void startModifyActivity(int requestId) {
        Intent intent = new Intent(this, NicknameModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", requestId);
        intent.putExtra("intent_bundle", bundle);
        startActivityForResult(intent, requestId);
    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(this, msg);
    }

    /**
     * 性别选择
     */
    private void showSexDialog() {
        // The chosen label text goes straight into tvSex, and getSex reads it back on submit.
        sexSelectorDialog = new SexSelectorDialog(this, sex -> setSexText(sex));
        sexSelectorDialog.show();
    }

    private void setSexText(String sex) {
        tvSex.setText(sex);
    }

    /**
     * 头像选择
     */
    private void initHeadDialog() {
        headSelectorDialog = new HeadSelectorDialog(this, type -> onHeadSelected(type));
    }

    /**
     * Type 0 first prepares a ".png" file URI under "/temp/" and then calls selectImage with 0.
     * Any other type calls selectImage with 1. Either way TakePhoto answers in takeSuccess,
     * takeFail or takeCancel.
     */
    private void onHeadSelected(int type) {
        if (type == 0) {
            photoPicker.buildImageUri(this, "/temp/", ".png");
            photoPicker.selectImage(0, takePhoto);
        } else {
            photoPicker.selectImage(1, takePhoto);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each field's result extra has its own key ("nick_name", "address", "occupation",
        // "signature"). A field is changed only when both codes of its pair match.
        if (requestCode == nicknameRequest && resultCode == nicknameResult) {
            tvUserName.setText(data.getStringExtra("nick_name"));
        } else if (requestCode == addressRequest && resultCode == addressResult) {
            tvAddress.setText(data.getStringExtra("address"));
        } else if (requestCode == occupationRequest && resultCode == occupationResult) {
            tvJob.setText(data.getStringExtra("occupation"));
        } else if (requestCode == signatureRequest && resultCode == signatureResult) {
            tvSign.setText(data.getStringExtra("signature"));
        } else if (requestCode == coverRequest && resultCode == coverResult) {
            // SelectVideoActivity returns a cover image and a video path. Both are stored in the
            // slot chosen before it opened, the slot becomes local and its play badge is shown.
            String imageCoverPath = data.getStringExtra("image_cover");
            String videoPath = data.getStringExtra("image_path");
            Logger.d((Object) (imageCoverPath + "--" + videoPath));
            if (selectedSlot == 2) {
                mainImagePath = imageCoverPath;
                mainVideoPath = videoPath;
                mainImageRemote = false;
                loadImage(imageCoverPath, imageMain, imageMainVideo, true);
            } else if (selectedSlot == 3) {
                firstImagePath = imageCoverPath;
                firstVideoPath = videoPath;
                firstImageRemote = false;
                loadImage(imageCoverPath, imageFirst, imageFirstVideo, true);
            } else if (selectedSlot == 4) {
                twoImagePath = imageCoverPath;
                twoVideoPath = videoPath;
                twoImageRemote = false;
                loadImage(imageCoverPath, imageTwo, imageTwoVideo, true);
            } else if (selectedSlot == 5) {
                threeImagePath = imageCoverPath;
                threeVideoPath = videoPath;
                threeImageRemote = false;
                loadImage(imageCoverPath, imageThree, imageThreeVideo, true);
            } else if (selectedSlot == 6) {
                fourImagePath = imageCoverPath;
                fourVideoPath = videoPath;
                fourImageRemote = false;
                loadImage(imageCoverPath, imageFour, imageFourVideo, true);
            } else if (selectedSlot == 7) {
                fiveImagePath = imageCoverPath;
                fiveVideoPath = videoPath;
                fiveImageRemote = false;
                loadImage(imageCoverPath, imageFive, imageFiveVideo, true);
            }
        } else {
            // Any other pair, including a child screen closed without its result code, is handed
            // to TakePhoto, which recognises its own camera and gallery results.
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 以下代码为处理动态权限所需
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * TakePhotoImpl is wrapped by TakePhotoInvocationHandler, so calls through the returned proxy
     * first pass through invoke for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Each returned image is written into the slot named by selectedSlot, using its original
        // path, not the compressed one. With more than one image, the last one wins. A new picture
        // clears the slot's video path and marks the slot local.
        for (int i = 0; i < result.getImages().size(); i++) {
            Logger.d((Object) ("takeSuccess：" + result.getImages().get(i).getOriginalPath() + "--" + result.getImages().get(i).getCompressPath() + "--" + result.getImages().get(i).getFromType()));
            if (selectedSlot == 1) {
                userIconPath = result.getImages().get(i).getOriginalPath();
                userIconRemote = false;
                loadUrlImage(result.getImages().get(i).getOriginalPath(), R.drawable.no_image, userIcon);
            } else if (selectedSlot == 2) {
                mainImagePath = result.getImages().get(i).getOriginalPath();
                mainVideoPath = "";
                mainImageRemote = false;
                loadImage(result.getImages().get(i).getOriginalPath(), imageMain, imageMainVideo, false);
            } else if (selectedSlot == 3) {
                firstImagePath = result.getImages().get(i).getOriginalPath();
                firstVideoPath = "";
                firstImageRemote = false;
                loadImage(result.getImages().get(i).getOriginalPath(), imageFirst, imageFirstVideo, false);
            } else if (selectedSlot == 4) {
                twoImagePath = result.getImages().get(i).getOriginalPath();
                twoVideoPath = "";
                twoImageRemote = false;
                loadImage(result.getImages().get(i).getOriginalPath(), imageTwo, imageTwoVideo, false);
            } else if (selectedSlot == 5) {
                threeImagePath = result.getImages().get(i).getOriginalPath();
                threeVideoPath = "";
                threeImageRemote = false;
                loadImage(result.getImages().get(i).getOriginalPath(), imageThree, imageThreeVideo, false);
            } else if (selectedSlot == 6) {
                fourImagePath = result.getImages().get(i).getOriginalPath();
                fourVideoPath = "";
                fourImageRemote = false;
                loadImage(result.getImages().get(i).getOriginalPath(), imageFour, imageFourVideo, false);
            } else if (selectedSlot == 7) {
                fiveImagePath = result.getImages().get(i).getOriginalPath();
                fiveVideoPath = "";
                fiveImageRemote = false;
                loadImage(result.getImages().get(i).getOriginalPath(), imageFive, imageFiveVideo, false);
            }
        }
    }

    /**
     * The badge flag decides what the slot is shown as: true after a video pick, false after a
     * picture pick or a delete.
     */
    private void loadImage(String imageUrl, ImageView targetImage, ImageView videoIcon, boolean showVideoIcon) {
        loadUrlImage(imageUrl, R.drawable.image_add_photo_icon, targetImage);
        if (showVideoIcon) {
            videoIcon.setVisibility(View.VISIBLE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failures and cancels are only logged; slot fields stay as they were.
        Logger.d((Object) ("takeFail:" + msg));
    }

    @Override
    public void takeCancel() {
        Logger.d((Object) getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // If the permission is not granted yet (WAIT), the call's parameters are saved for
        // onRequestPermissionsResult. The returned type tells the proxy whether to go on with the
        // call now.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private void initTimePicker() {
        // Builds the birthday picker once. The type array shows year, month and day and hides
        // hour, minute and second. The chosen date goes straight into tvBirthday, which
        // getBirthday reads on submit.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvBirthday.setText(DateUtils.formatDate(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.hot_page_top_title_color))
                .setCancelColor(getResources().getColor(R.color.hot_page_top_title_color))
                .isDialog(true).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("pvTime", "onCancelClickListener");
            }
        }).setItemVisibleCount(5).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();

        // getDialog is null unless the picker was built in dialog mode. When present, the content
        // is pinned full width to the bottom, with a slide animation and a 0.3 dim.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    private void initPhotoWallSelector() {
        photoWallSelectorDialog = new PhotoWallSelectorDialog(this, type -> onPhotoWallSelected(type));
    }

    /**
     * Type 0 picks a picture through TakePhoto (handled in takeSuccess). Any other type opens
     * SelectVideoActivity with coverRequest (handled in onActivityResult).
     */
    private void onPhotoWallSelected(int type) {
        if (type == 0) {
            photoPicker.selectImage(1, takePhoto);
        } else {
            startActivityForResult(new Intent(this, SelectVideoActivity.class), coverRequest);
        }
    }

    private void initPhotoWallDelete() {
        photoWallDeleteDialog = new PhotoWallDeleteDialog(this, type -> onPhotoWallDeleteAction(type));
    }

    /**
     * Type 0 deletes the item in selectedSlot and any other type opens it in the viewer. A delete
     * always clears both paths and the badge on screen at once.
     */
    private void onPhotoWallDeleteAction(int type) {
        if (type == 0) {// 删除
            if (selectedSlot == 2) {
                mainImagePath = "";
                mainVideoPath = "";
                loadImage(mainImagePath, imageMain, imageMainVideo, false);
                // A remote item also goes to the server through mPresenter.hideLoadingView, which
                // sends the id from getImageToDelete, and onImageDeleted shows the toast. A local
                // item only needed clearing, so the toast is shown here.
                if (mainImageRemote) {
                    mPresenter.hideLoadingView(PersonalInfoActivity.this);
                } else {
                    showSuccessIconToast(this, getResources().getString(R.string.activity_personal_info_tv_toash_delete_success));
                }
            } else if (selectedSlot == 3) {
                firstImagePath = "";
                firstVideoPath = "";
                loadImage(firstImagePath, imageFirst, imageFirstVideo, false);
                if (firstImageRemote) {
                    mPresenter.hideLoadingView(PersonalInfoActivity.this);
                } else {
                    showSuccessIconToast(this, getResources().getString(R.string.activity_personal_info_tv_toash_delete_success));
                }
            } else if (selectedSlot == 4) {
                twoImagePath = "";
                twoVideoPath = "";
                loadImage(twoImagePath, imageTwo, imageTwoVideo, false);
                if (twoImageRemote) {
                    mPresenter.hideLoadingView(PersonalInfoActivity.this);
                } else {
                    showSuccessIconToast(this, getResources().getString(R.string.activity_personal_info_tv_toash_delete_success));
                }
            } else if (selectedSlot == 5) {
                threeImagePath = "";
                threeVideoPath = "";
                loadImage(threeImagePath, imageThree, imageThreeVideo, false);
                if (threeImageRemote) {
                    mPresenter.hideLoadingView(PersonalInfoActivity.this);
                } else {
                    showSuccessIconToast(this, getResources().getString(R.string.activity_personal_info_tv_toash_delete_success));
                }
            } else if (selectedSlot == 6) {
                fourImagePath = "";
                fourVideoPath = "";
                loadImage(fourImagePath, imageFour, imageFourVideo, false);
                if (fourImageRemote) {
                    mPresenter.hideLoadingView(PersonalInfoActivity.this);
                } else {
                    showSuccessIconToast(this, getResources().getString(R.string.activity_personal_info_tv_toash_delete_success));
                }
            } else if (selectedSlot == 7) {
                fiveImagePath = "";
                fiveVideoPath = "";
                loadImage(fiveImagePath, imageFive, imageFiveVideo, false);
                if (fiveImageRemote) {
                    mPresenter.hideLoadingView(PersonalInfoActivity.this);
                } else {
                    showSuccessIconToast(this, getResources().getString(R.string.activity_personal_info_tv_toash_delete_success));
                }
            }
        } else {// 查看
            // The viewer gets the slot's image path, video path and a type of 0 when the play
            // badge is visible or 1 when it is not. With an empty list and position 0, it shows
            // just this one item.
            Intent intent = new Intent(this, PhotoOrVideoLookUpActivity.class);
            Bundle bundle = new Bundle();
            if (selectedSlot == 2) {
                bundle.putString("imageDetailsPath", mainImagePath);
                bundle.putString("videoDetailsPath", mainVideoPath);
                bundle.putInt("imageDetailsType", imageMainVideo.getVisibility() == View.VISIBLE ? 0 : 1);
            } else if (selectedSlot == 3) {
                bundle.putString("imageDetailsPath", firstImagePath);
                bundle.putString("videoDetailsPath", firstVideoPath);
                bundle.putInt("imageDetailsType", imageFirstVideo.getVisibility() == View.VISIBLE ? 0 : 1);
            } else if (selectedSlot == 4) {
                bundle.putString("imageDetailsPath", twoImagePath);
                bundle.putString("videoDetailsPath", twoVideoPath);
                bundle.putInt("imageDetailsType", imageTwoVideo.getVisibility() == View.VISIBLE ? 0 : 1);
            } else if (selectedSlot == 5) {
                bundle.putString("imageDetailsPath", threeImagePath);
                bundle.putString("videoDetailsPath", threeVideoPath);
                bundle.putInt("imageDetailsType", imageThreeVideo.getVisibility() == View.VISIBLE ? 0 : 1);
            } else if (selectedSlot == 6) {
                bundle.putString("imageDetailsPath", fourImagePath);
                bundle.putString("videoDetailsPath", fourVideoPath);
                bundle.putInt("imageDetailsType", imageFourVideo.getVisibility() == View.VISIBLE ? 0 : 1);
            } else if (selectedSlot == 7) {
                bundle.putString("imageDetailsPath", fiveImagePath);
                bundle.putString("videoDetailsPath", fiveVideoPath);
                bundle.putInt("imageDetailsType", imageFiveVideo.getVisibility() == View.VISIBLE ? 0 : 1);
            }
            bundle.putStringArrayList("imageDetailsPathList", new ArrayList<>());
            bundle.putInt("imageDetailsPathPosition", 0);
            intent.putExtra("imageDetailsBundle", bundle);
            startActivity(intent);
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // The new profile replaces the field and the Hawk entries ("userInfo" and "user_icon").
        // Listeners on the app event bus are told through a UserInfoEvent and a UrlEvent.
        this.userInfo = userInfo;
        Hawk.put("userInfo", this.userInfo);
        Hawk.put("user_icon", userInfo.getUimg());
        XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
        XLApplication.getAppComponent().getEventBus().post(new UrlEvent("need_to_update_anchor_list"));

        // After a delete, the flag set by onImageDeleted is cleared and the screen stays open.
        // After any other call, a successful submit is assumed, so it toasts and finishes.
        if (reloadAfterDelete) {
            reloadAfterDelete = false;
        } else {
            showSuccessIconToast(this, getResources().getString(R.string.activity_personal_info_tv_toash_update_success));
            finish();
        }
    }

    @Override
    public void onImageUploaded(String msg) {
        // Files go first and the profile fields second: once this callback fires,
        // mPresenter.attach submits the text fields, as submitInfo does when nothing is pending.
        mPresenter.attach(this);
    }

    /**
     * The flag is set before mPresenter.showContent, so an showUserInfo arriving after it keeps
     * the screen open.
     */
    @Override
    public void onImageDeleted() {
        showSuccessIconToast(this, getResources().getString(R.string.activity_personal_info_tv_toash_delete_success));
        reloadAfterDelete = true;
        mPresenter.showContent(PersonalInfoActivity.this);
    }

    @Override
    public void onAnchorApplied() {
        // The label, the in-memory profile and the Hawk copy are all marked certified (1), so the
        // next click on the row shows the certified toast instead of the dialog.
        tvCertification.setText(getResources().getString(R.string.activity_personal_info_tv_yes_certified));
        userInfo.setRealNameAuth(1);
        Hawk.put("userInfo", userInfo);
        showSuccessIconToast(this, getResources().getString(R.string.activity_personal_info_tv_toash_snchor_apply_success));
    }

    @Override
    public void onLoggedOut() {
        // A UserInfo with id 0 and an empty token are stored, which initData on any later visit
        // reads as signed out. The flags clear the whole task so back cannot return to this
        // screen.
        UserInfo info = new UserInfo();
        info.setId(0);
        Hawk.put("userInfo", info);
        Hawk.put("token", "");

        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public String getCurrentUserId() {
        // For example, a signed-out user gives "0".
        return String.valueOf(userId);
    }

    @Override
    public String getUserName() {
        // Reads the label text and never the hint, so a field showing only a hint is sent as
        // empty. Each text getter trims surrounding spaces.
        return tvUserName.getText().toString().trim();
    }

    @Override
    public String getSex() {
        return tvSex.getText().toString().trim();
    }

    @Override
    public String getBirthday() {
        return tvBirthday.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return tvAddress.getText().toString().trim();
    }

    @Override
    public String getProfession() {
        return tvJob.getText().toString().trim();
    }

    @Override
    public String getSignature() {
        return tvSign.getText().toString().trim();
    }

    @Override
    public List<Integer> getImageToDelete() {
        // Because selectedSlot holds one value, the list has at most one id. For example,
        // selectedSlot 4 with twoImageId 57 gives [57]. It is empty for the avatar, an empty
        // selection or a slot with no server id.
        List<Integer> selectedImageIds = new ArrayList<>();

        if (mainImageId != 0 && selectedSlot == 2) {
            selectedImageIds.add(mainImageId);
        }
        if (firstImageId != 0 && selectedSlot == 3) {
            selectedImageIds.add(firstImageId);
        }
        if (twoImageId != 0 && selectedSlot == 4) {
            selectedImageIds.add(twoImageId);
        }
        if (threeImageId != 0 && selectedSlot == 5) {
            selectedImageIds.add(threeImageId);
        }
        if (fourImageId != 0 && selectedSlot == 6) {
            selectedImageIds.add(fourImageId);
        }
        if (fiveImageId != 0 && selectedSlot == 7) {
            selectedImageIds.add(fiveImageId);
        }

        return selectedImageIds;
    }

    @Override
    public List<MultipartBody.Part> getImageFile() {
        return buildImageParts();
    }

    /**
     * Parts are added in slot order (main, then first to five), then the avatar. Each part has a
     * fixed form key per slot and the file's own name. A remote or empty slot adds nothing, so the
     * list is empty when no local file is waiting.
     */
    public List<MultipartBody.Part> buildImageParts() {
        List<MultipartBody.Part> parts = new ArrayList<>();

        if (!mainImageRemote) {
            // A slot holding a local video sends the video file, not its cover. For example, after
            // a video pick in slot 3, firstVideoPath is sent under "key_imagefirst" and
            // firstImagePath is not sent.
            if (!TextUtils.isEmpty(mainImagePath) || !TextUtils.isEmpty(mainVideoPath)) {
                File file;
                // 将本地路径图片转file类型
                if (!TextUtils.isEmpty(mainVideoPath)) {
                    file = new File(mainVideoPath);
                } else {
                    file = new File(mainImagePath);
                }
                // 将file类型转型为RequestBody类型
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Only the main slot logs its paths and file name.
                parts.add(MultipartBody.Part.createFormData("key_imagemain", file.getName(), requestBody));
                Logger.d((Object) (mainVideoPath + "---" + mainImagePath + "---" + file.getName()));
            }
        }
        if (!firstImageRemote) {
            if (!TextUtils.isEmpty(firstImagePath) || !TextUtils.isEmpty(firstVideoPath)) {
                File file;
                if (!TextUtils.isEmpty(firstVideoPath)) {
                    file = new File(firstVideoPath);
                } else {
                    file = new File(firstImagePath);
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("key_imagefirst", file.getName(), requestBody));
            }
        }
        if (!twoImageRemote) {
            if (!TextUtils.isEmpty(twoImagePath) || !TextUtils.isEmpty(twoVideoPath)) {
                File file;
                if (!TextUtils.isEmpty(twoVideoPath)) {
                    file = new File(twoVideoPath);
                } else {
                    file = new File(twoImagePath);
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("key_imagetwo", file.getName(), requestBody));
            }
        }
        if (!threeImageRemote) {
            if (!TextUtils.isEmpty(threeImagePath) || !TextUtils.isEmpty(threeVideoPath)) {
                File file;
                if (!TextUtils.isEmpty(threeVideoPath)) {
                    file = new File(threeVideoPath);
                } else {
                    file = new File(threeImagePath);
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("key_imagethree", file.getName(), requestBody));
            }
        }
        if (!fourImageRemote) {
            if (!TextUtils.isEmpty(fourImagePath) || !TextUtils.isEmpty(fourVideoPath)) {
                File file;
                if (!TextUtils.isEmpty(fourVideoPath)) {
                    file = new File(fourVideoPath);
                } else {
                    file = new File(fourImagePath);
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("key_imagefour", file.getName(), requestBody));
            }
        }
        if (!fiveImageRemote) {
            if (!TextUtils.isEmpty(fiveImagePath) || !TextUtils.isEmpty(fiveVideoPath)) {
                File file;
                if (!TextUtils.isEmpty(fiveVideoPath)) {
                    file = new File(fiveVideoPath);
                } else {
                    file = new File(fiveImagePath);
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("key_imagefive", file.getName(), requestBody));
            }
        }
        // The avatar has no video form, so only its image path is checked.
        if (!userIconRemote) {
            if (!TextUtils.isEmpty(userIconPath)) {
                File file = new File(userIconPath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("key_imageicon", file.getName(), requestBody));
            }
        }

        return parts;
    }

    /**
     * 加载资源文件图路径
     */
    private void loadResourceImage(int resource, int placeholder, ImageView imageView) {
        // Both loaders decode as a bitmap and show the placeholder until loading ends. They differ
        // only in taking a drawable id or a path or URL.
        Glide.with(this).asBitmap().load(resource)
                .apply(new RequestOptions().placeholder(placeholder)).into(imageView);
    }

    /**
     * 加载图片路径
     */
    private void loadUrlImage(String url, int placeholder, ImageView imageView) {
        Glide.with(this).asBitmap().load(url)
                .apply(new RequestOptions().placeholder(placeholder)).into(imageView);
    }

    private void showCertificationDialog() {
        // Builds the certification prompt from view_custom_dialog. Confirming starts the request
        // through mPresenter.showErrorView, whose success comes back through onAnchorApplied.
        // Cancel only closes the dialog.
        StyledDialog stateDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.view_custom_dialog, null);
        Button positiveButton = view.findViewById(R.id.positiveButton);
        Button negativeButton = view.findViewById(R.id.negativeButton);
        TextView message = view.findViewById(R.id.message);
        message.setText(getResources().getString(R.string.activity_personal_info_tv_certification_toash));
        stateDialog.setCancelable(true);
        stateDialog.setContentView(view);
        WindowManager.LayoutParams lp = stateDialog.getWindow().getAttributes();
        // Width is the full screen width minus the qb_px_20 dimension as converted by
        // DateUtils.dimenToPx, and the dialog is centred.
        lp.width = ScreenUtils.getScreenWidth() - DateUtils.dimenToPx(this, getResources().getDimension(R.dimen.qb_px_20));
        lp.gravity = Gravity.CENTER;
        positiveButton.setOnClickListener(v -> {
            mPresenter.showErrorView(PersonalInfoActivity.this);
            stateDialog.dismiss();
        });
        negativeButton.setOnClickListener(v -> dismissDialog(stateDialog, v));
        stateDialog.show();
    }

    private static void dismissDialog(StyledDialog stateDialog, View v) {
        stateDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // After the superclass clean-up, the activity is removed from the list that XLApplication
        // keeps.
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }

    @Override
    public String getBust() {
        // The body measurements and phone are also PersonalInfoView getters. This screen has no
        // field for any of them, so each returns an empty string.
        return "";
    }

    @Override
    public String getWaist() {
        return "";
    }

    @Override
    public String getHips() {
        return "";
    }

    @Override
    public String getHeight() {
        return "";
    }

    @Override
    public String getBodyWeight() {
        return "";
    }

    @Override
    public String getPhone() {
        return "";
    }
}
