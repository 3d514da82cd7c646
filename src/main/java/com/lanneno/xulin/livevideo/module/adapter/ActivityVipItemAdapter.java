/*
 * Binds VIP plan records into list rows, showing the plan length, the current price, the
 * struck-through old price, a hot tag and a highlight on one chosen row. The highlight follows
 * whatever index setSelectedPosition last stored. convert compares that index with each holder's
 * position only while binding, so after changing it the caller must make the list rebind before
 * the highlight moves.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.VipListBean;

import java.util.List;

public class ActivityVipItemAdapter extends BaseQuickAdapter<VipListBean.RecordsBean, BaseViewHolder> {

    /**
     * -1 matches no row position, so no row is highlighted until a position is set.
     */
    int selectedPosition = -1;

    public ActivityVipItemAdapter(int layoutResId, List<VipListBean.RecordsBean> data) {
        super(layoutResId, data);

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipListBean.RecordsBean item) {
        // Registering the row layout as a child click view sends taps on it to the adapter's child
        // click listener.
        helper.addOnClickListener(new int[]{R.id.layout_item_activity_vip_item_layout});

        TextView tv_months = helper.getView(R.id.layout_item_activity_vip_item_tv_months);
        // Only three keys map to a month count (1, 3 or 12). Any other key leaves the view's
        // earlier text, which on a recycled row belongs to the previous item.
        if (item.getSysKey().equals("oneMonth")) {
            tv_months.setText("1");
        } else if (item.getSysKey().equals("threeMonth")) {
            tv_months.setText("3");
        } else if (item.getSysKey().equals("oneYear")) {
            tv_months.setText("12");
        }


        // setVisible(false) makes the tag invisible but keeps its space, so rows line up whether
        // or not the tag shows.
        if (item.getResult() == 1) {
            helper.setVisible(R.id.layout_item_activity_vip_item_tv_hot, false);
        } else {
            helper.setVisible(R.id.layout_item_activity_vip_item_tv_hot, true);
        }
        helper.setText(R.id.layout_item_activity_vip_item_tv_new_money, item.getSysValue());
        helper.setText(R.id.layout_item_activity_vip_item_tv_old_money, item.getSysFirstValue());
        TextView myTextView = helper.getView(R.id.layout_item_activity_vip_item_tv_old_money);
        // setFlags replaces the paint flags, so strike-through and anti-aliasing are the only
        // flags left on this text.
        myTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        myTextView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.image_gold_icon),
                null, null, null);

        // Both branches set a background, so a recycled row never keeps the highlight from its
        // earlier position.
        if (getSelectedPosition() == helper.getPosition()) {//如果和当前选中项是同一项，设置高亮
            helper.setBackgroundRes(R.id.layout_item_activity_vip_item_layout, R.drawable.select_open_vip_item_press_bg);
        } else {
            helper.setBackgroundRes(R.id.layout_item_activity_vip_item_layout, R.drawable.select_open_vip_item_normal_bg);
        }

    }
}
