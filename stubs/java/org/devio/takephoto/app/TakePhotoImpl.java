// Stand-in for TakePhoto's TakePhotoImpl (not served by any registry): starts the system gallery
// (ACTION_PICK), file picker (ACTION_GET_CONTENT, several items for onPickMultiple) or camera
// (ACTION_IMAGE_CAPTURE) from the activity or fragment, and in onActivityResult turns the answer into
// files: picked items are copied into the app's cache directory, the camera's photo is written to
// outPutUri's file. Each file is then cropped (centre, see CropOptions) and compressed (see
// CompressConfig) when asked, and the paths go to takeSuccess; a cancelled pick goes to takeCancel, a
// pick that gives no readable image to takeFail. The camera is asked for the photo it returns in the
// result (no EXTRA_OUTPUT), as a file: URI can't be handed to another app.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_GALLERY = 0x3001;
    private static final int REQUEST_DOCUMENTS = 0x3002;
    private static final int REQUEST_MULTIPLE = 0x3003;
    private static final int REQUEST_CAPTURE = 0x3004;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        onPickMultipleWithCrop(limit, null);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        this.limit = limit;
        // Unlike TakePhoto, which opens its own bundled album screen capped at limit, this stub
        // starts the system picker with EXTRA_ALLOW_MULTIPLE. The limit is applied only
        // afterwards, by dropping the extra items in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        pick(intent, REQUEST_MULTIPLE, null, options);
    }

    @Override
    public void onPickFromDocuments() {
        onPickFromDocumentsWithCrop(null, null);
    }

    @Override
    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        pick(intent, REQUEST_DOCUMENTS, outPutUri, options);
    }

    @Override
    public void onPickFromGallery() {
        onPickFromGalleryWithCrop(null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY, outPutUri, options);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        onPickFromCaptureWithCrop(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE, outPutUri, options);
    }

    /** Accepted; the stand-in always uses the system pickers and leaves images as taken. */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    /** Compression runs at once on the result, so there is no progress dialog to show. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("takephoto_out_uri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto_crop");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("takephoto_compress");
            limit = savedInstanceState.getInt("takephoto_limit", 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto_out_uri", outPutUri);
        outState.putSerializable("takephoto_crop", cropOptions);
        outState.putSerializable("takephoto_compress", compressConfig);
        outState.putInt("takephoto_limit", limit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < REQUEST_GALLERY || requestCode > REQUEST_CAPTURE) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Context context = contextWrap.getActivity();
        TImage.FromType from = requestCode == REQUEST_CAPTURE ? TImage.FromType.CAMERA : TImage.FromType.OTHER;
        List<TImage> images = new ArrayList<>();
        try {
            List<File> files = new ArrayList<>();
            if (requestCode == REQUEST_CAPTURE) {
                // Without EXTRA_OUTPUT, the platform camera returns only a small thumbnail Bitmap
                // in the "data" extra. The saved photo is therefore much smaller than the
                // full-resolution file TakePhoto has the camera write to outPutUri.
                Bitmap photo = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                if (photo == null) throw new IOException("The camera returned no photo");
                File file = target(context, ".jpg");
                save(photo, file, 100);
                files.add(file);
            } else {
                for (Uri uri : urisOf(data)) {
                    if (files.size() == limit && requestCode == REQUEST_MULTIPLE) break;
                    files.add(copy(context, uri, files.size()));
                }
                if (files.isEmpty()) throw new IOException("No image was picked");
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                if (cropOptions != null) {
                    // The crop is applied at once with no screen shown, whereas TakePhoto lets the
                    // user choose the crop area in the system crop activity or its own crop
                    // screen.
                    file = crop(file, files.size() == 1 ? target(context, ".jpg") : newFile(context, "crop", i, ".jpg"));
                }
                images.add(new TImage(file.getAbsolutePath(), compress(context, file, i), from));
            }
        } catch (IOException e) {
            listener.takeFail(new TResult(Collections.singletonList(new TImage("", "", from))), e.getMessage());
            return;
        }
        listener.takeSuccess(new TResult(images));
    }

    private void pick(Intent intent, int requestCode, Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().startActivityForResult(intent, requestCode);
        } else {
            contextWrap.getActivity().startActivityForResult(intent, requestCode);
        }
    }

    private static List<Uri> urisOf(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** A file: item is used where it is; a content: item is copied into the cache directory. */
    private static File copy(Context context, Uri uri, int index) throws IOException {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = newFile(context, "pick", index, extension == null ? ".jpg" : "." + extension);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("The picked image could not be read");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
        return file;
    }

    /** Centre part in the options' aspect ratio, scaled to outputX x outputY when both are set. */
    private File crop(File source, File target) throws IOException {
        Bitmap bitmap = decode(source);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int ax = cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0 ? cropOptions.getAspectX() : cropOptions.getOutputX();
        int ay = cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0 ? cropOptions.getAspectY() : cropOptions.getOutputY();
        int cropWidth = width;
        int cropHeight = height;
        if (ax > 0 && ay > 0) {
            if ((long) width * ay > (long) height * ax) {
                cropWidth = (int) ((long) height * ax / ay);
            } else {
                cropHeight = (int) ((long) width * ay / ax);
            }
        }
        bitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        if (cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, cropOptions.getOutputX(), cropOptions.getOutputY(), true);
        }
        save(bitmap, target, 100);
        return target;
    }

    /**
     * Path of the compressed copy: the file itself when compression is off or it is already within
     * the limits, else a scaled-down JPEG whose quality is lowered in steps until it fits maxSize.
     */
    private String compress(Context context, File file, int index) throws IOException {
        if (compressConfig == null) return file.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int maxWidth = compressConfig.getMaxWidth() > 0 ? compressConfig.getMaxWidth() : Integer.MAX_VALUE;
        int maxHeight = compressConfig.getMaxHeight() > 0 ? compressConfig.getMaxHeight() : Integer.MAX_VALUE;
        int maxSize = compressConfig.getMaxSize();
        float scale = Math.min(1f, Math.min((float) maxWidth / bounds.outWidth, (float) maxHeight / bounds.outHeight));
        if (scale >= 1f && (maxSize <= 0 || file.length() <= maxSize)) return file.getAbsolutePath();
        Bitmap bitmap = decode(file);
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File out = newFile(context, "compress", index, ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        return out.getAbsolutePath();
    }

    private static Bitmap decode(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) throw new IOException("The picked file is not an image");
        return bitmap;
    }

    /** outPutUri's file when the caller gave one, else a new file in the cache directory. */
    private File target(Context context, String extension) {
        if (outPutUri != null && outPutUri.getPath() != null) {
            File file = new File(outPutUri.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            return file;
        }
        return newFile(context, "take", 0, extension);
    }

    private static File newFile(Context context, String prefix, int index, String extension) {
        return new File(context.getCacheDir(), prefix + "_" + System.currentTimeMillis() + "_" + index + extension);
    }

    private static void save(Bitmap bitmap, File file, int quality) throws IOException {
        Bitmap.CompressFormat format = file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
        }
    }
}
