/*
 * Lists report reasons by target name, each with a check icon on the right. Only the row whose
 * layout position equals selectedPosition shows the pressed icon. The caller sets that index and
 * refreshes; convert compares it on every bind.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.ReasonBean;

import java.util.List;

public class ReportOtherAdapter extends BaseQuickAdapter<ReasonBean.RecordsBean, BaseViewHolder> {
    //用户选中展示部位
    int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonBean.RecordsBean item) {
        helper.setText(R.id.layout_item_report_picture_tv_name, item.getTargetName());
        // The else branch is needed because a recycled row would otherwise keep a pressed
        // background it no longer deserves.
        if (getSelectedPosition() == helper.getPosition()) {
            helper.setBackgroundRes(R.id.layout_item_report_picture_image_select, R.drawable.image_select_press_right_icon);
        } else {
            helper.setBackgroundRes(R.id.layout_item_report_picture_image_select, R.drawable.image_select_normal_right_icon);
        }

    }

    public ReportOtherAdapter(int layoutResId, List<ReasonBean.RecordsBean> data) {
        super(layoutResId, data);
    }
}
