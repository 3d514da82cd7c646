/*
 * Shows one post identified by the ids in the launching intent: the author's avatar, name, age and
 * sex, the time, place and text, its images or video with an optional lock overlay, and gift, like
 * and comment tabs. initViews creates empty tab lists and reads the cached user. initInjector
 * supplies mPresenter. initData reads the ids, attaches the presenter and subscribes to
 * ChannelEvent. Results come back through the overridden DynamicDetailView callbacks and fill
 * detailsBean, which the click handlers and getters read, so those need the post loaded first.
 * After a like, comment or refresh the activity posts TokenEvents on the app event bus so the
 * matching tab can reload.
 */
package com.lanneno.xulin.livevideo.module.activity.attention;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.event.ChannelEvent;
import com.lanneno.xulin.livevideo.event.NameEvent;
import com.lanneno.xulin.livevideo.event.TokenEvent;
import com.lanneno.xulin.livevideo.event.UserInfoEvent;
import com.lanneno.xulin.livevideo.component.DynamicDetailsActivityComponent;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.AddImageBean;
import com.lanneno.xulin.livevideo.bean.BalanceBean;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.di.DynamicDetailsModule;
import com.lanneno.xulin.livevideo.module.presenter.DynamicDetailsPresenter;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.GiftDialogActivity;
import com.lanneno.xulin.livevideo.module.activity.me.PhotoOrVideoLookUpActivity;
import com.lanneno.xulin.livevideo.module.adapter.ReportPhotoAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.DynamicDetailView;
import com.lanneno.xulin.livevideo.module.fragment.attention.CommentFragment;
import com.lanneno.xulin.livevideo.module.fragment.attention.GiftFragment;
import com.lanneno.xulin.livevideo.module.fragment.attention.LikeFragment;
import com.lanneno.xulin.livevideo.module.utils.dividing.MDGridRvDividerDecoration;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.orhanobut.hawk.Hawk;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the screen and as the DynamicDetailView the presenter works with. Its getters
 * supply the ids, names, avatars, price and comment text for each request.
 */
public class DynamicDetailsActivity extends BaseActivity<DynamicDetailsPresenter> implements DynamicDetailView {


    /**
     * 头像
     */
    @BindView(R.id.activity_dynamic_details_img_user_icon)
    CircleImageView mImageUserIcon;
    /**
     * 名字
     */
    @BindView(R.id.activity_dynamic_details_tv_user_name)
    TextView mTvUserName;
    /**
     * 用户性别
     */
    @BindView(R.id.activity_dynamic_details_img_sex)
    ImageView mImageUserSex;
    /**
     * 用户年龄
     */
    @BindView(R.id.activity_dynamic_details_tv_age)
    TextView mTvUserAge;

    /**
     * 创建时间
     */
    @BindView(R.id.activity_dynamic_details_tv_time)
    TextView mTvTime;

    /**
     * 位置
     */
    @BindView(R.id.activity_dynamic_details_tv_location)
    TextView mTvLocation;
    /**
     * 内容
     */
    @BindView(R.id.activity_dynamic_details_tv_message)
    TextView mTvMessage;
    /**
     * 图片
     */
    @BindView(R.id.activity_dynamic_details_recycle)
    RecyclerView mRecyclerView;
    /**
     * 视频
     */
    @BindView(R.id.activity_dynamic_details_video)
    RoundedImageView mImageVideo;
    /**
     * Play icon drawn over the video thumbnail. It is shown and hidden together with mImageVideo.
     */
    @BindView(R.id.activity_dynamic_details_video_play)
    ImageView mImageVideoPlay;
    /**
     * 解锁图片
     */
    @BindView(R.id.activity_dynamic_details_img_unlock)
    RoundedImageView mImageUnLock;
    /**
     * 喜欢
     */
    @BindView(R.id.activity_dynamic_details_tv_like)
    TextView mTvLike;
    /**
     * 留言输入框
     */
    @BindView(R.id.message_edittiext)
    EditText mEdTv;

