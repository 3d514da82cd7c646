/*
 * Binds one chat-conversation summary per row: partner name, avatar, last payload text, a
 * formatted time and an unread badge. BaseQuickAdapter calls convert for each row. The time comes
 * from converting the item's millisecond value to a Date with TimeUtils, then formatting it with
 * DateUtils.formatMessageTime and the stored Context.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.ChatHistoryListBean;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HistoryConversationItemAdapter extends BaseQuickAdapter<ChatHistoryListBean.RecordsBean,BaseViewHolder> {

    Context context;

    public HistoryConversationItemAdapter(Context context,int layoutResId, List<ChatHistoryListBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatHistoryListBean.RecordsBean item) {

        CircleImageView imageView=helper.getView(R.id.layout_item_news_list_imageView);

        helper.setText(R.id.layout_item_news_list_tv_username,item.getUsername());

        // The avatar URL goes to Glide unchecked; no_image is shown as the placeholder while it
        // loads.
        Glide.with(context).asBitmap()
                .load(item.getUserImg())
                .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);

        helper.setText(R.id.layout_item_news_list_tv_message,item.getPayload());

        // getMs is read as milliseconds by TimeUtils.millis2Date before formatMessageTime builds
        // the displayed text.
        helper.setText(R.id.layout_item_news_list_tv_time, DateUtils.formatMessageTime(context,TimeUtils.millis2Date(item.getMs())));
        if(item.getUnreadNums() == 0){//未读消息为0，隐藏

            helper.setGone(R.id.layout_item_news_list_tv_unread,false);

        }else{//显示

            helper.setGone(R.id.layout_item_news_list_tv_unread,true);
            // Counts above 99 collapse to "99+": 100 shows "99+", while 99 shows "99".
            if (item.getUnreadNums() > 99) {

                helper.setText(R.id.layout_item_news_list_tv_unread,"99+");

            } else {

                // Concatenating with "" passes a CharSequence, so the count is shown as text and
                // not taken as a string resource id by setText's int overload.
                helper.setText(R.id.layout_item_news_list_tv_unread,""+item.getUnreadNums());
            }
        }

    }
}
