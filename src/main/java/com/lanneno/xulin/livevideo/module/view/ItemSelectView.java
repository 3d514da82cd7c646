package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;

public interface ItemSelectView extends BaseView {
    /**
     * Selection is set by position but read back as a String.
     */
    void setSelectedItem(int position);

    String getSelectedItem();
}
