/*
 * Pages a fixed list of prebuilt views in a ViewPager. Each page object is the view itself, which
 * is why isViewFromObject compares by identity. instantiateItem detaches a view from any earlier
 * parent before adding it, and destroyItem removes it again. Failures in either are logged rather
 * than thrown.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SlidePagerAdapter extends PagerAdapter {

    private List<View> views;

    public SlidePagerAdapter(List<View> views) {
        super();
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        try {
            // Android throws when adding a view that already has a parent, so the old parent is
            // cleared first; removeAllViews also drops every sibling in that parent.
            if (views.get(position).getParent() != null) {
                ((ViewGroup) (views.get(position).getParent())).removeAllViews();
            }
            ((ViewPager) container).addView(views.get(position), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even if adding failed, so the pager still keys this position to the view.
        return views.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        try {
            ((ViewPager) container).removeView(views.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
