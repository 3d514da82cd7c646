/*
 * Runs a vertically paged feed of short videos that plays the clip on the selected page and lets
 * the viewer follow, like, comment on, send gifts to, chat with or place paid voice and video
 * calls to the poster. The fragment is the view for an injected presenter. It asks the presenter
 * to fetch video pages, comment pages, call authority and anchor status, and the presenter's
 * results come back through the show and update methods. The presenter can also read page numbers,
 * the selected row and the cached user through the getters. currentPosition, kept by the pager
 * listener, picks which row the getters and the call flow use. Playback starts only while the
 * fragment is both user-visible and resumed, and each release path also stops the ripple started
 * with the last played row. A bottom-sheet dialog, built once, holds a paged comment list and a
 * send box.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.di.component.DaggerHotChatVideoComponent;
import com.lanneno.xulin.livevideo.di.HotChatVideoModule;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.bean.AnchorStatusBean;
import com.lanneno.xulin.livevideo.bean.ConnectAisleAuthorityBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.bean.VideoListBean;
import com.lanneno.xulin.livevideo.bean.VideoOrAudioCommentBean;
import com.lanneno.xulin.livevideo.module.presenter.VideoListContract;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.GiftDialogActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SoundCallDisplayActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.VideoCallDisplayActivity;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalCenterActivity;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeActivity;
import com.lanneno.xulin.livevideo.module.adapter.BottomSheetAdapter;
import com.lanneno.xulin.livevideo.module.adapter.HotChatVideoFragmentItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.VideoListPageView;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.utils.video.JzvdStdTikTok;
import com.lanneno.xulin.livevideo.module.utils.video.RippleBackground;
import com.lanneno.xulin.livevideo.module.utils.video.ViewPagerLayoutManager;
import com.lanneno.xulin.livevideo.module.utils.video.ViewPagerListener;
import com.lanneno.xulin.livevideo.widget.customview.StyledDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VideoListPageView for a VideoListContract presenter; the presenter field and the
 * toast helpers used below come from BaseFragment, not from this class.
 */
public class HotChatVideoFragment extends  BaseFragment<VideoListContract> implements VideoListPageView{


