// Stand-in for Huawei Account Kit's com.huawei.hms.support.account.service.AccountAuthService
// (not served): no HUAWEI ID is signed in on this device. The sign-in page opened by the sign-in
// intent is not part of the stand-in; silent sign-in fails; signing out and cancelling succeed.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthService {
    private static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";
    private static final int SIGN_IN_AUTH = 2002;

    public AccountAuthService() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<AuthAccount> silentSignIn() {
        return Tasks.fromException(new ApiException(new Status(SIGN_IN_AUTH, "no HUAWEI ID signed in", null)));
    }

    public Task<Void> signOut() {
        return Tasks.fromResult(null);
    }

    public Task<Void> cancelAuthorization() {
        return Tasks.fromResult(null);
    }
}
