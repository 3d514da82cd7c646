/*
 * Binds notification setting rows, each with a title and a Switch. The switch is checked only when
 * state is 1 and is cleared for any other value. The switch is registered as a child click view,
 * so the host handles toggles through its item-child click listener and must update the bean
 * itself.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.PushNotificationBean;

import java.util.List;

public class PushNotificationItemAdapter extends BaseQuickAdapter<PushNotificationBean, BaseViewHolder> {

    int selectedPosition = -1;

    public PushNotificationItemAdapter(int layoutResId, List<PushNotificationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushNotificationBean item) {
        helper.setText(R.id.layout_item_notice_tv_online, item.getStrTitle());
        helper.addOnClickListener(new int[]{R.id.layout_item_notice_switch});
        Switch btnSwitch = helper.getView(R.id.layout_item_notice_switch);
        if(item.getState()==1){
            btnSwitch.setChecked(true);
        }else {
            btnSwitch.setChecked(false);
        }
    }
}
