/*
 * Binds anchor search results as a name beside a round avatar, using the black-list row layout
 * ids. Missing names or avatar URLs fall back to a placeholder string and the no_image drawable.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MainSearchResultsAdapter extends BaseQuickAdapter<AnchorInfoDetailsBean.RecordsBean, BaseViewHolder> {
    Context context;
    int selectedPosition = -1;

    public MainSearchResultsAdapter(Context context, int layoutResId, List<AnchorInfoDetailsBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfoDetailsBean.RecordsBean item) {
        // A null or empty name shows the shared placeholder string.
        if (item.getUname() != null && !TextUtils.isEmpty(item.getUname())) {
            helper.setText(R.id.layout_item_black_list_item_tv_name, item.getUname());
        } else {
            helper.setText(R.id.layout_item_black_list_item_tv_name, context.getResources().getString(R.string.activity_account_security_tv_tv1));
        }

        CircleImageView circleImageView = helper.getView(R.id.layout_item_black_list_item_image_icon);
        // An empty avatar URL loads no_image directly rather than through a failed request.
        if (item.getUimg() != null && !TextUtils.isEmpty(item.getUimg())) {
            Glide.with(context).asBitmap().load(item.getUimg()).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(circleImageView);
        } else {
            Glide.with(context).asBitmap().load(R.drawable.no_image).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(circleImageView);
        }

        // Every result row sets view1 visible, since setGone with false shows the view.
        helper.setGone(R.id.view1, false);
    }

}
