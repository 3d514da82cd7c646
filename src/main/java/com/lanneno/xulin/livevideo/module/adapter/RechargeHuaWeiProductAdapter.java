/*
 * Lists products from the Huawei in-app purchase library with name and price. The row at
 * selectedPosition gets the pressed background, and every other row gets the normal one. Changing
 * the selection does not redraw rows, so the caller must notify the adapter itself.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.hms.iap.entity.ProductInfo;
import com.lanneno.xulin.livevideo.R;

import java.util.List;

/**
 *  HuaWei内购Adapter
 */
public class RechargeHuaWeiProductAdapter  extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {

    /**
     * -1 matches no row, so no product is highlighted at first.
     */
    int selectedPosition = -1;

    public RechargeHuaWeiProductAdapter(int layoutResId, List<ProductInfo> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductInfo item) {
        helper.setText(R.id.layout_item_recharge_list_tv_gold, item.getProductName());
        helper.setGone(R.id.layout_item_recharge_list_tv_gold_give_gold, false);
        // The product's price is shown exactly as the ProductInfo returns it, with no formatting
        // added here.
        helper.setText(R.id.layout_item_recharge_list_tv_message,item.getPrice()+"");

        // Because recycled rows are rebound, the else branch is needed to reset a row that was
        // highlighted before.
        if (getSelectedPosition() == helper.getPosition()) {
            helper.setBackgroundRes(R.id.layout_item_recharge_list_layout, R.drawable.select_recharge_item_press_bg);
        } else {
            helper.setBackgroundRes(R.id.layout_item_recharge_list_layout, R.drawable.select_recharge_item_normal_bg);
        }
    }
}
