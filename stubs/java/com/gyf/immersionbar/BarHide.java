// Stand-in for ImmersionBar (com.gyf.immersionbar.BarHide): which system bars ImmersionBar.hideBar hides.
package com.gyf.immersionbar;

public enum BarHide {
    FLAG_HIDE_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_SHOW_BAR
}
