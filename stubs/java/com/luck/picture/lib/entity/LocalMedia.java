// Stand-in for PictureSelector's LocalMedia (not served for the support library): one picked file. The
// stand-in does not compress, so the compressed path is the picked file's own path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
