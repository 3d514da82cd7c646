/*
 * Runs CacheUtils against Robolectric's application context: a file written under the cache
 * directory's img folder must be counted, then removed by clearCache together with the folder,
 * after which the size reads zero; formatSize is also checked below a kilobyte, in kilobytes and
 * in gigabytes.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Settings' "clear cache" row: the size shown, then the cache emptied. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheUtilsTest {

    @Test
    public void sizeIsShownAndClearingEmptiesTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "img");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.bin"))) {
            // 1536000 bytes is 1500 KB, and 1500 / 1024 ≈ 1.4648 MB, which the assertion below
            // expects as 1.46M.
            out.write(new byte[1536000]);
        }
        assertEquals("1.46M", CacheUtils.getCacheSize(context));
        CacheUtils.clearCache(context);
        assertFalse(dir.exists());
        assertEquals("0.00M", CacheUtils.getCacheSize(context));
    }

    @Test
    public void sizesAreFormattedByUnit() {
        // 1023 bytes is under a kilobyte, yet it still reads in megabytes, as 0.00M.
        assertEquals("0.00M", CacheUtils.formatSize(1023));
        assertEquals("500.00KB", CacheUtils.formatSize(512000));
        assertEquals("2.00GB", CacheUtils.formatSize(2.0 * 1024 * 1024 * 1024));
    }
}
