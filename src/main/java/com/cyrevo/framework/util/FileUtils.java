/*
 * Static file-system helpers. copy reports failure through its return value and a log line instead
 * of throwing.
 */
package com.cyrevo.framework.util;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: the app's cache folder, copying a file, and the type of a file from its name.
 */
public class FileUtils {

    /**
     * The app's cache folder on external storage, or the internal one when there is none, ending
     * with a separator.
     */
    public static String getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Copies src to dest, making dest's folders as needed.
     *
     * @return true when the whole file was copied
     */
    public static boolean copy(String src, String dest) {
        File destFile = new File(dest);
        File parent = destFile.getParentFile();
        // The result of mkdirs is not checked. If the folder can't be made, opening the output
        // fails and copy returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // FileOutputStream truncates an existing dest, so the copy replaces it.
            out = new FileOutputStream(destFile);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            AppLog.e("FileUtils", "copy " + src + " -> " + dest + " failed: " + e);
            return false;
        } finally {
            // Both streams are closed quietly on every path, and a close error does not change the
            // result.
            close(in);
            close(out);
        }
    }

    /**
     * The MIME type that the file's extension stands for, or "application/octet-stream".
     */
    public static String getFileTypeByPath(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension == null || extension.length() == 0) {
            // When the platform finds no extension, the text after the last dot is used. With no
            // dot the extension is empty, and the default type is returned.
            int dot = path.lastIndexOf('.');
            extension = dot >= 0 ? path.substring(dot + 1) : "";
        }
        // Lowercased so that, e.g., photo.JPG maps to the same type as photo.jpg.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
