/*
 * Callback reporting which list item a banner tap landed on, and its index.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import com.lanneno.xulin.livevideo.bean.UserOnlineBean;

public interface BannerItemClickListener {
    void onItemClick(UserOnlineBean bean, int position);
}
