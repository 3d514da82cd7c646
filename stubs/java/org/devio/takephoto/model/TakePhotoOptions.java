// Stand-in for TakePhoto's TakePhotoOptions (not served by any registry). The stand-in always picks
// through the system gallery and leaves images as taken, so the options are accepted and hold nothing.
package org.devio.takephoto.model;

public class TakePhotoOptions {

    public static class Builder {

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
