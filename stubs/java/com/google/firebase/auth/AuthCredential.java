// Stand-in for Firebase Auth's com.google.firebase.auth.AuthCredential (not served): a provider's
// proof of sign-in, here a Google ID token.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
