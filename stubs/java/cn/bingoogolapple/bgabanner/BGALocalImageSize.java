// Stand-in for BGABanner (cn.bingoogolapple.bgabanner.BGALocalImageSize): the largest and smallest size that
// BGABanner decodes its local images at.
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {

    final int maxWidth;
    final int maxHeight;
    final float minWidth;
    final float minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
