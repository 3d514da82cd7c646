package com.lanneno.xulin.livevideo.module.utils.video;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface ViewPagerListener {

    /** The first page has been laid out. */
    void onInitComplete();

    /** A page left the screen; isNext tells whether the list was moving forward. */
    void onPageRelease(boolean isNext, int position);

    /** The list settled on a page; isBottom tells whether it is the last one. */
    void onPageSelected(int position, boolean isBottom);
}
