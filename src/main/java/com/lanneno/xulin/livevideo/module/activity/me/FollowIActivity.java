/*
 * Shows the signed-in user's followed users as a paged list with pull-to-refresh and load-more.
 * The presenter reads the user id and current page through the view, returns records to
 * showHistoryAnchorPage, and ends both refresh indicators through onLoadFinished. pageNum is the
 * state shared by these calls, and each refresh or load-more updates it before asking the
 * presenter again through attach.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.FollowComponentBuilder;
import com.lanneno.xulin.livevideo.di.FollowIModule;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.presenter.AttentionMeContract;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.adapter.FollowItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.HistoryAnchorListView2;

import java.util.ArrayList;
import java.util.List;

public class FollowIActivity extends BaseActivity<AttentionMeContract> implements HistoryAnchorListView2 {
    @BindView(R.id.activity_follow_i_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_follow_i_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_follow_i_image)
    ImageView mImage;
    UserInfo user;
    FollowItemAdapter adapter;
    public int firstPage = 1;
    /**
     * Page 1 is the first page; refresh resets to it and load-more advances it by one.
     */
    public int pageNum = firstPage;
    int unusedCount = 0;
    List<Integer> selectedIds;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_i;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(this.getResources().getString(R.string.subscription_page_top_title2));
        selectedIds = new ArrayList<>();
        initEmptyState();
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layout);
    }

    @Override
    protected void initInjector() {
        FollowComponentBuilder.builder().appComponent(getAppComponent()).followIModule(new FollowIModule(this)).build().inject(this);
    }

    @Override
    protected void initData() {
        // The user must be loaded before attach below, since the presenter asks for
        // getCurrentUserId.
        user = (UserInfo) Hawk.get("userInfo");
        adapter = new FollowItemAdapter(this, R.layout.layout_item_follow_list, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        mPresenter.attach(this);
    }

    /**
     * Opens the details screen for the tapped item's user id, with sourceType 0.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, AnchorDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", 0);
        bundle.putInt("anchorIds", this.adapter.getData().get(position).getUser().getId());
        intent.putExtra("anchor_info_details", bundle);
        startActivity(intent);
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        pageNum = firstPage;
        mPresenter.attach(this);
    }

    /**
     * Advances the page before attach, so the presenter fetches the next page.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        pageNum++;
        mPresenter.attach(this);
    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
    }

    @Override
    public void showHistoryAnchorPage(List<HistoryAnchorBean.RecordsBean> records) {
        if (pageNum == firstPage) {
            adapter.setNewData(new ArrayList<>());
        }
        if (records.size() > 0) {
            adapter.addData(records);
        }
        //判断是否显示无记录的界面
        if (adapter.getData().size() > 0) {
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFinished() {
        // Both are ended because either a refresh or a load-more may have started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public int getCurrentUserId() {
        return user.getId();
    }

    @Override
    public int getPageNumber() {
        return pageNum;
    }

    private void initEmptyState() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }
}
