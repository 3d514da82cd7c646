// Stand-in for NiceVideoPlayer's TxVideoPlayerController (not served by any registry): a cover image, a
// title and a play mark over the video. A tap starts the video, pauses it, or continues it; the cover
// shows until the video plays and the play mark whenever it does not.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class TxVideoPlayerController extends NiceVideoPlayerController {
    private final ImageView cover;
    private final TextView title;
    private final ImageView playMark;

    public TxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        playMark = new ImageView(context);
        playMark.setImageResource(android.R.drawable.ic_media_play);
        addView(playMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (player == null) return;
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The cover image, shown until the video plays. */
    public ImageView imageView() {
        return cover;
    }

    @Override
    protected void onPlayStateChanged(int state) {
        boolean before = state == NiceVideoPlayer.STATE_IDLE || state == NiceVideoPlayer.STATE_PREPARING;
        cover.setVisibility(before ? VISIBLE : GONE);
        title.setVisibility(before ? VISIBLE : GONE);
        playMark.setVisibility(state == NiceVideoPlayer.STATE_PLAYING || state == NiceVideoPlayer.STATE_PREPARING ? GONE : VISIBLE);
    }
}
