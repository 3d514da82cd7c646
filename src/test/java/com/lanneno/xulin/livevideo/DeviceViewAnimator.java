package com.lanneno.xulin.livevideo;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's part: Robolectric's own ViewAnimator shadow keeps its own child index (showNext
 * divides by the child count, addView moves the index past the only child), so the online banner's
 * flipper would fail where a device shows nothing or its first item. This shadow lets the
 * framework's ViewAnimator code run as it does on a device.
 */
@Implements(ViewAnimator.class)
public class DeviceViewAnimator extends ShadowViewGroup {
}
