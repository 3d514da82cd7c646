/*
 * Gift picker that splits a list of gift records into pages of eight, each shown as a four-column
 * grid inside a ViewPager, with a row of dots marking the current page. The list constructor
 * counts the pages, builds the dots, creates one adapter and grid view per page, and then attaches
 * them to the pager. When the user taps a gift, the item is marked selected on the current page,
 * every item on the other pages is cleared, and the gift's values go to the
 * OnInfoSelectedListener. currentDot is both the highlighted dot and the page index used to decide
 * which page a tap belongs to.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.GiftBean;
import com.lanneno.xulin.livevideo.module.adapter.SlidePagerAdapter;
import com.lanneno.xulin.livevideo.module.adapter.TestGiftItemAdapter;
import com.lanneno.xulin.livevideo.module.adapter.listener.OnInfoSelectedListener;
import com.lanneno.xulin.livevideo.module.utils.dividing.MDGridRvDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class GiftGridViewGallery extends LinearLayout {
    private ViewPager viewPager;
    private Context context;
    /**数据源。**/
    private List<GiftBean.RecordsBean> records;
    /**每页显示8个*/
    private int pageSize = 8;
    /**总分页数**/
    private int pageCount;
    /**指示点*/
    private ImageView[] dotViews;
    /**当前页面索引**/
    private int currentDot;
    /**定义指示点的父布局**/
    private LinearLayout dotsLayout;
    /**页面集合**/
    private List<View> pageViews;
    /**
     * Holds one adapter per page, indexed by page. onGiftItemClick reads the selection state
     * through this list, so slot i must be the adapter attached to page i's grid.
     */
    private List<TestGiftItemAdapter> adapters;

    public GiftGridViewGallery(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // This constructor only inflates the container, so the pager has no adapter and records
        // stays null.
        this.records = null;
        initViews();
    }

    public GiftGridViewGallery(Context context, List<GiftBean.RecordsBean> records, OnInfoSelectedListener infoSelectedListener) {
        super(context);
        this.context = context;
        this.records = records;
        initViews();
        // initDots sets pageCount, and the adapter and page loops below depend on it, so it must
        // run first.
        initDots();
        adapters = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            // These placeholders fill every slot up front so that getViewPagerItem can call
            // adapters.get(i) for each page.
            adapters.add(new TestGiftItemAdapter(GiftGridViewGallery.this.context, R.layout.item_gift_sel, new ArrayList<>()));
        }

        pageViews = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            pageViews.add(getViewPagerItem(i, infoSelectedListener));
        }
        // Each entry is the grid view returned for that page, in page order.
        viewPager.setAdapter(new SlidePagerAdapter(pageViews));
    }

    /**
     * 初始化View
     */
    private void initViews(){
        // The layout is inflated without a parent and added to this LinearLayout as its only
        // child.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_viewpager_gift,null);
        viewPager = view.findViewById(R.id.gift_viewPager);
        dotsLayout = view.findViewById(R.id.gift_dots);
        addView(view);
    }

    /**
     * 创建指示点
     */
    private void initDots(){
        // Rounds up the page count. For example, 19 records gives 19 / 8 = 2 plus a remainder of
        // 1, so 3 pages, and 16 records gives exactly 2.
        int remainder = records.size() % pageSize == 0 ? 0 : 1;
        pageCount = records.size() / pageSize + remainder;
        dotsLayout.removeAllViews();
        // One page hides the dot row. With no records pageCount is 0, so neither branch runs and
        // no dots are added.
        if(pageCount == 1) {
            dotsLayout.setVisibility(GONE);
        } else if (pageCount > 1){
            dotsLayout.setVisibility(VISIBLE);
            for(int i = 0; i < pageCount; i++){
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams layout = new LayoutParams((int)getResources()
                        .getDimension(R.dimen.qb_px_10), (int)getResources().getDimension(R.dimen.qb_px_10));
                // The margins are raw pixels, not dimension resources, so the gap between dots
                // does not scale with screen density.
                layout.setMargins(10,0, 10, 0);
                imageView.setBackgroundResource(R.drawable.grey_point);
                dotsLayout.addView(imageView, layout);
            }
        }

        // With a single page no dot array or page listener is set up, so currentDot stays 0 and
        // every tap is treated as belonging to page 0.
        if(pageCount == 1){
            return;
        }
        dotViews = new ImageView[pageCount];
        for(int i = 0; i < pageCount; i++){
            dotViews[i] = (ImageView) dotsLayout.getChildAt(i);
        }
        currentDot = 0;
        // Reached with pageCount 0 when records is empty. dotViews then has length 0, and
        // returning here avoids indexing into it.
        if(currentDot == 0 && pageCount == 0){
            return;
        }
        dotViews[currentDot].setBackgroundResource(R.drawable.red_point_shape);
        // Page changes are the only thing that move currentDot after construction.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                    setCurDot(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 设置当前页面的位置
     */
    private void setCurDot(int positon){
        // Ignores indexes outside 0 to pageCount - 1 and a repeat of the current page, so the dots
        // are redrawn only on a real change.
        if(positon < 0 || positon > pageCount - 1 || currentDot == positon){
            return;
        }
        // Every dot is reset to grey before the new one is turned red, so exactly one dot is
        // highlighted.
        for(int i = 0; i < dotViews.length; i++) {
            dotViews[i].setBackgroundResource(R.drawable.grey_point);
        }
        dotViews[positon].setBackgroundResource(R.drawable.red_point_shape);
        currentDot = positon;
    }

    /**
     * 贺礼class创建
     * @param posotion 页面索引
     * @return View
     */
    private View getViewPagerItem(int posotion, OnInfoSelectedListener infoSelectedListener){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Builds the grid for one page: four columns, vertical, with divider decorations sized
        // from the qb_px_1 dimension.
        View subView = inflater.inflate(R.layout.layout_gridview_class_sel, null);
        RecyclerView gridView = subView.findViewById(R.id.girdView_class_sel_gv);
        gridView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        int itemWidth = (int) getResources().getDimension(R.dimen.qb_px_1);
        int itemHeight = (int) getResources().getDimension(R.dimen.qb_px_1);
        gridView.addItemDecoration(new MDGridRvDividerDecoration(itemWidth, itemHeight));

        TestGiftItemAdapter testGiftItemAdapter = new TestGiftItemAdapter(GiftGridViewGallery.this.context, R.layout.item_gift_sel, new ArrayList<>());
        // Slot posotion already holds a placeholder from the constructor, so it is replaced with
        // this adapter, which then becomes the one bound to the grid and filled below.
        if(adapters.get(posotion) == null ){
            adapters.add(testGiftItemAdapter);
        } else {
            adapters.set(posotion, testGiftItemAdapter);
        }

        gridView.setAdapter(adapters.get(posotion));
        gridView.setLayoutAnimation(getAnimationController());
        // Page p takes records from p*8 up to (p+1)*8, or up to the end of the list on the last
        // page. With 19 records, page 2 takes indices 16 to 18.
        if(pageSize * (posotion + 1) > records.size()){
            for (int i = (posotion * pageSize); i < records.size(); i++) {
                testGiftItemAdapter.addData(records.get(i));
            }
        } else {
            for (int i = posotion * pageSize; i < pageSize*(posotion + 1); i++) {
                testGiftItemAdapter.addData(records.get(i));
            }
        }
        // The position passed in is the index within this page, not within records.
        testGiftItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            onGiftItemClick(infoSelectedListener, adapter, view, position);
        });
        return gridView;
    }

    /**
     * 选中当前页被点击的礼物，取消其他礼物的选中，并回调选中信息
     */
    private void onGiftItemClick(OnInfoSelectedListener infoSelectedListener, BaseQuickAdapter adapter, View view, int position) {
        // Walks every page. On the page equal to currentDot, only the tapped position is selected
        // and the others are cleared. On every other page all items are cleared, so at most one
        // gift is selected across the whole gallery.
        for (int i = 0; i < pageCount; i++) {
            if(i == currentDot){
                for (int j = 0; j < adapters.get(i).getData().size(); j++) {
                    if(j == position){
                        (adapters.get(i).getData().get(j)).setSelected(true);
                        adapters.get(i).setItemSelected(position, true);
                        // The listener receives sysValue, sysFirstValue, the id as a string, and
                        // sysKey of the tapped gift, in that order.
                        infoSelectedListener.onInfoSelected(adapters.get(i).getData().get(j).getSysValue()
                                , adapters.get(i).getData().get(j).getSysFirstValue()
                                ,String.valueOf(adapters.get(i).getData().get(j).getId())
                                , adapters.get(i).getData().get(j).getSysKey());
                    } else {
                        (adapters.get(i).getData().get(j)).setSelected(false);
                        adapters.get(i).setItemSelected(j, false);
                    }
                }
            } else {
                for (int j = 0; j < adapters.get(i).getData().size(); j++) {
                    (adapters.get(i).getData().get(j)).setSelected(false);
                    adapters.get(i).setItemSelected(j, false);
                }
            }
        }
    }

    /**
     * 设置GridView的布局动画
     * @return LayoutAnimationController
     */
    protected LayoutAnimationController getAnimationController(){
        // Each grid child fades in from alpha 0 to 1 while sliding in from one of its own widths
        // to the right, over 100 ms.
        int duration = 100;
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(duration);
        set.addAnimation(animation);

        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(duration);
        set.addAnimation(animation);

        // A delay of 0.5 starts each child half an animation duration, 50 ms, after the one before
        // it, in normal order.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }

    /**
     * dp -> px的设置
     */
    public int dpToPx(float dp){
        Resources r = getResources();
        // Scales by the display density and truncates. At density 2.0, 10 dp becomes 20 px, and at
        // 1.5, 7 dp is 10.5 px and becomes 10.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());

        return (int) px;
    }
}
