// Stand-in for TakePhoto's CompressConfig (not served by any registry): limits for compressing a result
// image, either the own compressor's (largest side maxPixel, file size maxSize bytes) or a LubanOptions'
// (largest width/height and size). 0 means no limit. The raw file is always kept, so the reserve-raw
// flag is accepted and not held.
package org.devio.takephoto.compress;

import org.devio.takephoto.model.LubanOptions;

import java.io.Serializable;

public class CompressConfig implements Serializable {
    private int maxWidth;
    private int maxHeight;
    private int maxSize;

    public static CompressConfig ofLuban(LubanOptions options) {
        CompressConfig config = new CompressConfig();
        config.maxWidth = options.getMaxWidth();
        config.maxHeight = options.getMaxHeight();
        config.maxSize = options.getMaxSize();
        return config;
    }

    public void enableReserveRaw(boolean reserveRaw) {
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /** The largest side, in pixels. */
        public Builder setMaxPixel(int maxPixel) {
            config.maxWidth = maxPixel;
            config.maxHeight = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
