/*
 * Stand-in for the ShowAPI weather service that the app reaches through the Alibaba Cloud API gateway
 * (ali-weather.showapi.com): a small HTTP server on this machine's loopback address, plain JDK
 * com.sun.net.httpserver, answering GET /gps-to-weather, /hour24 and /day15 from the district records
 * in weather-records.json beside this file. Not the app's code: nothing of the app calls it; runs and
 * tests point the app's gateway host at getHost().
 */
package weatherserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherServer {
    public static final String RECORDS = "weather-records.json";
    /** Headers that the gateway SDK (sdk-core-java 1.1.7, ApiRequestMaker) adds to every signed request. */
    static final String[] SIGNATURE_HEADERS = {"x-ca-key", "x-ca-timestamp", "x-ca-nonce", "x-ca-signature"};

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final Pattern LEADING_NUMBER = Pattern.compile("^(\\d+)");

    private final HttpServer server;
    private final Clock clock;
    private final List<JsonObject> districts = new ArrayList<>();
    private final Map<String, JsonObject> byAreaCode = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public WeatherServer(int port) throws IOException {
        this(port, Clock.systemDefaultZone());
    }

    /** The clock gives "now" and the local day that every answer counts from. */
    public WeatherServer(int port, Clock clock) throws IOException {
        this.clock = clock;
        for (JsonElement e : loadRecords().getAsJsonArray("districts")) {
            JsonObject d = e.getAsJsonObject();
            districts.add(d);
            byAreaCode.put(d.get("areaCode").getAsString(), d);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/gps-to-weather", ex -> handle(ex, this::gpsToWeather));
        server.createContext("/hour24", ex -> handle(ex, this::hour24));
        server.createContext("/day15", ex -> handle(ex, this::day15));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** What the gateway client's host setting must be for the app to reach this server (scheme HTTP). */
    public String getHost() {
        return server.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    public String getBaseUrl() {
        return "http://" + getHost();
    }

    public static void main(String[] args) throws IOException {
        WeatherServer weatherServer = new WeatherServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        weatherServer.start();
        System.out.println(weatherServer.getBaseUrl());
    }

    /** Records from the class path (weatherserver/weather-records.json), else from stubs/weatherserver/ above the working or class folder. */
    private static JsonObject loadRecords() throws IOException {
        try (InputStream in = WeatherServer.class.getResourceAsStream(RECORDS)) {
            if (in != null) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        return JsonParser.parseString(Files.readString(locate(Paths.get("stubs", "weatherserver", RECORDS)))).getAsJsonObject();
    }

    /** The project's file at this relative path, found in the working folder or the class folder, or a folder above. */
    public static Path locate(Path relative) throws IOException {
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get(System.getProperty("user.dir")).toAbsolutePath());
        try {
            starts.add(Paths.get(WeatherServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
        }
        for (Path dir : starts) {
            for (Path d = dir; d != null; d = d.getParent()) {
                if (Files.exists(d.resolve(relative))) {
                    return d.resolve(relative);
                }
            }
        }
        throw new IOException(relative + " not found in the working or class folder nor in a folder above");
    }

    private interface Answer {
        /** The showapi_res_body for the query. */
        JsonObject body(Map<String, String> query, LocalDateTime now);
    }

    private void handle(HttpExchange ex, Answer answer) throws IOException {
        try {
            if (!ex.getRequestURI().getPath().equals(ex.getHttpContext().getPath())) {
                send(ex, 404, "Api Not Found", null);
                return;
            }
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "Method Not Allowed", null);
                return;
            }
            Headers headers = ex.getRequestHeaders();
            // Only the presence of each signature header is checked here, and its value is never
            // verified, whereas the real Alibaba Cloud API gateway recomputes the request
            // signature and refuses a call whose signature does not match.
            for (String name : SIGNATURE_HEADERS) {
                String value = headers.getFirst(name);
                if (value == null || value.isEmpty()) {
                    // The gateway refuses unsigned calls before they reach the API.
                    send(ex, 400, "Missing " + name, null);
                    return;
                }
            }
            // Every answer is built from the fixed district records and the clock, not from live
            // observations and forecasts as the real weather service gives. The record's day
            // patterns repeat in a cycle from the request day, and hourly temperatures follow a
            // cosine between the night and day values.
            JsonObject body = answer.body(query(ex.getRequestURI().getRawQuery()), LocalDateTime.now(clock));
            JsonObject envelope = new JsonObject();
            envelope.addProperty("showapi_res_error", "");
            envelope.addProperty("showapi_res_id", UUID.randomUUID().toString().replace("-", ""));
            envelope.addProperty("showapi_res_code", 0);
            envelope.addProperty("showapi_fee_num", 1);
            envelope.add("showapi_res_body", body);
            send(ex, 200, null, gson.toJson(envelope));
        } catch (RuntimeException e) {
            send(ex, 500, "Internal Error: " + e, null);
        }
    }

    /** Answers with the JSON (none: an empty body) and, when given, the gateway's error header. */
    public static void send(HttpExchange ex, int code, String gatewayError, String json) throws IOException {
        byte[] bytes = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        if (gatewayError != null) {
            ex.getResponseHeaders().add("X-Ca-Error-Message", gatewayError);
        }
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    /** The decoded parameters of a raw query string. */
    public static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The API's answer for an area it does not know, or a request it cannot read: ret_code -1 with a remark. */
    private static JsonObject error(String remark) {
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", -1);
        body.addProperty("remark", remark);
        return body;
    }

    private JsonObject gpsToWeather(Map<String, String> q, LocalDateTime now) {
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(q.get("lng"));
            lat = Double.parseDouble(q.get("lat"));
        } catch (RuntimeException e) {
            return error("经纬度参数错误!");
        }
        JsonObject d = nearest(lng, lat);
        if (d == null) {
            return error("找不到此地名!");
        }
        boolean moreDays = "1".equals(q.get("needMoreDay"));
        boolean needIndex = "1".equals(q.get("needIndex"));
        LocalDate today = now.toLocalDate();
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", 0);
        body.addProperty("remark", "");
        body.addProperty("time", now.truncatedTo(ChronoUnit.HOURS).format(STAMP));
        body.add("cityInfo", cityInfo(d));
        body.add("now", realtime(d, now));
        for (int i = 0; i < (moreDays ? 7 : 3); i++) {
            JsonObject day = day(d, today.plusDays(i), i);
            day.addProperty("day", day.remove("daytime").getAsString());
            day.addProperty("sun_begin_end", d.get("sun").getAsString());
            day.addProperty("weekday", today.plusDays(i).getDayOfWeek().getValue());
            JsonArray index = d.getAsJsonArray("index");
            if (needIndex && index != null && index.size() > 0) {
                day.add("index", index.get(i % index.size()).deepCopy());
            }
            body.add("f" + (i + 1), day);
        }
        if ("1".equals(q.get("needAlarm"))) {
            JsonArray alarms = new JsonArray();
            JsonArray records = d.getAsJsonArray("alarms");
            if (records != null) {
                for (JsonElement e : records) {
                    JsonObject alarm = e.getAsJsonObject().deepCopy();
                    alarm.addProperty("province", d.get("province").getAsString() + "省");
                    alarm.addProperty("city", d.get("city").getAsString() + "市");
                    // Each alarm gets 08:00 of the request day as its issue time, whatever the
                    // record holds, whereas the real service reports when each warning was
                    // actually issued.
                    alarm.addProperty("issueTime", today.atTime(8, 0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    alarms.add(alarm);
                }
            }
            body.add("alarmList", alarms);
        }
        return body;
    }

    private JsonObject hour24(Map<String, String> q, LocalDateTime now) {
        JsonObject d = byAreaCode.get(q.get("areaCode"));
        if (d == null) {
            return error("找不到此地名!");
        }
        JsonObject body = area(d);
        JsonArray hours = new JsonArray();
        LocalDateTime first = now.truncatedTo(ChronoUnit.HOURS);
        for (int i = 0; i < 24; i++) {
            LocalDateTime at = first.plusHours(i);
            JsonObject pattern = pattern(d, at.toLocalDate(), now.toLocalDate());
            boolean daytime = at.getHour() >= 6 && at.getHour() < 18;
            String side = daytime ? "day_" : "night_";
            JsonObject hour = new JsonObject();
            hour.addProperty("time", at.format(HOUR));
            hour.addProperty("area", d.get("area").getAsString());
            hour.addProperty("areaid", d.get("areaid").getAsString());
            hour.addProperty("temperature", String.valueOf(temperatureAt(d, at, now.toLocalDate())));
            hour.addProperty("weather", pattern.get(side + "weather").getAsString());
            hour.addProperty("weather_code", pattern.get(side + "weather_code").getAsString());
            hour.addProperty("wind_direction", pattern.get(side + "wind_direction").getAsString());
            hour.addProperty("wind_power", pattern.get(side + "wind_power").getAsString());
            hours.add(hour);
        }
        body.add("hourList", hours);
        return body;
    }

    private JsonObject day15(Map<String, String> q, LocalDateTime now) {
        JsonObject d = byAreaCode.get(q.get("areaCode"));
        if (d == null) {
            return error("找不到此地名!");
        }
        JsonObject body = area(d);
        JsonArray days = new JsonArray();
        for (int i = 0; i < 15; i++) {
            days.add(day(d, now.toLocalDate().plusDays(i), i));
        }
        body.add("dayList", days);
        return body;
    }

    private static JsonObject area(JsonObject d) {
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", 0);
        body.addProperty("remark", "");
        body.addProperty("area", d.get("area").getAsString());
        body.addProperty("areaid", d.get("areaid").getAsString());
        body.addProperty("areaCode", d.get("areaCode").getAsString());
        return body;
    }

    private JsonObject nearest(double lng, double lat) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject d : districts) {
            double dLat = Math.toRadians(d.get("lat").getAsDouble() - lat);
            double dLng = Math.toRadians(d.get("lng").getAsDouble() - lng);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(d.get("lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
            double distance = 2 * Math.asin(Math.min(1, Math.sqrt(a)));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = d;
            }
        }
        return best;
    }

    /** The record's day pattern for a date: days[0] for the request day, then in turn (a cycle). */
    private static JsonObject pattern(JsonObject d, LocalDate date, LocalDate today) {
        JsonArray days = d.getAsJsonArray("days");
        int offset = Math.floorMod(ChronoUnit.DAYS.between(today, date), days.size());
        return days.get(offset).getAsJsonObject();
    }

    private static JsonObject day(JsonObject d, LocalDate date, int offset) {
        JsonObject day = pattern(d, date, date.minusDays(offset)).deepCopy();
        day.addProperty("daytime", date.format(DAY));
        day.addProperty("area", d.get("area").getAsString());
        day.addProperty("areaid", d.get("areaid").getAsString());
        day.addProperty("areaCode", d.get("areaCode").getAsString());
        return day;
    }

    /** Lowest at 05:00 (the night value), highest at 14:00 (the day value), cosine in between. */
    private static long temperatureAt(JsonObject d, LocalDateTime at, LocalDate today) {
        int hour = at.getHour();
        LocalDate date = at.toLocalDate();
        double share;
        if (hour < 5) {
            date = date.minusDays(1);
            share = (1 + Math.cos(Math.PI * (hour + 24 - 14) / 15.0)) / 2;
        } else if (hour <= 14) {
            share = (1 - Math.cos(Math.PI * (hour - 5) / 9.0)) / 2;
        } else {
            share = (1 + Math.cos(Math.PI * (hour - 14) / 15.0)) / 2;
        }
        JsonObject pattern = pattern(d, date, today);
        int high = Integer.parseInt(pattern.get("day_air_temperature").getAsString());
        int low = Integer.parseInt(pattern.get("night_air_temperature").getAsString());
        return Math.round(low + (high - low) * share);
    }

    private static JsonObject realtime(JsonObject d, LocalDateTime now) {
        JsonObject pattern = pattern(d, now.toLocalDate(), now.toLocalDate());
        String side = now.getHour() >= 6 && now.getHour() < 18 ? "day_" : "night_";
        JsonObject realtime = new JsonObject();
        realtime.addProperty("temperature", String.valueOf(temperatureAt(d, now, now.toLocalDate())));
        realtime.addProperty("weather", pattern.get(side + "weather").getAsString());
        realtime.addProperty("weather_code", pattern.get(side + "weather_code").getAsString());
        realtime.addProperty("wind_direction", pattern.get(side + "wind_direction").getAsString());
        // The current reading gives one wind force ("3级"): a range's lower end.
        Matcher force = LEADING_NUMBER.matcher(pattern.get(side + "wind_power").getAsString());
        realtime.addProperty("wind_power", (force.find() ? force.group(1) : "1") + "级");
        realtime.addProperty("sd", d.get("sd").getAsString());
        realtime.addProperty("rain", d.get("rain").getAsString());
        JsonObject aqiDetail = d.getAsJsonObject("aqiDetail").deepCopy();
        aqiDetail.addProperty("area", d.get("city").getAsString());
        realtime.addProperty("aqi", aqiDetail.get("aqi").getAsString());
        realtime.addProperty("temperature_time", now.truncatedTo(ChronoUnit.MINUTES)
                .withMinute(now.getMinute() / 10 * 10).format(CLOCK));
        realtime.add("aqiDetail", aqiDetail);
        return realtime;
    }

    private static JsonObject cityInfo(JsonObject d) {
        JsonObject c = new JsonObject();
        c.addProperty("c0", d.get("areaCode").getAsString());
        c.addProperty("c1", d.get("areaid").getAsString());
        c.addProperty("c2", d.get("en").getAsString());
        c.addProperty("c3", d.get("area").getAsString());
        c.addProperty("c4", d.get("cityEn").getAsString());
        c.addProperty("c5", d.get("city").getAsString());
        c.addProperty("c6", d.get("provinceEn").getAsString());
        c.addProperty("c7", d.get("province").getAsString());
        c.addProperty("c8", "china");
        c.addProperty("c9", "中国");
        c.addProperty("c10", "3");
        c.addProperty("c11", d.get("phone").getAsString());
        c.addProperty("c12", d.get("postcode").getAsString());
        c.addProperty("c13", d.get("lng").getAsDouble());
        c.addProperty("c14", d.get("lat").getAsDouble());
        c.addProperty("c15", d.get("altitude").getAsString());
        c.addProperty("c16", d.get("radar").getAsString());
        c.addProperty("c17", "+8");
        return c;
    }
}
