// Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.CustomTabEntity): a CommonTabLayout tab's title
// and its selected/unselected icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
