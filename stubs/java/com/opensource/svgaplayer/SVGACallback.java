// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGACallback (not served): the animation
// callbacks SVGAImageView reports to.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onStep(int frame, double percentage);
}
