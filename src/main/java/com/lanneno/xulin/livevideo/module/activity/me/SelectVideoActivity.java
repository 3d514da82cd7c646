/*
 * Lets the user pick a local video from a four-column grid and returns it to the caller. initData
 * shows a loading indicator and starts a background thread that loads the device's videos and
 * groups them by album. The thread posts message 0 with the list, or 1 when the list is empty, to
 * a Handler on the main thread. Handling 0 builds the grid adapter and a click listener; the
 * listener saves the chosen video's first frame as an image and finishes with the saved image path
 * and the video path as extras. Handling 1 shows a failure toast, and both branches hide the
 * loading indicator.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.adapter.AllVideoDisplayAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.utils.media.ImageStorage;
import com.lanneno.xulin.livevideo.module.utils.media.ItemList;
import com.lanneno.xulin.livevideo.module.utils.media.LocalVideoLoader;
import com.lanneno.xulin.livevideo.module.utils.media.ScreenUtils;
import com.lanneno.xulin.livevideo.module.utils.media.VideoInfo2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 选择视频
 */
public class SelectVideoActivity extends BaseActivity {
  @BindView(R.id.activity_select_video_recycleView)
  RecyclerView
      recycleView;

  /**
   * Filled by the loader thread and later read by the item click listener to find the clicked
   * video's path by position.
   */
  List<VideoInfo2> videos;
  /**
   * Album name to its videos; videos without an album go under Camera.
   */
  Map<String, List<VideoInfo2>> videoGroups;
  AllVideoDisplayAdapter adapter;
  /**
   * Measured in initViews and passed to the adapter when the grid is built.
   */
  int screenWidth;
  int screenHeight;
  int requestCode = 1005;
  /**
   * Passed to setResult when a video is chosen, so the caller must check for this value rather
   * than RESULT_OK.
   */
  int resultCode = 10005;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_video;
  }

  @Override
  protected void initInjector() {
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    screenWidth = ScreenUtils.getScreenWidth(this);
    screenHeight = ScreenUtils.getScreenHeight(this);
    setTitle(getResources().getString(R.string.activity_select_video_tv_all_video));
    // Four columns, vertical scrolling, not reversed.
    GridLayoutManager manager = new GridLayoutManager(this,4,GridLayoutManager.VERTICAL,false);
    recycleView.setLayoutManager(manager);
  }

  @Override
  protected void initData() {
    showLoading();
    // Loading runs off the main thread, and the result comes back through handler.
    new LoadVideosThread().start();
  }

  @Override
  public void showError(String errorMsg) {
    showErrorIconToast(XLApplication.getInstance(), errorMsg);
  }

  class LoadVideosThread extends Thread {
    @Override
    public void run() {
      super.run();
      ItemList itemList = new LocalVideoLoader(SelectVideoActivity.this);
      videos = (List<VideoInfo2>) itemList.getItems();
      List<String> videoKeys = new ArrayList<String>();
      videoGroups = new HashMap<String,List<VideoInfo2>>();
      // The whole list is stored under a fixed key before the per-album grouping starts.
      videoGroups.put("所有视频",videos);
      for(VideoInfo2 videoInfo:videos){
        String key= videoInfo.getAlbum();
        // Example: a video whose album is null or "" lands in the Camera group, together with any
        // album actually named Camera.
        if(TextUtils.isEmpty(key)){
          key= "Camera";
        }
        if(videoGroups.containsKey(key)){
          videoGroups.get(key).add(videoInfo);
        }else{
          List<VideoInfo2> curVideoList = new ArrayList<VideoInfo2>();
          curVideoList.add(videoInfo);
          videoGroups.put(key,curVideoList);
        }
      }
      // An empty result posts what = 1, so the main thread shows the failure toast instead of an
      // empty grid.
      if(videos == null||videos.size()==0){
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
        return;
      }
      // what = 0 carries the loaded list in obj.
      Message msg = new Message();
      msg.what = 0;
      msg.obj = videos;
      handler.sendMessage(msg);
    }
  }

  /**
   * Created by the no-argument constructor while the activity is constructed on the main thread,
   * so handleMessage runs there and may touch views.
   */
  Handler handler = new Handler(){

    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what){
        case 0:
          List<VideoInfo2> videos = (List<VideoInfo2>) msg.obj;
          adapter = new AllVideoDisplayAdapter(SelectVideoActivity.this, R.layout.layout_item_all_video,videos,screenWidth);
          recycleView.setAdapter(adapter);
          adapter.setOnItemClickListener((adapter,view,position)->{
            // Runs on the main thread: extracts a frame from the clicked video, passes it to
            // ImageStorage.savePicture with the name videofirst, and uses the returned path as the
            // cover.
            String path = ImageStorage.savePicture(SelectVideoActivity.this,"videofirst",loadFrame(SelectVideoActivity.this.videos.get(position).getPath()));
            Intent intent = new Intent();
            intent.putExtra("image_cover",path);
            intent.putExtra("image_path",SelectVideoActivity.this.videos.get(position).getPath());
            // image_cover holds the saved frame's path and image_path holds the source video path.
            setResult(resultCode, intent);
            finish();
          });
          hideLoading();
          break;
        case 1:
          hideLoading();
          showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_select_video_tv_get_video_fail));
          break;
      }
    }
  };

  //获取视频缩略图
  public static Bitmap loadFrame(String videoPath){
    // getFrameAtTime with no argument returns a representative frame chosen by the platform, or
    // null if none can be extracted. An IllegalArgumentException from setDataSource for a bad path
    // propagates to the caller.
    MediaMetadataRetriever media = new MediaMetadataRetriever();
    try {
      media.setDataSource(videoPath);
      return  media.getFrameAtTime();
    } finally {
      // The retriever is released even when setDataSource or extraction throws. A failure in
      // release itself is swallowed, so it cannot replace the returned frame or the original
      // exception.
      try {
        media.release();
      } catch (Exception e) {
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes this activity from XLApplication after the base teardown has run.
    XLApplication.getInstance().removeActivity(this);
  }
}
