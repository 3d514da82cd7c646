/*
 * Shows a two-column, paged grid of anchor records with pull-to-refresh, load-more and a "next"
 * button, plus an unread badge and shortcuts to the personal center and system notices. Every load
 * goes through presenter.attach. The shared currentPage field decides what happens: refresh and
 * update events reset it to firstPage, while load-more and "next" increment it. The presenter
 * reaches it through getPageNumber. Results return through showAnchorInfo, which replaces the list
 * on the first page and appends on later pages, then onLoadFinished stops both refresh indicators.
 * initData needs a UserInfo already stored in Hawk under "userInfo", because the unread check and
 * getCurrentUserId dereference it.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.HotChatComponent;
import com.lanneno.xulin.livevideo.di.HotChatModule;
import com.lanneno.xulin.livevideo.event.CountEvent;
import com.lanneno.xulin.livevideo.event.UrlEvent;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.presenter.HotChatPresenter;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeActivity;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalCenterActivity;
import com.lanneno.xulin.livevideo.module.adapter.HotChatFragmentItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.AnchorInfoView;
import com.lanneno.xulin.livevideo.module.utils.dividing.MDGridRvDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotChatFragment extends BaseFragment<HotChatPresenter> implements AnchorInfoView {
    @BindView(R.id.fragment_hot_chat_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.fragment_hot_chat_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_hot_chat_image)
    ImageView mImage;
    @BindView(R.id.fragment_hot_chat_img_people)
    ImageView mImagePeople;
    @BindView(R.id.fragment_hot_chat_img_chat)
    ImageView mImageChat;
    @BindView(R.id.fragment_hot_chat_img_chat_num)
    ImageView mImageChatNum;

    /**
     * Holds the records shown in the grid. Item clicks read their ids back from it by position.
     */
    HotChatFragmentItemAdapter adapter;
    /**
     * Loaded from Hawk in initData. The unread badge and getCurrentUserId both depend on it.
     */
    UserInfo userInfo;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public static HotChatFragment newInstance(String param1, String param2) {
        HotChatFragment fragment = new HotChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(manager);

        // Both gaps are 3dp converted to whole pixels for the current screen density, and they go
        // to the grid divider decoration.
        int horizontalSpacing = dpToPx(3);      /* Horizontal Divider size in Pixel */
        int verticalSpacing = dpToPx(3);
        mRecyclerview.addItemDecoration(new MDGridRvDividerDecoration(horizontalSpacing, verticalSpacing));
    }

    @Override
    protected void initInjector() {
        // Builds the dependency component from the app-wide component and a module wrapping this
        // fragment as the view, then injects the fragment.
        HotChatComponent.builder()
                .appComponent(getAppComponent())
                .hotChatModule(new HotChatModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Applies dark status bar text, a login_color navigation bar and dark navigation icons on
        // top of the base settings.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)        //状态栏字体深色
                .navigationBarColor(R.color.login_color)
                .navigationBarDarkIcon(true)
                .init();
    }


    @Override
    protected void initData() {
        // The cast assumes whatever was saved under this key is a UserInfo.
        userInfo = (UserInfo) Hawk.get("userInfo");
        //下拉刷新	加载更多
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh(refreshLayout);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore(refreshLayout);
        });

        // Starts with an empty list, and showAnchorInfo fills it once the first page arrives.
        adapter = new HotChatFragmentItemAdapter(getActivity(), R.layout.layout_item_hot_chat, new ArrayList<>());
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));

        // Sets the initial state of the unread badge from the stored user. handleUnreadCount later
        // applies the same rule whenever a CountEvent arrives.
        if (userInfo.getUnreadNums() > 0) {
            mImageChatNum.setVisibility(View.VISIBLE);
        } else {
            mImageChatNum.setVisibility(View.GONE);
        }

        //订阅事件
        presenter.subscribeEvent(UrlEvent.class, event -> onUpdateEvent(event));
        //订阅事件
        presenter.subscribeEvent(CountEvent.class, event -> onUnreadEvent(event));

        // Requests the first page, since currentPage starts at firstPage.
        presenter.attach(getActivity());
    }

    private void refresh(RefreshLayout refreshLayout) {
        // Resetting to the first page makes showAnchorInfo clear the old records before adding the
        // new ones.
        currentPage = firstPage;
        presenter.attach(getActivity());
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request, so the presenter asks for the next page
        // and the response is appended.
        currentPage++;
        presenter.attach(getActivity());
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), AnchorDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", 0);
        // Looks up the record through the fragment's adapter field rather than the callback
        // parameter. The id goes into a nested Bundle under "anchor_info_details", and
        // AnchorDetailsActivity reads it from that extra.
        bundle.putInt("anchorIds", this.adapter.getData().get(position).getId());
        intent.putExtra("anchor_info_details", bundle);
        startActivity(intent);
    }

    private void onUpdateEvent(UrlEvent o) throws Exception {
        handleUpdateEvent(o);
    }

    private void onUnreadEvent(CountEvent o) throws Exception {
        handleUnreadCount(o);
    }

    private void handleUpdateEvent(UrlEvent event) {
        String url = event.getUrl();
        // Only this exact text triggers a reload from the first page. Any other URL event is
        // ignored.
        if (url.equals("need_to_update_anchor_list")) {
            currentPage = firstPage;
            presenter.attach(getActivity());
        }
    }

    private void handleUnreadCount(CountEvent event) {
        int count = event.getCount();
        Logger.d(count);
        // A count of 0 or less hides the badge; for example 3 shows it and 0 hides it.
        if (count > 0) {
            mImageChatNum.setVisibility(View.VISIBLE);
        } else {
            mImageChatNum.setVisibility(View.GONE);
        }
    }

    //将dp转化为px[可用于不同像素密度的屏幕]
    public int dpToPx(float dp) {
        // Converts using the display density, and the int cast truncates. 3dp gives 6px at density
        // 2.0, and gives 8px at density 2.75 (8.25 truncated).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
    }

    @Override
    public void showAnchorInfo(List<AnchorInfoDetailsBean.RecordsBean> list) {
        // On the first page the list is emptied first, so a refresh replaces the old records. On
        // later pages the new records are appended to what is already shown.
        if (currentPage == firstPage) {
            adapter.setNewData(new ArrayList<>());
        }
        // An empty page adds nothing, but on the first page the list has already been cleared, so
        // the empty state below appears.
        if (list.size() > 0) {
            adapter.addData(list);
        }

        // The decision rests on the whole list, not just this page. The grey icon set with the
        // plain background goes with a non-empty list. The yellow icon set with the other
        // background goes with an empty one, and then mImage is shown.
        if (adapter.getData().size() > 0) {
            mImage.setVisibility(View.GONE);

            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.main_video_list_chat_img)
                    .apply(new RequestOptions().placeholder(R.drawable.main_video_list_chat_img))
                    .into(mImageChat);

            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.main_video_list_people_img)
                    .apply(new RequestOptions().placeholder(R.drawable.main_video_list_people_img))
                    .into(mImagePeople);

            mRecyclerview.setBackgroundResource(R.drawable.shape_main_null_bg);
        } else {
            mImage.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.main_video_list_chat_yellow_img)
                    .apply(new RequestOptions().placeholder(R.drawable.main_video_list_chat_yellow_img))
                    .into(mImageChat);

            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.main_video_list_people_yellow_img)
                    .apply(new RequestOptions().placeholder(R.drawable.main_video_list_people_yellow_img))
                    .into(mImagePeople);

            mRecyclerview.setBackgroundResource(R.drawable.shape_main_bg);
        }
    }

    @Override
    public void onLoadFinished() {
        // Both indicators are finished because this callback does not know whether a refresh or a
        // load-more started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_chat;
    }


    public int firstPage = 1;
    /**
     * This line must stay below firstPage, because an initializer cannot read a field declared
     * after it.
     */
    public int currentPage = firstPage;

    @Override
    public int getPageNumber() {
        // The only way the current page number leaves this fragment, so every path that changes
        // currentPage must do so before calling presenter.attach.
        return currentPage;
    }

    @Override
    public int getCurrentUserId() {
        return userInfo.getId();
    }

    @OnClick({R.id.fragment_hot_chat_img_chat, R.id.fragment_hot_chat_btn_next, R.id.fragment_hot_chat_img_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_hot_chat_img_people:
                Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_hot_chat_img_chat:
                startActivity(new Intent(getActivity(), SystemNoticeActivity.class));
                break;
            case R.id.fragment_hot_chat_btn_next:
                // Works like load-more: the next page is requested and appended to the current
                // list.
                currentPage++;
                presenter.attach(getActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions are cleared here so that events no longer reach a destroyed fragment.
        presenter.clearSubscriptions();
    }
}
