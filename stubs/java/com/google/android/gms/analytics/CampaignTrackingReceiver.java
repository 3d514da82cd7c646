// Stand-in for Google Analytics' com.google.android.gms.analytics.CampaignTrackingReceiver (not served
// as a support build): there is no analytics service, so the install-referrer broadcast is not
// recorded.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
