// Stand-in for Huawei Account Kit's com.huawei.hms.support.account.AccountAuthManager (not served):
// hands out the sign-in service and reads the sign-in page's answer: the signed-in HUAWEI ID (extras
// openId, displayName, avatarUriString, email), else a failure with its statusCode extra; no answer
// is a cancel. No HUAWEI ID page exists on this device, so only a party playing it answers.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthManager {
    private static final int SIGN_IN_CANCELLED = 2012;
    private static final int SIGN_IN_FAILED = 2005;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        if (data != null && data.hasExtra("openId")) {
            return Tasks.fromResult(new AuthAccount(data.getStringExtra("openId"), data.getStringExtra("displayName"),
                    data.getStringExtra("avatarUriString"), data.getStringExtra("email")));
        }
        Status status = data == null
                ? new Status(SIGN_IN_CANCELLED, "sign-in cancelled", null)
                : new Status(data.getIntExtra("statusCode", SIGN_IN_FAILED), "HUAWEI ID sign-in failed", null);
        return Tasks.fromException(new ApiException(status));
    }
}
