// Stand-in servers for what this app talks to: the streaming panel (POST /player_api.php) and the
// app's helper backend (POST /helper). One JDK HttpServer on 127.0.0.1 answers from the request and
// the small data files beside this one (panel.json, helper.json, media.bin); any other GET serves
// media.bin as a stream or download. Started by the tests and the README's start command.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandIns {
    static final Path DIR = Path.of("stubs/standin");
    /** The JSON of each post_report the helper backend received. */
    public static final List<String> reports = new ArrayList<>();
    static HttpServer server;

    /** Starts both servers on 127.0.0.1 (port 0: any free one) and gives their base address. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", StandIns::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8081));
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), host = "http://" + ex.getRequestHeaders().getFirst("Host");
        byte[] out;
        if (!"POST".equals(ex.getRequestMethod())) {
            out = Files.readAllBytes(DIR.resolve("media.bin"));
        } else {
            Map<String, String> form = parseForm(ex);
            String answer = path.endsWith("/player_api.php") ? panel(form) : path.endsWith("/helper") ? helper(form) : null;
            if (answer == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
            out = answer.replace("{host}", host).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static JsonObject data(String file) throws IOException {
        return JsonParser.parseString(Files.readString(DIR.resolve(file))).getAsJsonObject();
    }

    static String panel(Map<String, String> form) throws IOException {
        JsonObject data = data("panel.json");
        String user = form.get("username"), action = form.get("action");
        JsonElement pass = data.getAsJsonObject("users").get(String.valueOf(user));
        if (pass == null || !pass.getAsString().equals(form.get("password"))) return "{\"user_info\":{\"auth\":0}}";
        if (action == null) return "{\"user_info\":{\"auth\":1,\"username\":\"" + user + "\",\"status\":\"Active\"},\"server_info\":{\"url\":\"{host}\"}}";
        switch (action) {
            case "get_series_categories": return data.get("series_categories").toString();
            case "get_live_categories": return data.get("live_categories").toString();
            case "get_series": return inCategory(data.getAsJsonArray("series"), form.get("category_id")).toString();
            case "get_live_streams": return inCategory(data.getAsJsonArray("live_streams"), form.get("category_id")).toString();
            case "get_simple_data_table":
                JsonArray listings = new JsonArray();
                JsonElement epg = data.getAsJsonObject("epg").get(String.valueOf(form.get("stream_id")));
                if (epg != null) for (JsonElement e : epg.getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    for (String key : new String[]{"title", "description"})
                        item.addProperty(key, Base64.getEncoder().encodeToString(item.get(key).getAsString().getBytes(StandardCharsets.UTF_8)));
                    listings.add(item);
                }
                JsonObject table = new JsonObject();
                table.add("epg_listings", listings);
                return table.toString();
            default: return "[]";
        }
    }

    static JsonArray inCategory(JsonArray all, String categoryId) {
        if (categoryId == null) return all;
        JsonArray found = new JsonArray();
        for (JsonElement e : all) if (categoryId.equals(e.getAsJsonObject().get("category_id").getAsString())) found.add(e);
        return found;
    }

    static String helper(Map<String, String> form) throws IOException {
        JsonObject request = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(form.get("data")), StandardCharsets.UTF_8)).getAsJsonObject();
        String name = request.get("helper_name").getAsString();
        if ("post_report".equals(name)) {
            synchronized (reports) { reports.add(request.toString()); }
            return "{\"status\":\"ok\"}";
        }
        if (!"get_device_user".equals(name)) return null;
        JsonElement users = data("helper.json").getAsJsonObject("devices").get(request.get("device_id").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("users", users == null ? new JsonArray() : users);
        return answer.toString();
    }

    /** The fields of a multipart/form-data body. */
    static Map<String, String> parseForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return form;
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // Splits the raw body on the boundary and keeps each part's text between the blank line
        // and its final CRLF, reading it as UTF-8; unlike a full multipart/form-data parser it
        // ignores part headers such as Content-Type and filename, and quoted or escaped field
        // names.
        for (String part : body.split("--" + type.substring(at + 9))) {
            int name = part.indexOf("name=\""), start = part.indexOf("\r\n\r\n");
            if (name < 0 || start < 0) continue;
            form.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(start + 4, part.length() - 2));
        }
        return form;
    }
}
