/*
 * Shows a vertical, one-item-per-screen pager of audio posts that are loaded page by page from the
 * injected ChatService presenter. It plays the post on screen with a player view and a wave
 * animation fed by a timer. It also offers a bottom-sheet comment list, likes, follows, gifts and
 * a call flow that checks authority, balance and the anchor's status before opening a call screen.
 * The presenter reads page numbers, ids and text through the VideoListView getters and answers
 * through the show and update callbacks, most of which act on the item at currentPosition.
 * initData relies on the layoutManager and comment sheet that initViews builds. Playback starts
 * only while isRealVisible holds, and is released on page release, child detach, pause, hide and
 * refresh.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jungle.mediaplayer.base.VideoInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.ComponentBuilder;
import com.lanneno.xulin.livevideo.di.HotChatAudioModule;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.bean.AnchorStatusBean;
import com.lanneno.xulin.livevideo.bean.ConnectAisleAuthorityBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.bean.VideoListBean;
import com.lanneno.xulin.livevideo.bean.VideoOrAudioCommentBean;
import com.lanneno.xulin.livevideo.module.presenter.ChatService;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.GiftDialogActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SoundCallDisplayActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.VideoCallDisplayActivity;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalCenterActivity;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeActivity;
import com.lanneno.xulin.livevideo.module.adapter.BottomSheetAdapter;
import com.lanneno.xulin.livevideo.module.adapter.HotChatAudioFragmentItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.VideoListView;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.utils.record.MusicPlayerView;
import com.lanneno.xulin.livevideo.module.utils.record.WaveView;
import com.lanneno.xulin.livevideo.module.utils.video.ViewPagerLayoutManager;
import com.lanneno.xulin.livevideo.module.utils.video.ViewPagerListener;
import com.lanneno.xulin.livevideo.widget.customview.StyledDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 热门音频
 */
public class HotChatAudioFragment extends BaseFragment<ChatService> implements VideoListView {
    /**
     * Pull-down here restarts the audio list at firstPage and load-more asks for the next page;
     * both are wired in bindRefreshListeners and stopped in onLoadFinished.
     */
    @BindView(R.id.fragment_hot_chat_audio_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_hot_chat_audio_recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Empty-state image, made visible by showVideoList whenever the adapter ends up with no items.
     */
    @BindView(R.id.fragment_hot_chat_audio_image)
    ImageView mImage;
    /**
     * These sheet views are looked up by initCommentSheet in a layout inflated for the dialog, so
     * they are not annotated for binding like the fields above.
     */
    private RecyclerView commentRecyclerView;
    private SmartRefreshLayout commentRefreshLayout;
    private ImageView commentCloseImage;
    private ImageView commentEmptyImage;
    private ImageView commentSendButton;
    private TextView commentCountText;
    private EditText commentEditText;
    private BottomSheetAdapter commentAdapter;
    /**
     * Created in initViews before initCommentSheet, because commentAdapter is constructed on this
     * list.
     */
    private List<VideoOrAudioCommentBean.RecordsBean> comments;//评论数据

    HotChatAudioFragmentItemAdapter videoAdapter;
    UserInfo userInfo;

    /**
     * When pageIndex equals firstPage, the next showVideoList result replaces the list instead of
     * appending: refresh sets 1 and replaces, then two load-mores ask for pages 2 and 3 and
     * append.
     */
    public int firstPage = 1;
    public int pageIndex = firstPage;//页码

    /**
     * Same rule for comments: a result for firstCommentPage wipes the sheet list, and any later
     * page is appended.
     */
    public int firstCommentPage = 1;
    public int commentPageIndex = firstCommentPage;//评论页码


    /**
     * Built once in initCommentSheet and reused for every item; the comment button only shows it
     * when it exists.
     */
    private BottomSheetDialog bottomSheetDialog;//评论样式框
    private BottomSheetBehavior bottomSheetBehavior;//评论样式框帮助类

    private String mParam1;
    private String mParam2;

    public HotChatAudioFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings travel in the argument bundle under "param1" and "param2", so they survive
     * recreation and are read back in onCreate.
     */
    public static HotChatAudioFragment newInstance(String param1, String param2) {
        HotChatAudioFragment fragment = new HotChatAudioFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the empty constructor has no arguments, and mParam1 and mParam2
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);//设置 recyclerview 布局方式为竖向
        pendingIds = new ArrayList<>();
        bindRefreshListeners();

        comments = new ArrayList<>();

        initCommentSheet();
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_chat_audio;
    }

    @Override
    protected void initInjector() {
        // The built component injects presenter; the module receives this fragment, which is how
        // the presenter reaches the VideoListView callbacks.
        ComponentBuilder.builder().appComponent(getAppComponent())
                .hotChatAudioModule(new HotChatAudioModule(this)).build().inject(this);
    }

