// Stand-in for Huawei Account Kit's com.huawei.hms.support.account.result.AuthAccount (not
// served): a signed-in HUAWEI ID. The stand-in has no account, so it never hands one out.
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private String openId;
    private String displayName;
    private String avatarUriString;
    private String email;

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUriString() {
        return avatarUriString;
    }

    public String getEmail() {
        return email;
    }
}
