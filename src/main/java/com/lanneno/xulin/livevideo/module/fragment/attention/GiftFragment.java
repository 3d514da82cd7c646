/*
 * Gift list for one dynamic post, shown with paging. It starts from the gifts and post id in the
 * arguments, then the injected GiftPresenter reloads pages on refresh, load-more or a TokenEvent,
 * reading getDynamicId and getPageNumber and answering through showDynamicGifts, showError and
 * refreshGifts. Tapping a gift opens the sender's anchor details.
 */
package com.lanneno.xulin.livevideo.module.fragment.attention;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.GiftComponent;
import com.lanneno.xulin.livevideo.di.GiftFragmentModule;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.event.TokenEvent;
import com.lanneno.xulin.livevideo.module.presenter.GiftPresenter;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.adapter.DynamicGiftAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.DynamicGiftView;

import java.util.ArrayList;
import java.util.List;

/**
 *描述:礼物
 */
public class GiftFragment extends BaseFragment<GiftPresenter> implements DynamicGiftView {

    @BindView(R.id.fragment_gift_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.fragment_gift_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_gift_image)
    ImageView mImage;
    DynamicGiftAdapter giftAdapter;
    /**
     * page starts at firstPage (1). Refresh resets it and load-more increments it. getPageNumber
     * returns this counter to the presenter.
     */
    public int firstPage = 1;
    public int page = firstPage;
    /**
     * Loaded from Hawk in initData; nothing else in this class reads it.
     */
    UserInfo userInfo;
    private ArrayList<DynamicDetailsBean.GiftsBean> giftList;
    private int dynamicId;

    public GiftFragment() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The keys match the ones CommentFragment.newInstance writes; giftList must be present
            // because initData calls size on it.
            giftList = getArguments().getParcelableArrayList("param1");
            dynamicId = getArguments().getInt("param2");
        }
    }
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
    protected void initViews(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initInjector() {
        // Injection sets presenter, which initData and the refresh handlers call directly.
        GiftComponent.builder()
                .appComponent(getAppComponent())
                .giftFragmentModule(new GiftFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    protected void initData() {
        userInfo = (UserInfo) Hawk.get("userInfo");
        giftAdapter = new DynamicGiftAdapter(getActivity(), R.layout.layout_item_dynamic_gift, giftList);
        mRecyclerview.setAdapter(giftAdapter);
        // The placeholder image shows only when no gifts were passed in.
        if (giftList.size() == 0) {
            mImage.setVisibility(View.VISIBLE);
        } else {
            mImage.setVisibility(View.GONE);
        }
        giftAdapter.setOnItemClickListener((adapter, view, position) -> openAnchorDetails(adapter, view, position));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // The subscription is owned by the presenter and released in onDestroy.
        presenter.subscribeEvent(TokenEvent.class, tokenEvent -> onUpdateEvent(tokenEvent));
    }

    private void openAnchorDetails(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), AnchorDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType",0);
        // Unlike comments, the sender id comes from the gift's nested user object.
        bundle.putInt("anchorIds",giftAdapter.getData().get(position).getUser().getId());
        intent.putExtra("anchor_info_details",bundle);
        startActivity(intent);
    }
    private void onUpdateEvent(TokenEvent tokenEvent) throws Exception {
        handleUpdateEvent(tokenEvent);
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout){
        page = firstPage;
        presenter.getGifts(getActivity());
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // No rollback flag exists here; showError leaves the incremented page as it is.
        page ++;
        presenter.getGifts(getActivity());
    }
    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    /**
     * 展示礼物
     */
    @Override
    public void showDynamicGifts(List<DynamicDetailsBean.GiftsBean> lists) {
        // On the first page the adapter is emptied so refreshed data replaces the old rows.
        if (page == firstPage) {
            giftAdapter.setNewData(new ArrayList());
        }
        if (lists.size() > 0) {
            giftAdapter.addData(lists);
        }
        // Visibility follows the whole adapter list, not just the new page, so an empty later page
        // keeps existing gifts visible.
        if (giftAdapter.getData().size() > 0) {
            mImage.setVisibility(View.GONE);
        } else{
            mImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getDynamicId() {
        return dynamicId;
    }

    @Override
    public int getPageNumber(){
        return page;
    }

    /**
     * 结束刷新和加载
     */
    @Override
    public void refreshGifts() {
        // Stops both animations because the request may have come from either gesture.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

    }
    private void handleUpdateEvent(TokenEvent eventBus ) {
        String code = eventBus.getToken();
        if (code.equals("need_to_update_dynamic_gift_list")) {
           // autoRefresh plays the refresh animation and fires the refresh listener, which resets
           // page and reloads through onRefresh.
           mRefreshLayout.autoRefresh();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the TokenEvent subscription so events stop reaching a destroyed fragment.
        presenter.clearSubscriptions();
    }
}
