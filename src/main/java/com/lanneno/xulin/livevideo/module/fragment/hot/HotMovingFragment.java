/*
 * Shows a paged list of dynamic records in a RecyclerView, with pull-to-refresh, load-more and a
 * "next" button that all re-request data through the injected presenter. initInjector must run
 * before initData, because initData calls presenter.attach. The presenter reads its query back
 * through the DynamicListView2 getters: page number, anchor id, list type and user id. Results
 * return through showDynamicList, showError and onLoadFinished. currentPage is the shared state:
 * refresh resets it to 1, while load-more and the next button move it forward, and showDynamicList
 * uses it to choose between replacing the list and appending to it.
 */
package com.lanneno.xulin.livevideo.module.fragment.hot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.HotMovingFragmentComponentImpl;
import com.lanneno.xulin.livevideo.di.HotMovingModule;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.bean.DynamicListBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailsMovingPresenter;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeActivity;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalCenterActivity;
import com.lanneno.xulin.livevideo.module.adapter.MovingAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.DynamicListView2;

import java.util.ArrayList;
import java.util.List;

public class HotMovingFragment
        extends BaseFragment<AnchorDetailsMovingPresenter>
        implements DynamicListView2 {

    @BindView(R.id.fragment_hot_moving_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.fragment_hot_moving_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_hot_moving_image)
    ImageView mImage;
    @BindView(R.id.fragment_hot_moving_img_people)
    ImageView mImagePeople;
    @BindView(R.id.fragment_hot_moving_img_chat)
    ImageView mImageChat;

    /**
     * Both fields come from the arguments written by newInstance: listType from "param1" and
     * anchorId from "param2".
     */
    private String listType;
    private String anchorId;

    MovingAdapter adapter;

    /**
     * Pages are 1-based. currentPage is the value getPageNumber reports to the presenter.
     */
    public int firstPage = 1;

    public int currentPage = firstPage;


    /**
     * param2 becomes anchorId, so it must be a decimal integer string or getAnchorId will throw.
     */
    public static HotMovingFragment newInstance(String param1, String param2) {
        HotMovingFragment fragment = new HotMovingFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_moving;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields stay null, and getAnchorId then fails on
        // Integer.valueOf(null).
        if (getArguments() != null) {
            listType = getArguments().getString("param1");
            anchorId = getArguments().getString("param2");
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);

        // getCurrentUserId dereferences this, so the cache must hold a "userInfo" entry before the
        // presenter asks for the page.
        userInfo = (UserInfo) Hawk.get("userInfo");
    }

    UserInfo userInfo;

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
    protected void initInjector() {
        HotMovingFragmentComponentImpl.builder()
                .appComponent(getAppComponent())
                .hotMovingModule(new HotMovingModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initData() {
        // The adapter starts empty. Rows only arrive through showDynamicList.
        adapter = new MovingAdapter(getActivity(), R.layout.layout_item_moving_display, new ArrayList<>());
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
            Bundle bundle = new Bundle();
            // The tapped record is read from the adapter's current data at click time, so its id
            // and uid match what is on screen.
            bundle.putInt("dynamic_details_item_id", adapter.getData().get(position).getId());
            bundle.putInt("dynamic_details_item_uid", adapter.getData().get(position).getUid());
            intent.putExtra("dynamic_details_item_bundle", bundle);
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Only taps on the user icon open the anchor page. Clicks on other child views do
            // nothing.
            if (view.getId() == R.id.layout_item_moving_display_img_user_icon) {
                Intent intent = new Intent(getActivity(), AnchorDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 0);
                bundle.putInt("anchorIds", adapter.getData().get(position).getUid());
                intent.putExtra("anchor_info_details", bundle);
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting the page before the request makes showDynamicList clear the old rows when
            // the first page comes back.
            currentPage = firstPage;
            presenter.attach(getActivity());
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page moves forward before the request, so the presenter asks for the next page.
            currentPage = currentPage + 1;
            presenter.attach(getActivity());
        });

        // The first load runs with currentPage still at 1.
        presenter.attach(getActivity());
    }

    @Override
    public void showError(String message) {
        showErrorIconToast(XLApplication.getInstance(), message);
    }


    @Override
    public void showDynamicList(List<DynamicListBean.RecordsBean> data) {
        // On page 1 the list is emptied first, so the results replace the old rows instead of
        // following them. For example, after pages 1 to 3 are loaded, a refresh sets currentPage
        // to 1 and the new page-1 records become the whole list. An empty result adds nothing.
        if (currentPage == firstPage) adapter.setNewData(new ArrayList<>());
        if (data.size() > 0) adapter.addData(data);

        // The two header icons are reloaded from drawables on every result. Each drawable is also
        // its own placeholder.
        Glide.with(this)
                .asBitmap()
                .load(Integer.valueOf(R.drawable.main_video_list_chat_yellow_img))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.main_video_list_chat_yellow_img))
                .into(mImageChat);
        Glide.with(this)
                .asBitmap()
                .load(Integer.valueOf(R.drawable.main_video_list_people_yellow_img))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.main_video_list_people_yellow_img))
                .into(mImagePeople);

        // The size check runs after the merge. The empty-state image shows only when the adapter
        // holds no rows at all, not just when this page was empty.
        if (adapter.getData().size() > 0) {
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFinished() {
        // Both animations are ended whichever one was running. Ending the one that is not active
        // is harmless.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public int getCurrentUserId() {
        // Throws NullPointerException if no "userInfo" entry was cached when initViews ran.
        return userInfo.getId();
    }

    @Override
    public int getPageNumber() {
        return currentPage;
    }

    @Override
    public int getAnchorId() {
        // anchorId must hold a decimal integer string. Integer.valueOf throws NumberFormatException
        // on null or on anything else.
        return Integer.valueOf(anchorId);
    }

    @Override
    public String getListType() {
        return listType;
    }


    /**
     * The next button does the same as load-more (advance one page and re-attach) without going
     * through the refresh layout.
     */
    @OnClick({R.id.fragment_hot_moving_img_people, R.id.fragment_hot_moving_img_chat, R.id.fragment_hot_moving_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_hot_moving_img_people:
                startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                break;
            case R.id.fragment_hot_moving_img_chat:
                startActivity(new Intent(getActivity(), SystemNoticeActivity.class));
                break;
            case R.id.fragment_hot_moving_btn_next:
                currentPage++;
                presenter.attach(getActivity());
                break;
        }
    }
}
