/*
 * Drives the login screen: it restores the last account, password and avatar from Hawk storage,
 * renders the clickable agreement text, and offers password login plus one set of third-party
 * sign-ins chosen by device maker (Huawei ID on devices reporting HUAWEI, Google through Firebase
 * plus Facebook elsewhere). Each third-party path ends in onActivityResult or a callback that
 * gathers name, avatar, id, email and phone and passes them to mPresenter.startLive with a
 * provider code (1 Google, 2 Facebook, 3 Huawei) and a sex flag. The presenter answers through the
 * UserInfoView methods, and showUserInfo stores the result and opens MainActivity. The Google
 * client and FirebaseAuth exist only after initData takes the non-Huawei branch, and onDestroy
 * signs out and releases the providers.
 */
package com.lanneno.xulin.livevideo.module.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.component.LoginActivityComponentImpl;
import com.lanneno.xulin.livevideo.di.LoginModule;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.me.ForgetPassWordActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.LiveRoomContract;
import com.lanneno.xulin.livevideo.module.utils.facebook.FacebookLoginCallback;
import com.lanneno.xulin.livevideo.module.utils.facebook.FacebookLoginManager;
import com.lanneno.xulin.livevideo.module.utils.auth.AccountAuthHelper;
import com.lanneno.xulin.livevideo.module.view.UserInfoView;

import org.json.JSONObject;

/**
 * Serves as the UserInfoView for the injected presenter: showUserInfo and showError receive its
 * outcomes, while getAccount, getPassword and getChannelSource expose the form and the stored
 * channel.
 */
public class LoginActivity extends BaseActivity<LiveRoomContract> implements UserInfoView {
    @BindView(R.id.activity_login_img_google)
    ImageView mImgGoogle;
    @BindView(R.id.activity_login_img_huawei)
    ImageView mImgHuaWei;
    @BindView(R.id.activity_login_img_facebook)
    ImageView mImgFaceBook;
    @BindView(R.id.activity_login_image_icon)
    ImageView mImageIcon;
    @BindView(R.id.activity_login_ed_phone)
    EditText mEdAccount;
    @BindView(R.id.activity_login_ed_password)
    EditText mEdPassword;
    @BindView(R.id.activity_login_ed_password_display)
    ImageView mImgPwdDisplay;
    @BindView(R.id.activity_login_tv_description)
    TextView mTvDescription;
    /**
     * True while the password is masked; it starts true to match the PasswordTransformationMethod
     * set in initViews, and each tap on the eye icon in onViewClicked flips it together with the
     * icon.
     */
    boolean passwordHidden = true;
    /**
     * Sex chosen on the guide pages, read from Hawk in initViews; empty means no choice, and the
     * login paths then fall back to the Facebook gender or to flag 1. Only the exact text "male"
     * counts as male, anything else non-empty gives flag 0.
     */
    String sex;
    /**
     * Read from Hawk without a default, so it is null when nothing was stored; getChannelSource
     * returns it as is.
     */
    String channelName;
    /**
     * Both are created only in the non-Huawei branch of initData, so they stay null on devices
     * reporting HUAWEI; signOutGoogle checks mAuth for that reason.
     */
    private GoogleSignInClient mGoogleSignInClient;
    private FirebaseAuth mAuth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolbarAndImageVisibility();
        // Masks the password from the start, in step with passwordHidden being true.
        mEdPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        String agreement2 = getResources().getString(R.string.activity_login_tv_tv2);
        String agreement3 = getResources().getString(R.string.activity_login_tv_tv3);
        String agreement4 = getResources().getString(R.string.activity_login_tv_tv4);
        // Each agreement label is wrapped as an HTML link so linkifyHtml can turn it into a
        // ClickableSpan; the two links are then joined with the middle resource text between them.
        String htmlString = "<font color='#508FE5'><a href= \"https://videochat.example/static/service.html\"><big><![CDATA[" + agreement2 + "]]></big></a></font>";
        String htmlString2 = "<font color='#508FE5'><a href= \"https://videochat.example/static/policy.html\"><big><![CDATA[" + agreement4 + "]]></big></a></font>";
        String allHtmlString = htmlString + " " + agreement3 + " " + htmlString2;
        mTvDescription.setText(linkifyHtml(allHtmlString));
        mTvDescription.setHighlightColor(Color.parseColor("#FF9800"));
        // LinkMovementMethod is what lets the ClickableSpans in this TextView react to taps;
        // without it the links would render but do nothing.
        mTvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        sex = Hawk.get("guidepages_sex", "");
        channelName = (String) Hawk.get("channel_name");
        // Register type defaults to 1; only for that type are the account and password saved by
        // showUserInfo copied back into the form, other types leave the fields as laid out.
        int type = Hawk.get("register_type", 1);
        if (type == 1) {
            String account = (String) Hawk.get("login_account");
            String password = (String) Hawk.get("login_password");
            mEdAccount.setText(account);
            mEdPassword.setText(password);
        }