    /**
     * 标签
     */
    @BindView(R.id.activity_dynamic_details_slidingTab)
    SlidingTabLayout mTabLayout;
    /**
     * Once showDynamicDetail has run, its pages are gift at 0, like at 1 and comment at 2. The
     * result handlers switch to these indexes.
     */
    @BindView(R.id.activity_dynamic_details_viewpager)
    ViewPager mViewPager;

    /**
     * Runs parallel to fragments: the title at index i labels fragment i. The pager adapter reads
     * both lists live.
     */
    private List<String> tabTitles;
    private CommentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * Taken from the intent bundle in initData. Both are 0 if a key is absent, because that is
     * what Bundle.getInt returns.
     */
    private int authorId, dynamicId;
    /**
     * Null until showDynamicDetail runs. getAuthorName, getLikeId, getPrice and most click
     * branches dereference it.
     */
    DynamicDetailsBean detailsBean;
    UserInfo userInfo;

    /**
     * keyboardEnable lets the layout adjust when the soft keyboard opens for the comment box at
     * the bottom.
     */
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
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }


    /**
     * The two lists start empty and are filled only in showDynamicDetail. The adapter is built
     * after that, so it never sees them half-filled.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_dynamic_details_tv_title));
        //初始化fragment和Title
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // Whatever Hawk holds here is used by getCurrentUserId, getUserName, getUserAvatar,
        // showBalance and the unlock check, which all need it non-null.
        userInfo = (UserInfo) Hawk.get("userInfo");
    }

    /**
     * inject fills mPresenter. initData depends on it, so this must run before initData.
     */
    @Override
    protected void initInjector() {
        DynamicDetailsActivityComponent.builder()
                .initialize(getAppComponent())
                .dynamicDetailsModule(new DynamicDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // The activity has to be launched with this bundle extra. Without it, the getInt calls
        // below fail on a null bundle.
        Bundle bundle = getIntent().getBundleExtra("dynamic_details_item_bundle");
        dynamicId = bundle.getInt("dynamic_details_item_id");
        authorId = bundle.getInt("dynamic_details_item_uid");

        // The presenter is attached before the subscription. ChannelEvents are routed to
        // handleTabRefresh through onRefreshEvent.
        mPresenter.attach(this);
        mPresenter.subscribeEvent(ChannelEvent.class, this::onRefreshEvent);
        mEdTv.setOnEditorActionListener(this::onEditorAction);


    }

    private void onRefreshEvent(ChannelEvent event) throws Exception {
        handleTabRefresh(event);
    }

    /**
     * The keyboard Send action is always consumed. Empty or blank text is ignored silently here,
     * while the send button shows a toast for it. Other actions return false and keep their
     * default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (!TextUtils.isEmpty(getContent())) {
                mPresenter.sendComment(this);
            }
            return true;
        }
        return false;
    }

    @Override
    public void showError(String message) {
        showErrorIconToast(XLApplication.getInstance(), message);
    }

    /**
     * Fills the whole screen from one loaded post and builds the tab pager.
     */
    @Override
    public void showDynamicDetail(DynamicDetailsBean dynamicDetailsBean) {

        detailsBean = dynamicDetailsBean;
        // The comment count is appended after a space only when it is non-zero. With 5 comments
        // the title becomes the comment label plus " 5"; with 0 it is the bare label.
        tabTitles.add(getResources().getString(R.string.activity_dynamic_details_moving_tv_comment) + ((dynamicDetailsBean.getCommentNum()) == 0 ? "" : " " + dynamicDetailsBean.getCommentNum()));
        //添加评论
        for (String tabTitle : tabTitles) {
            // On the first call tabTitles holds only the comment title, so exactly one
            // CommentFragment is created with the post's comments.
            fragments.add(CommentFragment.newInstance(dynamicDetailsBean.getCommentDTOS(), getDynamicId()));
        }
        // Gift (0) and like (1) tabs ahead of the comments (2): their handlers switch to these.
        Bundle args = new Bundle();
        // Gift and like both start with an empty list and the post id. The like fragment gets a
        // copy of the bundle, so neither fragment shares the other's arguments object.
        args.putParcelableArrayList("param1", new ArrayList<>());
        args.putInt("param2", getDynamicId());
        Fragment gift = new GiftFragment();
        gift.setArguments(args);
        Fragment like = new LikeFragment();
        like.setArguments(new Bundle(args));
        // Each insert at 0 and then 1 pushes the comment entry to index 2. Titles and fragments
        // are shifted the same way, so they stay aligned.
        tabTitles.add(0, getResources().getString(R.string.activity_dynamic_details_moving_tv_gift));
        tabTitles.add(1, getResources().getString(R.string.activity_dynamic_details_moving_tv_like));
        fragments.add(0, gift);
        fragments.add(1, like);
        // Created only after both lists are complete, because getCount and getPageTitle read them
        // directly.
        pagerAdapter = new CommentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        //将ViewPager和Indicator关联起来
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        Glide.with(this).asBitmap()
                .load(dynamicDetailsBean.getUimg())
                .apply(new RequestOptions().placeholder(R.drawable.no_image))
                .into(mImageUserIcon);

        //有昵称，没昵称
        if (dynamicDetailsBean.getUname() == null || TextUtils.isEmpty(dynamicDetailsBean.getUname())) {
            mTvUserName.setText(getResources().getString(R.string.activity_account_security_tv_tv1));
        } else {
            mTvUserName.setText(dynamicDetailsBean.getUname());
        }
        //有生日没生日
        if (dynamicDetailsBean.getBirthday() != 0) {
            try {
                mTvUserAge.setText(DateUtils.getAge(DateUtils.parseDate(DateUtils.formatDate(dynamicDetailsBean.getBirthday(), "yyyy-MM-dd"), "yyyy-MM-dd")) + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            mTvUserAge.setText("");
        }
        // Only sex 0 shows the girl icon. Every other value shows the boy icon.
        if (dynamicDetailsBean.getSex() == 0) {
            Glide.with(this).asBitmap().load(Integer.valueOf(R.drawable.image_sex_girl_icon)).apply(new RequestOptions().placeholder(R.drawable.image_sex_girl_icon)).into(mImageUserSex);
        } else {
            Glide.with(this).asBitmap().load(R.drawable.image_sex_boy_icon).apply(new RequestOptions().placeholder(R.drawable.image_sex_boy_icon)).into(mImageUserSex);
        }
        //时间
        mTvTime.setText(DateUtils.getFriendlyTime(this, TimeUtils.millis2Date(dynamicDetailsBean.getCreateTime())));
        //地理位置
        if (dynamicDetailsBean.getAddress() == null || TextUtils.isEmpty(dynamicDetailsBean.getAddress())) {
            mTvLocation.setText(getResources().getString(R.string.activity_publish_moving_tv_location_unknown));
        } else {
            if (dynamicDetailsBean.getAddress().equals("未知")) {
                mTvLocation.setText(getResources().getString(R.string.activity_publish_moving_tv_location_unknown));
            } else {
                mTvLocation.setText(dynamicDetailsBean.getAddress());
            }
        }
        //内容
        if (dynamicDetailsBean.getContent() == null || TextUtils.isEmpty(dynamicDetailsBean.getContent())) {
            mTvMessage.setText(getResources().getString(R.string.activity_publish_moving_tv_content_not_input));
        } else {
            mTvMessage.setText(dynamicDetailsBean.getContent());
        }
        //处理图片
        if (dynamicDetailsBean.getUlock() == 2) {
            if (dynamicDetailsBean.getIsPay() == 0) {
                mImageUnLock.setVisibility(View.VISIBLE);
            } else {
                mImageUnLock.setVisibility(View.GONE);
            }
        }else {
            mImageUnLock.setVisibility(View.GONE);
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        // A post without media hides every media view, including the lock overlay set just above.
        if (dynamicDetailsBean.getImgs() == null || dynamicDetailsBean.getImgs().size() <= 0) {
            mImageUnLock.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mImageVideo.setVisibility(View.GONE);
            mImageVideoPlay.setVisibility(View.GONE);
        } else {
            // Only the first URL is checked. If it ends in ".mp4", the post is shown as a video
            // thumbnail; otherwise every URL appears as an image in a three-column grid.
            if (dynamicDetailsBean.getImgs().get(0).getImgUrl().endsWith(".mp4")) {
                mImageVideo.setVisibility(View.VISIBLE);
                mImageVideoPlay.setVisibility(View.VISIBLE);
                Glide.with(this).asBitmap().load(dynamicDetailsBean.getImgs().get(0).getImgUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.no_image))
                        .into(mImageVideo);
            } else {
                mImageVideo.setVisibility(View.GONE);
                mImageVideoPlay.setVisibility(View.GONE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
                mRecyclerView.setLayoutManager(gridLayoutManager);

                List<AddImageBean> addImageBeans = new ArrayList<>();
                for (int j = 0; j < dynamicDetailsBean.getImgs().size(); j++) {
                    AddImageBean bean = new AddImageBean();
                    // Type 4 is the value the click handler below filters on when it builds the
                    // viewer list.
                    bean.setType(4);
                    bean.setImagePath(dynamicDetailsBean.getImgs().get(j).getImgUrl());
                    addImageBeans.add(bean);
                }
                ReportPhotoAdapter adapter = new ReportPhotoAdapter(this, R.layout.layout_item_report_photo, addImageBeans);
                mRecyclerView.setAdapter(adapter);

                // The same 3dp spacing is used horizontally and vertically between grid cells.
                int itemMarginTop = DateUtils.dp2px(this, 3f);
                //请注意这里使用的是 ItemDecoration 而不是 ItemDecorator
                int itemMarginStart = DateUtils.dp2px(this, 3f);
                mRecyclerView.addItemDecoration(new MDGridRvDividerDecoration(itemMarginStart, itemMarginTop));
                // Every entry has type 4, so indexes in the collected list match adapter
                // positions. Tapping the third of five images sends that path, the five-item list
                // and position 2. imageDetailsType 1 opens image mode, while the video branch uses
                // 0.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < addImageBeans.size(); i++) {
                        if (addImageBeans.get(i).getType() == 4) {
                            list.add(addImageBeans.get(i).getImagePath());
                        }
                    }
                    Intent intent = new Intent(this, PhotoOrVideoLookUpActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("imageDetailsPath", addImageBeans.get(position).getImagePath());
                    bundle.putStringArrayList("imageDetailsPathList", list);
                    bundle.putInt("imageDetailsPathPosition", position);
                    bundle.putInt("imageDetailsType", 1);
                    intent.putExtra("imageDetailsBundle", bundle);
                    startActivity(intent);
                });
            }
        }

        //是否喜欢
        if (detailsBean.getLike() == null) {
            mTvLike.setBackgroundResource(R.drawable.moving_like);
        } else {
            mTvLike.setBackgroundResource(R.drawable.image_me_like_icon);
        }

    }


    /**
     * 喜欢
     */
    @Override
    public void showLikeList(DynamicDetailsBean.LikeListBean likeListBean) {
        // Storing the returned like record lets getLikeId supply its id to a later cancel. The
        // pager then moves to the like tab, and the TokenEvent asks the like list to reload.
        detailsBean.setLike(likeListBean);
        mTvLike.setBackgroundResource(R.drawable.image_me_like_icon);
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_like_success));
        mViewPager.setCurrentItem(1);
        //刷新其他的tab
        XLApplication.getAppComponent().getEventBus().post(new TokenEvent("need_to_update_dynamic_like_list"));
    }

    /**
     * 取消喜欢
     */
    @Override
    public void updateLikeList(DynamicDetailsBean.LikeListBean likeListBean) {
        // Clearing the like makes the next tap on the like button call like again instead of
        // cancelLike.
        detailsBean.setLike(null);
        mTvLike.setBackgroundResource(R.drawable.moving_like);
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_un_like_success));
        mViewPager.setCurrentItem(1);
        //刷新其他的tab
        XLApplication.getAppComponent().getEventBus().post(new TokenEvent("need_to_update_dynamic_like_list"));
    }

    /**
     * 评论
     */
    @Override
    public void showFollowResult(Boolean result) {
        // Handles a successful comment. It clears the box, hides the keyboard, moves to the
        // comment tab and posts a TokenEvent so the comment list reloads.
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_comment_success));
        mEdTv.setText("");
        KeyboardUtils.hideSoftInput(this);
        //刷新评论列表
        mViewPager.setCurrentItem(2);
        //刷新其他的tab
        XLApplication.getAppComponent().getEventBus().post(new TokenEvent("need_to_update_dynamic_comment_list"));
    }

    @Override
    public void showBalance(BalanceBean balanceBean) {
        // giveGold goes into recBalance and chatGold into balance. The user is saved back to Hawk
        // and announced with two events, so other screens can refresh their balance.
        userInfo.setRecBalance(balanceBean.getGiveGold());
        userInfo.setBalance(balanceBean.getChatGold());
        Hawk.put("userInfo", userInfo);
        XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
        XLApplication.getAppComponent().getEventBus().post(new NameEvent("updateUserinfo"));
        // Hides the lock overlay and shows the image grid.
        mImageUnLock.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 用户Id
     */
    @Override
    public int getCurrentUserId() {
        // These three getters read the cached userInfo, not the loaded post.
        return userInfo.getId();
    }

    @Override
    public String getUserName() {
        return userInfo.getUname();
    }

    /**
     * 用户头像
     */
    @Override
    public String getUserAvatar() {
        return userInfo.getUimg();
    }

    @Override
    public String getAuthorName() {
        // Reads the author from the loaded post, so it needs showDynamicDetail to have run.
        return detailsBean.getUname();
    }

    @Override
    public String getAuthorAvatar() {
        return detailsBean.getUimg();
    }

    /**
     * 作者Id
     */
    @Override
    public int getAuthorId() {
        return authorId;
    }


    @Override
    public int getDynamicId() {
        return dynamicId;
    }

    /**
     * 评论文字
     */
    @Override
    public String getContent() {
        // Trimmed, so input made only of spaces counts as empty for both the keyboard action and
        // the send button.
        return mEdTv.getText().toString().trim();
    }

    /**
     * 喜欢Id
     */
    @Override
    public int getLikeId() {
        // Valid only while a like is stored. onViewClicked calls cancelLike only in that case.
        return detailsBean.getLike().getId();
    }

    @Override
    public double getPrice() {
        return detailsBean.getPrice();
    }

    @Override
    public int getPageNumber() {
        // Always asks the presenter for page 1.
        return 1;
    }


    @OnClick({
            R.id.activity_dynamic_details_img_unlock,
            R.id.activity_dynamic_details_video,
            R.id.activity_dynamic_details_img_user_icon,
            R.id.activity_dynamic_details_tv_like,
            R.id.activity_dynamic_details_tv_gift,
            R.id.activity_dynamic_details_video_play,
            R.id.activity_dynamic_details_btn})
    public void onViewClicked(View view) {
        // All branches except the send button read detailsBean, so those taps need the post
        // loaded.
        switch (view.getId()) {
            case R.id.activity_dynamic_details_btn://评论
                // getContent is already trimmed, so blank input gets the empty-input toast.
                if (getContent().equals("")) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_imput_message));
                    return;
                }
                mPresenter.sendComment(this);
                break;
            case R.id.activity_dynamic_details_tv_like://喜欢
                // Toggles between like and cancel depending on whether the post currently holds a
                // like record.
                if (detailsBean.getLike() == null) {
                    mPresenter.like(this);
                } else {
                    mPresenter.cancelLike(this);
                }
                break;
            case R.id.activity_dynamic_details_tv_gift://送礼物
                // getCurrentUserId() is the current user's id and getAuthorId() returns authorId,
                // so users cannot send gifts to their own post.
                if (getCurrentUserId() == getAuthorId()) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_dynamic_details_tv_toash_my));
                    return;
                }
                Intent intent = new Intent(this, GiftDialogActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("gift_view_type", 2);//动态 从动态进入送礼物

                // The author and post ids are passed as strings. The gift dialog also gets the
                // post id taken from the loaded bean.
                bundle.putString("gift_anchor_id", String.valueOf(authorId));
                bundle.putString("gift_order_id", String.valueOf(dynamicId));
                bundle.putInt("gift_dynamic_id", detailsBean.getId());
                intent.putExtra("gift_bundle", bundle);
                startActivity(intent);
                break;
            case R.id.activity_dynamic_details_img_user_icon://用户详情
                Intent intent1 = new Intent(this, AnchorDetailsActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("sourceType", 0);
                // The profile opened is the author uid from the loaded post, not the authorId from
                // the intent.
                bundle1.putInt("anchorIds", detailsBean.getUid());
                intent1.putExtra("anchor_info_details", bundle1);
                startActivity(intent1);

                break;
            case R.id.activity_dynamic_details_img_unlock:
                // Does nothing unless the post is locked (ulock 2) and unpaid (isPay 0).
                if (detailsBean.getUlock() == 2) {
                    if (detailsBean.getIsPay() == 0) {
                        // The combined balance must strictly exceed the price. With a balance of
                        // 10 and a recBalance of 5 against a price of 15, the not-enough-gold
                        // toast appears.
                        if (userInfo.getBalance() + userInfo.getRecBalance() > detailsBean.getPrice()) {
                            mPresenter.unlockDynamic(this);
                        } else {
                            showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_gift_dialog_tv_toash_gold));
                        }
                    }
                }
                break;
            // Both the thumbnail and its play icon fall through to the same branch. They open the
            // first media URL in video mode with imageDetailsType 0.
            case R.id.activity_dynamic_details_video_play://视频
            case R.id.activity_dynamic_details_video://视频
                Intent intent2 = new Intent(this, PhotoOrVideoLookUpActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("imageDetailsPath", "");
                bundle2.putString("videoDetailsPath", detailsBean.getImgs().get(0).getImgUrl());
                bundle2.putInt("imageDetailsType", 0);
                intent2.putExtra("imageDetailsBundle", bundle2);
                startActivity(intent2);
                break;
        }
    }


    /**
     * Reacts only to the details-tab key: it switches to the gift tab and posts a TokenEvent so
     * the gift list reloads. Any other key is ignored.
     */
    private void handleTabRefresh(ChannelEvent event) {
        if (event.getKey().equals("need_to_update_dynamic_details_tab")) {
            mViewPager.setCurrentItem(0);
            //刷新其他的tab
            XLApplication.getAppComponent().getEventBus().post(new TokenEvent("need_to_update_dynamic_gift_list"));
        }
    }

    /**
     * Fragment适配器
     */
    private class CommentPagerAdapter extends FragmentPagerAdapter {

        /**
         * Serves pages straight from the activity's fragments and tabTitles lists, so both lists
         * must stay the same length.
         */
        public CommentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }


        @Override
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
        }

    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the application's activity list when it is destroyed.
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }
}
