/*
 * Lets the user compose a post with text, either up to nine images or one recorded video, an
 * optional paid price and the current city, then submits it through the injected presenter.
 * initData reads the launch bundle to pick image or video mode and seeds imageBeans. That list is
 * shared by the grid adapter, the click and delete handlers, takeSuccess and getImageParts.
 * Publishing runs submit, then mPresenter.uploadImages, then showImagePaths, which stores the
 * returned URLs before calling mPresenter.refresh, so getImageBeans only sees them from that point
 * on. Location comes from a fused location client: its last fix places a map marker and fills the
 * city label, and later fixes move that marker.
 */
package com.lanneno.xulin.livevideo.module.activity.attention;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.di.component.DaggerPublishMovingComponent;
import com.lanneno.xulin.livevideo.di.PublishMovingModule;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.AddImageBean;
import com.lanneno.xulin.livevideo.bean.PublishDynamicImgsBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.presenter.CommentContract;
import com.lanneno.xulin.livevideo.module.activity.me.PhotoOrVideoLookUpActivity;
import com.lanneno.xulin.livevideo.module.adapter.ReportPhotoAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.PublishDynamicView;
import com.lanneno.xulin.livevideo.module.utils.dividing.MDGridRvDividerDecoration;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.widget.customview.MovingSelectorDialog;
import com.lanneno.xulin.livevideo.widget.customview.PhotoConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
 * 发布动态
 */
