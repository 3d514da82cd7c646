/*
 * Reports a chosen entry's SVGA URL, image URL, gift id and price, all as strings.
 */
package com.lanneno.xulin.livevideo.module.adapter.listener;

public interface OnInfoSelectedListener {
    void onInfoSelected(String svgaUrl, String imageUrl, String giftId, String price);
}
