/*
 * Shows a viewing history of anchors grouped by day. A row gets a date header whenever its update
 * date differs from the record before it, and the first row always gets one. getItemViewType
 * chooses header (1) or plain (0), and onCreateViewHolder inflates the matching layout. Both kinds
 * share bindAnchorInfo for online status, label, name, avatar and an optional check box. Callers
 * share the records list through getData and replace or extend it with updateData. setCheckMode
 * switches every row in or out of selection mode, and each of these calls refreshes the whole
 * list.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;
import com.lanneno.xulin.livevideo.module.adapter.listener.OnItemClickListener;
import com.lanneno.xulin.livevideo.module.adapter.listener.OnItemLongClickListener;
import com.lanneno.xulin.livevideo.module.adapter.viewholder.GroupItemHolder;
import com.lanneno.xulin.livevideo.module.adapter.viewholder.NormalItemHolder;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SeeHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LinearLayout headerLayout;
    private Context context;
    private List<HistoryAnchorBean.RecordsBean> records;

    private LayoutInflater inflater;
    /**
     * 0 hides the check box on every row; any other value shows it along with the record's
     * selected state.
     */
    int checkMode = 0;//默认不显示checkBox


    private OnItemLongClickListener itemLongClickListener;
    /**
     * Handed to each holder in its constructor, so it must be set before holders are created to
     * reach them.
     */
    private OnItemClickListener itemClickListener;

    public SeeHistoryAdapter(Context context, List<HistoryAnchorBean.RecordsBean> records,
                             LinearLayout headerLayout) {
        this.context = context;
        this.records = records;
        this.headerLayout = headerLayout;
        inflater = LayoutInflater.from(context);
    }


    public void setCheckMode(int checkMode) {
        this.checkMode = checkMode;
        // Rebinds every row, since each row's check box visibility depends on this value.
        notifyDataSetChanged();
    }

    /**
     * Replacing keeps a reference to the caller's list rather than a copy, while appending adds to
     * the current list and so needs it to be non-null.
     */
    public void updateData(List<HistoryAnchorBean.RecordsBean> projectImages, boolean isAppend) {
        if (!isAppend) { //如果是最新采用从新分组
            this.records = projectImages;
        } else {
            // Appending needs no regrouping: getItemViewType compares neighbouring dates on each
            // bind, so a new header appears only where the first appended date differs from the
            // last existing one.
            this.records.addAll(projectImages);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, creating an empty one when it is null, so callers' edits change what
     * the adapter shows once they notify it.
     */
    public List<HistoryAnchorBean.RecordsBean> getData() {
        if (records == null) {
            records = new ArrayList<>();
        }
        return records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 is a plain row and type 1 a row with a date header, matching getItemViewType.
        if (viewType == 0) {   //normal item
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_see_history, parent, false);
            NormalItemHolder holder = new NormalItemHolder(context, view, itemClickListener,
                    itemLongClickListener);
            return holder;
        } else if (viewType == 1) {   //group item  有时间
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_see_history_group, parent, false);
            GroupItemHolder holder = new GroupItemHolder(context, view, itemClickListener,
                    itemLongClickListener);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // A null record is skipped and the holder keeps whatever it last showed.
        HistoryAnchorBean.RecordsBean item = records.get(position);

        if (item == null) {
            return;
        }

        // A GroupItemHolder is checked for first; any other holder is cast to a normal row.
        if (holder instanceof GroupItemHolder) {
            bindGroupItem(item, (GroupItemHolder) holder);
        } else {
            NormalItemHolder normalItemHolder = (NormalItemHolder) holder;
            bindAnchorInfo(item, normalItemHolder.onlineView, normalItemHolder.titleView,
                    normalItemHolder.nameView, normalItemHolder.imageView, normalItemHolder.checkBoxView);
        }


    }

    @Override
    public int getItemCount() {
        Log.d("mDataList 的长度：", records.size() + "");
        return records.size();
    }

    //定义不同 的item 类型
    @Override
    public int getItemViewType(int position) {
        // Position 0 always starts a group, so the list always begins with a date header.
        if (position == 0) {
            //第一个item 带时间
            return 1;
        } else {
            //根据上一条记录 判断显示 不显示时间分组item，

            String date = DateUtils.format(records.get(position).getUpdateTime(), "yyyy-MM-dd");

            // Both dates are cut to the day, so records at 09:00 and 21:00 on the same day share
            // one header above the first of them.
            String pdate = DateUtils.format(records.get(position - 1).getUpdateTime(),
                    "yyyy-MM-dd");

            // This relies on records being ordered by update time; if they are unordered, each
            // change of day between neighbours produces another header.
            if (pdate.equals(date)) {

                return 0;

            } else {

                return 1;

            }
        }
    }

    /**
     * 绑定主播信息
     */
    void bindAnchorInfo(HistoryAnchorBean.RecordsBean item, TextView onlineView, TextView titleView, TextView nameView, ImageView imageView,
                        ImageView checkBoxView) {

        //状态 1 为离线
        if (item.getLoginStatus() == 1) {
            // A status of 1 means offline; every other value, including 0, shows as online.
            onlineView.setText(context.getResources().getString(R.string.layout_item_see_history_tv_offline));
        } else {
            onlineView.setText(context.getResources().getString(R.string.layout_item_see_history_tv_online));
        }

        // Without a user object, the default label, default name text and placeholder image are
        // all used.
        if (item.getUser() == null) {
            titleView.setText(context.getResources().getString(R.string.tv_toash_signature));
            nameView.setText(context.getResources().getString(R.string.activity_account_security_tv_tv1));
            Glide.with(context).asBitmap().load(Integer.valueOf(R.drawable.no_image)).apply(new RequestOptions().placeholder
                    (R.drawable.no_image)).into(imageView);

        } else {

            // Each field falls back on its own, so a user with a name but no label shows the real
            // name with the default label text.
            if (item.getUser().getUlabel() == null || TextUtils.isEmpty(item.getUser().getUlabel())) {
                titleView.setText(context.getResources().getString(R.string.tv_toash_signature));
            } else {
                titleView.setText(item.getUser().getUlabel());
            }

            if (item.getUser().getUname() == null || TextUtils.isEmpty(item.getUser().getUname())) {
                nameView.setText(context.getResources().getString(R.string.activity_account_security_tv_tv1));
            } else {
                nameView.setText(item.getUser().getUname());
            }

            // The placeholder also goes through Glide, so it replaces any request still pending on
            // this recycled image view.
            if (item.getUser().getUimg() == null || TextUtils.isEmpty(item.getUser().getUimg())) {
                //Glide 加载 图片
                Glide.with(context).asBitmap().load(Integer.valueOf(
                        R.drawable.no_image)).apply(new RequestOptions().placeholder(R
                        .drawable.no_image)).into(imageView);
            } else {
                Glide.with(context).asBitmap().load(item.getUser().getUimg()).apply(new RequestOptions().placeholder(R
                        .drawable.no_image)).into(imageView);
            }


        }


        //是否显示check 按钮
        if (checkMode == 0) {
            // GONE rather than INVISIBLE, so the row takes back the check box's space outside
            // selection mode.
            checkBoxView.setVisibility(View.GONE);
        } else {
            checkBoxView.setVisibility(View.VISIBLE);
            // The selected flag is read from the record itself, so a selection survives scrolling
            // and rebinding.
            if (item.isSelect()) {
                checkBoxView.setBackgroundResource(R.drawable.ic_checked);
            } else {
                checkBoxView.setBackgroundResource(R.drawable.ic_uncheck);
            }
        }

    }

    /**
     * 绑定有时间的信息
     */
    void bindGroupItem(HistoryAnchorBean.RecordsBean item, GroupItemHolder holder) {
        // Header rows first bind the same anchor fields as plain rows, then add the day text.
        bindAnchorInfo(item, holder.onlineView, holder.titleView, holder.nameView, holder.imageView, holder.checkBoxView);
        //设置时间
        holder.timeView.setText(DateUtils.format(item.getUpdateTime(), "yyyy-MM-dd"));
        // Only the header at adapter position 0 gets the shape_history_bg drawable; every later
        // header uses the text_color_gray1 color.
        if (holder.getAdapterPosition() == 0) {
            //第一次设置不同颜色
            holder.timeView.setBackgroundResource(R.drawable.shape_history_bg);
        } else {
            holder.timeView.setBackgroundResource(R.color.text_color_gray1);
        }
    }

    /**
     * Only holders created after this call get the listener, because onCreateViewHolder passes it
     * to each new holder.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id marks a slot in the list, not a particular record.
        return position;
    }
}
