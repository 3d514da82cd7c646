/*
 * Withdrawal screen: it shows the user's gold balances, lets the user pick a payout method and an
 * amount, and submits the request through the injected presenter, passing itself so the getters
 * below supply the form values. Loading is chained: initData asks the presenter for gold, showGold
 * then asks for pay ways, and showPayWays fills the adapter with the recognised methods only. The
 * default country code is worked out on an io thread and written on the main thread, and a country
 * chosen in the picker screen replaces it. On success the cached user info is rewritten, posted on
 * the event bus, and the screen closes.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.GoldBean;
import com.lanneno.xulin.livevideo.bean.RechargePayWayBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.event.UserInfoEvent;
import com.lanneno.xulin.livevideo.component.WithdrawActivityComponent;
import com.lanneno.xulin.livevideo.di.WithdrawModule;
import com.lanneno.xulin.livevideo.module.activity.login.RegisterCountryCodeActivity;
import com.lanneno.xulin.livevideo.module.adapter.RechargePayWayAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.OrderContract;
import com.lanneno.xulin.livevideo.module.utils.CountryAbbreviationList;
import com.lanneno.xulin.livevideo.module.view.WalletView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 提现界面
 */
public class WithdrawActivity extends BaseActivity<OrderContract> implements WalletView{
    @BindView(R.id.activity_withdraw_recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_withdraw_tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.activity_withdraw_tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.activity_withdraw_tv_apply_text_value)
    TextView tvApplyMoney;
    @BindView(R.id.activity_withdraw_tv_get_money)
    TextView tvGetMoney;
    @BindView(R.id.activity_withdraw_tv_game_money)
    TextView tvGameMoney;
    @BindView(R.id.activity_withdraw_tv_chat_money)
    TextView tvChatMoney;
    @BindView(R.id.activity_withdraw_tv_game_money_toash)
    TextView mTvChatMoneyUSD;
    @BindView(R.id.activity_withdraw_editText)
    EditText edGoldNum;
    @BindView(R.id.activity_withdraw_editText_phone)
    EditText mEdPhone;
    @BindView(R.id.activity_withdraw_editText_name)
    EditText mEdName;
    @BindView(R.id.activity_register_layout_easy_register_layout_way_code)
    TextView mTvCountryCode;

    /**
     * Read from Hawk under "userInfo" in initData; getUserId and onWithdrawSuccess both read this
     * object.
     */
    UserInfo userInfo;
    /**
     * Its data holds only the gopay and bankcard entries that showPayWays adds. The selected
     * position picks the method returned by getWithdrawWay and decides whether the gopay fields
     * are checked.
     */
    RechargePayWayAdapter payWayAdapter;

    /**
     * Returned by getCurrency. It is first set from the current country, then overwritten by the
     * picker result.
     */
    private String countryAbbreviation;
    private int countryCode;
    /**
     * Built on an io thread in createHelper and read on the main thread in setCountryInfo, which
     * runs only after createHelper has emitted.
     */
    CountryAbbreviationList countryCodeHelper;

    private String countryName;

