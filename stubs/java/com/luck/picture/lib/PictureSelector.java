// Stand-in for PictureSelector's PictureSelector (not served for the support library): reads the result
// of a system gallery/file pick (ACTION_PICK or ACTION_GET_CONTENT, one item or several) and hands back
// each picked file's path. file: items give their path; content: items are copied into the app's cache
// directory first, so every path is a readable file.
package com.luck.picture.lib;

import android.app.Application;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private PictureSelector() {
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            String path = pathOf(uris.get(i), i);
            if (path != null) result.add(new LocalMedia(path));
        }
        return result;
    }

    private static String pathOf(Uri uri, int index) {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Application app = application();
        if (app == null) return null;
        ContentResolver resolver = app.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(app.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index
                + (extension == null ? "" : "." + extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The app's Application: obtainMultipleResult is given no Context, so it is looked up from the process. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
