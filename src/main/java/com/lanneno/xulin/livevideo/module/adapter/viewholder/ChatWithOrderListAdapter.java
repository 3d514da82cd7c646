/*
 * Binds each order record to one row of a BaseQuickAdapter list. For the row being shown, convert
 * fills in the order number, creation time, head image, label, price, evaluation and result text,
 * quantity and gold total. The adapter keeps a Context for string resources and Glide. It also
 * keeps one shared evaluateText field, which convert rewrites for every row before reading it, so
 * a row never shows the previous row's text.
 */
package com.lanneno.xulin.livevideo.module.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.ChatWithOrderBean;

import java.util.List;

public class ChatWithOrderListAdapter extends BaseQuickAdapter<ChatWithOrderBean.RecordsBean, BaseViewHolder> {

    int selectedPosition = -1;
    Context context;
    String evaluateText;

    public ChatWithOrderListAdapter(Context context, int layoutResId, List<ChatWithOrderBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatWithOrderBean.RecordsBean item) {

        helper.setText(R.id.layout_item_chat_with_order_item_tv_order_sn, context.getResources().getString(R.string.activity_chat_with_order_tv_order) + item.getOrderNo());
        // createTime is read as milliseconds and formatted as yyyy-MM-dd HH:mm:ss.
        helper.setText(R.id.layout_item_chat_with_order_item_tv_order_time, TimeUtils.millis2String(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        ImageView anchorHeadImage = helper.getView(R.id.layout_item_chat_with_order_item_image_anchor_head_img);
        // A null or empty head image URL still triggers a load, of the no_image drawable, so a
        // recycled row never keeps the previous order's picture.
        if (!(null == item.getHeadImg() || TextUtils.isEmpty(item.getHeadImg()))) {
            Glide.with(context).asBitmap().load(item.getHeadImg()).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(anchorHeadImage);
        } else {
            Glide.with(context).asBitmap().load(R.drawable.no_image).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(anchorHeadImage);
        }
        helper.setText(R.id.layout_item_chat_with_order_item_tv_title, item.getLabel());
        helper.setText(R.id.layout_item_chat_with_order_item_tv_money, item.getOrderPrice() + "");
        // An evaluate value of 1 selects the go-evaluation text; every other value, including 0,
        // selects the plain evaluation text.
        if (item.getEvaluate() == 1) {
            evaluateText = context.getResources().getString(R.string.activity_chat_with_order_list_tv_go_evaluation);
        } else {
            evaluateText = context.getResources().getString(R.string.activity_chat_with_order_list_tv_evaluation);
        }
        helper.setText(R.id.layout_item_chat_with_order_item_tv_evaluate, evaluateText);
        // Result 0 and result 1 each pick their own status string, and any other value falls to
        // the third. Each status is joined to evaluateText with a pipe, so evaluateText must
        // already be set for this row.
        if (item.getResult() == 0) {
            helper.setText(R.id.layout_item_chat_with_order_item_tv_status, context.getResources().getString(R.string.activity_chat_with_order_list_tv_money3) + "|" + evaluateText);
        } else if (item.getResult() == 1) {
            helper.setText(R.id.layout_item_chat_with_order_item_tv_status, context.getResources().getString(R.string.activity_chat_with_order_list_tv_money1) + "|" + evaluateText);
        } else {
            helper.setText(R.id.layout_item_chat_with_order_item_tv_status, context.getResources().getString(R.string.activity_chat_with_order_list_tv_money2) + "|" + evaluateText);
        }
        // Quantity is the gold total divided by the unit price and cast to int, so goldNum 300
        // over orderPrice 100 shows "× 3".
        helper.setText(R.id.layout_item_chat_with_order_item_tv_number, "× " + (int) (item.getGoldNum() / item.getOrderPrice()));
        helper.setText(R.id.layout_item_chat_with_order_item_tv_all_money, item.getGoldNum() + "");
    }
}
