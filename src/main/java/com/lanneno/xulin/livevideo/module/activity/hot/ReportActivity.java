/*
 * Runs the screen for reporting an anchor: two grids of report reasons, a grid of up to five
 * attached photos, a description field and a phone field. initViews builds the grids and the lone
 * add-photo tile, and initData reads the anchor id and stored user, creates the adapters and
 * attaches the presenter. showReasons splits the loaded reasons between the two grids by type and
 * sets the default ids. Photos come from the HeadSelectorDialog through TakePhoto into
 * takeSuccess, with remainPhotoCount tracking the free slots. Submit checks the form and passes
 * this view to the presenter, which can read the request-body getters near the end of the class.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.hawk.Hawk;
import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.ReportComponentImpl;
import com.lanneno.xulin.livevideo.di.ReportModule;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.AddImageBean;
import com.lanneno.xulin.livevideo.bean.ReasonBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.presenter.HomeContract;
import com.lanneno.xulin.livevideo.module.activity.me.PhotoOrVideoLookUpActivity;
import com.lanneno.xulin.livevideo.module.adapter.ReportOtherAdapter;
import com.lanneno.xulin.livevideo.module.adapter.ReportPhotoAdapter;
import com.lanneno.xulin.livevideo.module.adapter.ReportPictureAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.ReportReasonView;
import com.lanneno.xulin.livevideo.module.utils.dividing.MDGridRvDividerDecoration;
import com.lanneno.xulin.livevideo.module.utils.DensityUtils;
import com.lanneno.xulin.livevideo.widget.customview.HeadSelectorDialog;
import com.lanneno.xulin.livevideo.widget.customview.PhotoConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @ClassName: ReportActivity
 * @Description: 举报的Activity
 */
