/*
 * Lets the user buy coin top-ups through one of three channels, chosen from the login code stored
 * with Hawk: Google Play billing, Huawei in-app purchase, or a server web payment named "xpay".
 * initData builds the product-list adapter and, for the store channels, starts that channel's SDK
 * before contacting the presenter. The presenter answers through RechargeView callbacks such as
 * showGooglePayInfo, showProductIds, showRechargeOptions and showPayWays, which fill the adapters.
 * The recharge button hands off to the presenter. Store purchases are then started from
 * showMessage or setProductId, and their results come back through GooglePayListener or
 * onActivityResult. Order numbers, purchase data and the current selection are kept in fields that
 * the presenter reads through the getters. After a successful purchase the cached UserInfo balance
 * is raised, written back to Hawk and posted as a UserInfoEvent.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.GooglePayInfo;
import com.lanneno.xulin.livevideo.bean.RechargeBean;
import com.lanneno.xulin.livevideo.bean.RechargeComeBackBean;
import com.lanneno.xulin.livevideo.bean.RechargePayWayBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.bean.XPayRechargeComeBackBean;
import com.lanneno.xulin.livevideo.event.UserInfoEvent;
import com.lanneno.xulin.livevideo.di.component.DaggerRechargeComponent;
import com.lanneno.xulin.livevideo.di.RechargeModule;
import com.lanneno.xulin.livevideo.module.adapter.RechargeGooglePayAdapter;
import com.lanneno.xulin.livevideo.module.adapter.RechargeHuaWeiProductAdapter;
import com.lanneno.xulin.livevideo.module.adapter.RechargePayWayAdapter;
import com.lanneno.xulin.livevideo.module.adapter.RechargeProjectAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.ChargeContract;
import com.lanneno.xulin.livevideo.module.utils.googlepay.GooglePayHelper;
import com.lanneno.xulin.livevideo.module.utils.googlepay.GooglePayListener;
import com.lanneno.xulin.livevideo.module.utils.huawei.IapCallback;
import com.lanneno.xulin.livevideo.module.utils.huawei.IapErrorMessages;
import com.lanneno.xulin.livevideo.module.utils.huawei.IapManager;
import com.lanneno.xulin.livevideo.module.view.RechargeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * describe: 充值
 */
public class RechargeActivity extends BaseActivity<ChargeContract> implements RechargeView {

