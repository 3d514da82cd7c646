/*
 * Shows a statement page whose body is built from five string resources as HTML, with the second
 * and fourth pieces highlighted. Otherwise the activity only sets its title, shows error toasts
 * and deregisters from XLApplication on destroy.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

/**
 * @desc: 声明
 */
public class StatementActivity extends BaseActivity {
  @BindView(R.id.activity_statement_tv_statement)
  TextView tvStatement;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_statement;
  }

  @Override
  protected void initInjector() {

  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setTitle(getResources().getString(R.string.activity_about_us_tv_statement));
    // The pieces alternate plain and highlighted: statement, then statement1 in #508FE5 and
    // enlarged by big, then statement2, then statement3 styled the same way, then statement4. Four
    // leading tabs indent the opening line.
    String tvContent = "\t\t\t\t"+getResources().getString(R.string.activity_statement_tv_statement)
                       +"<font color='#508FE5'><big><![CDATA["+getResources().getString(R.string.activity_statement_tv_statement1)+"]]></big></font>"
                       +getResources().getString(R.string.activity_statement_tv_statement2)
                       +"<font color='#508FE5'><big><![CDATA["+getResources().getString(R.string.activity_statement_tv_statement3)+"]]></big></font>"
                       +getResources().getString(R.string.activity_statement_tv_statement4);
    // Html.fromHtml turns the font and big tags into styled spans for the TextView.
    tvStatement.setText(Html.fromHtml(tvContent));
  }

  @Override
  protected void initData() {

  }

  @Override
  public void showError(String errorMsg) {
    showErrorIconToast(XLApplication.getInstance(), errorMsg);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    XLApplication.getInstance().removeActivity(this);
  }
}
