/*
 * Fills one shared row layout for each record in a list of notices about recharges, chat income
 * and spending, gifts, album sales, withdrawals, sign-in and invite rewards, and VIP purchases. On
 * every bind, convert tests the record's description against fixed texts in a set order, and the
 * first match wins. The matching branch then fills the title, the full timestamp, a result line, a
 * project line, a signed amount and a closing line from string resources. Only the two gift
 * branches show the gift image, which they load through Glide. The context stored by the
 * constructor supplies both the resources and the Glide scope for every bind.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.SystemNoticeListBean;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import java.util.List;

/**
 * The base adapter calls convert for each bound position with a holder inflated from the layout id
 * given to the constructor, so every view id used in convert is looked up in that one row layout.
 */
public class SystemNoticeListItemAdapter extends BaseQuickAdapter<SystemNoticeListBean.RecordsBean,BaseViewHolder> {

    /**
     * Kept for the adapter's lifetime and used on every bind, both to read string resources and as
     * the scope of each Glide request, so it must remain usable while the list is shown.
     */
    Context context;
    int position=-1;

    /**
     * layoutResId goes straight to the base class, which inflates it for new rows, and list
     * becomes the starting data. The context must be non-null because convert dereferences it on
     * every bind.
     */
    public SystemNoticeListItemAdapter(Context context,int layoutResId, List<SystemNoticeListBean.RecordsBean> list) {
        super(layoutResId, list);
        this.context=context;
    }

