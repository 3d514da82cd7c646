/*
 * Shows the signed-in user's profile screen. initViews sets up the title bar and a vertical list,
 * and initData reads the cached UserInfo from Hawk under the key "userInfo". That data fills the
 * avatar, name, signature and nine list rows. Row clicks open other screens chosen by row
 * position. The presenter subscription made in initData sends each UserInfoEvent to
 * refreshUserInfo, which redraws the header and rewrites row 1's balance in place. The order of
 * the addData calls and the positions checked in handleItemClick and refreshUserInfo depend on
 * each other, so reordering rows changes which screen a row opens.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.PersonalCenterItemBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.event.UserInfoEvent;
import com.lanneno.xulin.livevideo.component.PersonalCenterActivityComponentImpl;
import com.lanneno.xulin.livevideo.di.PersonalCenterModule;
import com.lanneno.xulin.livevideo.module.adapter.PersonalCenterItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.NoticeContract;
import com.lanneno.xulin.livevideo.module.view.GenericView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PersonalCenterActivity extends BaseActivity<NoticeContract> implements GenericView{
    /**
     * These fields are assigned by PersonalCenterActivity_ViewBinding, so they cannot be private,
     * and they are null again after its unbind.
     */
    @BindView(R.id.activity_personal_center_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_personal_center_img_user_icon)
    CircleImageView mUserIcon;
    @BindView(R.id.activity_personal_center_tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.activity_personal_center_tv_signature)
    TextView mTvSignature;
    /**
     * Holds the nine rows at positions 0 to 8 in the order initData adds them; refreshUserInfo
     * reads and rewrites position 1 through it.
     */
    PersonalCenterItemAdapter adapter;
    /**
     * Snapshot read once in initData; later UserInfoEvents update the views but never replace this
     * field.
     */
    UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    /**
     * Given to setOnRightImgListener in initViews, so tapping the title bar's right image opens
     * SettingActivity.
     */
    OnRightImgClickListener rightImageListener = () -> openSettings();

    private void openSettings() {
        startActivity(new Intent(this, SettingActivity.class));
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.setTitle(this.getResources().getString(R.string.hot_page_top_title5));
        this.setRightImage(R.drawable.main_setting_img);
        this.setOnRightImgListener(rightImageListener);

        // Vertical and not reversed, so rows appear top to bottom in the order they are added.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initInjector() {
        // Builds the component from the application component and a PersonalCenterModule that
        // receives this activity, then injects this activity's fields.
        PersonalCenterActivityComponentImpl.builder().initialize(getAppComponent()).creatPersinalCenterModule(new PersonalCenterModule(this)).build().injectMembers(this);
    }

    @Override
    protected void initData() {
        // Every header and row value below comes from this one read.
        userInfo = (UserInfo) Hawk.get("userInfo");

        // A non-empty image URL is loaded as a bitmap with no_image shown while it loads;
        // otherwise the no_image drawable itself is loaded into the icon.
        if (userInfo.getUimg() != null && !TextUtils.isEmpty(userInfo.getUimg())) {
            // 用户头像
            Glide.with(this)
                    .asBitmap()
                    .load(userInfo.getUimg())
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(mUserIcon);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(mUserIcon);
        }
        // The name is trimmed before display; a null or empty name shows a string resource
        // instead.
        if (userInfo.getUname() != null && !TextUtils.isEmpty(userInfo.getUname())) {
            mTvUserName.setText(userInfo.getUname().trim());
        } else {
            mTvUserName.setText(getResources().getString(R.string.activity_account_security_tv_tv1));
        }
        // Same rule for the signature. refreshUserInfo instead clears the text and sets the prompt
        // as a hint.
        if (userInfo.getUlabel() != null && !TextUtils.isEmpty(userInfo.getUlabel())) {
            mTvSignature.setText(userInfo.getUlabel().trim());
        } else {
            mTvSignature.setText(getResources().getString(R.string.fragment_me_tv_click_edit_to_modify_your_personal_signature));
        }

        // Row 0: utype 1, 2 and 3 each pick a value string, and any other utype leaves the value
        // unset.
        PersonalCenterItemBean bean = new PersonalCenterItemBean();
        bean.setBackImage(R.drawable.me_info_identity_img);
        bean.setTvTitle(getResources().getString(R.string.activity_personal_center_tv_item1));
        if (userInfo.getUtype() == 1) {
            bean.setTvTitleValue(getResources().getString(R.string.activity_personal_center_tv_item4));
        } else if (userInfo.getUtype() == 2) {
            bean.setTvTitleValue(getResources().getString(R.string.activity_personal_center_tv_item7));
        } else if (userInfo.getUtype() == 3) {
            bean.setTvTitleValue(getResources().getString(R.string.activity_personal_center_tv_item5));
        }
        // Each UserInfoEvent goes to onUserInfoLoaded and then to refreshUserInfo, which reads
        // adapter position 1. The subscription is cleared in onDestroy.
        mPresenter.subscribeEvent(UserInfoEvent.class, event -> onUserInfoLoaded(event));

        PersonalCenterItemBean bean1 = new PersonalCenterItemBean();
        bean1.setBackImage(R.drawable.me_info_balance_img);
        bean1.setTvTitle(getResources().getString(R.string.activity_personal_center_tv_item2));
        // Java evaluates + left to right, so numeric getters are summed before the empty string
        // turns the sum into text: 10 and 5 give "15", not "105".
        bean1.setTvTitleValue(userInfo.getBalance() + userInfo.getRecBalance() + "");
        PersonalCenterItemBean bean2 = new PersonalCenterItemBean();
        bean2.setBackImage(R.drawable.me_info_activity_img);
        bean2.setTvTitle(getResources().getString(R.string.activity_personal_center_tv_item6));
        // Rows 2, 5, 6, 7 and 8 carry an empty value text.
        bean2.setTvTitleValue("");
        PersonalCenterItemBean bean3 = new PersonalCenterItemBean();
        bean3.setBackImage(R.drawable.me_info_follow_i_img);
        bean3.setTvTitle(getResources().getString(R.string.subscription_page_top_title2));
        // A follower count of 0 shows a prompt string instead of "0"; any other count shows the
        // number.
        if (userInfo.getFollowNum() == 0) {
            bean3.setTvTitleValue(getResources().getString(R.string.activity_personal_center_tv_follow_me));
        } else {
            bean3.setTvTitleValue(userInfo.getFollowNum() + "");
        }
        PersonalCenterItemBean bean4 = new PersonalCenterItemBean();
        bean4.setBackImage(R.drawable.me_info_i_follow_img);
        bean4.setTvTitle(getResources().getString(R.string.subscription_page_top_title1));
        // Same zero rule for the count of followed users.
        if (userInfo.getFollowUserNum() == 0) {
            bean4.setTvTitleValue(getResources().getString(R.string.activity_personal_center_tv_i_follow));
        } else {
            bean4.setTvTitleValue((userInfo.getFollowUserNum()) + "");
        }
        PersonalCenterItemBean bean5 = new PersonalCenterItemBean();
        bean5.setBackImage(R.drawable.me_info_i_info_img);
        bean5.setTvTitle(getResources().getString(R.string.activity_personal_center_tv_item3));
        bean5.setTvTitleValue("");
        PersonalCenterItemBean bean6 = new PersonalCenterItemBean();
        bean6.setBackImage(R.drawable.image_me_history_icon);
        bean6.setTvTitle(getResources().getString(R.string.fragment_me_tv_history));
        bean6.setTvTitleValue("");
        PersonalCenterItemBean bean7 = new PersonalCenterItemBean();
        bean7.setBackImage(R.drawable.image_me_order_icon);
        bean7.setTvTitle(getResources().getString(R.string.fragment_me_tv_chat_with_orders));
        bean7.setTvTitleValue("");
        PersonalCenterItemBean bean8 = new PersonalCenterItemBean();
        bean8.setBackImage(R.drawable.image_me_feedback_icon);
        bean8.setTvTitle(getResources().getString(R.string.fragment_me_tv_recycle_data4));
        bean8.setTvTitleValue("");
        // The adapter starts empty and the click listener is set before rows are added. The nine
        // addData calls below fix the positions used by handleItemClick and refreshUserInfo.
        adapter = new PersonalCenterItemAdapter(this, R.layout.layout_item_personal_center, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> handleItemClick(adapter1, view, position));
        adapter.addData(bean);
        adapter.addData(bean1);
        adapter.addData(bean2);
        adapter.addData(bean3);
        adapter.addData(bean4);
        adapter.addData(bean5);
        adapter.addData(bean6);
        adapter.addData(bean7);
        adapter.addData(bean8);

    }
    /**
     * Declares throws Exception, which the lambda in initData can only pass through because the
     * subscribeEvent callback accepts a checked Exception.
     */
    private void onUserInfoLoaded(UserInfoEvent event) throws Exception {
        refreshUserInfo(event);
    }

    /**
     * Follows the addData order in initData. Positions 1 to 8 each start one activity; any other
     * position starts none.
     */
    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {

        } else if (position == 1) {
            startActivity(new Intent(this, WalletManagementActivity.class));
        } else if (position == 2) {
            startActivity(new Intent(this, DoingsActivity.class));
        } else if (position == 3) {
            startActivity(new Intent(this, FollowIActivity.class));
        } else if (position == 4) {
            startActivity(new Intent(this, IFollowActivity.class));
        } else if (position == 5) {
            startActivity(new Intent(this, CertificationInfoSubmitActivity.class));
        } else if (position == 6) {
            startActivity(new Intent(this, SeeHistoryActivity.class));
        } else if (position == 7) {
            startActivity(new Intent(this, ChatWithOrderListActivity.class));
        } else if (position == 8) {
            startActivity(new Intent(this, HelpAndFeedbackActivity.class));
        }
    }

    @Override
    public void showError(String s) {
        // Shows the error toast with the application instance as its context.
        showErrorIconToast(XLApplication.getInstance(), s);

    }

    /**
     * The click arrives through the debounced listener that PersonalCenterActivity_ViewBinding
     * attaches to the header layout.
     */
    @OnClick(R.id.activity_personal_center_layout_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_personal_center_layout_top:
                startActivity(new Intent(this, PersonalInfoModifyActivity.class));
                break;
        }
    }

    /**
     * Redraws the header from the event's user, with no trim or fallback for the name. An empty
     * signature clears the text and shows the prompt as a hint. Rows other than 1, such as the
     * follow counts, keep their initData values.
     */
    private void refreshUserInfo(UserInfoEvent ued) {
        mTvUserName.setText(ued.getUserInfo().getUname());
        if (ued.getUserInfo().getUlabel() != null && !TextUtils.isEmpty(ued.getUserInfo().getUlabel())) {
            mTvSignature.setText(ued.getUserInfo().getUlabel());
        } else {
            mTvSignature.setText("");
            mTvSignature.setHint(getResources().getString(R.string.fragment_me_tv_click_edit_to_modify_your_personal_signature));
        }
        if (ued.getUserInfo().getUimg() != null && !TextUtils.isEmpty(ued.getUserInfo().getUimg())) {
            Glide.with(this)
                    .asBitmap()
                    .load(ued.getUserInfo().getUimg())
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(mUserIcon);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(mUserIcon);
        }
        // Position 1 is the balance row added second in initData; moving that row means changing
        // this index. The sum follows the same left-to-right rule as initData.
        PersonalCenterItemBean bean1 = adapter.getData().get(1);//位置1 用户 账户余额
        bean1.setTvTitleValue(ued.getUserInfo().getBalance() + ued.getUserInfo().getRecBalance() + "");
        // The bean in the list is already changed in place; setItemText is then given the same
        // index and the new text.
        adapter.setItemText(1, bean1.getTvTitleValue());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions are cleared here so UserInfoEvents stop reaching refreshUserInfo once the
        // activity is destroyed.
        mPresenter.clearSubscriptions();
        XLApplication.getInstance().removeActivity(this);
    }
}
