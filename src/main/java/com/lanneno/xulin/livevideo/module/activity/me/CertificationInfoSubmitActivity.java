/*
 * Collects the material for an anchor certification request: up to six photos picked through
 * TakePhoto, one video returned by SelectVideoActivity, and a voice clip recorded while the record
 * button is held. initViews creates the lists, recorder and player, and initData then seeds each
 * grid with an add tile, wires the listeners and asks the presenter for any earlier application,
 * which comes back through showApplyRecords. The photo and video lists share one type code scheme:
 * 1 is the add tile, 2 a photo, 3 a video. The remaining-count fields must stay in step with the
 * picker's maximum. On submit, the request data is exposed through getUserIdBody and
 * getMultipartParts.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jungle.mediaplayer.base.VideoInfo;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.AddImageBean;
import com.lanneno.xulin.livevideo.bean.AnchorApplyInfoBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.component.CertificationInfoSubmitActivityInjectorImpl;
import com.lanneno.xulin.livevideo.di.CertificationInfoSubmitModule;
import com.lanneno.xulin.livevideo.module.adapter.ReportPhotoAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.CertificationInfoSubmitPresenter;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.utils.dividing.MDGridRvDividerDecoration;
import com.lanneno.xulin.livevideo.module.utils.record.RecordFileUtils;
import com.lanneno.xulin.livevideo.module.utils.record.TimeFormat;
import com.lanneno.xulin.livevideo.module.utils.record.WaveView;
import com.lanneno.xulin.livevideo.module.view.AnchorApplyView;
import com.lanneno.xulin.livevideo.widget.customview.HeadSelectorDialog;
import com.lanneno.xulin.livevideo.widget.customview.PhotoConfig;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Serves three callback roles: AnchorApplyView for the presenter's results, TakeResultListener for
 * photo picks, and InvokeListener so TakePhoto can route its permission checks back through
 * invoke.
 */
public class CertificationInfoSubmitActivity extends BaseActivity<CertificationInfoSubmitPresenter> implements AnchorApplyView, TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {

  @BindView(R.id.activity_certification_info_submit_recyclerView_photo)
  RecyclerView       mRecyclerViewPhoto;
  @BindView(R.id.activity_certification_info_submit_recyclerView_video)
  RecyclerView       mRecyclerViewVideo;
  @BindView(R.id.activity_certification_info_submit_wave_view)
  WaveView           mWaveView;
  @BindView(R.id.activity_certification_info_submit_tv3_time)
  TextView           mTvRecordingTime;
  @BindView(R.id.activity_certification_info_submit_image_delete)
  ImageView          mImgRecordDelete;
  @BindView(R.id.activity_certification_info_submit_btn_long)
  Button             mBtnRecording;
  //当前活动照片列表
  List<AddImageBean> photoList;
  //当前活动视频列表
  List<AddImageBean> videoList;
  //活动照片适配器
  ReportPhotoAdapter photoAdapter;
  //活动视频适配器
  ReportPhotoAdapter videoAdapter;
  //拍照提供器
  PhotoConfig        photoPicker;
  //拍照控件
  HeadSelectorDialog headSelectorDialog;
  //录音路径
  String             audioPath;
  //用户信息，接收用户登录成功后存储在缓存中
  UserInfo           userInfo;
  /**
   * Remote photo URLs taken from earlier application records; cleared and rebuilt on each
   * showApplyRecords call.
   */
  List<String>       photoUrls;
  /**
   * Remote video URLs from earlier records, replaced by the split result of each record in
   * showApplyRecords.
   */
  List<String>       videoUrls;
  /**
   * Scratch form-field name, reassigned before each part is added in getMultipartParts.
   */
  String             partName;
  //剩余的照片提交的次数
  int                remainingPhotoCount = 6;
  //剩余的视频提交的次数
  int                remainingVideoCount = 1;
  //视频请求参数
  int                videoRequestCode    = 1005;
  //视频返回参数
  int                videoResultCode     = 10005;
  
