package com.lanneno.xulin.livevideo;

import android.view.ViewGroup;
import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * The host's part: Robolectric's ViewAnimator shadow divides by the child count in showNext, so a
 * flipper with no children yet (the online banner before anyone comes online) would end the run,
 * where a device just shows nothing. With children it behaves as the shadow does.
 */
@Implements(ViewAnimator.class)
public class DeviceViewAnimator extends ShadowViewAnimator {
    @Override
    @Implementation
    protected void showNext() {
        if (((ViewGroup) realView).getChildCount() > 0) {
            super.showNext();
        }
    }
}
