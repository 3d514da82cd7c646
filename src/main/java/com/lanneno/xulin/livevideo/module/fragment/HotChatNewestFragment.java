/*
 * Shows a two-column grid of anchor summaries loaded page by page, with pull-to-refresh and
 * load-more. The shared currentPage field decides whether showAnchorInfoList replaces or appends
 * records. The presenter reads the page number, the current user id and a start/end date window
 * through this fragment's view methods. initViews loads the user from Hawk under "userInfo", and
 * initData sets up the adapter, spacing, click and refresh listeners before requesting the first
 * page.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.HotChatNewestComponent;
import com.lanneno.xulin.livevideo.di.HotChatNewestModule;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.presenter.ShareContract;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.adapter.HotChatFragmentItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.AnchorInfoSummaryView;
import com.lanneno.xulin.livevideo.module.utils.dividing.MDGridRvDividerDecoration;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class HotChatNewestFragment extends BaseFragment<ShareContract> implements AnchorInfoSummaryView {
    @BindView(R.id.fragment_hot_chat_newest_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_hot_chat_newest_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_hot_chat_newest_image)
    ImageView mImage;

    /**
     * Holds every record loaded so far. Item clicks read ids from it by position.
     */
    HotChatFragmentItemAdapter adapter;
    /**
     * Read from Hawk in initViews. getCurrentUserId dereferences it, so a UserInfo must be stored
     * under "userInfo" before the presenter asks for it.
     */
    UserInfo userInfo;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only filled when arguments were attached to the fragment; this class has no factory
        // method that sets them.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        // The cast assumes a UserInfo was saved under this key.
        userInfo = (UserInfo) Hawk.get("userInfo");
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Applies dark status bar text, a white navigation bar and dark navigation icons after the
        // base settings.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)        //状态栏字体深色
                .navigationBarColor(R.color.white_color)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initInjector() {
        // Builds the dependency component from the app-wide component and a module wrapping this
        // fragment as the view, then injects the fragment.
        HotChatNewestComponent.builder()
                .appComponent(getAppComponent())
                .hotChatNewestModule(new HotChatNewestModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        adapter = new HotChatFragmentItemAdapter(getActivity(), R.layout
                .layout_item_hot_chat, new ArrayList<>());
        // The item animation is chosen by a library constant. Because isFirstOnly is false, items
        // animate every time they scroll into view, not only the first time.
        adapter.openLoadAnimation(2);
        adapter.isFirstOnly(false);
        mRecyclerView.setAdapter(adapter);

        // Both gaps are 3dp turned into whole pixels for this screen and given to the grid divider
        // decoration.
        int horizontalSpacing = dpToPx(3);      /* Horizontal Divider size in Pixel */
        int verticalSpacing = dpToPx(3);
        mRecyclerView.addItemDecoration(new MDGridRvDividerDecoration(horizontalSpacing, verticalSpacing));

        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));

        //下拉刷新	加载更多
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));

        // Requests the first page; currentPage already equals firstPage here.
        presenter.attach(getActivity());
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), AnchorDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", 0);
        // The id comes from the fragment's adapter field, at the clicked position. It is nested in
        // a Bundle under "anchor_info_details", which is where AnchorDetailsActivity reads it.
        bundle.putInt("anchorIds", this.adapter.getData().get(position).getId());
        intent.putExtra("anchor_info_details", bundle);
        startActivity(intent);
    }

    private void refresh(RefreshLayout refreshLayout) {
        // Going back to the first page makes showAnchorInfoList clear the old records before
        // adding the new response.
        currentPage = firstPage;
        presenter.attach(getActivity());
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request, so the response is appended after the
        // records already shown.
        currentPage++;
        presenter.attach(getActivity());
    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
    }

    //将dp转化为px[可用于不同像素密度的屏幕]
    public int dpToPx(float dp) {
        // Converts using the display density and truncates to int, so 3dp becomes 6px at density
        // 2.0 and 9px at density 3.0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void showAnchorInfoList(List<AnchorInfoDetailsBean.RecordsBean> list) {
        // On the first page the list is reset, so a refresh replaces rather than duplicates. Later
        // pages add to the end.
        if (currentPage == firstPage) {
            adapter.setNewData(new ArrayList<>());
        }
        if (list.size() > 0) {
            adapter.addData(list);
        }

        // mImage is shown only when the whole list, not just this page, is empty, for example
        // after a refresh that returns nothing.
        if (adapter.getData().size() > 0) {
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFinished() {
        // Both indicators are stopped because this callback does not record whether a refresh or a
        // load-more started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public String getStartDate() {
        // The start of the date window is built by DateUtils from format(3) with " 000" appended.
        // getEndDate supplies the other end.
        return DateUtils.convert(DateUtils.format(3) + " 000");
    }

    @Override
    public String getEndDate() {
        // The end of the window is the current time in epoch milliseconds, written as a decimal
        // string.
        return String.valueOf(TimeUtils.getNowMills());
    }

    @Override
    public int getCurrentUserId() {
        return userInfo.getId();
    }

    public int firstPage = 1;
    /**
     * This line must stay after firstPage, because an initializer cannot read a field declared
     * later. Placed correctly, it starts at 1.
     */
    public int currentPage = firstPage;

    @Override
    public int getPageNumber() {
        // The presenter gets the page to load through this method, so currentPage must be updated
        // before presenter.attach is called.
        return currentPage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_chat_newest;
    }
}
