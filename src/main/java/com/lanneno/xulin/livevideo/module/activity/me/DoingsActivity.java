/*
 * Runs the activities screen, where three buttons send requests through the injected
 * DoingsPresenter. The SignInView callbacks open a VIP-plan dialog or a seven-day sign-in dialog
 * and show toasts. The sign-in dialog's day images, progress bar and button are stored in fields
 * so showSignIn can later dim today's image, advance the bar and disable the button. signedDays,
 * worked out while the dialog is built, links the two steps. The user record stored in Hawk under
 * "userInfo" is reread and written back whenever the sign-in or VIP status changes. Both dialogs
 * live in fields, so a new dialog replaces the old one and onDestroy dismisses whichever is open.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.SignInBean;
import com.lanneno.xulin.livevideo.bean.SignInDataBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.bean.VipListBean;
import com.lanneno.xulin.livevideo.di.component.DaggerDoingsActivityComponent;
import com.lanneno.xulin.livevideo.di.DoingsModule;
import com.lanneno.xulin.livevideo.module.adapter.ActivityVipItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.DoingsPresenter;
import com.lanneno.xulin.livevideo.module.utils.dividing.MDGridRvDividerDecoration;
import com.lanneno.xulin.livevideo.module.view.SignInView;
import com.lanneno.xulin.livevideo.widget.customview.StyledDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DoingsActivity extends BaseActivity<DoingsPresenter> implements SignInView {

    /**
     * Loaded from Hawk in initViews; its sign-in flag decides whether the sign-in button starts
     * out enabled.
     */
    UserInfo userInfo;
    private StyledDialog vipDialog;
    private StyledDialog signDialog;

    /**
     * Assigned from Hawk at the start of each showSignDialog call, before it is first unboxed; the
     * display-option listener keeps it in step with the stored value.
     */
    private Boolean signDisplay;
    /**
     * Assigned only in showSignDialog from the newest dialog's layout, so showSignIn always writes
     * to that dialog's views.
     */
    ImageView  dayOneImage, dayTwoImage, dayThreeImage, dayFourImage, dayFiveImage, daySixImage, daySevenImage;
    Button     signInButton;
    /**
     * One-based position of today in the sign-in week; for example, a detail at index 2 dated
     * today gives 3. An empty detail list resets it to 1, and it is left unchanged when no detail
     * is dated today.
     */
    int signedDays = 1;
    /**
     * Runs from 0 to 100 and is filled from the sign-in count in both showSignDialog and
     * showSignIn.
     */
    ProgressBar signProgress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doings;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_personal_center_tv_item6));
        // Later callbacks reread this key before writing, so each update starts from the stored
        // copy.
        userInfo = Hawk.get("userInfo");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initInjector() {
        // Builds the Dagger component from the app component and a DoingsModule bound to this
        // view, then injects this activity's members; this must happen before any click reaches
        // mPresenter.
        DaggerDoingsActivityComponent.builder().initialize(getAppComponent())
                .doingsModule(new DoingsModule(this)).build().injectMembers(this);
    }

    @Override
    public void showError(String errorMsg) {
        showErrorIconToast(this, errorMsg);
    }

    /**
     * Runs after a successful sign-in. It expects showSignDialog to have run, because that method
     * assigns the day images, progress bar and button changed here.
     */
    @Override
    public void showSignIn(SignInBean signInBean) {
        // 签到成功
        if(signedDays == 1){
            // Dims the image at position signedDays; a value outside 1 to 7 dims nothing.
            dayOneImage.setAlpha(0.5f);
        }else if(signedDays == 2){
            dayTwoImage.setAlpha(0.5f);
        }else if(signedDays == 3){
            dayThreeImage.setAlpha(0.5f);
        }else if(signedDays == 4){
            dayFourImage.setAlpha(0.5f);
        }else if(signedDays == 5){
            dayFiveImage.setAlpha(0.5f);
        }else if(signedDays == 6){
            daySixImage.setAlpha(0.5f);
        }else if(signedDays == 7){
            daySevenImage.setAlpha(0.5f);
        }
        // Seven sign-ins fill the bar. Fewer sign-ins count 14 points each, so 3 gives 42 and 6
        // gives 84, because 7 times 14 would stop at 98.
        if(signInBean.getSignInNums() == 7){
            signProgress.setProgress(100);
        }else{
            signProgress.setProgress(signInBean.getSignInNums()*14);
        }
        // The pressed background and the disabled state keep the user from signing in twice from
        // this dialog.
        signInButton.setBackgroundResource(R.drawable.shape_sign_btn_press_bg);
        signInButton.setEnabled(false);

        // The stored user takes the sign-in flag from the reply; showSignDialog reads this field
        // to set the button state next time.
        userInfo = Hawk.get("userInfo");
        userInfo.setSignIn(signInBean.isSignIn());
        Hawk.put("userInfo", userInfo);
        // The gold amount from the reply is placed between two localized strings.
        showSuccessIconToast(this, getResources().getString(R.string.activity_doings_tv_sign_in_success_tv1) + signInBean.getGoldNums() + getResources().getString(R.string.activity_doings_tv_sign_in_success_tv2));
    }

    @Override
    public void showSignInData(SignInDataBean signInDataBean) {
        showSignDialog(signInDataBean);
    }

    @Override
    public void showSignInDays(int signInDays) {
        // The day count is placed between two localized strings.
        showSuccessIconToast(this, getResources().getString(R.string.activity_doings_tv_toash_sign_seven_tv1) + signInDays + getString(R.string.activity_doings_tv_toash_sign_seven_tv2));
    }

    @Override
    public void showVipList(List<VipListBean.RecordsBean> recordsBeans) {
        showVipDialog(recordsBeans);
    }

    @Override
    public void showLoading6() {
        // Runs once a plan is opened. It marks the stored user as VIP and closes the plan dialog,
        // nulling the field so neither the close icon nor onDestroy dismisses it again.
        showSuccessIconToast(this, getResources().getString(R.string.activity_doings_tv_toash_vip_open_success));
        userInfo = Hawk.get("userInfo");
        userInfo.setVip(true);
        Hawk.put("userInfo", userInfo);
        if(vipDialog != null){
            vipDialog.dismiss();
            vipDialog = null;
        }
    }

    /**
     * One handler for all three buttons, chosen by view id; the bindings class attaches it.
     */
    @OnClick({R.id.activity_doings_btn_open_now, R.id.activity_doings_btn_sign_in_now, R.id.activity_doings_btn_invitation_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_doings_btn_open_now:
                // The plan dialog itself is built by showVipList.
                mPresenter.loadVipList(this);
                break;
            case R.id.activity_doings_btn_sign_in_now:
                mPresenter.loadSignInData(this);
                break;
            case R.id.activity_doings_btn_invitation_now:
                startActivity(new Intent(this, InviteFriendsActivity.class));
                break;
        }
    }

    /**
     * Each call dismisses any earlier dialog before building a new one and storing it in the
     * field, which showLoading6, the close icon and onDestroy close.
     */
    private void showVipDialog(List<VipListBean.RecordsBean> list) {
        if(vipDialog != null){
            vipDialog.dismiss();
        }
        vipDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_custom_vip_dialog, null);

        ImageView closeImageView = view.findViewById(R.id.layout_custom_vip_dialog_img_close);
        RecyclerView vipRecyclerView = view.findViewById(R.id.layout_custom_vip_dialog_rv);
        Button openVipNowButton = view.findViewById(R.id.layout_custom_vip_dialog_btn_open_now);

        // The back key closes the dialog without clearing the field; dismissing that stale
        // reference again in the next call or in onDestroy is harmless.
        vipDialog.setCancelable(true);
        vipDialog.setContentView(view);
        Window window = vipDialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.CENTER;

        // Three columns scrolling vertically, with 5 dp gaps converted to pixels by dpToPx.
        vipRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        int leftRight = dpToPx(5);
        int topBottom = dpToPx(5);
        MDGridRvDividerDecoration divider = new MDGridRvDividerDecoration(leftRight, topBottom);
        vipRecyclerView.addItemDecoration(divider);
        ActivityVipItemAdapter mAdapter = new ActivityVipItemAdapter(R.layout.layout_item_activity_vip_item, new ArrayList<>());
        vipRecyclerView.setAdapter(mAdapter);
        // Position 0 is selected before any data arrives, so pressing open without tapping an item
        // picks the first plan.
        mAdapter.setSelectedPosition(0);

        // Tapping an item's layout moves the selection and redraws the whole list so the highlight
        // follows.
        mAdapter.setOnItemChildClickListener((adapter, view2, position) -> {
            switch (view2.getId()) {
                case R.id.layout_item_activity_vip_item_layout:
                    mAdapter.setSelectedPosition(position);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });
        // Data goes into the empty list the adapter was created with, after the listener is set.
        mAdapter.addData(list);

        closeImageView.setOnClickListener(v -> {
            if(vipDialog != null){
                vipDialog.dismiss();
                vipDialog = null;
            }
        });

        openVipNowButton.setOnClickListener(v -> {
            // Guards the empty list, where get(selectedPosition) would throw; the selected plan's
            // id goes to the presenter.
            if(mAdapter.getData().size() > 0){
                mPresenter.openVip(this, mAdapter.getData().get(mAdapter.getSelectedPosition()).getId());
            }
        });

        vipDialog.show();
    }

    /**
     * Rebuilds the sign-in dialog from the server data. It stores the day images, progress bar and
     * button in fields for showSignIn and sets signedDays to today's place in the week.
     */
    private void showSignDialog(SignInDataBean signInDataBean) {
        // Hawk returns the default true when the key has never been saved, so the option starts
        // out selected.
        signDisplay = Hawk.get("sign_display", true);
        if(signDialog != null){
            signDialog.dismiss();
        }
        signDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_custom_sign_dialog, null);

        ImageView closeImageView = view.findViewById(R.id.layout_custom_sign_dialog_img_close);
        ImageView sevenDayGiftImageView = view.findViewById(R.id.layout_custom_vip_dialog_img_seven_day_gift);

        TextView tv1 = view.findViewById(R.id.layout_custom_sign_dialog_tv_day_one);
        TextView tv2 = view.findViewById(R.id.layout_custom_sign_dialog_tv_day_two);
        TextView tv3 = view.findViewById(R.id.layout_custom_sign_dialog_tv_day_three);
        TextView tv4 = view.findViewById(R.id.layout_custom_sign_dialog_tv_day_four);
        TextView tv5 = view.findViewById(R.id.layout_custom_sign_dialog_tv_day_five);
        TextView tv6 = view.findViewById(R.id.layout_custom_sign_dialog_tv_day_six);
        TextView tv7 = view.findViewById(R.id.layout_custom_sign_dialog_tv_day_seven);

        TextView p1 = view.findViewById(R.id.layout_custom_vip_dialog_progress_tv1);
        TextView p2 = view.findViewById(R.id.layout_custom_vip_dialog_progress_tv2);
        TextView p3 = view.findViewById(R.id.layout_custom_vip_dialog_progress_tv3);
        TextView p4 = view.findViewById(R.id.layout_custom_vip_dialog_progress_tv4);
        TextView p5 = view.findViewById(R.id.layout_custom_vip_dialog_progress_tv5);
        TextView p6 = view.findViewById(R.id.layout_custom_vip_dialog_progress_tv6);
        TextView p7 = view.findViewById(R.id.layout_custom_vip_dialog_progress_tv7);

        signProgress = view.findViewById(R.id.layout_custom_vip_dialog_progress);
        dayOneImage = view.findViewById(R.id.layout_custom_sign_dialog_img1);
        dayTwoImage = view.findViewById(R.id.layout_custom_sign_dialog_img2);
        dayThreeImage = view.findViewById(R.id.layout_custom_sign_dialog_img3);
        dayFourImage = view.findViewById(R.id.layout_custom_sign_dialog_img4);
        dayFiveImage = view.findViewById(R.id.layout_custom_sign_dialog_img5);
        daySixImage = view.findViewById(R.id.layout_custom_sign_dialog_img6);
        daySevenImage = view.findViewById(R.id.layout_custom_sign_dialog_img7);

        signInButton = view.findViewById(R.id.layout_custom_sign_dialog_btn_open_now);
        TextView signDisplayOrNot = view.findViewById(R.id.layout_custom_sign_dialog_tv_sign_display);

        signDialog.setCancelable(true);
        signDialog.setContentView(view);
        Window window = signDialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.CENTER;
        // Each label is the day number followed by the same localized suffix, for the day row and
        // the progress row alike.
        tv1.setText("1" + getResources().getString(R.string.tv_sign_day));
        tv2.setText("2" + getResources().getString(R.string.tv_sign_day));
        tv3.setText("3" + getResources().getString(R.string.tv_sign_day));
        tv4.setText("4" + getResources().getString(R.string.tv_sign_day));
        tv5.setText("5" + getResources().getString(R.string.tv_sign_day));
        tv6.setText("6" + getResources().getString(R.string.tv_sign_day));
        tv7.setText("7" + getResources().getString(R.string.tv_sign_day));

        p1.setText("1" + getResources().getString(R.string.tv_sign_day));
        p2.setText("2" + getResources().getString(R.string.tv_sign_day));
        p3.setText("3" + getResources().getString(R.string.tv_sign_day));
        p4.setText("4" + getResources().getString(R.string.tv_sign_day));
        p5.setText("5" + getResources().getString(R.string.tv_sign_day));
        p6.setText("6" + getResources().getString(R.string.tv_sign_day));
        p7.setText("7" + getResources().getString(R.string.tv_sign_day));

        // No details means a fresh week: every day is undimmed, progress is 0 and signedDays
        // points at day one.
        if (signInDataBean.getSignDetails().size() == 0) {
            dayOneImage.setAlpha(1.0f);
            dayTwoImage.setAlpha(1.0f);
            dayThreeImage.setAlpha(1.0f);
            dayFourImage.setAlpha(1.0f);
            dayFiveImage.setAlpha(1.0f);
            daySixImage.setAlpha(1.0f);
            daySevenImage.setAlpha(1.0f);
            signProgress.setProgress(0);
            signedDays = 1;
        } else {

            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based while getMonthValue runs from 1 to 12, so 1 is added;
            // in March, MONTH gives 2 and month becomes 3.
            int month = now.get(Calendar.MONTH) + 1;
            int day = now.get(Calendar.DAY_OF_MONTH);

            // Index i maps to day i+1, with signed days at half alpha and unsigned days fully
            // opaque. Indices past 6 change no image but can still set signedDays.
            for (int i = 0; i < signInDataBean.getSignDetails().size(); i++) {
                if (i == 0) {
                    if (signInDataBean.getSignDetails().get(i).isSignIn()) {
                        dayOneImage.setAlpha(0.5f);
                    } else {
                        dayOneImage.setAlpha(1.0f);
                    }
                } else if (i == 1) {
                    if (signInDataBean.getSignDetails().get(i).isSignIn()) {
                        dayTwoImage.setAlpha(0.5f);
                    } else {
                        dayTwoImage.setAlpha(1.0f);
                    }
                } else if (i == 2) {
                    if (signInDataBean.getSignDetails().get(i).isSignIn()) {
                        dayThreeImage.setAlpha(0.5f);
                    } else {
                        dayThreeImage.setAlpha(1.0f);
                    }
                } else if (i == 3) {
                    if (signInDataBean.getSignDetails().get(i).isSignIn()) {
                        dayFourImage.setAlpha(0.5f);
                    } else {
                        dayFourImage.setAlpha(1.0f);
                    }
                } else if (i == 4) {
                    if (signInDataBean.getSignDetails().get(i).isSignIn()) {
                        dayFiveImage.setAlpha(0.5f);
                    } else {
                        dayFiveImage.setAlpha(1.0f);
                    }
                } else if (i == 5) {
                    if (signInDataBean.getSignDetails().get(i).isSignIn()) {
                        daySixImage.setAlpha(0.5f);
                    } else {
                        daySixImage.setAlpha(1.0f);
                    }
                } else if (i == 6) {
                    if (signInDataBean.getSignDetails().get(i).isSignIn()) {
                        daySevenImage.setAlpha(0.5f);
                    } else {
                        daySevenImage.setAlpha(1.0f);
                    }
                }

                // remember which position in the week is today
                if ((signInDataBean.getSignDetails().get(i).getDate().getYear() == year) && (signInDataBean.getSignDetails().get(i).getDate().getMonthValue() == month) && (signInDataBean.getSignDetails().get(i).getDate().getDayOfMonth() == day)) {
                    // If several entries are dated today, the last one wins.
                    signedDays = i + 1;
                }

            }

            // Same mapping as in showSignIn: 7 gives 100, otherwise 14 points per sign-in.
            if(signInDataBean.getSignInNums() == 7){
                signProgress.setProgress(100);
            }else{
                signProgress.setProgress(signInDataBean.getSignInNums()*14);
            }

        }

        // The icon to the left of the text shows the saved display option.
        if (signDisplay) {
            Drawable drawable = getResources().getDrawable(R.drawable.img_chat_sign_dialog_select_bg);
            signDisplayOrNot.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.img_chat_sign_dialog_unselect_bg);
            signDisplayOrNot.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // The button follows the cached user's sign-in flag, which showSignIn updates after a
        // successful sign-in.
        if(userInfo.getSignIn()){
            signInButton.setBackgroundResource(R.drawable.shape_sign_btn_press_bg);
            signInButton.setEnabled(false);
        }else{
            signInButton.setBackgroundResource(R.drawable.shape_sign_btn_normal_bg);
            signInButton.setEnabled(true);
        }

        closeImageView.setOnClickListener(v -> {
            if(signDialog != null){
                signDialog.dismiss();
                signDialog = null;
            }
        });

        // Every tap sends a request; the button is disabled only when showSignIn runs.
        signInButton.setOnClickListener(v -> {
            mPresenter.signIn(this);
        });

        sevenDayGiftImageView.setOnClickListener(v -> {
            mPresenter.getSevenDayReward(this);
        });

        // Flips the option, saves it under the same key read above and swaps the icon, so the next
        // dialog opens in the new state.
        signDisplayOrNot.setOnClickListener(v -> {
            if (signDisplay) {
                Hawk.put("sign_display", false);
                signDisplay = false;
                Drawable drawable = getResources().getDrawable(R.drawable.img_chat_sign_dialog_unselect_bg);
                signDisplayOrNot.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Hawk.put("sign_display", true);
                signDisplay = true;
                Drawable drawable = getResources().getDrawable(R.drawable.img_chat_sign_dialog_select_bg);
                signDisplayOrNot.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        });

        signDialog.show();
    }

    /**
     * Converts dp to pixels using the screen density and truncates the result; at density 2.0, 5
     * dp gives 10 px.
     */
    public  int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }


    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed so their windows do not outlive the activity.
        super.onDestroy();
        if(vipDialog != null){
            vipDialog.dismiss();
            vipDialog = null;
        }
        if(signDialog != null){
            signDialog.dismiss();
            signDialog = null;
        }
        XLApplication.getInstance().removeActivity(this);
    }
}
