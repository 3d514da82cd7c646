/*
 * Shows a bottom-anchored, full-window gift picker for sending gifts to an anchor, and plays the
 * sent gift's animation. initData reads the request values from the "gift_bundle" extra, loads the
 * cached user from Hawk and attaches the presenter. The gift list arrives in showGifts and is
 * shown in a GiftGridViewGallery. Picking a gift stores its id, animation URL, image URL and price
 * through giftSelectListener, and tapping send checks the price against the combined balance
 * before asking the presenter to send. showBalance then updates the preview image and combo
 * counter, plays the SVGA animation, saves the new balance and broadcasts it on the event bus.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.BalanceBean;
import com.lanneno.xulin.livevideo.bean.GiftBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.event.ChannelEvent;
import com.lanneno.xulin.livevideo.event.NameEvent;
import com.lanneno.xulin.livevideo.event.UserInfoEvent;
import com.lanneno.xulin.livevideo.component.GiftDialogComponent;
import com.lanneno.xulin.livevideo.di.GiftDialogModule;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeActivity;
import com.lanneno.xulin.livevideo.module.adapter.listener.OnInfoSelectedListener;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.GiftContract;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.view.GiftView;
import com.lanneno.xulin.livevideo.widget.customview.GiftGridViewGallery;
import com.orhanobut.hawk.Hawk;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GiftDialogActivity extends BaseActivity<GiftContract> implements GiftView {
    @BindView(R.id.activity_gift_dialog_img_user_icon)
    CircleImageView mImgUserIcon;
    @BindView(R.id.activity_gift_dialog_tv_balance)
    TextView mTvBalance;
    @BindView(R.id.activity_gift_dialog_tv_send)
    TextView mTvSend;
    @BindView(R.id.activity_gift_dialog_tv_gift_count)
    TextView mTvGiftCount;

    @BindView(R.id.activity_gift_dialog_dialog_gift_ll)
    LinearLayout mLayout;
    @BindView(R.id.activity_gift_dialog_svg)
    SVGAImageView mSVGAImage;
    @BindView(R.id.activity_gift_dialog_gift_count_view)
    ConstraintLayout mGiftCountView;

    /**
     * Cached user read from Hawk in initData. Its balance fields are overwritten in showBalance
     * and written back to Hawk.
     */
    UserInfo userInfo;

    /**
     * View type from the bundle. Type 2 also reads a dynamic id and posts an extra ChannelEvent in
     * showBalance.
     */
    int giftDialogActivityType;

    int dynamicId;

    List<GiftBean.RecordsBean> giftBeanList;

    GiftGridViewGallery dialogGift;

    /**
     * Id of the selected gift as a string, matched against String.valueOf of each gift's id. It
     * stays empty until a gift is picked.
     */
    String gift_icon_id = "";
    String gift_anchor_id = "";

    String giftSvgUrl = "";
    String giftImageUrl = "";

    /**
     * Set by giftSelectListener. It must parse as a double when send is tapped.
     */
    String giftPrice = "";
    /**
     * Consecutive sends of the same gift, shown as two digit icons. It restarts at 0 when the gift
     * or the price changes, and refreshGiftCount adds one each time.
     */
    private int giftCount = 0;
    private int[] numberIcons;

    private Animation countInAnimation;
    /**
     * Together with lastPrice, this decides when the combo count restarts.
     */
    private String lastGiftId = "-1";
    /**
     * Price of the last gift sent. It starts at 0.0, so the first send at a non-zero price counts
     * as a change.
     */
    private double lastPrice;

    private String orderId = "";

    /**
     * Close animations taken from the theme's window animation style in initViews. Each is 0 when
     * the theme defines none.
     */
    protected int closeEnterAnimRes;
    protected int closeExitAnimRes;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Makes the status bar transparent and hides the navigation bar while this panel is shown.
        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolbarAndImageVisibility();
        // Lookup in two steps: first the theme's windowAnimationStyle resource, then the close
        // enter and exit animations inside that style. Each TypedArray is recycled before the next
        // one is obtained.
        TypedArray a = this.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int resId = a.getResourceId(0, 0);
        a.recycle();
        a = this.getTheme().obtainStyledAttributes(resId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        closeEnterAnimRes = a.getResourceId(0, 0);
        closeExitAnimRes = a.getResourceId(1, 0);
        a.recycle();

        // Anchors the window at the bottom and stretches it to the full width and height of the
        // screen.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // The shared SVGA parser is set up with the application context before showBalance decodes
        // any animation with it.
        SVGAParser.Companion.shareParser().init(XLApplication.getInstance());

    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
    }

    @Override
    protected void initInjector() {
        GiftDialogComponent.builder().
                appComponent(getAppComponent()).
                giftDialogModule(new GiftDialogModule(this)).
                build().
                inject(this);
    }

    @Override
    protected void initData() {
        giftBeanList = new ArrayList<>();
        // Requires the "gift_bundle" extra. Without it getBundleExtra returns null.
        Bundle bundle = getIntent().getBundleExtra("gift_bundle");
        gift_anchor_id = bundle.getString("gift_anchor_id");
        orderId = bundle.getString("gift_order_id");
        giftDialogActivityType = bundle.getInt("gift_view_type");
        // The dynamic id is only read for type 2. For any other type it stays 0, and getDynamicId()
        // returns that 0.
        if (giftDialogActivityType == 2) {
            dynamicId = bundle.getInt("gift_dynamic_id");
        }
        // Expects a UserInfo stored under "userInfo". The icon, the balance label and the price
        // check in onViewClicked all read it.
        userInfo = (UserInfo) Hawk.get("userInfo");
        Glide.with(this).asBitmap().
                load(userInfo.getUimg()).
                apply(new RequestOptions().placeholder(R.drawable.no_image)).
                into(mImgUserIcon);
        // The addition runs before the string concatenation, so the label shows the combined
        // balance, not the two values side by side.
        mTvBalance.setText(userInfo.getBalance() + userInfo.getRecBalance() + "");
        // Digit images indexed by their value, 0 through 9, for refreshGiftCount.
        numberIcons = new int[]{R.drawable.icon_number_0, R.drawable.icon_number_1,
                R.drawable.icon_number_2, R.drawable.icon_number_3,
                R.drawable.icon_number_4, R.drawable.icon_number_5,
                R.drawable.icon_number_6, R.drawable.icon_number_7,
                R.drawable.icon_number_8, R.drawable.icon_number_9};
        // The presenter is attached only after every field that the getters return has been filled
        // from the bundle.
        mPresenter.attach(this);
        // Loaded once and replayed on every combo count update.
        countInAnimation = AnimationUtils.loadAnimation(GiftDialogActivity.this, R.anim.slide_in_bottom);
    }


    @OnClick({R.id.activity_gift_dialog_blank_view, R.id.activity_gift_dialog_tv_rechang_gift, R.id.activity_gift_dialog_tv_send})
    public void onViewClicked(View view) {
        // The blank area closes the screen, the recharge label opens RechargeActivity, and send
        // runs the balance check first.
        switch (view.getId()) {
            case R.id.activity_gift_dialog_blank_view:
                finish();
                break;
            case R.id.activity_gift_dialog_tv_rechang_gift:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.activity_gift_dialog_tv_send:
                // Example: price 100 against 60 + 30 = 90 fails, so the insufficient-gold toast is
                // shown and recharge opens instead of a send.
                if (Double.valueOf(giftPrice) > (userInfo.getBalance() + userInfo.getRecBalance())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_gift_dialog_tv_toash_gold));
                    startActivity(new Intent(this, RechargeActivity.class));
                } else {
                    //发送礼物
                    if (lastPrice != Double.valueOf(giftPrice)) {
                        for (int i = 0; i < giftBeanList.size(); i++) {
                            if (String.valueOf(giftBeanList.get(i).getId()).equals(gift_icon_id)) {
                                Glide.with(this).asBitmap().
                                        load(giftBeanList.get(i).getSysFirstValue()).
                                        apply(new RequestOptions().placeholder(R.drawable.no_image))
                                        .into(mGiftsImage);
                                break;
                            }

                        }
                        // Remembered so that later sends at the same price keep counting up.
                        lastPrice = Double.valueOf(giftPrice);
                        giftCount = 0;
                    }
                    mPresenter.sendGift(this);

                }
                break;
        }
    }

    /**
     * An empty list leaves giftBeanList empty and adds no gallery. Each call that has gifts adds a
     * new GiftGridViewGallery to mLayout, built on giftBeanList and wired to giftSelectListener.
     */
    @Override
    public void showGifts(List<GiftBean.RecordsBean> records) {
        // sysKey is parsed as a Long for sorting, so it must be a numeric string. Gifts are
        // ordered by ascending sysKey.
        giftBeanList.clear();
        if (records.size() > 0) {
            //排序
            Collections.sort(records, (records1, records2) -> {
                if (Long.valueOf(records1.getSysKey()) > Long.valueOf(records2.getSysKey())) {
                    return 1;
                } else if (Long.valueOf(records1.getSysKey()) < Long.valueOf(records2.getSysKey())) {
                    return -1;
                } else {
                    return 0;
                }
            });
            giftBeanList.addAll(records);
            dialogGift = new GiftGridViewGallery(this, giftBeanList, giftSelectListener);
            mLayout.addView(dialogGift);
        }
    }

    /**
     * Passed to the gallery. On each selection it gives the send button its active background,
     * enables it and stores the values the send needs.
     */
    OnInfoSelectedListener giftSelectListener = new OnInfoSelectedListener() {
        @Override
        public void onInfoSelected(String url, String imageUrl, String icon_id, String price) {
            mTvSend.setBackgroundResource(R.drawable.shape_login_out_bg);
            mTvSend.setEnabled(true);
            gift_icon_id = icon_id;
            giftSvgUrl = url;
            giftImageUrl = imageUrl;
            giftPrice = price;
        }
    };

    @Override
    public void showBalance(BalanceBean balanceBeans) {
        // Order matters here. updateGiftPreview may reset giftCount to 0 when a different gift was
        // sent, so refreshGiftCount then shows 1 instead of continuing the old combo.
        DateUtils.refreshView(GiftDialogActivity.this.getWindow().getDecorView());
        updateGiftPreview();
        refreshGiftCount();
        try {
            // A malformed giftSvgUrl is caught and only printed, and the balance update below
            // still runs.
            SVGAParser.Companion.shareParser().decodeFromURL(new URL(giftSvgUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // The library decodes asynchronously. On completion the animation is set and
                    // played; on failure a toast reports it.
                    mSVGAImage.setVideoItem(svgaVideoEntity);
                    mSVGAImage.startAnimation();
                }

                @Override
                public void onError() {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_gift_dialog_tv_toash_gift_play_fail));
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Shows chat gold plus give gold, and stores them back as balance and recBalance. The next
        // price check in onViewClicked therefore uses the new totals.
        mTvBalance.setText(balanceBeans.getChatGold() + balanceBeans.getGiveGold() + "");
        userInfo.setBalance(balanceBeans.getChatGold());
        userInfo.setRecBalance(balanceBeans.getGiveGold());
        // Saved and broadcast so that other holders of the user info can refresh.
        Hawk.put("userInfo", userInfo);
        XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
        XLApplication.getAppComponent().getEventBus().post(new NameEvent("updateUserinfo"));
        // Type 2 also asks the dynamic details tab to update.
        if (getGiftViewType() == 2) {
            XLApplication.getAppComponent().getEventBus().post(new ChannelEvent("need_to_update_dynamic_details_tab", 0));
        }

    }

    /**
     * The getters below feed the presenter's request. getGiftImageUrl returns the gift's
     * sysFirstValue (its picture URL), as the gift grid passes it.
     */
    @Override
    public String getAnchorId() {
        return gift_anchor_id;
    }

    @Override
    public String getCurrentUserId() {
        // Turns the user id into a string by concatenation.
        return userInfo.getId() + "";
    }

    @Override
    public String getGiftId() {
        return gift_icon_id;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getGiftSvgUrl() {
        return giftSvgUrl;
    }

    @Override
    public String getGiftImageUrl() {
        return giftImageUrl;
    }

    @Override
    public int getPageNumber() {
        // The gift catalogue is always loaded from page 1.
        return 1;
    }

    @Override
    public int getGiftViewType() {
        return giftDialogActivityType;
    }

    @Override
    public int getDynamicId() {
        return dynamicId;
    }

    private void refreshGiftCount() {
        // Splits the count into two digits, e.g. 37 gives tens 3 and ones 7. numberIcons has ten
        // entries, so tens wraps around past 99 to stay in range.
        giftCount++;
        // Example: a count of 7 gives tens 0 and ones 7, so a single-digit count shows a leading
        // zero.
        int tens = (giftCount / 10) % 10;
        int ones = giftCount % 10;
        // setCompoundDrawables uses each drawable's own bounds. Without setting them to the
        // minimum size, the digits would draw at zero size.
        Drawable drawableTen = getResources().getDrawable(numberIcons[tens]);
        drawableTen.setBounds(0, 0, drawableTen.getMinimumWidth(), drawableTen.getMinimumHeight());
        Drawable drawableOne = getResources().getDrawable(numberIcons[ones]);
        drawableOne.setBounds(0, 0, drawableOne.getMinimumWidth(), drawableOne.getMinimumHeight());
        // The tens icon goes to the left of the text and the ones icon to the right.
        mTvGiftCount.setCompoundDrawables(drawableTen, null, drawableOne, null);
        // Revealed on the first increment. After that it stays visible and only replays the
        // slide-in animation.
        if (mGiftCountView.getVisibility() == View.GONE) {
            mGiftCountView.setVisibility(View.VISIBLE);
        }
        mGiftCountView.startAnimation(countInAnimation);
    }

    /**
     * Preview of the gift being sent, loaded from the gift's sysFirstValue by both onViewClicked
     * and updateGiftPreview.
     */
    @BindView(R.id.activity_gift_dialog_gift_imgv)
    ImageView mGiftsImage;

    /**
     * gifts imgv update
     */
    private void updateGiftPreview() {
        // Finds the gift whose id equals the selected gift id.
        // lastGiftId starts at "-1", so the first match always resets the count.
        for (int i = 0; i < giftBeanList.size(); i++) {
            if (String.valueOf(giftBeanList.get(i).getId()).equals(gift_icon_id)) {
                GiftBean.RecordsBean giftItem = giftBeanList.get(i);
                // Switching to a different gift restarts the combo even when its price equals the
                // last one, which the price check in onViewClicked would miss.
                if (!String.valueOf(giftItem.getId()).equals(lastGiftId)) {
                    lastGiftId = String.valueOf(giftItem.getId());
                    giftCount = 0;
                }
                Glide.with(this).asBitmap().
                        load(giftItem.getSysFirstValue()).
                        apply(new RequestOptions().placeholder(R.drawable.no_image)).
                        into(mGiftsImage);
                break;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the application's list after the base class teardown.
        XLApplication.getInstance().removeActivity(this);
    }

}
