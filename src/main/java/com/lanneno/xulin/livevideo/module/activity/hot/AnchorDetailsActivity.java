/*
 * Shows one anchor's profile, opened with an anchor id and source type in the intent bundle, and
 * drives the follow, block, report, gift, chat and paid sound or video call actions from that
 * page. Data arrives through presenter callbacks. showAnchorDetails fills the views, stores
 * anchorInfo and then asks for user info with type 1. showUserInfo with that type builds the
 * two-tab pager from anchorInfo's images. A call starts with checkConnectAuthority;
 * showConnectAuthority stores authorityType and either checks the anchor status at once or first
 * shows a balance dialog, and showAnchorStatus opens the sound or video call screen. The user is
 * cached in Hawk under "userInfo", refreshed on a NameEvent named updateUserinfo, and the prices
 * shown on screen are read back as numbers for the balance check and the call bundles.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ldoublem.thumbUplib.ThumbUpView;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;
import com.lanneno.xulin.livevideo.bean.AnchorStatusBean;
import com.lanneno.xulin.livevideo.bean.ConnectAisleAuthorityBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.event.NameEvent;
import com.lanneno.xulin.livevideo.event.UrlEvent;
import com.lanneno.xulin.livevideo.component.AnchorDetailsActivityInjectorImpl;
import com.lanneno.xulin.livevideo.di.AnchorDetailsModule;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeActivity;
import com.lanneno.xulin.livevideo.module.adapter.AnchorDetailsReceiveGiftAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.fragment.hot.AnchorDetailsMovingFragment;
import com.lanneno.xulin.livevideo.module.fragment.hot.AnchorDetailsShowFragment;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailsPresenter;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.utils.helper.AnchorDataHelper;
import com.lanneno.xulin.livevideo.module.view.AnchorDetailView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AnchorDetailsActivity extends BaseActivity<AnchorDetailsPresenter> implements View.OnClickListener, AnchorDetailView {
    @BindView(R.id.activity_anchor_details_img_main)
    ImageView imageMain;
    @BindView(R.id.activity_anchor_details_img_sex)
    ImageView imageSex;
    @BindView(R.id.activity_anchor_details_image_online)
    ImageView imageOnline;
    @BindView(R.id.activity_anchor_details_tv_nickName)
    TextView tvNickName;
    @BindView(R.id.activity_anchor_details_tv_signature)
    TextView tvSignature;
    @BindView(R.id.activity_anchor_details_tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.activity_anchor_details_tv_age)
    TextView tvAge;
    @BindView(R.id.activity_anchor_details_tv_id)
    TextView tvId;
    @BindView(R.id.activity_anchor_details_tv_address)
    TextView tvAddress;
    @BindView(R.id.activity_anchor_details_tv_job)
    TextView tvJob;
    @BindView(R.id.activity_anchor_details_tv_sound_money)
    TextView tvSoundMoney;
    @BindView(R.id.activity_anchor_details_tv_video_money)
    TextView tvVideoMoney;
    @BindView(R.id.activity_anchor_details_tv_score)
    TextView tvScore;
    @BindView(R.id.activity_anchor_details_tv_online)
    TextView tvOnline;
    @BindView(R.id.activity_anchor_details_slidingTab)
    SlidingTabLayout activityAnchorDetailsSlidingTab;
    @BindView(R.id.activity_anchor_details_viewpager)
    ViewPager activityAnchorDetailsViewpager;
    @BindView(R.id.activity_anchor_details_gift_recycle)
    RecyclerView mRecyclerGift;
    @BindView(R.id.activity_anchor_details_thumb)
    ThumbUpView thumbUpView;
    @BindView(R.id.activity_anchor_details_layout_more)
    RelativeLayout activityAnchorDetailsLayoutMore;
    /**
     * Created once in initData; its content view is inflated again on each showMorePopup call.
     */
    private PopupWindow popupWindow;
    private TextView popupLaheView, popupReportView;
    private List<String> pageTitles;
    /**
     * Filled in showUserInfo in step with pageTitles; the pager adapter takes its count and items
     * from this list.
     */
    private ArrayList<Fragment> pageFragments = new ArrayList<>();
    private AnchorDetailsActivity.AnchorDetailsPagerAdapter pagerAdapter;
    AnchorDetailsReceiveGiftAdapter giftAdapter;
    AnchorDataHelper dataHelper;
    UserInfo userInfo;
    /**
     * This is the same list object handed to giftAdapter in initData, so showAnchorDetails refills
     * it in place rather than replacing it.
     */
    List<AnchorInfoDetailsBean.RecordsBean.GiftsCountBean> giftList;
    /**
     * Null until showAnchorDetails runs, then the anchor's image URL or an empty string; it is
     * sent as the receiver icon to the chat and call screens.
     */
    String imageUrl;

    /**
     * anchorId and sourceType come from the launch bundle. authorityType is written by
     * showConnectAuthority and read by showAnchorStatus when it builds the call bundles.
     */
    int anchorId = 0, sourceType = 0, authorityType;
    /**
     * Set by showAnchorDetails; showUserInfo and showAnchorStatus read its image list, so that
     * callback must have run before either of them.
     */
    AnchorInfoDetailsBean.RecordsBean anchorInfo;
    com.lanneno.xulin.livevideo.widget.customview.StyledDialog balanceDialog;//余额提示弹框

    private float scale = 1f;
    private boolean flag = false;
    /**
     * Lets a like tap send a follow request only when the anchor is not already followed; it
     * changes only in showAnchorDetails and the follow result callbacks.
     */
    private Boolean isFollowed = false;//代表用户是否关注主播了

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolbarAndImageVisibility();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The received-gift list scrolls sideways; its adapter is attached later, in initData.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerGift.setLayoutManager(layoutManager);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Makes the status bar transparent and lets ImmersionBar treat the top layout as the title
        // bar, with a white navigation bar and dark icons.
        ImmersionBar.with(this)
                .titleBar(R.id.activity_anchor_details_layout_top, false)
                .transparentStatusBar()
                .navigationBarColor(R.color.white_color)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initInjector() {
        // Builds the injector from the app component and a module that wraps this activity, then
        // fills this activity's injected fields.
        AnchorDetailsActivityInjectorImpl.builder()
                .appComponent(getAppComponent())
                .anchorDetailsModule(new AnchorDetailsModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initData() {
        // This is read before any network refresh. getCurrentUserId depends on it being non-null until
        // showUserInfo replaces it.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");

        Bundle bundle = getIntent().getBundleExtra("anchor_info_details");
        // Bundle.getInt returns 0 for a missing key, so an absent id leaves anchorId at 0.
        anchorId = bundle.getInt("anchorIds");// 主播id
        sourceType = bundle.getInt("sourceType");
        pageTitles = new ArrayList<>();
        giftList = new ArrayList<>();
        popupWindow = new PopupWindow(this);
        dataHelper = new AnchorDataHelper();

        giftAdapter = new AnchorDetailsReceiveGiftAdapter(AnchorDetailsActivity.this, R.layout.item_gift_anchor, giftList);
        mRecyclerGift.setAdapter(giftAdapter);

        // The view is attached before subscribing because the event handler calls
        // mPresenter.loadUserInfo with this activity.
        mPresenter.attach(this);

        mPresenter.subscribeEvent(NameEvent.class, nameEvent -> onEventReceived(nameEvent));
    }

    private void onEventReceived(NameEvent nameEvent) throws Exception {
        handleEvent(nameEvent);
    }

    private void handleEvent(NameEvent nameEvent) {
        // Only the updateUserinfo event does anything. It reloads the user with type 2, which
        // showUserInfo stores without rebuilding the tabs.
        if (nameEvent.getName().equals("updateUserinfo")) {
            int pageType = 2;
            mPresenter.loadUserInfo(this, pageType);
        }
    }

    @OnClick({R.id.activity_anchor_details_layout_back, R.id.activity_anchor_details_layout_gift,
            R.id.activity_anchor_details_layout_more, R.id.acitivty_anchor_details_layout_sound_call, R.id.acitivty_anchor_details_layout_video_play,
            R.id.acitivty_anchor_details_layout_chat_call})
    public void onViewClicked(View view) {
        // The sound and video buttons do not start a call directly: they ask the presenter to
        // check connect authority with type 1 or 2, and the answer comes back through
        // showConnectAuthority.
        switch (view.getId()) {
            case R.id.activity_anchor_details_layout_back:
                finish();
                break;
            case R.id.activity_anchor_details_layout_gift:
                Intent intent2 = new Intent(AnchorDetailsActivity.this, GiftDialogActivity.class);
                Bundle bundleGift = new Bundle();
                // The gift screen gets view type 3 and the anchor id twice, once as the anchor id
                // and once as the order id.
                int viewType1 = 3;
                bundleGift.putInt("gift_view_type", viewType1);//dialog和activity来源
                bundleGift.putString("gift_anchor_id", String.valueOf(getAnchorId()));
                bundleGift.putString("gift_order_id", String.valueOf(getAnchorId()));
                intent2.putExtra("gift_bundle", bundleGift);
                startActivity(intent2);
                break;
            case R.id.activity_anchor_details_layout_more:
                showMorePopup();
                break;
            case R.id.acitivty_anchor_details_layout_video_play:
                int videoType = 2;
                mPresenter.checkConnectAuthority(AnchorDetailsActivity.this, videoType);
                break;
            case R.id.acitivty_anchor_details_layout_sound_call:
                int soundType = 1;
                mPresenter.checkConnectAuthority(AnchorDetailsActivity.this, soundType);
                break;
            case R.id.acitivty_anchor_details_layout_chat_call:
                Intent chatIntent = new Intent(AnchorDetailsActivity.this, ChatRoomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("message_receiverid", String.valueOf(getAnchorId()));
                // The receiver name is the trimmed text on screen; imageUrl is still null here if
                // anchor details have not arrived yet.
                bundle.putString("message_receivername", tvNickName.getText().toString().trim());
                bundle.putString("message_receivericon", imageUrl);
                chatIntent.putExtra("message_bundle", bundle);
                startActivity(chatIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the two items inflated in showMorePopup. Each one dismisses the popup before
        // acting; report passes the raw anchorId field.
        switch (view.getId()) {
            case R.id.layout_anchor_details_pop_add_lahe:
                popupWindow.dismiss();
                mPresenter.pullBlack(AnchorDetailsActivity.this);
                break;
            case R.id.layout_anchor_details_pop_add_report:
                popupWindow.dismiss();
                Intent intent = new Intent(AnchorDetailsActivity.this, ReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("anchor_id", anchorId);
                intent.putExtra("anchor_bundle", bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String error) {
        // The toast uses the application instance rather than this activity as its context.
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    @Override
    public void showAnchorDetails(AnchorInfoDetailsBean.RecordsBean anchorInfoBean) {
        // Stored before anything else because showAnchorStatus and the tab build in showUserInfo
        // read it later.
        anchorInfo = anchorInfoBean;
        if (anchorInfoBean.getUimg() != null && !TextUtils.isEmpty(anchorInfoBean.getUimg())) {
            loadImage(anchorInfoBean.getUimg(), imageMain, R.drawable.no_image);
            imageUrl = anchorInfoBean.getUimg();
        } else {
            // With no image URL the no_image drawable is shown and imageUrl becomes an empty
            // string instead of staying null.
            loadImageRes(R.drawable.no_image, imageMain, R.drawable.no_image);
            imageUrl = "";

        }

        if (anchorInfoBean.getUname() != null && !TextUtils.isEmpty(anchorInfoBean.getUname())) {
            tvNickName.setText(anchorInfoBean.getUname());

        } else {
            // An empty nickname falls back to a fixed string resource, and that text is what chat
            // and call screens later receive as the name.
            tvNickName.setText(getResources().getString(R.string.activity_account_security_tv_tv1));
        }

        //1:直播；2：在线；其他：在忙
        if (anchorInfoBean.getLoginStatus() == 1) {
            loadImageRes(R.drawable.main_video_list_live_img, imageOnline, R.drawable.main_video_list_live_img);
            tvOnline.setText(getResources().getString(R.string.layout_item_hot_chat_video_item_tv_live_state));

        } else {
            // Any loginStatus other than 1 or 2, including 0, shows the busy image and text.
            if (anchorInfoBean.getLoginStatus() == 2) {
                loadImageRes(R.drawable.main_video_list_online_img, imageOnline, R.drawable.main_video_list_online_img);
                tvOnline.setText(getResources().getString(R.string.layout_item_hot_chat_video_item_tv_online_state));

            } else {
                loadImageRes(R.drawable.main_video_list_busy_img, imageOnline, R.drawable.main_video_list_busy_img);
                tvOnline.setText(getResources().getString(R.string.layout_item_hot_chat_video_item_tv_busy_state));

            }
        }

        // A birthday of 0 shows age 0. Otherwise the timestamp is formatted as yyyy-MM-dd and
        // parsed back before getAge, so only the calendar date is used; on ParseException the age
        // text keeps its previous value.
        if (anchorInfoBean.getUbirthday() != 0) {
            try {
                tvAge.setText("" + DateUtils.getAge(DateUtils.parseDate(DateUtils.formatDate(anchorInfoBean.getUbirthday(), "yyyy-MM-dd"), "yyyy-MM-dd")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            tvAge.setText("0");
        }

        // usex 0 shows the girl icon and any other value the boy icon; the third argument is only
        // the placeholder.
        if (anchorInfoBean.getUsex() == 0) {
            loadImageRes(R.drawable.image_sex_girl_icon, imageSex, R.drawable.image_sex_boy_icon);

        } else {
            loadImageRes(R.drawable.image_sex_boy_icon, imageSex, R.drawable.image_sex_boy_icon);
        }

        tvId.setText("" + anchorInfoBean.getId());

        if (anchorInfoBean.getOutward() != null && !TextUtils.isEmpty(anchorInfoBean.getOutward())) {
            // Backslashes are stripped so an escaped JSON string can be parsed. Keys are
            // case-sensitive (Waist and Hips are capitalised), so bust 85, Waist 60, Hips 88 shows
            // label:85/60/88. A missing key makes get throw JSONException, which is only printed,
            // so any view not yet set keeps its old text.
            String outward = anchorInfoBean.getOutward().replace("\\", "");
            try {
                JSONObject outwardJson = new JSONObject(outward);
                tvAddress.setText(getResources().getString(R.string.activity_personal_info_modify_tv_sanwei_display) + ":" + outwardJson.get("bust").toString() + "/" + outwardJson.get("Waist").toString() + "/" + outwardJson.get("Hips").toString());
                tvJob.setText(getResources().getString(R.string.activity_personal_info_modify_tv_weight_display) + ":" + outwardJson.get("height").toString() + "/" + outwardJson.get("bodyWeight").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            tvAddress.setText("---");
            tvJob.setText("---");
        }


        // Charge type 1 fills the video price and type 2 the sound price. A later entry of the
        // same type overwrites an earlier one, and a type missing from a non-empty list leaves
        // that view's text as it was. Both texts are later parsed as numbers for the balance
        // check.
        if (anchorInfoBean.getCharges().size() > 0) {
            for (int i = 0; i < anchorInfoBean.getCharges().size(); i++) {
                if (anchorInfoBean.getCharges().get(i).getChargeType() == 1) {
                    tvVideoMoney.setText("" + anchorInfoBean.getCharges().get(i).getMoney());

                } else {
                    if (anchorInfoBean.getCharges().get(i).getChargeType() == 2) {
                        tvSoundMoney.setText("" + anchorInfoBean.getCharges().get(i).getMoney());

                    }
                }
            }
        } else {
            tvVideoMoney.setText("0");
            tvSoundMoney.setText("0");
        }
        // A grade of 0 or less shows 0.0, and a follower count of 0 or less shows 0.
        if (anchorInfoBean.getGrade() > 0) {
            tvScore.setText(getResources().getString(R.string.activity_chat_with_order_details_evaluate_tv_evaluate) + ":" + anchorInfoBean.getGrade());
        } else {
            tvScore.setText(getResources().getString(R.string.activity_chat_with_order_details_evaluate_tv_evaluate) + ":" + "0.0");
        }

        if (anchorInfoBean.getFollowNum() > 0) {
            tvAttentionNum.setText(getResources().getString(R.string.activity_anchor_details_tv_followers) + ":" + anchorInfoBean.getFollowNum());
        } else {
            tvAttentionNum.setText(getResources().getString(R.string.activity_anchor_details_tv_followers) + ":" + 0);
        }

        if (anchorInfoBean.getUlabel() != null && !TextUtils.isEmpty(anchorInfoBean.getUlabel())) {
            tvSignature.setText(anchorInfoBean.getUlabel());
        } else {
            tvSignature.setText("---");
        }

        // 是否点过赞状态
        if (anchorInfoBean.getIsFollow() == 1) {
            // isFollow 1 is the only value that counts as followed; the thumb view is set to
            // match.
            isFollowed = true;
            thumbUpView.Like();
        } else {
            isFollowed = false;
            thumbUpView.UnLike();
        }

        // Each tap reports the new like state to handleFollow; the listener is registered again on
        // every showAnchorDetails call.
        thumbUpView.setOnThumbUp(like -> handleFollow(like));

        // Clearing first means a repeat call does not append duplicates. When there are no gifts
        // the list is hidden and the adapter is not notified.
        giftList.clear();
        if (anchorInfoBean.getGiftsCount() != null && anchorInfoBean.getGiftsCount().size() > 0) {
            mRecyclerGift.setVisibility(View.VISIBLE);
            giftList.addAll(anchorInfoBean.getGiftsCount());
            giftAdapter.notifyDataSetChanged();
        } else {
            mRecyclerGift.setVisibility(View.GONE);
        }
        // Type 1 makes showUserInfo build the tabs. This call comes last so anchorInfo is already
        // set when the show fragment takes its image list.
        int connectType = 1;
        mPresenter.loadUserInfo(this, connectType);
    }

    /**
     * Liking sends a follow only while isFollowed is false. Unliking always sends an unfollow,
     * whatever isFollowed holds. isFollowed itself changes only in the result callbacks.
     */
    private void handleFollow(boolean like) {
        if (like) {
            if (!isFollowed) {
                mPresenter.followAnchor(this);
            }
        } else {
            mPresenter.unfollowAnchor(this);
        }
    }

    @Override
    public void hideLoading2() {
        // Marks the anchor as followed, shows the attention-success text and posts
        // need_to_update_i_attention_anchor_list so the followed-anchor list can refresh.
        isFollowed = true;
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_anchor_details_tv_toash_attention_success));
        XLApplication.getAppComponent().getEventBus().post(new UrlEvent("need_to_update_i_attention_anchor_list"));
    }

    @Override
    public void onFollowSuccess() {
        // Clears the followed flag, shows the un-attention success text and posts the same refresh
        // event as hideLoading2.
        isFollowed = false;
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_anchor_details_tv_toash_un_attention_success));
        XLApplication.getAppComponent().getEventBus().post(new UrlEvent("need_to_update_i_attention_anchor_list"));//需要更新我的关注主播界面
    }

    @Override
    public void onFollowFailed() {
        // Shows the pull-black success text and posts need_to_update_anchor_list; isFollowed is
        // left unchanged.
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_anchor_details_tv_toash_pull_black_success));
        XLApplication.getAppComponent().getEventBus().post(new UrlEvent("need_to_update_anchor_list"));//需要更新主播列表
    }

    /**
     * Only status 2 opens a call screen: connectType 1 opens the sound screen and any other value
     * the video screen. Status 1 and 3 show a toast, and any other status does nothing.
     */
    @Override
    public void showAnchorStatus(AnchorStatusBean anchorStatusBean, int connectType) {
        if (anchorStatusBean.getStatus() == 1) {//离线就跳出提示框
            showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_anchor_details_tv_show_anchor_not_online));
        } else {
            //2在线 3在忙
            if (anchorStatusBean.getStatus() == 2) {
                if (connectType == 1) {//语音
                    Intent intent = new Intent(AnchorDetailsActivity.this, SoundCallDisplayActivity.class);
                    Bundle bundle = new Bundle();
                    int typeSound = 1;
                    bundle.putInt("intent_bundleSound_type", typeSound);
                    bundle.putInt("intent_bundleSound_authority_type", authorityType);
                    bundle.putString("intent_bundleSound_receiveId", String.valueOf(getAnchorId()));
                    // The first entry of anchorInfo's image list, or an empty string, is sent as
                    // the receiver's first image, so anchorInfo must already be set.
                    if (anchorInfo.getImgList() != null && anchorInfo.getImgList().size() > 0) {
                        bundle.putString("intent_bundleSound_receiveFirstImg", anchorInfo.getImgList().get(0).getImgUrl());
                    } else {
                        bundle.putString("intent_bundleSound_receiveFirstImg", "");
                    }
                    // The sender is the current user's id from getCurrentUserId, which needs userInfo
                    // to be non-null. Token and channel name are left empty for the call screen to
                    // fill in.
                    bundle.putString("intent_bundleSound_senderId", String.valueOf(getCurrentUserId()));
                    bundle.putString("intent_bundleSound_token", "");
                    bundle.putString("intent_bundleSound_channelName", "");
                    bundle.putString("intent_bundleSound_receiveIcon", imageUrl);
                    // Name and price are read from the displayed text, so the call screen receives
                    // exactly what this page shows.
                    bundle.putString("intent_bundleSound_receiveName", tvNickName.getText().toString());
                    bundle.putString("intent_bundleSound_soundMoney", tvSoundMoney.getText().toString());
                    intent.putExtra("intent_bundleSound", bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(AnchorDetailsActivity.this, VideoCallDisplayActivity.class);
                    Bundle bundle = new Bundle();
                    int typeSound = 1;
                    // The video bundle carries type 1 as well, the same value the sound bundle
                    // uses.
                    bundle.putInt("intent_bundleVideo_type", typeSound);
                    bundle.putInt("intent_bundleVideo_authority_type", authorityType);
                    bundle.putString("intent_bundleVideo_receiveId", String.valueOf(getAnchorId()));
                    if (anchorInfo.getImgList() != null && anchorInfo.getImgList().size() > 0) {
                        bundle.putString("intent_bundleVideo_receiveFirstImg", anchorInfo.getImgList().get(0).getImgUrl());
                    } else {
                        bundle.putString("intent_bundleVideo_receiveFirstImg", "");
                    }
                    bundle.putString("intent_bundleVideo_senderId", String.valueOf(getCurrentUserId()));
                    bundle.putString("intent_bundleVideo_token", "");
                    bundle.putString("intent_bundleVideo_channelName", "");
                    bundle.putString("intent_bundleVideo_receiveIcon", imageUrl);
                    bundle.putString("intent_bundleVideo_receiveName", tvNickName.getText().toString());
                    bundle.putString("intent_bundleVideo_videoMoney", tvVideoMoney.getText().toString());

                    intent.putExtra("intent_bundleVideo", bundle);
                    startActivity(intent);
                }
            } else {
                if (anchorStatusBean.getStatus() == 3) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_anchor_details_tv_show_anchor_busy));
                }
            }
        }
    }

    @Override
    public void showConnectAuthority(ConnectAisleAuthorityBean connectAisleAuthorityBean, int connectType) {
        // Saved before the type check so the call bundles built later in showAnchorStatus carry
        // it.
        authorityType = connectAisleAuthorityBean.getType();
        if (connectAisleAuthorityBean.getType() != 1) {//1：不可竞聊
            // The user is read again from Hawk into a local that shadows the field; showUserInfo
            // writes each refreshed user back to Hawk, so the two normally match.
            UserInfo userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
            if (connectType == 1) {
                // Users with utype 2 or 3 skip the balance check and go straight to the anchor
                // status check; the video branch below applies the same rule.
                if (userInfo.getUtype() == 3 || userInfo.getUtype() == 2) {
                    int soundType = 1;
                    mPresenter.checkAnchorStatus(AnchorDetailsActivity.this, soundType);
                } else {
                    // The balance is balance plus recBalance, compared with the price parsed from
                    // the text view. For example 30 + 20 = 50 against a sound price of 20 is not
                    // short, so the confirm dialog opens with 50; against a price of 60 it is
                    // short and the recharge dialog opens.
                    if ((userInfo.getBalance() + userInfo.getRecBalance()) < Double.valueOf(tvSoundMoney.getText().toString())) {
                        showBalanceDialog(1, 0, 0);
                    } else {
                        showBalanceDialog(2, userInfo.getBalance() + userInfo.getRecBalance(), connectType);
                    }
                }
            } else {
                if (userInfo.getUtype() == 3 || userInfo.getUtype() == 2) {
                    int videoType = 2;
                    mPresenter.checkAnchorStatus(AnchorDetailsActivity.this, videoType);
                } else {
                    if ((userInfo.getBalance() + userInfo.getRecBalance()) < Double.valueOf(tvVideoMoney.getText().toString())) {
                        showBalanceDialog(1, 0, 0);
                    } else {
                        showBalanceDialog(2, userInfo.getBalance() + userInfo.getRecBalance(), connectType);
                    }
                }
            }

        } else {
            showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_anchor_details_tv_show_anchor_condition));
        }
    }

    /**
     * Every call replaces the field and the Hawk copy. Only type 1, sent from showAnchorDetails,
     * builds the tabs; type 2 from the update event only refreshes the stored user.
     */
    @Override
    public void showUserInfo(UserInfo userInfo, int pageType) {
        this.userInfo = userInfo;
        com.orhanobut.hawk.Hawk.put("userInfo", userInfo);//更新保存的数据
        if (pageType == 1) {
            pageTitles.add(getResources().getString(R.string.anchor_details_bottom_title1));
            pageTitles.add(getResources().getString(R.string.anchor_details_bottom_title2));
            // The sublist starts at the number of fragments already built, so only titles without
            // a fragment get one. On the first call titles hold 2 and fragments 0, so subList(0,
            // 2) builds both. The two lists must stay the same length because the adapter counts
            // from pageFragments but indexes pageTitles by the same position.
            for (String title : pageTitles.subList(pageFragments.size(), pageTitles.size())) {
                // The first title gets the show fragment with anchorInfo's images; any other title
                // gets the moving fragment with "2" and the anchor id.
                if (title.equals(getResources().getString(R.string.anchor_details_bottom_title1))) {
                    pageFragments.add(AnchorDetailsShowFragment.newInstance(anchorInfo.getImgList(), title));
                } else {
                    pageFragments.add(AnchorDetailsMovingFragment.newInstance("2", String.valueOf(getAnchorId())));
                }
            }
            // A new adapter is set each time, and the sliding tab is bound after it so the tabs
            // reflect the built lists.
            pagerAdapter = new AnchorDetailsActivity.AnchorDetailsPagerAdapter(getSupportFragmentManager());
            activityAnchorDetailsViewpager.setAdapter(pagerAdapter);
            activityAnchorDetailsSlidingTab.setViewPager(activityAnchorDetailsViewpager);

        }
    }

    @Override
    public int getAnchorId() {
        return anchorId;
    }

    @Override
    public int getCurrentUserId() {
        return userInfo.getId();
    }

    @Override
    public int getSourceType() {
        return sourceType;
    }

    /**
     * The content view is inflated anew on every show, so both item views and their click
     * listeners are looked up again after each inflate. The popup takes focus, closes on an
     * outside touch and sits below the more button, shifted 100 pixels left.
     */
    private void showMorePopup() {
        popupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.layout_anchor_details_pop_add, null));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.pop_add);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(activityAnchorDetailsLayoutMore, -100, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupLaheView = popupWindow.getContentView().findViewById(R.id.layout_anchor_details_pop_add_lahe);
        popupReportView = popupWindow.getContentView().findViewById(R.id.layout_anchor_details_pop_add_report);
        popupLaheView.setOnClickListener(this);
        popupReportView.setOnClickListener(this);
    }

    /**
     * Loads the URL as a bitmap into the view; errImage is used only as the placeholder shown
     * while loading.
     */
    public void loadImage(String string, ImageView imageView, int errImage) {
        com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(string)
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(errImage))
                .into(imageView);
    }

    /**
     * The resource id is boxed as an Integer so Glide loads it as a drawable resource id rather
     * than as a string path.
     */
    public void loadImageRes(int string, ImageView imageView, int errImage) {
        com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(Integer.valueOf(string))
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(errImage))
                .into(imageView);
    }

    /**
     * whichButton 1 builds the recharge dialog. Any other value builds the confirm dialog, whose
     * message shows floor(balance / price) for the chosen type. For example, a balance of 50 and a
     * video price of 15 gives floor(3.33) = 3.
     */
    private void showBalanceDialog(int whichButton, double userBalance, int connectType) {
        balanceDialog = new com.lanneno.xulin.livevideo.widget.customview.StyledDialog(AnchorDetailsActivity.this, R.style.Translucent_NoTitle);
        View view1 = LayoutInflater.from(AnchorDetailsActivity.this).inflate(R.layout.view_custom_dialog, null);
        Button positiveButton = view1.findViewById(R.id.positiveButton);
        Button negativeButton = view1.findViewById(R.id.negativeButton);
        TextView message = view1.findViewById(R.id.message);

        if (whichButton == 1) {
            positiveButton.setText(getResources().getString(R.string.tv_recharge));
            message.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_toash1));
        } else {
            positiveButton.setText(getResources().getString(R.string.activity_up_date_bind_phone_two_tv_determine));
            if (connectType == 1) {
                message.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_toash2) + "(" + (int) Math.floor(userBalance / Double.parseDouble(tvSoundMoney.getText().toString())) + ")" + getResources().getString(R.string.activity_sound_call_display_tv_show_toash4) + " " + getResources().getString(R.string.activity_sound_call_display_tv_show_toash3));
            } else {
                message.setText(getResources().getString(R.string.activity_sound_call_display_tv_show_toash5) + "(" + (int) Math.floor(userBalance / Double.parseDouble(tvVideoMoney.getText().toString())) + ")" + getResources().getString(R.string.activity_sound_call_display_tv_show_toash4) + " " + getResources().getString(R.string.activity_sound_call_display_tv_show_toash3));
            }
        }
        // Not cancelable, so back presses and outside touches leave it open and only its two
        // buttons dismiss it.
        balanceDialog.setCancelable(false);
        balanceDialog.setContentView(view1);
        WindowManager.LayoutParams dialogParams = balanceDialog.getWindow().getAttributes();
        // The dialog spans the screen width minus the qb_px_20 dimension and is centred.
        dialogParams.width = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        dialogParams.gravity = Gravity.CENTER;

        // The listeners capture whichButton and connectType, so the confirm action always matches
        // the dialog that was built.
        positiveButton.setOnClickListener(v -> onBalanceDialogConfirm(whichButton, connectType, v));
        negativeButton.setOnClickListener(v -> onBalanceDialogCancel(v));

        balanceDialog.show();
    }

    /**
     * For type 1 this opens the recharge screen; otherwise it asks the presenter to check the
     * anchor status with the sound or video type. The dialog is dismissed in both cases.
     */
    private void onBalanceDialogConfirm(int whichButton, int connectType, View v) {
        if (whichButton == 1) {
            Intent it_recharge = new Intent(AnchorDetailsActivity.this, RechargeActivity.class);
            startActivity(it_recharge);
        } else {
            if (connectType == 1) {
                int soundType = 1;
                mPresenter.checkAnchorStatus(AnchorDetailsActivity.this, soundType);
            } else {
                int videoType = 2;
                mPresenter.checkAnchorStatus(AnchorDetailsActivity.this, videoType);
            }
        }
        balanceDialog.dismiss();
    }

    private void onBalanceDialogCancel(View v) {
        balanceDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A balance dialog still showing is dismissed so it is not left attached to the closing
        // activity. Then the subscriptions made in initData are cleared and this activity is
        // removed from the application's list.
        if (balanceDialog != null) {
            balanceDialog.dismiss();
            balanceDialog = null;
        }

        mPresenter.clearSubscriptions();
        XLApplication.getInstance().removeActivity(this);
    }

    /**
     * Backed by the activity's two lists: the page count comes from pageFragments, and each title
     * comes from pageTitles at the same position.
     */
    private class AnchorDetailsPagerAdapter extends FragmentPagerAdapter {
        public AnchorDetailsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }
    }
}
