/*
 * Binds the ranked list of anchors on the search screen. Each row shows the anchor's name and a
 * rank number taken from its adapter position. The first three positions get a yellow circle and
 * the rest a green one.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;

import java.util.List;

public class MainSearchAnchorAdapter extends BaseQuickAdapter<AnchorInfoDetailsBean.RecordsBean, BaseViewHolder> {
    Context context;
    int selectedPosition = -1;

    public MainSearchAnchorAdapter(Context context, int layoutResId, List<AnchorInfoDetailsBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfoDetailsBean.RecordsBean item) {
        // A null or empty name falls back to the shared placeholder string.
        if (item.getUname() != null && !TextUtils.isEmpty(item.getUname())) {
            helper.setText(R.id.lauout_item_main_search_anchor_info_tv_anchor_name, item.getUname());
        } else {
            helper.setText(R.id.lauout_item_main_search_anchor_info_tv_anchor_name, context.getResources().getString(R.string.activity_account_security_tv_tv1));
        }

        //前三名
        if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1 || helper.getAdapterPosition() == 2) {
            // The rank is the position plus one, so position 0 shows "1" on yellow.
            helper.setText(R.id.lauout_item_main_search_anchor_info_tv_position, "" + (helper.getAdapterPosition() + 1));
            helper.setBackgroundRes(R.id.lauout_item_main_search_anchor_info_tv_position, R.drawable.shape_circle_yellow);
        } else {
            // From position 3 onward, which shows rank "4", the badge background is green. Both
            // branches set the background, so a recycled row never keeps the wrong colour.
            helper.setText(R.id.lauout_item_main_search_anchor_info_tv_position, "" + (helper.getAdapterPosition() + 1));
            helper.setBackgroundRes(R.id.lauout_item_main_search_anchor_info_tv_position, R.drawable.shape_circle_green);
        }
    }

}
