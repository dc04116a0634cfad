// Stand-in for the app's server (not reachable here): a small HTTP server on 127.0.0.1 (the JDK's
// com.sun.net.httpserver) that answers the app's POSTs under /v2/<path> with the envelope the app
// reads ({status, msg, info, errorCode, token}), from records it keeps in memory (StubStore),
// and serves stored files (seeded images, uploads) under /files/<name>.
// Start: StubServer.shared() in tests, or its main: [port] [data directory].
package com.raldeno.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class StubServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    private static StubServer shared;

    private final HttpServer http;
    private final StubStore store = new StubStore();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF8));
                } finally {
                    exchange.close();
                }
            }
        });
        http.start();
    }

    /**
     * Starts a server on the port (0: any free one) with the data files of a directory (null: the
     * class path's stubdata/).
     */
    public static StubServer start(int port, File dataDir) throws IOException {
        StubServer server = new StubServer(port);
        TreeMap<String, String> data = dataDir != null ? readDir(dataDir) : readClassPath("stubdata");
        for (Map.Entry<String, String> e : data.entrySet()) {
            server.store.load(e.getKey(), e.getValue());
        }
        return server;
    }

    /**
     * The server of this process (started on first use, port from the system property
     * matron.server.port, 0 by default), and the app pointed at it: sets the system property
     * matron.server that ApiEndpoint reads.
     */
    public static synchronized StubServer shared() {
        if (shared == null) {
            try {
                String dir = System.getProperty("matron.server.data");
                shared = start(Integer.getInteger("matron.server.port", 0), dir == null ? null : new File(dir));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        System.setProperty("matron.server", shared.url());
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public StubStore store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("matron.server.port", 8080);
        File dir = args.length > 1 ? new File(args[1]) : null;
        StubServer server = start(port, dir);
        System.out.println("stand-in server at " + server.url() + " (app: -Dmatron.server=" + server.url() + ")");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] data = store.file(path.substring("/files/".length()));
            if (data == null) {
                send(exchange, 404, "text/plain", "no such file".getBytes(UTF8));
            } else {
                send(exchange, 200, contentType(path), data);
            }
            return;
        }
        if (!path.startsWith("/v2/")) {
            // WEB_ROOT / SHARE_WEB_ROOT pages: the real pages can't be had.
            send(exchange, 200, "text/html; charset=utf-8",
                    ("<html><body><p>服务器替身: " + path + "</p></body></html>").getBytes(UTF8));
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        List<StubStore.Upload> uploads = new ArrayList<>();
        readForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, uploads);
        } else {
            readForm(new String(body, UTF8), params);
        }
        String des = params.remove("desString");
        if (des != null) {
            JSONObject decoded = JSON.parseObject(fromDES(des));
            for (String key : decoded.keySet()) {
                if (decoded.get(key) != null) {
                    params.put(key, decoded.getString(key));
                }
            }
        }
        StubStore.Answer answer = store.answer(path.substring("/v2/".length()), params, uploads);
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", answer.ok ? "1" : "0");
        envelope.put("msg", answer.msg);
        envelope.put("info", answer.info);
        envelope.put("errorCode", answer.errorCode);
        envelope.put("token", answer.token);
        String json = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue).replace("{server}", url());
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(UTF8));
    }

    /** The key is the setting the app's DesUtil reads: system property matron.des.key. */
    static String fromDES(String text) {
        try {
            byte[] key = System.getProperty("matron.des.key", "matron01").getBytes(UTF8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(text)), UTF8);
        } catch (Exception e) {
            throw new IllegalArgumentException("desString could not be decoded", e);
        }
    }

    /** Form fields; a repeated name (the app's array parameters) gives the values joined by ",". */
    private static void readForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            put(params, URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void put(Map<String, String> params, String key, String value) {
        if ("null".equals(value)) {
            return;
        }
        params.put(key, params.containsKey(key) ? params.get(key) + "," + value : value);
    }

    private static void readMultipart(byte[] body, String boundary, Map<String, String> params, List<StubStore.Upload> uploads) {
        String text = new String(body, LATIN1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                uploads.add(new StubStore.Upload(name, fileName, content.getBytes(LATIN1)));
            } else {
                put(params, name, new String(content.getBytes(LATIN1), UTF8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static TreeMap<String, String> readDir(File dir) throws IOException {
        TreeMap<String, String> data = new TreeMap<>();
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.getName().endsWith(".json")) {
                data.put(f.getName(), new String(Files.readAllBytes(f.toPath()), UTF8));
            }
        }
        return data;
    }

    private static TreeMap<String, String> readClassPath(String dir) throws IOException {
        TreeMap<String, String> data = new TreeMap<>();
        Enumeration<URL> roots = StubServer.class.getClassLoader().getResources(dir);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                try {
                    data.putAll(readDir(new File(root.toURI())));
                } catch (java.net.URISyntaxException e) {
                    throw new IOException(e);
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (JarEntry entry : java.util.Collections.list(jar.entries())) {
                    String name = entry.getName();
                    if (name.startsWith(dir + "/") && name.endsWith(".json") && name.indexOf('/', dir.length() + 1) < 0) {
                        data.put(name.substring(dir.length() + 1), new String(readAll(jar.getInputStream(entry)), UTF8));
                    }
                }
            }
        }
        return data;
    }
}
