/*
 * Binds rows that each have an icon, a title and a value. The adapter also remembers each row's
 * value TextView by adapter position. setItemText can then change a row's value text directly,
 * without changing the bean or rebinding.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.PersonalCenterItemBean;

import java.util.HashMap;
import java.util.List;

public class PersonalCenterItemAdapter extends BaseQuickAdapter<PersonalCenterItemBean, BaseViewHolder> {
    int selectedPosition = -1;
    Context context;
    /**
     * Keys are adapter positions written as strings, such as "3". A rebind replaces the entry for
     * its position, and a recycled TextView can end up stored under more than one position.
     */
    HashMap<String, TextView> textViews;

    public PersonalCenterItemAdapter(Context context, int layoutResId, List<PersonalCenterItemBean> data) {
        super(layoutResId, data);
        this.context = context;
        textViews = new HashMap<>();


    }

    /**
     * The position must already have been bound, because get returns null for a key that was never
     * stored and setText would then be called on null.
     */
    public void setItemText(int position, String txt) {
        textViews.get("" + position).setText(txt);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCenterItemBean item) {
        helper.setImageResource(R.id.layout_item_personal_center_imageView, item.getBackImage());
        helper.setText(R.id.layout_item_personal_center_tv_title, item.getTvTitle());
        helper.setText(R.id.layout_item_personal_center_tv_title_value, item.getTvTitleValue());

        TextView textView = helper.getView(R.id.layout_item_personal_center_tv_title_value);
        textViews.put("" + helper.getAdapterPosition(), textView);
    }
}
