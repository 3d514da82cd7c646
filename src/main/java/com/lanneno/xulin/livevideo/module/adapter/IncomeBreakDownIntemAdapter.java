/*
 * Lists gold transaction records. Each row shows the amount with a sign and colour chosen from
 * phrases in the record's description, then the description itself and the creation time. convert
 * reads only the bound item and mContext, which comes from the base adapter, so rows share no
 * state.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.IncomeBrackDownBean;

import java.util.List;

/**
 * Holds no fields of its own; all row data comes from the records list passed to the constructor.
 */
public class IncomeBreakDownIntemAdapter extends BaseQuickAdapter<IncomeBrackDownBean.RecordsBean, BaseViewHolder> {

    public IncomeBreakDownIntemAdapter(int layoutResId, List<IncomeBrackDownBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Branches are tested top to bottom with contains(), which matches substrings and is
     * case-sensitive, so the first matching phrase wins. "Video chat revenue" and "Voice chat
     * revenue" must stay above "Video chat" and "Voice chat"; placed below them, revenue rows
     * would match the shorter phrase and show "-" in black. A description matching none of the
     * phrases shows the amount without a sign in black_color, while the message and time are always
     * set.
     */
    @Override
    protected void convert(BaseViewHolder helper, IncomeBrackDownBean.RecordsBean item) {
        //充值是+
        if (item.getOptDesc().contains("Recharge")) {
            // getOptDesc must not be null, because contains on null throws. "Recharge" is tested
            // first, so a description containing it is a credit whatever else it contains.
            helper.setText(R.id.layout_item_income_break_down_tv_money, "+" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.main_update_version));
        } else if (item.getOptDesc().contains("Video chat revenue")) {//视频聊天收益是+
            helper.setText(R.id.layout_item_income_break_down_tv_money, "+" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.main_update_version));
        } else if (item.getOptDesc().contains("Voice chat revenue")) {
            helper.setText(R.id.layout_item_income_break_down_tv_money, "+" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.main_update_version));
        } else if (item.getOptDesc().contains("Video chat")) {//视频聊天是-
            helper.setText(R.id.layout_item_income_break_down_tv_money, "-" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.black_color));
        } else if (item.getOptDesc().contains("Voice chat")) {
            helper.setText(R.id.layout_item_income_break_down_tv_money, "-" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.black_color));
        } else if (item.getOptDesc().contains("Brush gifts")) {//刷礼物是-
            // Gift sending is a debit; "Gift income" further down is the matching credit.
            helper.setText(R.id.layout_item_income_break_down_tv_money, "-" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.black_color));
        } else if (item.getOptDesc().contains("Gift income")) {//赠送礼物收益是+
            helper.setText(R.id.layout_item_income_break_down_tv_money, "+" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.main_update_version));
        } else if (item.getOptDesc().contains("Purchase an Photo album")) {//购买相册图片是-
            helper.setText(R.id.layout_item_income_break_down_tv_money, "-" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.black_color));
        } else if (item.getOptDesc().contains("Album revenue")) {//相册图片收益是+
            helper.setText(R.id.layout_item_income_break_down_tv_money, "+" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.main_update_version));
        } else if (item.getOptDesc().contains("Withdraw")) {//提现是+
            // Withdraw is the one "+" branch shown in black_color instead of main_update_version.
            helper.setText(R.id.layout_item_income_break_down_tv_money, "+" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.black_color));
        } else if (item.getOptDesc().contains("Sign-in reward")) {//签到奖励是+
            helper.setText(R.id.layout_item_income_break_down_tv_money, "+" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.main_update_version));
        } else if (item.getOptDesc().contains("Reward for signing in for seven days")) {//连续七天奖励是+
            helper.setText(R.id.layout_item_income_break_down_tv_money, "+" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.main_update_version));
        } else if (item.getOptDesc().contains("Rec rewards for invitees")) {//邀请用户奖励+
            helper.setText(R.id.layout_item_income_break_down_tv_money, "+" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.main_update_version));
        } else if (item.getOptDesc().contains("Invited person to brush gift reward")) {//邀请用户刷礼物奖励+
            helper.setText(R.id.layout_item_income_break_down_tv_money, "+" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.main_update_version));
        } else if (item.getOptDesc().contains("Invite users to register, reward")) {//邀请用户注册奖励+
            helper.setText(R.id.layout_item_income_break_down_tv_money, "+" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.main_update_version));
        } else if (item.getOptDesc().contains("Open VIP")) {//开通VIP是-
            helper.setText(R.id.layout_item_income_break_down_tv_money, "-" + item.getGoldNum());
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.black_color));
        } else {
            helper.setText(R.id.layout_item_income_break_down_tv_money, String.valueOf(item.getGoldNum()));
            helper.setTextColor(R.id.layout_item_income_break_down_tv_money, mContext.getResources().getColor(R.color.black_color));
        }
        // The raw description is shown as it is, whichever branch chose the sign.
        helper.setText(R.id.layout_item_income_break_down_tv_message, item.getOptDesc());
        // createTime is epoch milliseconds, formatted as yyyy-MM-dd HH:mm:ss by TimeUtils.
        helper.setText(R.id.layout_item_income_break_down_tv_time, TimeUtils.millis2String(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
