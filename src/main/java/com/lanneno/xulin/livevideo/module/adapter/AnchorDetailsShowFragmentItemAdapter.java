/*
 * Shows an anchor's media items as images in a list. Glide loads each item's image URL, or the
 * no_image drawable when the URL is null or empty. A video marker over the image is shown or
 * removed from the layout depending on how the URL ends.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;

import java.util.List;

public class AnchorDetailsShowFragmentItemAdapter extends BaseQuickAdapter<AnchorInfoDetailsBean.RecordsBean.ImgBean, BaseViewHolder> {

    Context context;

    public AnchorDetailsShowFragmentItemAdapter(Context context, int layoutResId, List<AnchorInfoDetailsBean.RecordsBean.ImgBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, AnchorInfoDetailsBean.RecordsBean.ImgBean item) {
        ImageView imageView = helper.getView(R.id.layout_item_anchor_details_show_imageView);
        if (item.getImgUrl() != null && !TextUtils.isEmpty(item.getImgUrl())) {
            // The placeholder shows until the remote image has loaded.
            Glide.with(context).asBitmap().load(item.getImgUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(imageView);
        } else {
            // Issuing a load of the drawable, instead of leaving the view alone, keeps a recycled
            // row from showing the image of the item it last held.
            Glide.with(context).asBitmap().load(R.drawable.no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(imageView);
        }

        // A null URL and URLs ending in ".png", matched case-sensitively, pass false for the video marker.
        // Every other ending, including ".jpg", passes true.
        if (item.getImgUrl() == null || item.getImgUrl().endsWith((".png"))) {
            // setGone with false makes the marker GONE, so it takes no space in the layout. With
            // true it becomes VISIBLE.
            helper.setGone(R.id.layout_item_anchor_details_show_imageView_video, false);
        } else {
            helper.setGone(R.id.layout_item_anchor_details_show_imageView_video, true);
        }
    }
}
