// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (not served): there is no
// Firebase server, so a credential is taken at its word: a Google ID token (a JWT) signs in the user
// its claims name (sub, name, picture, email, phone_number); a credential without a readable token
// fails. The answer is a completed play-services Task.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String[] parts = credential.idToken == null ? new String[0] : credential.idToken.split("\\.");
        if (parts.length < 2) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed."));
        }
        try {
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8"));
            String uid = claims.getString("sub");
            String picture = claims.optString("picture", null);
            currentUser = new FirebaseUser(uid, claims.optString("name", null),
                    picture == null ? null : Uri.parse(picture),
                    claims.optString("email", null), claims.optString("phone_number", null));
        } catch (JSONException | IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed."));
        }
        return Tasks.forResult(new AuthResult() {
        });
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
