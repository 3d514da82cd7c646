// Stand-in for Huawei Account Kit's com.huawei.hms.support.account.request.AccountAuthParamsHelper
// (not served): builds sign-in parameters (the items asked for are not kept: nothing reads them).
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    public AccountAuthParamsHelper(AccountAuthParams params) {
    }

    public AccountAuthParamsHelper setIdToken() {
        return this;
    }

    public AccountAuthParamsHelper setAccessToken() {
        return this;
    }

    public AccountAuthParamsHelper setProfile() {
        return this;
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams();
    }
}