    @Override
    protected void initViews(Bundle savedInstanceState) {//初始化ui
        setTitle(getResources().getString(R.string.activity_withdraw_tv_withdraw));
        // Two columns, so the pay way tiles sit side by side.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        edGoldNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The amount is mirrored trimmed, so "  50 " shows as "50". A blank or all-space
                // field shows "0" rather than an empty label.
                if(!TextUtils.isEmpty(edGoldNum.getText().toString().trim())){
                    tvApplyMoney.setText(edGoldNum.getText().toString().trim());
                }else{
                    tvApplyMoney.setText("0");
                }
            }
        });
    }

    @Override
    protected void initInjector() {//引入dagger
        // Builds the component with this activity given to WithdrawModule and injects mPresenter
        // into this activity.
        WithdrawActivityComponent.builder().initialize(getAppComponent()).withdrawModule(new WithdrawModule(this)).build().injectMembers(this);
    }

    @Override
    protected void initData() {//数据
        // createHelper runs inside subscribe, and subscribeOn moves that to the io scheduler, so
        // the country list is built off the main thread.
        Observable<String> observable = Observable.create(
                new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        createHelper(emitter);
                    }
                });
        // observeOn delivers onNext on the main thread. The emitted string is empty and unused;
        // the emission only signals that countryCodeHelper is ready. onError is empty, so if
        // building the helper fails the code label keeps its layout text.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                setCountryInfo(s);
            }

            // Runs on the main thread because of observeOn, so setting mTvCountryCode here is
            // allowed. Writes the default as "+<code>", e.g. "+62", the form getAreaCode
            // parses.
            public void setCountryInfo(String s) {
                mTvCountryCode.setText("+" + countryCodeHelper.findCurrentCountry().getCountryCode());
                // The currency sent with the request defaults to the current country's
                // abbreviation.
                countryAbbreviation = countryCodeHelper.findCurrentCountry().getAbbreviationStr();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Read synchronously. The same key is written again in onWithdrawSuccess with the reduced
        // balance.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
        // The adapter starts empty and gets its entries later through showPayWays. Position 0 is
        // selected before any data exists, so the first method added becomes the default choice.
        payWayAdapter = new RechargePayWayAdapter(R.layout.layout_item_recharge_pay_way,new ArrayList<RechargePayWayBean>());
        mRecyclerView.setAdapter(payWayAdapter);
        payWayAdapter.setSelectedPosition(0);
        payWayAdapter.setOnItemClickListener((adapter, view, position) -> onPayWaySelected(adapter,view,position));
        // Starts the load chain: showGold follows, and it in turn requests the pay ways.
        mPresenter.loadGold(this);
    }

    /**
     * Runs on the io thread. The helper is assigned before onNext, so it is set by the time
     * setCountryInfo reads it.
     */
    private void createHelper(ObservableEmitter<String> emitter) throws Exception{
        countryCodeHelper=new CountryAbbreviationList(this);
        emitter.onNext("");
    }

    private void onPayWaySelected(BaseQuickAdapter adapter, View view, int position) {
        // The whole list is redrawn so the old tile loses its highlight as the new one gains it.
        payWayAdapter.setSelectedPosition(position);
        payWayAdapter.notifyDataSetChanged();
        // The phone, name and country code inputs are shown only for gopay. For bankcard they are
        // hidden, and the submit branch skips checking them.
        if(payWayAdapter.getData().get(position).getPayName().equals("gopay")){
            mTvCountryCode.setVisibility(View.VISIBLE);
            mEdPhone.setVisibility(View.VISIBLE);
            mEdName.setVisibility(View.VISIBLE);
        }else{
            mTvCountryCode.setVisibility(View.GONE);
            mEdPhone.setVisibility(View.GONE);
            mEdName.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.activity_withdraw_tv_all, R.id.activity_withdraw_btn,R.id.activity_register_layout_easy_register_layout_way_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_withdraw_tv_all:
                // Copies the total-assets text into the amount field; the watcher then updates
                // tvApplyMoney as well.
                edGoldNum.setText(tvTotalMoney.getText().toString().trim());
                break;
            case R.id.activity_withdraw_btn:
                // With no pay way loaded the button does nothing. getWithdrawWay indexes the selected
                // position into this data, so it needs at least one entry.
                if(payWayAdapter.getData().size()>0){
                    // Only emptiness is checked here; onWithdrawSuccess later parses the same text
                    // with Double.valueOf.
                    if(TextUtils.isEmpty(getGoldNum())){
                        showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_withdraw_tv_toash_gold_not_input));
                        return;
                    }else{
                        // gopay also needs a phone number and an account name; any other method
                        // goes straight to submit once an amount is entered.
                        if(payWayAdapter.getData().get(payWayAdapter.getSelectedPosition()).getPayName().equals("gopay")){
                            if(TextUtils.isEmpty(getPhone())){
                                showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_forget_pass_word_tv_please_enter_phone_number));
                                return;
                            }
                            if(TextUtils.isEmpty(getAccountName())){
                                showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_bind_bank_card_tv_name_hint));
                                return;
                            }
                        }
                        // Passes this activity as the WalletView, whose getters supply the amount,
                        // method, phone, name, area code and currency.
                        mPresenter.submitWithdraw(this);
                    }
                }
                break;
            case R.id.activity_register_layout_easy_register_layout_way_code:
                Intent intent=new Intent(this, RegisterCountryCodeActivity.class);
                // Request code 1 is matched in onActivityResult, together with result code 2.
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    public void showError(String e) {
        showErrorIconToast(XLApplication.getInstance(),e);
    }

    @Override
    public void showGold(GoldBean goldEntity) {
        // Both total labels show getTotalAssets; prefixing the empty string turns the number into
        // text.
        tvTotalMoney.setText(""+goldEntity.getTotalAssets());
        tvAllMoney.setText(""+goldEntity.getTotalAssets());
        tvGetMoney.setText(""+goldEntity.getGiveGold());
        tvGameMoney.setText(""+goldEntity.getGameGold());
        tvChatMoney.setText(""+goldEntity.getChatGold());
        DecimalFormat decimalFormat=new DecimalFormat("#0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // Multiplies chat gold by the chained factors. For example, 1000 gives
        // 1000*0.1*0.129*0.35*0.997 = 4.501455, which the "#0.00" pattern prints as "4.50",
        // followed by "USD".
        mTvChatMoneyUSD.setText(getResources().getString(R.string.tv_expected)+decimalFormat.format(goldEntity.getChatGold()*0.1*0.129*0.35*0.997)+"USD");
        // Pay ways are requested only from here, after the gold values are shown.
        mPresenter.loadPayWays(this);
    }

    @Override
    public void showPayWays(List<RechargePayWayBean> payWayBeans) {
        // Only "gopay" and "bankcard" are kept, tagged with type 1 or 2 and given their selected
        // and normal icons; entries with any other name are dropped. Kept entries are appended in
        // the order received.
        if(payWayBeans.size()>0){
            for(int i=0;i<payWayBeans.size();i++){
                if(payWayBeans.get(i).getPayName().equals("gopay")){
                    payWayBeans.get(i).setPayType(1);
                    payWayBeans.get(i).setImageSelectBg(R.drawable.ic_withdraw_select_gopay);
                    payWayBeans.get(i).setImageNormalBg(R.drawable.ic_withdraw_unselect_gopay);
                    payWayAdapter.addData(payWayBeans.get(i));
                }else if(payWayBeans.get(i).getPayName().equals("bankcard")){
                    payWayBeans.get(i).setPayType(2);
                    payWayBeans.get(i).setImageSelectBg(R.drawable.ic_withdraw_select_bankcard);
                    payWayBeans.get(i).setImageNormalBg(R.drawable.ic_withdraw_unselect_bankcard);
                    payWayAdapter.addData(payWayBeans.get(i));
                }
            }
        }
    }

    @Override
    public void onWithdrawSuccess() {
        // The new balance is balance plus recBalance minus the entered amount; for example, 100 +
        // 20 - 50 = 70. The result is stored back under "userInfo" and posted as a UserInfoEvent
        // on the app event bus.
        userInfo.setBalance(userInfo.getBalance()+userInfo.getRecBalance()- Double.valueOf(getGoldNum()));
        com.orhanobut.hawk.Hawk.put("userInfo",userInfo);
        XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
        showSuccessIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_withdraw_tv_toash_apply));
        finish();
    }

    @Override
    public int getUserId() {
        return userInfo.getId();
    }

    @Override
    public String getGoldNum() {
        return edGoldNum.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mEdPhone.getText().toString().trim();
    }

    @Override
    public String getAccountName() {
        return mEdName.getText().toString().trim();
    }

    @Override
    public String getWithdrawWay() {
        // This is "gopay" or "bankcard", since showPayWays adds no other names.
        return payWayAdapter.getData().get(payWayAdapter.getSelectedPosition()).getPayName();
    }

    @Override
    public String getAreaCode() {
        // Returns everything after the first "+". For "+62" the prefix is "" and the result is
        // "62"; for "ID+62" the prefix is "ID" and the result starts at index 3, again giving
        // "62".
        String code=mTvCountryCode.getText().toString().substring(0,mTvCountryCode.getText().toString().indexOf("+"));
        return mTvCountryCode.getText().toString().substring(code.length()+1,mTvCountryCode.getText().toString().length());
    }

    @Override
    public String getCurrency() {
        return countryAbbreviation;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {//国家
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the request started in onViewClicked is handled; any other
        // result keeps the current country.
        if (requestCode == 1 && resultCode == 2) {
            Bundle bundle=data.getBundleExtra("countryInfo");
            countryName=bundle.getString("countryName");
            countryAbbreviation=bundle.getString("countryAbbreviation");
            countryCode=bundle.getInt("countryCode");
            // The leading "+" keeps the text in the form getAreaCode parses.
            mTvCountryCode.setText("+"+countryCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the application's activity list after the base teardown.
        XLApplication.getInstance().removeActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }
}
