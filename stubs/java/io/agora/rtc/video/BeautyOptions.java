// Stand-in for Agora RTC SDK's io.agora.rtc.video.BeautyOptions (not served): the beauty levels the
// app passes to the engine (no video is processed, so none is kept).
package io.agora.rtc.video;

public class BeautyOptions {
    public BeautyOptions(int lighteningContrastLevel, float lighteningLevel, float smoothnessLevel, float rednessLevel) {
    }
}
