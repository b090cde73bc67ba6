/*
 * Stand-in for Tencent's map web service district search (GET ws/district/v1/search), which the district picker
 * asks when the QWeather lookup finds no city: a small HTTP server on this machine's loopback address, plain JDK
 * com.sun.net.httpserver, answering from the districts that the app ships in its assets (src/main/assets/
 * districts.json and districts/). Not the app's code: nothing of the app calls it; runs and tests point the system
 * property maps.api.url at getBaseUrl().
 */
package districtserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import weatherserver.WeatherServer;

public final class DistrictServer {
    /** The version of the table this server answers from. */
    static final int DATA_VERSION = 1;
    /** The service's levels: 1 province, 2 city, 3 district. */
    private static final List<String> LEVELS = List.of("province", "city", "district");

    private final HttpServer server;
    /** Each province, city and district of the assets by its area code, as an entry of the service's answer. */
    private final Map<String, JsonObject> entries = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public DistrictServer(int port) throws IOException {
        Path assets = WeatherServer.locate(Paths.get("src", "main", "assets"));
        add(JsonParser.parseString(Files.readString(assets.resolve("districts.json"))).getAsJsonArray(), "");
        try (Stream<Path> files = Files.list(assets.resolve("districts"))) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                add(JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonArray("districts"), "");
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ws/district/v1/search", this::search);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** What maps.api.url must be for the app to reach this server (Retrofit wants the trailing slash). */
    public String getBaseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        DistrictServer districtServer = new DistrictServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        districtServer.start();
        System.out.println(districtServer.getBaseUrl());
    }

    /** Adds the areas of one level of the assets' tree and those below them; address holds the names above. */
    private void add(JsonArray areas, String address) {
        for (JsonElement e : areas) {
            JsonObject area = e.getAsJsonObject();
            String name = area.get("name").getAsString();
            String[] center = area.get("center").getAsString().split(",");
            JsonObject location = new JsonObject();
            location.addProperty("lat", Double.parseDouble(center[1]));
            location.addProperty("lng", Double.parseDouble(center[0]));
            JsonObject entry = new JsonObject();
            entry.addProperty("id", area.get("adcode").getAsString());
            entry.addProperty("fullname", name);
            entry.addProperty("address", address + name);
            entry.addProperty("level", LEVELS.indexOf(area.get("level").getAsString()) + 1);
            entry.add("location", location);
            entries.putIfAbsent(area.get("adcode").getAsString(), entry);
            add(area.getAsJsonArray("districts"), address + name + ",");
        }
    }

    /** Every area whose name holds the keyword, in the order of the assets; key, keyword and sig are required. */
    private void search(HttpExchange ex) throws IOException {
        Map<String, String> query = WeatherServer.query(ex.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        // Any non-empty key and sig pass here. The real service checks the key, and it needs sig
        // only when signature checking is on for that key.
        for (String name : List.of("key", "keyword", "sig")) {
            if (query.getOrDefault(name, "").isEmpty()) {
                answer.addProperty("status", 300);
                answer.addProperty("message", "missing parameter: " + name);
                WeatherServer.send(ex, 200, null, gson.toJson(answer));
                return;
            }
        }
        JsonArray found = new JsonArray();
        for (JsonObject entry : entries.values()) {
            if (entry.get("fullname").getAsString().contains(query.get("keyword"))) {
                found.add(entry);
            }
        }
        JsonArray result = new JsonArray();
        if (found.size() > 0) {
            result.add(found);
        }
        answer.addProperty("status", 0);
        answer.addProperty("message", "query ok");
        answer.addProperty("data_version", DATA_VERSION);
        answer.add("result", result);
        WeatherServer.send(ex, 200, null, gson.toJson(answer));
    }
}
