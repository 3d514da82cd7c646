/*
 * Shows each payment method as one image, picking the selected or the normal picture for each row.
 * The caller stores the chosen row index with setSelectedPosition, and convert compares it with
 * each holder's adapter position when the row is bound.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.RechargePayWayBean;

import java.util.List;

public class RechargePayWayAdapter extends BaseQuickAdapter<RechargePayWayBean, BaseViewHolder> {

    /**
     * -1 matches no row, so every item starts with its normal image.
     */
    int selectedPosition = -1;


    public RechargePayWayAdapter(int layoutResId, List<RechargePayWayBean> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargePayWayBean item) {
        // setSelectedPosition only stores the index, so callers must notify the adapter for
        // convert to run again and swap the images.
        if (getSelectedPosition() == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.layout_item_recharge_pay_way_image, item.getImageSelectBg());
        } else {
            helper.setImageResource(R.id.layout_item_recharge_pay_way_image, item.getImageNormalBg());
        }
    }
}