    /**
     * Runs each time a row is bound, often on a recycled holder. getOptDesc() is read without a
     * null check, so every record must carry a non-null description. If no branch matches, the
     * top time and full stamp are set, the other texts are cleared and the gift image and project
     * are hidden.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, SystemNoticeListBean.RecordsBean item) {


        // createTime goes through TimeUtils.millis2Date, so it is read as epoch milliseconds. The
        // same value also feeds the full stamp set in each branch, so every row shows a relative
        // time at the top and an absolute time below.
        viewHolder.setText(R.id.layout_item_system_notice_list_tv_top_time, DateUtils.formatRelativeTime(context, TimeUtils.millis2Date(item.getCreateTime())));

        // The record kind is told by the text in optDesc; more specific texts are checked first
        if (item.getOptDesc().contains("Recharge")){
            // contains is case-sensitive and matches anywhere in the text, so any description
            // holding "Recharge" lands here first, while "Rec rewards for invitees" does not
            // contain it and falls through. The gift image visibility is set in every branch
            // because a recycled holder may still show the image from an earlier gift row.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);

            // Only this branch and the unmatched fallback pass false for the project view and
            // never give it text. Every other branch passes true and then fills it.
            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,false);

            // Recharge rows use their own title, result, money label and closing resources, unlike
            // the chat, gift and album branches below, which share one set.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_recharge_result_title));

            // The pattern gives year-month-day with a 24-hour clock and seconds. Every branch and
            // the fallback pass the same pattern, so a change here must be repeated in each one to
            // keep rows alike.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_recharge_toash));

            // The label resource gets ": " appended so that the amount set on the next view reads
            // after it. Every branch builds its money label this way.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_recharge_result_money)+": ");

            // The sign comes from the branch, not from the value. A gold count of 120 shows as
            // "+120" here and in each income branch, and as "-120" in each spending branch.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"+"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_recharge_result_toash));

        }else if (item.getOptDesc().contains("Video chat revenue")){
            // This test must stay ahead of the plain "Video chat" test. A description reading
            // "Video chat revenue" also contains "Video chat", so with the order swapped it would
            // be shown as video spending with a minus sign.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);

            // From this branch on, every matched branch shows the project line and fills it with
            // the shared project label, ": ", and a kind-specific label.
            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_toash));

            // Only the project kind label separates this row from the voice income row below.
            // Title, result, money label and closing text are the same.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_video_income));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_money)+": ");

            // This is an income row, so a plus sign is used.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"+"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_result_toash));

        }else if (item.getOptDesc().contains("Voice chat revenue")) {
            // Checked before "Voice chat" for the same reason as the video pair: "Voice chat
            // revenue" contains "Voice chat" and would otherwise be taken as spending.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);

            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_toash));

            // The audio income label is the only text that differs from the video revenue branch.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_audio_income));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_money)+": ");

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"+"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_result_toash));

        } else if (item.getOptDesc().contains("Video chat")) {
            // Reached only by descriptions holding "Video chat" but not "Video chat revenue".
            // These rows share the title and closing text with the income rows and differ only in
            // the expenditure label and the minus sign.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);

            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_toash));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_video_expenditure));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_money)+": ");

            // This is spending, so the fixed sign is a minus.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"-"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_result_toash));
        } else if (item.getOptDesc().contains("Voice chat")) {
            // Voice spending counterpart of the video spending branch. Its project label is the
            // audio expenditure one and its amount gets a minus sign.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);

            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_toash));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_audio_expenditure));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_money)+": ");

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"-"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_result_toash));
        }else if (item.getOptDesc().contains("Brush gifts")) {
            // One of only two branches that make the gift image visible. The same bind then loads
            // a picture into it below, so the row never shows the image without a fresh load.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,true);

            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_toash));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_gift_expenditure));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_money)+": ");

            // Gifts sent are spending, so a minus sign is prefixed.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"-"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_result_toash));

            // The gift image view is taken from this row's holder so the Glide request targets the
            // view being bound.
            ImageView imageView=viewHolder.getView(R.id.layout_item_gift_record_img_gift);

            // A non-empty URL loads the remote picture, with the no_image drawable shown while it
            // loads. Otherwise the else path runs.
            if (item.getUrl()!=null&& !TextUtils.isEmpty(item.getUrl())){
                Glide.with(context).asBitmap().load(item.getUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
            }else {
                // The drawable is loaded instead of skipping the load. This replaces any bitmap a
                // recycled view kept from an earlier gift row, and Glide drops the earlier request
                // tied to the same view.
                Glide.with(context).asBitmap().load(R.drawable.no_image)
                        .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
            }
        } else if (item.getOptDesc().contains("Gift income")) {
            // Mirrors the gift-sending branch but uses the gift income label and a plus sign.
            // Because it is tested after "Brush gifts", a description containing both texts is
            // shown as spending.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,true);

            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_toash));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_gift_income));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_money)+": ");

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"+"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_result_toash));

            // Same lookup as in the gift-sending branch, so the image view is loaded on every bind
            // of a gift income row.
            ImageView imageView=viewHolder.getView(R.id.layout_item_gift_record_img_gift);

            // The same URL-or-drawable choice applies here. Any change to the loading options
            // should be made in both gift branches.
            if (item.getUrl()!=null&& !TextUtils.isEmpty(item.getUrl())){
                Glide.with(context).asBitmap().load(item.getUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
            }else {
                Glide.with(context).asBitmap().load(R.drawable.no_image)
                        .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
            }
        } else if (item.getOptDesc().contains("Purchase an Photo album")) {
            // The text is matched exactly as written, including "an" and the lower-case "album". A
            // description worded differently skips this branch and ends in the fallback unless a
            // later test matches.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);

            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_toash));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_dynamic_expenditure));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_money)+": ");

            // Buying an album is spending, so the amount carries a minus sign.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"-"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_result_toash));

        }else if (item.getOptDesc().contains("Album revenue")) {
            // "Album revenue" begins with a capital A, and the purchase text holds only a
            // lower-case "album". The two tests cannot both match on that word, so their order
            // does not matter.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);

            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_toash));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_dynamic_income));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_money)+": ");

            // Album sales are income and get a plus sign.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"+"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_consumer_result_toash));

        }else if (item.getOptDesc().contains("Withdraw")) {
            // Any description containing "Withdraw" that no earlier test caught lands here. This
            // branch has its own title, result, money label and closing resources.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);

            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_withdraw_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time,DateUtils.formatTime(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_withdraw_toash));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_withdraw_income));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_withdraw_money)+": ");

            // The withdraw amount is also prefixed with a plus sign, like the income rows.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"+"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank, context.getResources().getString(R.string.layout_item_system_notice_list_tv_withdraw_result_toash));
        } else if (item.getOptDesc().contains("Sign-in reward")) {
            // "Reward for signing in for seven days" does not contain "Sign-in reward", so
            // seven-day rows skip this branch and are caught by the next test.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);

            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_sign_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_sign_toash));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_sign_income));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_sign_money)+": ");

            // Sign-in rewards are income, so a plus sign is used.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"+"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_sign_result_toash));

        } else if (item.getOptDesc().contains("Reward for signing in for seven days")) {
            // Differs from the daily sign-in branch only in its result text. Title, project label,
            // money label and closing text are shared.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);

            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_sign_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_sign_seven_day_toash));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_sign_income));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_sign_money)+": ");

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"+"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_sign_result_toash));
        }else  if (item.getOptDesc().contains("Rec rewards for invitees")) {

            // The three invite branches share their result and closing resources, but each has its
            // own title, project label and money label.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);

            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_invite_recharge_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_invite_toash));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_invite_recharge_income));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_invite_recharge_money)+": ");

            // Invite rewards are income, so a plus sign is used.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"+"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_invite_result_toash));

        }else if (item.getOptDesc().contains("Invited person to brush gift reward")) {

            // The lower-case, singular "brush gift" in this text does not contain "Brush gifts",
            // so the earlier gift-spending test does not catch these rows.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);

            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_invite_gift_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_invite_toash));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_invite_gift_income));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_invite_gift_money)+": ");

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"+"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_invite_result_toash));

        }else if (item.getOptDesc().contains("Invite users to register, reward")) {

            // Invite reward for registration. It follows the same layout as the other two invite
            // branches, with its own title, project and money labels.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);

            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_invite_register_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_invite_toash));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_invite_register_income));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_invite_register_money)+": ");

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"+"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_invite_result_toash));

        } else if (item.getOptDesc().contains("Open VIP")) {

            // The VIP purchase uses its own title, result, project, money label and closing
            // resources.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);

            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,true);

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_open_vip_title));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,context.getResources().getString(R.string.layout_item_system_notice_list_tv_open_vip_toash));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,context.getResources().getString(R.string.layout_item_system_notice_list_tv_project)+": "+context.getResources().getString(R.string.layout_item_system_notice_list_tv_project_open_vip_pay));

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,context.getResources().getString(R.string.layout_item_system_notice_list_tv_open_vip_money)+": ");

            // Opening VIP is spending, so the amount carries a minus sign.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"-"+item.getGoldNum());

            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,context.getResources().getString(R.string.layout_item_system_notice_list_tv_open_vip_result_toash));
        } else {
            // A description matching none of the tests lands here. Every text is still written,
            // because a recycled row would otherwise keep the title, amount and notes of the
            // record it showed before.
            viewHolder.setGone(R.id.layout_item_gift_record_img_gift,false);
            viewHolder.setGone(R.id.layout_item_system_notice_list_tv_project,false);
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_title,"");
            // Apart from the relative time at the top, the full stamp is the only value an
            // unmatched row still shows.
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_result,"");
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_project,"");
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money_title,"");
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_money,"");
            viewHolder.setText(R.id.layout_item_system_notice_list_tv_thank,"");
        }

    }

}
