// Stand-in for TakePhoto's TResult (not served by any registry): the images of one pick. A failed pick
// still carries one image (with empty paths when there is no file).
package org.devio.takephoto.model;

import java.util.List;

public class TResult {
    private final List<TImage> images;

    public TResult(List<TImage> images) {
        this.images = images;
    }

    public List<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
