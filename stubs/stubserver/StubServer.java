package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the two servers the app talks to, answering from the data folder:
 * the weather server (GET /weather/CITY: the city's weather JSON; GET /weather/CITY/hour: its hourly page,
 * a script setting hour3data) from weather.tsv (city, weather JSON, hour3data), and the news server
 * (GET /news/CHANNEL/PAGE: PAGE_SIZE items of the channel from page 0, an empty list past the end;
 * GET /article/POSTID: that item; GET /img/NAME: an image) from news.tsv (channel, item JSON) and img/.
 * Image paths "/img/..." in items are given as full addresses on this server. Unknown names answer 404.
 * Usage: StubServer [port (8866)] [data folder (stubs/data)]
 */
public class StubServer {

    public static final int PAGE_SIZE = 8;
    private static final Pattern POSTID = Pattern.compile("\"postid\":\"([^\"]*)\"");

    private final File dataDir;
    private final Map<String, String[]> cities = new LinkedHashMap<>();
    private final Map<String, List<String>> channels = new LinkedHashMap<>();
    private HttpServer server;

    public StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        for (String line : Files.readAllLines(new File(dataDir, "weather.tsv").toPath())) {
            String[] f = line.split("\t");
            if (f.length == 3) cities.put(f[0], f);
        }
        for (String line : Files.readAllLines(new File(dataDir, "news.tsv").toPath())) {
            String[] f = line.split("\t");
            if (f.length == 2) channels.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f[1]);
        }
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] p = exchange.getRequestURI().getPath().substring(1).split("/");
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String type = "application/json; charset=utf-8";
        byte[] body = null;
        if (p[0].equals("weather") && cities.containsKey(p.length > 1 ? p[1] : "")) {
            String[] city = cities.get(p[1]);
            if (p.length == 2) {
                body = bytes(city[1]);
            } else if (p.length == 3 && p[2].equals("hour")) {
                type = "text/html; charset=utf-8";
                body = bytes("<html><head><title>" + p[1] + "</title></head><body><div id=\"hours\"></div>"
                        + "<script>var hour3data=" + city[2] + ";</script></body></html>");
            }
        } else if (p[0].equals("news") && p.length == 3 && channels.containsKey(p[1]) && p[2].matches("\\d{1,6}")) {
            List<String> items = channels.get(p[1]);
            int from = Math.min(items.size(), Integer.parseInt(p[2]) * PAGE_SIZE);
            body = bytes(absolute("[" + String.join(",", items.subList(from, Math.min(items.size(), from + PAGE_SIZE))) + "]", host));
        } else if (p[0].equals("article") && p.length == 2) {
            for (List<String> items : channels.values()) {
                for (String item : items) {
                    Matcher m = POSTID.matcher(item);
                    if (m.find() && m.group(1).equals(p[1])) body = bytes(absolute(item, host));
                }
            }
        } else if (p[0].equals("img") && p.length == 2 && new File(dataDir, "img/" + p[1]).isFile()) {
            type = "image/png";
            body = Files.readAllBytes(new File(dataDir, "img/" + p[1]).toPath());
        }
        int status = body == null ? 404 : 200;
        if (body == null) {
            type = "text/plain; charset=utf-8";
            body = bytes("not found");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String absolute(String json, String host) {
        return json.replace("\"/img/", "\"" + host + "/img/");
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        StubServer server = new StubServer(new File(args.length > 1 ? args[1] : "stubs/data")).start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + server.getPort() + "/");
    }
}
