package com.lanneno.xulin.livevideo.module.activity.hot;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.di.component.DaggerSystemNoticeComponent;
import com.lanneno.xulin.livevideo.di.SystemNoticeModule;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.ChatHistoryListBean;
import com.lanneno.xulin.livevideo.bean.SystemNoticeBean;
import com.lanneno.xulin.livevideo.bean.SystemNoticeTransformBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.event.CountEvent;
import com.lanneno.xulin.livevideo.event.MessageEvent;
import com.lanneno.xulin.livevideo.module.presenter.PayContract;
import com.lanneno.xulin.livevideo.module.adapter.HistoryConversationItemAdapter;
import com.lanneno.xulin.livevideo.module.adapter.SystemNoticeItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.ChatHistoryView;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.widget.customview.StyledDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen with two lists: fixed notice-category rows on top, and a swipe-to-delete conversation
 * list that is also kept up to date from incoming MessageEvent posts.
 */
public class SystemNoticeActivity extends BaseActivity<PayContract> implements ChatHistoryView {
    SystemNoticeItemAdapter systemNoticeAdapter;
    HistoryConversationItemAdapter historyAdapter;

    @BindView(R.id.activity_system_notice_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.activity_system_notice_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_system_notice_recyclerview_chat)
    SwipeRecyclerView mSwipeRecyclerView;
    @BindView(R.id.activity_system_notice_image)
    ImageView mNoDataImage;
    
    
    StyledDialog customServiceDialog;
    
    UserInfo userInfo;

    /**
     * Pages count from 1; refresh resets to firstPage and load-more adds one.
     */
    public int firstPage = 1;
    public int currentPage = firstPage;
    /**
     * Sum of unread counts over all conversation rows, posted to others as a CountEvent whenever
     * it changes and again on destroy.
     */
    int unreadTotal = 0;


    OnRightImgClickListener settingAction = () -> {
        openUnReadMessageSetting();
    };

