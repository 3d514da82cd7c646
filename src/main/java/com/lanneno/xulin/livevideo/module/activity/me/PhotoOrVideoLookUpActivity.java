/*
 * Shows either one video or a swipeable set of photos, chosen by an int type in the bundle passed
 * under "imageDetailsBundle". Type 0 shows the NiceVideoPlayer with a cover image and hides the
 * pager and indicator. Any other type hides the player and hands a path list and position to
 * PhotoPreviewHelper. While playing, the player is paused and released on stop; it is released
 * again on destroy, and back presses are offered to the player manager first.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.utils.PhotoPreviewHelper;
import com.lanneno.xulin.livevideo.module.utils.chat.widget.IndicatorView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;

/**
 * 图片墙  视频展示界面
 */

public class PhotoOrVideoLookUpActivity extends BaseActivity {

    @BindView(R.id.activity_photo_or_video_look_up_nice_video_player)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.activity_photo_or_video_look_up_vp)
    ViewPager mViewPager;
    @BindView(R.id.activity_photo_or_video_look_up_ind)
    IndicatorView mInView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_or_video_look_up;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        // All inputs come from the nested bundle; imagePath serves as the video cover in video
        // mode, while photo mode reads its own list and position keys.
        Bundle bundle = getIntent().getBundleExtra("imageDetailsBundle");
        int type = bundle.getInt("imageDetailsType");
        String imagePath = bundle.getString("imageDetailsPath");
        String videoPath = bundle.getString("videoDetailsPath");
        if (type == 0) {
            setTitle(getResources().getString(R.string.tv_video));
            niceVideoPlayer.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mInView.setVisibility(View.GONE);

            niceVideoPlayer.setPlayerType(111);
            // Video mode uses only videoPath and imagePath; the photo list keys are not read in
            // this branch.
            niceVideoPlayer.setUp(videoPath, null);

            TxVideoPlayerController controller = new TxVideoPlayerController(this);
            controller.setTitle("视频播放");
            // 封面
            Glide.with(this).load(imagePath).into(controller.imageView());
            niceVideoPlayer.setController(controller);

        } else {

            setTitle(getResources().getString(R.string.tv_photo));
            // Read only in photo mode; the position is passed alongside the list to
            // PhotoPreviewHelper.
            ArrayList<String> imagePathList = bundle.getStringArrayList("imageDetailsPathList");
            int imagePathPosition = bundle.getInt("imageDetailsPathPosition");

            niceVideoPlayer.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mInView.setVisibility(View.VISIBLE);

            PhotoPreviewHelper.with(this)
                    .show(imagePathList,imagePathPosition);
        }
    }

    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pause and release happen only if playback is running when the activity stops; a paused
        // or idle player is left for onDestroy to release.
        if (niceVideoPlayer.isPlaying()) {
            niceVideoPlayer.pause();
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    @Override
    public void onBackPressed() {
        // When the player manager returns true it has taken the back press, and the default
        // handling that would finish the activity is skipped.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, and afterwards the activity removes
        // itself from the application's activity list.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }
}
