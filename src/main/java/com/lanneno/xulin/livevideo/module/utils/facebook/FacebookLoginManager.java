/*
 * A lazy singleton holding one CallbackManager. init creates the manager and registers a
 * LoginManager callback that forwards each outcome to the given FacebookLoginCallback. login
 * starts the read-permission sign-in, and the screen must pass its onActivityResult here so the
 * result reaches that callback. release unregisters and clears the manager, after which results
 * are ignored.
 */
package com.lanneno.xulin.livevideo.module.utils.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * Facebook sign-in for the login screen: init registers the screen's callback, login opens the
 * Facebook dialog asking for the public profile and e-mail, and the screen passes its activity
 * results back through onActivityResult.
 */
public class FacebookLoginManager {

    private static FacebookLoginManager instance;

    private CallbackManager callbackManager;

    public static FacebookLoginManager getInstance() {
        if (instance == null) {
            instance = new FacebookLoginManager();
        }
        return instance;
    }

    public void init(Activity activity, final FacebookLoginCallback callback) {
        // Each init replaces the stored manager, so onActivityResult and release act only on the
        // most recent one.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                callback.onSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Needs init first; without a callback manager, onActivityResult drops the sign-in result.
     */
    public void login(Activity activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignored before init or after release.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void release() {
        if (callbackManager != null) {
            LoginManager.getInstance().unregisterCallback(callbackManager);
            callbackManager = null;
        }
    }
}
