/*
 * Builds the personal-center screen. The header comes from a user record kept in Hawk local
 * storage, and a four-column grid holds shortcut items. Taps open other activities or post
 * tab-switch events. initViews allocates the item lists and registers for UserInfoEvent through
 * the presenter. initData then fills the lists, binds the header and attaches the grid adapter,
 * and later UserInfoEvents rewrite the header in place. MeFragment_ViewBinding wires the header
 * views and click handlers, and onDestroy pairs the event registration with the presenter's
 * clearSubscriptions.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.DaggerMeFragmentComponent;
import com.lanneno.xulin.livevideo.di.MeModule;
import com.lanneno.xulin.livevideo.event.ChannelEvent;
import com.lanneno.xulin.livevideo.event.UserInfoEvent;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.bean.MeItemBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.presenter.RankContract;
import com.lanneno.xulin.livevideo.module.activity.me.ChatWithOrderListActivity;
import com.lanneno.xulin.livevideo.module.activity.me.HelpAndFeedbackActivity;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalInfoActivity;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeActivity;
import com.lanneno.xulin.livevideo.module.activity.me.SeeHistoryActivity;
import com.lanneno.xulin.livevideo.module.activity.me.SettingActivity;
import com.lanneno.xulin.livevideo.module.activity.me.WalletManagementActivity;
import com.lanneno.xulin.livevideo.module.adapter.MeFragmentItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.SimpleView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */

public class MeFragment extends BaseFragment<RankContract> implements SimpleView{

    /**
     * Bound by MeFragment_ViewBinding; these view fields are null until binding and are set back
     * to null by its unbind.
     */
    @BindView(R.id.fragment_me_recyclerview)
    RecyclerView fragmentMeRecyclerview;
    @BindView(R.id.fragment_me_tv_user_name)
    TextView tvNickName;//昵称
    @BindView(R.id.fragment_me_tv_signature)
    TextView tvSignature;//个性签名
    @BindView(R.id.fragment_me_img_user_icon)
    CircleImageView imgUserIcon;//圆形头像
    @BindView(R.id.fragment_me_tv_balance)
    TextView tvBalance;//余额

    /**
     * Parallel lists: initStatusBar fills imageIds and titles in the same order and zips them by
     * index into items, which the grid adapter displays.
     */
    List<Integer> imageIds;//存放图片
    List<String> titles;
    List<MeItemBean> items;
    /**
     * Snapshot read from Hawk in initData; later UserInfoEvents update the views but not this
     * field.
     */
    UserInfo userInfo;

    private String firstParam;
    private String secondParam;

