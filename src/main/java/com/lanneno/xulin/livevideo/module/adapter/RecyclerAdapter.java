/*
 * A plain RecyclerView adapter over a list of anchor records that inflates the hot-chat item
 * layout for every row. onCreateViewHolder and onBindViewHolder hand off to createHolder and
 * bindHolder. The cast in onBindViewHolder holds because createHolder is the only place holders
 * are made.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.AnchorInfoBean;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount treats null as an empty list, so the adapter reports zero rows while this is
     * null.
     */
    private List<AnchorInfoBean> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotChatViewHolder hotChatViewHolder = (HotChatViewHolder) holder;
        bindHolder(hotChatViewHolder, position);
    }

    public HotChatViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the item layout's own root layout params are not
        // applied to the row view.
        HotChatViewHolder viewHolder = new HotChatViewHolder(View.inflate(parent.getContext(),
                R.layout.layout_item_hot_chat,null));
        return viewHolder;
    }

    public void bindHolder(HotChatViewHolder holder, int position) {
        AnchorInfoBean item = items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }

    class HotChatViewHolder extends RecyclerView.ViewHolder{

        public HotChatViewHolder(View itemView) {
            super(itemView);
        }
    }
}
