/*
 * Both methods go through readAll, which drains the stream through a 4 KB buffer into memory. The
 * whole body is therefore held at once and is limited by the heap.
 */
package com.cyrevo.framework.util;

import com.cyrevo.framework.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole stream, as bytes or as text in AppConfig.charset, and closes it. A missing stream
 * (a response without a body) reads as nothing ("").
 */
public class StreamUtil {

    public static String iputStreamToString(InputStream in) throws IOException {
        return new String(readAll(in), AppConfig.charset);
    }

    public static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        // The stream is closed in finally, also when reading throws, so callers need not close it.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
