package com.lanneno.xulin.livevideo.bean;

/**
 * Result of signing in: whether signed in, the run of days and the gold won.
 */
public class SignInBean {

    private boolean signIn;
    private int signInNums;
    private int goldNums;

    public boolean isSignIn() {
        return signIn;
    }

    public int getSignInNums() {
        return signInNums;
    }

    public int getGoldNums() {
        return goldNums;
    }
}