        // Shows the avatar URL saved by showUserInfo, with the login placeholder while Glide
        // loads; with no stored URL the layout's own image stays.
        String userIcon = (String) Hawk.get("user_icon");
        if (userIcon != null && !TextUtils.isEmpty(userIcon)) {
            Glide.with(this).asBitmap().load(userIcon).apply(new RequestOptions().placeholder(R.drawable.ic_login_main_img)).into(mImageIcon);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.activity_login_layout, false)
                .transparentStatusBar()
                .navigationBarColor(R.color.login_color)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initInjector() {
        // Builds the DI component from the app component and a LoginModule bound to this activity,
        // then injects this activity's fields.
        LoginActivityComponentImpl.builder().appComponent(getAppComponent()).loginModule(new LoginModule(this)).build().injectMembers(LoginActivity.this);
    }

    @Override
    protected void initData() {
        // The manufacturer must equal HUAWEI exactly; on a match only the Huawei button shows and
        // none of the Google, Firebase or Facebook objects are created.
        if (DeviceUtils.getManufacturer().equals("HUAWEI")) {
            mImgGoogle.setVisibility(View.GONE);
            mImgHuaWei.setVisibility(View.VISIBLE);
            mImgFaceBook.setVisibility(View.GONE);
        } else {
            mImgGoogle.setVisibility(View.VISIBLE);
            mImgHuaWei.setVisibility(View.GONE);
            mImgFaceBook.setVisibility(View.VISIBLE);
            // requestIdToken with the server client id is what makes account.getIdToken() return a
            // token for firebaseAuthWithToken; requestEmail adds the email to the account.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getResources().getString(R.string.server_client_id))
                    .requestEmail()
                    .build();
            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

            mAuth = FirebaseAuth.getInstance();

            // Facebook results reach this callback after onActivityResult forwards every unmatched
            // request code to FacebookLoginManager.
            FacebookLoginManager.getInstance().init(this, new FacebookLoginCallback() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // On success a Graph "me" request fetches the profile; the fields Bundle set
                    // below decides which keys the JSON carries, and the callback runs only once
                    // executeAsync completes.
                    GraphRequest request = GraphRequest.newMeRequest(
                            loginResult.getAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject jsonObject, GraphResponse response) {
                                    if (jsonObject != null) {
                                        jsonObject.optString("id");
                                        String userName = jsonObject.optString("name");
                                        String gender = jsonObject.optString("gender");
                                        String email = jsonObject.optString("email");
                                        String phone = jsonObject.optString("mobile");
                                        // The avatar URL sits two levels down, at
                                        // picture.data.url.
                                        JSONObject picObj = jsonObject.optJSONObject("picture");
                                        JSONObject dataObj = picObj.optJSONObject("data");
                                        String headIcon = dataObj.optString("url");
                                        jsonObject.optString("locale");
                                        // The sex picked on the guide pages wins over the Facebook gender
                                        if (TextUtils.isEmpty(sex)) {
                                            // Example: sex empty and gender "female" gives flag 0;
                                            // sex empty and gender missing or "male" gives 1; sex
                                            // "female" gives 0 whatever Facebook says. The user id
                                            // sent is the access token's user id, with provider
                                            // code 2.
                                            if (gender == null || TextUtils.isEmpty(gender)) {
                                                mPresenter.startLive(LoginActivity.this, 2, userName, headIcon, loginResult.getAccessToken().getUserId(), email, phone, 1);
                                            } else {
                                                if (gender.equals("male")) {
                                                    mPresenter.startLive(LoginActivity.this, 2, userName, headIcon, loginResult.getAccessToken().getUserId(), email, phone, 1);
                                                } else {
                                                    mPresenter.startLive(LoginActivity.this, 2, userName, headIcon, loginResult.getAccessToken().getUserId(), email, phone, 0);
                                                }
                                            }
                                        } else {
                                            if (sex.equals("male")) {
                                                mPresenter.startLive(LoginActivity.this, 2, userName, headIcon, loginResult.getAccessToken().getUserId(), email, phone, 1);
                                            } else {
                                                mPresenter.startLive(LoginActivity.this, 2, userName, headIcon, loginResult.getAccessToken().getUserId(), email, phone, 0);
                                            }
                                        }
                                    }

                                }
                            });
                    Bundle parameters = new Bundle();
                    // The Graph API returns only the listed fields; keys read above but not
                    // listed, such as mobile, are absent and optString turns them into empty
                    // strings.
                    parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                @Override
                public void onError(FacebookException error) {
                    // Shows the SDK's own error message.
                    showErrorIconToast(XLApplication.getInstance(), error.getMessage());
                }

                @Override
                public void onCancel() {
                    // A cancelled Facebook login only shows a notice; nothing is sent to the
                    // presenter.
                    showNormalIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_cancel));
                }
            });
        }
    }

    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Stores the user, the form's account and password for prefilling in initViews, and the
        // avatar URL for the next visit; guidepages_sex is cleared so a later login no longer
        // carries this choice.
        Hawk.put("userInfo", userInfo);
        Hawk.put("login_account", getAccount());
        Hawk.put("login_password", getPassword());
        Hawk.put("user_icon", userInfo.getUimg());
        Hawk.put("guidepages_sex", "");
        // Finishes the LoginActivity instances tracked by ActivityUtils before opening
        // MainActivity, then finishes this one as well.
        com.blankj.utilcode.util.ActivityUtils.finishActivity(LoginActivity.class);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public String getAccount() {
        // Trimmed, so surrounding spaces never reach the presenter or the stored login_account.
        return mEdAccount.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return mEdPassword.getText().toString().trim();
    }

    @Override
    public String getChannelSource() {

        return channelName;
    }

    /**
     * One handler for every clickable view, wired through LoginActivity_ViewBinding; the social
     * buttons can only be tapped when visible, and initData shows one set per device.
     */
    @OnClick({R.id.activity_login_img_google, R.id.activity_login_img_huawei, R.id.activity_login_img_facebook, R.id.activity_login_ed_password_display, R.id.activity_login_btn_submit, R.id.activity_login_tv_register, R.id.activity_login_tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_login_img_google:
                startGoogleSignIn();
                break;
            case R.id.activity_login_img_huawei:
                AccountAuthHelper.getInstance(this).signIn();
                break;
            case R.id.activity_login_img_facebook:
                FacebookLoginManager.getInstance().login(this);
                break;
            case R.id.activity_login_ed_password_display:
                // Switches between plain and masked text and swaps the eye icon so it always
                // matches passwordHidden.
                if (passwordHidden) {
                    mEdPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mImgPwdDisplay.setImageResource(R.drawable.image_password_see_icon);
                    passwordHidden = false;
                } else {
                    mEdPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImgPwdDisplay.setImageResource(R.drawable.image_password_no_see_icon);
                    passwordHidden = true;
                }
                break;
            case R.id.activity_login_btn_submit:
                // An empty account or password shows its toast and returns before the presenter is
                // involved.
                if (TextUtils.isEmpty(mEdAccount.getText().toString())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_register_simple_register_tv_hint_email_air));

                    return;
                }
                if (TextUtils.isEmpty(mEdPassword.getText().toString())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_register_simple_register_tv_hint_email_password));

                    return;
                }
                // Hands this view to the presenter, which then has the form through getAccount,
                // getPassword and getChannelSource.
                mPresenter.attach(this);
                break;
            case R.id.activity_login_tv_register:
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_login_tv_forget_password:
                startActivity(new Intent(this, ForgetPassWordActivity.class));
                break;
        }
    }

    /**
     * Ends both Google paths: a non-null user goes to startLive with provider code 1, a null user
     * (from a failed Google or Firebase step) shows the failure toast. No provider gender is read
     * here, so with no guide-page sex the flag is 1, and sex "female" gives 0.
     */
    private void handleFirebaseUser(FirebaseUser user) {
        if (user != null) {
            String userId = user.getUid();
            String userName = user.getDisplayName();
            // A missing photo URL becomes an empty string.
            String icon = user.getPhotoUrl() == null ? "" : user.getPhotoUrl().toString();
            String email = user.getEmail();
            String phone = user.getPhoneNumber();
            if (TextUtils.isEmpty(sex)) {
                mPresenter.startLive(this, 1, userName, icon, userId, email, phone, 1);
            } else {
                if (sex.equals("male")) {
                    mPresenter.startLive(this, 1, userName, icon, userId, email, phone, 1);
                } else {
                    mPresenter.startLive(this, 1, userName, icon, userId, email, phone, 0);
                }
            }
        } else {
            showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_login_tv_google_fail));
            com.orhanobut.logger.Logger.d("未授权限谷歌登录");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9001 matches the request made in startGoogleSignIn; 1002 and 1003 get the same Huawei
        // handling; every other code goes to FacebookLoginManager.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(com.google.android.gms.common.api.ApiException.class);
                com.orhanobut.logger.Logger.d("firebaseAuthWithGoogle:" + account.getId());
                firebaseAuthWithToken(account.getIdToken());
            } catch (com.google.android.gms.common.api.ApiException e) {
                com.orhanobut.logger.Logger.d("Google sign in failed " + e.getMessage());
                handleFirebaseUser(null);
            }
        } else if (requestCode == 1002) {
            // On success the Huawei openId, display name, avatar and email become the startLive
            // arguments with provider code 3 and an empty phone.
            com.huawei.hmf.tasks.Task authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                // The sign-in is successful, read the user's Huawei ID information.
                AuthAccount authAccount = (AuthAccount) authAccountTask.getResult();
                String userId = authAccount.getOpenId();
                String userName = authAccount.getDisplayName();
                // Null avatar or email become empty strings before reaching the presenter.
                String icon = authAccount.getAvatarUriString() == null ? "" : authAccount.getAvatarUriString();
                String email = authAccount.getEmail() == null ? "" : authAccount.getEmail();
                String phone = "";
                if (TextUtils.isEmpty(sex)) {
                    mPresenter.startLive(this, 3, userName, icon, userId, email, phone, 1);
                } else {
                    if (sex.equals("male")) {
                        mPresenter.startLive(this, 3, userName, icon, userId, email, phone, 1);
                    } else {
                        mPresenter.startLive(this, 3, userName, icon, userId, email, phone, 0);
                    }
                }
            } else {
                //The sign-in failed.
                if (((ApiException) authAccountTask.getException()).getStatusCode() == 2012) {
                    // Status codes 2012 and 2013 each map to their own string resource; any other
                    // code gets the generic unknown-error text.
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_huawei2012));
                } else if (((ApiException) authAccountTask.getException()).getStatusCode() == 2013) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_huawei2013));
                } else {
                    //未知错误码
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_toash_error_unknown_error));
                }
                // The status code is logged for every failure, whichever toast was shown.
                Log.d("bqt", "signIn get code failed: " + ((ApiException) authAccountTask.getException()).getStatusCode());
            }
        } else if (requestCode == 1003) {
            // Same handling as the 1002 branch, for the second Huawei request code.
            com.huawei.hmf.tasks.Task authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                // The sign-in is successful, read the user's Huawei ID information.
                AuthAccount authAccount = (AuthAccount) authAccountTask.getResult();
                String userId = authAccount.getOpenId();
                String userName = authAccount.getDisplayName();
                String icon = authAccount.getAvatarUriString() == null ? "" : authAccount.getAvatarUriString();
                String email = authAccount.getEmail() == null ? "" : authAccount.getEmail();
                String phone = "";
                if (TextUtils.isEmpty(sex)) {
                    mPresenter.startLive(this, 3, userName, icon, userId, email, phone, 1);
                } else {
                    if (sex.equals("male")) {
                        mPresenter.startLive(this, 3, userName, icon, userId, email, phone, 1);
                    } else {
                        mPresenter.startLive(this, 3, userName, icon, userId, email, phone, 0);
                    }
                }
            } else {
                //The sign-in failed.
                if (((ApiException) authAccountTask.getException()).getStatusCode() == 2012) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_huawei2012));
                } else if (((ApiException) authAccountTask.getException()).getStatusCode() == 2013) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_huawei2013));
                } else {
                    //未知错误码
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_toash_error_unknown_error));
                }
                Log.d("bqt", "signIn get code failed: " + ((ApiException) authAccountTask.getException()).getStatusCode());
            }
        } else {
            // The Facebook SDK needs these results to finish its login and trigger the callback
            // registered in initData.
            FacebookLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }

    }

    private void firebaseAuthWithToken(String token) {
        // Builds a Firebase credential from the Google id token alone, with no access token; the
        // listener is scoped to this activity, so Play services drops it if the activity stops
        // first.
        AuthCredential credential = GoogleAuthProvider.getCredential(token, null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            com.orhanobut.logger.Logger.d("signInWithCredential:success");
                            // After a successful sign-in the current user is the one just
                            // authenticated.
                            FirebaseUser user = mAuth.getCurrentUser();
                            handleFirebaseUser(user);
                        } else {
                            // If sign in fails, display a message to the user.
                            com.orhanobut.logger.Logger.d("signInWithCredential:failure", task.getException());
                            handleFirebaseUser(null);
                        }
                    }
                });
    }

    private void startGoogleSignIn() {
        // The result comes back to onActivityResult under request code 9001.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 9001);
    }

    private void signOutGoogle() {
        // mAuth is null on Huawei devices, where initData skips Google setup, so this check also
        // keeps the unset Google client from being used. Firebase is signed out first, then the
        // Google client; the completion listener does nothing.
        if (mAuth != null) {
            mAuth.signOut();
            //谷歌账号退出
            mGoogleSignInClient.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                }
            });
        }
    }

    private CharSequence linkifyHtml(String html) {
        // Parses the HTML into spans, then adds a ClickableSpan over the range of each URLSpan so
        // a tap opens the link with the look set in replaceUrlSpan; input without links comes back
        // as styled text only.
        Spanned text = Html.fromHtml(html);

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        URLSpan[] urlSpans = ssb.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            replaceUrlSpan(ssb, urlSpan);
        }

        return ssb;
    }

    private void replaceUrlSpan(SpannableStringBuilder ssb, final URLSpan urlSpan) {
        // Copies the URL span's start, end and flags so the clickable span covers exactly the same
        // characters with the same boundary behaviour.
        int start = ssb.getSpanStart(urlSpan);
        int end = ssb.getSpanEnd(urlSpan);
        int flags = ssb.getSpanFlags(urlSpan);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                final String url = urlSpan.getURL();
                // Opens the link with an ACTION_VIEW intent, leaving the choice of app to the
                // system.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default underline and forces the link blue, the same colour as the
                // font tag built in initViews.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#508FE5"));

            }
        };

        ssb.setSpan(clickableSpan, start, end, flags);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Signs out of Google and Firebase, releases the Facebook and Huawei helpers, then removes
        // this activity from the application's list.
        signOutGoogle();
        FacebookLoginManager.getInstance().release();
        AccountAuthHelper.getInstance(this).release();
        XLApplication.getInstance().removeActivity(this);
    }
}
