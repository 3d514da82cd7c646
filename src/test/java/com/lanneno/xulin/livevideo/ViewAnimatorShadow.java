package com.lanneno.xulin.livevideo;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * Test host: Robolectric's ViewAnimator divides by the child count when it flips; the framework's
 * flips an empty animator without harm (the online-users banner flips before anyone came online).
 */
@Implements(ViewAnimator.class)
public class ViewAnimatorShadow extends ShadowViewAnimator {

    @Implementation
    @Override
    protected void showNext() {
        if (((ViewAnimator) realView).getChildCount() > 0) {
            super.showNext();
        }
    }
}
