package com.lanneno.xulin.livevideo.module.utils.auth;

import android.app.Activity;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

/**
 * a helper util class of account auth login from AccountAuthService
 */
public class AccountAuthHelper {
    /**
     * Set only by signIn or cancelAuthorization, and signOut and silentSignIn use authService, so
     * one of those two must run first.
     */
    private AccountAuthParams authParams;
    private AccountAuthService authService;
    /**
     * Static, so every instance shares it; the constructor writes it through this.
     */
    private static Activity activity;

    private static AccountAuthHelper instance;

    private AccountAuthHelper(Activity activity) {
        this.activity = activity;
    }
    //singleton
    public static AccountAuthHelper getInstance(Activity act) {
        if (instance == null) {
            synchronized (AccountAuthHelper.class) {
                if (instance == null) {
                    instance = new AccountAuthHelper(act);
                }
            }
        }
        return instance;
    }
    //sign in requesting id token and access token; result is delivered to the activity's onActivityResult
    public void signIn() {
        // Each call builds new params and a new service, replacing whatever cancelAuthorization
        // set.
        authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken()
                .setAccessToken()
                .createParams();

        authService = AccountAuthManager.getService(activity, authParams);
        // The activity's onActivityResult must match request code 1002 to read the sign-in result.
        activity.startActivityForResult(authService.getSignInIntent(), 1002);
    }

    /**
     * sign out ,so later will need login again
     * @param callback callback from {@link com.lanneno.xulin.livevideo.module.utils.auth.SignOutCallback}
     */
    public void signOut(final SignOutCallback callback) {
        // Reports through whichever service was built last, by signIn or cancelAuthorization.
        Task<Void> signOutTask = authService.signOut();

        signOutTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            // if sign out successfully
            @Override
            public void onSuccess(Void failed){
                callback.onSuccess(failed);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     *  sign in silently with the previous authorization, falling back to full sign in
     * @param callback callback from {@link com.lanneno.xulin.livevideo.module.utils.auth.SignInCallback}
     */
    private void silentSignIn(final SignInCallback callback) {
        final Task<AuthAccount> silentSignInTask = authService.silentSignIn();

        // check if the sign in success then access the results else start full authorization
        silentSignInTask.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                callback.onSuccess(authAccount);
            }
        });

        silentSignInTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only ApiException failures fall back to full sign in; any other failure leaves
                // the callback uncalled.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException)e;
                    // Unauthorized,start full auth
                    signIn();
                }
            }
        });
    }

    /**
     * Use the cancelAuthorization method to cancel authorization.
     */
    private void cancelAuthorization(final CancelCallback callback) {
        // Replaces authParams and authService with a profile and auth code service, so a later
        // signOut uses this one.
        authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setProfile()//profile scope
                .setAuthorizationCode()//auth code
                .createParams();
        authService = AccountAuthManager.getService(activity, authParams);

        final Task<Void> cancelTask = authService.cancelAuthorization();

        cancelTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                callback.onSuccess(aVoid);
            }
        });

        cancelTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * release references to avoid memory leaks
     */
    public void release(){
        // Drops the instance and its activity even when no sign-in ran; afterwards getInstance
        // builds a new helper for a new activity.
        if(authService!=null&&authParams!=null){
            authService=null;
            authParams=null;
        }
        instance=null;
        activity=null;
    }

}
