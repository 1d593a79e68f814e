package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in server, on this machine, for the two servers the app talks to and that can't be had here:
 * the remote config behind json_url, and the track service behind search_url.
 *
 * <ul>
 * <li>GET /config: the config file, a JSON array as AdsConfigResponseListener reads it.</li>
 * <li>GET /tracks?q=QUERY&amp;client_id=ID: the catalogue's tracks whose genre is QUERY or whose
 * title holds it, with the fields of model.Result.</li>
 * <li>GET /tracks/ID/stream?client_id=ID: {"url": the track's audio address}.</li>
 * <li>GET /tracks/ID/audio and /tracks/ID/image: the bytes of the track's audio and image files.</li>
 * </ul>
 * The right client_id is the config's "soundcloud" value (its last element's, as the app reads it);
 * any other is refused with 401. The catalogue is a JSON array of tracks (id, title, genre,
 * duration, like, and the names of the audio and image files beside it).
 */
public class StubServer {
    public static final int PORT = 18765;
    public final HttpServer http;
    /** The config file; a run may point it at another one. */
    public volatile File config;
    public final File catalogue;

    public StubServer(File config, File catalogue) throws IOException {
        this.config = config;
        this.catalogue = catalogue;
        http = HttpServer.create(new InetSocketAddress(PORT), 0);
        http.createContext("/config", exchange -> send(exchange, 200, Files.readAllBytes(this.config.toPath())));
        http.createContext("/tracks", this::tracks);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public void tracks(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().split("/");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/tracks/";
            JSONArray tracks = new JSONArray(read(catalogue));
            if (path.length == 4 && (path[3].equals("audio") || path[3].equals("image"))) {
                JSONObject track = find(tracks, path[2]);
                send(exchange, 200, Files.readAllBytes(new File(catalogue.getParentFile(), track.getString(path[3])).toPath()));
                return;
            }
            JSONArray configs = new JSONArray(read(config));
            String clientId = configs.getJSONObject(configs.length() - 1).getString("soundcloud");
            if (!clientId.equals(query.get("client_id"))) {
                send(exchange, 401, "{\"error\":\"invalid client_id\"}".getBytes(StandardCharsets.UTF_8));
            } else if (path.length == 4 && path[3].equals("stream")) {
                String url = base + find(tracks, path[2]).getLong("id") + "/audio";
                send(exchange, 200, new JSONObject().put("url", url).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.length == 2) {
                String q = query.getOrDefault("q", "").toLowerCase();
                JSONArray found = new JSONArray();
                for (int k = 0; k < tracks.length(); k++) {
                    JSONObject track = tracks.getJSONObject(k);
                    if (track.getString("genre").equalsIgnoreCase(q) || track.getString("title").toLowerCase().contains(q)) {
                        long id = track.getLong("id");
                        File audio = new File(catalogue.getParentFile(), track.getString("audio"));
                        found.put(new JSONObject().put("id", id).put("title", track.getString("title"))
                                .put("stream", base + id + "/stream").put("image", base + id + "/image")
                                .put("duration", track.getLong("duration")).put("like", track.getLong("like"))
                                .put("size", audio.length()));
                    }
                }
                send(exchange, 200, found.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (Exception e) {
            send(exchange, 404, String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static JSONObject find(JSONArray tracks, String id) throws Exception {
        for (int k = 0; k < tracks.length(); k++) {
            if (String.valueOf(tracks.getJSONObject(k).getLong("id")).equals(id)) {
                return tracks.getJSONObject(k);
            }
        }
        throw new IOException("no track " + id);
    }

    public static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
