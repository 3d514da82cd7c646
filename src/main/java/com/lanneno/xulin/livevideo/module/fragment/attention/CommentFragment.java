/*
 * Comment list for one dynamic post, shown with paging and like toggling. It starts from the
 * comments and post id passed in the arguments, then the injected CommentPresenter reloads pages
 * through refresh, load-more or a TokenEvent, reading page, ids and user id back through the
 * CommentView getters and answering through showComments, showLike, showUnlike, showError and
 * onRequestFinished. Before a like or unlike request the adapter's selected position and
 * commentId/commentUid must be set, because the callbacks and getLikeId read them.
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
import com.lanneno.xulin.livevideo.component.CommentFragmentInjectorImpl;
import com.lanneno.xulin.livevideo.di.CommentModule;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.event.TokenEvent;
import com.lanneno.xulin.livevideo.module.presenter.CommentPresenter;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicCommentReplyDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.adapter.DynamicCommentAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.CommentView;

import java.util.ArrayList;
import java.util.List;

/**
 *描述:评论
 */
public class CommentFragment extends BaseFragment<CommentPresenter> implements CommentView {
    /**
     * Paging starts at 1; refresh resets page to firstPage, load-more increments it, and getPage
     * hands the current value to the presenter.
     */
    public int firstPage = 1;
    public int page = firstPage;
    /**
     * Set only by load-more so showError can tell a failed next page from a failed refresh and
     * roll page back.
     */
    private boolean loadingMore = false;
    @BindView(R.id.fragment_comment_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.fragment_comment_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_comment_image)
    ImageView mImage;
    DynamicCommentAdapter commentAdapter;
    private ArrayList<DynamicDetailsBean.CommentDTOSBean> commentList;
    UserInfo userInfo;
    private int dynamicId;
    /**
     * Id the presenter reads through getCommentId: the first comment's id after data is shown, or
     * the tapped comment's id before a like request.
     */
    int commentId = 0;
    private int commentUid;
    public CommentFragment() {
    }
    public static CommentFragment newInstance(ArrayList<DynamicDetailsBean.CommentDTOSBean> param1, int param2) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("param1", param1);
        args.putInt("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The list must be supplied (newInstance does this) because initData calls size on it.
            commentList = getArguments().getParcelableArrayList("param1");
            dynamicId = getArguments().getInt("param2");
        }
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
         // getUserId dereferences this, so a UserInfo must already be stored under the "userInfo"
         // key.
         userInfo = (UserInfo) Hawk.get("userInfo");
    }

    @Override
    protected void initInjector() {

        // Building the component and injecting sets presenter, which initData and the click
        // handlers use directly.
        CommentFragmentInjectorImpl.builder()
                .appComponent(getAppComponent())
                .commentModule(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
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
    /**
     * 初始化数据.
     */
    @Override
    protected void initData() {
        commentAdapter = new DynamicCommentAdapter(getActivity(), R.layout.layout_item_dynamic_comment, commentList);
        mRecyclerview.setAdapter(commentAdapter);
        // An empty list shows the placeholder image; otherwise the first comment becomes the
        // default commentId.
        if (commentList.size() == 0) {
            mImage.setVisibility(View.VISIBLE);
        } else {
            commentId = commentList.get(0).getId();
            mImage.setVisibility(View.GONE);
        }
        commentAdapter.setOnItemClickListener((adapter, view, position) -> openAnchorDetails(adapter, view, position));
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // The presenter holds this subscription; onDestroy releases it through clearSubscriptions.
        presenter.subscribeEvent(TokenEvent.class, tokenEvent -> onUpdateEvent(tokenEvent));
    }
    private void openAnchorDetails(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), AnchorDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType",0);
        // The tapped comment's author uid is passed as anchorIds with sourceType 0 so the details
        // screen opens that user.
        bundle.putInt("anchorIds",commentAdapter.getData().get(position).getUid());
        intent.putExtra("anchor_info_details",bundle);
        startActivity(intent);
    }
    /**
     * 查看回复详情或点赞/取消点赞
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.layout_item_dynamic_comment_tv_comment) {
            // Selecting the row first matters: the reply screen reads the id here, and later
            // showLike/showUnlike and getLikeId index the data by getSelectedPosition.
            commentAdapter.setSelectedPosition(position);
            commentAdapter.notifyDataSetChanged();
            Intent intent = new Intent(getActivity(), DynamicCommentReplyDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("intent_reply_details_id",commentAdapter.getData().get(position).getId());
            intent.putExtra("intent_reply_details_bundle", bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.layout_item_dynamic_comment_tv_like) {
            commentAdapter.setSelectedPosition(position);
            commentAdapter.notifyDataSetChanged();
            commentId = commentAdapter.getData().get(position).getId();
            commentUid = commentAdapter.getData().get(position).getUid();
            // A null like means the current user has not liked the comment yet, so a like is sent;
            // any like object sends an unlike.
            if (commentAdapter.getData().get(position).getLike()==null) {
                presenter.likeComment(getActivity());
            } else {
                presenter.unLikeComment(getActivity());
            }
        }
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout){
        // Resetting page makes showComments replace the list instead of appending.
        page = firstPage;
        presenter.getComments(getActivity());
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page ++;
        loadingMore = true;
        presenter.getComments(getActivity());
    }

    private void onUpdateEvent(TokenEvent tokenEvent) throws Exception {
        handleUpdateEvent(tokenEvent);
    }
    @Override
    public void showError(String error) {
        // Example: on page 2, a load-more to page 3 fails, page drops back to 2, so the next pull
        // asks for 3 again; refresh failures leave page alone.
        if (loadingMore && page > firstPage) {
            page --;
        }
        loadingMore = false;
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    /**
     * 展示评论
     */
    @Override
    public void showComments(List<DynamicDetailsBean.CommentDTOSBean> lists) {
        loadingMore = false;
        // First page clears the adapter so a refresh replaces rather than duplicates rows.
        if (page == firstPage) {
            commentAdapter.setNewData(new ArrayList());
        }
        // An empty later page adds nothing; the placeholder only shows when the whole list is
        // empty.
        if (lists.size() > 0) {
            commentAdapter.addData(lists);
        }
        if (commentAdapter.getData().size() == 0) {
            mImage.setVisibility(View.VISIBLE);
        } else{
            commentId = commentAdapter.getData().get(0).getId();
            mImage.setVisibility(View.GONE);
        }
    }

    /**
     * 点赞
     */
    @Override
    public void showLike(DynamicDetailsBean.CommentDTOSBean.LikeBean likeBean) {
        // Both like updates act on the row chosen in onItemChildClick; e.g. likeNum 4 becomes 5
        // here and back to 4 in showUnlike.
        commentAdapter.getData().get(commentAdapter.getSelectedPosition()).setLike(likeBean);
        commentAdapter.getData().get(commentAdapter.getSelectedPosition()).setLikeNum(commentAdapter.getData().get(commentAdapter.getSelectedPosition()).getLikeNum()+1);
        commentAdapter.notifyDataSetChanged();
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_like_success));
    }

    /**
     * 取消点赞
     */
    @Override
    public void showUnlike(DynamicDetailsBean.CommentDTOSBean.LikeBean likeBean) {
        commentAdapter.getData().get(commentAdapter.getSelectedPosition()).setLike(null);
        commentAdapter.getData().get(commentAdapter.getSelectedPosition()).setLikeNum(commentAdapter.getData().get(commentAdapter.getSelectedPosition()).getLikeNum()-1);
        commentAdapter.notifyDataSetChanged();
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_un_like_success));
    }
    @Override
    public int getDynamicId() {
        return dynamicId;
    }
    @Override
    public int getCommentId() {
        return commentId;
    }

    @Override
    public int getLikeId() {
        // Only valid when the selected comment carries a like object, as it does on the unlike
        // path.
        return commentAdapter.getData().get(commentAdapter.getSelectedPosition()).getLike().getId();
    }
    @Override
    public int getCommentAuthorId() {
        return commentUid;
    }
    @Override
    public int getUserId(){
        return userInfo.getId();
    }
    @Override
    public int getPage(){
        return page;
    }
    private void handleUpdateEvent(TokenEvent eventBus ) {
        String code = eventBus.getToken();
        // Only this exact token reloads; it restarts from the first page without the refresh
        // animation.
        if (code.equals("need_to_update_dynamic_comment_list")) {
           page = firstPage;
           presenter.getComments(getActivity());
        }

    }
    @Override
    public void onRequestFinished(){
        // Both are stopped because either gesture may have started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clearSubscriptions();
    }
}