  /**
   * Created lazily by getTakePhoto and bound through TakePhotoInvocationHandler, so its calls pass
   * through invoke for permission checks first.
   */
  private TakePhoto                          takePhoto;
  /**
   * Kept only when a permission check returns WAIT, so onRequestPermissionsResult can hand the
   * pending call back to TakePhoto.
   */
  private org.devio.takephoto.model.InvokeParam          invokeParam;
  /**
   * Shared instance from getInstance; its path, config and listener are set again on every
   * doStartRecord.
   */
  private tech.oom.idealrecorder.IdealRecorder         audioRecorder;
  private tech.oom.idealrecorder.IdealRecorder.RecordConfig     recorderConfig;
  /**
   * Assigned only once the recorder reports onStartRecording, and ended on stop or in onDestroy.
   */
  private Subscription                       timerSubscription;
  private com.jungle.mediaplayer.player.BaseMediaPlayer       mediaPlayer;
  
  /**
   * Grows by 1000 per timer tick and is reset to zero when recording stops.
   */
  private long                             recordedMillis  = 0;
  /**
   * Whole seconds of the last recording. The first tick fires at once, so a hold of about 3.5 s
   * gives ticks at 0, 1, 2 and 3 s, 4000 ms, and 4 here.
   */
  private int                              recordedSeconds = 0;
  /**
   * Kept in step by the player listener in initPlayer and read by togglePlayback to decide whether
   * to start a new play.
   */
  private boolean                          isPlaying       = false;
  
  /**
   * Attached before every start, so the timer and wave view follow the recorder's actual state
   * rather than the button press.
   */
  private tech.oom.idealrecorder.StatusListener recorderCallback
      = new tech.oom.idealrecorder.StatusListener() {
    @Override
    public void onStartRecording() {
      // The timer starts only when the recorder confirms it is running, so the shown duration
      // never counts time before capture begins.
      startRecordTimer();
      mWaveView.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onVoiceVolume(int state) {
    }
    
    @Override
    public void onRecordData(short[] points, int size) {
      Log.d("recorder", points + "---" + size);
      // Feeds every 60th sample to the wave view to keep drawing light. For example, a buffer of
      // size 1024 sends indices 0, 60, …, 1020, which is 18 points.
      for (int i = 0; i < size; i += 60) {
        mWaveView.addData(points[i]);
      }
    }
    
    @Override
    public void onFileSaveFailed(String path) {
      // Uses the application context because this callback is not tied to a view.
      showErrorIconToast(XLApplication.getInstance(), "文件保存失败");
    }
    
    @Override
    public void onFileSaveSuccess(String path) {
    
    }
    
    @Override
    public void onRecordError(int errorCode, String msg) {
    
    }
    
    @Override
    public void onStopRecording() {
      // Converts before the reset, so the stored seconds reflect the recording that just ended.
      recordedSeconds = (int) (recordedMillis / 1000);
      recordedMillis = 0;
      // Stops the ticks so the time label freezes at the final duration.
      if (!timerSubscription.isUnsubscribed()) {
        timerSubscription.unsubscribe();
      }
    }
  };
  
  @Override
  protected int getLayoutId() {
    return R.layout.activity_certification_info_submit;
  }
  
  /**
   * Must run before initData, which adds to the lists and reads the picker and recorder objects
   * created here.
   */
  @Override
  protected void initViews(Bundle savedInstanceState) {
    //设置标题
    setTitle(getResources().getString(R.string.activity_personal_center_tv_item3));
    //初始化拍照
    getTakePhoto().onCreate(savedInstanceState);
    //图片布局管理器
    GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    mRecyclerViewPhoto.setLayoutManager(manager);
    //视频布局管理器
    GridLayoutManager manager2 = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    mRecyclerViewVideo.setLayoutManager(manager2);
    //图片列表
    photoList = new ArrayList<>();
    //视频列表
    videoList = new ArrayList<>();
    //接受图片的url
    photoUrls = new ArrayList<>();
    //接受视频的url
    videoUrls = new ArrayList<>();
    //拍照设置
    initHeadSelector();
    //初始化录音实例
    audioRecorder = tech.oom.idealrecorder.IdealRecorder.getInstance();
    //初始化录音配置信息
    recorderConfig = new tech.oom.idealrecorder.IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 22050, 16, 2);
    //初始化播放器
    initPlayer();
  }
  
