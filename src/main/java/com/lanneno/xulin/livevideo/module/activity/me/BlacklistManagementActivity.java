/*
 * Shows the current user's blacklist as a paged, swipe-to-delete list, handing loading and
 * deleting to an injected presenter that receives this activity as its view. Refresh resets page
 * to firstPage and load-more increments it before each loadHistory call; showHistoryAnchors then
 * replaces the list on the first page or appends on later ones. Deleting a row records its id in
 * removedIds, removes the row at once and calls deleteAnchors, and showLoading3 clears those ids
 * and broadcasts an update event.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.component.BlacklistManagementActivityInjectorImpl;
import com.lanneno.xulin.livevideo.di.BlacklistManagementModule;
import com.lanneno.xulin.livevideo.event.UrlEvent;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.adapter.BlackListAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.BlacklistManagementPresenter;
import com.lanneno.xulin.livevideo.module.view.HistoryAnchorView;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.orhanobut.hawk.Hawk;

public class BlacklistManagementActivity extends BaseActivity<BlacklistManagementPresenter> implements HistoryAnchorView {

    /**
     * Paging starts at 1; page holds the page last requested and is compared with firstPage to
     * choose between replacing and appending results.
     */
    public int firstPage = 1;
    public int page = firstPage;
    @BindView(R.id.activity_blacklist_management_recycleView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.activity_blacklist_management_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_blacklist_management_image)
    ImageView mImage;
    BlackListAdapter adapter;
    /**
     * Ids of rows removed locally, exposed through getSelectedIds; only showLoading3 empties it,
     * so ids accumulate across deletes until then.
     */
    List<Integer> removedIds;
    UserInfo userInfo;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_common_tv_lahe_management));

        removedIds = new ArrayList<>();

        // getCurrentUserId dereferences this, so the stored entry must be present before any load runs.
        userInfo = (UserInfo) Hawk.get("userInfo");
    }

    @Override
    protected void initInjector() {
        BlacklistManagementActivityInjectorImpl.builder()
                .appComponent(getAppComponent())
                .module(new BlacklistManagementModule(this))
                .build().inject(this);
    }


    @Override
    protected void initData() {
        setupListeners();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty and is filled only through showHistoryAnchors.
        adapter = new BlackListAdapter(this, R.layout.layout_item_black_list_item, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setSelectedPosition(0);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((adapter, view, position) -> openAnchorDetails(adapter, view, position));
        // The first load runs with page equal to firstPage, so its results replace the empty list.
        mPresenter.loadHistory(this);

    }

    private void openAnchorDetails(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();
        Intent i = new Intent(this, AnchorDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", 0);
        // The extra uses the record's nested user id, while deleteItem records the record's own
        // id; both values go in a Bundle stored under "anchor_info_details".
        bundle.putInt("anchorIds", this.adapter.getData().get(position).getUser().getId());
        i.putExtra("anchor_info_details", bundle);
        startActivity(i);
    }


    private void setupListeners() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        // Whole-row swipe is turned off, so swiping a row only reveals the delete menu built
        // below.
        mRecyclerView.setItemViewSwipeEnabled(false);
        mRecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,int viewType) {
                int width = getResources().getDimensionPixelSize(R.dimen.qb_px_80);
                int height = getResources().getDimensionPixelSize(R.dimen.qb_px_50);

                {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(BlacklistManagementActivity.this)
                            .setBackground(R.drawable.selector_red)
                            .setImage(R.drawable.ic_action_delete)
                            .setText(getResources().getString(R.string.tv_delete))
                            .setTextColor(getResources().getColor(R.color.white_color))
                            .setWidth(width)
                            .setHeight(height);
                    rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
                }
            }
        });

        mRecyclerView.setOnItemMenuClickListener((menuBridge, position) -> deleteItem(menuBridge, position));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = firstPage;
        mPresenter.loadHistory(this);
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        // Example: with page 1 shown, page becomes 2 and the next results are appended to the
        // list.
        page++;
        mPresenter.loadHistory(this);
    }

    private void deleteItem(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        int menuPosition = menuBridge.getPosition();
        // 只处理 -1 方向的菜单
        if (direction == -1) {
            // The id is read before removal, because afterwards the same position refers to the
            // following row.
            removedIds.add(adapter.getData().get(position).getId());
            adapter.getData().remove(adapter.getData().get(position));
            adapter.notifyDataSetChanged();
            // The row is already gone from the screen before this call; removedIds carries its id
            // to the presenter.
            mPresenter.deleteAnchors(this);
        }
    }

    @Override
    public void showError(String str) {
        showErrorIconToast(XLApplication.getInstance(), str);
    }


    @Override
    public void showHistoryAnchors(List<HistoryAnchorBean.RecordsBean> records) {
        // The first page means a fresh load or refresh, so existing rows are dropped before the
        // new ones are added.
        if (page == firstPage) {
            adapter.setNewData(new ArrayList<>());
        }
        if (records.size() > 0) {
            adapter.addData(records);
        }
        // The placeholder image shows only when no rows remain, for example after an empty first
        // page.
        if (adapter.getData().size() > 0) {
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading3() {
        // Clears the pending ids alongside the success toast so they are not sent again with the
        // next deleteAnchors call.
        removedIds.clear();
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_black_list_management_tv_toash_cancel_success));

        if (adapter.getData().size() > 0) {
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.VISIBLE);
        }

        // Posts this string on the app-wide event bus for any subscriber that reloads anchor
        // lists.
        XLApplication.getAppComponent().getEventBus().post(new UrlEvent("need_to_update_anchor_list"));

    }


    @Override
    public void hideLoading3() {
        // Both are finished because this one callback has to end a pull-to-refresh or a load-more,
        // whichever one started.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public int getCurrentUserId() {
        return userInfo.getId();
    }

    @Override
    public int getPageNumber() {
        return page;
    }

    @Override
    public List<Integer> getSelectedIds() {
        // Returns the live list rather than a copy, so later adds and clears are seen by whoever
        // holds it.
        return removedIds;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blacklist_management;
    }
}
