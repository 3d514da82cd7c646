/*
 * Binds each recharge package row to its gold amount, an optional bonus label and the getTopMoney
 * value. The row whose position equals selectedPosition gets a highlighted background. The caller
 * sets that index; convert checks it each time a row is bound.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.RechargeBean;

import java.util.List;

public class RechargeProjectAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {

    /**
     * -1 means no row is selected, so every row starts with the normal background.
     */
    int selectedPosition = -1;


    public RechargeProjectAdapter(int layoutResId, List<RechargeBean> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {

        // Adding an empty string turns the number into text, so setText takes the CharSequence
        // overload instead of reading the int as a string resource id.
        helper.setText(R.id.layout_item_recharge_list_tv_gold, item.getGold() + "");

        // Only a bonus of exactly 0 hides the label; any other value shows it, e.g. 50 displays as
        // "+50".
        if (item.getGiveGold() == 0) {
            //隐藏
            helper.setGone(R.id.layout_item_recharge_list_tv_gold_give_gold, false);
        } else {
            helper.setGone(R.id.layout_item_recharge_list_tv_gold_give_gold, true);
        }
        // The text is written even when the label is hidden, so a recycled row never shows another
        // item's bonus once it becomes visible again.
        helper.setText(R.id.layout_item_recharge_list_tv_gold_give_gold, "+" + item.getGiveGold());
        helper.setText(R.id.layout_item_recharge_list_tv_message, item.getTopMoney() + "");


        // The else branch resets the background, because a recycled row would otherwise keep the
        // pressed look from the last item it showed.
        if (getSelectedPosition() == helper.getPosition()) {
            helper.setBackgroundRes(R.id.layout_item_recharge_list_layout, R.drawable.select_recharge_item_press_bg);
        } else {
            helper.setBackgroundRes(R.id.layout_item_recharge_list_layout, R.drawable.select_recharge_item_normal_bg);
        }

    }

}
