/*
 * Binds each share option to a title and an icon set as the background of its image view.
 * setBackgroundRes takes a drawable resource id, so getImgPath must return one rather than a file
 * path.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.ShareBean;

import java.util.List;

public class ShareItemAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

    int selectedPosition = -1;
    Context context;


    public ShareItemAdapter(Context context, int layoutResId, List<ShareBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {

        helper.setBackgroundRes(R.id.layout_item_share_img, item.getImgPath());
        // Unlike the icon, the title is set as text, so getTitle supplies the string itself rather
        // than a resource id.
        helper.setText(R.id.layout_item_share_tv, item.getTitle());
    }
}
