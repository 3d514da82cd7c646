/*
 * Shows the invite-a-friend screen: highlighted headline texts, the user's invite code and invite
 * totals from a locally stored UserInfo, and a rounded header image. The share button opens a
 * bottom dialog that passes the chosen channel number to shareToChannel, which sends a fixed
 * invite message through WhatsApp, the Facebook share dialog, a Twitter composer or Messenger.
 * initData must run before a Facebook share, because it creates the ShareDialog and the
 * CallbackManager that onActivityResult feeds results back into. Other clicks copy the invite
 * code, open a rules dialog or start the invite record screen.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.widget.customview.ShareBottomDialog;
import com.lanneno.xulin.livevideo.widget.customview.StyledDialog;

public class InviteFriendsActivity extends BaseActivity {
    @BindView(R.id.activity_invite_friends_tv_title1)
    TextView mTvTitle1;
    @BindView(R.id.activity_invite_friends_tv_title2)
    TextView mTvTitle2;
    @BindView(R.id.activity_invite_friends_tv_title3)
    TextView mTvTitle3;
    @BindView(R.id.activity_invite_friends_tv_activity_rule)
    TextView mTvRule;
    @BindView(R.id.activity_invite_friends_img_main)
    ImageView mImgBg;
    @BindView(R.id.activity_invite_friends_tv_invite_code_value)
    TextView mTvInviteCode;
    @BindView(R.id.activity_invite_friends_tv_people_num)
    TextView mTvInvitePeopleNum;
    @BindView(R.id.activity_invite_friends_tv_gold_num)
    TextView mTvInvitePeopleGold;

    /**
     * Created in initData; Facebook share results reach shareDialog's callback only because
     * onActivityResult forwards them here.
     */
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    /**
     * Built in initViews with shareToChannel as its channel callback.
     */
    ShareBottomDialog shareBottomDialog;
    UserInfo userInfo;

    /**
     * Replaced with a new dialog each time the rule text is tapped.
     */
    StyledDialog rulesDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_invite_friends_tv_title));
        // Underlines the rule text so it reads as a tappable link, and anti-aliasing keeps the
        // underlined text smooth.
        mTvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvRule.getPaint().setAntiAlias(true);

        new RequestOptions().error(R.drawable.img_chat_invite_bg);
        // Rounds the header image corners by the qb_px_10 dimension, which the int cast turns into
        // whole pixels.
        RequestOptions options = RequestOptions.bitmapTransform(
                new RoundedCorners((int) getResources().getDimension(R.dimen.qb_px_10)));
        Glide.with(this).load(R.drawable.img_chat_invite_bg)
                .apply(options)
                .into(mImgBg);

        // The dialog calls back with the channel index, and shareToChannel dismisses the dialog
        // once it has acted.
        shareBottomDialog = new ShareBottomDialog(this, channel -> shareToChannel(channel));
    }

    // channel: 0 WhatsApp, 1 Facebook, 2 Twitter, otherwise Messenger
    private void shareToChannel(int channel) {
        if (channel == 0) {
            // Falls back in three steps: open WhatsApp directly with the message, else open its
            // Play Store listing in the store app, else open its download page in any app that
            // handles web links.
            if (AppUtils.isAppInstalled("com.whatsapp")) {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse("whatsapp://send?text=Hello my friend,if you feel lonely,you can download this app,there are many beautiful women,and you can earn some extra money.https://share.example/"));
                sendIntent.setPackage("com.whatsapp");
                startActivity(sendIntent);
            } else if (AppUtils.isAppInstalled("com.android.vending")) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                i.setPackage("com.android.vending");
                startActivity(i);
            } else {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.whatsapp.com/android/"));
                startActivity(i);
            }
        } else if (channel == 1) {
            // If the Facebook share dialog cannot show link content, this branch does nothing, and
            // the bottom dialog is still dismissed below.
            if(ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentTitle("Hello my friend,if you feel lonely,you can download this app,there are many beautiful women,and you can earn some extra money.")
                        .setContentUrl(Uri.parse("https://share.example/"))
                        .build();
                // shareDialog is created in initData, so this relies on initData having run; the
                // outcome arrives in the callback registered there.
                shareDialog.show(content);
            }
        } else if (channel == 2) {
            // The composer is built and shown directly, with no check on whether a Twitter app is
            // installed.
            new com.twitter.sdk.android.tweetcomposer.TweetComposer.Builder(this)
                    .text("Hello my friend,if you feel lonely,you can download this app,there are many beautiful women,and you can earn some extra money.https://share.example/")
                    .show();
        }else {
            // Any channel number other than 0, 1 or 2 ends up here: the message goes as plain text
            // to Messenger if it is installed, and an error toast is shown otherwise.
            if (AppUtils.isAppInstalled("com.facebook.orca")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Hello my friend,if you feel lonely,you can download this app,there are many beautiful women,and you can earn some extra money.https://share.example/");
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.facebook.orca");
                startActivity(intent);
            }else  {
                showErrorIconToast(this, getResources().getString(R.string.activity_invite_friends_tv_facebook_message));
            }
        }
        // Runs after every branch, including the ones that only showed a toast or did nothing.
        shareBottomDialog.dismiss();
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initData() {
        // Reads the UserInfo saved under the key userInfo; the invite counts and invite code shown
        // on this screen come from it.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
        // Appending an empty string turns each value into text before setText, so a numeric value
        // cannot select the setText overload that takes a string resource id.
        mTvInvitePeopleNum.setText(userInfo.getNums()+"");
        mTvInvitePeopleGold.setText(userInfo.getInviteGolds()+"");
        String str1 = getResources().getString(R.string.activity_invite_friends_tv1);
        String str2 = getResources().getString(R.string.activity_invite_friends_tv2);
        String str3= getResources().getString(R.string.activity_invite_friends_tv3);
        String str4 = getResources().getString(R.string.activity_invite_friends_tv4);
        String str5 = getResources().getString(R.string.activity_invite_friends_tv5);
        String str6 = getResources().getString(R.string.activity_invite_friends_tv6);
        String str7 = getResources().getString(R.string.activity_invite_friends_tv7);
        String str8 = getResources().getString(R.string.activity_invite_friends_tv8);

        // Each highlighted fragment is wrapped in red big-font HTML, with a CDATA section around
        // the resource text; Html.fromHtml below renders this markup into styled spans.
        String str_large_title1 = "<font color='#ED0D22'><big><![CDATA[" + str1 + "]]></big></font>";
        String str_large_title3 = "<font color='#ED0D22'><big><![CDATA[" + str3 + "]]></big></font>";
        String str_large_title4 = "<font color='#ED0D22'><big><![CDATA[" + str4 + "]]></big></font>";
        String str_large_title5 = "<font color='#ED0D22'><big><![CDATA[" + str5 + "]]></big></font>";
        String str_large_title7 = "<font color='#ED0D22'><big><![CDATA[" + str7 + "]]></big></font>";
        // Each headline mixes highlighted and plain parts. For example, strTitle1 is highlighted
        // str1, then plain str2, then highlighted str3; str5 is highlighted in both strTitle2 and
        // strTitle3.
        String strTitle1 = str_large_title1 + str2 + str_large_title3;
        String strTitle2 = str_large_title4 + str_large_title5 + str6;
        String strTitle3 = str_large_title7 + str_large_title5 + str8;

        mTvTitle1.setText(Html.fromHtml(strTitle1));
        mTvTitle2.setText(Html.fromHtml(strTitle2));
        mTvTitle3.setText(Html.fromHtml(strTitle3));
        mTvInviteCode.setText(userInfo.getInviteCode());

        // The callback manager and share dialog are created together here, and the callback below
        // turns each share outcome into a success, cancel or error toast.
        callbackManager = CallbackManager.Factory.create();
        shareDialog  = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback() {
            @Override
            public void onSuccess(Object o) {
                // The raw Object result is cast to Sharer.Result because the callback is
                // registered without a type argument.
                handleShareSuccess((Sharer.Result)o);
            }

            public void handleShareSuccess(Sharer.Result result){
                showSuccessIconToast(InviteFriendsActivity.this, getResources().getString(R.string.activity_income_break_down_tv_success));
            }

            @Override
            public void onCancel() {
                showNormalIconToast(InviteFriendsActivity.this, getResources().getString(R.string.tv_cancel));
            }

            @Override
            public void onError(FacebookException error) {
                showErrorIconToast(InviteFriendsActivity.this, getResources().getString(R.string.tv_toash_error_unknown_error));
            }
        });
    }

    @Override
    public void showError(String error) {
        showErrorIconToast(this, error);
    }

    /**
     * One handler serves all four clickable views; the binding class wires each of them to this
     * method.
     */
    @OnClick({R.id.activity_invite_friends_tv_invite_code_copy, R.id.activity_invite_friends_tv_activity_rule, R.id.activity_invite_friends_btn, R.id.activity_invite_friends_cl_invite_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_invite_friends_tv_invite_code_copy:
                // Copies the displayed code, trimmed of surrounding whitespace, rather than
                // reading userInfo again.
                DateUtils.copyToClipboard(mTvInviteCode.getText().toString().trim(), this);
                showSuccessIconToast(this, getResources().getString(R.string.activity_invite_friends_tv_copy_invite_code));
                break;
            case R.id.activity_invite_friends_btn:
                shareBottomDialog.show();
                break;
            case R.id.activity_invite_friends_tv_activity_rule:
                showRuleDialog();
                break;
            case R.id.activity_invite_friends_cl_invite_record:
                startActivity(new Intent(this, InviteFriendsRecordActivity.class));
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void showRuleDialog() {
        // A fresh dialog and layout are inflated on every call, and rulesDialog then points at the
        // newest one.
        rulesDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        View customView = LayoutInflater.from(this).inflate(R.layout.layout_custom_rule_dialog, null);
        ImageView closeImg = customView.findViewById(R.id.layout_custom_rule_dialog_img_close);
        TextView tvTitle1 = customView.findViewById(R.id.layout_custom_rule_dialog_tv_title1);
        TextView tvTitle2 = customView.findViewById(R.id.layout_custom_rule_dialog_tv_title2);
        TextView tvTitle3 = customView.findViewById(R.id.layout_custom_rule_dialog_tv_title3);
        TextView tvTitle4 = customView.findViewById(R.id.layout_custom_rule_dialog_tv_title4);
        TextView tvTitle5 = customView.findViewById(R.id.layout_custom_rule_dialog_tv_title5);
        TextView tvTitle6 = customView.findViewById(R.id.layout_custom_rule_dialog_tv_title6);

        // With cancel turned off, back presses and outside taps do not close the dialog; the close
        // image wired below dismisses it.
        rulesDialog.setCancelable(false);
        rulesDialog.setContentView(customView);
        Window dialogWindow = rulesDialog.getWindow();
        // The window attributes are set so the dialog stretches to full width and sits centered
        // when shown.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        tvTitle1.setText(getResources().getString(R.string.activity_invite_friends_tv_rule1));
        tvTitle2.setText(getResources().getString(R.string.activity_invite_friends_tv_rule2));
        tvTitle3.setText(getResources().getString(R.string.activity_invite_friends_tv_rule3));
        tvTitle4.setText(getResources().getString(R.string.activity_invite_friends_tv_rule4));
        tvTitle5.setText(getResources().getString(R.string.activity_invite_friends_tv_rule5));
        tvTitle6.setText(getResources().getString(R.string.activity_invite_friends_tv_rule6));
        // The close image dismisses whichever dialog rulesDialog holds at the moment of the click.
        closeImg.setOnClickListener(v -> dismissRuleDialog(v));
        rulesDialog.show();
    }

    private void dismissRuleDialog(View v) {
        rulesDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Facebook callback manager, so the share dialog's
        // outcome reaches the callback registered in initData.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the application's activity list after the base class teardown.
        XLApplication.getInstance().removeActivity(this);
    }
}
