// Stand-in for Twitter Kit's TweetComposer (not served by any registry): Builder(context).text(..).show()
// opens the system share chooser with the text, where the user picks the app to post it with.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class TweetComposer {

    private TweetComposer() {
    }

    public static class Builder {
        private final Context context;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public void show() {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, text);
            Intent chooser = Intent.createChooser(send, null);
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        }
    }
}
