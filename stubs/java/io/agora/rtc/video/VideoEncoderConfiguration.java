// Stand-in for Agora RTC SDK's io.agora.rtc.video.VideoEncoderConfiguration (not served): the video
// size, frame rate, bitrate and orientation the app asks for (nothing is encoded, so none is kept).
package io.agora.rtc.video;

public class VideoEncoderConfiguration {
    public static final VideoDimensions VD_640x360 = new VideoDimensions(640, 360);

    public static class VideoDimensions {
        public VideoDimensions(int width, int height) {
        }
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_15
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_FIXED_PORTRAIT
    }

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate, ORIENTATION_MODE orientationMode) {
    }
}
