/*
 * Binds rows of invited-friend records: avatar, name, signature, a sex-and-age label and an
 * address. convert falls back to placeholder images or strings for missing text fields. The age is
 * worked out from the birthday milliseconds through DateUtils.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.InviteFriendsRecordBean;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.List;

public class InviteFriendsRecordItemAdapter extends BaseQuickAdapter<InviteFriendsRecordBean.RecordsBean, BaseViewHolder> {
    Context context;

    public InviteFriendsRecordItemAdapter(Context context, int layoutResId, List<InviteFriendsRecordBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteFriendsRecordBean.RecordsBean item) {
        CircleImageView circleImageView = helper.getView(R.id.layout_item_follow_list_imageView);
        // A null or empty avatar URL loads no_image instead.
        if (item.getUimg() != null && !TextUtils.isEmpty(item.getUimg())) {
            Glide.with(context).asBitmap().load(item.getUimg()).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(circleImageView);
        } else {
            Glide.with(context).asBitmap().load(R.drawable.no_image).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(circleImageView);
        }

        // A missing name uses the same placeholder string as the other anchor lists.
        if (item.getUname() != null && !TextUtils.isEmpty(item.getUname())) {
            helper.setText(R.id.layout_item_follow_list_tv_username, item.getUname());
        } else {
            helper.setText(R.id.layout_item_follow_list_tv_username, context.getResources().getString(R.string.activity_account_security_tv_tv1));
        }

        // An empty signature shows the default signature string resource.
        if (item.getUlabel() != null && !TextUtils.isEmpty(item.getUlabel())) {
            helper.setText(R.id.layout_item_follow_list_tv_message, item.getUlabel());
        } else {
            helper.setText(R.id.layout_item_follow_list_tv_message, context.getResources().getString(R.string.tv_toash_signature));
        }

        //显示性别和年龄0女孩 1男孩
        try {
            // The label joins the sex text and the age with "-": sex 0 is girl and any other value
            // is boy, giving for example the girl string, "-", then the age. A birthday of 0 is
            // not special here and is converted as the epoch date. On a ParseException the label
            // keeps its previous text.
            helper.setText(R.id.layout_item_follow_list_tv_sex, (item.getUsex() == 0 ?
                    context.getResources().getString(R.string.layout_personal_info_sex_select_tv_girl) :
                    context.getResources().getString(R.string.layout_personal_info_sex_select_tv_boy)) + "-" + DateUtils.getAge(DateUtils.stringToDate(DateUtils.longToString(item.getUbirthday(), "yyyy-MM-dd"), "yyyy-MM-dd")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A missing address shows "--".
        if (item.getUaddress() != null && !TextUtils.isEmpty(item.getUaddress())) {
            helper.setText(R.id.layout_item_follow_list_tv_address, item.getUaddress());
        } else {
            helper.setText(R.id.layout_item_follow_list_tv_address, "--");
        }
    }
}
