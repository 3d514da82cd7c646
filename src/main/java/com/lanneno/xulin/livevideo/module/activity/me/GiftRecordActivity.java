/*
 * Shows the current user's gift records in a paged list with pull-to-refresh and load-more. The
 * page state lives in page: a refresh resets it to firstPage, a load-more increments it, and both
 * then ask the injected presenter to submit. The presenter reads the user id and the page number
 * back through getCurrentUserId and getPageNumber. Results arrive in showGiftRecords, which
 * replaces the list on the first page and appends on later ones, and onLoadFinished stops
 * whichever spinner is running. Tapping a record opens the details screen for that record's user.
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
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.GiftsRecordBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.di.component.DaggerGiftRecordComponent;
import com.lanneno.xulin.livevideo.di.GiftRecordModule;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.adapter.GiftRecordAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.GiftRecordPresenter;
import com.lanneno.xulin.livevideo.module.view.GiftRecordView;

import java.util.ArrayList;
import java.util.List;

public class GiftRecordActivity extends BaseActivity<GiftRecordPresenter> implements GiftRecordView {


    @BindView(R.id.activity_gift_record_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_gift_record_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_gift_record_image)
    ImageView mImage;

    /**
     * Read from Hawk in initViews; getCurrentUserId dereferences it, so a stored UserInfo must
     * exist when the presenter asks for the id.
     */
    UserInfo userInfo;

    /**
     * Pages count from 1, and page is the number the presenter receives for the next request.
     */
    public int firstPage = 1;
    public int page = firstPage;
    GiftRecordAdapter adapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_wallet_management_tv_gift));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        userInfo = (UserInfo) Hawk.get("userInfo");
    }

    @Override
    protected void initInjector() {
        DaggerGiftRecordComponent.builder()
                .appComponent(getAppComponent())
                .giftRecordModule(new GiftRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        adapter = new GiftRecordAdapter(this, R.layout.layout_item_gift_record, new ArrayList<>());
        adapter.openLoadAnimation(2);
        // isFirstOnly(false) makes the item animation play each time a row appears, not only the
        // first time.
        adapter.isFirstOnly(false);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> openAnchorDetails(baseQuickAdapter, view, i));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));

        // The first load uses page 1, as set when the field was initialised.
        mPresenter.submit(this);
    }

    private void openAnchorDetails(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(this, AnchorDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", 0);
        // Position i indexes the adapter's current data. The tapped row's user id goes in as
        // anchorIds, with sourceType 0, inside the anchor_info_details bundle.
        bundle.putInt("anchorIds", adapter.getData().get(i).getUser().getId());
        intent.putExtra("anchor_info_details", bundle);
        startActivity(intent);
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = firstPage; //刷新列表时页码重置为首页
        mPresenter.submit(this);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so showGiftRecords sees a page above firstPage
        // and appends instead of replacing.
        page++;
        mPresenter.submit(this);
    }


    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
    }

    @Override
    public void showGiftRecords(List<GiftsRecordBean.RecordsBean> recordBeans) {

        // Uses the page at the time of the reply: after a refresh page is 1, so the old rows are
        // dropped even when the reply is empty.
        if (page == firstPage) {  //是首页则先清空
            adapter.setNewData(new ArrayList<>());
        }
        if (recordBeans.size() > 0) { //增加数据
            adapter.addData(recordBeans);
        }

        // The placeholder image shows only when the list is empty after merging, such as an empty
        // first page; an empty later page keeps the existing rows and hides it.
        if (adapter.getData().size() > 0) { //显示或隐藏缺省图
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFinished() {
        // Both are finished because the same callback ends either a refresh or a load-more.
        mRefreshLayout.finishRefresh(); //关闭刷新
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
    protected void onDestroy() {
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_record;
    }
}
