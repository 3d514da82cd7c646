/*
 * Shows one comment's header and a paged list of its replies, and lets the user like or unlike the
 * header comment or any reply and post a new reply. The activity is the view for
 * DynamicCommentPresenter. initData reads the comment id and calls attach, the getters expose
 * page, ids, author and input text, and results come back through showReplies, the two pairs of
 * like callbacks and showLikeResult. Refresh, load-more and a successful send all reuse attach,
 * and the page field decides whether showReplies replaces or appends the rows. commentBean holds
 * the last loaded header, and the adapter's selected position marks the reply whose like is
 * pending.
 */
package com.lanneno.xulin.livevideo.module.activity.attention;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.event.TokenEvent;
import com.lanneno.xulin.livevideo.component.DynamicCommentReplyDetailsActivityComponent;
import com.lanneno.xulin.livevideo.di.DynamicCommentReplyDetailsModule;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.DynamicCommentReplyBean;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.presenter.DynamicCommentPresenter;
import com.lanneno.xulin.livevideo.module.adapter.DynamicCommentReplyAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.DynamicCommentView;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 评论的回复详情list列表
 */

public class DynamicCommentReplyDetailsActivity extends BaseActivity<DynamicCommentPresenter> implements DynamicCommentView {
    @BindView(R.id.activity_dynamic_comment_reply_details_recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.activity_dynamic_comment_reply_details_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    UserInfo userInfo;
    @BindView(R.id.activity_dynamic_comment_reply_details_image)
    ImageView mImage;
    @BindView(R.id.acitivty_dynamic_comment_reply_details_img_user_icon)
    CircleImageView mUserIconImage;
    @BindView(R.id.acitivty_dynamic_comment_reply_details_tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.acitivty_dynamic_comment_reply_details_tv_content)
    TextView mTvMessage;
    @BindView(R.id.acitivty_dynamic_comment_reply_details_tv_comment_time)
    TextView mTvTime;
    @BindView(R.id.acitivty_dynamic_comment_reply_details_tv_like)
    TextView mTvLike;
    @BindView(R.id.message_edittiext)
    EditText mEdText;

    /**
     * firstPage is the page value that means "start over". page is what getPageNumber returns: a
     * refresh or a successful send sets it back to 1, and each load-more raises it, for example
     * from 1 to 2.
     */
    public int firstPage = 1;
    public int page = firstPage;
    private int detailsId;
    /**
     * Null until the first showReplies call. The header like click checks it for null, but
     * getAuthorId, getCommentAuthorId and getCommentLikeId dereference it directly.
     */
    DynamicCommentReplyBean commentBean;
    /**
     * These are captured when a reply's like view is tapped. getReplyId, getReplyAuthorId and
     * getReplyLikeId return them, so they must be set before the presenter call.
     */
    private int replyId, replyUserId, replyLikeId;
    DynamicCommentReplyAdapter adapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .navigationBarColor(R.color.login_color)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_dynamic_comment_reply_details_tv_title));
        // getCurrentUserId, getNickname and getAvatar dereference userInfo, so it must be non-null
        // before they run.
        userInfo = (UserInfo) Hawk.get("userInfo");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置recyclerView的布局管理器
        mRecycleView.setLayoutManager(manager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_comment_reply_details;
    }

    @Override
    protected void initInjector() {
        DynamicCommentReplyDetailsActivityComponent.builder()
                .initialize(getAppComponent())
                .dynamicCommentReplyDetailsModule(new DynamicCommentReplyDetailsModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getBundleExtra returns null if the extra is absent, so the next line would throw; getInt
        // yields 0 if the id key is missing.
        Bundle bundle = intent.getBundleExtra("intent_reply_details_bundle");
        detailsId = bundle.getInt("intent_reply_details_id");
        adapter = new DynamicCommentReplyAdapter(this, R.layout.layout_item_dynamic_comment, new ArrayList<>());
        mRecycleView.setAdapter(adapter);
        // Starts at row 0 so the reply like callbacks always have an index, even before any row is
        // tapped.
        adapter.setSelectedPosition(0);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {

        });
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.layout_item_dynamic_comment_tv_like) {
                // Record the tapped row first. The reply overloads of showCommentLike and updateCommentLike later change the
                // row at getSelectedPosition.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                replyId = adapter.getData().get(position).getId();
                replyUserId = adapter.getData().get(position).getUid();
                // A null like means the current user has not liked this reply, so it is liked.
                // Otherwise the existing like's id is kept so the unlike call can name it.
                if (adapter.getData().get(position).getLike() == null) {
                    mPresenter.likeReply(this);
                } else {
                    replyLikeId = adapter.getData().get(position).getLike().getId();
                    mPresenter.unlikeReply(this);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to the first page makes showReplies clear the list before adding the fresh
            // rows.
            page = firstPage;
            mPresenter.attach(this);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before attach, so the response is appended. Example: after page 1
            // is shown, load-more asks for page 2 and adds its replies below.
            page++;
            mPresenter.attach(this);
        });
        // The keyboard's send action is consumed even when the trimmed text is empty. Empty input
        // is simply ignored here, while the send button shows an error toast.
        mEdText.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEND) {
                if (!TextUtils.isEmpty(getContent())) {
                    mPresenter.sendComment(this);
                }
                return true;
            }
            return false;
        });
        mPresenter.attach(this);
    }

    @Override
    public void showError(String str) {
        showErrorIconToast(XLApplication.getInstance(), str);
    }

    @Override
    public void showReplies(DynamicCommentReplyBean commentReplyBean) {
        commentBean = commentReplyBean;
        // Only a first-page response replaces the rows; later pages fall through to addData and
        // are appended.
        if (page == firstPage) {
            adapter.setNewData(new ArrayList<>());
        }
        if (commentReplyBean.getReplies().size() > 0) {
            adapter.addData(commentReplyBean.getReplies());
        }
        // mImage is the empty-state picture, visible only when no reply rows exist after this
        // response.
        if (adapter.getData().size() > 0) {
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.VISIBLE);
        }
        Glide.with(this)
                .asBitmap()
                .load(commentReplyBean.getUimg())
                .apply(new RequestOptions().placeholder(R.drawable.no_image))
                .into(mUserIconImage);
        // A null or empty name or content falls back to a string resource, so the header never
        // shows blank text.
        if (commentReplyBean.getUname() != null && !TextUtils.isEmpty(commentReplyBean.getUname())) {
            mTvUserName.setText(commentReplyBean.getUname());
        } else {
            mTvUserName.setText(getResources().getString(R.string.activity_account_security_tv_tv1));
        }
        if (commentReplyBean.getContent() != null && !TextUtils.isEmpty(commentReplyBean.getContent())) {
            mTvMessage.setText(commentReplyBean.getContent());
        } else {
            mTvMessage.setText(getResources().getString(R.string.activity_publish_moving_tv_content_not_input));
        }
        mTvTime.setText(DateUtils.formatDate(commentReplyBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // A zero count shows no number. Otherwise a leading space separates the number from the
        // icon, so likeNum 3 shows " 3".
        if (commentReplyBean.getLikeNum() == 0) {
            mTvLike.setText("");
        } else {
            mTvLike.setText(" " + commentReplyBean.getLikeNum());
        }
        Drawable drawable = null;
        if (commentReplyBean.getLike() == null) {
            drawable = getResources().getDrawable(R.drawable.moving_like);
            mTvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            drawable = getResources().getDrawable(R.drawable.image_me_like_icon);
            mTvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    @Override
    public void showCommentLike(DynamicDetailsBean.CommentDTOSBean.LikeBean likeBean) {
        // The presenter returns the details screen's like type. Its fields are copied into this
        // screen's LikeBean so that commentBean.getLike becomes non-null, and the next header tap
        // then unlikes.
        DynamicCommentReplyBean.LikeBean bean = new DynamicCommentReplyBean.LikeBean();
        bean.setBuyId(likeBean.getBuyId());
        bean.setCreateTime(likeBean.getCreateTime());
        bean.setId(likeBean.getId());
        bean.setStatus(likeBean.getStatus());
        bean.setTargetId(likeBean.getTargetId());
        bean.setType(likeBean.getType());
        bean.setUid(likeBean.getUid());
        bean.setUpdateTime(likeBean.getUpdateTime());
        commentBean.setLike(bean);
        // The count and icon are updated locally, without reloading the header from the server.
        commentBean.setLikeNum(commentBean.getLikeNum()+1);
        Drawable drawable = getResources().getDrawable(R.drawable.image_me_like_icon);
        if (commentBean.getLikeNum() == 0) {
            mTvLike.setText("");
        } else {
            mTvLike.setText(" " + commentBean.getLikeNum());
        }
        mTvLike.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_like_success));
        // Notifies event-bus subscribers listening for this token that the comment list has
        // changed.
        XLApplication.getAppComponent().getEventBus().post(new TokenEvent("need_to_update_dynamic_comment_list"));
    }

    @Override
    public void updateCommentLike(DynamicDetailsBean.CommentDTOSBean.LikeBean likeBean) {
        // Clearing the like makes the next header tap send a like again and makes getCommentLikeId
        // unusable until one is set.
        commentBean.setLike(null);
        commentBean.setLikeNum(commentBean.getLikeNum()-1);
        if (commentBean.getLikeNum() == 0) {
            mTvLike.setText("");
        } else {
            mTvLike.setText(" " + commentBean.getLikeNum());
        }
        Drawable drawable = getResources().getDrawable(R.drawable.moving_like);
        mTvLike.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_un_like_success));
        XLApplication.getAppComponent().getEventBus().post(new TokenEvent("need_to_update_dynamic_comment_list"));
    }

    @Override
    public void showCommentLike(DynamicCommentReplyBean.RepliesBean.LikeBean likeBean) {
        // Changes the row recorded in the child-click listener. notifyDataSetChanged then redraws
        // the list so the row's icon and count update.
        adapter.getData().get(adapter.getSelectedPosition()).setLike(likeBean);
        adapter.getData().get(adapter.getSelectedPosition()).setLikeNum(adapter.getData().get(adapter.getSelectedPosition()).getLikeNum()+1);
        adapter.notifyDataSetChanged();
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_like_success));
    }

    @Override
    public void updateCommentLike(DynamicCommentReplyBean.RepliesBean.LikeBean likeBean) {
        // The mirror of the reply like callback: it clears the like on the selected row and lowers
        // its count by one.
        adapter.getData().get(adapter.getSelectedPosition()).setLike(null);
        adapter.getData().get(adapter.getSelectedPosition()).setLikeNum(adapter.getData().get(adapter.getSelectedPosition()).getLikeNum()-1);
        adapter.notifyDataSetChanged();
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_un_like_success));
    }


    /**
     * Called after a reply has been sent. The input is cleared and the keyboard hidden, then the
     * list reloads from the first page.
     */
    @Override
    public void showLikeResult(Boolean result) {
        //成功
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_comment_success));
        //发送成功，清空输入文本，同时，刷新数据
        mEdText.setText("");
        KeyboardUtils.hideSoftInput(this);
        page = firstPage;
        mPresenter.attach(this);
    }

    @Override
    public void showLoading2() {
        // Both indicators are stopped, because this callback does not say whether a refresh or a
        // load-more started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public int getPageNumber() {
        return page;
    }

    @Override
    public int getCurrentUserId() {
        // userInfo comes from Hawk in initViews. A missing stored value leaves it null and makes
        // this throw.
        return userInfo.getId();
    }

    @Override
    public int getCommentId() {
        return detailsId;
    }

    @Override
    public int getReplyId() {
        return replyId;
    }


    /**
     * Returns the header comment's uid, the same value as getCommentAuthorId.
     */
    @Override
    public int getAuthorId() {
        return commentBean.getUid();
    }

    @Override
    public String getContent() {
        return mEdText.getText().toString().trim();
    }

    @Override
    public String getAvatar() {
        return userInfo.getUimg();
    }

    @Override
    public String getNickname() {
        return userInfo.getUname();
    }

    @Override
    public int getCommentLikeId() {
        // Valid only while the header is liked, which is the case when onViewClicked chooses
        // unlikeComment.
        return commentBean.getLike().getId();
    }

    @Override
    public int getReplyLikeId() {
        return replyLikeId;
    }

    @Override
    public int getCommentAuthorId() {
        return commentBean.getUid();
    }

    @Override
    public int getReplyAuthorId() {
        return replyUserId;
    }

    @OnClick({R.id.acitivty_dynamic_comment_reply_details_tv_comment, R.id.acitivty_dynamic_comment_reply_details_tv_like, R.id.activity_dynamic_details_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.acitivty_dynamic_comment_reply_details_tv_comment:
                KeyboardUtils.showSoftInput(this);
                break;
            case R.id.acitivty_dynamic_comment_reply_details_tv_like:
                // Taps before the first response are ignored, because there is no header state yet
                // to decide like or unlike.
                if (commentBean != null) {
                    if (commentBean.getLike() == null) {
                        mPresenter.likeComment(this);
                    }else {
                        mPresenter.unlikeComment(this);
                    }

                }
                break;
            case R.id.activity_dynamic_details_btn:
                // getContent trims, so whitespace-only input also gets the error toast instead of
                // being sent.
                if (TextUtils.isEmpty(getContent())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_imput_message));
                } else {
                    //添加评论
                    mPresenter.sendComment(this);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the application's activity list so that list does not keep it
        // after it is destroyed.
        XLApplication.getInstance().removeActivity(this);
    }
}
