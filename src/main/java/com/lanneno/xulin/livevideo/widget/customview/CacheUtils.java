/*
 * Measures and clears the app's cache directories. getCacheSize adds the internal cache size to
 * the external one when external storage is mounted, then formats the total with formatSize.
 * clearCache deletes both directories through the recursive deleteDirectory. Sizes come from a
 * recursive walk that sums file lengths.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {
    /** 
     * 获取缓存大小
     */
    public static String getCacheSize(Context context) throws Exception { 
        long cacheSize = getFolderSize(context.getCacheDir()); 
        //表示手机是否有外部存储，并且可读可写
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { 
            // getExternalCacheDir can still return null; getFolderSize then catches the resulting
            // failure and adds 0.
            cacheSize += getFolderSize(context.getExternalCacheDir()); 
        } 
        return formatSize(cacheSize); 
    } 


    /**
     * 清理缓存目录 
     */
    public static boolean clearCache(Context context) { 
        deleteDirectory(context.getCacheDir()); 
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The returned value reflects only the external deletion; when storage is not mounted
            // the result is false even though the internal cache was processed.
            return deleteDirectory(context.getExternalCacheDir()); 
        }
        return false;
    } 
 
     /**
     * 将目录下的文件/文件夹清空
     */
    private static boolean deleteDirectory(File directory) {
        // Children are deleted first because File.delete only removes empty directories; the first
        // child that fails stops the walk and yields false.
        if (directory != null && directory.isDirectory()) { 
            String[] children = directory.list(); 
            for (int i = 0; i < children.length; i++) { 
                boolean success = deleteDirectory(new File(directory, children[i])); 
                if (!success) { 
                    return false; 
                } 
            } 
        }
        // The directory itself is deleted too, not just emptied; a plain file skips the loop and
        // is deleted here directly.
        return directory != null && directory.delete(); 
    }
    /**
     * 计算文件夹大小
     */
    public static long getFolderSize(File file) throws Exception { 
        long size = 0; 
        try {
            // For a plain file or an unreadable path listFiles returns null, so the loop throws
            // and the catch returns whatever was summed so far, often 0.
            File[] fileList = file.listFiles(); 
            for (int i = 0; i < fileList.length; i++) { 
                if (fileList[i].isDirectory()) { 
                    size = size + getFolderSize(fileList[i]); 
                } else { 
                    size = size + fileList[i].length(); 
                } 
            } 
        } catch (Exception e) {
            e.printStackTrace(); 
        } 
        return size; 
    } 


    /** 
     * 格式化单位 
     */ 
    public static String formatSize(double size) { 
        // Sizes step up a unit per division by 1024: 1536 bytes gives 1.5 KB and "1.50KB", 5242880
        // bytes gives "5.00M", and anything under 1024 bytes prints "0.00M".
        double kiloByte = size / 1024; 
        if (kiloByte < 1) { 
            return "0.00M";
        } 


        double megaByte = kiloByte / 1024; 
        if (megaByte < 1) { 
            // Double.toString yields the shortest decimal text, so HALF_UP rounding to two places
            // works on that text rather than on the double's binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        } 


        double gigaByte = megaByte / 1024; 
        if (gigaByte < 1) { 
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        } 


        double teraBytes = gigaByte / 1024; 
        if (teraBytes < 1) { 
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        } 


        BigDecimal result4 = new BigDecimal(teraBytes); 
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
