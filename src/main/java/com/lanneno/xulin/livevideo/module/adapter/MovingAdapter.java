/*
 * Shows each feed post record as a card. The card holds the poster's name, an age worked out from
 * the birthday, a sex icon, a relative creation time, the location, the text, and the like,
 * comment and gift counts. It also shows the avatar, a lock badge and the media. The media is a
 * single video thumbnail when the first URL ends in .mp4, or otherwise a nested three-column grid
 * built with ReportPhotoAdapter. Tapping any grid image calls openDetails, which starts
 * DynamicDetailsActivity with the post id and poster uid. The avatar is registered as a child
 * click target for the host.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.AddImageBean;
import com.lanneno.xulin.livevideo.bean.DynamicListBean;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicDetailsActivity;
import com.lanneno.xulin.livevideo.module.utils.dividing.MDGridRvDividerDecoration;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MovingAdapter extends BaseQuickAdapter<DynamicListBean.RecordsBean, BaseViewHolder> {

    /**
     * Used for resources, Glide loads, DateUtils and starting the details activity.
     */
    Context context;

    public MovingAdapter(Context context, int layoutResId, List<DynamicListBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListBean.RecordsBean item) {

        // An empty or null name falls back to a string resource.
        if (item.getUname() != null && !TextUtils.isEmpty(item.getUname())) {
            helper.setText(R.id.layout_item_moving_display_tv_user_name, item.getUname());
        } else {
            helper.setText(R.id.layout_item_moving_display_tv_user_name, context.getResources().getString(R.string.activity_account_security_tv_tv1));
        }

        //生日时间转成年龄
        if (item.getBirthday() != 0) {
            try {
                // The birthday in milliseconds is turned into a yyyy-MM-dd string and parsed back,
                // which drops the time of day before getAge. If parsing throws, the age text is
                // not set during this bind.
                helper.setText(R.id.layout_item_moving_display_tv_age, DateUtils.getAge(DateUtils.parseDate(DateUtils.formatDate(item.getBirthday(), "yyyy-MM-dd"), "yyyy-MM-dd")) + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // A birthday of 0 is treated as not set, and "0" is shown as the age.
            helper.setText(R.id.layout_item_moving_display_tv_age, "0");
        }

        // A sex value of 0 selects the girl icon, and any other value selects the boy icon.
        if (item.getSex() == 0) {
            helper.setImageResource(R.id.layout_item_moving_display_img_sex, R.drawable.image_sex_girl_icon);
        } else {
            helper.setImageResource(R.id.layout_item_moving_display_img_sex, R.drawable.image_sex_boy_icon);
        }

        // createTime is read as epoch milliseconds and turned into a Date for
        // DateUtils.getFriendlyTime.
        helper.setText(R.id.layout_item_moving_display_tv_time, DateUtils.getFriendlyTime(context, TimeUtils.millis2Date(item.getCreateTime())));
        if (item.getAddress() != null && !TextUtils.isEmpty(item.getAddress())) {
            // This literal placeholder is swapped for the localized unknown-location string, the
            // same string used when the address is empty.
            if (item.getAddress().equals("未知")) {
                helper.setText(R.id.layout_item_moving_display_tv_location, context.getResources().getString(R.string.activity_publish_moving_tv_location_unknown));
            } else {
                helper.setText(R.id.layout_item_moving_display_tv_location, item.getAddress());
            }

        } else {
            helper.setText(R.id.layout_item_moving_display_tv_location, context.getResources().getString(R.string.activity_publish_moving_tv_location_unknown));
        }
        if (item.getContent() != null && !TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.layout_item_moving_display_tv_message, item.getContent());
        } else {
            helper.setText(R.id.layout_item_moving_display_tv_message, context.getResources().getString(R.string.activity_publish_moving_tv_content_not_input));
        }

        // Counts of 10000 or more are shown in units of ten thousand with one decimal and a "w"
        // suffix. For example, 12345 becomes 1.2345 and then "1.2w", while 9999 stays "9999". The
        // same rule is applied to comments and gifts below.
        if (item.getLikeNum() >= 10000 * 1) {
            helper.setText(R.id.layout_item_moving_display_tv_like, String.format("%.1f", Double.valueOf(Long.valueOf(String.valueOf(item.getLikeNum())).longValue() * 1.0d / (10000))) + "w");
        } else {
            helper.setText(R.id.layout_item_moving_display_tv_like, item.getLikeNum() + "");
        }
        if (item.getCommentNum() >= 10000 * 1) {
            helper.setText(R.id.layout_item_moving_display_tv_comment, String.format("%.1f", Double.valueOf(Long.valueOf(String.valueOf(item.getCommentNum())).longValue() * 1.0d / (10000))) + "w");
        } else {
            helper.setText(R.id.layout_item_moving_display_tv_comment, item.getCommentNum() + "");
        }
        if (item.getGiftsNum() >= 10000 * 1) {
            helper.setText(R.id.layout_item_moving_display_tv_gift, String.format("%.1f", Double.valueOf(Long.valueOf(String.valueOf(item.getGiftsNum())).longValue() * 1.0d / (10000))) + "w");
        } else {
            helper.setText(R.id.layout_item_moving_display_tv_gift, item.getGiftsNum() + "");
        }

        TextView like = helper.getView(R.id.layout_item_moving_display_tv_like);
        // A null like field shows the unlike icon, and any non-null value shows the liked icon.
        if (item.getLike() == null) {
            like.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.main_dynamic_list_item_unlike_img), null, null, null);
        } else {
            like.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.main_dynamic_list_item_like_img), null, null, null);
        }
        CircleImageView imageView = helper.getView(R.id.layout_item_moving_display_img_user_icon);
        // Registering the avatar lets the host's item-child click listener handle avatar taps.
        helper.addOnClickListener(new int[]{R.id.layout_item_moving_display_img_user_icon});
        if (item.getUimg() != null && !TextUtils.isEmpty(item.getUimg())) {
            com.bumptech.glide.Glide.with(context).asBitmap().load(item.getUimg()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        } else {
            com.bumptech.glide.Glide.with(context).asBitmap().load(Integer.valueOf(R.drawable.no_image)).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        }

        // The unlock badge shows only when ulock is 2 and isPay is 0. In every other case it is
        // hidden.
        if (item.getUlock() == 2) {
            if (item.getIsPay() == 0) {
                helper.setGone(R.id.layout_item_moving_display_img_unlock, true);
            } else {
                helper.setGone(R.id.layout_item_moving_display_img_unlock, false);
            }
        } else {
            helper.setGone(R.id.layout_item_moving_display_img_unlock, false);
        }

        if (item.getImgs() != null && item.getImgs().size() > 0) {
            // Only the first media URL is checked. If it ends in .mp4, the grid is hidden and that
            // URL is loaded by Glide into the video thumbnail view.
            if (item.getImgs().get(0).getImgUrl().endsWith(".mp4")) {
                helper.setGone(R.id.layout_item_moving_display_recycle, false);
                helper.setGone(R.id.layout_item_moving_display_video, true);
                helper.setGone(R.id.layout_item_moving_display_video_play, true);
                RoundedImageView imageViewVideo = helper.getView(R.id.layout_item_moving_display_video);
                com.bumptech.glide.Glide.with(context).asBitmap().load(item.getImgs().get(0).getImgUrl()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.no_image)).into(imageViewVideo);
            } else {
                helper.setGone(R.id.layout_item_moving_display_recycle, true);
                helper.setGone(R.id.layout_item_moving_display_video, false);
                helper.setGone(R.id.layout_item_moving_display_video_play, false);
                RecyclerView recyclerView = helper.getView(R.id.layout_item_moving_display_recycle);
                // A new layout manager and a new ReportPhotoAdapter are created on every bind, so
                // a recycled card never keeps the previous post's images.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false));
                List<AddImageBean> mData = new ArrayList<>();
                for (int i = 0; i < item.getImgs().size(); i++) {
                    AddImageBean addImageBean = new AddImageBean();
                    // Each URL is wrapped in an AddImageBean with type 4 before being passed to
                    // ReportPhotoAdapter.
                    addImageBean.setType(4);
                    addImageBean.setImagePath(item.getImgs().get(i).getImgUrl());
                    mData.add(addImageBean);
                }

                ReportPhotoAdapter adapter = new ReportPhotoAdapter(context, R.layout.layout_item_report_photo, mData);
                recyclerView.setAdapter(adapter);

                int gap1 = DateUtils.dp2px(context, 3.0F);
                int gap2 = DateUtils.dp2px(context, 3.0F);
                //添加分割线
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new MDGridRvDividerDecoration(gap1, gap2));
                }
                // A tap on any image opens the same post. The tapped position is not passed on,
                // and only the post's id and uid reach the details screen.
                adapter.setOnItemClickListener((adapter1, view, position) -> openDetails(item, adapter1, view, position));
            }
        } else {
            // With no media, every media view is hidden, and the lock badge is hidden too,
            // overriding the lock check above.
            helper.setGone(R.id.layout_item_moving_display_img_unlock, false);
            helper.setGone(R.id.layout_item_moving_display_recycle, false);
            helper.setGone(R.id.layout_item_moving_display_video, false);
            helper.setGone(R.id.layout_item_moving_display_video_play, false);

        }
    }


    /**
     * Stores the post id and uid in a Bundle and places it under a single extra key, which the
     * details activity must read with these same key names.
     */
    private void openDetails(DynamicListBean.RecordsBean item, BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(context, DynamicDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("dynamic_details_item_id", item.getId());
        bundle.putInt("dynamic_details_item_uid", item.getUid());
        intent.putExtra("dynamic_details_item_bundle", bundle);
        context.startActivity(intent);
    }

}
