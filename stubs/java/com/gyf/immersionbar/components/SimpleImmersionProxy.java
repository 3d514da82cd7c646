// Stand-in for ImmersionBar (com.gyf.immersionbar.components.SimpleImmersionProxy): forwards a fragment's
// lifecycle and calls its owner's initImmersionBar whenever the fragment becomes visible (activity created
// while visible, made visible to the user, unhidden, or reconfigured while visible), if the owner enables it.
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class SimpleImmersionProxy {

    private Fragment mFragment;
    private SimpleImmersionOwner mOwner;
    private boolean mActivityCreated;

    public SimpleImmersionProxy(Fragment fragment) {
        mFragment = fragment;
        if (fragment instanceof SimpleImmersionOwner) {
            mOwner = (SimpleImmersionOwner) fragment;
        } else {
            throw new IllegalArgumentException("Fragment must implement SimpleImmersionOwner");
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        mActivityCreated = true;
        setImmersionBar();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        setImmersionBar();
    }

    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            setImmersionBar();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        setImmersionBar();
    }

    public void onDestroy() {
        mFragment = null;
        mOwner = null;
    }

    private void setImmersionBar() {
        if (mFragment != null && mActivityCreated && mFragment.getActivity() != null
                && mFragment.getUserVisibleHint() && !mFragment.isHidden() && mOwner.immersionBarEnabled()) {
            mOwner.initImmersionBar();
        }
    }
}
