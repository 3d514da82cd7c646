/*
 * Callback receiving the clicked row's view and its adapter position.
 */
package com.lanneno.xulin.livevideo.module.adapter.listener;

import android.view.View;

/**
 * item点击接口
 *
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
