/*
 * Shows help-and-feedback entries, each with a label and a background image taken from its bean.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.HelpAndFeedbackBean;

import java.util.List;

public class HelpAndFeedBackIconAdapter extends BaseQuickAdapter<HelpAndFeedbackBean,BaseViewHolder>{

    int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * No Context is kept, because convert only sets text and resource ids.
     */
    public HelpAndFeedBackIconAdapter(int layoutResId, List<HelpAndFeedbackBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, HelpAndFeedbackBean item) {

        helper.setText(R.id.layout_help_and_feedback_icon_item_tv, item.getStrName());

        // getImageIcon must return a drawable resource id; it is applied as the view's background,
        // not as an image source.
        helper.setBackgroundRes(R.id.layout_help_and_feedback_icon_item_image, item.getImageIcon());
    }


}
