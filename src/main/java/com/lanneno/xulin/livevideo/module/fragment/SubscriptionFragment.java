/*
 * Hosts a three-page ViewPager with a sliding tab strip. The pages are a followed-users tab, a
 * followers tab and an AnchorDetailsMovingFragment. initData builds the pages and titles and links
 * adapter, pager and tabs. It then registers for ChannelEvent through the presenter so
 * MeFragment's attention and fan buttons can switch pages. The inner adapter shares the fragments
 * and titles lists, so both must stay the same length. onDestroy pairs the event registration with
 * clearSubscriptions.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.DaggerSubscriptionComponent;
import com.lanneno.xulin.livevideo.di.SubscriptionModule;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.event.ChannelEvent;
import com.lanneno.xulin.livevideo.module.presenter.SettingContract;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.MinimalView;
import com.lanneno.xulin.livevideo.module.fragment.hot.AnchorDetailsMovingFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionFragment extends BaseFragment<SettingContract> implements MinimalView {
    @BindView(R.id.fragment_subscription_slidingTab)
    SlidingTabLayout fragmentSubscriptionSlidingTab;
    @BindView(R.id.fragment_subscription_viewpager)
    ViewPager fragmentSubscriptionViewpager;

    private String firstParam;
    private String secondParam;

    /**
     * Filled once in initStatusBar; the pager adapter reads pages from it by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();//装好fragment便于viewPager加载
    private List<String> titles;//fragment的title
    private SubscriptionPagerAdapter pagerAdapter;

    public static SubscriptionFragment newInstance(String param1, String param2) {
        SubscriptionFragment fragment = new SubscriptionFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initInjector() {
        // Injects the presenter used in initData and onDestroy, with a SubscriptionModule holding
        // this view.
        DaggerSubscriptionComponent.builder()
                .initialize(getAppComponent())
                .module(new SubscriptionModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 可以把状态栏文字设置为深色
                .navigationBarColor(R.color.white_color)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription;
    }

    @Override
    protected void initData() {
        initStatusBar();
        // The presenter is attached to the host activity before the event registration below.
        presenter.attach(getActivity());
        // Each ChannelEvent goes to onTabSwitchEvent, which acts only on the tab-update key.
        presenter.subscribeEvent(ChannelEvent.class, new Consumer<ChannelEvent>() {
            @Override
            public void accept(ChannelEvent channelEvent) throws Exception {
               handleEvent(channelEvent);
            }
            public void handleEvent(ChannelEvent event) throws Exception {
                onTabSwitchEvent(event);
            }
        });
    }

    private void initStatusBar() {
        //实例化Fragment 并 加入数组中
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.subscription_page_top_title1));
        titles.add(getResources().getString(R.string.subscription_page_top_title2));
        titles.add(getResources().getString(R.string.anchor_details_bottom_title2));
        //各个fragment的数量和与title的数量是一样的
        for (String title : titles) {
            if(title.equals(getResources().getString(R.string.subscription_page_top_title1))){
                fragments.add(SubscriptionIFollowFragment.newInstance("",title));
            }else if(title.equals(getResources().getString(R.string.subscription_page_top_title2))){
                fragments.add(SubscriptionFollowMeFragment.newInstance("",title));
            }else {
                // Any title other than the first two lands here, with the fixed arguments "1" and
                // "0".
                fragments.add(AnchorDetailsMovingFragment.newInstance("1","0"));
            }
        }
        //数据准备完毕开始装载 ViewPager
        pagerAdapter = new SubscriptionPagerAdapter(getChildFragmentManager());
        // The pages are nested inside this fragment, so the adapter above was built on the child
        // fragment manager.
        fragmentSubscriptionViewpager.setAdapter(pagerAdapter);
        // setViewPager has to follow setAdapter, because the tab strip builds its tabs from the
        // adapter's count and page titles.
        fragmentSubscriptionSlidingTab.setViewPager(fragmentSubscriptionViewpager);//前面是ViewPager和数据 联系 这里是Tab和ViewPager联系
        fragmentSubscriptionViewpager.setCurrentItem(0);
    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
    }

    private void onTabSwitchEvent(ChannelEvent event) {//校验
        // The event value is used directly as the page index; for example, MeFragment's fan button
        // posts 1, which selects the followers page.
        if(event.getKey().equals("need_to_update_tab")){
            fragmentSubscriptionViewpager.setCurrentItem(event.getValue());
        }
    }

    /**
     * Both getCount and getPageTitle index the shared lists, so each page needs a title at the
     * same position.
     */
    private class SubscriptionPagerAdapter extends FragmentPagerAdapter {

        public SubscriptionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Returns the instance built in initStatusBar; FragmentPagerAdapter calls this only when
         * its manager has no fragment for that position yet.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of the subscribeEvent call in initData.
        presenter.clearSubscriptions();
    }

}
