/*
 * Binds each row to a country name and its code with a leading plus sign, e.g. a code of 86 shows
 * as "+86".
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.RegisterCountryCodeBean;

import java.util.List;

public class RegisterCountryCodeItemAdapter extends BaseQuickAdapter<RegisterCountryCodeBean, BaseViewHolder> {

    int selectedPosition = -1;
    Context context;


    public RegisterCountryCodeItemAdapter(Context context, int layoutResId, List<RegisterCountryCodeBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterCountryCodeBean item) {


        helper.setText(R.id.layout_item_register_country_code_tv_country, item.getCountry());
        // The plus sign is added here, so codes are expected without it; a value that already has
        // one would show two.
        helper.setText(R.id.layout_item_register_country_code_tv_country_code, "+" + item.getCountryCode());

    }
}
