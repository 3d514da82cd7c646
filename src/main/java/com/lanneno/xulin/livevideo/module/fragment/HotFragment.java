/*
 * Hosts a pager of HotChatFragment, HotChatVideoFragment, HotChatAudioFragment and
 * HotMovingFragment, and a top bar whose search icon or add icon is shown depending on the
 * selected page. The add icon opens a selector dialog. It either picks images through TakePhoto,
 * whose result is packed into an intent for PublishMovingActivity, or it opens
 * VideoRecordingActivity. initViews must run before initData, because setupTabs fills the lists
 * that initViews creates and reads userInfo. Online-user events collect in a list that the
 * flipping notice banner shows, and the presenter's event subscriptions are cleared in onDestroy.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.bean.AddImageBean;
import com.lanneno.xulin.livevideo.bean.AnchorStatusBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.bean.UserOnlineBean;
import com.lanneno.xulin.livevideo.event.TextEvent;
import com.lanneno.xulin.livevideo.event.UserOnlineEvent;
import com.lanneno.xulin.livevideo.di.component.DaggerHotFragmentComponent;
import com.lanneno.xulin.livevideo.di.HotModule;
import com.lanneno.xulin.livevideo.module.activity.attention.PublishMovingActivity;
import com.lanneno.xulin.livevideo.module.activity.attention.VideoRecordingActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.MainSearchActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.fragment.hot.HotMovingFragment;
import com.lanneno.xulin.livevideo.module.presenter.RoomContract;
import com.lanneno.xulin.livevideo.module.view.AnchorStatusView;
import com.lanneno.xulin.livevideo.widget.customview.MovingSelectorDialog;
import com.lanneno.xulin.livevideo.widget.customview.PhotoConfig;
import com.lanneno.xulin.livevideo.widget.customview.TextBannerView;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class HotFragment extends BaseFragment<RoomContract> implements
    ViewPager.OnPageChangeListener,
    OnTabSelectListener,
    AnchorStatusView, TakePhoto.TakeResultListener, InvokeListener {
  @BindView(R.id.fragment_hot_slidingTab)
  SlidingTabLayout fragmentHotSlidingTab;
  @BindView(R.id.fragment_hot_viewpager)
  ViewPager fragmentHotViewpager;
  @BindView(R.id.fragment_hot_tv_search)
  ImageView mTvSearch;
  @BindView(R.id.fragment_hot_tv_add)
  ImageView mTvAdd;
  @BindView(R.id.fragment_hot_btn_online)
  Button btnOnline;
  @BindView(R.id.fragment_hot_btn_leave)
  Button btnLeave;
  @BindView(R.id.fragment_hot_tv_notice)
  TextBannerView mTvNotice;

  private String mParam1;
  private String mParam2;
  /**
   * setupTabs fills titles and fragments in the same loop order, so index i of one matches index i
   * of the other, and HotPagerAdapter reads both by position.
   */
  private List<String> titles;
  private ArrayList<Fragment> fragments = new ArrayList<>();
  private HotPagerAdapter pagerAdapter;
  private TakePhoto takePhoto;
  /**
   * Holds the TakePhoto call that the permission check left waiting; onRequestPermissionsResult
   * passes it back to PermissionManager so the call can resume.
   */
  private InvokeParam pendingInvokeParam;
  ArrayList<AddImageBean> selectedImages;
  MovingSelectorDialog selectorDialog;
  PhotoConfig imagePickerHelper;
  UserInfo userInfo;
  /**
   * Starts at 1, the same value the leave button assigns.
   */
  int status = 1;

  /**
   * Users announced by online events, in arrival order. The banner receives this same list, and
   * its click positions index into it.
   */
  ArrayList<UserOnlineBean> onlineUsers;


  /**
   * Both strings travel in the arguments Bundle under param1 and param2 and are read back in
   * onCreate.
   */
  public static HotFragment newInstance(String param1, String param2) {
    HotFragment fragment = new HotFragment();
    Bundle args = new Bundle();
    args.putString("param1", param1);
    args.putString("param2", param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_hot;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    // getTakePhoto creates the instance on its first call, so the takePhoto field is set before
    // onSelectorItemClicked reads it directly. This call also passes the saved state to TakePhoto.
    getTakePhoto().onCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mParam1 = getArguments().getString("param1");
      mParam2 = getArguments().getString("param2");
    }
  }

  @Override protected void initViews(Bundle savedInstanceState) {
    // getCurrentUserId and setupTabs dereference userInfo, so a null value here fails later.
    userInfo = (UserInfo) Hawk.get("userInfo");
    // These lists are created here rather than where they are declared, so setupTabs, takeSuccess
    // and the online-event handler all depend on initViews running first.
    titles = new ArrayList<>();
    onlineUsers = new ArrayList<>();
    selectedImages = new ArrayList<>();
    getTakePhoto().onCreate(savedInstanceState);
    initMovingSelector();
  }

  @Override public void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this)
        .titleBar(R.id.toolbar1, false)
        .transparentStatusBar()
        .navigationBarColor(R.color.login_color)
        .navigationBarDarkIcon(true)
        .init();
  }

  @Override protected void initInjector() {
    // Builds the Dagger component from the app component and a HotModule bound to this fragment,
    // then injects this fragment.
    DaggerHotFragmentComponent.builder()
        .appComponent(getAppComponent())
        .hotModule(new HotModule(this))
        .build()
        .inject(this);
  }

  @Override protected void initData() {
    setupTabs();
  }

  private void setupTabs() {
    titles.add(getResources().getString(R.string
        .hot_page_chat_top_title1));
    titles.add(getResources().getString(R.string
        .hot_page_chat_top_title2));
    titles.add(getResources().getString(R.string
        .hot_page_chat_top_title4));
    titles.add(getResources().getString(R.string
        .anchor_details_bottom_title2));

    fragments.clear();
    // Each title is matched back to its string resource to choose the fragment type. The fourth
    // title equals none of the first three, so it falls to else and gets HotMovingFragment with
    // "1" and "0". If two of these resources held the same text, the earlier branch would win for
    // both.
    for (String title : titles) {
      if (title.equals(getResources().getString(R.string.hot_page_chat_top_title1))) {
        fragments.add(HotChatFragment.newInstance("", title));
      } else if (title.equals(getResources().getString(R.string.hot_page_chat_top_title2))) {
        fragments.add(HotChatVideoFragment.newInstance("", title));
      } else if (title.equals(getResources().getString(R.string.hot_page_chat_top_title4))) {
        fragments.add(HotChatAudioFragment.newInstance("", title));
      } else {
        fragments.add(HotMovingFragment.newInstance("1", "0"));
      }
    }
    // The adapter reads fragments and titles when it is asked, so both lists must be complete
    // before setAdapter.
    pagerAdapter = new HotPagerAdapter(getActivity().getSupportFragmentManager());
    fragmentHotViewpager.setAdapter(pagerAdapter);
    // setViewPager must come after setAdapter, because the tab strip builds its tabs from the
    // adapter's page titles.
    fragmentHotSlidingTab.setViewPager(fragmentHotViewpager);
    fragmentHotSlidingTab.setOnTabSelectListener(this);

    fragmentHotViewpager.addOnPageChangeListener(this);

    // Both branches hide the online and leave buttons, so they start hidden whatever realNameAuth
    // holds.
    if (userInfo.getRealNameAuth() != 0) {
      btnOnline.setVisibility(View.GONE);
      btnLeave.setVisibility(View.GONE);
    } else {
      btnOnline.setVisibility(View.GONE);
      btnLeave.setVisibility(View.GONE);
    }

    imagePickerHelper = new PhotoConfig();
    imagePickerHelper.setCrop(false);

    // presenter.clearSubscriptions in onDestroy removes both subscriptions.
    presenter.subscribeEvent(TextEvent.class, textEvent -> {
      onAnchorStatusEvent(textEvent);
    });
    presenter.subscribeEvent(UserOnlineEvent.class, userOnlineEvent -> {
      handleUserOnlineEvent(userOnlineEvent);
    });
  }

  private void onAnchorStatusEvent(TextEvent textEvent) throws Exception {
    updateAnchorButtons(textEvent);
  }

  private void updateAnchorButtons(TextEvent textEvent) {
    // Only this exact text has an effect; any other TextEvent is ignored.
    if (textEvent.getText().equals("need_to_update_anchor_apply_status")) {
      btnOnline.setVisibility(View.GONE);
      btnLeave.setVisibility(View.GONE);
    }
  }

  @OnClick({
      R.id.fragment_hot_tv_search, R.id.fragment_hot_tv_add, R.id.fragment_hot_btn_online,
      R.id.fragment_hot_btn_leave
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fragment_hot_tv_search:
        Intent searchIntent = new Intent(getActivity(), MainSearchActivity.class);
        getActivity().startActivity(searchIntent);
        break;
      case R.id.fragment_hot_tv_add:
        // 发布动态
        selectorDialog.show();
        break;
      case R.id.fragment_hot_btn_online:
        // getLoginStatus returns this value. showAnchorStatus shows the online toast for 2 and the
        // leave toast for 1.
        status = 2;
        // Because status is assigned before attach, any read of getLoginStatus during or after the
        // call sees the value of the button that was clicked.
        presenter.attach(getActivity());
        break;
      case R.id.fragment_hot_btn_leave:
        status = 1;
        presenter.attach(getActivity());
        break;
      default:
        break;
    }
  }

  @Override public void onTabSelect(int position) {

  }

  @Override public void onTabReselect(int position) {

  }

  @Override public void showError(String msg) {
    showErrorIconToast(XLApplication.getInstance(), msg);
  }

  /**
   * A status other than 1 or 2 shows no toast.
   */
  @Override public void showAnchorStatus(AnchorStatusBean bean) {
    if (bean.getStatus() == 1) {
      showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R
          .string.fragment_hot_tv_leave));
    } else if (bean.getStatus() == 2) {
      showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R
          .string.fragment_hot_tv_online));
    }
  }

  @Override public int getLoginStatus() {
    return status;
  }

  @Override public int getCurrentUserId() {
    return userInfo.getId();
  }

  @Override public void onPageScrollStateChanged(int arg0) {

  }

  @Override public void onPageScrolled(int arg0, float arg1, int arg2) {

  }

  /**
   * Position 3 is the fourth page, the HotMovingFragment page, where the add icon replaces search;
   * every other page shows only search.
   */
  @Override public void onPageSelected(int position) {
    if (position == 3) {
      mTvSearch.setVisibility(View.GONE);
      mTvAdd.setVisibility(View.VISIBLE);
    } else {
      mTvSearch.setVisibility(View.VISIBLE);
      mTvAdd.setVisibility(View.GONE);
    }
  }

  /**
   * Serves pages and tab titles straight from the outer fragments and titles lists by position,
   * and takes the page count from fragments.
   */
  private class HotPagerAdapter extends FragmentPagerAdapter {

    public HotPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public int getCount() {
      return fragments.size();
    }

    @Override public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }
  }

  private void initMovingSelector() {
    selectorDialog = new MovingSelectorDialog(getActivity(), 0, position -> {
      onSelectorItemClicked(position);
    });
  }

  /**
   * Row 0 builds a .png image Uri under /temp/ and then calls selectImage with 0. Row 1 calls
   * selectImage with 1 without building a Uri. Any other row opens VideoRecordingActivity with
   * video_select_type 1 in a nested bundle. The picker rows pass takePhoto, whose results come
   * back to this fragment's takeSuccess, takeFail or takeCancel.
   */
  private void onSelectorItemClicked(int position) {
    if (position == 0) {
      imagePickerHelper.buildImageUri(getActivity(), "/temp/", ".png");
      imagePickerHelper.selectImage(0, takePhoto);
    } else if (position == 1) {
      imagePickerHelper.selectImage(1, takePhoto);
    } else {
      Intent intent = new Intent(getActivity(), VideoRecordingActivity.class);
      Bundle data = new Bundle();
      data.putInt("video_select_type", 1);
      intent.putExtra("video_select_bundle", data);
      startActivity(intent);
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    getTakePhoto().onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarding the result to TakePhoto lets a picked image reach takeSuccess, takeFail or
    // takeCancel.
    getTakePhoto().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Turns the raw grant arrays into a permission type, then lets PermissionManager resume
    // pendingInvokeParam, the call that invoke held back.
    PermissionManager.TPermissionType type =
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionManager.handlePermissionsResult(getActivity(), type, pendingInvokeParam, this);
  }

  public TakePhoto getTakePhoto() {
    if (takePhoto == null) {
      // TakePhotoInvocationHandler wraps the instance so that calls pass through invoke for a
      // permission check; this fragment serves as both its result listener and its permission
      // handler.
      takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
          .bind(new TakePhotoImpl(this, this));
    }
    return takePhoto;
  }

  @Override public void takeSuccess(TResult result) {
    // Clearing first means each result replaces the previous selection. Each image becomes a
    // type-2 bean holding its original path, and the compressed path is only logged. An empty
    // result still opens PublishMovingActivity, with an empty list.
    selectedImages.clear();
    for (int i = 0; i < result.getImages().size(); i++) {
      Logger.d((Object) ("takeSuccess：" + result.getImages()
          .get(i)
          .getOriginalPath() + "--"
          + result.getImages().get(i).getCompressPath() + "--" + result.getImages().get(i).getFromType()));
      AddImageBean imageBean = new AddImageBean();
      imageBean.setType(2);
      imageBean.setImagePath(result.getImages().get(i).getOriginalPath());
      selectedImages.add(imageBean);
    }
    Intent intent = new Intent(getActivity(), PublishMovingActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("publish_dynamic_intent_type", 1);
    bundle.putParcelableArrayList("publish_dynamic_intent_image", selectedImages);
    intent.putExtra("publish_dynamic_bundle", bundle);
    startActivity(intent);
  }

  @Override public void takeFail(TResult result, String msg) {
    Logger.d((Object) ("takeFail:" + result.getImage().getCompressPath() + result.getImage()
        .getOriginalPath() + msg));
  }

  @Override public void takeCancel() {
    Logger.d((Object) getResources().getString(R.string.msg_operation_canceled));
  }

  @Override public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
    PermissionManager.TPermissionType type =
        PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
    // Only a WAIT result, where a permission request is still outstanding, stores the call for
    // onRequestPermissionsResult; any other type is just returned.
    if (PermissionManager.TPermissionType.WAIT.equals(type)) {
      this.pendingInvokeParam = invokeParam;
    }
    return type;
  }

  private void handleUserOnlineEvent(UserOnlineEvent userOnlineEvent) {
    // Here the userId field carries a marker string, and only events with this marker update the
    // banner.
    if (userOnlineEvent.getUserId().equals("update_useronline_display")) {
      // 这里用List储存在线的用户预留判断
      if (!onlineUsers.contains(userOnlineEvent.getUserOnline())) {
        userOnlineEvent.getUserOnline()
            .setUserName(userOnlineEvent.getUserOnline().getUserName()
                + " "
                + getResources().getString(R.string.dialog_activity_user_online_tv_online));
        onlineUsers.add(userOnlineEvent.getUserOnline());
      }
      // The banner gets the whole list and a new click listener on every marked event, even when
      // no user was added.
      mTvNotice.setDatas(onlineUsers);
      mTvNotice.setItemOnClickListener((item, position) -> {
        onOnlineUserClicked(item, position);
      });
    }
  }

  private void onOnlineUserClicked(UserOnlineBean item, int position) {
    Intent intent = new Intent(getActivity(), AnchorDetailsActivity.class);
    Bundle data = new Bundle();
    data.putInt("sourceType", 0);
    // The id comes from onlineUsers by position rather than from item; this depends on the
    // banner's positions matching the list that was passed to setDatas.
    data.putInt("anchorIds", onlineUsers.get(position).getUserId());
    intent.putExtra("anchor_info_details", data);
    startActivity(intent);
  }

  @Override public void onResume() {
    super.onResume();
    // The banner flips only while the fragment is resumed, because onPause stops it.
    mTvNotice.startFlipping();
  }

  @Override public void onPause() {
    super.onPause();
    mTvNotice.stopFlipping();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.clearSubscriptions();
  }
}
