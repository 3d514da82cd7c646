// Stand-in for FlycoTabLayout (com.flyco.tablayout.SlidingTabLayout): a scrollable row of tabs titled by a
// ViewPager's page titles, with a line under the selected one; tapping a tab moves the pager and tells the
// OnTabSelectListener, and paging moves the selection.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Unlike FlycoTabLayout, which styles tabs from its tl_ XML attributes and slides the indicator
 * along with each swipe, this stub passes attrs only to the scroll view, fixes the colours at
 * black and gray and moves the line only once a page is selected.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private final int mTabPadding;
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentTab = position;
            updateTabs();
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        mIndicatorHeight = (int) (2 * density);
        mTabPadding = (int) (12 * density);
        mIndicatorPaint.setColor(Color.BLACK);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        mViewPager = viewPager;
        mViewPager.removeOnPageChangeListener(mPageListener);
        mViewPager.addOnPageChangeListener(mPageListener);
        createTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void createTabs() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(v -> onTabClick(position));
            // Tabs split the width equally here; the library by default wraps each tab to its text
            // plus padding, so the row scrolls.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabs();
    }

    private void onTabClick(int position) {
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setSelected(i == mCurrentTab);
            tab.setTextColor(i == mCurrentTab ? Color.BLACK : Color.GRAY);
        }
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current != null) {
            smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current != null) {
            canvas.drawRect(current.getLeft(), getHeight() - mIndicatorHeight, current.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
