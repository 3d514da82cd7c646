/*
 * Shows local videos as square thumbnails, each with an hh:mm:ss duration label. Each bind formats
 * the duration from milliseconds and sizes the image to a quarter of the width given to the
 * constructor. Glide then loads the file at the item's path into the image.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.module.utils.media.VideoInfo2;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AllVideoDisplayAdapter extends BaseQuickAdapter<VideoInfo2, BaseViewHolder> {

    Context context;
    int selectedPosition = -1;
    int screenWidth;

    public AllVideoDisplayAdapter(Context context, int layoutResId, List<VideoInfo2> data, int width) {
        super(layoutResId, data);
        this.context = context;
        this.screenWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo2 item) {
        // Each field subtracts the larger units already counted. For 3,725,000 ms that gives 1
        // hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, so "01:02:05". Hours never wrap,
        // so 100 hours or more prints three digits.
        helper.setText(R.id.layout_item_all_video_text_duration, String.format("%02d:%02d:%02d",

                TimeUnit.MILLISECONDS.toHours(item.getDuration()),

                TimeUnit.MILLISECONDS.toMinutes(item.getDuration()) -

                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(item.getDuration())),

                TimeUnit.MILLISECONDS.toSeconds(item.getDuration()) -

                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(item.getDuration()))));

        ImageView imgView = helper.getView(R.id.layout_item_all_video_image);
        // Four columns share the width minus 4 pixels, using integer division: a width of 1080
        // gives 269 per side.
        int width = (screenWidth - 4) / 4;
        // The new params carry no margins or layout rules, so any that the item XML sets on this
        // image are dropped.
        imgView.setLayoutParams(new RelativeLayout.LayoutParams(width, width));

        Glide.with(context).load(Uri.fromFile(new File(item.getPath()))).

                into(imgView);

    }
}
