// Stand-in for TakePhoto's TImage (not served by any registry): one result file, its compressed copy
// (the same file when it needed no compression or compression is off) and where it came from.
package org.devio.takephoto.model;

public class TImage {
    public enum FromType { CAMERA, OTHER }

    private final String originalPath;
    private final String compressPath;
    private final FromType fromType;

    public TImage(String originalPath, String compressPath, FromType fromType) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
        this.fromType = fromType;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public FromType getFromType() {
        return fromType;
    }
}
