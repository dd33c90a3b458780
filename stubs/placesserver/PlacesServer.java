// Stands in for the places search host (/v3/places/search), GeoNames (/searchJSON) and the flag
// images (/data/flags/normal/<cc>.png): a local server answering from places.json beside it.
package placesserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class PlacesServer {
    static final class Place {
        String name, category, address, cc, country, admin, fcl, fclName;
        double lat, lng;
    }

    private static final List<Place> PLACES = new Gson().fromJson(new InputStreamReader(
            PlacesServer.class.getResourceAsStream("places.json"), StandardCharsets.UTF_8),
            new TypeToken<List<Place>>() { }.getType());

    private PlacesServer() {
    }

    /** Starts on the loopback address (0: any free port) and returns the port. */
    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", PlacesServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Starts one server for the whole JVM, unless nearby.server.url is already set, and returns that URL. */
    public static synchronized String startOnce() throws IOException {
        if (System.getProperty("nearby.server.url") == null) {
            System.setProperty("nearby.server.url", "http://127.0.0.1:" + start(0));
        }
        return System.getProperty("nearby.server.url");
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + port);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        try {
            if (path.equals("/v3/places/search")) {
                send(ex, 200, "application/json", search(q).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/searchJSON")) {
                send(ex, 200, "application/json", geoNames(q).getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/data/flags/normal/[a-z]{2}\\.png")) {
                send(ex, 200, "image/png", flag(path.substring(19, 21)));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String search(Map<String, String> q) {
        String[] ll = q.get("ll").split(",");
        double lat = Double.parseDouble(ll[0]), lng = Double.parseDouble(ll[1]);
        int radius = q.containsKey("radius") ? Integer.parseInt(q.get("radius")) : Integer.MAX_VALUE;
        String text = q.getOrDefault("query", "").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (Place p : PLACES) {
            long d = Math.round(distance(lat, lng, p.lat, p.lng));
            if (d <= radius && (p.name.toLowerCase(Locale.ROOT).contains(text)
                    || p.category.toLowerCase(Locale.ROOT).contains(text))) {
                JsonObject main = new JsonObject(), geocodes = new JsonObject(), location = new JsonObject(), r = new JsonObject();
                main.addProperty("latitude", p.lat);
                main.addProperty("longitude", p.lng);
                geocodes.add("main", main);
                location.addProperty("formatted_address", p.address);
                r.addProperty("name", p.name);
                r.addProperty("distance", d);
                r.add("geocodes", geocodes);
                r.add("location", location);
                hits.add(r);
            }
        }
        hits.sort(Comparator.comparingLong(r -> r.get("distance").getAsLong()));
        JsonArray results = new JsonArray();
        hits.stream().limit(Integer.parseInt(q.getOrDefault("limit", "10"))).forEach(results::add);
        JsonObject body = new JsonObject();
        body.add("results", results);
        return body.toString();
    }

    private static String geoNames(Map<String, String> q) {
        // Ignores the username parameter, which GeoNames requires on every call.
        String text = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        JsonArray geonames = new JsonArray();
        for (Place p : PLACES) {
            if (geonames.size() < Integer.parseInt(q.getOrDefault("maxRows", "100"))
                    && p.name.toLowerCase(Locale.ROOT).contains(text)) {
                JsonObject g = new JsonObject();
                g.addProperty("name", p.name);
                g.addProperty("toponymName", p.name);
                g.addProperty("lat", String.valueOf(p.lat));
                g.addProperty("lng", String.valueOf(p.lng));
                g.addProperty("countryCode", p.cc);
                g.addProperty("countryName", p.country);
                g.addProperty("adminName1", p.admin);
                g.addProperty("fcl", p.fcl);
                g.addProperty("fclName", p.fclName);
                geonames.add(g);
            }
        }
        JsonObject body = new JsonObject();
        // Counts only the rows returned, which maxRows caps; GeoNames reports every match in this
        // field.
        body.addProperty("totalResultsCount", geonames.size());
        body.add("geonames", geonames);
        return body.toString();
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** A 30x20 flag of three bands coloured from the country code. */
    private static byte[] flag(String cc) throws IOException {
        BufferedImage img = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
        // This is not the country's real flag: the two outer bands take colours from the code's
        // hash around a white middle, so each code always gets the same picture.
        int[] colours = {cc.hashCode() * 0x9E3779, 0xFFFFFF, cc.hashCode() * 0x7F4A7C15};
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 20; y++) {
                img.setRGB(x, y, colours[x / 10]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
