/*
 * Shows a paged list of notices in a RecyclerView with pull-to-refresh and load-more. initInjector
 * builds a SystemNoticeListActivityComponent that supplies the ReportContract presenter, and
 * initData reads the user from Hawk, installs the adapter and requests the first page.
 * getCurrentUserId and getPageNumber provide the request values, while showSystemNotices and
 * refreshNotices receive the results. currentPage is the shared state: each listener sets it
 * before its request, and showSystemNotices uses it to choose between replacing and appending.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.SystemNoticeListActivityComponent;
import com.lanneno.xulin.livevideo.di.SystemNoticeListModule;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.SystemNoticeListBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.adapter.SystemNoticeListItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.ReportContract;
import com.lanneno.xulin.livevideo.module.view.SystemNoticeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: SystemNoticeListActivity
 * @Description: 系统通知列表界面
 */
public class SystemNoticeListActivity extends BaseActivity<ReportContract> implements SystemNoticeListView {

    @BindView(R.id.activity_system_notice_list_recyclerView)
    RecyclerView mRecyclerview;
    @BindView(R.id.activity_system_notice_list_layout_no)
    ConstraintLayout mLayout;
    @BindView(R.id.activity_system_notice_list_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    public int firstPage = 1;
    /**
     * This initializer reads firstPage, so firstPage must stay declared above it; both start at 1.
     */
    public int currentPage = firstPage;//当前页
    UserInfo userInfo;//用户信息
    SystemNoticeListItemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_notice_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_system_notice_tv_title));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);
    }

    /**
     * 初始化沉浸式
     *
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.login_color)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initInjector() {
        // The module receives this activity, and inject(this) must have run before initData uses
        // mPresenter.
        SystemNoticeListActivityComponent.builder()
                .appComponent(getAppComponent())
                .systemNoticeListModule(new SystemNoticeListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // userInfo must be set before any load, because getCurrentUserId reads its id. A null here
        // makes getCurrentUserId throw a NullPointerException.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
        // The adapter starts with an empty list and uses layout_item_system_notice_list for each
        // row; showSystemNotices fills it.
        adapter = new SystemNoticeListItemAdapter(this, R.layout.layout_item_system_notice_list, new ArrayList<>());
        mRecyclerview.setAdapter(adapter);
        // The first request goes out with currentPage still at firstPage, so its response replaces
        // the empty list.
        mPresenter.loadSystemNotices(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });
        // Both listeners are registered after the first request is sent; neither uses its
        // refreshLayout argument.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> reloadData(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
    }

    private void reloadData(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Resetting before the request makes getPageNumber return 1 and makes showSystemNotices
        // clear the old rows. For example, after reaching page 3, a pull resets to page 1 and the
        // list is replaced rather than appended.
        currentPage = firstPage;
        mPresenter.loadSystemNotices(this);
    }

    private void loadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The increment comes before the request, so getPageNumber already returns the new page when
        // the presenter reads it.
        currentPage++;
        mPresenter.loadSystemNotices(this);
    }

    @Override
    public void showError(String description) {
        showErrorIconToast(XLApplication.getInstance(), description);
    }

    /**
     * Replaces the list when currentPage equals firstPage and appends otherwise. For example, page
     * 1 with 10 records shows 10, and a page 2 with 10 more shows 20. A null list throws at
     * size().
     */
    @Override
    public void showSystemNotices(List<SystemNoticeListBean.RecordsBean> systemNotices) {
        //下拉刷新数据
        if (currentPage == firstPage) {
            adapter.setNewData(new ArrayList<>());
        }
        if (systemNotices.size() > 0) {
            adapter.addData(systemNotices);
        }
        // Visibility follows the adapter's total, not this batch, so an empty later page leaves
        // earlier rows visible; the empty layout shows only when no rows remain at all.
        if (adapter.getData().size() > 0) {
            mLayout.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
        } else {
            mLayout.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCurrentUserId() {
        return userInfo.getId();
    }

    @Override
    public int getPageNumber() {
        // Returns the page as already updated by reloadData or loadMore.
        return currentPage;
    }

    @Override
    public void refreshNotices() {
        // Both calls are made because this method cannot tell which gesture started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }
}
