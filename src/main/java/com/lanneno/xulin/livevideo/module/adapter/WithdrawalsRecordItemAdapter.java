/*
 * Binds withdrawal records into list rows that show a fixed label, the creation time and the
 * withdrawn gold amount as a negative figure.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.WithdrawalsRecordBean;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import java.util.List;

public class WithdrawalsRecordItemAdapter extends BaseQuickAdapter<WithdrawalsRecordBean.RecordsBean, BaseViewHolder> {

    Context context;

    public WithdrawalsRecordItemAdapter(Context context, int layoutResId, List<WithdrawalsRecordBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalsRecordBean.RecordsBean item) {
        // Every row shows the same resource label; only the time and the amount vary per record.
        helper.setText(R.id.layout_item_withdrawals_record_list_tv_message, context.getResources().getString(R.string.tv_withdrawals_record));
        // The HH pattern gives 24-hour time, precise to the second.
        helper.setText(R.id.layout_item_withdrawals_record_list_tv_time, DateUtils.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // The minus sign is added as text, so a goldNum of 50 shows as -50, marking money going
        // out.
        helper.setText(R.id.layout_item_withdrawals_record_list_tv_money, "-" + item.getGoldNum());
    }

}