    /**
     * Product list. Its adapter depends on the channel: googlePayAdapter, huaWeiProductAdapter or
     * projectAdapter. initData creates only one of them, so the other two stay null on any given
     * screen.
     */
    @BindView(R.id.activity_recharge_rcView)
    RecyclerView mRechargeRcViewList;
    RechargeProjectAdapter projectAdapter;
    /**
     * Pay-way grid, laid out in two columns by initViews. All three channels use it, through
     * payWayAdapter.
     */
    @BindView(R.id.activity_recharge_recycleView_pay_way)
    RecyclerView mRechargeRcViewPayWay;
    RechargePayWayAdapter payWayAdapter;
    RechargeHuaWeiProductAdapter huaWeiProductAdapter;
    RechargeGooglePayAdapter googlePayAdapter;
    /**
     * Read from Hawk in initData. Its login code is checked again at every channel decision
     * (initData, onViewClicked, showPayWays), so all three must agree on the substring test.
     */
    UserInfo userInfo;
    /**
     * Set to 0 when no user is stored or the stored id is not positive; getCurrentUserId then
     * returns "0".
     */
    int userId;
    /**
     * Read from Hawk under "channel_name" and returned unchanged by getChannelSource.
     */
    String channelName;
    /**
     * These three Huawei fields hold the most recent purchase from the payment result or the
     * owned-purchases query. getHuaweiPurchaseData, getPurchaseDataJson and getPurchaseSignature hand them to
     * the presenter.
     */
    InAppPurchaseData inAppPurchaseData;
    String inAppPurchaseDataString;
    String inAppDataSignature;
    /**
     * The Google product chosen, as its SKU and as its bean. showGooglePayInfo sets both to the
     * first item after sorting, and onGooglePayItemClick updates them. showMessage reads these
     * fields instead of the adapter position, so they must change together.
     */
    private String selectedSku;
    /**
     * First purchase reported by onPaySuccess. launchGooglePurchase consumes it, getBillingParams
     * exposes it, and startPay clears it.
     */
    private Purchase billingPurchase;
    /**
     * Failed-consume counter used by onGooglePurchaseResult to cap retries.
     */
    private int retryCount = 0;
    /**
     * Server order number. showMessage sets it on the Google path and setProductId on the Huawei
     * path; getOrderNo returns it.
     */
    private String orderId;
    private GooglePayInfo.RechargeBean.InappproductBean selectedProduct;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * Sets only the layout managers: a vertical list for products and a two-column grid for pay
     * ways. Adapters are attached later in initData.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.tv_recharge));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRechargeRcViewList.setLayoutManager(linearLayoutManager);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        mRechargeRcViewPayWay.setLayoutManager(gridLayoutManager);
    }

    /**
     * Builds the Dagger component on the app component, with a RechargeModule wrapping this view,
     * and injects this activity.
     */
    @Override
    protected void initInjector() {

        DaggerRechargeComponent
                .builder()
                .initialize(getAppComponent())
                .rechargeModule(new RechargeModule(this))
                .build()
                .injectMembers(this);
    }

    /**
     * Picks the channel by substring: a login code containing "Google*" is tested first, then
     * "HuaWei*", and anything else falls to xpay. A code containing both markers therefore takes
     * the Google branch. Each branch preselects row 0 in its product adapter. The pay-way adapter
     * is built afterwards for every channel.
     */
    @Override
    protected void initData() {

        // Hawk.get gives null when nothing was stored under the key, hence the null check before
        // reading the id.
        userInfo = (UserInfo) Hawk.get("userInfo");
        channelName = (String) Hawk.get("channel_name");
        if (userInfo != null && userInfo.getId() > 0) {
            userId = userInfo.getId();
        } else {
            userId = 0;
        }
        Logger.d(userInfo.getLoginCode());
        if (userInfo.getLoginCode().contains("Google*")) {
            googlePayAdapter = new RechargeGooglePayAdapter(this, R.layout.layout_item_recharge_list, new ArrayList<>());
            mRechargeRcViewList.setAdapter(googlePayAdapter);
            googlePayAdapter.setSelectedPosition(0);
            googlePayAdapter.setOnItemClickListener((adapter, view, position) -> onGooglePayItemClick(adapter, view, position));
            // Registers the billing listener. From here the purchase, consume and error flows
            // continue in its callbacks.
            GooglePayHelper.init(this, new GooglePayListener() {
                @Override
                public void onError(int responseCode) {
                    // The compared values match BillingClient.BillingResponseCode constants. A
                    // code not listed here shows no toast but still reaches showTab(…, 1) and the
                    // log line below.
                    if (responseCode == -1) {
                        //服务连接断开
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_recharge_tv_error_code1));
                    } else if (responseCode == -2) {
                        //不支持的功能
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_recharge_tv_error_code2));
                    } else if (responseCode == -3) {
                        //服务超时
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_recharge_tv_error_code3));
                    } else if (responseCode == 2) {
                        //服务不可用
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_recharge_tv_error_code4));
                    } else if (responseCode == 3) {
                        //账单不可用 所请求的账单类型不适用于当前设备当前用户所在的区域
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_recharge_tv_error_code5));
                    } else if (responseCode == 4) {
                        //项目不可用。
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_recharge_tv_error_code6));
                    } else if (responseCode == 5) {
                        //开发者错误。google支付服务请求失败，请检查传递给google支付api的参数，以及对这些api的请求是否符合api的要求进行相应处理。
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_recharge_tv_error_code7));
                    } else if (responseCode == 6) {
                        //致命错误
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_recharge_tv_error_code8));
                    } else if (responseCode == 7) {
                        //用户已拥有该项目
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_recharge_tv_error_code9));
                    } else if (responseCode == 8) {
                        //用户未拥有该项目
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_recharge_tv_error_code10));
                    }
                    // Runs after every error branch, including unlisted codes, so the presenter
                    // always gets state 1 on a billing error.
                    mPresenter.showTab(RechargeActivity.this, 1);

                    Logger.d("responseCode:  " + "code = "+ responseCode);
                }

                @Override
                public void onPaySuccess(List<Purchase> purchases) {

                    Logger.d("onPaySuccess: " + purchases.toString());
                    // Only the first purchase is kept and consumed. A null or empty list leaves
                    // billingPurchase unchanged and starts nothing.
                    if (purchases != null && purchases.size() != 0) {
                        billingPurchase = purchases.get(0);
                        launchGooglePurchase();
                    }
                }

                @Override
                public void onUserCancel() {
                    //用户中途取消操作
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_recharge_tv_user_cancel_pay));
                    mPresenter.showTab(RechargeActivity.this, 1);
                }
            });
            // Unlike the other branches, the Google branch does not call attach; it goes through
            // showDialog instead.
            mPresenter.showDialog(this);
        } else if (userInfo.getLoginCode().contains("HuaWei*")) {
            huaWeiProductAdapter = new RechargeHuaWeiProductAdapter(R.layout.layout_item_recharge_list, new ArrayList<>());
            mRechargeRcViewList.setAdapter(huaWeiProductAdapter);
            huaWeiProductAdapter.setSelectedPosition(0);
            huaWeiProductAdapter.setOnItemClickListener((adapter, view, position) -> onHuaWeiItemClick(adapter, view, position));
            // The IAP client must be initialised before checkEnvReady. A ready environment
            // continues with the presenter's openLink.
            IapManager.initClient(this);
            IapCallback iapCallback = new IapCallback<IsEnvReadyResult>() {
                @Override
                public void onSuccess(IsEnvReadyResult result) {
                    //获取成功
                    mPresenter.openLink(RechargeActivity.this);
                }

                @Override
                public void onFailure(Exception e) {
                    if (e instanceof IapApiException) {
                        Status status = ((IapApiException) e).getStatus();
                        // When the Huawei account is not signed in, a resolution screen is
                        // launched with request code 2001. onActivityResult handles its answer and
                        // calls openLink on success. If the intent cannot be sent, the exception
                        // is swallowed and the user sees nothing.
                        if (status.getStatusCode() == OrderStatusCode.ORDER_HWID_NOT_LOGIN) {
                            if (status.hasResolution()) {
                                try {
                                    status.startResolutionForResult(RechargeActivity.this, 2001);
                                } catch (IntentSender.SendIntentException exp) {
                                }
                            }
                        } else if (status.getStatusCode() == OrderStatusCode.ORDER_ACCOUNT_AREA_NOT_SUPPORTED) {
                            showErrorIconToast(RechargeActivity.this, getResources().getString(R.string.tv_huawei_not_support));
                        } else {
                            // Every other IAP status is passed to IapErrorMessages; its return
                            // value is not used here.
                            IapErrorMessages.getErrorMessage(RechargeActivity.this, e);
                        }
                    } else {
                        showErrorIconToast(RechargeActivity.this, getResources().getString(R.string.tv_toash_error_unknown_error));
                    }
                }
            };
            IapManager.checkEnvReady(iapCallback);
        } else {
            // Default xpay channel. It uses the server's recharge options and attaches the
            // presenter directly.
            projectAdapter = new RechargeProjectAdapter(R.layout.layout_item_recharge_list, new ArrayList<>());
            mRechargeRcViewList.setAdapter(projectAdapter);
            projectAdapter.setSelectedPosition(0);
            projectAdapter.setOnItemClickListener((adapter, view, position) -> onProjectItemClick(adapter, view, position));
            mPresenter.attach(this);
        }
        // Shared by all channels and filled only by showPayWays. Selecting position 0 before any
        // data arrives makes the first added pay way the default.
        payWayAdapter = new RechargePayWayAdapter(R.layout.layout_item_recharge_pay_way, new ArrayList<>());
        mRechargeRcViewPayWay.setAdapter(payWayAdapter);
        payWayAdapter.setSelectedPosition(0);
        payWayAdapter.setOnItemClickListener((adapter, view, position) -> onPayWayItemClick(adapter, view, position));

    }


    /**
     * Besides moving the highlight, keeps selectedSku and selectedProduct pointing at the clicked
     * row, because showMessage reads them rather than the adapter.
     */
    private void onGooglePayItemClick(BaseQuickAdapter adapter, View view, int position) {
        googlePayAdapter.setSelectedPosition(position);
        googlePayAdapter.notifyDataSetChanged();
        selectedSku = googlePayAdapter.getData().get(position).getSku();
        selectedProduct = googlePayAdapter.getData().get(position);
    }

    /**
     * Only the adapter's selected position changes. getPrice, getProductName, getCurrency and
     * setProductId read it later.
     */
    private void onHuaWeiItemClick(BaseQuickAdapter adapter, View view, int position) {
        huaWeiProductAdapter.setSelectedPosition(position);
        huaWeiProductAdapter.notifyDataSetChanged();
    }

    /**
     * Only the selection changes. getTopMoney, getGoldAmount and the web-payment screens read
     * projectAdapter's selected row.
     */
    private void onProjectItemClick(BaseQuickAdapter adapter, View view, int position) {
        projectAdapter.setSelectedPosition(position);
        projectAdapter.notifyDataSetChanged();
    }

    /**
     * Only the selection changes. onViewClicked checks the selected pay way's name before acting.
     */
    private void onPayWayItemClick(BaseQuickAdapter adapter, View view, int position) {
        payWayAdapter.setSelectedPosition(position);
        payWayAdapter.notifyDataSetChanged();
    }


    /**
     * Each channel acts only when both lists have data and the selected pay way's name matches the
     * channel. Otherwise the tap does nothing. Google then calls dismissDialog, Huawei calls
     * createHuaWeiOrder, and xpay branches on payType.
     */
    @OnClick(R.id.activity_recharge_btn_recharge)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_recharge_btn_recharge:

                if (userInfo.getLoginCode().contains("Google*")) {
                    if (payWayAdapter.getData().size() > 0 &&
                            googlePayAdapter.getData().size() > 0 &&
                            payWayAdapter.getData().get(payWayAdapter.getSelectedPosition()).getPayName().equals("googlepay")) {
                        mPresenter.dismissDialog(this);
                    }
                } else if (userInfo.getLoginCode().contains("HuaWei*")) {
                    if (payWayAdapter.getData().size() > 0 &&
                            huaWeiProductAdapter.getData().size() > 0 &&
                            payWayAdapter.getData().get(payWayAdapter.getSelectedPosition()).getPayName().equals("huaweipay")) {
                        mPresenter.createHuaWeiOrder(this);
                    }
                } else {
                    if (payWayAdapter.getData().size() > 0 &&
                            projectAdapter.getData().size() > 0 &&
                            payWayAdapter.getData().get(payWayAdapter.getSelectedPosition()).getPayName().equals("xpay")) {
                        // The xpay entries that showPayWays adds all carry payType 2, so with that
                        // data the showToast branch is the one taken.
                        if (payWayAdapter.getData().get(payWayAdapter.getSelectedPosition()).getPayType() == 1) {
                            mPresenter.showEmptyState(this);
                        } else {
                            mPresenter.showToast(this);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void showError(String msg) {

        showErrorIconToast(XLApplication.getInstance(), msg);
    }

    /**
     * Sorts by RechargeBean's natural ordering before appending. reload is still called when the
     * list is empty.
     */
    @Override
    public void showRechargeOptions(List<RechargeBean> rechargeBeanList) {
        if (rechargeBeanList.size() > 0) {
            //升序排列
            Collections.sort(rechargeBeanList);
            projectAdapter.addData(rechargeBeanList);
        }
        mPresenter.reload(this);
    }

    /**
     * Keeps only pay ways whose name matches the channel; every match is added, so duplicates from
     * the server appear twice. Google and Huawei entries get their icons set on the passed-in
     * objects. xpay entries are copied into a new bean that is forced to payType 2.
     */
    @Override
    public void showPayWays(List<RechargePayWayBean> rechargePayWayBeanListsList) {

        for (int i = 0; i < rechargePayWayBeanListsList.size(); i++) {
            if (userInfo.getLoginCode().contains("Google*")) {
                if (rechargePayWayBeanListsList.get(i).getPayName().equals("googlepay")) {
                    rechargePayWayBeanListsList.get(i).setImageSelectBg(R.drawable.ic_withdraw_select_googlepay);
                    rechargePayWayBeanListsList.get(i).setImageNormalBg(R.drawable.ic_withdraw_unselect_googlepay);
                    payWayAdapter.addData(rechargePayWayBeanListsList.get(i));
                }
            } else if (userInfo.getLoginCode().contains("HuaWei*")) {
                if (rechargePayWayBeanListsList.get(i).getPayName().equals("huaweipay")) {
                    rechargePayWayBeanListsList.get(i).setImageSelectBg(R.drawable.ic_withdraw_select_huaweipay);
                    rechargePayWayBeanListsList.get(i).setImageNormalBg(R.drawable.ic_withdraw_unselect_huaweipay);
                    payWayAdapter.addData(rechargePayWayBeanListsList.get(i));
                    // Each added huaweipay entry also starts an owned-purchases query from the
                    // first page. Purchases left over from an earlier session are therefore picked
                    // up as soon as the pay way appears.
                    queryOwnedPurchases(null);
                }
            } else {
                if (rechargePayWayBeanListsList.get(i).getPayName().equals("xpay")) {
                    RechargePayWayBean rechargePayWayBean = new RechargePayWayBean();
                    rechargePayWayBean.setCreateTime(rechargePayWayBeanListsList.get(i).getCreateTime());
                    rechargePayWayBean.setId(rechargePayWayBeanListsList.get(i).getId());
                    rechargePayWayBean.setPayName(rechargePayWayBeanListsList.get(i).getPayName());
                    rechargePayWayBean.setStatus(rechargePayWayBeanListsList.get(i).getStatus());
                    rechargePayWayBean.setType(rechargePayWayBeanListsList.get(i).getType());
                    rechargePayWayBean.setImageSelectBg(R.drawable.ic_withdraw_select_xpay);
                    rechargePayWayBean.setImageNormalBg(R.drawable.ic_withdraw_unselect_xpay);
                    rechargePayWayBean.setPayType(2);
                    rechargePayWayBean.setUpdateTime(rechargePayWayBeanListsList.get(i).getUpdateTime());
                    payWayAdapter.addData(rechargePayWayBean);
                }
            }


        }
    }

    /**
     * Opens the web payment page of type "paytm". The money shown is gold plus bonus gold of the
     * selected option; for example gold 100 with giveGold 20 passes 120.0.
     */
    @Override
    public void showRechargeResult(RechargeComeBackBean rechargeComeBackBean) {
        Intent intent = new Intent(this, RechargeWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("recharge_type", "paytm");
        bundle.putString("recharge_url", rechargeComeBackBean.getHtml());
        bundle.putDouble("recharge_money", projectAdapter.getData().get(projectAdapter.getSelectedPosition()).getGold() + projectAdapter.getData().get(projectAdapter.getSelectedPosition()).getGiveGold());
        intent.putExtra("bundle_recharge", bundle);
        startActivity(intent);
    }

    /**
     * reload runs first, even when no products arrive. The products are sorted by numeric SKU, and
     * the first one becomes the default selection, matching the adapter's preselected position 0.
     */
    @Override
    public void showGooglePayInfo(GooglePayInfo googlePayInfo) {
        mPresenter.reload(this);
        if (googlePayInfo.getRecharge().getInappproduct().size() > 0) {
            //升序排列
            Collections.sort(googlePayInfo.getRecharge().getInappproduct(), (o1, o2) -> compareBySku(o1, o2));
            selectedSku = googlePayInfo.getRecharge().getInappproduct().get(0).getSku();
            selectedProduct = googlePayInfo.getRecharge().getInappproduct().get(0);
            googlePayAdapter.addData(googlePayInfo.getRecharge().getInappproduct());
        }
    }

    /**
     * Parses SKUs as long so the order is numeric. For example "20" sorts before "100", although
     * as text "100" would come first. A SKU that is not a number throws NumberFormatException.
     */
    private static int compareBySku(GooglePayInfo.RechargeBean.InappproductBean o1, GooglePayInfo.RechargeBean.InappproductBean o2) {
        if (Long.valueOf(o1.getSku()) > Long.valueOf(o2.getSku())) {
            return 1;
        } else if (Long.valueOf(o1.getSku()) < Long.valueOf(o2.getSku())) {
            return -1;
        }
        return 0;
    }

    @Override
    public String getCurrentUserId() {
        return String.valueOf(userId);
    }

    /**
     * Reads the selected option of projectAdapter, which only the xpay branch of initData creates.
     */
    @Override
    public int getTopMoney() {
        return projectAdapter.getData().get(projectAdapter.getSelectedPosition()).getTopMoney();
    }

    @Override
    public int getGoldAmount() {
        //返回金币数量
        return projectAdapter.getData().get(projectAdapter.getSelectedPosition()).getGold();
    }

    @Override
    public String getOrderNo() {
        //返回订单号
        return orderId;
    }

    @Override
    public Purchase getBillingParams() {
        return billingPurchase;
    }

    @Override
    public GooglePayInfo.RechargeBean.InappproductBean getInAppProduct() {

        return selectedProduct;
    }

    @Override
    public String getChannelSource() {
        return channelName;
    }

    /**
     * Converts micro-units with long division, which truncates: 6,990,000 micros gives 6.
     */
    @Override
    public Long getPrice() {
        return huaWeiProductAdapter.getData().get(huaWeiProductAdapter.getSelectedPosition()).getMicrosPrice() / 1000000;
    }

    @Override
    public String getProductName() {
        return huaWeiProductAdapter.getData().get(huaWeiProductAdapter.getSelectedPosition()).getProductName();
    }

    @Override
    public String getCurrency() {
        return huaWeiProductAdapter.getData().get(huaWeiProductAdapter.getSelectedPosition()).getCurrency();
    }

    @Override
    public InAppPurchaseData getHuaweiPurchaseData() {
        return inAppPurchaseData;
    }

    @Override
    public String getPurchaseDataJson() {
        return inAppPurchaseDataString;
    }

    @Override
    public String getPurchaseSignature() {
        return inAppDataSignature;
    }

    /**
     * Clears billingPurchase so the consumed purchase cannot be consumed again. It then credits
     * the selected product's en-US listing title parsed as an integer; a title "500" adds 500.0.
     * The new balance is saved to Hawk and posted as a UserInfoEvent.
     */
    @Override
    public void startPay() {
        billingPurchase = null;
        userInfo.setRecBalance(userInfo.getRecBalance() + Double.valueOf(Integer.valueOf(googlePayAdapter.getData().get(googlePayAdapter.getSelectedPosition()).getListings().getEnUS().getTitle()).intValue()));
        Hawk.put("userInfo", userInfo);
        XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_recharge_tv_recharge_success));

    }

    /**
     * Stores the order number before validating the selection, so getOrderNo returns it even when
     * no SKU is chosen. A purchase type containing "sub" starts a subscription and any other type
     * starts an in-app purchase. A null selectedProduct starts nothing.
     */
    @Override
    public void showMessage(String outTradeNo) {
        this.orderId = outTradeNo;
        if (TextUtils.isEmpty(selectedSku)) {
            showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_recharge_tv_unselect));
            return;
        }
        if (selectedProduct != null) {
            if (selectedProduct.getPurchaseType().contains("sub")) {
                GooglePayHelper.purchaseSubscription(selectedSku);
            } else {
                GooglePayHelper.purchaseInApp(selectedSku);
            }
        }
    }

    /**
     * Same flow as showRechargeResult, but with type "xpay" and the action URL from the response.
     */
    @Override
    public void showXPayResult(XPayRechargeComeBackBean xPayRechargeComeBackBean) {
        Intent intent = new Intent(this, RechargeWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("recharge_type", "xpay");
        bundle.putString("recharge_url", xPayRechargeComeBackBean.getAction());
        bundle.putDouble("recharge_money", projectAdapter.getData().get(projectAdapter.getSelectedPosition()).getGold() + projectAdapter.getData().get(projectAdapter.getSelectedPosition()).getGiveGold());
        intent.putExtra("bundle_recharge", bundle);
        startActivity(intent);
    }

    @Override
    public void showProductIds(List<String> productIds) {


        // Fetches details for the server's product ids. A null or empty result leaves the list
        // unchanged and skips reload. Otherwise the products are sorted by numeric product id and
        // appended.
        IapManager.queryProducts(productIds, new IapCallback<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                if (result == null || result.getProductInfoList().isEmpty()) {
                    return;
                }
                Collections.sort(result.getProductInfoList(), (o1, o2) -> compareByProductId(o1, o2));
                huaWeiProductAdapter.addData(result.getProductInfoList());
                mPresenter.reload(RechargeActivity.this);
            }

            // Same numeric comparison as compareBySku, applied to Huawei product ids, with the
            // same NumberFormatException on a non-numeric id.
            private int compareByProductId(ProductInfo o1, ProductInfo o2) {
                if (Long.valueOf(o1.getProductId()) > Long.valueOf(o2.getProductId())) {
                    return 1;
                } else if (Long.valueOf(o1.getProductId()) < Long.valueOf(o2.getProductId())) {
                    return -1;
                }
                return 0;
            }


            @Override
            public void onFailure(Exception exception) {
                //获取商品列表失败，处理异常
                IapErrorMessages.getErrorMessage(RechargeActivity.this, exception);
            }
        });
    }

    @Override
    public void setProductId(String productId) {
        // The server order number is stored before the purchase is created, and getOrderNo
        // returns it later. The product bought is the Huawei item selected at this moment.
        orderId = productId;
        // On success the returned status is resolved with request code 4002, which opens the
        // payment page; onActivityResult handles its result. A null result or null status shows
        // the start-up failure toast and sends state 0 to showTabAt.
        IapManager.createPurchase(huaWeiProductAdapter.getData().get(huaWeiProductAdapter.getSelectedPosition()).getProductId(), new IapCallback<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                //创建订单返回结果，处理成功
                if (result == null) {
                    //创建订单返回结果为null，处理失败
                    showErrorIconToast(RechargeActivity.this, getResources().getString(R.string.tv_huawei_start_up_fail));
                    mPresenter.showTabAt(RechargeActivity.this, 0);
                    return;
                }

                Status status = result.getStatus();
                if (status == null) {
                    //创建订单返回结果中status为null，处理失败
                    showErrorIconToast(RechargeActivity.this, getResources().getString(R.string.tv_huawei_start_up_fail));
                    mPresenter.showTabAt(RechargeActivity.this, 0);
                    return;
                }

                //拉起支付页面
                IapErrorMessages.resolveStatus(RechargeActivity.this, status, 4002);
            }


            @Override
            public void onFailure(Exception exception) {
                //创建订单失败，处理异常
                String errorMsg = IapErrorMessages.getErrorMessage(RechargeActivity.this, exception);
                // When the mapped error text equals the tv_huawei_order_has string, owned
                // purchases are queried again so the existing purchase can be found and processed.
                if (TextUtils.equals(errorMsg, getResources().getString(R.string.tv_huawei_order_has))) {
                    queryOwnedPurchases(null);
                }
            }
        });
    }

    /**
     * Only payType 1 acts. It consumes the purchase last stored in inAppPurchaseData, which
     * onActivityResult or queryOwnedPurchases must have set. Success calls closePage; failure
     * shows a toast.
     */
    @Override
    public void setPayType(int payType) {
        if (payType == 1) {
            IapCallback iapCallback = new IapCallback<ConsumeOwnedPurchaseResult>() {
                @Override
                public void onSuccess(ConsumeOwnedPurchaseResult result) {

                    mPresenter.closePage(RechargeActivity.this);

                }

                @Override
                public void onFailure(Exception exception) {
                    if (exception instanceof IapApiException) {
                        Log.d("bqt", "consumeOwnedPurchase fail, IapApiException returnCode: " + ((IapApiException) exception).getStatusCode());
                        //获取消耗失败，处理异常
                        showErrorIconToast(RechargeActivity.this, getResources().getString(R.string.tv_huawei_order_operation));
                    } else {
                        showErrorIconToast(RechargeActivity.this, exception.getMessage());
                    }
                }
            };
            IapManager.consumePurchase(inAppPurchaseData.getPurchaseToken(), iapCallback);
        }

    }

    @Override
    public void finishPayPage() {
        showSuccessIconToast(this, getResources().getString(R.string.activity_recharge_tv_recharge_success));
        // The product name from getProductName is credited as a number, so it must parse as a
        // double. For example, "100" adds 100.0; any other text throws NumberFormatException.
        userInfo.setRecBalance(userInfo.getRecBalance() + Double.parseDouble(getProductName()));
        // Saving to Hawk keeps the new balance for later reads, and the UserInfoEvent carries it
        // to subscribers on the app event bus.
        Hawk.put("userInfo", userInfo);
        XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
    }

    public void launchGooglePurchase() {
        // The consume result goes to onGooglePurchaseResult, which may call this method again to
        // retry with the same purchase.
        GooglePayHelper.consumePurchase(billingPurchase, (billingResult, purchaseToken) -> onGooglePurchaseResult(billingResult, purchaseToken));
    }

    /**
     * A successful consume sends state 2. Each failure increments retryCount and retries until the
     * counter is already 5. That gives one first attempt plus five retries, six consumes in all,
     * before state 3 is sent and the counter is reset to 0.
     */
    private void onGooglePurchaseResult(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Logger.d("消费成功！");
            mPresenter.showTab(RechargeActivity.this, 2);
        } else {
            Logger.d("消费失败！");
            if (retryCount == 5) {
                retryCount = 0;
                mPresenter.showTab(RechargeActivity.this, 3);
            } else {
                retryCount++;
                launchGooglePurchase();
            }
        }
    }

    /**
     * Handles two request codes: 2001 from the Huawei sign-in resolution and 4002 from the payment
     * page. Other codes only reach super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001) {
            int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
            if (returnCode == OrderStatusCode.ORDER_STATE_SUCCESS) {
                mPresenter.openLink(this);
            } else if (returnCode == OrderStatusCode.ORDER_ACCOUNT_AREA_NOT_SUPPORTED) {
                showErrorIconToast(this, getResources().getString(R.string.tv_huawei_not_support));
            } else if (returnCode == OrderStatusCode.ORDER_STATE_CANCEL) {
                showErrorIconToast(this, getResources().getString(R.string.tv_huawei_cancel_login));
            } else {
                showErrorIconToast(this, getResources().getString(R.string.tv_toash_error_unknown_error));
            }
        } else if (requestCode == 4002) {
            // A failed order and an already-owned product are handled the same way: owned
            // purchases are re-queried so a pending purchase can be consumed.
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
            switch (purchaseResultInfo.getReturnCode()) {
                case OrderStatusCode.ORDER_STATE_FAILED:
                case OrderStatusCode.ORDER_PRODUCT_OWNED:
                    //下单失败或已拥有相应商品，查询已购买的商品
                    queryOwnedPurchases(null);
                    break;
                case OrderStatusCode.ORDER_STATE_SUCCESS:
                    try {
                        // Stores the parsed data, raw JSON and signature for the presenter's
                        // getters. Only purchaseState 0 continues to state 1; any other state
                        // sends state 0 and returns.
                        inAppPurchaseData = new InAppPurchaseData(purchaseResultInfo.getInAppPurchaseData());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    inAppPurchaseDataString = purchaseResultInfo.getInAppPurchaseData();
                    inAppDataSignature = purchaseResultInfo.getInAppDataSignature();
                    if (inAppPurchaseData.getPurchaseState() != 0) {
                        mPresenter.showTabAt(RechargeActivity.this, 0);
                        return;
                    }
                    String purchaseToken = inAppPurchaseData.getPurchaseToken();
                    String paymentOrderId = inAppPurchaseData.getOrderID();
                    String productID = inAppPurchaseData.getProductId();
                    mPresenter.showTabAt(RechargeActivity.this, 1);
                    break;
                case OrderStatusCode.ORDER_STATE_CANCEL:
                    //用户取消
                    showErrorIconToast(this, getResources().getString(R.string.tv_huawei_cancel_login));
                    mPresenter.showTabAt(RechargeActivity.this, 0);
                    break;
                case 60007:
                    showErrorIconToast(this, getResources().getString(R.string.tv_huawei_not_support));
                    mPresenter.showTabAt(RechargeActivity.this, 0);
                    break;
                // Any other return code leaves the screen unchanged.
                default:
                    break;
            }
        }

    }


    /**
     * Pages through owned purchases: a null token asks for the first page, and each non-empty
     * continuation token triggers another call. For each purchase, the JSON and the signature are
     * taken at the same index, and the stored fields are overwritten, so the last one processed
     * wins. The first purchase whose state is not 0 sends state 0 and ends both the loop and the
     * paging. Every purchase with state 0 sends state 1.
     */
    public void queryOwnedPurchases(String continuationToken) {
        IapCallback iapCallback = new IapCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        inAppPurchaseDataString = result.getInAppPurchaseDataList().get(i);
                        inAppDataSignature = result.getInAppSignature().get(i);
                        InAppPurchaseData purchaseData = null;
                        try {
                            purchaseData = new InAppPurchaseData(result.getInAppPurchaseDataList().get(i));
                            inAppPurchaseData = purchaseData;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (purchaseData.getPurchaseState() != 0) {
                            mPresenter.showTabAt(RechargeActivity.this, 0);
                            return;
                        }
                        mPresenter.showTabAt(RechargeActivity.this, 1);
                    }

                }
                if (!TextUtils.isEmpty(result.getContinuationToken())) {
                    queryOwnedPurchases(result.getContinuationToken());
                }
            }

            @Override
            public void onFailure(Exception exception) {
                IapErrorMessages.getErrorMessage(RechargeActivity.this, exception);
            }
        };
        IapManager.queryOwnedPurchases(continuationToken, iapCallback);
    }

    /**
     * Releases the Google billing helper whatever channel was used, then removes this activity
     * from the application's activity list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GooglePayHelper.release();
        XLApplication.getInstance().removeActivity(this);
    }
}
