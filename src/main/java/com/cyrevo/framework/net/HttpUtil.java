/*
 * Sends form POST requests over HttpURLConnection, either as a URL-encoded body or as
 * multipart/form-data with files, and wraps the status and body text in an HttpResponse. When
 * AppConfig.useHttps is set, both paths add a datetime field and an MD5 sign built from
 * AppConfig.baseUrl, the time and the last URL path segment. One static session cookie is shared
 * by all calls: each response's Set-Cookie value replaces it, and every later request sends it
 * until clearSession resets it. Any failure is rethrown as WrappedException after the connection
 * is disconnected.
 */
package com.cyrevo.framework.net;

import com.cyrevo.framework.AppConfig;
import com.cyrevo.framework.exception.WrappedException;
import com.cyrevo.framework.util.AppLog;
import com.cyrevo.framework.util.FileUtils;
import com.cyrevo.framework.util.Md5Util;
import com.cyrevo.framework.util.StreamUtil;
import com.cyrevo.framework.util.TimeUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpUtil {

    /**
     * Holds only the name=value part of the last Set-Cookie header. It is a plain static field,
     * written after each response and read before each request.
     */
    public static String sessionCookie = null;

    /**
     * Writes one multipart part per entry. The key becomes the form field name, and the value is
     * both the local path that is read and the filename sent, so the full path goes out as
     * filename. No per-part Content-Type is written; the file type is only logged. The map must
     * not be null, because entrySet is called on it directly.
     */
    private static void writeFiles(DataOutputStream dos, HashMap<String, String> files) throws IOException {
        for (Map.Entry<String, String> entry : files.entrySet()) {
            FileInputStream fis = null;
            try {
                dos.writeBytes("--sdsmxx\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\";filename=\"" + entry.getValue() + "\"\r\n");
                AppLog.d("HttpUtil", "The file path is \n" + entry.getValue());
                AppLog.d("HttpUtil", "The file type is " + FileUtils.getFileTypeByPath(entry.getValue()));
                dos.writeBytes("\r\n");
                // Copies the file in 4096-byte chunks. read returns -1 at end of file and
                // otherwise the number of bytes read, so only the filled part of the buffer is
                // written.
                byte[] temp = new byte[4096];
                File file = new File(entry.getValue());
                fis = new FileInputStream(file);
                int count = -1;
                while ((count = fis.read(temp)) != -1) {
                    dos.write(temp, 0, count);
                }
                // This CRLF ends the part content, so the next boundary line starts on its own
                // line.
                dos.writeBytes("\r\n");
            } finally {
                // Closing in finally releases the file even when a write to the connection throws;
                // the exception still propagates to sendPOSTWithFiles.
                if (fis != null) {
                    fis.close();
                }
            }
        }
    }

    /**
     * Writes each non-null form value as a part encoded in charSet, then adds datetime and sign
     * parts when useHttps is on. timeSign mirrors the fields as key=value&... text, but it is used
     * only for the debug log. A null value appears there as "null" yet gets no part.
     */
    private static void writeFormFields(String url, DataOutputStream dos, HashMap<String, String> formParams, String charSet) throws IOException {
        StringBuilder timeSign = new StringBuilder();
        if (formParams != null && !formParams.isEmpty()) {
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                timeSign.append(entry.getKey()).append("=");
                timeSign.append(entry.getValue());
                timeSign.append("&");
                if (entry.getValue() != null) {
                    dos.writeBytes("--sdsmxx\r\n");
                    dos.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n");
                    dos.writeBytes("\r\n");
                    dos.write(entry.getValue().getBytes(charSet));
                    dos.writeBytes("\r\n");
                }
            }
            // Drops the trailing '&' left by the loop. The map is non-empty here, so the builder
            // is never empty.
            timeSign.deleteCharAt(timeSign.length() - 1);
            if (AppConfig.useHttps) {
                String time = TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                timeSign.append("&").append("datetime=").append(time).append("&");
                String[] split = url.split("/");
                // The sign is the MD5 of baseUrl, the formatted time and that segment joined by
                // '|'. The same time string is also sent as the datetime part.
                String sign = Md5Util.getMd5(AppConfig.baseUrl + "|" + time + "|" + split[split.length - 1]);
                timeSign.append("sign=").append(sign);
                dos.writeBytes("--sdsmxx\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"" + "datetime" + "\"\r\n");
                dos.writeBytes("\r\n");
                dos.write(time.getBytes(charSet));
                dos.writeBytes("\r\n");
                dos.writeBytes("--sdsmxx\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"" + "sign" + "\"\r\n");
                dos.writeBytes("\r\n");
                dos.write(sign.getBytes(charSet));
                dos.writeBytes("\r\n");
            }
        } else if (AppConfig.useHttps) {
            String time = TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            timeSign.append("datetime=").append(time).append("&");
            String[] split = url.split("/");
            String sign = Md5Util.getMd5(AppConfig.baseUrl + "|" + time + "|" + split[split.length - 1]);
            timeSign.append("sign=").append(sign);
            dos.writeBytes("--sdsmxx\r\n");
            dos.writeBytes("Content-Disposition: form-data; name=\"" + "datetime" + "\"\r\n");
            dos.writeBytes("\r\n");
            dos.write(time.getBytes(charSet));
            dos.writeBytes("\r\n");
            dos.writeBytes("--sdsmxx\r\n");
            dos.writeBytes("Content-Disposition: form-data; name=\"" + "sign" + "\"\r\n");
            dos.writeBytes("\r\n");
            dos.write(sign.getBytes(charSet));
            dos.writeBytes("\r\n");
        }
        AppLog.d("HttpUtil", "The send data is \n" + timeSign.toString());
    }

    /**
     * Forgets the stored cookie, so the next request goes out without a Cookie header.
     */
    public static void clearSession() {
        sessionCookie = null;
    }

    public static HttpResponse sendPOST(String httpUrl, HashMap<String, String> dataParams, String charSet) throws WrappedException {
        return sendPOST(httpUrl, dataParams, null, charSet);
    }

    /**
     * Builds a body of the form key1=v1&key2=v2, with each value URL-encoded in charSet, and posts
     * it. Keys are not encoded, and a null value is appended as the text "null".
     */
    public static HttpResponse sendPOST(String httpUrl, HashMap<String, String> dataParams, HashMap<String, String> headerParams, String charSet) throws WrappedException {
        StringBuilder timeSign = new StringBuilder();
        AppLog.d("HttpUtil", "The HttpUrl is \n" + httpUrl);
        if (dataParams != null && !dataParams.isEmpty()) {
            for (Map.Entry<String, String> entry : dataParams.entrySet()) {
                timeSign.append(entry.getKey()).append("=");
                String value = entry.getValue();
                if (value != null) {
                    // Values carrying this prefix are sent raw, without URL encoding
                    if (value.startsWith("!@#$%array^&*")) {
                        // Every occurrence of the marker is removed, not only the leading one.
                        value = value.replace("!@#$%array^&*", "");
                    } else {
                        try {
                            // If encoding throws, for example for an unsupported charSet name, the
                            // exception is dropped and the value is sent as given.
                            value = URLEncoder.encode(value, charSet);
                        } catch (Exception e) {
                        }
                    }
                }
                timeSign.append(value);
                timeSign.append("&");
            }
            timeSign.deleteCharAt(timeSign.length() - 1);
            if (AppConfig.useHttps) {
                String time = TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                // The leading '&' joins the signing fields to the caller's fields, so the body
                // reads a=1&datetime=<time>&sign=<md5>.
                timeSign.append("&").append("datetime=").append(time).append("&");
                String[] split = httpUrl.split("/");
                String sign = Md5Util.getMd5(AppConfig.baseUrl + "|" + time + "|" + split[split.length - 1]);
                timeSign.append("sign=").append(sign);
            }
        } else if (AppConfig.useHttps) {
            String time = TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            // With no data, the body is only datetime=<time>&sign=<md5>. If useHttps is also off,
            // the body is empty.
            timeSign.append("datetime=").append(time).append("&");
            String[] split = httpUrl.split("/");
            String sign = Md5Util.getMd5(AppConfig.baseUrl + "|" + time + "|" + split[split.length - 1]);
            timeSign.append("sign=").append(sign);
        }
        AppLog.d("HttpUtil", "The send data is \n" + timeSign.toString());
        HttpURLConnection connection = null;
        try {
            // getBytes() uses the platform default charset, not charSet. Content-Length is set
            // from this array's length, so it must be the same array that is written.
            byte[] data = timeSign.toString().getBytes();
            URL url = new URL(httpUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(AppConfig.connectTimeout);
            connection.setReadTimeout(AppConfig.readTimeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setUseCaches(false);
            connection.setRequestProperty("Charset", charSet);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Content-Length", String.valueOf(data.length));
            // The stored cookie is set before the custom headers. setRequestProperty overwrites an
            // existing key, so a "Cookie" entry in headerParams replaces it.
            if (sessionCookie != null) {
                connection.setRequestProperty("Cookie", sessionCookie);
            }
            if (headerParams != null && !headerParams.isEmpty()) {
                for (Map.Entry<String, String> entry : headerParams.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                    AppLog.d("HttpUtil", "添加自定义请求头参数：" + entry.getKey() + "=" + entry.getValue());
                }
            }
            // The body must be written and closed before any response header is read, because
            // reading headers makes the connection finish the request.
            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
            dos.write(data);
            dos.flush();
            dos.close();
            // Only the text before the first ';' is kept, so "id=abc; Path=/" is stored as
            // "id=abc". A response without Set-Cookie leaves the previous cookie in place.
            String cookie = connection.getHeaderField("set-cookie");
            if (cookie != null) {
                int end = cookie.indexOf(";");
                sessionCookie = end >= 0 ? cookie.substring(0, end) : cookie;
            }
            int responseCode = connection.getResponseCode();
            AppLog.d("HttpUtil", "The responseCode is " + responseCode);
            // Only status 200 reads the normal stream. Every other code, including other 2xx
            // codes, reads the error stream, and the HttpResponse carries that code for the caller
            // to check.
            String data1 = StreamUtil.iputStreamToString(responseCode == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream());
            AppLog.d("HttpUtil", "The back data is \n" + data1);
            if (connection != null) {
                connection.disconnect();
            }
            return new HttpResponse(responseCode, data1);
        } catch (Exception e) {
            if (connection != null) {
                connection.disconnect();
            }
            throw new WrappedException(e);
        }
    }

    public static HttpResponse sendPOSTWithFiles(String httpUrl, HashMap<String, String> formParams, HashMap<String, String> files, String charSet) throws WrappedException {
        return sendPOSTWithFiles(httpUrl, formParams, files, null, charSet);
    }

    /**
     * Sends form fields first, then files, then the closing boundary line, all as
     * multipart/form-data with a fixed boundary. The boundary text must not appear in any field
     * value or file content.
     */
    public static HttpResponse sendPOSTWithFiles(String httpUrl, HashMap<String, String> formParams, HashMap<String, String> files, HashMap<String, String> headerParams, String charSet) throws WrappedException {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(httpUrl);
            AppLog.d("HttpUtil", "The HttpUrl is \n" + httpUrl);
            connection = (HttpURLConnection) url.openConnection();
            // A chunk length of 0 selects the default chunk size. The body is then streamed
            // without a Content-Length, so large files are not held in memory first.
            connection.setChunkedStreamingMode(0);
            connection.setConnectTimeout(AppConfig.connectTimeout);
            connection.setReadTimeout(AppConfig.readTimeout);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "sdsmxx");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", charSet);
            if (sessionCookie != null) {
                connection.setRequestProperty("Cookie", sessionCookie);
            }
            if (headerParams != null && !headerParams.isEmpty()) {
                for (Map.Entry<String, String> entry : headerParams.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                    AppLog.d("HttpUtil", "添加自定义请求头参数：" + entry.getKey() + "=" + entry.getValue());
                }
            }
            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
            // writeFormFields also adds the datetime and sign parts, so they always come before
            // the files.
            writeFormFields(httpUrl, dos, formParams, charSet);
            writeFiles(dos, files);
            // The closing boundary has "--" after it, which marks the end of the multipart body.
            dos.writeBytes("--sdsmxx--\r\n");
            dos.flush();
            dos.close();

            // Cookie capture and response reading follow the same rules as in sendPOST.
            String cookie = connection.getHeaderField("set-cookie");
            if (cookie != null) {
                int end = cookie.indexOf(";");
                sessionCookie = end >= 0 ? cookie.substring(0, end) : cookie;
            }
            int responseCode = connection.getResponseCode();
            AppLog.d("HttpUtil", "The responseCode is " + responseCode);
            String data1 = StreamUtil.iputStreamToString(responseCode == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream());
            AppLog.d("HttpUtil", "The back data is \n" + data1);
            if (connection != null) {
                connection.disconnect();
            }
            return new HttpResponse(responseCode, data1);
        } catch (Exception e) {
            if (connection != null) {
                connection.disconnect();
            }
            throw new WrappedException(e);
        }
    }

}
