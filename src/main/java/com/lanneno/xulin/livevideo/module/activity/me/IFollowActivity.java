/*
 * Lists the anchors the current user follows, page by page, with pull to refresh, load more, and a
 * two-item swipe menu on each row. initData wires the listeners and adapter, subscribes to
 * UrlEvent through the presenter, and calls attach. Every later reload also goes through attach
 * after currentPage is set, while the getters expose paging, user and selection state to the
 * presenter. The swipe menu offers blacklisting, which records the row's user id, and unfollowing,
 * which queues the row's own id in pendingIds and removes the row immediately.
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
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.di.component.DaggerIFollowActivityComponent;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.di.FollowModule;
import com.lanneno.xulin.livevideo.event.UrlEvent;
import com.lanneno.xulin.livevideo.module.presenter.GiftContract2;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.adapter.FollowItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.HistoryAnchorListView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IFollowActivity extends BaseActivity<GiftContract2> implements HistoryAnchorListView {

    @BindView(R.id.activity_ifollow_recyclerview)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.activity_ifollow_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_ifollow_image)
    ImageView mImage;

    UserInfo userInfo;
    // 第一页
    public int firstPage = 1;
    /**
     * Starts at firstPage. Refresh and the update event reset it, and load more only increments
     * it.
     */
    public int currentPage = firstPage;
    FollowItemAdapter adapter;
    /**
     * Ids of rows removed through the unfollow menu item, returned by getSelectedIds and emptied
     * in finishLoadMore.
     */
    List<Integer> pendingIds;
    /**
     * User id of the row chosen for blacklisting, returned by getSelectedAnchorId. It stays 0
     * until a row is chosen and keeps the last choice afterwards.
     */
    int selectedAnchorId = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ifollow;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.subscription_page_top_title1));
        pendingIds = new ArrayList<>();
        LinearLayoutManager leaverMessageManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(leaverMessageManager);
        // userInfo is read once here. getCurrentUserId dereferences it, so a missing "userInfo" entry
        // throws when the presenter asks for it.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
    }

    @Override
    protected void initInjector() {
        DaggerIFollowActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .followModule(new FollowModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initData() {
        setupListeners();
        adapter = new FollowItemAdapter(this, R.layout.layout_item_follow_list, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onItemClick(adapter1, view, position);
        });
        // The event subscription is registered before the first attach, and onDestroy drops it
        // through clearSubscriptions.
        mPresenter.subscribeEvent(UrlEvent.class, it -> {
            onUpdateEvent(it);
        });
        mPresenter.attach(this);
    }

    /**
     * Opens AnchorDetailsActivity for the tapped row, passing sourceType 0 and the row's user id
     * as anchorIds inside a bundle under anchor_info_details. The id is read through the adapter
     * field, not the lambda's adapter parameter.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(IFollowActivity.this, AnchorDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", 0);
        bundle.putInt("anchorIds", this.adapter.getData().get(position).getUser().getId());
        intent.putExtra("anchor_info_details", bundle);
        startActivity(intent);
    }

    private void onUpdateEvent(UrlEvent event) throws Exception {
        onAttentionUpdate(event);
    }

    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    private void setupListeners() {
        //刷新
        mRefreshLayout.setOnRefreshListener(it -> {
            onRefresh(it);
        });
        //加载
        mRefreshLayout.setOnLoadMoreListener(it -> {
            onLoadMore(it);
        });
        //数据侧滑删除
        mRecyclerView.setItemViewSwipeEnabled(false);
        mRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            createSwipeMenu(leftMenu, rightMenu, viewType);
        });
        mRecyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            onMenuClick(menuBridge, position);
        });
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout it) {
        // The page is reset before attach because getPageNumber returns currentPage.
        // showHistoryAnchors then sees page 1 and replaces the list instead of appending to it.
        currentPage = firstPage;
        mPresenter.attach(this);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout it) {
        // Each load more advances one page. For example, from page 2 the next attach reports page
        // 3, and the rows it brings are appended.
        currentPage++;
        mPresenter.attach(this);
    }

    private void createSwipeMenu(com.yanzhenjie.recyclerview.SwipeMenu leftMenu, com.yanzhenjie.recyclerview.SwipeMenu rightMenu, int viewType) {
        // Both menu items use the same dimension for width and height.
        int width = getResources().getDimensionPixelSize(R.dimen.qb_px_80);
        int height = getResources().getDimensionPixelSize(R.dimen.qb_px_80);
        {
            com.yanzhenjie.recyclerview.SwipeMenuItem deleteItem = new com.yanzhenjie.recyclerview.SwipeMenuItem(this)
                    .setBackground(R.drawable.selector_red)////背景颜色
                    .setImage(R.drawable.image_lahe_icon)//图标
                    .setText(getResources().getString(R.string.tv_lahei))//标题
                    .setTextColor(getResources().getColor(R.color.white_color))//颜色
                    .setWidth(width)
                    .setHeight(height);
            // Added first, so this blacklist item arrives as menu position 0 in onMenuClick.
            rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
        }

        {
            com.yanzhenjie.recyclerview.SwipeMenuItem deleteItem = new com.yanzhenjie.recyclerview.SwipeMenuItem(this)
                    .setBackground(R.drawable.selector_purple)////背景颜色
                    .setImage(R.drawable.ic_action_close)//图标
                    .setText(getResources().getString(R.string.tv_get_off))//标题
                    .setTextColor(getResources().getColor(R.color.white_color))//颜色
                    .setWidth(width)
                    .setHeight(height);
            // Added second, so this item arrives as menu position 1 and takes the unfollow branch.
            rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
        }
    }

    private void onMenuClick(com.yanzhenjie.recyclerview.SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu(); // 关闭菜单
        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        int menuPosition = menuBridge.getPosition(); //菜单所在的position
        // -1 为右侧菜单
        if (direction == -1) {
            // Menu positions follow the order of addMenuItem in createSwipeMenu. Position 0 is the
            // red blacklist item, and any other index is treated as the second, unfollow item.
            if (menuPosition == 0) {
                // Blacklisting uses the user's id. It is stored before the presenter call because
                // getSelectedAnchorId hands it to the presenter.
                selectedAnchorId = adapter.getData().get(position).getUser().getId();
                // 加入黑名单
                mPresenter.showLoginPrompt(IFollowActivity.this);
            } else {
                // 取消关注
                pendingIds.add(adapter.getData().get(position).getId());
                // The id is queued before removal because, once the row is gone, position would
                // point at the next row. remove is given the object, so the first equal element is
                // removed, and notifyDataSetChanged redraws the whole list.
                adapter.getData().remove(adapter.getData().get(position));
                adapter.notifyDataSetChanged();
                // 移除
                mPresenter.showSignOut(IFollowActivity.this);
            }
        }
    }

    @Override
    public void showHistoryAnchors(List<HistoryAnchorBean.RecordsBean> dataModel) {
        // On page 1 the list is emptied first, so a refresh replaces rows while later pages
        // append. For example, page 1 with 10 records shows 10 rows, and a page 2 with none leaves
        // those 10 in place with the empty image still hidden.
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
        // Shows the blacklist success message and posts need_to_update_anchor_list on the
        // application event bus for other subscribers.
        showSuccessIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_anchor_details_tv_toash_pull_black_success));
        XLApplication.getAppComponent().getEventBus().post(new UrlEvent("need_to_update_anchor_list"));
    }

    @Override
    public void finishLoadMore() {
        // Shows the unfollow success message and clears the queued ids. The rows were already
        // removed in onMenuClick, so only the empty image needs rechecking.
        showSuccessIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_anchor_details_tv_toash_un_attention_success));
        pendingIds.clear();
        if (adapter.getData().size() > 0) {
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoMore() {
        // Stops both the refresh and the load-more indicators, so one callback ends whichever was
        // running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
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
    public int getSelectedAnchorId() {
        return selectedAnchorId;
    }

    @Override
    public List<Integer> getSelectedIds() {
        return pendingIds;
    }

    // 收到事件后判断是否需要刷新
    private void onAttentionUpdate(UrlEvent event) {
        // Only this url triggers a reload from page 1, and any other UrlEvent is ignored. equals
        // is called on getUrl(), so an event with a null url throws here.
        if (event.getUrl().equals("need_to_update_i_attention_anchor_list")) {
            currentPage = firstPage;
            mPresenter.attach(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the event subscription made in initData.
        mPresenter.clearSubscriptions();
        XLApplication.getInstance().removeActivity(this);
    }
}
