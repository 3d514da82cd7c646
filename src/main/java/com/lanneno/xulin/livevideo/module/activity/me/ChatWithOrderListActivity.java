/*
 * Lists the current user's chat orders page by page, with pull-to-refresh and load-more. The
 * presenter pulls the page number, user id and order types through getters and answers with
 * showOrders, showError and onRequestFinished. pageIndex is the shared state: a refresh resets it
 * and load-more increments it. showOrders replaces the list on the first page and appends on later
 * pages. Tapping a row packs that order into a bundle and opens
 * ChatWithOrderEvaluateDetailsActivity.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.ChatWithOrderBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.di.component.DaggerChatWithOrderListActivityInjectorImpl;
import com.lanneno.xulin.livevideo.di.ChatWithOrderListModule;
import com.lanneno.xulin.livevideo.module.adapter.viewholder.ChatWithOrderListAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.ChatWithOrderListPresenter;
import com.lanneno.xulin.livevideo.module.view.ChatOrderView;

import java.util.ArrayList;
import java.util.List;

public class ChatWithOrderListActivity extends BaseActivity<ChatWithOrderListPresenter> implements ChatOrderView {

    @BindView(R.id.activity_chat_with_order_recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.activity_chat_with_order_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_chat_with_order_image)
    ImageView mImage;
    /**
     * pageIndex starts at 1. A refresh resets it and load-more increments it, and the presenter
     * reads it through getPageNumber.
     */
    public int pageStart = 1;
    /**
     * Takes pageStart's value because field initializers run in declaration order.
     */
    public int pageIndex = pageStart;
    ChatWithOrderListAdapter orderAdapter;
    UserInfo userInfo;
    /**
     * Created in initViews; initData adds to it, so initViews must run first or initData throws a
     * NullPointerException.
     */
    List<Integer> evaluateTypes;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.fragment_me_tv_chat_with_orders));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(linearLayoutManager);
        evaluateTypes = new ArrayList<>();
        // getCurrentUserId depends on userInfo being set here.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
    }

    @Override
    protected void initInjector() {
        DaggerChatWithOrderListActivityInjectorImpl.builder().appComponent(getAppComponent()).chatWithOrderListModule(new
                ChatWithOrderListModule(this)).build().inject(this);
    }

    @Override
    protected void initData() {
        // getOrderTypes returns these values 1 and 3 to the presenter.
        evaluateTypes.add(1);
        evaluateTypes.add(3);
        // The adapter starts empty and is filled only through showOrders.
        orderAdapter = new ChatWithOrderListAdapter(this, R.layout.layout_item_chat_with_order_item, new ArrayList<ChatWithOrderBean
                .RecordsBean>());
        orderAdapter.openLoadAnimation(2);
        orderAdapter.isFirstOnly(false);
        mRecycleView.setAdapter(orderAdapter);
        orderAdapter.setNotDoAnimationCount(0);
        orderAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> onItemClick(adapter, view, position));
        mRefreshLayout.setOnRefreshListener(refreshlayout -> onRefresh(refreshlayout));
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> onLoadMore(refreshlayout));
        // Loads the first page, since pageIndex is still pageStart.
        mPresenter.loadOrders(this);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ChatWithOrderEvaluateDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The order's evaluate value becomes the detail screen's anchor type, where 1 means the
        // order can still be evaluated.
        bundle.putInt("chat_with_order_anchor_type", orderAdapter.getData().get(position).getEvaluate());
        bundle.putString("chat_with_order_anchor_name", orderAdapter.getData().get(position).getAnchorName());
        bundle.putString("chat_with_order_anchor_label", orderAdapter.getData().get(position).getLabel());
        bundle.putInt("chat_with_order_anchor_id", orderAdapter.getData().get(position).getId());
        bundle.putString("chat_with_order_sn", orderAdapter.getData().get(position).getOrderNo());
        // createTime is treated as epoch milliseconds and formatted for display.
        bundle.putString("chat_with_order_time", TimeUtils.millis2String(orderAdapter.getData().get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // The outer key must match the one the detail activity reads.
        intent.putExtra("chat_with_order_date", bundle);
        startActivity(intent);
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        pageIndex = pageStart;
        mPresenter.loadOrders(this);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // The page is advanced before the request; showError steps it back if the request fails.
        pageIndex++;
        mPresenter.loadOrders(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_with_order_list;
    }

    @Override
    public void showError(String msg) {
        // For example, if loading page 3 fails, pageIndex returns to 2, so the next load-more asks
        // for page 3 again; the first page never goes below pageStart.
        if (pageIndex > pageStart)
            pageIndex--;
        showErrorIconToast(XLApplication.getInstance(), msg);
    }


    @Override
    public void showOrders(List<ChatWithOrderBean.RecordsBean> records) {
        // On the first page the old rows are dropped before the new ones are added, so a refresh
        // does not duplicate items.
        if (pageIndex == pageStart)
            orderAdapter.setNewData(new ArrayList<ChatWithOrderBean.RecordsBean>());
        if (records.size() > 0)
            orderAdapter.addData(records);
        // The placeholder image appears only when the list ends up empty.
        if (orderAdapter.getData().size() > 0)
            mImage.setVisibility(View.GONE);
        else
            mImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestFinished() {
        // Both are finished because the callback does not say whether a refresh or a load-more
        // started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public String getCurrentUserId() {
        return String.valueOf(userInfo.getId());
    }

    @Override
    public int getPageNumber() {
        return pageIndex;
    }

    @Override
    public List<Integer> getOrderTypes() {
        return evaluateTypes;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen triggers a refresh through the refresh listener, so the list
        // goes back to page 1 and shows evaluations just made on the detail screen.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }
}
