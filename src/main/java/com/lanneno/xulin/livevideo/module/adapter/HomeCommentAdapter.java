/*
 * An adapter over strings whose convert binds nothing; it is built with layout id 0 and no data
 * list.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected HomeCommentAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
