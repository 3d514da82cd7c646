// Stand-in for Agora RTC SDK's io.agora.rtc.video.BeautyOptions (not served): the beauty levels the
// app passes to the engine (no video is processed).
package io.agora.rtc.video;

public class BeautyOptions {
    public int lighteningContrastLevel;
    public float lighteningLevel;
    public float smoothnessLevel;
    public float rednessLevel;

    public BeautyOptions(int lighteningContrastLevel, float lighteningLevel, float smoothnessLevel, float rednessLevel) {
        this.lighteningContrastLevel = lighteningContrastLevel;
        this.lighteningLevel = lighteningLevel;
        this.smoothnessLevel = smoothnessLevel;
        this.rednessLevel = rednessLevel;
    }
}
