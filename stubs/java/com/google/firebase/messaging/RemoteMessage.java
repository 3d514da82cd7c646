// Stand-in for Firebase Messaging's com.google.firebase.messaging.RemoteMessage (not served): a push
// as delivered in an intent's extras: "from", the data entries, and the notification part under
// "gcm.notification.*" keys (title, body, icon, image, color, click_action).
package com.google.firebase.messaging;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = new Bundle(extras);
    }

    public String getFrom() {
        return extras.getString("from");
    }

    /** Null when the push has no notification part. */
    public Notification getNotification() {
        for (String key : extras.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                return new Notification();
            }
        }
        return null;
    }

    public Intent toIntent() {
        return new Intent().putExtras(extras);
    }

    public class Notification {
        private Notification() {
        }

        private String get(String key) {
            return extras.getString(NOTIFICATION_PREFIX + key);
        }

        public String getTitle() {
            return get("title");
        }

        public String getBody() {
            return get("body");
        }

        public String getIcon() {
            return get("icon");
        }

        public Uri getImageUrl() {
            String image = get("image");
            return image == null ? null : Uri.parse(image);
        }

        public String getColor() {
            return get("color");
        }

        public String getClickAction() {
            return get("click_action");
        }
    }

    @Override
    public String toString() {
        return "RemoteMessage" + extras;
    }
}
