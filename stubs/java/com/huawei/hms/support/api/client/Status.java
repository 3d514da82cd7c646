// Stand-in for Huawei HMS's com.huawei.hms.support.api.client.Status (not served): a status code and,
// for a status the user can resolve, the intent of the HMS page that resolves it.
package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class Status {
    private final int statusCode;
    private final String statusMessage;
    private final Intent resolution;

    public Status(int statusCode, String statusMessage, Intent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    /** Opens the resolving page; its answer comes back to the activity's onActivityResult. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (resolution == null) {
            throw new IntentSender.SendIntentException("no resolution");
        }
        activity.startActivityForResult(resolution, requestCode);
    }
}