    @BindView(R.id.fragment_hot_chat_video_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.fragment_hot_chat_video_image)
    ImageView mImage;
    @BindView(R.id.fragment_hot_chat_video_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private String mParam1;
    private String mParam2;
    /**
     * Holds the feed rows. Every getter and call step that indexes by currentPosition reads this
     * adapter's data list.
     */
    HotChatVideoFragmentItemAdapter videoAdapter;
    UserInfo userInfo;
    /**
     * Snaps one row per page; the listener set in initData turns its init, release and select
     * events into play and stop calls.
     */
    ViewPagerLayoutManager layoutManager;
    List<Integer> pendingIds;
    private String mName;
    /**
     * Copied from the last authority result and forwarded to the call screen as its authority type
     * extra.
     */
    int authorityType;
    /**
     * videoMoney and soundMoney are the current row's prices, taken from its charges (chargeType 1
     * gives videoMoney, 2 gives soundMoney). They keep their previous value, 0 at first, when a
     * row has no matching charge.
     */
    int videoMoney;
    int soundMoney;
    /**
     * Ripple view of the most recently played row; stopRipple stops only this one, so a row played
     * earlier keeps whatever state it had.
     */
    RippleBackground rippleBackground;
    /**
     * The latest charge dialog. Each showChargeDialog call replaces it, and onDestroy dismisses
     * the last one.
     */
    StyledDialog customDialog;
    /**
     * page goes back to firstPage on refresh and goes up by one on each load-more. The presenter
     * reads it through getPageNumber.
     */
    public int firstPage = 1;
    public int page = firstPage;
    //评论
    private RecyclerView commentRecyclerView;
    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetAdapter commentAdapter;
    private SmartRefreshLayout commentRefreshLayout;
    /**
     * Comment paging works like page: commentPage goes back to firstCommentPage on open, refresh
     * or after sending, and goes up by one on load-more; the presenter reads it through
     * getCommentPageNumber.
     */
    public int firstCommentPage = 1;
    public int commentPage = firstCommentPage;
    /**
     * Passed to the comment adapter when it is built, so it must exist before initCommentSheet
     * runs.
     */
    private List<VideoOrAudioCommentBean.RecordsBean> comments;
    private BottomSheetDialog commentDialog;
    private ImageView commentCloseImage;
    private ImageView sendCommentButton;
    private EditText commentEditText;
    private TextView commentNumText;
    private ImageView commentEmptyImage;




    /**
     * Index of the selected page. It starts at 0, so the first select event for page 0 is ignored
     * and page 0 starts from onInitComplete or from the visibility hint instead.
     */
    private int currentPosition = 0;
    /**
     * True between onResume and onStop; together with the user-visible hint it gates playback in
     * isRealVisible.
     */
    private boolean resumed = false;
    private float sheetOffset = 0;
    public HotChatVideoFragment() {
        // Required empty public constructor
    }
    /**
     * Stores both strings as fragment arguments so they survive recreation; onCreate reads them
     * back under the same keys.
     */
    public static HotChatVideoFragment newInstance(String param1, String param2) {
        HotChatVideoFragment fragment = new HotChatVideoFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made with the empty constructor, and then both
        // fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // initData registers the pager listener on this same manager instance, and playVideoAt
        // looks up row views through it.
        layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        pendingIds = new ArrayList<>();
        initRefreshLayout();
        // The comments list is created before initCommentSheet because the comment adapter is
        // built around it.
        comments = new ArrayList<>();
        initCommentSheet();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status-bar text, the login_color navigation bar and dark navigation icons for
        // this fragment.
        ImmersionBar.with(this).statusBarDarkFont(true).
                navigationBarColor(R.color.login_color).
                navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_chat_video;
    }

    @Override
    protected void initInjector() {
        // Builds the Dagger component with this fragment passed to HotChatVideoModule as the view,
        // then injects this fragment's fields.
        DaggerHotChatVideoComponent.builder().appComponent(getAppComponent()).hotChatVideoModule(new HotChatVideoModule(this)).build().inject(this);
    }

    @Override
    protected void initData() {
        // getUserName, getUserAvatar and getCurrentUserId dereference this, so the cache must hold the user
        // before the presenter calls them.
        userInfo = (UserInfo) Hawk.get("userInfo");
        // The adapter starts empty; showVideoList fills it when the first page arrives.
        videoAdapter = new HotChatVideoFragmentItemAdapter(getActivity(),R.layout.layout_item_hot_chat_video_item, new ArrayList<>());
        mRecyclerview.setAdapter(videoAdapter);
        // Dispatches taps on row children by view id. i is the tapped row, while the two call
        // buttons read the row at currentPosition.
        videoAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.layout_item_hot_chat_video_item_img_user_icon) {
                Intent intent = new Intent(getActivity(), AnchorDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 0);
                // The anchor screen gets sourceType 0 and the poster id inside a nested bundle
                // stored under "anchor_info_details".
                bundle.putInt("anchorIds", videoAdapter.getData().get(i).getId());
                intent.putExtra("anchor_info_details", bundle);
                startActivity(intent);
            } else if (view.getId() == R.id.layout_item_hot_chat_video_item_img_attention) {
                // Passes the row object and its index so showVideoItem can mark that row followed
                // and hide its follow button.
                presenter.followAnchor(getActivity(),
                        videoAdapter.getData().get(i).getId(),videoAdapter.getData().get(i),i);
            } else if (view.getId() == R.id.layout_item_hot_chat_video_item_tv_like) {
                // A null like means the viewer has not liked the video, so the tap toggles. Liking
                // sends the file id and poster id, and unliking sends the id of the existing like.
                if (videoAdapter.getData().get(i).getLike() == null) {
                    presenter.likeVideo(getActivity(),videoAdapter.getData().get(i),i, videoAdapter.getData().get(i).getFileId(),videoAdapter.getData().get(i).getId());
                } else {
                    presenter.unlikeVideo(getActivity(),videoAdapter.getData().get(i),i, videoAdapter.getData().get(i).getLike().getId(), videoAdapter.getData().get(i).getFileId());
                }
            } else if (view.getId() == R.id.layout_item_hot_chat_video_item_tv_comment) {
                // Resets the sheet to the first comment page and requests it before showing the
                // dialog, so each opening starts from page 1.
                if (commentDialog != null){
                    sheetOffset = 0;
                    commentPage = firstCommentPage;
                    presenter.getCommentList(getActivity());
                    commentDialog.show();
                }
            } else if (view.getId() == R.id.layout_item_hot_chat_video_item_tv_gift) {
                // The gift screen gets view type 4, the poster id, and the file id under
                // gift_order_id, all as strings except the type.
                Intent intent = new Intent(getActivity(), GiftDialogActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("gift_view_type", 4);
                bundle.putString("gift_anchor_id", String.valueOf(videoAdapter.getData().get(i).getId()));
                bundle.putString("gift_order_id", String.valueOf(videoAdapter.getData().get(i).getFileId()));
                intent.putExtra("gift_bundle", bundle);
                startActivity(intent);
            } else if (view.getId() ==  R.id.layout_item_hot_chat_video_item_img_chat) {
                // Starts the chat screen through the host activity, not through the fragment.
                Intent intent = new Intent(getActivity(), SystemNoticeActivity.class);
                getActivity().startActivity(intent);
            } else if (view.getId() ==  R.id.layout_item_hot_chat_video_item_btn_call) {
                // Type 1 asks for a voice call and type 2 for a video call; showAnchorStatus opens
                // SoundCallDisplayActivity for 1 and VideoCallDisplayActivity for 2.
                presenter.checkConnectAuthority(getActivity(),videoAdapter.getData().get(currentPosition).getId(), 1);
            } else if (view.getId() ==  R.id.layout_item_hot_chat_video_item_video) {
                presenter.checkConnectAuthority(getActivity(),videoAdapter.getData().get(currentPosition).getId(), 2);
            } else if (view.getId() ==  R.id.layout_item_hot_chat_video_item_img_people) {
                Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                startActivity(intent);
            }
        });
        
