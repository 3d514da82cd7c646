/*
 * Lists the anchors the current user has viewed, one page at a time, and lets the user select
 * entries and delete them. Pages arrive through appendAnchors into the records list the adapter
 * shows; refresh resets to the first page and load-more advances currentPage, which getPageNumber
 * reports. The right title toggles edit mode, in which taps change selection, and selectedCount
 * and allSelected drive the select-all label, the count text and the delete button. Confirming a
 * delete removes the selected rows locally and collects their ids in deleteIds for the presenter;
 * showRefreshing then reloads from the first page.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.SeeHistoryComponentImpl;
import com.lanneno.xulin.livevideo.di.SeeHistoryModule;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.presenter.MessageContract;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.adapter.SeeHistoryAdapter;
import com.lanneno.xulin.livevideo.module.adapter.listener.OnItemClickListener;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.view.AnchorHistoryView;
import com.lanneno.xulin.livevideo.widget.customview.StyledDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 看过
 */
public class SeeHistoryActivity extends BaseActivity<MessageContract> implements AnchorHistoryView {

    @BindView(R.id.activity_see_history_recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_see_history_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_see_history_image)
    ImageView mImage;

    @BindView(R.id.activity_see_history_btn_delete)
    Button btnDelete;
    @BindView(R.id.activity_see_history_tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.activity_see_history_select_all)
    TextView selectAll;
    @BindView(R.id.activity_see_history_bottom_layout)
    LinearLayout mBottomLayout;

