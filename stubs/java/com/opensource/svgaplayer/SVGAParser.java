// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAParser (not served): a renderer, so nothing
// is downloaded or decoded; once init has given it a context, decoding a URL completes on the main
// thread with an empty entity (before init it reports an error).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    public static final Companion Companion = new Companion();

    private static final SVGAParser shared = new SVGAParser();

    private Context context;

    public static final class Companion {
        public SVGAParser shareParser() {
            return shared;
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) {
                callback.onError();
            } else {
                callback.onComplete(new SVGAVideoEntity());
            }
        });
    }
}
