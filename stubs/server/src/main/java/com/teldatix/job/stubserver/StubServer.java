// Stand-in backend written from the app's calls (api/Api.java, api/ApiService.java, the models and
// presenters): an HTTP server for "<Controller>/<action>.html" under /xcx/, uploaded files under
// /uploads/, H5 pages under /h5/, users' QR codes under /qrcode/, the pushes for a JPush alias under
// /push/, the call engine's reports under /rtc/, plus the chat WebSocket (ChatServer). Data lives in
// memory (Store).
package com.teldatix.job.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Store store = new Store();
    public final File uploadDir;
    private final HttpServer http;
    private final ChatServer chat;
    private final Routes routes;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8080"));
        int wsPort = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("stub.wsPort", "6666"));
        StubServer s = start(port, wsPort);
        System.out.println("HTTP  http://127.0.0.1:" + s.getPort() + "/xcx/");
        System.out.println("H5    http://127.0.0.1:" + s.getPort());
        System.out.println("WS    ws://127.0.0.1:" + s.getWsPort());
    }

    /** Starts HTTP on port (0 = a free port) and the chat socket on a free port. */
    public static StubServer start(int port) throws Exception {
        return start(port, 0);
    }

    public static StubServer start(int port, int wsPort) throws Exception {
        return new StubServer(port, wsPort);
    }

    private StubServer(int port, int wsPort) throws Exception {
        uploadDir = Files.createTempDirectory("stub-uploads").toFile();
        routes = new Routes(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        chat = new ChatServer(store, wsPort);
        chat.startAndWait();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public int getWsPort() {
        return chat.getPort();
    }

    public ChatServer getChat() {
        return chat;
    }

    public void stop() {
        http.stop(0);
        try {
            chat.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                    ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + getPort());
            if (path.startsWith("/uploads/")) {
                File f = new File(uploadDir, new File(path.substring(9)).getName());
                if (f.isFile()) {
                    send(ex, 200, guessType(f.getName()), Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            if (path.startsWith("/push/")) {
                // the JPush stand-in's pull: the pushes kept for this alias
                send(ex, 200, "application/json; charset=utf-8",
                        GSON.toJson(chat.takePushes(path.substring(6))).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/rtc/leave/")) {
                // the call engine's report that a user left a room (ends a video call there)
                chat.roomLeft(path.substring(11));
                send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/qrcode/")) {
                // 我的二维码: a QR code of the user's register link, as a PNG
                Map<String, Object> u = store.user(path.substring(8));
                if (u == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", qrCode(base + "/h5/register/" + u.get("username")));
                }
                return;
            }
            if (path.startsWith("/h5/")) {
                String html = routes.h5(path.substring(4), parseQuery(ex.getRequestURI().getRawQuery()), base);
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<html><body>页面不存在</body></html>" : html).getBytes(StandardCharsets.UTF_8));
                return;
            }
            int x = path.indexOf("/xcx/");
            if (x < 0 || !path.endsWith(".html")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Routes.Req req = new Routes.Req();
            req.base = base;
            req.path = path.substring(x + 5, path.length() - 5).toLowerCase();
            req.params.putAll(parseQuery(ex.getRequestURI().getRawQuery()));
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
            } else if (body.length > 0) {
                req.params.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            }
            String json = routes.dispatch(req);
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] qrCode(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".amr")) return "audio/amr";
        return "application/octet-stream";
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) {
            return m;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) {
                // a malformed pair is skipped
            }
        }
        return m;
    }

    /** Text parts become params; file parts are saved and their URL is put under the part's name. */
    private void parseMultipart(byte[] body, String boundary, Routes.Req req) throws IOException {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        int pos = s.indexOf(sep);
        while (pos >= 0) {
            int start = pos + sep.length();
            if (s.startsWith("--", start)) {
                break;
            }
            int headEnd = s.indexOf("\r\n\r\n", start);
            int next = s.indexOf("\r\n" + sep, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = s.substring(start, headEnd);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            if (fileName != null) {
                String url = saveUpload(data, fileName, req.base);
                req.files.put(name == null ? "file" : name, url);
            } else if (name != null) {
                req.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(key + "=\"");
        if (i < 0) {
            return null;
        }
        int j = head.indexOf('"', i + key.length() + 2);
        return head.substring(i + key.length() + 2, j);
    }

    /** Stores the bytes under the upload folder and answers the URL that serves them back. */
    public String saveUpload(byte[] data, String fileName, String base) throws IOException {
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String name = store.nextId() + ext.replaceAll("[^.A-Za-z0-9]", "");
        Files.write(new File(uploadDir, name).toPath(), data);
        return base + "/uploads/" + name;
    }
}
