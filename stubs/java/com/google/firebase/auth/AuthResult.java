// Stand-in for Firebase Auth's com.google.firebase.auth.AuthResult (not served): the result of a
// sign-in (the app reads the user from FirebaseAuth instead).
package com.google.firebase.auth;

public interface AuthResult {
}
