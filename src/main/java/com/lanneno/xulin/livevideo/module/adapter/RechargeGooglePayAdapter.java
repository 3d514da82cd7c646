/*
 * Lists in-app purchase products with a price and a title, and draws the row at selectedPosition
 * with the pressed background while all other rows get the normal background. setSelectedPosition
 * does not refresh the list, so the caller must notify the adapter before the highlight moves.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.GooglePayInfo;

import java.util.List;

/**
 * Google内购Adapter
 */
public class RechargeGooglePayAdapter extends BaseQuickAdapter<GooglePayInfo.RechargeBean.InappproductBean, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    int selectedPosition = -1;
    Context context;

    public RechargeGooglePayAdapter(Context context, int layoutResId, List<GooglePayInfo.RechargeBean.InappproductBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, GooglePayInfo.RechargeBean.InappproductBean item) {

        // The price is given in micros and divided by one million. For example, currency USD with
        // 4990000 micros shows as "USD4.99", with no space between currency and amount.
        helper.setText(R.id.layout_item_recharge_list_tv_message, item.getDefaultPrice().getCurrency() + (Double.valueOf(item.getDefaultPrice().getPriceMicros()).doubleValue() / 1000000) + "");

        // The title always comes from the en-US listing, whatever the device language.
        helper.setText(R.id.layout_item_recharge_list_tv_gold, item.getListings().getEnUS().getTitle());

        helper.setGone(R.id.layout_item_recharge_list_tv_gold_give_gold, false);
        
        // getPosition is compared with the stored selection on every bind, so only the selected
        // row gets the pressed background.
        if (getSelectedPosition() == helper.getPosition()) {
            helper.setBackgroundRes(R.id.layout_item_recharge_list_layout, R.drawable.select_recharge_item_press_bg);
        } else {
            helper.setBackgroundRes(R.id.layout_item_recharge_list_layout, R.drawable.select_recharge_item_normal_bg);
        }
    }
}
