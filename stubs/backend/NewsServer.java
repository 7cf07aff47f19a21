package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Stand-in for the news backend: /news answers the rows news.json keeps under the sorted query; else pictures. */
public class NewsServer {
    private static final Path DIR = Paths.get("stubs/backend");

    public static HttpServer start(String baseUrl) throws IOException {
        URI base = URI.create(baseUrl);
        JsonObject rows = JsonParser.parseString(Files.readString(DIR.resolve("news.json"))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            if (path.equals("/news")) {
                String query = Stream.of(exchange.getRequestURI().getQuery().split("&")).sorted().collect(Collectors.joining("&"));
                JsonElement data = rows.has(query) ? rows.get(query) : new JsonArray();
                body = ("{\"code\":200,\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            } else {
                body = Files.readAllBytes(DIR.resolve(path.substring(path.lastIndexOf('/') + 1)));
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
