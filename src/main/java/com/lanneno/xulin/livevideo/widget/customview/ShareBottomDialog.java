/*
 * Bottom sheet showing share targets in a four-column grid, which reports the tapped item's
 * position to ShareSelectListener. The constructor sets the layout and transparent container,
 * binds mRecyclerView, attaches an adapter over an empty list, and then appends four ShareBean
 * items, each pairing an icon resource with a title string. Positions run 0 to 3 in the order the
 * beans are added, and the sheet stays open after a tap.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.ShareBean;
import com.lanneno.xulin.livevideo.module.adapter.ShareItemAdapter;

import java.util.ArrayList;

public class ShareBottomDialog extends BottomSheetDialog {

    Context context;

    ShareSelectListener listener;

    public ShareBottomDialog(@NonNull Context context, ShareSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.layout_share_dialog);
        getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        // mRecyclerView stays null until this bind, so the grid setup below must follow it.
        ButterKnife.bind(this);

        GridLayoutManager manager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        // Starts from a new empty list; addData below appends to it.
        adapter = new ShareItemAdapter(context, R.layout.layout_item_share, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onShareItemClick);
        ShareBean bean = new ShareBean();
        bean.setImgPath(R.drawable.ic_share_whatsapp);
        bean.setTitle(context.getResources().getString(R.string.tv_whatsapp));
        ShareBean bean1 = new ShareBean();
        bean1.setImgPath(R.drawable.image_facebook_login_icon);
        bean1.setTitle(context.getResources().getString(R.string.tv_facebook));
        ShareBean bean2 = new ShareBean();
        bean2.setImgPath(R.drawable.ic_share_twitter);
        bean2.setTitle(context.getResources().getString(R.string.tv_twitter));
        ShareBean bean3 = new ShareBean();
        bean3.setImgPath(R.drawable.ic_login_facebook_message);
        bean3.setTitle(context.getResources().getString(R.string.tv_chats));

        // The order of these calls fixes the positions: bean is 0, bean1 is 1, bean2 is 2 and
        // bean3 is 3.
        adapter.addData(bean);
        adapter.addData(bean1);
        adapter.addData(bean2);
        adapter.addData(bean3);
    }

    @BindView(R.id.layout_share_dialog_rv)
    RecyclerView mRecyclerView;

    ShareItemAdapter adapter;


    /**
     * Only the position is forwarded, and the dialog is not dismissed here.
     */
    private void onShareItemClick(BaseQuickAdapter adapter, View view, int position) {
        listener.handShareSelect(position);
    }

    public interface ShareSelectListener {
        /**
         * position is the adapter index, 0 to 3, matching the order of addData.
         */
        void handShareSelect(int position);
    }

}
