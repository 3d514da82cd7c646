/*
 * Binds each MeItemBean to one row, putting its title in the text view and passing its image value
 * to setBackgroundRes, so that value must be a drawable resource id rather than a file path.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.MeItemBean;

import java.util.List;

public class MeFragmentItemAdapter extends BaseQuickAdapter<MeItemBean, BaseViewHolder> {

    public MeFragmentItemAdapter(int layoutResId, List<MeItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeItemBean item) {
        helper.setText(R.id.layout_item_me_tv,item.getTitleMsg());
        helper.setBackgroundRes(R.id.layout_item_me_imageView,item.getImagePath());
    }
}
