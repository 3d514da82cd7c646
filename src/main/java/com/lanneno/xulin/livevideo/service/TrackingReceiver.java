/*
 * Receives a broadcast and hands it on unchanged to the Google Analytics campaign receiver. It
 * then logs the intent and, when the intent carries extras, logs and briefly toasts the "referrer"
 * value.
 */
package com.lanneno.xulin.livevideo.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class TrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 将广播转交给 Google Analytics 的 CampaignTrackingReceiver 处理
        new CampaignTrackingReceiver().onReceive(context, intent);
        Log.i("PlayCampaignReceiver", "onReceive intent=" + intent);

        Bundle extras = intent.getExtras();
        if (extras != null) {
            String referrer = extras.getString("referrer");
            Log.d("TrackingReceiver",String.valueOf(referrer));
            // A missing "referrer" extra shows as the text "null".
            Toast.makeText(context, "谷歌的Referer is: " + referrer, Toast.LENGTH_SHORT).show();
        }


    }

}
