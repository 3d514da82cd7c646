/*
 * Binds report attachment tiles whose look depends on the item's type. Type 1 shows a bundled
 * drawable with no overlays, 2 an image from its path with a delete button, and 3 a video
 * thumbnail with play and delete overlays. Any other value shows an image path with neither
 * overlay. Images load through Glide into a rounded view, using the context passed to the
 * constructor.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.AddImageBean;

import java.security.MessageDigest;
import java.util.List;

public class ReportPhotoAdapter extends BaseQuickAdapter<AddImageBean, BaseViewHolder> {


    /**
     * Used as the Glide context and to build the disk cache key of the video thumbnail transform.
     */
    Context context;
    int selectedPosition = -1;


    public ReportPhotoAdapter(Context context, int layoutResId, List<AddImageBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddImageBean item) {

        // Type 1 goes through setImageResource, so getDefaultimagePath holds a drawable resource
        // id, not a file path.
        if (item.getType() == 1) {   //一个默认图
            helper.setImageResource(R.id.layout_item_report_photo_image, item.getDefaultimagePath());
            // Every branch sets both overlays explicitly, because holders are recycled between
            // tiles of different types.
            helper.setGone(R.id.layout_item_report_picture_image_play, false);
            helper.setGone(R.id.layout_item_report_picture_image_delete, false);
        } else if (item.getType() == 2) {  //一个imagedata 显示
            RoundedImageView itemImageView = helper.getView(R.id.layout_item_report_photo_image);
            Glide.with(context).asBitmap().load(item.getImagePath()).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(itemImageView);
            helper.setGone(R.id.layout_item_report_picture_image_play, false);
            helper.setGone(R.id.layout_item_report_picture_image_delete, true);
        } else if (item.getType() == 3) {  //一个video数据  显示
            RoundedImageView itemImageView = helper.getView(R.id.layout_item_report_photo_image);
            // Paths containing "http" are loaded as remote video with a frame pulled out; any
            // other video tile shows the still image from getImagePath instead.
            if (item.getVideoPath().contains("http")) {
                //判断是网络图片 或网络视屏
                RequestOptions options = RequestOptions.frameOf(1L);
                //解码类
                options.set(VideoDecoder.FRAME_OPTION, 3);
                //不改变图片的变换
                options.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation() {

                    // Returns the decoded frame as is, so no resizing or cropping is applied to
                    // the thumbnail.
                    @Override
                    protected Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                                          int outHeight) {
                        return toTransform;//把解码出来的  Bitmap数据  传进去
                    }

                    @Override
                    public void updateDiskCacheKey(MessageDigest messageDigest) {
                        // The key depends only on the package name plus a fixed suffix, so it
                        // names this transformation rather than the video; Glide keeps the source
                        // URL in its overall cache key.
                        try {
                            messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Glide.with(context).load(item.getVideoPath()).apply(options).into(itemImageView);
            } else {
                Glide.with(context).asBitmap().load(item.getImagePath()).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(itemImageView);

            }
            // Video tiles are the only ones that show the play overlay, and they also get the
            // delete button.
            helper.setGone(R.id.layout_item_report_picture_image_play, true);
            helper.setGone(R.id.layout_item_report_picture_image_delete, true);
        } else {  //一个imagepath  显示
            RoundedImageView itemImageView = helper.getView(R.id.layout_item_report_photo_image);
            // Any type outside 1 to 3, including 0, lands here and shows the image with both
            // overlays hidden.
            Glide.with(context).asBitmap().load(item.getImagePath()).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(itemImageView);
            helper.setGone(R.id.layout_item_report_picture_image_play, false);
            helper.setGone(R.id.layout_item_report_picture_image_delete, false);
        }


        // Registered for every tile so taps reach the item-child click listener, though the button
        // is visible only for types 2 and 3.
        helper.addOnClickListener(new int[]{R.id.layout_item_report_picture_image_delete});
    }
}
