/*
 * Shows the likes on one dynamic post as a paged list. The first batch comes from the "param1"
 * parcelable list in the arguments and is shown at once. Pull-to-refresh resets page to firstPage
 * and load-more advances it, and each then calls presenter.attach. The DynamicDetailsView
 * callbacks showLikeList and refreshLikeList take the result and stop the indicators, while
 * getDynamicId and getPageNumber report the post and page. A TokenEvent carrying the update token
 * forces a refresh, the subscription opened in initData is cleared in onDestroy, and tapping a row
 * opens AnchorDetailsActivity for that user.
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
import com.lanneno.xulin.livevideo.component.LikeFragmentComponentImpl;
import com.lanneno.xulin.livevideo.di.LikeModule;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.event.TokenEvent;
import com.lanneno.xulin.livevideo.module.presenter.ProfileContract;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.adapter.DynamicLikeAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.DynamicDetailsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 赞列表
 */
public class LikeFragment extends BaseFragment<ProfileContract> implements DynamicDetailsView {
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.fragment_like_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.fragment_like_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_like_image)
    ImageView mImage;
    /**
     * Starting likes passed in through the "param1" argument; initData hands this list to the
     * adapter as its first data.
     */
    private ArrayList<DynamicDetailsBean.LikeListBean> likeList;
    /**
     * Read from the "param2" int argument and returned unchanged by getDynamicId; 0 when the
     * argument is absent.
     */
    private int mParam2;

    /**
     * Pages count from 1: refresh resets page to this value, load-more adds one, and getPageNumber
     * returns it.
     */
    public int firstPage = 1;//初始页数
    public int page = firstPage;//当前页数

    DynamicLikeAdapter likeAdapter;//适配器

    public LikeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields keep their defaults.
        if (getArguments() != null) {
            likeList= getArguments().getParcelableArrayList(ARG_PARAM1);
            mParam2 = getArguments().getInt("param2");
        }
    }

    @Override
    protected void initViews(Bundle bundle) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        mRecyclerview.setLayoutManager(layoutManager);
    }

    @Override
    protected void initInjector() {
        // Builds a component from the app component plus a LikeModule that wraps this fragment,
        // then injects this fragment's members through it.
        LikeFragmentComponentImpl
                .builder()
                .initialize(getAppComponent())
                .likeModule(new LikeModule(this))
                .build()
                .injectMembers(this);
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text and dark navigation icons over a login_color navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.login_color).navigationBarDarkIcon(true).init();
    }



    @Override
    protected void initData() {
        userInfo = (UserInfo) Hawk.get("userInfo");

        // The adapter starts on the argument list, so rows tapped before any refresh index into
        // that data.
        likeAdapter = new DynamicLikeAdapter(getActivity(),R.layout.layout_item_dynamic_like,likeList);
        mRecyclerview.setAdapter(likeAdapter);
        // The placeholder image shows only when the starting list is empty; showLikeList keeps it
        // in step after each later load.
        if (likeList.size()==0){
            mImage.setVisibility(View.VISIBLE);
        }else {
            mImage.setVisibility(View.GONE);
        }
        likeAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter,view,position));

        //刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        //加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        // Subscribes to TokenEvent through the presenter; onDestroy ends this subscription with
        // clearSubscriptions.
        presenter.subscribeEvent(TokenEvent.class,(tokenEvent)->onUpdateEvent(tokenEvent));

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType",0);
        // position indexes the adapter's current data, which after a refresh is the list built by
        // showLikeList and no longer likeList.
        bundle.putInt("anchorIds",likeAdapter.getData().get(position).getUser().getId());
        startActivity(new Intent(getActivity(),AnchorDetailsActivity.class)
                .putExtra("anchor_info_details",bundle)
        );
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
    /**
     * Bridges the subscription lambda to handleUpdateEvent.
     */
    private void onUpdateEvent(TokenEvent event) throws Exception {
        handleUpdateEvent(event);
    }
    @Override
    public void showError(String error) {
        // Shows the error as an error-icon toast, using the application instance as the context.
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    /**
     * On page 1 the adapter is first emptied and the batch is then appended; later pages only
     * append. For example, page 1 with 10 likes shows 10, load-more to page 2 with 4 shows 14, and
     * a refresh that returns 0 leaves the list empty.
     */
    @Override
    public void showLikeList(List<DynamicDetailsBean.LikeListBean> lis) {
        //判断当前页数
        if (this.page == firstPage) {//为第一页
            //将列表设置成空
            likeAdapter.setNewData(new ArrayList<>());
        }
        //获取到的列表
        List<DynamicDetailsBean.LikeListBean> list = lis;
        //如果列表大于0
        if (list.size() > 0) {
            //添加到适配器中
            likeAdapter.addData(list);
        }
        // Visibility follows the adapter's total and not this batch: an empty page 2 after a full
        // page 1 still hides the placeholder.
        if (likeAdapter.getData().size()>0){
            mImage.setVisibility(View.GONE);
        }else {
            mImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getDynamicId() {
        return mParam2;
    }

    @Override
    public int getPageNumber() {
        return page;
    }

    /**
     * One callback ends either gesture, so it stops both the refresh and the load-more indicator.
     */
    @Override
    public void refreshLikeList() {
        //表示刷新完成
        mRefreshLayout.finishRefresh();
        //表示加载完成
        mRefreshLayout.finishLoadMore();
    }

    private void handleUpdateEvent(TokenEvent event) {
        // Only this token reacts. autoRefresh starts the refresh animation and fires the refresh
        // listener, which runs onRefresh and reloads from page 1.
        if (event.getToken().equals("need_to_update_dynamic_like_list")){
           mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the TokenEvent subscription opened in initData, so no event handler runs after the
        // fragment is destroyed.
        presenter.clearSubscriptions();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like;
    }
    UserInfo userInfo;
}
