// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAVideoEntity (not served): a parsed
// animation, with nothing in it to draw.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
