package com.lanneno.xulin.livevideo.module.activity.hot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.di.component.DaggerSystemNoticeDynamicListComponent;
import com.lanneno.xulin.livevideo.di.SystemNoticeDynamicListModule;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.DynamicListBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.presenter.AuthContract;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicDetailsActivity;
import com.lanneno.xulin.livevideo.module.adapter.SystemNoticeDynamicListItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.DynamicListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of dynamic notices; tapping a row opens its details screen.
 */
public class SystemNoticeDynamicListActivity extends BaseActivity<AuthContract> implements DynamicListView {
    SystemNoticeDynamicListItemAdapter dynamicAdapter;

    @BindView(R.id.activity_system_notice_dynamic_list_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.activity_system_notice_dynamic_list_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_system_notice_dynamic_list_image)
    ImageView mImage;


    UserInfo userInfo;

    public int firstPage = 1;
    public int currentPage = firstPage;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.anchor_details_bottom_title2));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayout.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);

    }

    @Override
    protected void initInjector() {
        DaggerSystemNoticeDynamicListComponent.builder()
                .initialize(getAppComponent())
                .module(new SystemNoticeDynamicListModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initData() {
        // Loaded before the first request below, because getCurrentUserId reads userInfo for every page.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");

        dynamicAdapter = new SystemNoticeDynamicListItemAdapter(this, R.layout.layout_item_system_notice_dynamic, new ArrayList<>());
        mRecyclerview.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
            onDynamicItemClick(adapter, view, position);
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });


        mPresenter.attach(this);
    }

    private void onDynamicItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, DynamicDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The details screen gets both the item id and its owner's uid in a nested bundle.
        bundle.putInt("dynamic_details_item_id", dynamicAdapter.getData().get(position).getId());
        bundle.putInt("dynamic_details_item_uid", dynamicAdapter.getData().get(position).getUid());
        intent.putExtra("dynamic_details_item_bundle", bundle);
        startActivity(intent);
    }

    /**
     * Refresh and load-more send the same request and differ only in currentPage.
     */
    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        currentPage = firstPage;
        mPresenter.attach(this);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        currentPage++;
        mPresenter.attach(this);
    }

    @Override
    public void showError(String errorMsg) {
        showErrorIconToast(XLApplication.getInstance(), errorMsg);
    }

    @Override
    public void showDynamicList(List<DynamicListBean.RecordsBean> records) {
        // Page one replaces the list; an empty later page leaves it as it is.
        if (currentPage == firstPage) {
            dynamicAdapter.setNewData(new ArrayList<>());
        }
        if(records.size() > 0) {
            dynamicAdapter.addData(records);
        }


        // Visibility and background are chosen from the list's total size, not from this page's
        // size.
        if (dynamicAdapter.getData().size() == 0){
            mImage.setVisibility(View.VISIBLE);
            mRecyclerview.setBackgroundResource(R.drawable.shape_main_bg);
        } else {
            mImage.setVisibility(View.GONE);
            mRecyclerview.setBackgroundResource(R.drawable.shape_main_null_bg);
        }
    }

    @Override
    public int getPageNumber() {
        return currentPage;
    }

    @Override
    public String getCurrentUserId() {
        // The user id is passed as text.
        return String.valueOf(userInfo.getId());
    }

    @Override
    public void refreshDynamicList() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_notice_dynamic_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }
}