    private void openUnReadMessageSetting() {
        startActivity(new Intent(this,UnReadMessageSetting.class));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_system_notice_tv_title));
        setRightImage(R.drawable.main_setting_img);
        setOnRightImgListener(settingAction);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayout.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);
        LinearLayoutManager chatLayoutManager = new LinearLayoutManager(this,
                LinearLayout.VERTICAL, false);
        mSwipeRecyclerView.setLayoutManager(chatLayoutManager);
        // Read once here; getUserId needs it for every presenter request made later.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
        initSwipeMenu();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.login_color).navigationBarDarkIcon(true).init();
    }


    @Override
    protected void initInjector() {
        DaggerSystemNoticeComponent.builder()
                .initialize(getAppComponent())
                .module(new SystemNoticeModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initData() {
        systemNoticeAdapter = new SystemNoticeItemAdapter(this, R.layout.layout_item_system_notice, new ArrayList<>());
        mRecyclerview.setAdapter(systemNoticeAdapter);
        systemNoticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onNoticeItemClick(adapter, view, position);
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });

        historyAdapter = new HistoryConversationItemAdapter(this, R.layout.layout_item_news_list, new ArrayList<>());
        mSwipeRecyclerView.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            onChatItemClick(adapter, view, position);
        });

        // The same call pull-to-refresh makes, so the first load runs with currentPage still at
        // firstPage.
        mPresenter.attach(this);

        // Each incoming MessageEvent is merged into the conversation list; the subscription is
        // released in onDestroy.
        mPresenter.subscribeEvent(MessageEvent.class, messageEvent -> {
            onChatEvent(messageEvent);
        });
    }


    /**
     * Positions match the row order built in showSystemNotice: 0 is type 1, 1 is type 2, 2 is type
     * 3. Only rows 0 and 2 clear their badge; row 1 opens the customer-service dialog and keeps
     * its count.
     */
    private void onNoticeItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            systemNoticeAdapter.getData().get(position).setUnReadNum(0);
            systemNoticeAdapter.updateUnreadBadge(position, systemNoticeAdapter.getData().get(position).getUnReadNum());
            startActivity(new Intent(this, SystemNoticeListActivity.class));
        } else if (position == 1) {
            showCustomerServiceDialog();
        } else {
            systemNoticeAdapter.getData().get(position).setUnReadNum(0);
            systemNoticeAdapter.updateUnreadBadge(position, systemNoticeAdapter.getData().get(position).getUnReadNum());
            startActivity(new Intent(this, SystemNoticeDynamicListActivity.class));
        }
    }


    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        currentPage = firstPage;
        mPresenter.attach(this);
    }

    /**
     * Load-more goes through hideGift, not attach, with the page already advanced.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        currentPage++;
        mPresenter.hideGift(this);
    }

    private void onChatItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's count must be subtracted before it is zeroed; in the other order the total
        // would not drop.
        unreadTotal -= historyAdapter.getData().get(position).getUnreadNums();
        historyAdapter.getData().get(position).setUnreadNums(0);
        historyAdapter.notifyItemChanged(position);
        XLApplication.getAppComponent().getEventBus().post(new CountEvent(unreadTotal));
        Intent intent = new Intent(this, ChatRoomActivity.class);
        Bundle bundle = new Bundle();
        // dst is sent as a string under message_receiverid, the id other conversations are matched
        // on.
        bundle.putString("message_receiverid", String.valueOf(historyAdapter.getData().get(position).getDst()));
        bundle.putString("message_receivername", historyAdapter.getData().get(position).getUsername());
        bundle.putString("message_receivericon", historyAdapter.getData().get(position).getUserImg());
        intent.putExtra("message_bundle", bundle);

        startActivity(intent);
    }

    private void onChatEvent(MessageEvent messageEvent) throws Exception {
        updateChatList(messageEvent);
    }

    @Override
    public void showError(String errorMsg) {
        showErrorIconToast(XLApplication.getInstance(), errorMsg);
    }

    @Override
    public void showSystemNotice(SystemNoticeBean systemNoticeBean) {
        // Only the first page clears the rows; a later page keeps the existing rows.
        if (currentPage == firstPage)
            systemNoticeAdapter.setNewData(new ArrayList<>());

        if (systemNoticeBean.getInfo() == null){
            SystemNoticeTransformBean systemNoticeTransformBean = new SystemNoticeTransformBean();
            systemNoticeTransformBean.setType(1);
            // getUnreadNum() must hold at least three entries: index 0, 1 and 2 feed rows 1, 2 and
            // 3.
            systemNoticeTransformBean.setUnReadNum(systemNoticeBean.getUnreadNum().get(0));
            // With no info, the row shows the current time from TimeUtils.getNowMills() instead of an update time.
            systemNoticeTransformBean.setNewTime(TimeUtils.getNowMills());
            systemNoticeAdapter.addData(systemNoticeTransformBean);
        } else {
            SystemNoticeTransformBean systemNoticeTransformBean = new SystemNoticeTransformBean();
            systemNoticeTransformBean.setType(1);
            systemNoticeTransformBean.setUnReadNum(systemNoticeBean.getUnreadNum().get(0));
            systemNoticeTransformBean.setNewTime(systemNoticeBean.getInfo().getUpdateTime());
            systemNoticeAdapter.addData(systemNoticeTransformBean);
        }

        SystemNoticeTransformBean systemNoticeTransformBean = new SystemNoticeTransformBean();
        // This row never has a source time, so it always shows the current time.
        systemNoticeTransformBean.setType(2);
        systemNoticeTransformBean.setUnReadNum(systemNoticeBean.getUnreadNum().get(1));
        systemNoticeTransformBean.setNewTime(TimeUtils.getNowMills());
        systemNoticeAdapter.addData(systemNoticeTransformBean);

        if (systemNoticeBean.getComment() == null){
            SystemNoticeTransformBean systemNoticeTransformBean3 = new SystemNoticeTransformBean();
            systemNoticeTransformBean3.setType(3);
            systemNoticeTransformBean3.setUnReadNum(systemNoticeBean.getUnreadNum().get(2));
            systemNoticeTransformBean3.setNewTime(TimeUtils.getNowMills());
            systemNoticeAdapter.addData(systemNoticeTransformBean3);
        } else {
            SystemNoticeTransformBean systemNoticeTransformBean3 = new SystemNoticeTransformBean();
            systemNoticeTransformBean3.setType(3);
            systemNoticeTransformBean3.setUnReadNum(systemNoticeBean.getUnreadNum().get(2));
            systemNoticeTransformBean3.setNewTime(systemNoticeBean.getComment().getUpdateTime());
            systemNoticeAdapter.addData(systemNoticeTransformBean3);
        }


        // Issued only after all three rows are added, so the next request starts with the notice
        // list complete.
        mPresenter.hideGift(this);
    }

    @Override
    public int getPageNumber() {
        // Returns the page number under this interface name.
        return currentPage;
    }

    @Override
    public String getCurrentUserId() {
        return String.valueOf(userInfo.getId());
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showChatHistory(List<ChatHistoryListBean.RecordsBean> items) {
        // A first-page result replaces the list; an empty result on a later page adds nothing.
        if (currentPage == firstPage)
            historyAdapter.setNewData(new ArrayList<>());
        if(items.size() > 0) {
            historyAdapter.addData(items);
        }
        updateNoDataView();
        // Recomputed from the whole list rather than from items, so appended pages are counted
        // too. For example, rows with 2, 0 and 5 unread give 7.
        unreadTotal = 0;
        for (int i = 0; i <  historyAdapter.getData().size(); i++) {
            unreadTotal += historyAdapter.getData().get(i).getUnreadNums();
        }
    }

    @Override
    public void onConversationDeleted(int position) {
        // The count must be read while the row is still at position; after it is taken out,
        // position points at the next row.
        unreadTotal -= historyAdapter.getData().get(position).getUnreadNums();
        XLApplication.getAppComponent().getEventBus().post(new CountEvent(unreadTotal));
        historyAdapter.remove(position);
        historyAdapter.notifyDataSetChanged();
        updateNoDataView();
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_toash_delete_success));
    }

    /**
     * Sets up the delete swipe menu on the conversation list.
     */
    private void initSwipeMenu() {
        // Whole-row swipe is turned off, so a swipe only reveals the menu.
        mSwipeRecyclerView.setItemViewSwipeEnabled(false);
        com.yanzhenjie.recyclerview.SwipeMenuCreator swipeMenuCreator = new com.yanzhenjie.recyclerview.SwipeMenuCreator() {
            @Override
            public void onCreateMenu(com.yanzhenjie.recyclerview.SwipeMenu swipeLeftMenu, com.yanzhenjie.recyclerview.SwipeMenu swipeRightMenu, int viewType) {
                // The delete button is a square of the qb_px_60 dimension, added only to the
                // right-hand menu.
                int width = getResources().getDimensionPixelSize(R.dimen.qb_px_60);
                int height = getResources().getDimensionPixelSize(R.dimen.qb_px_60);
                SwipeMenuItem deleteItem = new SwipeMenuItem(SystemNoticeActivity.this)
                        .setBackground(R.drawable.selector_red)
                        .setImage(R.drawable.ic_action_delete)
                        .setText(getResources().getString(R.string.tv_delete))
                        .setTextColor(getResources().getColor(R.color.white_color))
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        mSwipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);

        mSwipeRecyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            onSwipeMenuClick(menuBridge, position);
        });
    }

    private void onSwipeMenuClick(com.yanzhenjie.recyclerview.SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        menuBridge.getPosition();
        // -1 marks the right-hand menu
        if (direction == -1) {
            // Sends the conversation id, the user id, the other party's dst and the row position.
            // A left-menu click does nothing.
            mPresenter.showGift(this, historyAdapter.getData().get(position).getId(), getCurrentUserId(), historyAdapter.getData().get(position).getDst(), position);
        }
    }

    /**
     * Merges an incoming chat message into the conversation list.
     */
    private void updateChatList(MessageEvent messageEvent) {
        if (historyAdapter.getData().size() == 0) {
            ChatHistoryListBean.RecordsBean dataBean = new ChatHistoryListBean.RecordsBean();
            // A roomId that is not numeric throws NumberFormatException here and in the loop
            // below.
            dataBean.setDst(Integer.parseInt(messageEvent.getRoomId()));
            // The event's type is used as the unread amount for the new row.
            dataBean.setUnreadNums(messageEvent.getType());
            dataBean.setUserImg(messageEvent.getAvatar());
            dataBean.setUsername(messageEvent.getName());
            dataBean.setMs(messageEvent.getTimestamp());
            dataBean.setPayload(messageEvent.getContent());
            // New conversations always go to the top, whether the list was empty or held no match.
            historyAdapter.addData(0, dataBean);
        } else {
            for (int i = 0; i < historyAdapter.getData().size(); i++) {
                if (historyAdapter.getData().get(i).getDst() == Integer.parseInt(messageEvent.getRoomId())) {
                    // Counts above 99 are pinned at 100. For example, 150 becomes 100, while 40
                    // plus a type of 1 becomes 41.
                    unreadTotal -= historyAdapter.getData().get(i).getUnreadNums();
                    if (historyAdapter.getData().get(i).getUnreadNums() > 99)
                        historyAdapter.getData().get(i).setUnreadNums(100);
                    else
                        historyAdapter.getData().get(i).setUnreadNums(historyAdapter.getData().get(i).getUnreadNums() + messageEvent.getType());
                    unreadTotal += historyAdapter.getData().get(i).getUnreadNums();
                    historyAdapter.getData().get(i).setMs(messageEvent.getTimestamp());
                    historyAdapter.getData().get(i).setPayload(messageEvent.getContent());
                    historyAdapter.notifyDataSetChanged();
                    XLApplication.getAppComponent().getEventBus().post(new CountEvent(unreadTotal));
                    // Returning early skips updateNoDataView, which is harmless because the list
                    // was already non-empty.
                    return;
                }
            }
            // no existing conversation with this sender: add it on top
            ChatHistoryListBean.RecordsBean dataBean = new ChatHistoryListBean.RecordsBean();
            dataBean.setDst(Integer.parseInt(messageEvent.getRoomId()));
            dataBean.setUnreadNums(messageEvent.getType());
            dataBean.setUserImg(messageEvent.getAvatar());
            dataBean.setUsername(messageEvent.getName());
            dataBean.setMs(messageEvent.getTimestamp());
            dataBean.setPayload(messageEvent.getContent());
            historyAdapter.addData(0, dataBean);
        }
        unreadTotal += historyAdapter.getData().get(0).getUnreadNums();
        XLApplication.getAppComponent().getEventBus().post(new CountEvent(unreadTotal));
        updateNoDataView();
    }

    /**
     * Shows the empty image when there are no conversations.
     */
    public void updateNoDataView() {
        if (historyAdapter.getData().size() > 0) {
            mNoDataImage.setVisibility(View.GONE);
        } else {
            mNoDataImage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A new dialog is built on every call and replaces the previous one in customServiceDialog.
     */
    private void showCustomerServiceDialog() {
        customServiceDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        View view = LayoutInflater.from(this).inflate(R.layout.view_custom_dialog, null);
        Button positiveButton = view.findViewById(R.id.positiveButton);
        Button negativeButton = view.findViewById(R.id.negativeButton);
        TextView messageTV = view.findViewById(R.id.message);
        messageTV.setText(getResources().getString(R.string.activity_system_notice_tv_customer_service));
        // Back and outside taps do not close it; only the two buttons do.
        customServiceDialog.setCancelable(false);
        customServiceDialog.setContentView(view);
        WindowManager.LayoutParams params = customServiceDialog.getWindow().getAttributes();
        // Width is the value from ScreenUtils.getScreenWidth() minus a qb_px_20 margin in pixels, and the
        // dialog is centred.
        params.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        params.gravity = Gravity.CENTER;
        positiveButton.setOnClickListener((v) -> onWhatsAppClick(v));
        negativeButton.setOnClickListener((v) -> onDialogCancel(v));
        customServiceDialog.show();
    }

    private void onWhatsAppClick(View v) {
        // Tried in order: open the chat in WhatsApp, then its store page in the Play Store, then
        // the download page in any browser.
        if (com.blankj.utilcode.util.AppUtils.isAppInstalled("com.whatsapp")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://wa.me/+15555550100"));
            i.setPackage("com.whatsapp");
            startActivity(i);
        } else if (com.blankj.utilcode.util.AppUtils.isAppInstalled("com.android.vending")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
            i.setPackage("com.android.vending");
            startActivity(i);
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://www.whatsapp.com/android/"));
            startActivity(i);
        }
        // Dismissed on every branch, after the intent has started.
        customServiceDialog.dismiss();
    }

    private void onDialogCancel(View v) {
        customServiceDialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_notice;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the last total so badge counts elsewhere match what was read here.
        XLApplication.getAppComponent().getEventBus().post(new CountEvent(unreadTotal));
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (customServiceDialog != null) {
            customServiceDialog.dismiss();
            customServiceDialog = null;
        }
        mPresenter.clearSubscriptions();
        XLApplication.getInstance().removeActivity(this);
    }
}
