/*
 * Runs the feedback screen, where the user picks a reason, types a description and a phone number,
 * attaches up to five photos, and submits. The presenter delivers reasons through showReasons and,
 * on submit, pulls each multipart field back through the ReportView getters. Photos come from
 * camera or gallery through a TakePhoto instance wrapped in a permission proxy, and results arrive
 * in takeSuccess. The images list keeps picked photos (type 2) at the front and the add tile (type
 * 1) last, and remainingPhotos tracks how many more may be picked. initData relies on the lists
 * and dialog created in initViews.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.ActivityComponentBuilder;
import com.lanneno.xulin.livevideo.di.FeedbackModule;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.AddImageBean;
import com.lanneno.xulin.livevideo.bean.ReasonBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.presenter.FeedbackPresenter;
import com.lanneno.xulin.livevideo.module.adapter.ReportPhotoAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.utils.dividing.MDGridRvDividerDecoration;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.view.ReportView;
import com.lanneno.xulin.livevideo.widget.customview.HeadSelectorDialog;
import com.lanneno.xulin.livevideo.widget.customview.PhotoConfig;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements ReportView, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.activity_feedback_tv_question)
    TextView activityFeedbackTvQuestion;
    @BindView(R.id.activity_feedback_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_feedback_ed_input_problem)
    EditText edInputProblem;
    @BindView(R.id.activity_feedback_ed_input_phone)
    EditText edInputPhone;
    /**
     * Created lazily by getTakePhoto; onHeadSelected reads this field directly, so getTakePhoto
     * must already have run, which initViews does.
     */
    private TakePhoto takePhoto;
    /**
     * Stored only when the permission check answers WAIT, so onRequestPermissionsResult can resume
     * that pending camera or gallery call.
     */
    private InvokeParam invokeParam;
    List<ReasonBean.RecordsBean> reasonRecords;
    List<String> reasonNames;
    OptionsPickerView pickerView;
    List<AddImageBean> images;
    HeadSelectorDialog headSelectorDialog;
    PhotoConfig photoSelector;
    /**
     * Starts at 5, drops by the number of photos each takeSuccess adds and rises by one per
     * delete; for example, picking 2 then deleting 1 leaves 4.
     */
    int remainingPhotos = 5;//还有几张照片可以选择
    ReportPhotoAdapter photoAdapter;
    List<Integer> fromTypes;
    UserInfo user;
    /**
     * Form field name for the image part being built; it is overwritten on each loop pass in
     * getImageParts.
     */
    String imageKey;
    /**
     * Stays 0 until showReasons preselects the first reason or the picker changes it; sent by
     * getReasonIdBody.
     */
    int reasonId = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_help_and_feed_back_tv_feedback));
        // Creating the TakePhoto instance here also restores its state after the activity is
        // recreated.
        getTakePhoto().onCreate(savedInstanceState);
        user = (UserInfo) Hawk.get("userInfo");
        reasonRecords = new ArrayList<>();
        reasonNames = new ArrayList<>();
        images = new ArrayList<>();
        fromTypes = new ArrayList<>();
        // Same value 3 as the reason filter in showReasons and the value sent by getImgTypeBody.
        fromTypes.add(3);
        // Four photo cells per row.
        GridLayoutManager layout = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        initHeadSelector();
    }

    @Override
    protected void initInjector() {
        ActivityComponentBuilder.builder().appComponent(getAppComponent()).feedbackModule(new FeedbackModule(this)).build().inject(this);
    }

    @Override
    protected void initData() {
        photoSelector = new PhotoConfig();
        // Caps the selector at the slots still free, starting at 5.
        setPhotoLimit(remainingPhotos);
        photoSelector.setCrop(false);
        mPresenter.attach(this);
        // The add tile is appended once and new photos are inserted at index 0, so it always stays
        // last.
        AddImageBean bean = new AddImageBean();
        bean.setType(1);
        bean.setDefaultimagePath(R.drawable.image_add_photo_icon);
        images.add(bean);
        photoAdapter = new ReportPhotoAdapter(this, R.layout.layout_item_report_photo, images);
        recyclerView.setAdapter(photoAdapter);
        // Gaps of 3dp converted to pixels, used both across and down the grid.
        int spacingInPixels = DateUtils.dip2px(this, 3.0F);
        int spacingInVerticalPixels = DateUtils.dip2px(this, 3.0F);
        recyclerView.addItemDecoration(new MDGridRvDividerDecoration(spacingInPixels, spacingInVerticalPixels));
        photoAdapter.setOnItemClickListener((adapter, view, position) -> onPhotoItemClick(adapter, view, position));
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> onPhotoChildClick(adapter, view, position));
    }

    /**
     * A tap on the add tile opens the camera/gallery dialog unless no slots remain. A tap on a
     * photo opens the viewer with every photo path, and because photos sit before the tile, the
     * adapter position is also the photo's index in pathList.
     */
    private void onPhotoItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (images.get(position).getType() == 1) {
            if (remainingPhotos == 0) {
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_photo_select_toash));
            } else {
                // Refreshes the limit so the selector allows at most remainingPhotos more.
                setPhotoLimit(remainingPhotos);
                headSelectorDialog.show();
            }
        } else {
            ArrayList<String> pathList = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).getType() == 2) {
                    pathList.add(images.get(i).getImagePath());
                }
            }
            Intent intent = new Intent(this, PhotoOrVideoLookUpActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("imageDetailsPath", images.get(position).getImagePath());
            bundle.putStringArrayList("imageDetailsPathList", pathList);
            bundle.putInt("imageDetailsPathPosition", position);
            bundle.putInt("imageDetailsType", 1);
            intent.putExtra("imageDetailsBundle", bundle);
            startActivity(intent);
        }
    }

    /**
     * Deleting a photo frees one slot and updates the selector limit to match.
     */
    private void onPhotoChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.layout_item_report_picture_image_delete) {
            images.remove(position);
            photoAdapter.notifyDataSetChanged();
            remainingPhotos++;
            setPhotoLimit(remainingPhotos);
        }
    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
    }

    @Override
    public void showReasons(List<ReasonBean.RecordsBean> records) {
        reasonRecords.clear();
        reasonNames.clear();
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getType() == 3) {
                reasonRecords.add(records.get(i));
                reasonNames.add(records.get(i).getTargetName());
            }
        }
        reasonId = reasonRecords.get(0).getId();
        activityFeedbackTvQuestion.setText(reasonRecords.get(0).getTargetName());
    }

    @Override
    public void onFeedbackUploaded() {
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_feedback_tv_toash_feedback_success));
        finish();
    }

    @Override
    public List<Integer> getSelectedIds() {
        return fromTypes;
    }

    /**
     * Each getter wraps one form value as a plain text body for the multipart upload the presenter
     * sends.
     */
    @Override
    public RequestBody getUserIdBody() {
        return RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(user.getId()));
    }

    @Override
    public RequestBody getReportContent() {
        return RequestBody.create(MediaType.parse("multipart/form-data"), edInputProblem.getText().toString().trim());
    }

    @Override
    public RequestBody getPhoneBody() {
        return RequestBody.create(MediaType.parse("multipart/form-data"), edInputPhone.getText().toString().trim());
    }

    @Override
    public RequestBody getReasonIdBody() {
        return RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(reasonId));
    }

    @Override
    public RequestBody getTypeBody() {
        return RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(2));
    }

    @Override
    public RequestBody getImgTypeBody() {
        return RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(3));
    }

    @Override
    public List<MultipartBody.Part> getImageParts() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getType() == 2) {
                File file = new File(images.get(i).getImagePath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                if (i == 0) {
                    imageKey = "key_feedback_image_one";
                } else if (i == 1) {
                    imageKey = "key_feedback_image_two";
                } else if (i == 2) {
                    imageKey = "key_feedback_image_three";
                } else if (i == 3) {
                    imageKey = "key_feedback_image_four";
                } else if (i == 4) {
                    imageKey = "key_feedback_image_five";
                }
                MultipartBody.Part part = MultipartBody.Part.createFormData(imageKey, file.getName(), requestBody);
                parts.add(part);
            }
        }
        return parts;
    }
    /**
     * Builds a single-level picker over reasonNames. On selection it shows the chosen name and
     * finds the id by matching names, so with duplicate names the last matching record's id wins.
     */
    private void showReasonPicker() {
        //条件选择器
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = reasonNames.get(options1);
                activityFeedbackTvQuestion.setText(tx);
                for (int i = 0; i < reasonRecords.size(); i++) {
                    if (reasonRecords.get(i).getTargetName().equals(tx)) {
                        reasonId = reasonRecords.get(i).getId();
                    }
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        //返回的分别是三个级别的选中位置
                    }
                })
                .build();
        pickerView.setSelectOptions(0);
        pickerView.setPicker(reasonNames);
        pickerView.show();
    }

    @OnClick({R.id.activity_feedback_tv_question, R.id.activity_feedback_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_feedback_tv_question:
                showReasonPicker();
                break;
            case R.id.activity_feedback_btn:
                //确认按钮
                //查看输举报的描述，电话，选择的图片是否正确
                if (TextUtils.isEmpty(this.edInputProblem.getText().toString().trim())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_report_tv_toash_desc_no_input));
                    return;
                }
                if (TextUtils.isEmpty(this.edInputPhone.getText().toString().trim())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_report_tv_toash_phone_no_input));
                    return;
                }
                if (getImageParts().size() == 0) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_report_tv_toash_photo_not_select));
                    return;
                }
                mPresenter.submitFeedback(this);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its pending capture state before the activity state is written.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and gallery results so TakePhoto can finish and call takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the call saved in invokeParam, depending on whether the user granted
        // the permission.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy routes TakePhoto calls through invoke below, so permissions are checked
            // before the camera or gallery opens.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult takeResult) {
        // Each returned image is inserted at index 0, so picking A then B in one batch gives B, A,
        // then the older photos and the add tile; the original file path is kept, not the
        // compressed one.
        remainingPhotos -= takeResult.getImages().size();
        for (int i = 0; i < takeResult.getImages().size(); i++) {
            Logger.d((Object) ("takeSuccess：" + takeResult.getImages().get(i).getOriginalPath() + "--" + takeResult.getImages().get(i).getCompressPath() + "--" + takeResult.getImages().get(i).getFromType()));
            AddImageBean imageBean = new AddImageBean();
            imageBean.setType(2);
            //使用原图
            imageBean.setImagePath(takeResult.getImages().get(i).getOriginalPath());
            images.add(0, imageBean);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void takeFail(TResult takeResult, String msg) {
        Logger.d((Object) ("takeFail:" + msg));
    }

    @Override
    public void takeCancel() {
        Logger.d((Object) getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission the requested TakePhoto method needs; on WAIT the param is kept
        // for onRequestPermissionsResult.
        PermissionManager.TPermissionType permissionManager = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(permissionManager)) {
            this.invokeParam = invokeParam;
        }
        return permissionManager;
    }

    /**
     * 设置照片选择数量
     *
     * @param photoLimit 可选照片数量
     */
    private void setPhotoLimit(int photoLimit) {
        photoSelector.setMaxSelectCount(photoLimit);
    }

    /**
     * 初始化头像选择弹框
     */
    private void initHeadSelector() {
        headSelectorDialog = new HeadSelectorDialog(this,
                bindPosition -> onHeadSelected(bindPosition));
    }

    private void onHeadSelected(int position) {
        // Position 0 takes a new photo into a temporary .png file; any other position picks from
        // the gallery, both honouring the current selection limit.
        if (position == 0) {
            //照相机选择图片
            photoSelector.buildImageUri(this, "/temp/", ".png");
            photoSelector.selectImage(0, takePhoto);
        } else {
            //图库选择图片
            photoSelector.selectImage(1, takePhoto);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the application's list of open activities.
        XLApplication.getInstance().removeActivity(this);
    }
}
