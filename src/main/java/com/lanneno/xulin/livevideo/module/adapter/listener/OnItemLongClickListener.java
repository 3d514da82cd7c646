/*
 * Callback receiving the long-pressed row's view and its adapter position.
 */
package com.lanneno.xulin.livevideo.module.adapter.listener;

import android.view.View;

/**
 * item长按接口
 *
 */
public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