  /**
   * Builds the Dagger component with this activity as the view passed to the module, which
   * supplies mPresenter for initData and the submit click.
   */
  @Override
  protected void initInjector() {
    //dagger注入
    CertificationInfoSubmitActivityInjectorImpl.builder().appComponent(getAppComponent()).certificationInfoSubmitModule(new CertificationInfoSubmitModule(this)).build().inject(
        this);
  }
  
  @Override
  protected void initData() {
    //拿到缓存中存储的用户信息
    userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
    photoPicker = new PhotoConfig(); //头像设置
    //照片最大选择数量
    setPhotoMaxCount(remainingPhotoCount);
    photoPicker.setCrop(false); //是否裁剪
    //默认图片实例化
    AddImageBean photoBean = new AddImageBean();
    //设置默认图片类型
    photoBean.setType(1);
    //设置默认图片路径
    photoBean.setDefaultimagePath(R.drawable.image_add_photo_icon);
    //添加默认图片
    photoList.add(photoBean);
    //默认图片实例化
    AddImageBean videoBean = new AddImageBean();
    //设置默认图片类型
    videoBean.setType(1);
    //设置默认图片路径
    videoBean.setDefaultimagePath(R.drawable.image_add_photo_icon);
    //添加默认图片
    videoList.add(videoBean);
    //初始化活动图片适配器
    photoAdapter = new ReportPhotoAdapter(this, R.layout.layout_item_report_photo, photoList);
    //加载活动图片
    mRecyclerViewPhoto.setAdapter(photoAdapter);
    //RecyclerView分割线间距
    int spanH = DateUtils.dp2px(this, 3.0F);
    int spanV = DateUtils.dp2px(this, 3.0F);
    //添加分割线
    mRecyclerViewPhoto.addItemDecoration(new MDGridRvDividerDecoration(spanH, spanV));
    //添加图片点击事件
    photoAdapter.setOnItemClickListener((adapter, view, position) -> onPhotoItemClick(adapter,view,position));
    //添加图片删除事件
    photoAdapter.setOnItemChildClickListener((adapter, view, position) -> onPhotoChildClick(adapter,view,position));
    //初始化活动视频适配器
    videoAdapter = new ReportPhotoAdapter(this, R.layout.layout_item_report_photo, videoList);
    //加载活动视频
    mRecyclerViewVideo.setAdapter(videoAdapter);
    //RecyclerView分割线间距
    spanH = DateUtils.dp2px(this, 3.0F);
    spanV = DateUtils.dp2px(this, 3.0F);
    //添加分割线
    mRecyclerViewVideo.addItemDecoration(new MDGridRvDividerDecoration(spanH, spanV));
    //添加视频点击事件
    videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoItemClick(adapter,view,position));
    //添加视频删除事件
    videoAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoChildClick(adapter,view,position));
    
    //录音事件
    mBtnRecording.setOnLongClickListener(v -> onRecordLongClick(v));
    // The touch listener only watches for the finger lifting and returns false, so the long click
    // above still fires to start recording.
    mBtnRecording.setOnTouchListener((v, event) -> onRecordTouch(v,event));
    //请求Presenter初始化认证数据
    mPresenter.getAnchorApplyInfo(this, userInfo.getId());
  }
  
  //点击事件
  @OnClick({R.id
      .activity_certification_info_submit_btn, R.id.activity_certification_info_submit_image_delete, R.id
      .activity_certification_info_submit_img_audio_play})
  public void onViewClicked(View view) {
    // The list sizes include the add tile. A size below 4 means fewer than three photos, and a
    // size below 2 means no video, so three photos plus the tile (size 4) passes.
    switch (view.getId()) {
      case R.id.activity_certification_info_submit_btn://提交
        if (photoList.size() < 4) {
          showErrorIconToast(XLApplication.getInstance(),
              getResources().getString(R.string.activity_certification_info_submit_tv1));
        } else if (videoList.size() < 2) {
          showErrorIconToast(XLApplication.getInstance(),
              getResources().getString(R.string.activity_certification_info_submit_tv2));
        } else if (audioPath == null || audioPath.equals("")) {
          showErrorIconToast(XLApplication.getInstance(),
              getResources().getString(R.string.activity_certification_info_submit_tv3));
        } else {
          // Reached only when photos, video and voice are all present; the presenter is handed
          // this view as the source of the request data.
          mPresenter.submitAnchorApply(this);
        }
        break;
      case R.id.activity_certification_info_submit_image_delete://录音删除
        // Deletes whatever path RecordFileUtils currently holds and clears audioPath, so both
        // submit and playback treat the clip as gone.
        RecordFileUtils.deleteFile(RecordFileUtils.getRecordDir());
        mImgRecordDelete.setVisibility(View.GONE);
        mWaveView.setVisibility(View.GONE);
        audioPath= "";
        mTvRecordingTime.setText("00:00:00");
        break;
      case R.id.activity_certification_info_submit_img_audio_play: //录音播放
        togglePlayback();
        break;
      default:
        break;
    }
  }
  
  @Override
  public void showError(String msg) {
    showErrorIconToast(XLApplication.getInstance(), msg);
  }
  
  /**
   * 设置用户id
   */
  @Override
  public RequestBody getUserIdBody() {
    //用户ID
    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(
        userInfo.getId()));
    return requestBody;
  }
  
  /**
   * 设置用户认证信息
   */
  @Override
  public List<MultipartBody.Part> getMultipartParts() {
    // Parts are added in order: photos, then videos, then the voice clip. Paths containing the
    // remote media prefix are sent as text with an _old field name, and anything else is uploaded
    // as a file.
    List<MultipartBody.Part> parts = new ArrayList<>();
    //设置认证图片，已上传的远程文件只提交地址
    for (int position = 0; position < photoList.size(); position++) {
      // Only type 2 entries become parts, so the add tile is skipped.
      if (photoList.get(position).getType() == 2) {
        if (photoList.get(position).getImagePath().contains("https://media.example")) {
          // The field name follows list position. New picks are inserted at index 0, so "one" is
          // the most recently added photo; for example, two photos at indices 0 and 1 become one
          // and two.
          if (position == 0) {
            partName = "key_certification_photo_one_old";
          } else if (position == 1) {
            partName = "key_certification_photo_two_old";
          } else if (position == 2) {
            partName = "key_certification_photo_three_old";
          } else if (position == 3) {
            partName = "key_certification_photo_four_old";
          } else if (position == 4) {
            partName = "key_certification_photo_five_old";
          } else if (position == 5) {
            partName = "key_certification_photo_six_old";
          }
          RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), photoList.get(position)
              .getImagePath());
          // For an already-uploaded photo, both the form filename and the body are the URL itself.
          parts.add(MultipartBody.Part.createFormData(partName, photoList.get(position).getImagePath(), requestBody));
        } else {
          if (position == 0) {
            partName = "key_certification_photo_one";
          } else if (position == 1) {
            partName = "key_certification_photo_two";
          } else if (position == 2) {
            partName = "key_certification_photo_three";
          } else if (position == 3) {
            partName = "key_certification_photo_four";
          } else if (position == 4) {
            partName = "key_certification_photo_five";
          } else if (position == 5) {
            partName = "key_certification_photo_six";
          }
          File file = new File(photoList.get(position).getImagePath());
          RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
          parts.add(MultipartBody.Part.createFormData(partName, file.getName(), requestBody));
        }
      }
    }
    //设置视频
    for (int position = 0; position < videoList.size(); position++) {
      // Only type 3 entries are videos; a name is assigned here only at position 0, which matches
      // the single allowed video.
      if (videoList.get(position).getType() == 3) {
        if (!videoList.get(position).getVideoPath().contains("https://media.example")) {
          File file = new File(videoList.get(position).getVideoPath());
          RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
          if (position == 0) {
            partName = "key_certification_video_one";
          }
          parts.add(MultipartBody.Part.createFormData(partName, file.getName(), requestBody));
        }else{
          RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), videoList.get(position)
              .getVideoPath());
          if (position == 0) {
            partName = "key_certification_video_one_old";
          }
          parts.add(MultipartBody.Part.createFormData(partName, videoList.get(position).getVideoPath(), requestBody));
        }
      }
    }
    //设置声音
      if (!RecordFileUtils.getRecordDir().contains("https://media.example")) {
        File file = new File(RecordFileUtils.getRecordDir());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        partName = "key_certification_audio_one";
        parts.add(MultipartBody.Part.createFormData(partName, file.getName(), requestBody));
      }else{
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), RecordFileUtils.getRecordDir());
        partName = "key_certification_audio_one_old";
        parts.add(MultipartBody.Part.createFormData(partName, RecordFileUtils.getRecordDir(), requestBody));
      }
    return parts;
  }
  
  /**
   * 认证结果
   */
  @Override
  public void showApplyResult(Boolean result) {
    // Shows the success toast and closes the screen, returning the user to the previous page.
    showSuccessIconToast(XLApplication.getInstance(), getResources()
        .getString(R.string.activity_personal_info_tv_toash_snchor_apply_success));
    finish();
  }
  
  /**
   * 展示主播认证信息
   */
  @Override
  public void showApplyRecords(List<AnchorApplyInfoBean.RecordsBean> records) {
    // Clears the URL lists first, so a repeated response starts from empty lists, though items
    // already prepended to the grids stay.
    photoUrls.clear();
    videoUrls.clear();
    if (records != null && records.size() > 0) {
      if (records.get(0).getImgUrl() != null && !TextUtils.isEmpty(records.get(0).getImgUrl())) {
        // Each pass adds that record's comma list to photoUrls and skips records without one,
        // while the guard above checks record 0.
        photoUrls = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
          if (!TextUtils.isEmpty(records.get(i).getImgUrl())) {
            photoUrls.addAll(Arrays.asList(records.get(i).getImgUrl().split(",")));
          }
        }
        // Each URL is inserted at index 0, which reverses the order: URLs [a, b] give [b, a, add
        // tile].
        for (int i = 0; i < photoUrls.size(); i++) {
          AddImageBean photoBean = new AddImageBean();
          photoBean.setType(2);
          photoBean.setImagePath(photoUrls.get(i));
          photoList.add(0, photoBean);
        }
        // Each remote photo uses up a slot; for example, 2 URLs take the count from 6 to 4 and the
        // picker cap to 4.
        remainingPhotoCount -= photoUrls.size();
        setPhotoMaxCount(remainingPhotoCount);
        photoAdapter.notifyDataSetChanged();
      }
      
      if (records.get(0).getVideoUrl() != null && !TextUtils.isEmpty(records.get(0).getVideoUrl())) {
        for (int i = 0; i < records.size(); i++) {
          videoUrls = Arrays.asList(records.get(i).getVideoUrl().split(","));
        }
        for (int i = 0; i < videoUrls.size(); i++) {
          AddImageBean videoBean = new AddImageBean();
          videoBean.setType(3);
          // Both paths hold the URL, so the grid shows it as the thumbnail source and
          // getMultipartParts recognises the remote prefix.
          videoBean.setImagePath(videoUrls.get(i));
          videoBean.setVideoPath(videoUrls.get(i));
          videoList.add(0, videoBean);
        }
        // Marks the single video slot as used, so tapping the add tile shows the limit toast.
        remainingVideoCount -= 1;
        videoAdapter.notifyDataSetChanged();
      }
      
      if (records.get(0).getVoiceUrl() != null && !TextUtils.isEmpty(records.get(0).getVoiceUrl())) {
        // Stored both as audioPath, which satisfies the submit check, and as the record path, so
        // playback and the upload use the remote URL.
        audioPath = records.get(0).getVoiceUrl();
        RecordFileUtils.setRecordDir(audioPath);
      }
    }
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // TakePhoto state is saved first, so its pending pick survives the activity being recreated.
    getTakePhoto().onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The two codes identify a return from SelectVideoActivity, which supplies cover and path
    // extras; the cover becomes the thumbnail and the path the video.
    if (requestCode == videoRequestCode && resultCode == videoResultCode) {
      String cover = data.getStringExtra("image_cover");
      String path = data.getStringExtra("image_path");
      com.orhanobut.logger.Logger.d(cover + "--" + path);
      remainingVideoCount -= 1;
      AddImageBean videoBean = new AddImageBean();
      videoBean.setType(3);
      videoBean.setImagePath(cover);
      videoBean.setVideoPath(path);
      videoList.add(0, videoBean);
      videoAdapter.notifyDataSetChanged();
    } else {
      // Every other result is forwarded, which is how camera and gallery picks reach takeSuccess.
      getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Gives TakePhoto the permission outcome together with the invokeParam stored in invoke, so it
    // can resume or report the call that waited.
    org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(this, org.devio.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
  }
  
  public TakePhoto getTakePhoto() {
    // Lazy creation lets initViews, onActivityResult and onSaveInstanceState all share one
    // instance.
    if (takePhoto == null) {
      takePhoto = (TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
    }
    return takePhoto;
  }
  
  @Override
  public void takeSuccess(org.devio.takephoto.model.TResult result) {
    // The count drops by the number returned; for example, 4 remaining and 2 picked leaves 2.
    remainingPhotoCount -= result.getImages().size();
    for (int i = 0; i < result.getImages().size(); i++) {
      com.orhanobut.logger.Logger.d("takeSuccess：" + result.getImages().get(i).getOriginalPath() + "--" + result.getImages().get(i).getCompressPath() + "--" + result
              .getImages().get(i).getFromType());
      AddImageBean photoBean = new AddImageBean();
      photoBean.setType(2);
      // The original path is stored rather than the compressed one, and getMultipartParts uploads
      // that file.
      photoBean.setImagePath(result.getImages().get(i).getOriginalPath());
      photoList.add(0, photoBean);
      photoAdapter.notifyDataSetChanged();
    }
  }
  
  @Override
  public void takeFail(org.devio.takephoto.model.TResult result, String msg) {
    // Only logs; the lists and counts are left as they were.
    com.orhanobut.logger.Logger.d("takeFail:" + msg);
  }
  
  @Override
  public void takeCancel() {
    com.orhanobut.logger.Logger.d(getResources().getString(R.string.msg_operation_canceled));
  }
  
  @Override
  public org.devio.takephoto.permission.PermissionManager.TPermissionType invoke(org.devio.takephoto.model.InvokeParam invokeParam) {
    // Checks the permission needed by the requested method. On WAIT the param is kept for
    // onRequestPermissionsResult, and the result is returned to TakePhoto either way.
    org.devio.takephoto.permission.PermissionManager.TPermissionType result = org.devio.takephoto.permission.PermissionManager.checkPermission(org.devio.takephoto.model.TContextWrap.of(this), invokeParam.getMethod());
    if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(result)) {
      this.invokeParam = invokeParam;
    }
    return result;
  }
  
  //照片点击事件
  private void onPhotoItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The add tile opens the selector unless all slots are used. Any other tile opens the viewer.
    if (photoList.get(position).getType() == 1) {
      if (remainingPhotoCount == 0) {
        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_photo_select_toash2));
      } else {
        // Resets the picker cap just before showing the dialog, so the cap matches slots freed by
        // deletes.
        setPhotoMaxCount(remainingPhotoCount);
        headSelectorDialog.show();
      }
    } else {
      ArrayList<String> photoDetailsList = new ArrayList<>();
      // The add tile sits last, so a photo's grid position equals its index in this list of type 2
      // paths.
      for (int i = 0; i < photoList.size(); i++) {
        if (photoList.get(i).getType() == 2) {
          photoDetailsList.add(photoList.get(i).getImagePath());
        }
      }
      Intent intent = new Intent(this, PhotoOrVideoLookUpActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("imageDetailsPath", photoList.get(position).getImagePath());
      bundle.putStringArrayList("imageDetailsPathList", photoDetailsList);
      bundle.putInt("imageDetailsPathPosition", position);
      // Type 1 tells the viewer to show images; the video viewer below uses 0.
      bundle.putInt("imageDetailsType", 1);
      intent.putExtra("imageDetailsBundle", bundle);
      startActivity(intent);
    }
  }
  
  //图片删除事件
  private void onPhotoChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.layout_item_report_picture_image_delete:
        // Removing a photo frees one slot and raises the picker cap to match.
        photoList.remove(position);
        photoAdapter.notifyDataSetChanged();
        remainingPhotoCount = remainingPhotoCount + 1;
        setPhotoMaxCount(remainingPhotoCount);
        break;
    }
  }
  
  //视频点击事件
  private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (videoList.get(position).getType() == 1) {
      if (remainingVideoCount == 0) {
        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_photo_select_toash3));
      } else {
        //选择视频界面
        Intent intent = new Intent(this, SelectVideoActivity.class);
        // The result returns through onActivityResult with videoResultCode.
        startActivityForResult(intent, videoRequestCode);
      }
    } else {
      Intent intent = new Intent(this, PhotoOrVideoLookUpActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("imageDetailsPath", "");
      bundle.putString("videoDetailsPath", videoList.get(position).getVideoPath());
      bundle.putInt("imageDetailsType", 0);
      intent.putExtra("imageDetailsBundle", bundle);
      startActivity(intent);
    }
  }
  
  //视频删除事件
  private void onVideoChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.layout_item_report_picture_image_delete:
        // Removing a video frees the slot so the add tile opens the picker again.
        videoList.remove(position);
        videoAdapter.notifyDataSetChanged();
        remainingVideoCount = remainingVideoCount + 1;
        break;
    }
  }
  
  //头像设置
  private void initHeadSelector() {
    // The dialog reports which option was chosen, and onHeadSelected maps that to a pick mode.
    headSelectorDialog = new HeadSelectorDialog(this, position -> onHeadSelected(position));
  }
  
  //图片数量设置
  private void setPhotoMaxCount(int count) {
    photoPicker.setMaxSelectCount(count);
  }
  
  //头像选择事件
  private void onHeadSelected(int position) {
    // Option 0 first builds a temporary .png image Uri under /temp/ and then calls selectImage
    // with mode 0; any other option uses mode 1. Both use the takePhoto field created in
    // initViews.
    if (position == 0) {
      photoPicker.buildImageUri(this, "/temp/", ".png");
      photoPicker.selectImage(0, takePhoto);
    } else {
      photoPicker.selectImage(1, takePhoto);
    }
  }
  
  /**
   * Returning true consumes the long click so no normal click follows it.
   */
  private boolean onRecordLongClick(View view) {
    startRecord();
    return true;
  }
  
  private boolean onRecordTouch(View v, MotionEvent event) {
    // Releasing the finger ends recording; see the note below.
    int action = event.getAction();
    // Recording stops when the finger lifts or the gesture is cancelled. Returning false leaves
    // the event unconsumed, so long-press detection still fires and starts the recording.
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      stopRecord();
    }
    return false;
  }
  
  /**
   * 开始录音
   */
  private void startRecord() {
    doStartRecord();
  }
  
  /**
   * 结束录音
   */
  private void stopRecord() {
    audioRecorder.stop();
    mImgRecordDelete.setVisibility(View.VISIBLE);
  }
  
  private void doStartRecord() {
    // Setting audioPath here marks a recording as present for submit and playback; the file name
    // is turned into a full path by createRecordDir.
    audioPath = "record.mp3";
    audioRecorder.setRecordFilePath(RecordFileUtils.createRecordDir(audioPath));
    // The maximum time is set to Integer.MAX_VALUE, so recording runs until the button is
    // released.
    audioRecorder.setRecordConfig(recorderConfig)
        .setMaxRecordTime(Integer.MAX_VALUE)
        .setVolumeInterval(200L);
    // The listener is set again on the shared recorder each time, so callbacks reach this
    // activity.
    audioRecorder.setStatusListener(recorderCallback);
    audioRecorder.start();
  }
  
  private void startRecordTimer() {
    // Emits at once and then every second; observeOn moves each tick to the main thread so the
    // TextView can be updated.
    timerSubscription = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Object>() {
          @Override
          public void onCompleted() {
            
          }
          
          @Override
          public void onError(Throwable e) {
          }
          
          @Override
          public void onNext(Object o) {
            onTick((Long) o);
          }
          
          public void onTick(Long tick) {
            // Adds a fixed 1000 ms per tick instead of reading a clock, so the shown time counts
            // whole seconds of ticks.
            recordedMillis += 1000;
            String duration = TimeFormat.formatDuration(recordedMillis);
            mTvRecordingTime.setText(duration);
          }
        });
  }
  
  private void togglePlayback() {
    // Blocks playback both before any recording and after the delete button has cleared the path.
    if (TextUtils.isEmpty(audioPath)) {
      showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.fragment_hot_chat_audio_tv_no_audio));
      return;
    }
    if (!isPlaying) {
      // Starts a fresh play of the current record path when the listener has not marked playback
      // as started; the player's own state then picks pause or resume.
      mediaPlayer.play(new VideoInfo(RecordFileUtils.getRecordDir()));
    }
    if (mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    } else {
      mediaPlayer.resume();
    }
  }
  
  private void initPlayer() {
    // The listener keeps isPlaying true through pauses, so a tap while paused resumes the clip
    // instead of reloading it.
    mediaPlayer = new com.jungle.mediaplayer.player.SystemImplMediaPlayer(this);
    mediaPlayer.addPlayerListener(new com.jungle.mediaplayer.base.SimpleMediaPlayerListener() {
      @Override
      public void onStartPlay() {
        isPlaying = true;
      }
      
      @Override
      public void onPlayComplete() {
        isPlaying = false;
      }
      
      @Override
      public void onLoadFailed() {
        isPlaying = false;
      }
      
      @Override
      public void onPaused() {
      
      }
      
      @Override
      public void onStopped() {
        isPlaying = false;
      }
      
      @Override
      public void onLoading() {
      
      }
      
      @Override
      public void onResumed() {
      
      }
    });
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Ends the timer, recorder and player so none keep calling into this destroyed activity. The
    // activity is then removed from the application's list.
    if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
      timerSubscription.unsubscribe();
    }
    if (audioRecorder != null) {
      audioRecorder.stop();
    }
    if(mediaPlayer != null){
      mediaPlayer.stop();
      mediaPlayer.destroy();
    }
    XLApplication.getInstance().removeActivity(this);
  }
}
