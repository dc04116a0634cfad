package com.cyrevo.framework.util;

import com.cyrevo.framework.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole stream as text in AppConfig.charset and closes it. A missing stream (a response
 * without a body) reads as "".
 */
public class StreamUtil {

    public static String iputStreamToString(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), AppConfig.charset);
        } finally {
            in.close();
        }
    }
}
