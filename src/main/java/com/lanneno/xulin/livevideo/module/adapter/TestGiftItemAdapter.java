/*
 * Binds gift entries into a selectable list, loading each icon and showing its price key, and
 * tracks which position is highlighted. convert records each bound position's layout in
 * itemLayouts, so setItemSelected can repaint a visible row at once, while selectedPosition gives
 * the right background to rows bound later.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.GiftBean;

import java.util.HashMap;
import java.util.List;

public class TestGiftItemAdapter extends BaseQuickAdapter<GiftBean.RecordsBean, BaseViewHolder> {

    Context context;
    int selectedPosition = -1;
    /**
     * Maps an adapter position to the row layout last bound there, so a selection change can
     * repaint that row without a rebind.
     */
    HashMap<Integer, LinearLayout> itemLayouts;

    public TestGiftItemAdapter(Context context, int layoutResId, List<GiftBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;
        itemLayouts = new HashMap<>();
    }

    /**
     * @param position 更选择按钮颜色
     */
    public void setItemSelected(int position, boolean isSelect){
        // The selection is recorded; a position not yet bound gets its background when it is bound.
        if (isSelect)
            selectedPosition = position;
        else if (selectedPosition == position)
            selectedPosition = -1;
        // Selecting a new position does not repaint the old one; callers reset it by passing the
        // old position with false.
        if (itemLayouts != null && itemLayouts.get(position) != null){
            if (isSelect)
                itemLayouts.get(position).setBackgroundResource(R.drawable.gift_item_slect);
            else
                itemLayouts.get(position).setBackgroundResource(R.drawable.gift_item_bg);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean.RecordsBean item) {
        LinearLayout layout = helper.getView(R.id.item_gift_layout);
        // A recycled layout may still be keyed by its old position, and removing that entry first
        // keeps one layout from answering for two positions.
        itemLayouts.values().remove(layout);
        itemLayouts.put(helper.getAdapterPosition(), layout);
        layout.setBackgroundResource(helper.getAdapterPosition() == selectedPosition
                ? R.drawable.gift_item_slect : R.drawable.gift_item_bg);
        ImageView imageView = helper.getView(R.id.item_gift_img);
        Glide.with(context)
                .asBitmap()
                .load(item.getSysFirstValue())
                .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        // Appending an empty string turns the key into text for setText.
        helper.setText(R.id.item_gift_price, item.getSysKey() + "");
    }

}
