/*
 * Shows an anchor's dynamic posts as a paged list inside the anchor details screen. newInstance
 * stores the list type and the anchor id as string arguments, onCreate reads them back, and
 * initData asks for the first page at once through presenter.attach. Refresh resets page to
 * firstPage and load-more advances it before each new request. The DynamicListView2 callbacks
 * showDynamicList and onLoadFinished fill the adapter and stop the indicators, while
 * getPageNumber, getAnchorId, getListType and getCurrentUserId supply the request values. Tapping
 * a post opens DynamicDetailsActivity for it.
 */
package com.lanneno.xulin.livevideo.module.fragment.hot;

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
import com.lanneno.xulin.livevideo.component.AnchorDetailsMovingFragmentComponent;
import com.lanneno.xulin.livevideo.di.AnchorDetailsMovingModule;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.bean.DynamicListBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailsMovingPresenter;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicDetailsActivity;
import com.lanneno.xulin.livevideo.module.adapter.MovingAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.DynamicListView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播详情界面  - 动态
 */
public class AnchorDetailsMovingFragment  extends BaseFragment<AnchorDetailsMovingPresenter> implements DynamicListView2 {
    @BindView(R.id.fragment_anchor_details_moving_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.fragment_anchor_details_moving_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_anchor_details_moving_image)
    ImageView mImage;
    /**
     * Created empty in initData; every row arrives through showDynamicList.
     */
    MovingAdapter movingAdapter;//适配器
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Returned as is by getListType. anchorId is parsed by getAnchorId and must hold a decimal
     * integer string.
     */
    private String listType;
    private String anchorId;
    public int firstPage = 1;//初始页数
    public int page = firstPage;//当前页数

    UserInfo userInfo;

    /**
     * Both values travel as strings; getAnchorId parses anchorId back to an int each time, so "42"
     * yields 42.
     */
    public static AnchorDetailsMovingFragment newInstance(String listType, String anchorId) {
        AnchorDetailsMovingFragment fragment = new AnchorDetailsMovingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, listType);
        args.putString(ARG_PARAM2, anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, listType and anchorId stay null.
        if (getArguments() != null) {
            listType = getArguments().getString(ARG_PARAM1);
            anchorId = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    protected void initViews(Bundle bundle) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        mRecyclerview.setLayoutManager(layoutManager);
        // getCurrentUserId returns this user's id, so a cached UserInfo must exist before the presenter
        // asks for it.
        userInfo = (UserInfo) Hawk.get("userInfo");
    }

    @Override
    protected void initInjector() {
        // Builds a component from the app component and an AnchorDetailsMovingModule that wraps
        // this fragment, then injects this fragment.
        AnchorDetailsMovingFragmentComponent.builder()
                .initialize(getAppComponent())
                .anchorDetailsMovingModule(new  AnchorDetailsMovingModule(this))
                .build()
                .injectMembers(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_details_moving;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text and navigation icons over a white navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white_color).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void initData() {
        // Starts with an empty list, so the rows and the placeholder state come only from
        // showDynamicList.
        movingAdapter = new MovingAdapter(getActivity(),R.layout.layout_item_moving_display,new ArrayList<>());
        mRecyclerview.setAdapter(movingAdapter);
        movingAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter,view,position));

        //刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        //加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        // Requests page 1 at once; page still equals firstPage here, so showDynamicList treats the
        // reply as a fresh list.
        presenter.attach(getActivity());
    }
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Both the post id and its author's uid come from the tapped row of the adapter's current
        // data and travel in one bundle.
        bundle.putInt("dynamic_details_item_id",movingAdapter.getData().get(position).getId());
        bundle.putInt("dynamic_details_item_uid",movingAdapter.getData().get(position).getUid());
        startActivity(new Intent(getActivity(),DynamicDetailsActivity.class).putExtra("dynamic_details_item_bundle",bundle));
    }
    /**
     * 刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        //当前页数等于初始页
        page = firstPage;
        //显示列表
        presenter.attach(getActivity());

    }

    /**
     * 加载
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        //当前页数加1
        page++;
        //显示列表
        presenter.attach(getActivity());
    }

    @Override
    public void showError(String error) {
        // Shows the error as an error-icon toast, using the application instance as the context.
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    /**
     * Page 1 empties the adapter before appending; later pages only append. For example, page 1
     * with 10 posts shows 10, load-more to page 2 with 5 shows 15, and a refresh that returns 0
     * posts clears the list.
     */
    @Override
    public void showDynamicList(List<DynamicListBean.RecordsBean> li) {
        //判断当前页数
        if (this.page == firstPage) {//为第一页
            //将列表设置成空
            movingAdapter.setNewData(new ArrayList<>());
        }
        //获取到的列表
        List<DynamicListBean.RecordsBean> list = li;
        //如果列表大于0
        if (list.size() > 0) {
            //添加到适配器中
            movingAdapter.addData(list);
        }
        // The placeholder follows the adapter's total, so an empty later page does not bring it
        // back while earlier rows remain.
        if (movingAdapter.getData().size()>0){
            mImage.setVisibility(View.GONE);
        }else {
            mImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One callback serves both gestures, so it stops the refresh and the load-more indicator
     * alike.
     */
    @Override
    public void onLoadFinished() {
        //表示刷新完成
        mRefreshLayout.finishRefresh();
        //表示加载完成
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Returns the cached user's id, not a page number; the page number is what getPageNumber
     * returns.
     */
    @Override
    public int getCurrentUserId() {
        return userInfo.getId();
    }

    /**
     * Page to fetch next: 1 after the first load or a refresh, plus one for each load-more since
     * then.
     */
    @Override
    public int getPageNumber() {
        return page;
    }
    @Override
    public int getAnchorId() {
        // Parses the argument on every call; a null or non-numeric anchorId throws
        // NumberFormatException.
        return Integer.valueOf(anchorId);
    }

    @Override
    public String getListType() {
        return listType;
    }
}
