/*
 * Shows the current user's income records in a paged list with pull to refresh and load more.
 * initData sets up the adapter and both listeners, then calls attach. Refresh resets currentPage
 * to firstPage and load more increments it, each before calling attach again. showIncomeBreakdown
 * clears the list on page 1 and appends on later pages, toggling the empty image, and
 * finishRefresh stops both indicators. Tapping a row shows its description as a toast.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.di.component.DaggerIncomeBreakDownActivityComponent;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.IncomeBrackDownBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.di.IncomeBreakDownModule;
import com.lanneno.xulin.livevideo.module.presenter.IncomeContract;
import com.lanneno.xulin.livevideo.module.adapter.IncomeBreakDownIntemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.IncomeBreakdownView;

import java.util.ArrayList;
import java.util.List;

public class IncomeBreakDownActivity extends BaseActivity<IncomeContract> implements IncomeBreakdownView {

    @BindView(R.id.activity_income_break_down_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_income_break_down_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_income_break_down_image)
    ImageView mImage;

    IncomeBreakDownIntemAdapter adapter;
    UserInfo userInfo;
    // 第一页
    public int firstPage = 1;
    /**
     * Starts at firstPage. Refresh resets it, load more adds one, and getPageNumber reports it.
     */
    public int currentPage = firstPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_break_down;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_income_break_down_tv_income));
        LinearLayoutManager leaverMessageManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(leaverMessageManager);
        // Read once here. getCurrentUserId dereferences it, so a missing userInfo entry throws
        // when that getter is called.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
    }

    @Override
    protected void initInjector() {
        DaggerIncomeBreakDownActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .incomeBreakDownModule(new IncomeBreakDownModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initData() {
        adapter = new IncomeBreakDownIntemAdapter(R.layout.layout_item_income_break_down_list, new ArrayList<>());
        adapter.openLoadAnimation(2);
        // With first-only off, the load animation is not limited to each row's first appearance.
        adapter.isFirstOnly(false);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onItemClick(adapter1, view, position);
        });
        mRefreshLayout.setOnRefreshListener(it -> {
            onRefresh(it);
        });
        mRefreshLayout.setOnLoadMoreListener(it -> {
            onLoadMore(it);
        });
        mPresenter.attach(this);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row through the adapter field and shows its getOptDesc text as a neutral
        // toast.
        showNormalIconToast(XLApplication.getInstance(), this.adapter.getData().get(position).getOptDesc());
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout it) {
        // Reset before attach so that getPageNumber reports page 1 and showIncomeBreakdown
        // replaces the list.
        currentPage = firstPage;
        mPresenter.attach(this);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout it) {
        currentPage++;
        mPresenter.attach(this);
    }

    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    @Override
    public void showIncomeBreakdown(List<IncomeBrackDownBean.RecordsBean> dataModel) {
        // For example, page 1 with 5 records shows 5 rows, a page 2 with 3 more brings the list to
        // 8, and an empty page 1 leaves the list empty and shows mImage.
        if (currentPage == firstPage) {
            adapter.setNewData(new ArrayList<>());
        }
        if (dataModel.size() > 0) {
            adapter.addData(dataModel);
        }
        if (adapter.getData().size() > 0) {
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finishRefresh() {
        // Stops both indicators, so the same callback ends either a refresh or a load more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public int getCurrentUserId() {
        // Returns the user's id. The page number is supplied by getPageNumber.
        return userInfo.getId();
    }

    @Override
    public int getPageNumber() {
        return currentPage;
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and tells the application instance to remove this activity.
        XLApplication.getInstance().removeActivity(this);
    }
}
