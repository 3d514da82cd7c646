// Stand-in for Huawei Account Kit's com.huawei.hms.support.account.request.AccountAuthParams
// (not served): what a sign-in asks for (the stand-in sign-in does not read it).
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams();

    AccountAuthParams() {
    }
}
