/*
 * Stand-in for the app's backend, http://backend.example/, which is not part of this project.
 * It answers the app's five POST pages from stubs/backend/data.tsv, looking up and filtering for
 * real, and serves each logo, http://backend.example/logo/RRGGBB.png, as a PNG of that one colour.
 * The app reaches it as its HTTP proxy: http.proxyHost=127.0.0.1, http.proxyPort=the port.
 * Start it from the project's folder: java stubs/backend/Backend.java 8080
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class Backend {
    static final String URL = "http://backend.example/";
    final Map<String, List<String[]>> rows = new HashMap<>();

    Backend(List<String> lines) {
        for (String line : lines) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] fields = line.split("\t");
                rows.computeIfAbsent(fields[0], kind -> new ArrayList<>()).add(fields);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("Backend stand-in on 127.0.0.1:" + args[0]);
    }

    /** Starts the stand-in on a loopback port (0 takes a free one); the caller reads the port. */
    public static HttpServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Backend backend = new Backend(Files.readAllLines(Path.of("stubs/backend/data.tsv")));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", backend::handle);
        server.start();
        return server;
    }

    List<String[]> of(String kind) {
        return rows.getOrDefault(kind, List.of());
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String name = form.getOrDefault("ChannelName", "");
        List<Map<String, String>> items = new ArrayList<>();
        switch (path) {
            case "/list_channel_details.php":
                for (String[] c : of("channel")) {
                    if (c[1].equals(name)) {
                        items.add(item("Logo", logo(c[2]), "Country", c[3], "Language", c[4]));
                    }
                }
                break;
            case "/list_frequency.php":
                for (String[] f : of("frequency")) {
                    if (f[1].equals(name)) {
                        items.add(item("Satellite", f[2], "Freq", f[3], "Polarisation", f[4], "Symbol", f[5], "FEC", f[6], "Definition", f[7], "Encryption", f[8]));
                    }
                }
                break;
            case "/list_match.php":
                List<String[]> matches = new ArrayList<>(of("match"));
                matches.sort(Comparator.comparing((String[] m) -> m[6]).thenComparing(m -> m[4]));
                for (String[] m : matches) {
                    items.add(item("Id_match", m[1], "Championship", m[2], "Team1", m[3], "Time", m[4], "Team2", m[5], "Date", m[6], "Logo1", logo(m[7]), "Logo2", logo(m[8])));
                }
                break;
            case "/list_match_channels.php":
            case "/list_channels.php":
                String match = form.getOrDefault("Id_match", "");
                for (String[] c : of("channel")) {
                    boolean shown = path.equals("/list_channels.php")
                            || of("shows").stream().anyMatch(s -> s[1].equals(match) && s[2].equals(c[1]));
                    if (shown && passes(c, form)) {
                        items.add(item("ChannelName", c[1], "Logo", logo(c[2])));
                    }
                }
                break;
            default:
                if (path.matches("/logo/[0-9a-fA-F]{6}\\.png")) {
                    send(exchange, "image/png", png(Integer.parseInt(path.substring(6, 12), 16)));
                } else {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                }
                return;
        }
        send(exchange, "application/json; charset=UTF-8", json(items).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A value starting with "All " keeps every channel; else Languages must equal the channel's
     * language, and Satellite, Definition and Encryption that field of one of its frequencies.
     */
    boolean passes(String[] channel, Map<String, String> form) {
        String language = form.getOrDefault("Languages", "");
        if (!language.startsWith("All ") && !language.equals(channel[4])) {
            return false;
        }
        String[] fields = {"Satellite", "Definition", "Encryption"};
        int[] columns = {2, 7, 8};
        for (int k = 0; k < fields.length; k++) {
            String value = form.getOrDefault(fields[k], "");
            int column = columns[k];
            if (!value.startsWith("All ") && of("frequency").stream()
                    .noneMatch(f -> f[1].equals(channel[1]) && f[column].equals(value))) {
                return false;
            }
        }
        return true;
    }

    static String logo(String colour) {
        return URL + "logo/" + colour + ".png";
    }

    static Map<String, String> item(String... keysAndValues) {
        Map<String, String> item = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            item.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return item;
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String json(List<Map<String, String>> items) {
        return items.stream().map(item -> item.entrySet().stream()
                        .map(e -> quote(e.getKey()) + ":" + quote(e.getValue()))
                        .collect(Collectors.joining(",", "{", "}")))
                .collect(Collectors.joining(",", "{\"semuaProv\":[", "]}"));
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(rgb));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
