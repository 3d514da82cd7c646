/*
 * One-method contract a component implements to inject a SubscriptionFragment's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.fragment.SubscriptionFragment;

public interface SubscriptionFragmentInjector {
    void injectMembers(SubscriptionFragment subscriptionFragment);

}
