// Stand-in for Firebase Auth's com.google.firebase.auth.GoogleAuthProvider (not served): makes a
// credential from a Google sign-in's tokens.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new AuthCredential(idToken);
    }
}
