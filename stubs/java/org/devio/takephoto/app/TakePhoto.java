// Stand-in for TakePhoto's TakePhoto interface (not served by any registry): picks photos through the
// system gallery/file picker or takes one with the system camera, optionally crops and compresses them,
// and hands the files' paths to a TakeResultListener. TakePhotoImpl does the work.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

public interface TakePhoto {
    /** Picks up to limit images. */
    void onPickMultiple(int limit);

    void onPickMultipleWithCrop(int limit, CropOptions options);

    /** Picks one image through the system file picker. */
    void onPickFromDocuments();

    void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options);

    /** Picks one image from the system gallery. */
    void onPickFromGallery();

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Takes a photo with the system camera into outPutUri's file. */
    void onPickFromCapture(Uri outPutUri);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void setTakePhotoOptions(TakePhotoOptions options);

    /** Compresses each result by config from then on; a null config turns compression off. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
