/*
 * Wallet hub with six rows, each opening its own screen: recharge, income breakdown, withdraw,
 * bank card binding, withdrawal records and gift records. All six ids are routed to one
 * onViewClicked that dispatches on the clicked view's id. The rest of the class only sets the
 * title, shows error toasts and deregisters from XLApplication on destroy.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

/**
 * @desc: 钱包管理
 */
public class WalletManagementActivity extends BaseActivity {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_wallet_management;
  }

  @Override
  protected void initInjector() {

  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setTitle(getResources().getString(R.string.activity_wallet_management_tv_wallet));
  }

  @Override
  protected void initData() {

  }

  /**
   * Every id listed here needs a matching case below; an id without a case is still clicked but
   * opens nothing.
   */
  @OnClick({R.id.activity_wallet_management_cl_recharge, R.id.activity_wallet_management_cl_income,
      R.id.activity_wallet_management_cl_withdraw, R.id.activity_wallet_management_cl_bank,
      R.id.activity_wallet_management_cl_withdraw_history,
      R.id.activity_wallet_management_cl_gift})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.activity_wallet_management_cl_recharge:
        startActivity(new Intent(WalletManagementActivity.this, RechargeActivity.class));
        break;
      case R.id.activity_wallet_management_cl_income:
        startActivity(new Intent(WalletManagementActivity.this, IncomeBreakDownActivity.class));
        break;
      case R.id.activity_wallet_management_cl_withdraw:
        startActivity(new Intent(WalletManagementActivity.this, WithdrawActivity.class));
        break;
      // The bank row opens BindBankCardActivity.
      case R.id.activity_wallet_management_cl_bank:
        startActivity(new Intent(WalletManagementActivity.this, BindBankCardActivity.class));
        break;
      case R.id.activity_wallet_management_cl_withdraw_history:
        startActivity(new Intent(WalletManagementActivity.this, WithdrawalsRecordActivity.class));
        break;
      case R.id.activity_wallet_management_cl_gift:
        startActivity(new Intent(WalletManagementActivity.this, GiftRecordActivity.class));
        break;
    }
  }

  @Override
  public void showError(String errorMsg) {
    showErrorIconToast(XLApplication.getInstance(), errorMsg);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Deregistration follows the base onDestroy.
    XLApplication.getInstance().removeActivity(this);
  }
}
