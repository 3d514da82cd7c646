/*
 * Holds image-picking settings for the TakePhoto library and turns them into its calls.
 * buildImageUri creates a timestamped target file and stores its Uri. selectImage then pushes
 * compression settings and TakePhoto options onto the given instance. It then starts a camera
 * capture, multi-pick, documents pick or gallery pick, adding crop options built from the crop
 * fields when cropping is on. Sizes are kept as numeric strings and parsed at use.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.io.File;

import org.devio.takephoto.model.TakePhotoOptions;

public class PhotoConfig {
    /**
     * Set only by buildImageUri and passed as is to the capture and crop calls, so those modes use
     * the Uri from the last buildImageUri call, or null if none was made.
     */
    Uri imageUri;


    boolean crop = false;
    /**
     * Parsed with Integer.parseInt when crop options are built; a non-numeric value throws
     * NumberFormatException there.
     */
    String cropWidth = "800";
    String cropHeight = "800";
    boolean cropRound = false;
    boolean cropLandscape = true;

    boolean compressEnabled = true;
    /**
     * Byte limit for compressed output: 1024 * 1024 * 5 = 5242880 bytes.
     */
    int maxFileSize = 1024 * 1024 * 5;
    String compressWidth = "800";
    String compressHeight = "800";
    boolean showProgress = true;
    boolean reserveRaw = true;
    boolean useOwnCompressor = true;

    boolean correctOrientation = true;
    boolean fixRotation = true;

    /**
     * Any value above 1 makes picking mode use multi-select with this limit.
     */
    int maxSelectCount = 9;
    boolean enableCapture = false;

    public Uri buildImageUri(Context context, String fileName, String append) {
        // The name joins fileName, the current time in milliseconds and append, so "img" and
        // ".jpg" give "img<millis>.jpg", and calls in different milliseconds get distinct files.
        File file = new File(PhotoConfig.getImageDir(context), fileName + System.currentTimeMillis() + append);
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        imageUri = Uri.fromFile(file);
        Log.i("11111", "onClick: " + imageUri);
        return imageUri;
    }

    public static String getImageDir(Context context) {
        // With mounted external storage the first app-specific external files directory is used;
        // otherwise the internal files directory is used.
        boolean isSDCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (isSDCardExist) {
            return ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0].getAbsolutePath();
        } else {
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }

    /**
     * Options are reapplied on every call, so field changes take effect on the next pick. Mode 0
     * captures from the camera and mode 1 picks existing images; any other mode only applies the
     * options.
     */
    public void selectImage(int mode, org.devio.takephoto.app.TakePhoto mTakePhoto) {
        applyCompressOptions(mTakePhoto);
        applyCropOptions(mTakePhoto);
        switch (mode) {
            case 0:
                if (isCrop()) {
                    mTakePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions(isCrop(), getCropWidth(), getCropHeight(), isCropRound(), isCropLandscape()));
                } else {
                    mTakePhoto.onPickFromCapture(imageUri);
                }
                break;
            case 1:
                int maxSelected = getMaxSelectCount();
                // Multi-select returns early, so enableCapture has no effect when more than one
                // image may be chosen.
                if (maxSelected > 1) {
                    if (isCrop()) {
                        mTakePhoto.onPickMultipleWithCrop(maxSelected, buildCropOptions(isCrop(), getCropWidth(), getCropHeight(), isCropRound(), isCropLandscape()));
                    } else {
                        mTakePhoto.onPickMultiple(maxSelected);
                    }
                    return;
                }
                // With enableCapture set, the documents picker is used in place of the gallery;
                // both single-pick crop variants receive imageUri as the crop target.
                if (isEnableCapture()) {
                    if (isCrop()) {
                        mTakePhoto.onPickFromDocumentsWithCrop(imageUri, buildCropOptions(isCrop(), getCropWidth(), getCropHeight(), isCropRound(), isCropLandscape()));
                    } else {
                        mTakePhoto.onPickFromDocuments();
                    }
                } else {
                    if (isCrop()) {
                        mTakePhoto.onPickFromGalleryWithCrop(imageUri, buildCropOptions(isCrop(), getCropWidth(), getCropHeight(), isCropRound(), isCropLandscape()));
                    } else {
                        mTakePhoto.onPickFromGallery();
                    }
                }
                break;
        }
    }

    public boolean isCorrectOrientation() {
        return correctOrientation;
    }

    public boolean isFixRotation() {
        return fixRotation;
    }

    public boolean isEnableCapture() {
        return enableCapture;
    }

    /**
     * Builds TakePhotoOptions rather than crop settings: correctOrientation turns on
     * setWithOwnGallery and fixRotation turns on setCorrectImage, and a false flag leaves the
     * builder default.
     */
    private void applyCropOptions(org.devio.takephoto.app.TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        if (isCorrectOrientation())
            builder.setWithOwnGallery(true);
        if (isFixRotation())
            builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    public boolean isCompressEnabled() {
        return compressEnabled;
    }

    public String getCompressWidth() {
        return compressWidth;
    }

    public String getCompressHeight() {
        return compressHeight;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public boolean isReserveRaw() {
        return reserveRaw;
    }

    public boolean isUseOwnCompressor() {
        return useOwnCompressor;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    private void applyCompressOptions(org.devio.takephoto.app.TakePhoto takePhoto) {
        boolean compress = isCompressEnabled();

        // When compression is off, a null config is passed together with a false progress flag.
        if (!compress) {
            takePhoto.onEnableCompress(null, false);
            return;
        }

        int maxWidth = Integer.parseInt(getCompressWidth());
        int maxHeight = Integer.parseInt(getCompressHeight());
        boolean showProgressBar = isShowProgress();
        boolean enableRawFile = isReserveRaw();

        org.devio.takephoto.compress.CompressConfig compressConfig;
        if (isUseOwnCompressor()) {
            // The built-in compressor takes one pixel limit, the larger side, so 800 x 600 would
            // give 800; the Luban branch keeps width and height separately.
            int maxSize = maxHeight>maxWidth?maxHeight:maxWidth;
            compressConfig = new org.devio.takephoto.compress.CompressConfig.Builder()
                    .setMaxSize(maxFileSize)
                    .setMaxPixel(maxSize).enableReserveRaw(enableRawFile)
                    .create();
        } else {
            compressConfig = org.devio.takephoto.compress.CompressConfig.ofLuban(new org.devio.takephoto.model.LubanOptions.Builder()
                    .setMaxHeight(maxHeight)
                    .setMaxWidth(maxWidth)
                    .setMaxSize(maxFileSize)
                    .create());
            // In this branch keeping the raw file is set on the finished config, while the other
            // branch sets it on the builder.
            compressConfig.enableReserveRaw(enableRawFile);
        }
        takePhoto.onEnableCompress(compressConfig, showProgressBar);
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public boolean setCrop(boolean crop) {
        this.crop = crop;
        return crop;
    }

    public boolean isCrop() {
        return crop;
    }

    public String getCropWidth() {
        return cropWidth;
    }

    public String getCropHeight() {
        return cropHeight;
    }

    public boolean isCropRound() {
        return cropRound;
    }

    public boolean isCropLandscape() {
        return cropLandscape;
    }

    /**
     * Returns null when cropping is off, though every caller here passes isCrop() only after
     * checking it is true. With cropLandSpace the numbers act as an aspect ratio, so 800 and 800
     * give 1:1; otherwise they are the output size in pixels. cropRound decides setWithOwnCrop.
     */
    private org.devio.takephoto.model.CropOptions buildCropOptions(boolean mCrop, String cropWidth, String cropHeight, boolean cropRound, boolean cropLandSpace) {
        if (!mCrop) return null;
        int width = Integer.parseInt(cropWidth);
        int height = Integer.parseInt(cropHeight);
        org.devio.takephoto.model.CropOptions.Builder builder = new org.devio.takephoto.model.CropOptions.Builder();
        if (cropLandSpace) {
            builder.setAspectX(width).setAspectY(height);
        } else {
            builder.setOutputX(width).setOutputY(height);
        }
        builder.setWithOwnCrop(cropRound);
        return builder.create();
    }
}
