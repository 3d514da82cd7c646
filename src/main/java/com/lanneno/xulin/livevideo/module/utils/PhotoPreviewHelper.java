/*
 * Fills a ViewPager in the given activity's layout with one zoomable PhotoView per image URL, each
 * loaded by Glide, and keeps an IndicatorView in step with the visible page. with() must be called
 * first to set the activity. show then needs both the pager and the indicator ids in that
 * activity's content view.
 */
package com.lanneno.xulin.livevideo.module.utils;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.module.utils.chat.emoji.EmojiVpAdapter;
import com.lanneno.xulin.livevideo.module.utils.chat.widget.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewHelper {

    /**
     * Set only through with(). A helper built any other way has a null activity, and show fails.
     */
    private Activity activity;


    public static PhotoPreviewHelper with(Activity activity) {
        PhotoPreviewHelper helper = new PhotoPreviewHelper();
        helper.activity = activity;
        return helper;
    }

    public PhotoPreviewHelper show(List<String> urls, int defaultPosition) {
        // findViewById returns null when the current layout lacks these ids, and the calls below
        // then throw.
        ViewPager vp = activity.findViewById(R.id.activity_photo_or_video_look_up_vp);
        final IndicatorView indicatorView = activity.findViewById(R.id.activity_photo_or_video_look_up_ind);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            PhotoView imageView = (PhotoView) inflater
                    .inflate(R.layout.layout_item_photo_preview, vp, false);
            // The placeholder shows until the URL loads.
            Glide.with(activity)
                    .asBitmap()
                    .load(urls.get(i))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.no_image))
                    .into(imageView);

            views.add(imageView);
        }
        EmojiVpAdapter adapter = new EmojiVpAdapter(views);
        vp.setAdapter(adapter);
        vp.setCurrentItem(defaultPosition);
        // The indicator count comes from the adapter, so it follows the number of pages handed to
        // it.
        indicatorView.setIndicatorCount(vp.getAdapter().getCount());
        indicatorView.setCurrentIndicator(defaultPosition);
        // Each page change moves the indicator, which keeps it in step after swipes as well as
        // after the initial position.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrentIndicator(position);
            }
        });
        // Returns this so calls can be chained after with().
        return this;
    }

}
