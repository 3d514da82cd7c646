/*
 * Shows recommended anchors as a circular avatar plus a check icon, and marks at most one row as
 * checked. Glide loads avatars from the item's image URL and falls back to a local placeholder
 * drawable when the URL is null or empty. Taps on the check icon go to the adapter's child click
 * listener. The caller then picks the row through setSelectedPosition.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.RecommendAnchorBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecommendAnchorItemAdapter extends BaseQuickAdapter<RecommendAnchorBean, BaseViewHolder> {

    /**
     * -1 leaves every check icon unchecked until the caller picks a row.
     */
    int selectedPosition = -1;


    public RecommendAnchorItemAdapter(int layoutResId, List<RecommendAnchorBean> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendAnchorBean item) {

        CircleImageView itemImageview = helper.getView(R.id.layput_item_recommend_anchor_item_img);

        //图片显示
        if ((item.getUimg() != null) && (!TextUtils.isEmpty(item.getUimg()))) {
            // The placeholder stays visible while the remote image is still loading.
            Glide.with(mContext).asBitmap().load(item.getUimg()).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(itemImageview);
        } else {
            // The fallback also goes through Glide rather than a direct set, so it replaces any
            // request still pending on this recycled view.
            Glide.with(mContext).asBitmap().load(Integer.valueOf(R.drawable.no_image)).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(itemImageview);
        }

        // Registers the check icon as a child click target, so BaseQuickAdapter's item-child click
        // listener receives taps on it along with the row position.
        helper.addOnClickListener(new int[]{R.id.layput_item_recommend_anchor_item_img_check});

        //设置是否选择
        if (getSelectedPosition() == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.layput_item_recommend_anchor_item_img_check, R.drawable.ic_register_sex_check);
        } else {
            helper.setImageResource(R.id.layput_item_recommend_anchor_item_img_check, R.drawable.ic_register_sex_uncheck);

        }
    }

}