    /**
     * Both strings go into the argument Bundle under param1 and param2, so they come back with a
     * re-created fragment, where onCreate reads them.
     */
    public static MeFragment newInstance(String param1, String param2) {   // 创建fragment对象
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance, and both fields then
        // stay null.
        if(getArguments() != null){
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Allocated here because initStatusBar, called from initData, appends to them, and the
        // grid adapter is later given the items list itself.
        imageIds = new ArrayList<>();
        titles = new ArrayList<>();
        items = new ArrayList<>();
        // The consumer forwards each UserInfoEvent to updateUserInfo so the header follows profile
        // edits; this registration is paired with clearSubscriptions in onDestroy.
        presenter.subscribeEvent(UserInfoEvent.class, new Consumer<UserInfoEvent>() {
            @Override
            public void accept(UserInfoEvent userInfoEvent) throws Exception {
                handleEvent(userInfoEvent);
            }
            public void handleEvent(UserInfoEvent event) throws Exception {
                updateUserInfo(event);//更新显示的头像和签名
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initInjector() {
        // Builds the Dagger component from the app component with a MeModule holding this view,
        // then injects fields such as the presenter used by initViews and onDestroy.
        DaggerMeFragmentComponent.builder()
                .initialize(getAppComponent())
                .module(new MeModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 可以把状态栏文字设置为深色
                .navigationBarColor(R.color.white_color)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initData() {
        initStatusBar(); //初始化 图片 和 文字
        // Hawk yields null when nothing is stored under the key, which the check below handles.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");  //本地存储
        // A missing record and a record with a non-positive id both get the default nickname, the
        // signature hint and the placeholder avatar.
        if(userInfo == null || userInfo.getId() <= 0){
            tvNickName.setText(getResources().getString(R.string.activity_account_security_tv_tv1));//系统默认昵称
            tvSignature.setHint(getResources().getString(R.string.fragment_me_tv_click_edit_to_modify_your_personal_signature));//"点击编辑来修改您的个性签名"
            Glide.with(this).asBitmap().load(R.drawable.no_image).apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(imgUserIcon);
        }else {
            // Each field falls back on its own, so a record with a name but no avatar shows the
            // name next to the placeholder image.
            if(userInfo.getUname() == null || TextUtils.isEmpty(userInfo.getUname())){
                tvNickName.setText(getResources().getString(R.string.activity_account_security_tv_tv1));//系统默认昵称
            }else {
                tvNickName.setText(userInfo.getUname());
            }
            if(userInfo.getUlabel() == null || TextUtils.isEmpty(userInfo.getUlabel())){
                tvSignature.setHint(getResources().getString(R.string.fragment_me_tv_click_edit_to_modify_your_personal_signature));//"点击编辑来修改您的个性签名"
            }else {
                tvSignature.setText(userInfo.getUlabel());
            }
            if(userInfo.getUimg() == null || TextUtils.isEmpty(userInfo.getUimg())){
                loadImage(R.drawable.no_image, imgUserIcon);
            }else {
                loadImage(userInfo.getUimg(), imgUserIcon); //image
            }
        }
        // Runs for any stored record, even one with a non-positive id; with no record the balance
        // text keeps whatever the layout gives it.
        if (userInfo != null) {
            // The inner parentheses add the two values before string conversion, so balances 10
            // and 5 show their sum rather than the digits side by side as 105.
            tvBalance.setText((userInfo.getBalance()+userInfo.getRecBalance())+"");
        }


        // Four columns on one row fit the four entries built by initStatusBar.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);

        fragmentMeRecyclerview.setLayoutManager(manager);
        // The adapter receives items after initStatusBar has filled it, so the first layout
        // already has all four entries.
        MeFragmentItemAdapter adapter = new MeFragmentItemAdapter(R.layout.layout_item_me ,items);
        fragmentMeRecyclerview.setAdapter(adapter);// 开始使用适配器
        // Position indexes the items list, whose order initStatusBar sets.
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
    }

    /**
     * Position 0 opens recharge, 1 and 2 only show a not-open toast, 3 opens help and feedback;
     * any other position does nothing.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            startActivity(new Intent(getActivity(), RechargeActivity.class));
        }else if(position == 1){
            showNormalIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_features_not_open));

        }else if(position == 2){
            showNormalIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_features_not_open));

        }else if(position == 3){
            startActivity(new Intent(getActivity(), HelpAndFeedbackActivity.class));
        }
    }

    private void initStatusBar() {
        // Titles and icons must be added in the same order, since the loop below pairs them by
        // index.
        titles.add(getResources().getString(R.string.fragment_me_tv_recycle_data1));
        titles.add(getResources().getString(R.string.fragment_me_tv_recycle_data2));
        titles.add(getResources().getString(R.string.fragment_me_tv_recycle_data3));
        titles.add(getResources().getString(R.string.fragment_me_tv_recycle_data4));
        imageIds.add(R.drawable.image_me_recharge_icon);
        imageIds.add(R.drawable.image_me_live_icon);
        imageIds.add(R.drawable.image_me_task_icon);
        imageIds.add(R.drawable.image_me_feedback_icon);

        // The bound is imageIds.size() and titles.get(i) is read at the same index, so titles must
        // hold at least as many entries as imageIds.
        for (int i = 0; i < imageIds.size(); i++) {
            MeItemBean bean = new MeItemBean();
            // Only the first bean gets setFirstPunch(true), and every bean starts with unread
            // cleared.
            if (i == 0) {
                bean.setFirstPunch(true);
            } else {
                bean.setFirstPunch(false);
            }
            bean.setImagePath(imageIds.get(i));
            bean.setTitleMsg(titles.get(i));
            bean.setUnRead(false);
            items.add(bean);
        }
    }


    /**
     * MeFragment_ViewBinding gives each listed id a listener that calls this method, which then
     * branches on the clicked view's id.
     */
    @OnClick({R.id.fragment_me_img_setting, R.id.fragment_me_layout_people_info, R.id.fragment_me_layout_wallet_management, R.id.fragment_me_layout_me_history, R.id.fragment_me_layout_me_order, R.id.fragment_me_layout_me_attention, R.id.fragment_me_layout_me_fan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_me_img_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;

            case R.id.fragment_me_layout_people_info://personalInfo
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;

            case R.id.fragment_me_layout_wallet_management://WalletManagement
                startActivity(new Intent(getActivity(), WalletManagementActivity.class));
                break;

            case R.id.fragment_me_layout_me_history:   // history nav to activity
                startActivity(new Intent(getActivity(), SeeHistoryActivity.class));
                break;

            case R.id.fragment_me_layout_me_order://order show...
                startActivity(new Intent(getActivity(), ChatWithOrderListActivity.class));
                break;

            case R.id.fragment_me_layout_me_attention://关注 nav to fragment_subscription
                // Posts a tab-switch event instead of opening an activity; SubscriptionFragment's
                // onTabSwitchEvent matches this key and selects page 0, the first page it builds.
                XLApplication.getAppComponent().getEventBus().post(new ChannelEvent("need_to_update_tab",0));
                break;

            case R.id.fragment_me_layout_me_fan://粉丝
                // Value 1 selects SubscriptionFragment's second page, the
                // SubscriptionFollowMeFragment tab.
                XLApplication.getAppComponent().getEventBus().post(new ChannelEvent("need_to_update_tab",1));
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // Shows the message as an error toast on the application context.
        showErrorIconToast(XLApplication.getInstance(), msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy as the counterpart of the subscribeEvent call in initViews.
        presenter.clearSubscriptions();
    }

    /**
     * Rewrites the header from the event's user record each time a UserInfoEvent arrives after
     * initData.
     */
    private void updateUserInfo(UserInfoEvent event) {
        tvNickName.setText(event.getUserInfo().getUname());
        if(event.getUserInfo().getUlabel() == null || TextUtils.isEmpty(event.getUserInfo().getUlabel())){
            // Clears any signature set earlier by initData or a previous event; left in place, the
            // old text would keep the hint hidden.
            tvSignature.setText("");
            tvSignature.setHint(getResources().getString(R.string.fragment_me_tv_click_edit_to_modify_your_personal_signature));//"点击编辑来修改您的个性签名"
        }else {
            tvSignature.setText(event.getUserInfo().getUlabel());
        }
        if(event.getUserInfo().getUimg() == null || TextUtils.isEmpty(event.getUserInfo().getUimg())){
            loadImage(R.drawable.no_image, imgUserIcon);
        }else {
            loadImage(event.getUserInfo().getUimg(), imgUserIcon); //image
        }
        // Same sum as in initData, here taken from the event's user record.
        tvBalance.setText((event.getUserInfo().getBalance()+event.getUserInfo().getRecBalance())+"");
    }

    /**
     * 根据图片id加载图片
     */
    private void loadImage(int url, ImageView view) {
        // Both overloads share one Glide chain and show no_image while the load runs. This one
        // takes a drawable resource id, and the other takes an image string.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.no_image))
                .into(view);
    }
    /**
     * 根据图片url加载图片
     */
    private void loadImage(String url, ImageView view) {
        // Used whenever the user record carries a non-empty image string.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.no_image))
                .into(view);
    }
}
