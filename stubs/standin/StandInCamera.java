// Stand-in for the cameras that the video views read: a device that can't be had here. A small HTTP
// server on this machine that serves, from the JPEG images it is given, what each view reads.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Paths, all on 127.0.0.1:
 * <ul>
 *   <li>{@code /mjpeg}: multipart/x-mixed-replace (boundary "frame"), one image per part every
 *   interval. {@code ?frames=N} ends with the closing boundary after N parts, {@code ?length=0}
 *   leaves out each part's Content-Length, {@code ?codec=h264} sends a Video-Codec header.</li>
 *   <li>{@code /raw}: the images back to back as image/jpeg, with no boundary ({@code ?frames=N}).</li>
 *   <li>{@code /snapshot.jpg}: one image per request, the next one each time.</li>
 *   <li>{@code /hls/index.m3u8}: an HLS playlist whose segments {@code /hls/N.ts} are the images.</li>
 * </ul>
 * With a token, a request without "Authorization: Bearer|Basic token" gets 401.
 */
public class StandInCamera {
    private final List<byte[]> images;
    private final String token;
    private final long intervalMs;
    private final HttpServer server;
    private final AtomicInteger next = new AtomicInteger();
    private final Map<String, AtomicInteger> requests = new ConcurrentHashMap<>();

    public StandInCamera(int port, String token, long intervalMs, List<byte[]> images) throws IOException {
        if (images.isEmpty()) throw new IllegalArgumentException("at least one JPEG image is needed");
        this.images = images;
        this.token = token;
        this.intervalMs = intervalMs;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    public StandInCamera start() { server.start(); return this; }

    public void stop() { server.stop(0); }

    public String url(String path) { return "http://127.0.0.1:" + server.getAddress().getPort() + path; }

    /** How many requests reached a path. */
    public int requests(String path) {
        AtomicInteger n = requests.get(path);
        return n == null ? 0 : n.get();
    }

    private byte[] nextImage() { return images.get(Math.floorMod(next.getAndIncrement(), images.size())); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getQuery() == null ? "" : ex.getRequestURI().getQuery();
        requests.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        try {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // The "Basic" form is compared with the bare token, whereas HTTP Basic authentication
            // sends Base64 of user:password, so a client has to put the token itself after "Basic
            // ".
            if (token != null && !("Bearer " + token).equals(auth) && !("Basic " + token).equals(auth)) {
                // The 401 goes out without the WWW-Authenticate header that HTTP requires on a
                // 401, so a client that waits for a challenge before sending credentials never
                // gets one.
                ex.sendResponseHeaders(401, -1);
            } else if (path.equals("/mjpeg")) {
                multipart(ex, param(query, "frames", -1), param(query, "length", 1) != 0, param(query, "codec"));
            } else if (path.equals("/raw")) {
                raw(ex, param(query, "frames", -1));
            } else if (path.equals("/snapshot.jpg")) {
                send(ex, "image/jpeg", nextImage());
            } else if (path.equals("/hls/index.m3u8")) {
                StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n");
                for (int i = 0; i < images.size(); i++) m3u8.append("#EXTINF:1.0,\n").append(i).append(".ts\n");
                send(ex, "application/vnd.apple.mpegurl", m3u8.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/hls/\\d+\\.ts") && Integer.parseInt(path.replaceAll("\\D", "")) < images.size()) {
                // A segment is only the stored image's bytes labelled video/mp2t. It is not MPEG
                // transport stream data, which HLS segments of this type normally hold.
                send(ex, "video/mp2t", images.get(Integer.parseInt(path.replaceAll("\\D", ""))));
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } catch (IOException | InterruptedException closed) {
            // the view went away mid-stream
        } finally {
            ex.close();
        }
    }

    private void multipart(HttpExchange ex, int frames, boolean withLength, String codec) throws IOException, InterruptedException {
        ex.getResponseHeaders().set("Content-Type", "multipart/x-mixed-replace; boundary=frame");
        if (codec != null) ex.getResponseHeaders().set("Video-Codec", codec);
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        for (int i = 0; frames < 0 || i < frames; i++) {
            byte[] image = nextImage();
            String head = "--frame\r\nContent-Type: image/jpeg\r\n"
                    + (withLength ? "Content-Length: " + image.length + "\r\n" : "") + "\r\n";
            out.write(head.getBytes(StandardCharsets.US_ASCII));
            out.write(image);
            out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Thread.sleep(intervalMs);
        }
        // With no frames limit the loop never ends, so the closing boundary is written only after
        // N parts. An endless stream stops only when a write fails because the client has gone.
        out.write("--frame--\r\n".getBytes(StandardCharsets.US_ASCII));
    }

    private void raw(HttpExchange ex, int frames) throws IOException, InterruptedException {
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, 0);
        for (int i = 0; frames < 0 || i < frames; i++) {
            ex.getResponseBody().write(nextImage());
            ex.getResponseBody().flush();
            Thread.sleep(intervalMs);
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }

    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return null;
    }

    private static int param(String query, String name, int fallback) {
        String value = param(query, name);
        return value == null ? fallback : Integer.parseInt(value);
    }

    /** usage: StandInCamera [--port 8090] [--token T] [--interval 200] [image.jpg...]; no image: a red and a blue frame */
    public static void main(String[] args) throws IOException {
        int port = 8090;
        String token = null;
        long interval = 200;
        List<byte[]> images = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--token": token = args[++i]; break;
                case "--interval": interval = Long.parseLong(args[++i]); break;
                default: images.add(Files.readAllBytes(Paths.get(args[i])));
            }
        }
        if (images.isEmpty()) {
            for (int rgb : new int[] {0xff0000, 0x0000ff}) {
                java.awt.image.BufferedImage frame = new java.awt.image.BufferedImage(320, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics g = frame.getGraphics();
                g.setColor(new java.awt.Color(rgb));
                g.fillRect(0, 0, 320, 240);
                java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(frame, "jpg", jpeg);
                images.add(jpeg.toByteArray());
            }
        }
        StandInCamera camera = new StandInCamera(port, token, interval, images).start();
        for (String path : new String[] {"/mjpeg", "/raw", "/snapshot.jpg", "/hls/index.m3u8"}) {
            System.out.println(camera.url(path));
        }
    }
}