    SeeHistoryAdapter adapter;
    UserInfo userInfo;
    /**
     * Backing list for the adapter: the same object is passed at construction and to every
     * updateData call, and appendAnchors changes it in place.
     */
    List<HistoryAnchorBean.RecordsBean> records;
    StyledDialog dialog;
    /**
     * Ids gathered by confirmDelete and reported by getSelectedIds; cleared in showRefreshing,
     * which also shows the delete-success toast.
     */
    List<Integer> deleteIds;
    /**
     * Pages are numbered from 1; currentPage equal to firstPage tells appendAnchors to replace the
     * rows rather than append to them.
     */
    public int firstPage = 1;
    public int currentPage = firstPage;
    private boolean allSelected = false;//判断当前是否全选
    /**
     * Tracks how many items are selected; allSelected is set when it reaches the item count and
     * cleared on any deselect.
     */
    private int selectedCount = 0;//选中的个数，默认为0起步
    private boolean editMode = false;//默认不是编辑模式，普通模式，单击进入详情
    /**
     * editState and editMode change together in toggleEditMode, 1 with true and 0 with false;
     * editState is the value passed to the adapter.
     */
    private int editState=0;//1为编辑状态 0为取消编辑状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_history;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.fragment_me_tv_history));
        //编辑(删除)
        setRightTitle(getResources().getString(R.string.tv_delete));
        setOnRightTvListener(rightTvListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initInjector() {
        SeeHistoryComponentImpl
                .builder()
                .initialize(getAppComponent())
                .module(new SeeHistoryModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initData() {
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
        records=new ArrayList<>();
        deleteIds=new ArrayList<>();
        // Requests the first page, since currentPage starts at firstPage; its rows reach the
        // screen through appendAnchors.
        mPresenter.loadHistory(this);
        adapter = new SeeHistoryAdapter(this,records,null);
        mRecyclerView.setAdapter(adapter);
        adapter.updateData(records,false);
        setupListeners();
    }

    private void setupListeners() {
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh restarts paging and clears any selection: setting allSelected to true
                // forces toggleSelectAll into its deselect branch, so for example 3 selected items
                // drop to 0 before the reload.
                currentPage=firstPage;
                allSelected = true;//判断当前是否全选
                toggleSelectAll();
                mPresenter.loadHistory(SeeHistoryActivity.this);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The page is advanced before the request so getPageNumber returns the next page;
                // appendAnchors then adds to the existing rows.
                currentPage++;
                mPresenter.loadHistory(SeeHistoryActivity.this);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In edit mode a tap flips the item's selection. Example: with 4 rows and 3
                // selected, selecting the fourth makes selectedCount 4 and switches the label to
                // cancel-select-all, while any deselect clears allSelected.
                if(editMode){//编辑模式下切换条目选中状态
                    HistoryAnchorBean.RecordsBean itemInfo=records.get(position);
                    if(!itemInfo.isSelect()){//状态为false 即未选中 执行选择
                        selectedCount++;
                        itemInfo.setSelect(true);
                        if(selectedCount==records.size()){
                            allSelected=true;
                            selectAll.setText(getResources().getString(R.string.tv_cancel_select_all));
                        }
                    }else{//状态为true 即已经选中 执行取消选中
                        itemInfo.setSelect(false);
                        selectedCount--;
                        allSelected=false;
                        selectAll.setText(getResources().getString(R.string.tv_select_all));
                    }
                    updateDeleteButton(selectedCount);
                    tvSelectNum.setText(String.valueOf(selectedCount));
                    adapter.notifyDataSetChanged();
                }else{//跳转主播详情
                    // Outside edit mode the tap opens the anchor's details, passing sourceType 0
                    // and the anchor's user id inside the anchor_info_details bundle.
                    Intent intent = new Intent(SeeHistoryActivity.this, AnchorDetailsActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putInt("sourceType",0);
                    bundle.putInt("anchorIds",records.get(position).getUser().getId());
                    intent.putExtra("anchor_info_details",bundle);
                    startActivity(intent);
                }
            }
        });
    }



    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(),error);
    }

    /**
     * 右上角编辑按钮点击监听器
     */
    OnRightTvClickListener rightTvListener=this::onRightTvClick;
    private void onRightTvClick() {
        toggleEditMode();
    }

    /**
     * 切换编辑模式
     */
    private void toggleEditMode() {
        // editState alternates between 0 and 1 on each tap. Leaving edit mode also clears every
        // selection, so no hidden selection carries over into normal mode.
        editState=(editState==0)?1:0;
        if (editState==1) {//进入编辑模式,底部蒙版开始显示
            setRightTitle(getResources().getString(R.string.tv_cancel));
            mBottomLayout.setVisibility(View.VISIBLE);//底部显示
            editMode=true;
        } else{//取消编辑模式
            setRightTitle(getResources().getString(R.string.activity_personal_info_tv_edit));
            mBottomLayout.setVisibility(View.GONE);//底部隐藏
            editMode=false;
            resetSelection();
        }
        adapter.setCheckMode(editState);
    }
    /**
     * 重置选择状态
     */
    private void resetSelection() {
        // Clears the flag on each of the adapter's items, then sets the counter, count text,
        // select-all label and delete button back to the nothing-selected state.
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setSelect(false);
        }
        selectedCount = 0;
        tvSelectNum.setText(String.valueOf(0));
        allSelected = false;
        selectAll.setText(getResources().getString(R.string.tv_select_all));
        updateDeleteButton(0);
    }


    /**
     * 更新全选和删除按钮状态
     */
    private void updateDeleteButton(int num) {
        // Any nonzero count enables the button with the active style; zero disables it and greys
        // the text.
        if (num != 0) {
            btnDelete.setBackgroundResource(R.drawable.button_shape);
            btnDelete.setEnabled(true);
            btnDelete.setTextColor(Color.WHITE);
        } else {
            btnDelete.setBackgroundResource(R.drawable.button_noclickable_shape);
            btnDelete.setEnabled(false);
            btnDelete.setTextColor(ContextCompat.getColor(this, R.color.color_b7b8bd));
        }
    }

    /**
     * 全选和取消全选
     */
    private void toggleSelectAll() {
        // There is nothing to toggle before the adapter exists.
        if(adapter==null){
            return;
        }
            // allSelected picks the branch: false selects every item and sets selectedCount to the
            // item count, true clears them all. For example, 5 items go to a count of 5, and a
            // second call brings it back to 0.
            if (!allSelected) {//全选
                for (int i = 0;i<adapter.getData().size();i++){ //先将集合中所有的选中状态设置成计数（为true）
                    adapter.getData().get(i).setSelect(true);
                }
                selectedCount =adapter.getData().size();
                btnDelete.setEnabled(true);
                selectAll.setText(getResources().getString(R.string.tv_cancel_select_all));
                allSelected = true;
            } else {//取消全选
                int length=adapter.getData().size();
                for (int i = 0; i < length; i++)
                    adapter.getData().get(i).setSelect(false);//先将集合中所有的选中状态设置成非计数（false）
                selectedCount = 0;
                btnDelete.setEnabled(false);
                selectAll.setText(getResources().getString(R.string.tv_select_all));
                allSelected = false;
            }
            adapter.notifyDataSetChanged();
        // updateDeleteButton sets the enabled state again from the count, so on an empty list
        // select-all still leaves delete disabled.
        updateDeleteButton(selectedCount);
        tvSelectNum.setText(String.valueOf(selectedCount));
    }


    /**
     * 显示删除确认弹窗
     */
    private void showDeleteDialog() {
        // With nothing selected, no dialog is shown and the button is simply disabled.
        if(selectedCount==0){
            btnDelete.setEnabled(false);
            return;
        }
        dialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View viewDialog = inflater.inflate(R.layout.view_custom_dialog, null);
        Button positiveButton=viewDialog.findViewById(R.id.positiveButton);
        Button negativeButton=viewDialog.findViewById(R.id.negativeButton);
        TextView tvMessage=viewDialog.findViewById(R.id.message);
        dialog.setCancelable(true);
        dialog.setContentView(viewDialog);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog width is the screen width less the qb_px_20 dimension, and the dialog is
        // centred.
        lp.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        lp.gravity = Gravity.CENTER;
        positiveButton.setOnClickListener(v -> confirmDelete(v));
        negativeButton.setOnClickListener(v -> cancelDelete(v));
        // One item gets the singular message; otherwise the count sits between two strings, e.g.
        // prefix + " 3 " + suffix.
        if(selectedCount==1){
            tvMessage.setText(getResources().getString(R.string.activity_see_history_tv_delete1));
        }else{
            tvMessage.setText(getResources().getString(R.string.activity_see_history_tv_delete2)+" "+selectedCount+" "+getResources().getString(R.string.activity_see_history_tv_delete3));
        }
        dialog.show();
    }

    private void confirmDelete(View v) {
        //执行删除操作
        for (int i = adapter.getData().size(); i > 0; i--) {//从后往前遍历否则下标越界
            // Example: for rows A, B, C with A and C selected, i=3 removes C, i=2 keeps B and i=1
            // removes A, so deleteIds receives C's id and then A's.
            HistoryAnchorBean.RecordsBean itemInfo = adapter.getData().get(i - 1);
            if (itemInfo.isSelect()) {
                deleteIds.add(itemInfo.getId());
                adapter.getData().remove(itemInfo);
                selectedCount--;
            }
        }
        // The count is forced to zero after the loop, since every selected row has been removed.
        selectedCount=0;
        tvSelectNum.setText(String.valueOf(0));
        updateDeleteButton(selectedCount);
        if (adapter.getData().size()==0) {
            mBottomLayout.setVisibility(View.GONE);//底部隐藏
        }
        adapter.notifyDataSetChanged();
        dialog.dismiss();
        // Rows are removed locally before the server call; the ids to delete are available through
        // getSelectedIds.
        mPresenter.deleteHistory(SeeHistoryActivity.this);
    }

    private void cancelDelete(View v) {
        dialog.dismiss();
    }

    @OnClick({R.id.activity_see_history_select_all, R.id.activity_see_history_btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_see_history_select_all://全选
                toggleSelectAll();
                break;
            case R.id.activity_see_history_btn_delete://删除
                showDeleteDialog();
                break;
        }
    }

    @Override
    public void appendAnchors(List<HistoryAnchorBean.RecordsBean> anchorList) {
        // currentPage equal to firstPage covers the first load and every refresh, so old rows are
        // cleared first; page 2, by contrast, appends to page 1's rows.
        if(currentPage==firstPage){//第1页下拉刷新的时候加载数据前先清空之前的数据
            records.clear();
        }
        if (anchorList.size()>0) {
            records.addAll(anchorList);
        }
        adapter.updateData(records,false);
        // The empty-state image shows only when no rows remain after the merge.
        if (records.size()==0) {
            mImage.setVisibility(View.VISIBLE);
        }else {
            mImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRefreshing() {
        showSuccessIconToast(XLApplication.getInstance(),getResources().getString(R.string.tv_toash_delete_success));
        deleteIds.clear();
        currentPage = firstPage;
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void finishLoadMore() {
        // Both animations are ended, since either a refresh or a load-more may be running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public int getCurrentUserId() {
        // Relies on the user cached in Hawk being present; initData reads it once.
        return userInfo.getId();
    }

    @Override
    public int getPageNumber() {
        return currentPage;
    }

    @Override
    public List<Integer> getSelectedIds() {
        return deleteIds;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog may still be showing if the activity closes while the confirmation is open,
        // so it is dismissed here.
        if (dialog!=null) {
            dialog.dismiss();
            dialog=null;
        }
        XLApplication.getInstance().removeActivity(this);
    }
}
