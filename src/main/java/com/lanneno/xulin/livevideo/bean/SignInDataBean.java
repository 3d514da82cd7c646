package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * The sign-in record of the current seven-day run.
 */
public class SignInDataBean {

    private int signInNums;
    private List<SignDetailsBean> signDetails;

    public int getSignInNums() {
        return signInNums;
    }

    public List<SignDetailsBean> getSignDetails() {
        return signDetails;
    }

    /**
     * One day of the run: its date and whether it was signed in.
     */
    public static class SignDetailsBean {

        private boolean signIn;
        private DateBean date;

        public boolean isSignIn() {
            return signIn;
        }

        public DateBean getDate() {
            return date;
        }

        /**
         * A calendar date.
         */
        public static class DateBean {

            private int year;
            private int monthValue;
            private int dayOfMonth;

            public int getYear() {
                return year;
            }

            public int getMonthValue() {
                return monthValue;
            }

            public int getDayOfMonth() {
                return dayOfMonth;
            }
        }
    }
}
