// Stand-in for Huawei Account Kit's com.huawei.hms.support.account.request.AccountAuthParamsHelper
// (not served): builds sign-in parameters from a base set plus the items asked for.
package com.huawei.hms.support.account.request;

import java.util.HashSet;
import java.util.Set;

public class AccountAuthParamsHelper {
    private final Set<String> scopes;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        scopes = new HashSet<>(params.scopes);
    }

    public AccountAuthParamsHelper setIdToken() {
        scopes.add("idtoken");
        return this;
    }

    public AccountAuthParamsHelper setAccessToken() {
        scopes.add("accesstoken");
        return this;
    }

    public AccountAuthParamsHelper setProfile() {
        scopes.add("profile");
        return this;
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        scopes.add("code");
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(scopes);
    }
}
