/*
 * Lists the friends the current user has invited, page by page, in a pull-to-refresh list that can
 * load more. The injected presenter does the loading: it reads the user id and page number back
 * through getCurrentUserId and getPageNumber, hands rows to showInviteFriends and ends the
 * spinners with finishRefresh. currentPage is the shared state. Refresh sets it to firstPage and
 * load-more adds one before asking the presenter, so showInviteFriends knows whether to replace or
 * append.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.InviteFriendsRecordBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.component.InviteFriendsRecordActivityComponentImpl;
import com.lanneno.xulin.livevideo.di.InviteFriendsRecordModule;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.adapter.InviteFriendsRecordItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.InviteFriendsRecordPresenter;
import com.lanneno.xulin.livevideo.module.view.InviteFriendsView;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsRecordActivity extends BaseActivity<InviteFriendsRecordPresenter> implements InviteFriendsView {
    @BindView(R.id.activity_invite_friends_record_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_invite_friends_record_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_invite_friends_record_img)
    ImageView mImg;

    /**
     * Pages count from 1; currentPage starts there and is what getPageNumber reports.
     */
    public int firstPage = 1;
    public int currentPage = firstPage;

    UserInfo userInfo;

    InviteFriendsRecordItemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends_record;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_invite_friends_record_tv_title));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // getCurrentUserId reads this, so it must be set before the presenter asks for the user
        // id.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
    }

    @Override
    protected void initInjector() {
        // Builds the component, passing this activity to the module, and injects into this
        // activity.
        InviteFriendsRecordActivityComponentImpl.builder()
                .appComponent(getAppComponent())
                .inviteFriendsRecordModule(new InviteFriendsRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // The adapter starts empty, and rows arrive through showInviteFriends.
        adapter = new InviteFriendsRecordItemAdapter(this, R.layout.layout_item_follow_list, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));

        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        mPresenter.loadInviteRecords(this);
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        Intent intent = new Intent(this, AnchorDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", 0);
        // The tapped row's id is sent as anchorIds, with sourceType 0, inside a bundle stored
        // under the key anchor_info_details.
        bundle.putInt("anchorIds", adapter.getData().get(position).getId());
        intent.putExtra("anchor_info_details", bundle);
        startActivity(intent);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to the first page makes showInviteFriends clear the list before adding the new
        // rows.
        currentPage = firstPage;
        mPresenter.loadInviteRecords(this);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, because the presenter reads it through
        // getPageNumber.
        currentPage = currentPage+1;
        mPresenter.loadInviteRecords(this);
    }

    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    @Override
    public int getCurrentUserId() {
        return userInfo.getId();
    }

    @Override
    public int getPageNumber() {
        return currentPage;
    }

    @Override
    public void showInviteFriends(List<InviteFriendsRecordBean.RecordsBean> inviteFriendsList) {
        // On the first page the old rows are dropped, so a refresh replaces the list; later pages
        // append.
        if (currentPage==firstPage) {
            adapter.setNewData(new ArrayList<>());
        }
        if (inviteFriendsList.size()>0) {
            adapter.addData(inviteFriendsList);
        }
        // The placeholder image shows only when the list is empty after this update, for example
        // when a refresh returns no rows. An empty later page leaves the existing rows in place
        // and keeps the image hidden.
        if (adapter.getData().size()>0) {
            mImg.setVisibility(View.GONE);
        }else {
            mImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finishRefresh() {
        // Both spinners are stopped because the same callback follows both a refresh and a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the application's activity list after the base teardown.
        XLApplication.getInstance().removeActivity(this);
    }
}