public class PublishMovingActivity extends BaseActivity<CommentContract> implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        OnMapReadyCallback,
        PublishDynamicView, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.activity_publish_moving_ed_input)
    EditText mEdInput;
    @BindView(R.id.activity_publish_moving_recycleView)
    RecyclerView mRecycleImage;
    @BindView(R.id.activity_publish_moving_ed_gold)
    EditText mEdGold;
    @BindView(R.id.activity_publish_moving_switch)
    Switch mSwitch;
    @BindView(R.id.activity_publish_moving_switch_text)
    TextView mSwitchText;
    @BindView(R.id.activity_publish_moving_tv_location)
    TextView mTvLocation;
    @BindView(R.id.activity_publish_moving_img_video_close)
    ImageView mImageVideoClose;
    @BindView(R.id.activity_publish_moving_layout_img_video_first)
    RoundedImageView mNiceImage;
    @BindView(R.id.activity_publish_moving_tv_text_count)
    TextView mTvTextCount;
    @BindView(R.id.activity_publish_moving_layout_video)
    ConstraintLayout mLayoutVideo;
    /**
     * 选择照片类的
     */
    private TakePhoto takePhoto;
    /**
     * Added to the input's length for the counter label. It starts at 0 and nothing here assigns
     * it again, so the label shows the plain length against maxTextCount.
     */
    private int existingTextCount = 0;
    /**
     * Upper bound on the post text. afterTextChanged trims input back to it, and the counter shows
     * it as the denominator, e.g. 37/100.
     */
    public int maxTextCount = 100;
    /**
     * 1 means image mode, and any other value from the launch bundle means video mode. It is set
     * only in initData, and getImageParts reads it to choose form keys.
     */
    private int mediaType;
    ReportPhotoAdapter reportPhotoAdapter;
    String videoFirstPath; //预览图
    String videoPath;   //视频
    PhotoConfig photoConfig; //照片工具类
    /**
     * Filled by showImagePaths with the URLs the presenter returns; getImageBeans turns each one
     * into a bean for the publish request.
     */
    List<String> uploadedImageUrls; //上传的图片
    /**
     * 地图模块
     */
    GoogleMap googleMap;
    SupportMapFragment mapFragment;
    LocationRequest locationRequest;
    GoogleApiClient googleApiClient;
    Marker marker;
    /**
     * Latest known position. onConnected first sets it from the last fix, and each update in
     * locationCallback replaces it.
     */
    LatLng latLng;
    /**
     * Delivered on the main looper, as requested in onConnected. It moves the marker only once
     * onConnected has created one, so fixes before that just update latLng.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            Location location = locationResult.getLastLocation();
            if (location != null) {
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (marker != null) {
                    marker.setPosition(latLng);
                }
            }
        }
    };

    /**
     * 1 for a normal post, 2 for a paid one. The switch listener in initData toggles it, and
     * submit requires a price only when it is 2.
     */
    int payType = 1;//默认是普通的
    /**
     * Entries of type 2 are real media (image paths, or the video path); type 1 is the add tile.
     * initData and the delete handler append that tile at the end, and takeSuccess inserts new
     * images before it.
     */
    ArrayList<AddImageBean> imageBeans; //图片数据
    /**
     * Images the user may still add, out of nine. The initial bundle and each takeSuccess lower
     * it, and each deletion raises it. It is pushed into photoConfig so the picker caps its
     * selection.
     */
    int remainingSelectCount = 9;//图片剩余选择的数量


    /**
     * 上传图片的key
     */
    String imageKey;
    UserInfo userInfo;
    MovingSelectorDialog selectorDialog; //打开相册选择框
    @Override
    protected void initInjector() {
         // Builds the component from the app component and a module constructed with this
         // activity, then injects this activity's fields.
         DaggerPublishMovingComponent.builder().
                 appComponent(getAppComponent())
                .publishMovingModule(new PublishMovingModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .navigationBarColor(R.color.login_color)
                .keyboardEnable(true) // 解决软键盘与底部输入框冲突问题
                .init();
    }

    @Override
    protected void initViews(Bundle editState) {
        setTwoImgDisplay();
        setTitle(getResources().getString(R.string.activity_publish_moving_tv_publish_moving));
        // TakePhoto is created here and given the saved state before any pick result can arrive
        // through onActivityResult.
        getTakePhoto().onCreate(editState); //相册
        // The toolbar's right image acts as the publish button and calls submit.
        setOnRightImgListener(rightImgListener);
        setRightImage(R.drawable.main_dynamic_list_item_add_img);
        mTvTextCount.setText(existingTextCount + "/" + maxTextCount);
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady, which also builds and connects the location
        // client.
        mapFragment.getMapAsync(this);
        // Both lists start empty. In image mode, initData replaces imageBeans with the list
        // carried in the launch bundle.
        imageBeans = new ArrayList<>();
        uploadedImageUrls = new ArrayList<>();
        // Four columns, so nine images with no add tile fill rows of 4, 4 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecycleImage.setLayoutManager(layoutManager);
    }
    OnRightImgClickListener rightImgListener = () -> submit();
    private void submit() {
        // Content is required in both modes. In paid mode the gold field must also be filled,
        // because getPrice returns that field's trimmed text.
        if (TextUtils.isEmpty(getContent())) {
            showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_publish_moving_tv_content_not_input));
        } else {
            if (payType == 2 && (getPrice() == null || TextUtils.isEmpty(getPrice()))) {
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_publish_moving_tv_gold));
            } else {
                // Only the upload starts here. Publishing continues in showImagePaths once the
                // presenter hands back the uploaded paths.
                mPresenter.uploadImages(this);
            }
        }
    }

    @Override
    protected void initData() {
        // The stored profile decides whether the paid switch is offered. It also supplies the
        // name, avatar and id returned by the getters below.
        userInfo = (UserInfo) Hawk.get("userInfo");
        // Only user types 2 and 3 see the paid switch. For other users the switch stays hidden,
        // its listener never fires, and payType stays 1.
        if (userInfo.getUtype() == 3 || userInfo.getUtype() == 2) {
            mSwitch.setVisibility(View.VISIBLE);
            mSwitchText.setVisibility(View.VISIBLE);
        } else {
            mSwitch.setVisibility(View.GONE);
            mSwitchText.setVisibility(View.GONE);
        }
        mEdInput.addTextChangedListener(new TextWatcher() {
            private CharSequence text;
            private int start;
            private int end;

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter shows existingTextCount plus the current length, e.g. 0 + 42 gives
                // 42/100.
                int number = existingTextCount + s.length();
                mTvTextCount.setText(number + "/" + maxTextCount);
                // 获取光标
                start = mEdInput.getSelectionStart();
                end = mEdInput.getSelectionEnd();
                // 监听变化后输入框的长度
                if (text.length() > maxTextCount) {
                    s.delete(start - 1, end);
                    int tempSelection = end;
                    mEdInput.setText(s);
                    mEdInput.setSelection(tempSelection);
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_publish_moving_tv_more_input) + maxTextCount
                            + getResources().getString(R.string.activity_publish_moving_tv_more_input_tv));
                }
            }

        });
        // publish_dynamic_intent_type selects the mode; the rest of the bundle carries the images
        // or the recorded video.
        Bundle bundle = getIntent().getBundleExtra("publish_dynamic_bundle");
        mediaType = bundle.getInt("publish_dynamic_intent_type");
        if (mediaType == 1) {
            mLayoutVideo.setVisibility(View.GONE);
            mImageVideoClose.setVisibility(View.GONE);
            mRecycleImage.setVisibility(View.VISIBLE);
            imageBeans = bundle.getParcelableArrayList("publish_dynamic_intent_image");
            // With fewer than nine images, an add tile is appended and the quota shrinks: three
            // images leave 6 and a four-entry list. With nine images the quota is 0 and no tile is
            // added.
            if (imageBeans.size() < 9) {
                remainingSelectCount = remainingSelectCount - imageBeans.size();
                AddImageBean addImageBean = new AddImageBean();
                addImageBean.setType(1);
                addImageBean.setDefaultimagePath(R.drawable.image_add);
                imageBeans.add(addImageBean);
            } else {
                remainingSelectCount = 0;
            }
            // The mode value, 2 here and 0 in video mode, is only passed on to
            // MovingSelectorDialog.
            initSelectorDialog(2);

        } else {
            mLayoutVideo.setVisibility(View.VISIBLE);
            mImageVideoClose.setVisibility(View.VISIBLE);
            mRecycleImage.setVisibility(View.GONE);
            // The recorded video becomes the only real entry in imageBeans, so getImageParts sends
            // it under the video key while the grid stays hidden.
            videoFirstPath = bundle.getString("record_video_first");
            videoPath = bundle.getString("record_video");
            Glide.with(this)
                    .asBitmap()
                    .load(videoFirstPath)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(mNiceImage);
            AddImageBean addImageBean = new AddImageBean();
            addImageBean.setImagePath(videoPath);
            addImageBean.setType(2);
            imageBeans.add(addImageBean);
            initSelectorDialog(0);
        }
        // If either location permission is already held, the client connects now. If neither is
        // held, both are requested under code 10, and onRequestPermissionsResult connects for each
        // permission granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(XLApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(PublishMovingActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 10);
            } else {
                buildGoogleApiClient();
                googleApiClient.connect();
            }
        }

        // photoConfig must exist before updateMaxSelectCount runs and before any selector choice,
        // which hands it the TakePhoto instance.
        photoConfig = new PhotoConfig();
        updateMaxSelectCount(remainingSelectCount);
        photoConfig.setCrop(false);//不裁剪
        // Checking the switch makes the post paid and shows the gold field; unchecking reverts to
        // a normal post and hides it.
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                payType = 2;
                mEdGold.setVisibility(View.VISIBLE);
            } else {
                payType = 1;
                mEdGold.setVisibility(View.GONE);
            }
        });
        // The adapter shares the imageBeans list, so the handlers edit that list in place and then
        // call notifyDataSetChanged.
        reportPhotoAdapter = new ReportPhotoAdapter(this, R.layout.layout_item_report_photo, imageBeans);
        mRecycleImage.setAdapter(reportPhotoAdapter);
        // 3 dp spacing between grid cells, horizontally and vertically.
        int space = DateUtils.dp2px(this, 3.0F);
        int spaceV = DateUtils.dp2px(this, 3.0F);
        mRecycleImage.addItemDecoration(new MDGridRvDividerDecoration(space, spaceV));
        reportPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Type 1 is the add tile. It opens the selector unless the nine-image quota is used
            // up; any other entry opens the viewer.
            if (imageBeans.get(position).getType() == 1) {
                if (remainingSelectCount == 0) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_photo_select_toash1));
                } else {
                    updateMaxSelectCount(remainingSelectCount);
                    selectorDialog.show();
                }
            } else {
                // Collects every real media path for the viewer. While the add tile sits last, the
                // clicked position is also that item's index in this list.
                ArrayList<String> moreList = new ArrayList<>();
                for (int i = 0; i < imageBeans.size(); i++) {
                    if (imageBeans.get(i).getType() == 2) {
                        moreList.add(imageBeans.get(i).getImagePath());
                    }
                }
                Intent intent = new Intent(PublishMovingActivity.this, PhotoOrVideoLookUpActivity.class);
                Bundle bundleiamge = new Bundle();
                bundleiamge.putString("imageDetailsPath", imageBeans.get(position).getImagePath());
                bundleiamge.putStringArrayList("imageDetailsPathList", moreList);
                bundleiamge.putInt("imageDetailsPathPosition", position);
                bundleiamge.putInt("imageDetailsType", 1);
                intent.putExtra("imageDetailsBundle", bundleiamge);
                startActivity(intent);
            }

        });
        reportPhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_item_report_picture_image_delete) {
                // Removing an entry frees one slot. If the list is now empty, or was full with no
                // add tile, a tile is appended so selection stays reachable. For example, nine
                // images at quota 0 become eight images, a tile, and quota 1.
                imageBeans.remove(position);
                if (imageBeans.isEmpty() || imageBeans.get(imageBeans.size() - 1).getType() != 1) {
                    AddImageBean addImageBean = new AddImageBean();
                    addImageBean.setType(1);
                    addImageBean.setDefaultimagePath(R.drawable.image_add);
                    imageBeans.add(addImageBean);
                }
                reportPhotoAdapter.notifyDataSetChanged();
                remainingSelectCount++;
                updateMaxSelectCount(remainingSelectCount);
            }
        });

    }


    @Override
    public void showError(String errorMsg) {
        showErrorIconToast(XLApplication.getInstance(), errorMsg);

    }

    @Override
    public void showImagePaths(List<String> imagePaths) {
        // Second step of publishing. Any URLs from an earlier attempt are replaced with this
        // result before refresh, so getImageBeans reflects this upload.
        uploadedImageUrls.clear();
        uploadedImageUrls.addAll(imagePaths);
        mPresenter.refresh(this);
    }

    @Override
    public void setPublishing(Boolean success) {
        // The argument is not read: any call shows the success toast and closes the screen.
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_publish_moving_tv_publish_success));
        finish();
    }

    @Override
    public int getPayType() {
        return payType;
    }

    @Override
    public String getContent() {
        return mEdInput.getText().toString();
    }

    @Override
    public String getUserName() {
        return userInfo.getUname();
    }

    @Override
    public String getUserAvatar() {
        return userInfo.getUimg();
    }

    /**
     * Returns the label's text, which onConnected sets to the geocoded city once a fix exists.
     */
    @Override
    public String getLocation() {
        return mTvLocation.getText().toString();
    }

    @Override
    public int getCurrentUserId() {
        return userInfo.getId(); // 用户id
    }

    /**
     * Trimmed gold amount as text; submit checks it only in paid mode.
     */
    @Override
    public String getPrice() {
        return mEdGold.getText().toString().trim();
    }

    /**
     * Builds one multipart part per list entry. Real media become file parts, the add tile becomes
     * a part with empty name and value, and an empty list yields a single empty part.
     */
    @Override
    public List<MultipartBody.Part> getImageParts() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (imageBeans != null && imageBeans.size() > 0) {
            for (int i = 0; i < imageBeans.size(); i++) {
                if (mediaType == 1) {
                    if (imageBeans.get(i).getType() == 2) {
                        File file = new File(imageBeans.get(i).getImagePath());
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // The key follows the entry's position: index 0 gives
                        // key_dynamic_image_one, index 2 gives key_dynamic_image_three, and so on
                        // up to index 8. New picks are inserted at the front, so images sit ahead
                        // of the tile.
                        if (i == 0) {
                            imageKey = "key_dynamic_image_one";
                        } else if (i == 1) {
                            imageKey = "key_dynamic_image_two";
                        } else if (i == 2) {
                            imageKey = "key_dynamic_image_three";
                        } else if (i == 3) {
                            imageKey = "key_dynamic_image_four";
                        } else if (i == 4) {
                            imageKey = "key_dynamic_image_five";
                        } else if (i == 5) {
                            imageKey = "key_dynamic_image_six";
                        } else if (i == 6) {
                            imageKey = "key_dynamic_image_seven";
                        } else if (i == 7) {
                            imageKey = "key_dynamic_image_eight";
                        } else if (i == 8) {
                            imageKey = "key_dynamic_image_nine";
                        }
                        parts.add(MultipartBody.Part.createFormData(imageKey, file.getName(), requestFile));
                    } else if (imageBeans.get(i).getType() == 1) {
                        if (imageBeans.get(i).getDefaultimagePath() == R.drawable.image_add) {
                            // The add tile still produces a part, with an empty name and an empty
                            // value.
                            parts.add(MultipartBody.Part.createFormData("", ""));
                        }
                    }
                } else {
                    // In video mode the video gets the video key wherever it sits in the list.
                    if (imageBeans.get(i).getType() == 2) {
                        File file = new File(imageBeans.get(i).getImagePath());
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        imageKey = "key_dynamic_video_one";
                        parts.add(MultipartBody.Part.createFormData(imageKey, file.getName(), requestFile));
                    } else if (imageBeans.get(i).getType() == 1) {
                        if (imageBeans.get(i).getDefaultimagePath() == R.drawable.image_add) {
                            parts.add(MultipartBody.Part.createFormData("", ""));
                        }
                    }
                }
            }
        } else {
            parts.add(MultipartBody.Part.createFormData("", ""));
        }
        return parts;
    }

    @Override
    public List<PublishDynamicImgsBean> getImageBeans() {
        // Builds one bean per uploaded URL, each tagged with the current user id. The result is
        // empty until showImagePaths has stored URLs.
        List<PublishDynamicImgsBean> imgsBeans = new ArrayList<>();
        imgsBeans.clear();
        for (int i = 0; i < uploadedImageUrls.size(); i++) {
            PublishDynamicImgsBean dynamicImgsBean = new PublishDynamicImgsBean();
            dynamicImgsBean.setUid(String.valueOf(getCurrentUserId()));
            dynamicImgsBean.setImgUrl(uploadedImageUrls.get(i));
            imgsBeans.add(dynamicImgsBean);
        }
        return imgsBeans;
    }

    @OnClick({R.id.activity_publish_moving_img_video_close, R.id.activity_publish_moving_layout_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_publish_moving_img_video_close:
                // Closing the video resets the list to just the add tile and shows the image grid.
                // mediaType keeps its launch value, so getImageParts still branches on that value.
                videoFirstPath = "";
                videoPath = "";
                imageBeans.clear();
                AddImageBean addImageBean = new AddImageBean();
                addImageBean.setType(1);
                addImageBean.setDefaultimagePath(R.drawable.image_add);
                imageBeans.add(addImageBean);
                reportPhotoAdapter.notifyDataSetChanged();
                mLayoutVideo.setVisibility(View.GONE);
                mImageVideoClose.setVisibility(View.GONE);
                mRecycleImage.setVisibility(View.VISIBLE);
                initSelectorDialog(0);
                break;
            case R.id.activity_publish_moving_layout_video:
                //进入大图查看
                Intent intent = new Intent(PublishMovingActivity.this, PhotoOrVideoLookUpActivity.class);
                Bundle bundleiamge = new Bundle();
                bundleiamge.putString("imageDetailsPath", "");
                bundleiamge.putString("videoDetailsPath", videoPath);
                bundleiamge.putInt("imageDetailsType", 0);
                intent.putExtra("imageDetailsBundle", bundleiamge);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 10 is this screen's own location request. Each granted entry rebuilds and connects
        // the client, and a denial shows a toast only when the system would show a rationale.
        // Other codes belong to TakePhoto and go back to PermissionManager with the invokeParam
        // saved by invoke.
        if (requestCode == 10) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    buildGoogleApiClient();
                    googleApiClient.connect();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_publish_moving_tv_toash_no_authority));
                    }
                }
            }
        } else {
            PermissionManager.handlePermissionsResult(this,
                    PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * @param googleMap 连接地图控制器
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map and turns on the my-location layer; without location permission that call
        // throws SecurityException, which is only logged. The client is connected here because
        // onConnected draws the marker only once googleMap is set.
        this.googleMap = googleMap;
        try {
            this.googleMap.setMyLocationEnabled(true);
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
        buildGoogleApiClient();
        googleApiClient.connect();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            super.onLocationResult(locationResult);
                        }
                    }
            );
        }
    }

    protected synchronized void buildGoogleApiClient() {
        // Any previous client is disconnected before it is replaced, since initData, the
        // permission result and onMapReady can each call this.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        googleApiClient = new GoogleApiClient.Builder(XLApplication.getInstance())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (googleApiClient.isConnected()) {
            Location mCurrentLocation = null;
            try {
                Log.i("位置", "" + LocationServices.FusedLocationApi.getLocationAvailability(googleApiClient));
                mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            } catch (SecurityException ex) {
                ex.printStackTrace();
            }
            // The marker and the city need both a last fix and a ready map. Otherwise only the
            // periodic updates below start, and locationCallback then updates latLng without a
            // marker.
            if (mCurrentLocation != null && googleMap != null) {
                //remove previous current location marker and add new one at current position
                googleMap.clear();
                latLng = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.title("Current Position");
                // Centres the camera on the last fix at zoom 15.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(mCurrentLocation.getLatitude(),
                                mCurrentLocation.getLongitude()), 15));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.chat_loc_point));
                marker = googleMap.addMarker(markerOptions);
                Log.i("位置", mCurrentLocation + "1111111");
                Log.i("位置", "最新的位置 getProvider " + mCurrentLocation.getProvider());
                Log.i("位置", "最新的位置 getAccuracy " + mCurrentLocation.getAccuracy());
                Log.i("位置", "最新的位置 getAltitude " + mCurrentLocation.getAltitude());
                Log.i("位置", "最新的位置 Bearing() " + mCurrentLocation.getBearing());
                Log.i("位置", "最新的位置 Extras() " + mCurrentLocation.getExtras());
                Log.i("位置", "最新的位置 Latitude() " + mCurrentLocation.getLatitude());
                Log.i("位置", "最新的位置 Longitude()() " + mCurrentLocation.getLongitude());
                Log.i("位置", " =============  ");
                // Reverse-geocodes the same fix; the label gets the city or the unknown-location
                // string.
                String cityNmme = getCityName(this, mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
                mTvLocation.setText(cityNmme);
            }
            // Requests updates every 5 s, and at most every 3 s, delivered to locationCallback on
            // the main looper. They start even when no last fix was available.
            locationRequest = LocationRequest.create();
            locationRequest.setInterval(5000L);
            locationRequest.setFastestInterval(3000L);
            locationRequest.setPriority(102);
            try {
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, locationCallback, Looper.getMainLooper());
            } catch (SecurityException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_publish_moving_tv_toash_connect_fail));
    }

    public static String getCityName(Context context, double latitude, double lontitude) {

        // Asks the Geocoder for at most one address and returns its locality. Any exception,
        // including get(0) failing on an empty result list or a geocoder I/O failure, yields the
        // unknown-location string instead.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String cityName;

        try {

            List<Address> addList = geocoder.getFromLocation(latitude, lontitude, 1);
            Log.i("位置", "得到位置当前" + addList + "'\n"
                    + "经度：" + addList.get(0).getLongitude() + "\n"
                    + "纬度：" + addList.get(0).getLatitude() + "\n"
                    + "纬度：" + "国家：" + addList.get(0).getCountryName() + "\n"
                    + "城市：" + addList.get(0).getLocality() + "\n"
                    + "名称：" + addList.get(0).getAddressLine(1) + "\n"
                    + "街道：" + addList.get(0).getAddressLine(0));

            cityName = addList.get(0).getLocality();

        } catch (Exception e) {
            e.printStackTrace();

            cityName = context.getString(R.string.activity_publish_moving_tv_location_unknown);
        }

        return cityName;
    }

    /**
     * 初始化弹框选择
     */
    private void initSelectorDialog(int type) {
        // Replaces the dialog whenever the mode changes; the user's choice arrives in
        // onMediaSelected.
        selectorDialog = new MovingSelectorDialog(this, type, this::onMediaSelected);
    }

    private void onMediaSelected(int type) {
        // 0 first builds a .png URI under /temp/, then calls selectImage with 0. 1 calls
        // selectImage with 1 without building a URI. Any other value opens the recorder with
        // request code 1, whose result onActivityResult handles.
        if (type == 0) {
            photoConfig.buildImageUri(PublishMovingActivity.this, "/temp/", ".png");
            photoConfig.selectImage(0, takePhoto);
        } else if (type == 1) {
            photoConfig.selectImage(1, takePhoto);
        } else {
            Intent mIntent1 = new Intent(PublishMovingActivity.this, VideoRecordingActivity.class);
            Bundle argument1 = new Bundle();
            argument1.putInt("video_select_type", 2); //录制视频
            mIntent1.putExtra("video_select_bundle", argument1);
            startActivityForResult(mIntent1, 1);
        }
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its pending state before the activity's own state is saved.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result code 2 is a recording returned from VideoRecordingActivity. The
        // video is appended as a real entry and the video preview replaces the grid. All other
        // results go to TakePhoto, which reports through takeSuccess, takeFail or takeCancel.
        if (requestCode == 1 && resultCode == 2) {
            Bundle bundle = data.getBundleExtra("publish_dynamic_bundle");
            videoFirstPath = bundle.getString("record_video_first");
            videoPath = bundle.getString("record_video");
            Glide.with(this)
                    .asBitmap()
                    .load(videoFirstPath)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(mNiceImage);
            AddImageBean addImageBean = new AddImageBean();
            addImageBean.setImagePath(videoPath);
            addImageBean.setType(2);
            imageBeans.add(addImageBean);
            mLayoutVideo.setVisibility(View.VISIBLE);
            mImageVideoClose.setVisibility(View.VISIBLE);
            mRecycleImage.setVisibility(View.GONE);
            initSelectorDialog(0);
        } else {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created lazily and wrapped by TakePhotoInvocationHandler, so its calls first pass
        // through invoke for a permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * 获取成功回调
     *
     * @param result 返回的Urls
     */
    @Override
    public void takeSuccess(TResult result) {
        // Resets the dialog to image mode, lowers the quota by the number of images returned, and
        // inserts each image at index 0 so the add tile stays last. Quota 6 with three picks
        // leaves 3, and the third pick ends up first. At quota 0 the tile remains, and tapping it
        // shows the limit toast.
        initSelectorDialog(2);
        remainingSelectCount = remainingSelectCount - result.getImages().size();
        for (int i = 0; i < result.getImages().size(); i++) {
            Logger.d((Object) ("takeSuccess：" + result.getImages().get(i).getOriginalPath() + "--" + result.getImages().get(i).getCompressPath() + "--" + result.getImages().get(i).getFromType()));
            AddImageBean addImageBean = new AddImageBean();
            addImageBean.setType(2);
            addImageBean.setImagePath(result.getImages().get(i).getOriginalPath());
            //加一张图片
            imageBeans.add(0,addImageBean);
            reportPhotoAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 获取失败回调
     *
     * @param result 返回获取失败的错误信息
     * @param msg    失败msg
     */
    @Override
    public void takeFail(TResult result, String msg) {
        Logger.d((Object) ("takeFail:" + msg));

    }

    @Override
    public void takeCancel() {
        Logger.d((Object) getResources().getString(R.string.msg_operation_canceled));
    }

    /**
     * 依据参数检查权限
     *
     * @param invokeParam 调用参数
     * @return 检查结果
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the check returns WAIT, the parameters are kept so onRequestPermissionsResult can
        // hand them back once the user answers.
        PermissionManager.TPermissionType permissionManager = PermissionManager.checkPermission(TContextWrap.of(PublishMovingActivity.this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(permissionManager)) {
            this.invokeParam = invokeParam;
        }
        return permissionManager;
    }


    /**
     * 设置最大的显示图片剩余张数
     *
     * @param i 张数
     */
    private void updateMaxSelectCount(int i) {

        // Caps how many images the next pick may return. It is called with the current quota at
        // setup, before the dialog opens, and after each deletion.
        photoConfig.setMaxSelectCount(i);
    }
    private InvokeParam invokeParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_moving;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared list, disconnects the location client if one was built, then removes
        // this activity from the application's list.
        imageBeans.clear();
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        XLApplication.getInstance().removeActivity(this);
    }
}
