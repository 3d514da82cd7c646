/*
 * Shows a paged list of the user's withdrawal records, with pull-to-refresh, load-more and a
 * filter chosen in a dialog opened from the title bar's right image. Every load calls
 * mPresenter.loadRecords with this activity, whose getPageNumber and getResultFilter supply the
 * page and the filter. Results come back through showWithdrawalsRecords, and finishLoadMore stops
 * both refresh animations. currentPage is the shared state: refresh and a new filter reset it to
 * firstPage, load-more increments it, and the results handler clears the list only when it equals
 * firstPage.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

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
import com.lanneno.xulin.livevideo.bean.WithdrawalsRecordBean;
import com.lanneno.xulin.livevideo.component.WithdrawalsRecordActivityComponent;
import com.lanneno.xulin.livevideo.di.WithdrawalsRecordModule;
import com.lanneno.xulin.livevideo.module.adapter.WithdrawalsRecordItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.HelpContract;
import com.lanneno.xulin.livevideo.module.view.WithdrawalsRecordView;
import com.lanneno.xulin.livevideo.widget.customview.ConditionSelectorDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 提现记录界面
 */
public class WithdrawalsRecordActivity extends BaseActivity<HelpContract> implements WithdrawalsRecordView{

    @BindView(R.id.activity_withdrawals_record_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_withdrawals_record_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_withdrawals_record_image)
    ImageView mImage;
    WithdrawalsRecordItemAdapter recordAdapter;
    ConditionSelectorDialog conditionDialog;

    /**
     * Set by the condition dialog and handed to the presenter through getResultFilter.
     */
    int condition=0;

    /**
     * Pages are counted from 1, and each reset goes back to this value.
     */
    public int firstPage = 1;
    public int currentPage = firstPage;


    @Override
    protected void initViews(Bundle savedInstanceState) {//初始化ui
        setTitle(getResources().getString(R.string.activity_wallet_management_tv_withdraw_history));
        // Tapping the right image opens the condition dialog through rightImgListener.
        setRightImage(R.drawable.main_condition_img);
        setOnRightImgListener(rightImgListener);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initInjector() {//引入dagger
        WithdrawalsRecordActivityComponent.builder().initialize(getAppComponent()).withdrawalsRecordModule(new WithdrawalsRecordModule(this)).build().inject(this);
    }

    @Override
    protected void initData() {//数据
        // Starts empty; showWithdrawalsRecords fills it. isFirstOnly(false) lets the item
        // animation run again whenever an item comes back into view.
        recordAdapter = new WithdrawalsRecordItemAdapter(this,R.layout.layout_item_withdrawals_record_list,new ArrayList<WithdrawalsRecordBean.RecordsBean>());
        recordAdapter.openLoadAnimation(2);
        recordAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter,view,position));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        // The dialog is built once here and only shown later, so its callback is already wired
        // before the first pick.
        conditionDialog=new ConditionSelectorDialog(this,(conditionValue)->onConditionSelected(conditionValue));
        // The first load asks for page 1 with condition 0.
        mPresenter.loadRecords(this);
    }

    /**
     * Going back to page 1 makes the results handler replace the list instead of appending to it.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        currentPage=firstPage;
        mPresenter.loadRecords(this);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // The page is advanced before loading, so getPageNumber already reports the page being
        // requested.
        currentPage++;
        mPresenter.loadRecords(this);
    }

    private void onConditionSelected(int conditionValue) {
        // A new filter restarts from page 1, which clears the records loaded under the old filter.
        condition=conditionValue;
        currentPage=firstPage;
        mPresenter.loadRecords(this);
    }

    BaseActivity.OnRightImgClickListener rightImgListener=new BaseActivity.OnRightImgClickListener() {
        @Override
        public void onRightImgListener() {
            conditionDialog.show();
        }
    };

    @Override
    public void showError(String e) {
        showErrorIconToast(XLApplication.getInstance(),e);
    }

    @Override
    public void showWithdrawalsRecords(List<WithdrawalsRecordBean.RecordsBean> recordBeans) {
        // On page 1 the old rows are dropped before adding. For example, refreshing after pages 1
        // to 3 were shown leaves only the new page 1 rows; later pages append.
        if(currentPage==firstPage){
            recordAdapter.setNewData(new ArrayList());
        }
        // An empty later page adds nothing and leaves the current rows in place.
        if(recordBeans.size()>0){
            recordAdapter.addData((Collection<? extends WithdrawalsRecordBean.RecordsBean>) recordBeans);
        }
        // The empty-state image shows only when no rows remain after this update, so an empty
        // filtered page 1 shows it.
        if(recordAdapter.getData().size()==0){
            mImage.setVisibility(View.VISIBLE);
        }else{
            mImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getPageNumber() {
        return currentPage;
    }

    @Override
    public void finishLoadMore() {
        // Ends both the refresh and the load-more animation, whichever of the two was running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public int getResultFilter() {
        return condition;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }

    private static void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals_record;
    }
}