        layoutManager.setOnViewPagerListener(new ViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Plays the first page only when the fragment is really visible; otherwise
                // setUserVisibleHint starts it once the fragment is shown and resumed.
                if(isRealVisible()){
                    playVideoAt(0);
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Stops playback only when the page being released is the selected one, so
                // recycling a neighbouring page does not stop the video on screen.
                if (currentPosition == position) {
                    Jzvd.releaseAllVideos();
                    stopRipple();
                    Log.d("pager", "onPageRelease:" + currentPosition + "--" + position);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // A repeated select for the same page returns early so the video does not restart.
                if (currentPosition == position) {
                    Log.d("pager", "return:" + currentPosition + "--" + position);
                    return;
                }
                // Plays the new page first; playVideoAt takes the index as its parameter, so the
                // order of this call and the update of currentPosition does not matter to it.
                playVideoAt(position);
                currentPosition = position;
                Log.d("pager", "onPageSelected:" + currentPosition + "--" + position);
            }
        });
        mRecyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // findViewById returns null when the detached row has no view with this id, and
                // the check below then skips the release.
                Jzvd videoPlayer = view.findViewById(R.id.videoplayer);
                // Jzvd.releaseAllVideos() runs only when the detached row's player matches the one held in
                // Jzvd.CURRENT_JZVD. The ripple stop below runs for every detached row and always targets the
                // last started ripple.
                if (videoPlayer != null && Jzvd.CURRENT_JZVD != null && videoPlayer.jzDataSource != null &&
                        videoPlayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) && Jzvd.CURRENT_JZVD != null &&
                        Jzvd.CURRENT_JZVD.screen != 1) {
                    Jzvd.releaseAllVideos();
                }
                stopRipple();
            }
        });
        // Requests the first page; page already equals firstPage here, so showVideoList replaces
        // the empty adapter data.
        presenter.getVideoList(getActivity());
    }
    private void initRefreshLayout() {
        // A refresh goes back to page 1, and showVideoList then clears the adapter before adding
        // the new rows.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = firstPage;
            presenter.getVideoList(getActivity());
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more moves to the next page before the request, so the presenter reads the new
            // value through getPageNumber.
            page++;
            presenter.getVideoList(getActivity());
        });
    }

    private void initCommentSheet() {
        // Inflated without a parent. setContentView below wraps it in the dialog's sheet
        // container, and that container is the parent BottomSheetBehavior.from needs.
        View sheetView = View.inflate(getActivity(), R.layout.layout_home_comment_bottom_sheet, null);
        commentRecyclerView = sheetView.findViewById(R.id.layout_home_comment_bottom_sheet_recyclerview);
        commentRefreshLayout = sheetView.findViewById(R.id.layout_home_comment_bottom_sheet_refreshLayout);
        commentCloseImage = sheetView.findViewById(R.id.layout_home_comment_bottom_sheet_img_close);
        commentEmptyImage =  sheetView.findViewById(R.id.layout_home_comment_bottom_sheet_image);
        sendCommentButton =  sheetView.findViewById(R.id.layout_home_comment_bottom_sheet_btn);
        commentNumText =  sheetView.findViewById(R.id.layout_home_comment_bottom_sheet_tv_comment_num);
        commentEditText =  sheetView.findViewById(R.id.layout_home_comment_bottom_sheet_edittiext);
        // Shares the comments list with the adapter; later updates go through setNewData and
        // addData.
        commentAdapter = new BottomSheetAdapter(getActivity(), R.layout.layout_item_hot_comment, comments);
        commentRecyclerView.setHasFixedSize(true);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        commentRecyclerView.setAdapter(commentAdapter);
        commentDialog = new BottomSheetDialog(getActivity(), R.style.dialog);
        commentDialog.setContentView(sheetView);
        // Back presses and outside touches do not dismiss the sheet, so the close icon is the only
        // way out.
        commentDialog.setCancelable(false);
        commentDialog.setCanceledOnTouchOutside(false);
        // BottomSheetBehavior.from throws unless the view's layout params carry a
        // BottomSheetBehavior. The peek height is set to the full screen height so the sheet opens
        // at full height.
        bottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        bottomSheetBehavior.setPeekHeight(getScreenHeight());
        commentCloseImage.setOnClickListener(v -> commentDialog.dismiss());
        sendCommentButton.setOnClickListener(view -> {
            // getCommentText trims its result, so blank or whitespace-only input sends nothing;
            // the presenter reads the text through the same getter.
            if (!TextUtils.isEmpty( getCommentText())) {
                presenter.sendComment(getActivity());
            }
        });
        // The IME send action is always consumed, even when nothing is sent. Other actions return
        // false so the default handling runs.
        commentEditText.setOnEditorActionListener((textView, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEND:
                    if (!TextUtils.isEmpty( getCommentText())) {
                        presenter.sendComment(getActivity());
                    }
                    return true;
            }
            return false;
        });
        commentRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A comment refresh reloads page 1, and showCommentList then replaces the list.
            commentPage = firstCommentPage;
            presenter.getCommentList(getActivity());
        });
        commentRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Comment load-more moves to the next page before the request.
            commentPage++;
            presenter.getCommentList(getActivity());
        });
        commentAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.layout_item_hot_comment_tv_like) {
                // Same toggle as for videos: a null like sends a like for the comment id and
                // author uid, and otherwise the existing like id is sent to remove it.
                if (commentAdapter.getData().get(i).getLike() == null) {
                    presenter.likeComment(getActivity(),i, commentAdapter.getData().get(i).getId(), commentAdapter.getData().get(i).getUid());
                } else {
                    presenter.unlikeComment(getActivity(),i, commentAdapter.getData().get(i).getId(), commentAdapter.getData().get(i).getLike().getId());
                }
            }
        });
    }

    private int getScreenHeight() {
        // Returns the display height in pixels, used as the sheet's peek height.
        return getResources().getDisplayMetrics().heightPixels;
    }
    @Override
    public void showVideoList(List<VideoListBean.RecordsBean> videoList ) {
        // The first page replaces the rows and later pages append them. For example, page 1 with
        // 10 rows gives 10, page 2 with 10 more gives 20, and an empty page 3 leaves 20. The empty
        // image shows only when the whole list is empty.
        if (page == firstPage) {
            videoAdapter.setNewData(new ArrayList<>());
        }
        if ( videoList.size() > 0) {
            videoAdapter.addData(videoList);
        }
        if (videoAdapter.getData().size() == 0) {
            mImage.setVisibility(View.VISIBLE);
        } else {
            mImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String o) {
        // Uses the application instance as context, so the toast does not depend on the fragment
        // still being attached.
        showErrorIconToast(XLApplication.getInstance(),o);
    }

    @Override
    public void onLoadFinished() {
        // Ends both the refresh and the load-more states, whichever one started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public String getUserName() {
        // userInfo is read from the Hawk cache in initData; this getter and getUserAvatar
        // dereference it.
        return userInfo.getUname();
    }

    @Override
    public String getUserAvatar() {
        return userInfo.getUimg();
    }

    @Override
    public String getAnchorId() {
        // getAnchorId, getAnchorName, getAnchorAvatar and getFileId read the row at
        // currentPosition, so the adapter must hold at least currentPosition + 1 rows when they
        // are called.
        return String.valueOf(videoAdapter.getData().get(currentPosition).getId());
    }

    @Override
    public String getAnchorName() {
        return  videoAdapter.getData().get(currentPosition).getUname();
    }

    @Override
    public String getAnchorAvatar() {
        return videoAdapter.getData().get(currentPosition).getUimg();
    }

    @Override
    public int getPageNumber() {
        return page;
    }

    @Override
    public int getCommentPageNumber() {
        return commentPage;
    }

    @Override
    public void showCommentList(List<VideoOrAudioCommentBean.RecordsBean> videoOrAudioCommentBean) {
        // The first comment page replaces the list and later pages append to it.
        if (commentPage == firstCommentPage) {
            commentAdapter.setNewData(new ArrayList<>());
        }

        if ( videoOrAudioCommentBean.size() > 0) {
            // The count comes from the first record's total, not from the size of the page. For
            // example, 10 records that each carry a totalNum of 25 show "25" followed by the
            // label.
            commentNumText.setText(videoOrAudioCommentBean.get(0).getTotalNum() + " " +getResources().getString(R.string.tv_num_comment));
            commentAdapter.addData(videoOrAudioCommentBean);
        } else if (commentPage == firstCommentPage) {
            commentNumText.setText( "0 " +getResources().getString(R.string.tv_num_comment));
        }
        if (commentAdapter.getData().size() == 0) {
            commentEmptyImage.setVisibility(View.VISIBLE);
        } else {
            commentEmptyImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearList() {
        // Only ends the comment sheet's refresh and load-more states; the comment data is left as
        // it is.
        commentRefreshLayout.finishRefresh();
        commentRefreshLayout.finishLoadMore();
    }

    @Override
    public String getCurrentUserId() {
        return String.valueOf(userInfo.getId());
    }

    @Override
    public int getFileId()
    {
        return videoAdapter.getData().get(currentPosition).getFileId();
    }

    @Override
    public String getCommentText() {
        // Returns the input text with leading and trailing whitespace trimmed; an input of only
        // spaces gives an empty string.
        return commentEditText.getText().toString().trim();
    }
    @Override
    public void showCommentLike(VideoOrAudioCommentBean.RecordsBean.LikeBean likeBean, int position) {
        // Stores the returned like so the next tap on this comment unlikes it with its id, then
        // raises the shown count locally by one, for example from 4 to 5.
        commentAdapter.getData().get(position).setLike(likeBean);
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_like_success));
        commentAdapter.getData().get(position).setLikeNum(commentAdapter.getData().get(position).getLikeNum() + 1);
        commentAdapter.updateLikeView(true, position, commentAdapter.getData().get(position).getLikeNum());
    }

    @Override
    public void updateCommentLike(VideoOrAudioCommentBean.RecordsBean.LikeBean likeBean, int position) {
        // Clears the like so the next tap likes again, and lowers the count by one, for example
        // from 5 to 4.
        commentAdapter.getData().get(position).setLike(null);
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_un_like_success));
        commentAdapter.getData().get(position).setLikeNum(commentAdapter.getData().get(position).getLikeNum() - 1);
        commentAdapter.updateLikeView(false, position, commentAdapter.getData().get(position).getLikeNum());
    }
    @Override
    public void showConnectAuthority(ConnectAisleAuthorityBean connectAisleAuthorityBean, int type) {
        // Keeps the authority type for showAnchorStatus. The user is read again from the Hawk
        // cache here, so the balance check uses the currently cached values instead of the copy
        // taken in initData.
        authorityType = connectAisleAuthorityBean.getType();
        UserInfo userinfo = (UserInfo) Hawk.get("userInfo");
        // If a row lists two charges of the same type, the later one wins.
        for (int i = 0; i < videoAdapter.getData().get(currentPosition).getCharges().size(); i++) {
            if (videoAdapter.getData().get(currentPosition).getCharges().get(i).getChargeType() == 1) {
                videoMoney = videoAdapter.getData().get(currentPosition).getCharges().get(i).getMoney();
            } else if (videoAdapter.getData().get(currentPosition).getCharges().get(i).getChargeType() == 2) {
                soundMoney = videoAdapter.getData().get(currentPosition).getCharges().get(i).getMoney();
            }
        }
        if (type == 1) {
            // Users with utype 2 or 3 skip the balance check and go straight to the anchor status
            // check for the requested type.
            if (userinfo.getUtype() == 3 || userinfo.getUtype() == 2) {
                presenter.checkAnchorStatus(getActivity(),videoAdapter.getData().get(currentPosition).getId(), 1);
            } else {
                // Available funds are balance plus recBalance. For example, 30 + 20 = 50 is below
                // a soundMoney of 60, so the recharge dialog shows. With 70 + 20 = 90, the confirm
                // dialog shows instead.
                if (userinfo.getBalance() + userinfo.getRecBalance() < Double.valueOf(soundMoney)) {
                    showChargeDialog(1,0, 0);
                } else {
                    // Passes the total funds and the call type so the confirm dialog can show how
                    // many price units the funds cover.
                    showChargeDialog(2,userinfo.getBalance() + userinfo.getRecBalance(), type);
                }
            }
        } else {
            if (userinfo.getUtype() == 3 || userinfo.getUtype() == 2) {
                presenter.checkAnchorStatus(getActivity(),videoAdapter.getData().get(currentPosition).getId(), 2);
            }else {
                // Video calls are checked against videoMoney in the same way voice calls are
                // checked against soundMoney.
                if (userinfo.getBalance() + userinfo.getRecBalance() < Double.valueOf(videoMoney)) {
                    showChargeDialog(1,0, 0);
                } else {
                    showChargeDialog(2,userinfo.getBalance() + userinfo.getRecBalance(), type);

                }
            }
        }
    }
    @Override
    public void showAnchorStatus(AnchorStatusBean anchorStatusBean, int type) {
        // Status 1 and status 3 show the toasts for their string resources, status 2 opens the
        // call screen, and any other status does nothing.
        if (anchorStatusBean.getStatus() == 1) {
            showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_anchor_details_tv_show_anchor_not_online));
        } else if (anchorStatusBean.getStatus() == 2) {
            // The prices are read again from the current row so the price extra matches the row
            // being called.
            for (int i = 0; i < videoAdapter.getData().get(currentPosition).getCharges().size(); i++) {
                if (videoAdapter.getData().get(currentPosition).getCharges().get(i).getChargeType() ==  1) {
                    videoMoney = videoAdapter.getData().get(currentPosition).getCharges().get(i).getMoney();
                } else if (videoAdapter.getData().get(currentPosition).getCharges().get(i).getChargeType() ==  2) {
                    soundMoney = videoAdapter.getData().get(currentPosition).getCharges().get(i).getMoney();
                }
            }
            if (type == 1) {
                // The voice screen gets type 1, the authority type, receiver and sender ids, the
                // receiver's image, icon and name, empty token and channel strings, and the voice
                // price as a string.
                Intent intent =  new Intent(getActivity(), SoundCallDisplayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("intent_bundleSound_type", 1);
                bundle.putInt("intent_bundleSound_authority_type", authorityType);
                bundle.putString("intent_bundleSound_receiveId", String.valueOf(videoAdapter.getData().get(currentPosition).getId()));
                bundle.putString("intent_bundleSound_receiveFirstImg", videoAdapter.getData().get(currentPosition).getImg());
                bundle.putString("intent_bundleSound_senderId", String.valueOf(getCurrentUserId()));
                bundle.putString("intent_bundleSound_token", "");
                bundle.putString("intent_bundleSound_channelName", "");
                bundle.putString("intent_bundleSound_receiveIcon",videoAdapter.getData().get(currentPosition).getUimg());
                bundle.putString("intent_bundleSound_receiveName", videoAdapter.getData().get(currentPosition).getUname());
                bundle.putString("intent_bundleSound_soundMoney", String.valueOf(soundMoney));
                intent.putExtra("intent_bundleSound",bundle);
                startActivity(intent);
            } else {
                // The video screen gets the same extras under the intent_bundleVideo keys, with
                // the video price.
                Intent intent =  new Intent(getActivity(), VideoCallDisplayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("intent_bundleVideo_type", 1);
                bundle.putInt("intent_bundleVideo_authority_type", authorityType);
                bundle.putString("intent_bundleVideo_receiveId", String.valueOf(videoAdapter.getData().get(currentPosition).getId()));
                bundle.putString("intent_bundleVideo_receiveFirstImg", videoAdapter.getData().get(currentPosition).getImg());
                bundle.putString("intent_bundleVideo_senderId", String.valueOf(getCurrentUserId()));
                bundle.putString("intent_bundleVideo_token", "");
                bundle.putString("intent_bundleVideo_channelName", "");
                bundle.putString("intent_bundleVideo_receiveIcon",videoAdapter.getData().get(currentPosition).getUimg());
                bundle.putString("intent_bundleVideo_receiveName", videoAdapter.getData().get(currentPosition).getUname());
                bundle.putString("intent_bundleVideo_videoMoney", String.valueOf(videoMoney));
                intent.putExtra("intent_bundleVideo", bundle);
                startActivity(intent);
            }
        } else if (anchorStatusBean.getStatus() == 3) {
            showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_anchor_details_tv_show_anchor_busy));
        }
    }
    @Override
    public void showVideoItem(VideoListBean.RecordsBean records, int position) {
        // Sets a new empty FollowBean so the row's follow is no longer null, then hides the follow
        // button at that position.
        showSuccessIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_anchor_details_tv_toash_attention_success));
        VideoListBean.RecordsBean.FollowBean follow = new VideoListBean.RecordsBean.FollowBean();
        records.setFollow(follow);
        videoAdapter.hideAttention(position);
    }

    @Override
    public void showVideoLike(VideoListBean.RecordsBean.LikeBean likeBean, VideoListBean.RecordsBean records, int position) {
        // Stores the returned like so the next tap unlikes it, and raises the count by one before
        // redrawing that row's like view.
        records.setLike(likeBean);
        records.setLikeNum(records.getLikeNum() + 1);
        videoAdapter.updateLikeAndCommentCount(true, position, records.getLikeNum());
        showSuccessIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_dynamic_details_tv_like_success));
    }
    @Override
    public void updateVideoLike(VideoListBean.RecordsBean.LikeBean likeBean, VideoListBean.RecordsBean records, int position) {
        // Clears the like and lowers the count by one, then redraws the row with the new number.
        records.setLike(null);
        records.setLikeNum(records.getLikeNum() - 1);
        videoAdapter.updateLikeAndCommentCount(false, position, records.getLikeNum());
        showSuccessIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_dynamic_details_tv_un_like_success));
    }
    @Override
    public void showLikeResult(Boolean o) {
        // Handles a sent comment: shows the comment-success toast, empties the input and hides the
        // keyboard before the refetch below.
        showSuccessIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_dynamic_details_tv_comment_success));
        commentEditText.setText("");
        KeyboardUtils.hideSoftInput(getActivity());
        // Refetches the first comment page so the new comment and the count appear.
        commentPage = firstCommentPage;
        presenter.getCommentList(getActivity());
    }

    @Override
    public int getListType() {
        return 1;
    }
    private void playVideoAt(int index) {
        // Does nothing when the row is not laid out, for example when the index has scrolled out
        // or the list has not been filled yet.
        if (layoutManager.findViewByPosition(index) == null) {
            return;
        }
        if (layoutManager.findViewByPosition(index) != null) {
            JzvdStdTikTok jzvd = layoutManager.findViewByPosition(index).findViewById(R.id.videoplayer);
            // rippleBackground is replaced by this row's ripple even when the row has no player,
            // but the ripple only starts alongside a found player.
            rippleBackground = layoutManager.findViewByPosition(index).findViewById(R.id.layout_item_hot_chat_video_item_video);
            if (jzvd != null) {
                    jzvd.startVideoAfterPreloading();
                    rippleBackground.startRippleAnimation();
            }
        }
    }
    private void stopRipple(){
        if(rippleBackground != null){
            rippleBackground.stopRippleAnimation();
        }
    }
    @SuppressLint("SetTextI18n")
    private void showChargeDialog(int type, double money, int chargeType) {
        customDialog = new StyledDialog(getActivity(), R.style.Translucent_NoTitle);
        @SuppressLint("InflateParams")
        View diaview = LayoutInflater.from(getActivity()).inflate(R.layout.view_custom_dialog, null);
        Button positive = diaview.findViewById(R.id.positiveButton);
        Button negative = diaview.findViewById(R.id.negativeButton);
        TextView message = diaview.findViewById(R.id.message);
        if (type == 1) {
            positive.setText(getResources().getString(R.string.tv_recharge));
            message.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_toash1));
        } else {
            positive.setText(getResources().getString(R.string.activity_up_date_bind_phone_two_tv_determine));
            if (chargeType == 1) {
                // For example, money 90 and soundMoney 20 give floor(4.5) = 4. A price of 0 gives
                // Infinity, which the int cast turns into Integer.MAX_VALUE.
                int affordableMinutes = (int)Math.floor(money / Double.parseDouble(String.valueOf(soundMoney)));
                message.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_toash2) + "(" + (affordableMinutes) + ")" +  getResources().getString(R.string.activity_sound_call_display_tv_show_toash4) + " " + getResources().getString(R.string.activity_sound_call_display_tv_show_toash3));
            } else {
                int affordableMinutes = (int)Math.floor(money / Double.parseDouble(String.valueOf(videoMoney)));
                message.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_toash5) + "(" + (affordableMinutes) + ")" + getResources().getString(R.string.activity_sound_call_display_tv_show_toash4) + " " + getResources().getString(R.string.activity_sound_call_display_tv_show_toash3));
            }
        }
        customDialog.setCancelable(false);
        customDialog.setContentView(diaview);
        WindowManager.LayoutParams layoutParams = customDialog.getWindow().getAttributes();
        // The dialog is the screen width minus the qb_px_20 dimension, centred on screen.
        layoutParams.width = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        layoutParams.gravity = Gravity.CENTER;
        // The recharge button opens RechargeActivity. The confirm button runs the anchor status
        // check for the same call type, and the dialog is dismissed in both cases.
        positive.setOnClickListener(view -> {
            if (type == 1) {
                Intent intent = new Intent(getActivity(), RechargeActivity.class);
                startActivity(intent);
            } else {
                if (chargeType == 1) {
                    presenter.checkAnchorStatus(getActivity(),videoAdapter.getData().get(currentPosition).getId(), 1);
                } else {
                    presenter.checkAnchorStatus(getActivity(),videoAdapter.getData().get(currentPosition).getId(), 2);
                }
            }
            customDialog.dismiss();
        });
        negative.setOnClickListener(view -> customDialog.dismiss());
        customDialog.show();
    }


    public boolean isRealVisible() {
        // Both conditions are needed: the user-visible hint can be true while the fragment is
        // paused or stopped, and a resumed fragment can be hidden inside a pager.
        return getUserVisibleHint() && resumed;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible starts the row at currentPosition. Becoming hidden stops the
        // player and the ripple.
        if (isRealVisible()) {
            //可见时操作
            playVideoAt(currentPosition);
        } else {
            //不可见时操作
            Jzvd.releaseAllVideos();
            stopRipple();
        }
        Logger.d("setUserVisibleHint mName=" + mName + " isVisibleToUser:" + isVisibleToUser + "\tisVisible:" + isVisible() + "\tisRealVisible:" + isRealVisible());
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resuming does not restart playback by itself; after onPause released it, play resumes
        // through the pager events or the visibility hint.
        resumed = true;
        Logger.d("onResume " + " mName=" + mName + "\tisVisible:" + isVisible() + "\tisRealVisible:" + isRealVisible());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared in onStop instead of onPause, so between those two calls isRealVisible can still
        // report true.
        resumed = false;
        Logger.d("onStop "+" mName=" + mName + "\tisVisible:" + isVisible() + "\tisRealVisible:" + isRealVisible());
    }
    @Override
    public void onPause() {
        super.onPause();
        // Every pause releases all players and stops the last ripple, whatever the visibility
        // state.
        Jzvd.releaseAllVideos();
        stopRipple();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the last charge dialog before the fragment goes away and drops the reference
        // to it.
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
    }
}
