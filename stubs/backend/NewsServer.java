package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Stand-in for the news backend: /news answers the rows of news.json that match the query; other paths serve pictures. */
public class NewsServer {
    private static final Path DIR = Paths.get("stubs/backend");

    public static HttpServer start(String baseUrl) throws IOException {
        URI base = URI.create(baseUrl);
        JsonArray rows = JsonParser.parseString(Files.readString(DIR.resolve("news.json"))).getAsJsonArray();
        HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = DIR.resolve(path.substring(path.lastIndexOf('/') + 1));
            byte[] body = null;
            if (path.equals("/news")) {
                String query = "&" + exchange.getRequestURI().getQuery() + "&";
                JsonArray data = new JsonArray();
                for (JsonElement row : rows) {
                    boolean match = true;
                    for (String key : new String[]{"systemId", "floors", "city", "moduleId"}) {
                        match &= query.contains("&" + key + "=" + row.getAsJsonObject().get(key).getAsString() + "&");
                    }
                    if (match) {
                        data.add(row);
                    }
                }
                body = ("{\"code\":200,\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            } else if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
