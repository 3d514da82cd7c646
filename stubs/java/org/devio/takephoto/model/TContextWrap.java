// Stand-in for TakePhoto's TContextWrap (not served by any registry): the activity, or the fragment and
// its activity, that starts the pickers and permission requests and receives their results.
package org.devio.takephoto.model;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class TContextWrap {
    private final Activity activity;
    private final Fragment fragment;

    private TContextWrap(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity, null);
    }

    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(fragment.getActivity(), fragment);
    }

    public Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    /** The fragment, or null when an activity was wrapped. */
    public Fragment getFragment() {
        return fragment;
    }
}