    @Override
    protected void initData() {
        // The user is read from Hawk storage under "userInfo"; getUserName, getUserAvatar and
        // getCurrentUserId all read this field.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
        // Starts empty; showVideoList fills it after presenter.getAudioList answers.
        videoAdapter = new HotChatAudioFragmentItemAdapter(getActivity(), R.layout.layout_item_hot_chat_audio_item, new ArrayList<>());
        mRecyclerview.setAdapter(videoAdapter);

        // Each branch reads the item at the clicked position, except the call button, which uses
        // currentPosition, the page in view.
        videoAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (v.getId() == R.id.layout_item_hot_chat_audio_item_img_user_icon) {
                Intent i = new Intent(getActivity(), AnchorDetailsActivity.class);
                Bundle b = new Bundle();
                b.putInt("sourceType", 0);
                b.putInt("anchorIds", videoAdapter.getData().get(position).getId());
                i.putExtra("anchor_info_details", b);
                startActivity(i);
            } else if (v.getId() == R.id.layout_item_hot_chat_audio_item_img_attention) {
                presenter.followAnchor(getActivity(), videoAdapter.getData().get(position).getId(), videoAdapter.getData().get(position), position);
            } else if (v.getId() == R.id.layout_item_hot_chat_audio_item_tv_like) {
                // A null like means the user has not liked the post: likeAudio is sent; otherwise
                // unlikeAudio is sent with the like record's id. Results return through
                // showVideoLike or updateVideoLike with the same position.
                if (videoAdapter.getData().get(position).getLike() == null) {
                    presenter.likeAudio(getActivity(), videoAdapter.getData().get(position), position, videoAdapter.getData().get(position).getFileId(), videoAdapter.getData().get(position).getId());
                } else {
                    presenter.unlikeAudio(getActivity(), videoAdapter.getData().get(position), position, videoAdapter.getData().get(position).getLike().getId(), videoAdapter.getData().get(position).getFileId());
                }
            } else if (v.getId() == R.id.layout_item_hot_chat_audio_item_tv_comment) {
                // Resetting commentPageIndex before the fetch makes the presenter ask for the
                // first page, so showCommentList replaces the comments of any post shown earlier.
                if (bottomSheetDialog != null) {
                    commentScrollOffset = 0f;
                    commentPageIndex = firstCommentPage;
                    presenter.getCommentList(getActivity());
                    bottomSheetDialog.show();
                }
            } else if (v.getId() == R.id.layout_item_hot_chat_audio_item_tv_gift) {
                // Anchor id and file id are passed as strings inside a bundle nested under
                // "gift_bundle".
                Intent i = new Intent(getActivity(), GiftDialogActivity.class);
                Bundle b = new Bundle();
                b.putInt("gift_view_type", 5);
                b.putString("gift_anchor_id", String.valueOf(videoAdapter.getData().get(position).getId()));
                b.putString("gift_order_id", String.valueOf(videoAdapter.getData().get(position).getFileId()));
                i.putExtra("gift_bundle", b);
                startActivity(i);
            } else if (v.getId() == R.id.layout_item_hot_chat_audio_item_img_chat) {
                Intent i = new Intent(getActivity(), SystemNoticeActivity.class);
                getActivity().startActivity(i);
            } else if (v.getId() == R.id.layout_item_hot_chat_audio_item_btn_call) {
                // The final argument 1 comes back as type in showConnectAuthority, where it
                // selects the sound-call branch and the soundMoney price.
                presenter.checkConnectAuthority(getActivity(), videoAdapter.getData().get(currentPosition).getId(), 1);
            } else if (v.getId() == R.id.layout_item_hot_chat_audio_item_img_people) {
                Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                startActivity(intent);
            }
        });

        //ViewPager监听事件
        layoutManager.setOnViewPagerListener(new ViewPagerListener() {
            // Playback for page 0 starts here only if the fragment is resumed and visible;
            // otherwise setUserVisibleHint starts it later.
            @Override
            public void onInitComplete() {//初始化完成
                if (isRealVisible()) {
                    playItemAtPosition(0);
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Release events for pages other than the playing one are ignored, so the page
                // being scrolled to is not stopped by mistake.
                if (currentPosition == position) {
                    releasePlayback();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Reselecting the page that is already current would restart its audio, so it
                // returns early; otherwise currentPosition moves first so every getter follows the
                // new page.
                if (currentPosition == position) {
                    return;
                }
                currentPosition = position;
                playItemAtPosition(position);
            }
        });
        // Any child view detaching stops playback, so a page that is scrolled off and recycled
        // never keeps its audio or timer running.
        mRecyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                releasePlayback();
            }
        });

        // First load: pageIndex still equals firstPage, so the result replaces the empty list.
        presenter.getAudioList(getActivity());
    }

    @Override
    public void showError(String errorMsg) {
        showErrorIconToast(XLApplication.getInstance(), errorMsg);
    }


    /**
     * 评论页面初始化
     */
    private void initCommentSheet() {
        // The view is inflated with no parent; it only gains a parent after setContentView below,
        // which is why BottomSheetBehavior.from must come after that call.
        final View view = View.inflate(getActivity(), R.layout.layout_home_comment_bottom_sheet, null);
        commentRecyclerView = view.findViewById(R.id.layout_home_comment_bottom_sheet_recyclerview);
        commentRefreshLayout = view.findViewById(R.id.layout_home_comment_bottom_sheet_refreshLayout);
        commentCloseImage = view.findViewById(R.id.layout_home_comment_bottom_sheet_img_close);
        commentEmptyImage = view.findViewById(R.id.layout_home_comment_bottom_sheet_image);
        commentSendButton = view.findViewById(R.id.layout_home_comment_bottom_sheet_btn);
        commentCountText = view.findViewById(R.id.layout_home_comment_bottom_sheet_tv_comment_num);
        commentEditText = view.findViewById(R.id.layout_home_comment_bottom_sheet_edittiext);

        // The adapter starts on the shared comments list; showCommentList later swaps in new data
        // with setNewData.
        commentAdapter = new BottomSheetAdapter(getActivity(), R.layout.layout_item_hot_comment, comments);
        commentRecyclerView.setHasFixedSize(true);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        commentRecyclerView.setAdapter(commentAdapter);

        //通过BottomSheetDialog实现类似底部弹出dialog的效果，
        // dialog的style要主要通过style配置(同样style也可以通过代码设置)
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.dialog);
        bottomSheetDialog.setContentView(view);//设置bottomSheetView()
        // With both flags off, neither the back key nor a tap outside closes the sheet; the close
        // image is the only way out.
        bottomSheetDialog.setCancelable(false);//点击外部不可dismiss
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        // A peek height equal to the screen height makes the sheet open fully expanded rather than
        // at a partial height.
        bottomSheetBehavior.setPeekHeight(getScreenHeight());
        commentCloseImage.setOnClickListener(this::onCommentSheetCloseClick);
        commentSendButton.setOnClickListener(this::onCommentSendClick);
        commentEditText.setOnEditorActionListener(this::onCommentEditorAction);
        // The casts fix which SmartRefreshLayout listener interface each method reference is
        // converted to.
        commentRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this::onCommentRefresh);
        commentRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this::onCommentLoadMore);
        commentAdapter.setOnItemChildClickListener(this::onCommentItemChildClick);
    }

    private void onCommentSheetCloseClick(View v) {
        bottomSheetDialog.dismiss();
    }

    private void onCommentSendClick(View v) {
        // getCommentText trims the input, so text made only of spaces is never sent.
        if (!TextUtils.isEmpty(getCommentText())) {
            presenter.sendComment(getActivity());
        }

    }

    /**
     * A send action is consumed even when the text is empty, so nothing else handles it; other
     * actions return false and keep their default handling.
     */
    private boolean onCommentEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (!TextUtils.isEmpty(getCommentText())) {
                presenter.sendComment(getActivity());
            }
            return true;
        }
        return false;
    }

    /**
     * Refresh goes back to firstCommentPage so the reply replaces the list; clearList later ends
     * the spinner.
     */
    private void onCommentRefresh(RefreshLayout refreshLayout) {
        commentPageIndex = firstCommentPage;
        presenter.getCommentList(getActivity());
    }

    /**
     * Load-more bumps the page before the fetch, because the presenter reads it through
     * getCommentPageNumber.
     */
    private void onCommentLoadMore(RefreshLayout refreshLayout) {
        commentPageIndex++;
        presenter.getCommentList(getActivity());
    }

    /**
     * Same like or unlike toggle as for audio posts, keyed on whether the comment already has a
     * like record; answers come back in showCommentLike or updateCommentLike.
     */
    private void onCommentItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.layout_item_hot_comment_tv_like) {
            if (commentAdapter.getData().get(position).getLike() == null) {
                presenter.likeComment(getActivity(), position, commentAdapter.getData().get(position).getId(), commentAdapter.getData().get(position).getUid());
            } else {
                presenter.unlikeComment(getActivity(), position, commentAdapter.getData().get(position).getId(), commentAdapter.getData().get(position).getLike().getId());
            }
        }
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight() {
        // Height is read in pixels from the current display metrics and used as the comment
        // sheet's peek height.
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Created in initViews and used by initData for the pager listener and by playItemAtPosition
     * to find page views.
     */
    ViewPagerLayoutManager layoutManager;
    private float commentScrollOffset = 0.0f; //评论滑动位置
    /**
     * Index of the page in view. The getters, charges and playback read the adapter item at this
     * index, so they assume the list holds an item there.
     */
    private int currentPosition = 0;
    /**
     * True from onResume until onStop; isRealVisible combines it with the user-visible hint.
     */
    private boolean resumed = false;
    private String name;
    /**
     * Created in startWaveTimer and cancelled and nulled in stopWaveTimer, so at most one timer
     * feeds the wave at a time.
     */
    private Timer waveTimer = null;
    private TimerTask waveTask = null;
    MusicPlayerView musicPlayerView;
    WaveView waveView;
    /**
     * A new player is built for each start and destroyed in releasePlayback; audioReady follows
     * its listener and tells playCurrentAudio whether play must be called with a VideoInfo.
     */
    com.jungle.mediaplayer.player.BaseMediaPlayer mediaPlayer;
    boolean audioReady = false;

    private void bindRefreshListeners() {
        mRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this::onVideoRefresh);
        mRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this::onVideoLoadMore);
    }

    /**
     * Playback is released before reloading because the first-page result replaces the adapter
     * data under the page that is playing.
     */
    private void onVideoRefresh(RefreshLayout refreshLayout) {
        pageIndex = firstPage;
        releasePlayback();
        presenter.getAudioList(getActivity());
    }

    /**
     * Load-more only appends items, so the playing page keeps playing.
     */
    private void onVideoLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        presenter.getAudioList(getActivity());
    }

    /**
     * Ends both the refresh and load-more animations, since either one may have started the
     * request.
     */
    @Override
    public void onLoadFinished() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public int getListType() {
        return 2;
    }

    @Override
    public String getUserName() {
        return userInfo.getUname();
    }

    @Override
    public String getUserAvatar() {
        return userInfo.getUimg();
    }

    /**
     * These anchor getters describe the post in view, so the presenter gets the item at
     * currentPosition rather than a clicked row.
     */
    @Override
    public String getAnchorId() {
        return String.valueOf(videoAdapter.getData().get(currentPosition).getId());
    }

    @Override
    public String getAnchorName() {
        return videoAdapter.getData().get(currentPosition).getUname();
    }

    @Override
    public String getAnchorAvatar() {
        return videoAdapter.getData().get(currentPosition).getUimg();
    }

    /**
     * Page numbers for the presenter: getPageNumber is the audio list page, and getCommentPageNumber is the
     * comment page.
     */
    @Override
    public int getPageNumber() {
        return pageIndex;
    }

    @Override
    public int getCommentPageNumber() {
        return commentPageIndex;
    }

    /**
     * Only ends the comment refresh and load-more animations; the comment data is cleared by
     * showCommentList when it receives a first-page result.
     */
    @Override
    public void clearList() {
        commentRefreshLayout.finishRefresh();
        commentRefreshLayout.finishLoadMore();
    }

    @Override
    public String getCurrentUserId() {
        return String.valueOf(userInfo.getId());
    }

    @Override
    public int getFileId() {
        return videoAdapter.getData().get(currentPosition).getFileId();
    }

    @Override
    public String getCommentText() {
        return commentEditText.getText().toString().trim();
    }

    /**
     * 显示数据列表
     */
    @Override
    public void showVideoList(List<VideoListBean.RecordsBean> list) {
        // Example: a refresh with pageIndex 1 wipes the list before adding; page 2 with 10 items
        // appends them; an empty page 2 leaves the list as it was.
        if (pageIndex == firstPage) {//下拉刷新清空list视频列表
            videoAdapter.setNewData(new ArrayList<>());
        }
        if (list.size() > 0) {
            videoAdapter.addData(list);
        }

        //显示/隐藏无数据界面
        if (videoAdapter.getData().size() == 0) {
            mImage.setVisibility(View.VISIBLE);
        } else {
            mImage.setVisibility(View.GONE);
        }
    }

    /**
     * 显示评论列表
     */
    @Override
    public void showCommentList(List<VideoOrAudioCommentBean.RecordsBean> list) {
        if (commentPageIndex == firstCommentPage) {//下拉刷新清空评论列表
            commentAdapter.setNewData(new ArrayList<>());
        }
        if (list.size() > 0) {
            // The header count comes from the first record's getTotalNum, not from the list size;
            // an empty later page keeps the count already shown.
            commentCountText.setText(list.get(0).getTotalNum() + " " + getResources().getString(R.string.tv_num_comment));
            commentAdapter.addData(list);
        } else if (commentPageIndex == firstCommentPage) {
            commentCountText.setText(0 + " " + getResources().getString(R.string.tv_num_comment));
        }
        //显示/隐藏无数据界面
        if (commentAdapter.getData().size() == 0) {
            commentEmptyImage.setVisibility(View.VISIBLE);
        } else {
            commentEmptyImage.setVisibility(View.GONE);
        }
    }

    /**
     * 显示评论点赞
     */
    @Override
    public void showCommentLike(VideoOrAudioCommentBean.RecordsBean.LikeBean like, int position) {
        // The row is updated locally after the server confirms: the like record is stored, the
        // count rises by one and only that row's like view is redrawn.
        commentAdapter.getData().get(position).setLike(like);
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_like_success));
        commentAdapter.getData().get(position).setLikeNum(commentAdapter.getData().get(position).getLikeNum() + 1);
        commentAdapter.updateLikeView(true, position, commentAdapter.getData().get(position).getLikeNum());
    }

    /**
     * 取消点赞
     */
    @Override
    public void updateCommentLike(VideoOrAudioCommentBean.RecordsBean.LikeBean like, int position) {
        // The reverse of showCommentLike: the like record is cleared and the count falls by one,
        // for the same position.
        commentAdapter.getData().get(position).setLike(null);
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_un_like_success));
        commentAdapter.getData().get(position).setLikeNum(commentAdapter.getData().get(position).getLikeNum() - 1);
        commentAdapter.updateLikeView(false, position, commentAdapter.getData().get(position).getLikeNum());
    }

    int authorityType;
    int videoMoney;//视频费用
    int soundMoney;//语音费用

    @Override
    public void showConnectAuthority(ConnectAisleAuthorityBean otherclass, int type) {
        // authorityType is kept so showAnchorStatus can pass it to the call screen.
        authorityType = otherclass.getType();
        // The user is read again from storage so that the balance check uses the stored values
        // rather than those loaded in initData.
        UserInfo userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
        // Prices are taken from the current item's charges: chargeType 1 sets videoMoney and
        // chargeType 2 sets soundMoney; other types are ignored, and a missing type leaves the
        // previous value in the field.
        for (int z = 0; z < videoAdapter.getData().get(currentPosition).getCharges().size(); z++) {
            if (videoAdapter.getData().get(currentPosition).getCharges().get(z).getChargeType() == 1) {
                videoMoney = videoAdapter.getData().get(currentPosition).getCharges().get(z).getMoney();
            } else if (videoAdapter.getData().get(currentPosition).getCharges().get(z).getChargeType() == 2) {
                soundMoney = videoAdapter.getData().get(currentPosition).getCharges().get(z).getMoney();
            }
        }
        if (type == 1) {
            if (userInfo.getUtype() == 3 || userInfo.getUtype() == 2) {//类型2、3不检查余额
                presenter.getAnchorStatus(getActivity(), videoAdapter.getData().get(currentPosition).getId(), 1);
            } else {
                // Example: balance 30 plus recBalance 20 gives 50; with soundMoney 10 it is not
                // below the price, so the dialog shows floor(50 / 10) = 5; with soundMoney 60 the
                // recharge dialog is shown instead.
                if ((userInfo.getBalance() + userInfo.getRecBalance()) < Double.valueOf(soundMoney)) {
                    showChargeDialog(1, 0, 0);
                } else {
                    showChargeDialog(2, (userInfo.getBalance() + userInfo.getRecBalance()), type);
                }
            }
        } else {
            if (userInfo.getUtype() == 3 || userInfo.getUtype() == 2) {//类型2、3不检查余额
                presenter.getAnchorStatus(getActivity(), videoAdapter.getData().get(currentPosition).getId(), 2);
            } else {
                if ((userInfo.getBalance() + userInfo.getRecBalance()) < Double.valueOf(videoMoney)) {
                    showChargeDialog(1, 0, 0);
                } else {
                    showChargeDialog(2, (userInfo.getBalance() + userInfo.getRecBalance()), type);
                }
            }
        }
    }

    @Override
    public void showAnchorStatus(AnchorStatusBean otherclass, int type) {
        // Status 1 and 3 only show a toast; status 2 opens the call screen; any other status does
        // nothing.
        if (otherclass.getStatus() == 1) {
            showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_anchor_details_tv_show_anchor_not_online));
        } else if (otherclass.getStatus() == 2) {
            // Prices are read again from the current item, because this callback can arrive
            // without showConnectAuthority having run for this page (user types 2 and 3 skip the
            // dialog).
            for (int z = 0; z < videoAdapter.getData().get(currentPosition).getCharges().size(); z++) {
                if (videoAdapter.getData().get(currentPosition).getCharges().get(z).getChargeType() == 1) {
                    videoMoney = videoAdapter.getData().get(currentPosition).getCharges().get(z).getMoney();
                } else if (videoAdapter.getData().get(currentPosition).getCharges().get(z).getChargeType() == 2) {
                    soundMoney = videoAdapter.getData().get(currentPosition).getCharges().get(z).getMoney();
                }
            }
            // Type 1 opens the sound-call screen with soundMoney and any other type opens the
            // video-call screen with videoMoney; the two bundles hold the same fields under
            // different key prefixes.
            if (type == 1) {
                Intent i = new Intent(getActivity(), SoundCallDisplayActivity.class);
                Bundle b = new Bundle();
                b.putInt("intent_bundleSound_type", 1);
                b.putInt("intent_bundleSound_authority_type", authorityType);//授权类型
                b.putString("intent_bundleSound_receiveId", String.valueOf(videoAdapter.getData().get(currentPosition).getId()));//接受者ID
                b.putString("intent_bundleSound_receiveFirstImg", videoAdapter.getData().get(currentPosition).getImg());//接受者第一张照片
                b.putString("intent_bundleSound_senderId", String.valueOf(getCurrentUserId()));//发送者ID
                b.putString("intent_bundleSound_token", "");//token
                b.putString("intent_bundleSound_channelName", "");//channelName
                b.putString("intent_bundleSound_receiveIcon", videoAdapter.getData().get(currentPosition).getUimg());//接受者头像
                b.putString("intent_bundleSound_receiveName", videoAdapter.getData().get(currentPosition).getUname());//接受者用户名
                b.putString("intent_bundleSound_soundMoney", String.valueOf(soundMoney));//通话金额
                i.putExtra("intent_bundleSound", b);
                startActivity(i);
            } else {
                Intent i = new Intent(getActivity(), VideoCallDisplayActivity.class);
                Bundle b = new Bundle();
                b.putInt("intent_bundleVideo_type", 1);
                b.putInt("intent_bundleVideo_authority_type", authorityType);//授权类型
                b.putString("intent_bundleVideo_receiveId", String.valueOf(videoAdapter.getData().get(currentPosition).getId()));//接受者ID
                b.putString("intent_bundleVideo_receiveFirstImg", videoAdapter.getData().get(currentPosition).getImg());//接受者第一张照片
                b.putString("intent_bundleVideo_senderId", String.valueOf(getCurrentUserId()));//发送者ID
                b.putString("intent_bundleVideo_token", "");//token
                b.putString("intent_bundleVideo_channelName", "");//channelName
                b.putString("intent_bundleVideo_receiveIcon", videoAdapter.getData().get(currentPosition).getUimg());//接受者头像
                b.putString("intent_bundleVideo_receiveName", videoAdapter.getData().get(currentPosition).getUname());//接受者用户名
                b.putString("intent_bundleVideo_videoMoney", String.valueOf(videoMoney));//通话金额
                i.putExtra("intent_bundleVideo", b);
                startActivity(i);
            }

        } else if (otherclass.getStatus() == 3) {
            showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_anchor_details_tv_show_anchor_busy));
        }
    }

    /**
     * 显示关注
     */
    @Override
    public void showVideoItem(VideoListBean.RecordsBean otherClass, int position) {
        // A non-null follow bean is set locally so the item reads as followed, and the adapter
        // hides that row's follow button.
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_anchor_details_tv_toash_attention_success));
        otherClass.setFollow(new VideoListBean.RecordsBean.FollowBean());
        videoAdapter.hideAttentionImage(position);
    }

    /**
     * 显示动态点赞
     */
    @Override
    public void showVideoLike(VideoListBean.RecordsBean.LikeBean otherClass, VideoListBean.RecordsBean videoItem, int position) {
        // Updates the item object itself, then redraws only that row's like view with the raised
        // count.
        videoItem.setLike(otherClass);
        videoItem.setLikeNum(videoItem.getLikeNum() + 1);
        videoAdapter.updateLikeView(true, position, videoItem.getLikeNum());
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_like_success));
    }

    /**
     * 取消点赞
     */
    @Override
    public void updateVideoLike(VideoListBean.RecordsBean.LikeBean otherClass, VideoListBean.RecordsBean videoItem, int position) {
        // Clears the like record and lowers the count by one, so the next tap on the row sends a
        // like again.
        videoItem.setLike(null);
        videoItem.setLikeNum(videoItem.getLikeNum() - 1);
        videoAdapter.updateLikeView(false, position, videoItem.getLikeNum());
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_un_like_success));
    }

    @Override
    public void showLikeResult(Boolean aBoolean) {//评论成功
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_comment_success));
        // After a comment is sent, the input is cleared and the list is reloaded from page one.
        commentEditText.setText("");
        // Hiding the keyboard after a send leaves the refreshed list fully in view.
        KeyboardUtils.hideSoftInput(getActivity());
        //刷新评论
        commentPageIndex = firstCommentPage;
        presenter.getCommentList(getActivity());
    }

    List<Integer> pendingIds;

    /**
     * A page that is not laid out yet has no view, and then nothing starts; the player and wave
     * views are taken from inside the page at that position.
     */
    private void playItemAtPosition(int position) {
        if (layoutManager.findViewByPosition(position) == null) {
            return;
        }
        if (layoutManager.findViewByPosition(position) == null) {
            return;
        }
        musicPlayerView = layoutManager.findViewByPosition(position).findViewById(R.id.layout_item_hot_chat_audio_item_img_main);
        waveView = layoutManager.findViewByPosition(position).findViewById(R.id.layout_item_hot_chat_audio_item_wave_view);
        startPlayback();
    }


    private void startPlayback() {
        // Both views must have been found first; the player is then created before
        // playCurrentAudio uses it, and the spinner and wave start after.
        if (musicPlayerView == null || waveView == null) return;
        initMediaPlayer();
        playCurrentAudio();
        musicPlayerView.start();
        startWaveTimer();
    }

    public void startWaveTimer() {
        // Stopping first means a repeated start never leaves an earlier timer running; because
        // stopWaveTimer nulls both fields, the checks below always build fresh objects.
        stopWaveTimer();
        if (waveTimer == null) {
            waveTimer = new Timer();
        }
        if (waveTask == null) {
            // TimerTask.run executes on the Timer's own thread, so each tick posts the amplitude
            // update to the activity's UI thread.
            waveTask = new TimerTask() {
                @Override
                public void run() {

                    // need to run on UI thread
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // this short is in range of 0 to 5000, lower range if you want less spikes
                            short randomShort1 = (short) (Math.random() * 5000);
                            if (waveView != null) {
                                waveView.addAmplitude(randomShort1);
                            }

                        }
                    });
                }
            };
        }
        //  反射复位TimerTask的state
        try {
            Field stateField = TimerTask.class.getDeclaredField("state");
            stateField.setAccessible(true);
            stateField.set(waveTask, 0);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (waveTimer != null && waveTask != null) {
            // No initial delay and a 50 ms period give about 20 random amplitudes per second.
            waveTimer.schedule(waveTask, 0, 50);
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so both objects are dropped here and
     * rebuilt on the next start.
     */
    public void stopWaveTimer() {
        if (waveTask != null) {
            waveTask.cancel();
            waveTask = null;
        }
        if (waveTimer != null) {
            waveTimer.cancel();
            waveTimer.purge();
            waveTimer = null;
        }
    }

    /**
     * Every part is null-checked and then nulled, so this can run many times in a row (page
     * release, detach, pause, hide, refresh, completion) and later calls do nothing.
     */
    private void releasePlayback() {
        if (musicPlayerView != null) {
            musicPlayerView.stop();
            musicPlayerView = null;
        }

        stopWaveTimer();
        if (waveView != null) {
            waveView.stop();
            waveView = null;
        }

        // The player is paused if playing and stopped otherwise before it is destroyed; audioReady
        // is reset so the next start calls play with the URL again.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.stop();
            }
            mediaPlayer.destroy();
            audioReady = false;
            mediaPlayer = null;
        }
    }

    private void playCurrentAudio() {
        // A post without an audio URL only shows a toast, and no play call is made for it.
        if (TextUtils.isEmpty(videoAdapter.getData().get(currentPosition).getUrl())) {
            showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.fragment_hot_chat_audio_tv_no_audio));
            return;
        }

        // play is only called while audioReady is false; the listener sets it true once playback
        // starts.
        if (!audioReady) {
            mediaPlayer.play(new VideoInfo(videoAdapter.getData().get(currentPosition).getUrl()));
        }

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.resume();
        }
    }

    private void initMediaPlayer() {
        // A new player is built on every start. A previous one that releasePlayback did not drop is
        // freed first.
        if (mediaPlayer != null) {
            mediaPlayer.destroy();
        }
        // The player is built on the activity context; a null activity here means the fragment is
        // detached.
        mediaPlayer = new com.jungle.mediaplayer.player.SystemImplMediaPlayer(getActivity());
        // The listener keeps audioReady in step with the player: true on start, false on load
        // failure, stop or completion.
        mediaPlayer.addPlayerListener(new com.jungle.mediaplayer.base.SimpleMediaPlayerListener() {
            @Override
            public void onLoadFailed() {
                audioReady = false;
            }

            @Override
            public void onStartPlay() {
                audioReady = true;
            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onPlayComplete() {
                // When a track ends, everything is released, so the spinner and wave stop together
                // with the audio.
                audioReady = false;
                releasePlayback();
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onResumed() {


            }

            @Override
            public void onStopped() {
                audioReady = false;
            }
        });
    }


    /**
     * 充值弹出框
     */
    StyledDialog chargeDialog;

    /**
     * Type 1 shows the insufficient-balance message with a recharge button. Type 2 shows how many
     * units the balance covers, floor(money / price), using soundMoney when chargeType is 1 and
     * videoMoney otherwise. Example: money 25 with a price of 10 shows 2.
     */
    private void showChargeDialog(int type, double money, int chargeType) {//1传type为显示充值余额不足   2传type为显示可通话时长

        // A new dialog is built on every call and stored in chargeDialog, so onDestroy dismisses
        // the latest one.
        chargeDialog = new StyledDialog(getActivity(), R.style.Translucent_NoTitle);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_custom_dialog, null);
        Button positiveButton = contentView.findViewById(R.id.positiveButton);
        Button negativeButton = contentView.findViewById(R.id.negativeButton);
        TextView message = contentView.findViewById(R.id.message);
        if (type == 1) {
            positiveButton.setText(getResources().getString(R.string.tv_recharge));
            message.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_toash1));
        } else {
            positiveButton.setText(getResources().getString(R.string.activity_up_date_bind_phone_two_tv_determine));
            if (chargeType == 1) {
                message.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_toash2) + "(" + (int) Math.floor(money / Double.parseDouble(String.valueOf(soundMoney))) + ")" + getResources().getString(R.string.activity_sound_call_display_tv_show_toash4) + " " + getResources().getString(R.string.activity_sound_call_display_tv_show_toash3));
            } else {
                message.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_toash5) + "(" + (int) Math.floor(money / Double.parseDouble(String.valueOf(videoMoney))) + ")" + getResources().getString(R.string.activity_sound_call_display_tv_show_toash4) + " " + getResources().getString(R.string.activity_sound_call_display_tv_show_toash3));
            }

        }
        // Not cancelable, so the dialog closes only through its two buttons.
        chargeDialog.setCancelable(false);
        //将布局设置给Dialog
        chargeDialog.setContentView(contentView);
        //获取Dialog所在的窗体
        Window dialogWindow = chargeDialog.getWindow();
        // The layout params are changed on the window's attribute object.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        //设置Dialog的宽
        layoutParams.width = ScreenUtils.getScreenWidth()
                - DateUtils.convert(getActivity(), getResources().getDimension(R.dimen.qb_px_20));
        // Centred, with the width set just above.
        layoutParams.gravity = Gravity.CENTER;//居中显示
        // In the type 2 case the confirm button starts the anchor status check with the same call
        // type, and showAnchorStatus then opens the matching call screen; the dialog is dismissed
        // in both cases.
        positiveButton.setOnClickListener(v -> {//充值
            if (type == 1) {
                Intent intent = new Intent(getActivity(), RechargeActivity.class);
                startActivity(intent);
            } else {
                if (chargeType == 1) {
                    presenter.getAnchorStatus(getActivity(), videoAdapter.getData().get(currentPosition).getId(), 1);
                } else {
                    presenter.getAnchorStatus(getActivity(), videoAdapter.getData().get(currentPosition).getId(), 2);
                }
            }
            chargeDialog.dismiss();
        });
        negativeButton.setOnClickListener(v -> {//取消
            chargeDialog.dismiss();
        });
        //显示弹框
        chargeDialog.show();
    }

    /**
     * @return whether the fragment is visible to the user and resumed.
     */
    public boolean isRealVisible() {
        // Visible means both the user-visible hint and resumed are true; onResume alone does not
        // make it true while the page is hidden.
        return getUserVisibleHint() && resumed;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible starts currentPosition. Becoming hidden always stops playback.
        if (isRealVisible()) {
            playItemAtPosition(currentPosition);
        } else {
            releasePlayback();
        }
        // Logs the hint, isVisible and the combined check for tracing visibility changes.
        Log.d("visibility", "setUserVisibleHint mName=" + name + " isVisibleToUser:" + isVisibleToUser + "\tisVisible:" + isVisible() + "\tisRealVisible:" + isRealVisible());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming only sets the flag; playback is started by setUserVisibleHint or the pager
        // events, not here.
        resumed = true;
        Log.d("visibility", "onResume  mName=" + name + "\tisVisible:" + isVisible() + "\tisRealVisible:" + isRealVisible());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag makes isRealVisible false until the next onResume, so hint changes
        // while stopped release rather than play.
        resumed = false;
        Log.d("visibility", "onStop  mName=" + name + "\tisVisible:" + isVisible() + "\tisRealVisible:" + isRealVisible());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Audio stops as soon as the fragment pauses, even though resumed stays true until onStop.
        releasePlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the last charge dialog here keeps its window from outliving the fragment.
        if (chargeDialog != null) {
            chargeDialog.dismiss();
            chargeDialog = null;
        }
    }
}
