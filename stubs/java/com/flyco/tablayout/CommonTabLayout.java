// Stand-in for FlycoTabLayout (com.flyco.tablayout.CommonTabLayout): a row of tabs (icon above title) made
// from tab entities; tapping one selects it and tells the OnTabSelectListener. Given fragments and a
// container, it adds them all to the container and shows only the selected tab's fragment.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Unlike FlycoTabLayout, which styles the tabs from its tl_ XML attributes and draws an indicator
 * under the selected one, this stub passes attrs only to LinearLayout, draws no indicator and
 * colours titles black when selected, gray otherwise.
 */
public class CommonTabLayout extends LinearLayout {

    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    private void createTabs(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities.clear();
        mTabEntities.addAll(tabEntities);
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(mTabEntities.get(i).getTabTitle());
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    /**
     * An empty tab list is not rejected here, unlike the library, which throws
     * IllegalStateException; it gives a row with no tabs.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        mFragmentManager = fa.getSupportFragmentManager();
        mFragments = fragments;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment);
            transaction.hide(fragment);
        }
        transaction.commit();
        createTabs(tabEntities);
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void onTabClick(int position) {
        if (mCurrentTab != position) {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            tab.setTextColor(selected ? Color.BLACK : Color.GRAY);
            tab.setSelected(selected);
        }
        if (mFragmentManager != null && mCurrentTab < mFragments.size()) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                if (i == mCurrentTab) {
                    transaction.show(mFragments.get(i));
                } else {
                    transaction.hide(mFragments.get(i));
                }
            }
            transaction.commit();
        }
    }
}
