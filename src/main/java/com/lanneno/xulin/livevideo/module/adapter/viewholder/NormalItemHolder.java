/*
 * Row holder that caches the online, title, name, image and check-box views of one list item. It
 * routes taps and long presses on the whole row to the listeners passed in.
 */
package com.lanneno.xulin.livevideo.module.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.module.adapter.listener.OnItemClickListener;
import com.lanneno.xulin.livevideo.module.adapter.listener.OnItemLongClickListener;

/**
 * 普通的viewholder
 *
 */
public class NormalItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public TextView onlineView;
    public TextView titleView;
    public TextView nameView;
    public ImageView imageView;
    public ImageView checkBoxView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private Context context;

    public NormalItemHolder(Context context, View itemView, OnItemClickListener itemClickListener, OnItemLongClickListener itemLongClickListener) {
        super(itemView);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
        onlineView= itemView.findViewById(R.id.layout_item_see_history_tv_online);
        titleView = itemView.findViewById(R.id.layout_item_see_history_tv_title);
        nameView= itemView.findViewById(R.id.layout_item_see_history_tv_name);
        imageView= itemView.findViewById(R.id.layout_item_see_history_image);
        checkBoxView = itemView.findViewById(R.id.ayout_item_see_history_check_box);
        // The holder itself listens on the item view, so both gestures go through onClick and
        // onLongClick below.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The row background is reset to white before the listener runs; with no listener set,
            // neither the reset nor the callback happens.
            itemView.setBackgroundResource(R.color.white_color);
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed, so listeners should check the position before using it.
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
    @Override
    public boolean onLongClick(View v) {
        if (itemLongClickListener != null) {
            itemView.setBackgroundResource(R.color.white_color);
            itemLongClickListener.onItemLongClick(v, getAdapterPosition());
        }
        // Returning true consumes the long press even when no listener is set, so no ordinary
        // click fires after it.
        return true;
    }
}
