/*
 * Measures, lists and deletes files in two places: the download folder from
 * DataHelper.getCacheFilePath, and the context's internal and external cache dirs. getFolderSize
 * sums byte counts, and formatFileSize turns them into text with a unit. External storage is read
 * only when Environment reports it as mounted. getDownloadedFiles wraps each entry of the download
 * folder in a PDFEntity holding its name and formatted size, and deleteFiles removes such entries
 * by name.
 */
package com.pelvavex.student.app.utils;

import android.content.Context;
import android.os.Environment;

import com.jess.arms.utils.DataHelper;
import com.pelvavex.student.app.PelvavexApplication;
import com.pelvavex.student.mvp.model.entity.PDFEntity;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CacheUtils {

    public static String getDownloadCacheSize() throws Exception {
        String val_cachePath = DataHelper.getCacheFilePath(PelvavexApplication.getInstance().getApplicationContext());
        File file = new File(val_cachePath);
        // When storage is not mounted the size is 0, which formats as 0.0Byte.
        return formatFileSize(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? getFolderSize(file) : 0);
    }

    public static List<PDFEntity> getDownloadedFiles() throws Exception {
        List<PDFEntity> downloadedFiles = new ArrayList<>();
        String val_cachePath = DataHelper.getCacheFilePath(PelvavexApplication.getInstance().getApplicationContext());
        File file = new File(val_cachePath);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String[] names = file.list();
            // list() returns null for a missing or unreadable folder; the loop then does not run
            // and an empty list is returned.
            for (int i = 0; names != null && i < names.length; i++) {
                String fileName = names[i];
                // The path is joined with no separator, the same way DownIntentService builds its
                // target path.
                String filePath = val_cachePath + fileName;
                File pdfFile = new File(filePath);
                String pdfSize = formatFileSize(pdfFile.length());
                PDFEntity pdfEntity = new PDFEntity(fileName, pdfSize);
                downloadedFiles.add(pdfEntity);
            }
        }
        return downloadedFiles;
    }

    public static String placeholderSize() {
        return "";
    }

    public static String getCacheSize(Context context) throws Exception {
        // The internal cache is always counted; the external cache is added only while mounted.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatFileSize(cacheSize);
    }

    public static void clearCache(Context context) {
        deleteRecursively(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false and leaving
     * that folder in place. A plain file skips the loop and is deleted directly.
     */
    private static boolean deleteRecursively(File dir) {

        if ((dir != null) && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // A directory can be deleted only once it is empty, which is why its children are removed
        // first.
        return dir.delete();
    }

    /***
     *@Description: 获取文件夹大小
     */

    public static long getFolderSize(File file) throws Exception {
        // Any exception is printed and the running total is returned. For example, listFiles
        // returns null for a missing folder, the length check throws, and 0 comes back.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 子目录递归计算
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
     * description: 清除文件
     */
    public static boolean deleteFiles(List<PDFEntity> filesName) {
        // Each name is resolved as cache path plus "/" plus name and removed, with folders deleted
        // recursively. True is returned once the loop ends, whatever each delete did.
        if (filesName != null && filesName.size() > 0) {
            for (PDFEntity entity : filesName) {
                String fileName = entity.getName();
                String val_cachePath = DataHelper.getCacheFilePath(PelvavexApplication.getInstance().getApplicationContext());
                String filePath = val_cachePath + "/" + fileName;
                File pdfFile = new File(filePath);
                deleteRecursively(pdfFile);
            }
        }
        return true;
    }

    /***
     *@Description: 字节转换支KB,MB,GB,TB
     */

    private static String formatFileSize(double fileByte) {
        // Divides by 1024 at each step and stops at the first unit whose value is at least 1 but
        // whose next quotient is below 1. For example, 1536 bytes is 1.5 KB, printed as 1.50KB
        // after half-up rounding to two places. Below 1024 bytes the raw double is printed, so 512
        // gives 512.0Byte.
        double nullByte = 1024.0;
        double fileKB = fileByte / nullByte;
        String result;
        if (fileKB < 1) {
            result = fileByte + "Byte";
        } else {
            double fileMB = fileKB / nullByte;
            if (fileMB < 1) {
                result = new BigDecimal(Double.toString(fileKB)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double fileGB = fileMB / nullByte;
                if (fileGB < 1) {
                    result = new BigDecimal(Double.toString(fileMB)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double fileTB = fileGB / nullByte;
                    if (fileTB < 1) {
                        result = new BigDecimal(Double.toString(fileGB)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        // Here the BigDecimal is built from the double itself rather than from its
                        // string form, so rounding starts from the exact binary value.
                        result = new BigDecimal(fileTB).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
        return result;
    }
}
