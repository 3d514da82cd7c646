/*
 * Binds each dynamic record into a system notice row, showing a formatted creation time, the text
 * or a placeholder, a lock badge, and either a video cover or a three-column photo grid. For each
 * row, convert first sets visibility from the unlock and payment flags, then from the media list,
 * whose first entry decides between video and photos. The grid gets a new ReportPhotoAdapter on
 * every bind. Tapping any photo calls openDynamicDetails, which starts DynamicDetailsActivity with
 * the record's ids.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.AddImageBean;
import com.lanneno.xulin.livevideo.bean.DynamicListBean;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicDetailsActivity;
import com.lanneno.xulin.livevideo.module.utils.dividing.MDGridRvDividerDecoration;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeDynamicListItemAdapter extends BaseQuickAdapter<DynamicListBean.RecordsBean, BaseViewHolder> {

    Context context;
    int selectedPosition = -1;

    public SystemNoticeDynamicListItemAdapter(Context context, int layoutResId, List<DynamicListBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListBean.RecordsBean item) {
        // The creation time is in milliseconds and is turned into a Date before
        // DateUtils.formatTime renders it with the context.
        helper.setText(R.id.layout_item_system_notice_list_tv_top_time, DateUtils.formatTime(context, TimeUtils.millis2Date(item.getCreateTime())));
        // Null or empty content falls back to a resource string, so the message view is not left
        // blank.
        if (item.getContent() != null && !TextUtils.isEmpty(item.getContent()))
            helper.setText(R.id.layout_item_system_notice_dynamic_tv_message, item.getContent());
        else
            helper.setText(R.id.layout_item_system_notice_dynamic_tv_message, context.getResources().getString(R.string.activity_publish_moving_tv_content_not_input));
        // The unlock badge is visible only when ulock is 2 and isPay is 0. Every branch here makes
        // the grid visible, and the media checks below may hide it again; setGone with true means
        // visible and false means gone.
        if (item.getUlock() == 2){
            if (item.getIsPay() == 0){
                helper.setGone(R.id.layout_item_system_notice_dynamic_img_unlock, true);
                helper.setGone(R.id.layout_item_system_notice_dynamic_recycle, true);
            }else {
                helper.setGone(R.id.layout_item_system_notice_dynamic_img_unlock, false);
                helper.setGone(R.id.layout_item_system_notice_dynamic_recycle, true);
            }
        }else {
            helper.setGone(R.id.layout_item_system_notice_dynamic_img_unlock, false);
            helper.setGone(R.id.layout_item_system_notice_dynamic_recycle, true);
        }
        if (item.getImgs() != null && item.getImgs().size() > 0) {
            // Only the first entry is checked: if its URL ends in .mp4, the row is shown as a
            // video and the grid is hidden, so further entries are not displayed.
            if (item.getImgs().get(0).getImgUrl().endsWith(".mp4")){
                helper.setGone(R.id.layout_item_system_notice_dynamic_video, true);
                helper.setGone(R.id.layout_item_system_notice_dynamic_play, true);
                helper.setGone(R.id.layout_item_system_notice_dynamic_recycle, false);
                RoundedImageView image = helper.getView(R.id.layout_item_system_notice_dynamic_video);
                // The URL is loaded as a bitmap into the cover view, and no_image shows until it
                // arrives.
                Glide.with(context)
                        .asBitmap()
                        .load(item.getImgs().get(0).getImgUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(image);
            }else {
                helper.setGone(R.id.layout_item_system_notice_dynamic_video, false);
                helper.setGone(R.id.layout_item_system_notice_dynamic_play, false);
                RecyclerView recyclerView = helper.getView(R.id.layout_item_system_notice_dynamic_recycle);
                // With three vertical columns, five photos fill one row of three and one row of
                // two.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
                // Each image URL is wrapped in an AddImageBean in list order, so the grid mirrors
                // item.getImgs().
                ArrayList<AddImageBean> addImageBeans = new ArrayList<>();
                for (int i = 0; i < item.getImgs().size(); i++) {
                    AddImageBean addImageBean = new AddImageBean();
                    addImageBean.setType(4);
                    addImageBean.setImagePath(item.getImgs().get(i).getImgUrl());
                    addImageBeans.add(addImageBean);
                }
                // A new adapter replaces the one a recycled row held, so photos from an earlier
                // record do not carry over.
                ReportPhotoAdapter adapter = new ReportPhotoAdapter(context, R.layout.layout_item_report_photo, addImageBeans);
                recyclerView.setAdapter(adapter);
                int decorationX = DateUtils.dp2px(context, 3.0F);
                int decorationY = DateUtils.dp2px(context, 3.0F);
                // Rows are recycled, so the same RecyclerView returns here; adding the decoration
                // only when none exists keeps the 3 dp spacing from stacking on each rebind.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new MDGridRvDividerDecoration(decorationX, decorationY));
                }
                // The listener captures this bind's item, so a tap opens the record the row
                // currently shows.
                adapter.setOnItemClickListener((adapter1, view, position) -> openDynamicDetails(item, adapter1, view, position));
            }
        }else {
            // With no media, all four views are hidden, overriding the badge choice made above.
            helper.setGone(R.id.layout_item_system_notice_dynamic_img_unlock, false);
            helper.setGone(R.id.layout_item_system_notice_dynamic_recycle, false);
            helper.setGone(R.id.layout_item_system_notice_dynamic_video, false);
            helper.setGone(R.id.layout_item_system_notice_dynamic_play, false);
        }
    }

    /**
     * The id and uid are nested in a Bundle under dynamic_details_item_bundle rather than put on
     * the Intent directly, so the receiving activity must read that bundle first.
     */
    private void openDynamicDetails(DynamicListBean.RecordsBean item, BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(context, DynamicDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("dynamic_details_item_id", item.getId());//id
        bundle.putInt("dynamic_details_item_uid", item.getUid());//uid
        intent.putExtra("dynamic_details_item_bundle", bundle);
        context.startActivity(intent);
    }

}
