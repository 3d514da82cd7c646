/*
 * Fills one row of a followed-users list from a record's user: avatar, name, signature, a
 * sex-and-age line and an address. BaseQuickAdapter calls convert for each bound row. Every field
 * except the sex-and-age line is written on each pass, using a fallback when the value is null or
 * empty, so recycled rows get fresh content. The sex-and-age line is written only when the date
 * handling in the try block completes.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.List;

public class FollowItemAdapter extends BaseQuickAdapter<HistoryAnchorBean.RecordsBean,BaseViewHolder>{


    Context context;
    public FollowItemAdapter(Context context, int layoutResId, List<HistoryAnchorBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, HistoryAnchorBean.RecordsBean item) {


        CircleImageView circleImageView=helper.getView(R.id.layout_item_follow_list_imageView);

        // A null or empty avatar URL loads no_image explicitly, so the previous user's picture
        // does not remain.
        if(null !=item.getUser().getUimg()&&!TextUtils.isEmpty(item.getUser().getUimg())){

            Glide.with(context).asBitmap()
                    .load(item.getUser().getUimg())
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(circleImageView);
        }else{

            Glide.with(context).asBitmap()
                    .load(R.drawable.no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(circleImageView);

        }

        if(null != item.getUser().getUname()&&!TextUtils.isEmpty(item.getUser().getUname())){

            helper.setText(R.id.layout_item_follow_list_tv_username,item.getUser().getUname());

        }else{
            helper.setText(R.id.layout_item_follow_list_tv_username,context.getResources().getString(R.string.activity_account_security_tv_tv1));


        }
        // The user's label fills the message line; without one, the tv_toash_signature string is
        // shown.
        if(null != item.getUser().getUlabel()&&!TextUtils.isEmpty(item.getUser().getUlabel())){

            helper.setText(R.id.layout_item_follow_list_tv_message,item.getUser().getUlabel());

        }else{

            helper.setText(R.id.layout_item_follow_list_tv_message,context.getResources().getString(R.string.tv_toash_signature));
        }




        // A usex of 0 shows the girl string, any other value the boy string; either is
        // followed by "-" and the age. On ParseException the text is not set
        // in this pass, and only the stack trace is printed.
        try {
            // The birthday is passed through formatDate twice with the same yyyy-MM-dd pattern,
            // and the result goes to DateUtils.getAge, whose value follows the dash.
            helper.setText(R.id.layout_item_follow_list_tv_sex,(item.getUser().getUsex()==0?context.getResources().getString(R.string.layout_personal_info_sex_select_tv_girl):context.getResources().getString(R.string.layout_personal_info_sex_select_tv_boy))+"-"
                    +DateUtils.getAge(DateUtils.formatDate(DateUtils.formatDate(item.getUser().getUbirthday(),"yyyy-MM-dd"),"yyyy-MM-dd")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A missing address shows the literal "--" rather than a string resource.
        if(null != item.getUser().getUaddress()&&!TextUtils.isEmpty(item.getUser().getUaddress())){

            helper.setText(R.id.layout_item_follow_list_tv_address,item.getUser().getUaddress());

        }else{

            helper.setText(R.id.layout_item_follow_list_tv_address,"--");
        }

    }


}
