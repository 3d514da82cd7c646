// Stand-in for Huawei Account Kit's com.huawei.hms.support.account.result.AuthAccount (not
// served): a signed-in HUAWEI ID, as the sign-in page's answer names it.
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private String openId;
    private String displayName;
    private String avatarUriString;
    private String email;

    public AuthAccount(String openId, String displayName, String avatarUriString, String email) {
        this.openId = openId;
        this.displayName = displayName;
        this.avatarUriString = avatarUriString;
        this.email = email;
    }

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
