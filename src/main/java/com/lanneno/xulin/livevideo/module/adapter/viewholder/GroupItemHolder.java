/*
 * Row holder for grouped entries: it reuses all of NormalItemHolder's views and click forwarding,
 * and also looks up a time text view, which stays null if the inflated layout lacks that id.
 */
package com.lanneno.xulin.livevideo.module.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.module.adapter.listener.OnItemClickListener;
import com.lanneno.xulin.livevideo.module.adapter.listener.OnItemLongClickListener;

public class GroupItemHolder extends NormalItemHolder {
    public TextView timeView;
    public GroupItemHolder(Context context, View itemView, OnItemClickListener itemClickListener, OnItemLongClickListener itemLongClickListener) {
        super(context,itemView, itemClickListener, itemLongClickListener);
        timeView = itemView.findViewById(R.id.layout_item_see_history_group_tv_time);
    }
}
