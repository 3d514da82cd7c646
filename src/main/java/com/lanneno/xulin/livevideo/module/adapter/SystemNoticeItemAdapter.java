package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.SystemNoticeTransformBean;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * Fixed rows by type: 1 is the system notice, 2 is the customer row, and any other value is the
 * dynamic notice row.
 */
public class SystemNoticeItemAdapter extends BaseQuickAdapter<SystemNoticeTransformBean, BaseViewHolder> {

    Context context;
    int selectedPosition = -1;
    /**
     * Keys are adapter positions as strings, such as "0". A later bind at the same position
     * replaces the entry, so each position holds its most recently bound TextView.
     */
    HashMap<String, TextView> unreadViews;

    public SystemNoticeItemAdapter(Context context, int layoutResId, List<SystemNoticeTransformBean> data) {
        super(layoutResId, data);
        this.context = context;
        unreadViews = new HashMap<>();
    }

    /**
     * @param position 更新未读条目
     */
    public void updateUnreadBadge(int position, int unReadNum){
        // Precondition: the row at this position must already have been bound. Otherwise the
        // lookup finds no entry.
        unreadViews.get("" + position).setText("" + unReadNum);
        unreadViews.get("" + position).setVisibility(View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNoticeTransformBean item) {
        TextView tvUnread = helper.getView(R.id.layout_item_system_notice_tv_unread);
        unreadViews.put("" + helper.getAdapterPosition(), tvUnread);
        CircleImageView imageView = helper.getView(R.id.layout_item_system_notice_imageView);
        if (item.getType() == 1){
            Glide.with(context)
                    .asBitmap()
                    .load(Integer.valueOf(R.drawable.main_notice_system_img))
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
            helper.setText(R.id.layout_item_system_notice_tv_username, context.getResources().getString(R.string.activity_system_notice_tv_title));
            helper.setText(R.id.layout_item_system_notice_tv_message, context.getResources().getString(R.string.activity_system_notice_tv_item1));
            if (item.getUnReadNum() > 0){
                helper.setGone(R.id.layout_item_system_notice_tv_unread, true);
                // Counts above 99 are capped: 150 shows "99+", while 42 shows "42". A count of
                // zero or below passes false instead.
                if (item.getUnReadNum() > 99)
                    helper.setText(R.id.layout_item_system_notice_tv_unread, "99+");
                else
                    helper.setText(R.id.layout_item_system_notice_tv_unread, item.getUnReadNum() + "");
            }else
                helper.setGone(R.id.layout_item_system_notice_tv_unread, false);
            // newTime is unboxed with longValue(), so a null newTime throws a NullPointerException
            // here. The same applies in every branch.
            helper.setText(R.id.layout_item_system_notice_tv_time, DateUtils.formatTime(context, TimeUtils.millis2Date(item.getNewTime().longValue())));
        }else if (item.getType() == 2){
            Glide.with(context)
                    .asBitmap()
                    .load(Integer.valueOf(R.drawable.main_notice_customer_img))
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
            helper.setText(R.id.layout_item_system_notice_tv_username, context.getResources().getString(R.string.activity_system_notice_tv_item2));
            helper.setText(R.id.layout_item_system_notice_tv_message, context.getResources().getString(R.string.activity_system_notice_tv_item3));
            // The customer row passes false for the unread view whatever its unReadNum is.
            helper.setGone(R.id.layout_item_system_notice_tv_unread, false);
            helper.setText(R.id.layout_item_system_notice_tv_time, DateUtils.formatTime(context, TimeUtils.millis2Date(item.getNewTime().longValue())));
        }else {
            Glide.with(context)
                    .asBitmap()
                    .load(Integer.valueOf(R.drawable.main_notice_dynamic_img))
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
            helper.setText(R.id.layout_item_system_notice_tv_username, context.getResources().getString(R.string.anchor_details_bottom_title2));
            helper.setText(R.id.layout_item_system_notice_tv_message, context.getResources().getString(R.string.activity_system_notice_tv_item4));
            if (item.getUnReadNum() > 0){
                helper.setGone(R.id.layout_item_system_notice_tv_unread, true);
                if (item.getUnReadNum() > 99)
                    helper.setText(R.id.layout_item_system_notice_tv_unread, "99+");
                else
                    helper.setText(R.id.layout_item_system_notice_tv_unread, item.getUnReadNum() + "");
            }else
                helper.setGone(R.id.layout_item_system_notice_tv_unread, false);
            helper.setText(R.id.layout_item_system_notice_tv_time, DateUtils.formatTime(context, TimeUtils.millis2Date(item.getNewTime().longValue())));
        }
    }

}