public class ReportActivity extends BaseActivity<HomeContract> implements ReportReasonView,
        org.devio.takephoto.app.TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {
    /**
     * 上方举报原因Adapter
     **/
    ReportPictureAdapter pictureAdapter;
    /**
     * 其他原因Adapter
     **/
    ReportOtherAdapter otherAdapter;
    /**
     * key
     **/
    String imageKey;
    /**
     * 图片选择配置
     **/
    PhotoConfig photoHelper;
    /**
     * 选择图片的DiaLog
     **/
    HeadSelectorDialog headSelectorDialog;
    /**
     * 用户信息
     **/
    UserInfo userInfo;
    /**
     * 上方举报原因
     **/
    List<ReasonBean.RecordsBean> pictureReasons;
    /**
     * 其他原因
     **/
    List<ReasonBean.RecordsBean> otherReasons;
    /**
     * 获得被举报的Id
     **/
    int anchorId = 0;
    /**
     * 上方举报原因id
     **/
    int pictureReasonId = 0;
    /**
     * 其它原因id
     **/
    int otherReasonId = 0;
    /**
     * 权限请求参数
     **/
    private org.devio.takephoto.model.InvokeParam invokeParam;
    /**
     * TakePhoto
     **/
    private org.devio.takephoto.app.TakePhoto takePhoto;
    /**
     * 举报图片Adapter
     **/
    ReportPhotoAdapter photoAdapter;
    /**
     * Items of the photo grid: type 1 is the add tile and type 2 is a chosen image with a path.
     * New images are inserted at index 0, so the add tile always stays last and the images fill
     * positions 0 upward.
     */
    List<AddImageBean> photoList;
    /**
     * 分类选中
     **/
    List<Integer> typeIds;
    /**
     * 分类
     **/
    @BindView(R.id.activity_report_recyleView1)
    RecyclerView reportRecyleView;
    /**
     * Grid for reasons whose type is not 1, filled by showReasons.
     */
    @BindView(R.id.activity_report_recyleView2)
    RecyclerView reportOtherRecyleView;
    /**
     * Four-column grid showing photoList.
     */
    @BindView(R.id.activity_report_recyleView3)
    RecyclerView reportPhotoRecyleView;
    /**
     * Report description; it must be non-empty after trimming before submit.
     */
    @BindView(R.id.activity_report_ed_input_problem)
    EditText edInputProblem;
    /**
     * Contact phone; it must be non-empty after trimming before submit.
     */
    @BindView(R.id.activity_report_ed_input_phone)
    EditText edInputPhone;
    /**
     * 剩余的选择的数量
     **/
    int remainPhotoCount = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initInjector() {
        // The module receives this activity, and injectMembers then fills this activity's
        // injectable fields from the built component.
        ReportComponentImpl
                .builder()
                .initialize(getAppComponent())
                .module(new ReportModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar keeps the toolbar below the status bar, and keyboardEnable lets the layout
        // shift when the soft keyboard opens, so the input fields at the bottom stay reachable.
        ImmersionBar
                .with(this)
                .titleBar(toolbar)
                .navigationBarColor(R.color.login_color)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_report_tv_report));
        // Creates the TakePhoto instance and restores its saved state. onHeadSelected reads the
        // takePhoto field directly instead of calling getTakePhoto, so this call must run before
        // any photo is picked.
        getTakePhoto().onCreate(savedInstanceState);
        //初始化上方RecyleView
        GridLayoutManager mLayoutManager1 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // Both reason grids use three columns, and the photo grid uses four.
        reportRecyleView.setLayoutManager(mLayoutManager1);
        //初始化其它RecyleView
        GridLayoutManager mLayoutManager2 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        reportOtherRecyleView.setLayoutManager(mLayoutManager2);
        //初始化下方图片RecyleView
        GridLayoutManager mLayoutManager3 = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        reportPhotoRecyleView.setLayoutManager(mLayoutManager3);
        //初始化数据
        pictureReasons = new ArrayList<>();
        otherReasons = new ArrayList<>();
        photoList = new ArrayList<>();
        typeIds = new ArrayList<>();
        // These are the values getSelectedReasonIds returns. They match the type codes showReasons
        // splits on and the constants sent by getPictureReasonTypeBody and getOtherReasonTypeBody.
        typeIds.add(1);
        typeIds.add(2);
        //上传多张图片
        AddImageBean addImageBean = new AddImageBean();
        // Type 1 makes this bean the add tile; it shows the default drawable in place of an image
        // path.
        addImageBean.setType(1);
        addImageBean.setDefaultimagePath(R.drawable.image_add_photo_icon);
        photoList.add(addImageBean);
        //初始化选择图片方式
        initHeadSelector();
    }

    @Override
    protected void initData() {
        //获得用户信息
        userInfo = (UserInfo) Hawk.get("userInfo");
        //获得数据
        Intent mIntent = getIntent();
        // The launching intent must carry a bundle under "anchor_bundle". Without the bundle,
        // mBundle is null and the next line throws; a bundle without "anchor_id" gives 0.
        Bundle mBundle = mIntent.getBundleExtra("anchor_bundle");
        anchorId = mBundle.getInt("anchor_id");
        //多选配置
        photoHelper = new PhotoConfig();
        // photoHelper must exist before setPhotoLimit, which writes into it; the first limit is
        // the starting five free slots.
        setPhotoLimit(remainPhotoCount);
        // Picked images are used uncropped.
        photoHelper.setCrop(false);
        //初始化上方RecyleView
        pictureAdapter = new ReportPictureAdapter(R.layout.layout_item_report_picture, pictureReasons);
        reportRecyleView.setAdapter(pictureAdapter);
        // Position 0 is highlighted before any reasons exist, so the first reason appears selected
        // as soon as the list fills.
        pictureAdapter.setSelectedPosition(0);
        mPresenter.attach(this);
        // Tapping a reason stores its id and moves the highlight to it.
        pictureAdapter.setOnItemClickListener((adapter, view, position) -> selectPictureReason(adapter, view, position));
        //初始化下方RecyleView
        otherAdapter = new ReportOtherAdapter(R.layout.layout_item_report_picture, otherReasons);
        reportOtherRecyleView.setAdapter(otherAdapter);
        otherAdapter.setSelectedPosition(0);
        otherAdapter.setOnItemClickListener((adapter, view, position) -> selectOtherReason(adapter, view, position));
        //初始化多图片RecyleView
        photoAdapter = new ReportPhotoAdapter(this, R.layout.layout_item_report_photo, photoList);
        // Taps on a whole cell open the picker or the preview. Child-view taps go to
        // onPhotoDeleteClick, which acts only on the delete icon's id.
        photoAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> onPhotoItemClick(adapter, view, position));
        photoAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> onPhotoDeleteClick(adapter, view, position));
        reportPhotoRecyleView.setAdapter(photoAdapter);
        // Both gaps between photo cells are 3dp converted to pixels for this screen's density.
        int space1 = DensityUtils.dp2px(this, 3.0F);
        int space2 = DensityUtils.dp2px(this, 3.0F);
        reportPhotoRecyleView.addItemDecoration(new MDGridRvDividerDecoration(space1, space2));
        photoAdapter.setSelectedPosition(0);
    }

    /**
     * @return void
     * @Title: selectPictureReason()
     * @Description: 选择上方举报原因
     */
    private void selectPictureReason(BaseQuickAdapter adapter, View view, int position) {
        // The id is read from the same list the adapter shows, so position maps directly to the
        // reason. A full refresh redraws both the old and the new highlighted cell.
        pictureReasonId = pictureReasons.get(position).getId();
        pictureAdapter.setSelectedPosition(position);
        pictureAdapter.notifyDataSetChanged();
    }

    /**
     * @return void
     * @Title: selectOtherReason()
     * @Description: 选择下方举报原因
     */
    private void selectOtherReason(BaseQuickAdapter adapter, View view, int position) {
        // Same as selectPictureReason, for the second grid's list and id.
        otherReasonId = otherReasons.get(position).getId();
        otherAdapter.setSelectedPosition(position);
        otherAdapter.notifyDataSetChanged();
    }

    /**
     * @return void
     * @Title: onPhotoItemClick()
     * @Description: 图片点击选择照片
     */
    private void onPhotoItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Type 1 is the add tile; any other cell is an image to preview.
        if (photoList.get(position).getType() == 1) {
            //没有图片选择
            if (remainPhotoCount == 0) {
                // All five slots are used, so the picker is not opened.
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_photo_select_toash));
            } else {
                //选择照片
                setPhotoLimit(remainPhotoCount);
                // The limit is refreshed just before the dialog opens, so the picker allows only
                // the free slots. For example, with three images attached, remainPhotoCount is 2.
                headSelectorDialog.show();
            }
        } else {
            // Only image paths are collected. Since the add tile is last, a tapped image's
            // position equals its index in this list. With images A and B, tapping B passes
            // position 1, which is B's entry.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < photoList.size(); i++) {
                if (photoList.get(i).getType() == 2) {
                    list.add(photoList.get(i).getImagePath());
                }
            }
            Intent intent = new Intent(this, PhotoOrVideoLookUpActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("imageDetailsPath", photoList.get(position).getImagePath());
            bundle.putStringArrayList("imageDetailsPathList", (ArrayList<String>) list);
            bundle.putInt("imageDetailsPathPosition", position);
            bundle.putInt("imageDetailsType", 1);
            intent.putExtra("imageDetailsBundle", bundle);
            startActivity(intent);
        }
    }

    /**
     * @return void
     * @Title: onPhotoDeleteClick()
     * @Description: 图片删除
     */
    private void onPhotoDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.layout_item_report_picture_image_delete:
                // Removing an image frees one slot, and the limit is updated to match. For
                // example, deleting one of five images raises remainPhotoCount from 0 to 1.
                photoList.remove(position);
                photoAdapter.notifyDataSetChanged();
                remainPhotoCount++;
                setPhotoLimit(remainPhotoCount);
                break;
        }
    }

    /**
     * @param errorMessage
     * @return void
     * @Title: showError()
     * @Description: 显示错误信息
     */
    @Override
    public void showError(String errorMessage) {
        showErrorIconToast(XLApplication.getInstance(), errorMessage);
    }

    /**
     * @return void
     * @Title: onSaveInstanceState()
     * @Description: TakePhoto
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its state into the same bundle that initViews hands back to
        // getTakePhoto().onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * @return void
     * @Title: onActivityResult()
     * @Description: onActivityResult
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results go to TakePhoto, which reports back through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @return void
     * @Title: onRequestPermissionsResult()
     * @Description: onRequestPermissionsResult
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the invokeParam that invoke stored while waiting, so the held TakePhoto call can
        // go on once the permission answer arrives.
        org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(this, org.devio.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    /**
     * @Title: getTakePhoto()
     * @Description: getTakePhoto
     */
    public org.devio.takephoto.app.TakePhoto getTakePhoto() {
        // Created lazily, once. The TakePhotoImpl is wrapped by TakePhotoInvocationHandler bound
        // to this InvokeListener, so its calls pass through invoke below for a permission check.
        if (takePhoto == null) {
            takePhoto = (org.devio.takephoto.app.TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this)
                    .bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * @return void
     * @Title: takeSuccess()
     * @Description: takeSuccess
     */
    @Override
    public void takeSuccess(org.devio.takephoto.model.TResult result) {
        //拍照成功剩余的数量
        remainPhotoCount -= result.getImages().size();
        // The free slots drop by the number of returned images. For example, 5 free with 2 picked
        // leaves 3. Each image is stored by its original path and inserted at index 0, so the
        // newest image shows first and the add tile stays last.
        for (int i = 0; i < result.getImages().size(); i++) {
            Logger.d("takeSuccess：" + result.getImages().get(i).getOriginalPath() + "--" + result.getImages().get(i).getCompressPath() + "--" + result.getImages().get(i).getFromType());
            //包装bean
            AddImageBean addImageBean = new AddImageBean();
            addImageBean.setType(2);
            addImageBean.setImagePath(result.getImages().get(i).getOriginalPath());
            photoList.add(0, addImageBean);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @return void
     * @Title: takeFail()
     * @Description: takeFail
     */
    @Override
    public void takeFail(org.devio.takephoto.model.TResult result, String msg) {
        Logger.d("takeFail:" + msg);
    }

    /**
     * @return void
     * @Title: takeCancel()
     * @Description: 获取取消
     */
    @Override
    public void takeCancel() {
        Logger.d(getResources().getString(R.string.msg_operation_canceled));
    }

    /**
     * @Title: handlePermission()
     * @Description: handlePermission
     */
    @Override
    public org.devio.takephoto.permission.PermissionManager.TPermissionType invoke(org.devio.takephoto.model.InvokeParam invokeParam) {
        // A WAIT result means a permission request is pending. The param is kept only in that case
        // so onRequestPermissionsResult can resume the call.
        org.devio.takephoto.permission.PermissionManager.TPermissionType permissionManager = org.devio.takephoto.permission.PermissionManager.checkPermission(org.devio.takephoto.model.TContextWrap.of(this), invokeParam.getMethod());
        if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(permissionManager)) {
            this.invokeParam = invokeParam;
        }
        return permissionManager;
    }

    /**
     * @param num
     * @return void
     * @Title: setPhotoLimit()
     * @Description: setPhotoLimit
     */
    private void setPhotoLimit(int num) {
        // Sets how many images the picker may return; photoHelper must already be created in
        // initData.
        photoHelper.setMaxSelectCount(num);
    }

    /**
     * @return void
     * @Title: initHeadSelector()
     * @Description: initHeadSelector
     */
    private void initHeadSelector() {
        // The dialog reports the chosen option index to onHeadSelected.
        headSelectorDialog = new HeadSelectorDialog(this, (int which) -> onHeadSelected(which));
    }

    /**
     * @param which
     * @return void
     * @Title: onHeadSelected()
     * @Description: onHeadSelected
     */
    private void onHeadSelected(int which) {
        //系统相机拍照
        if (which == 0) {
            //生成图片地址并创建
            photoHelper.buildImageUri(this, "/temp/", ".png");
            // For option 0, an image uri under "/temp/" with a ".png" suffix is built before
            // selectImage is called with 0 and the field created in initViews.
            photoHelper.selectImage(0, takePhoto);
        } else {
            // Any option other than 0 calls selectImage with 1, without building an image uri.
            photoHelper.selectImage(1, takePhoto);
        }
    }

    /**
     * @param recordsBeans
     * @return void
     * @Title: showReasons()
     * @Description: 显示举报原因
     */
    @Override
    public void showReasons(List<ReasonBean.RecordsBean> recordsBeans) {
        pictureReasons.clear();
        otherReasons.clear();
        // Type 1 goes to the upper grid, and every other type, not only 2, goes to the second
        // grid. For example, types 1,2,1,3 give two reasons to each grid.
        for (int i = 0; i < recordsBeans.size(); i++) {
            // 1举报原因  2其他原因
            if (recordsBeans.get(i).getType() == 1) {
                pictureReasons.add(recordsBeans.get(i));
            } else {
                otherReasons.add(recordsBeans.get(i));
            }
        }
        // Selection returns to 0 because an earlier position may not exist in the new lists. Both
        // ids then take the first entry, or stay 0 when their list is empty.
        pictureAdapter.setSelectedPosition(0);
        pictureAdapter.notifyDataSetChanged();
        otherAdapter.setSelectedPosition(0);
        otherAdapter.notifyDataSetChanged();
        //默认选中
        pictureReasonId = pictureReasons.isEmpty() ? 0 : pictureReasons.get(pictureAdapter.getSelectedPosition()).getId();
        otherReasonId = otherReasons.isEmpty() ? 0 : otherReasons.get(otherAdapter.getSelectedPosition()).getId();
    }

    /**
     * @return void
     * @Title: finishReport()
     * @Description: 举报成功
     */
    @Override
    public void finishReport() {
        // Shows success and closes the screen; nothing is reset because the activity ends.
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_report_tv_toash_report_success));
        finish();
    }

    @Override
    public List<Integer> getSelectedReasonIds() {
        return typeIds;
    }

    @Override
    public RequestBody getUserIdBody() {
        // Needs a UserInfo stored in Hawk under "userInfo" when initData ran; otherwise userInfo
        // is null here.
        return RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userInfo.getId()));
    }

    @Override
    public RequestBody getAnchorIdBody() {
        return RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(anchorId));
    }

    @Override
    public RequestBody getContentBody() {
        // The same trimmed text that onViewClicked checks for emptiness is sent.
        return RequestBody.create(MediaType.parse("multipart/form-data"), edInputProblem.getText().toString().trim());
    }

    @Override
    public RequestBody getPhoneBody() {
        return RequestBody.create(MediaType.parse("multipart/form-data"), edInputPhone.getText().toString().trim());
    }

    @Override
    public RequestBody getPictureReasonIdBody() {
        // Holds 0 when no reason of this group was loaded, as set by showReasons.
        return RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(pictureReasonId));
    }

    @Override
    public RequestBody getOtherReasonIdBody() {
        return RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(otherReasonId));
    }

    @Override
    public RequestBody getPictureReasonTypeBody() {
        // Fixed type codes for the two reason groups, independent of what the user picked.
        return RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(1));
    }

    @Override
    public RequestBody getOtherReasonTypeBody() {
        return RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(2));
    }

    @Override
    public List<MultipartBody.Part> getImageParts() {
        // Builds one part per chosen image, skipping the add tile. The form key comes from the
        // item's list index, and images fill indices 0 to 4, so two images give
        // key_report_image_one and key_report_image_two. The file name is sent as the part's
        // filename.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i).getType() == 2) {
                File file = new File(photoList.get(i).getImagePath());
                // 为file建立RequestBody实例
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                if (i == 0) {
                    imageKey = "key_report_image_one";
                } else if (i == 1) {
                    imageKey = "key_report_image_two";
                } else if (i == 2) {
                    imageKey = "key_report_image_three";
                } else if (i == 3) {
                    imageKey = "key_report_image_four";
                } else if (i == 4) {
                    imageKey = "key_report_image_five";
                }
                MultipartBody.Part bodyPart = MultipartBody.Part.createFormData(imageKey, file.getName(), requestFile);
                parts.add(bodyPart);
            }
        }
        return parts;
    }

    @OnClick(R.id.activity_report_btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_report_btn_submit:
                // Checks run in order: description, then phone, then photos. The first failure
                // shows its toast and stops.
                if (TextUtils.isEmpty(edInputProblem.getText().toString().trim())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_report_tv_toash_desc_no_input));
                    return;
                }
                if (TextUtils.isEmpty(edInputPhone.getText().toString().trim())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_report_tv_toash_phone_no_input));
                    return;
                }
                // Builds the image parts only to count them, so at least one chosen image is
                // required. The form is then handed to the presenter's submitReport.
                if (getImageParts().size() == 0) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_report_tv_toash_photo_not_select));
                    return;
                }
                //Submit
                mPresenter.submitReport(this);
                break;
        }
    }

    /**
     * @Title: onDestroy()
     * @Description: onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Base teardown runs first, then this activity is removed through
        // XLApplication.removeActivity.
        XLApplication.getInstance().removeActivity(this);
    }
}
