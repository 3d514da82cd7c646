// Stand-in for ImmersionBar (com.gyf.immersionbar.components.SimpleImmersionOwner): a fragment that sets up
// its own bars, driven by SimpleImmersionProxy.
package com.gyf.immersionbar.components;

public interface SimpleImmersionOwner {

    void initImmersionBar();

    boolean immersionBarEnabled();
}
