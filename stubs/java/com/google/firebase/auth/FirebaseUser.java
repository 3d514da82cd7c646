// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (not served): the signed-in
// user's profile.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Concrete here, with fixed fields; Firebase's own FirebaseUser is an abstract class.
 */
public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final Uri photoUrl;
    private final String email;
    private final String phoneNumber;

    FirebaseUser(String uid, String displayName, Uri photoUrl, String email, String phoneNumber) {
        this.uid = uid;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
