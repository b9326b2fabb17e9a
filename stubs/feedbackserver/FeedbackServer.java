/*
 * Stand-in for the app's backend (the feedback system behind www.dtpapp.example and
 * www.feedback-server.example), written from the app's callers. It serves, on 127.0.0.1:
 *   GET  /                                                     200, the reachability check
 *   GET  /feedbacksystem/v1/get_motivation_vote.php            the motivations
 *   POST /feedbacksystem/v3/all_data_fromPhone_toServer.php    form fields; "tag" picks the action
 *   GET  /feedbacksystem/v3/dtpdata.php                        world trends from the gym logs
 * and keeps everything it is sent in memory. Run it on its own with
 *   mvn -q exec:java -Dexec.mainClass=feedbackserver.FeedbackServer [-Dexec.args=PORT]
 * and start the app with -Ddtp.server=http://127.0.0.1:PORT.
 */
package feedbackserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedbackServer {

    private final HttpServer server;
    private final Gson gson = new Gson();
    /** What each tag has received, one form a request, in order. */
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();
    private final List<Map<String, String>> motivations = new ArrayList<>();

    public FeedbackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        FeedbackServer server = new FeedbackServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Feedback server stand-in on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Map<String, String>> received(String tag) {
        return new ArrayList<>(received.getOrDefault(tag, new ArrayList<>()));
    }

    public synchronized List<Map<String, String>> motivations() {
        return new ArrayList<>(motivations);
    }

    public synchronized void addMotivation(String name, String title, String text) {
        Map<String, String> motivation = new LinkedHashMap<>();
        motivation.put("id", String.valueOf(motivations.size() + 1));
        motivation.put("name", name);
        motivation.put("title", title);
        motivation.put("text", text);
        motivation.put("respect", "0");
        motivation.put("show", "1");
        motivations.add(motivation);
    }

    /** Forgets all that was sent. */
    public synchronized void clear() {
        received.clear();
        motivations.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Object answer;
        synchronized (this) {
            switch (path) {
                case "/":
                    answer = "OK";
                    break;
                case "/feedbacksystem/v1/get_motivation_vote.php":
                    answer = Map.of("success", 1, "motivations", motivations);
                    break;
                case "/feedbacksystem/v3/dtpdata.php":
                    answer = Map.of("success", 1, "dtpranking", List.of(ranking()));
                    break;
                case "/feedbacksystem/v3/all_data_fromPhone_toServer.php":
                    answer = "POST".equals(exchange.getRequestMethod())
                            ? post(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))
                            : null;
                    break;
                default:
                    answer = null;
            }
        }
        byte[] body = (answer == null ? "Not Found" : answer instanceof String ? (String) answer : gson.toJson(answer))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof Map ? "application/json; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> post(Map<String, String> form) {
        String tag = form.getOrDefault("tag", "");
        if (!form.containsKey("userdeviceid")) {
            return reply(0, "Required field userdeviceid is missing");
        }
        switch (tag) {
            case "addmotivation":
                addMotivation(form.get("name"), form.get("title"), form.get("text"));
                break;
            case "setrespecttable":
                Map<String, String> motivation = find(form.get("motivationid"));
                if (motivation == null) {
                    return reply(0, "No such motivation");
                }
                motivation.put("respect", String.valueOf(Integer.parseInt(motivation.get("respect")) + 1));
                break;
            case "adduser":
            case "addfeedback":
            case "addsetlog":
            case "addgymlog":
                break;
            default:
                return reply(0, "Unknown tag");
        }
        received.computeIfAbsent(tag, t -> new ArrayList<>()).add(form);
        return reply(1, tag + " stored");
    }

    private Map<String, String> find(String id) {
        for (Map<String, String> motivation : motivations) {
            if (motivation.get("id").equals(id)) {
                return motivation;
            }
        }
        return null;
    }

    /** All gym logs, the finished ones, and the most finished ones of any one device. */
    private Map<String, String> ranking() {
        List<Map<String, String>> logs = received.getOrDefault("addgymlog", new ArrayList<>());
        Map<String, Integer> finishedByDevice = new HashMap<>();
        int finished = 0;
        for (Map<String, String> log : logs) {
            if ("1".equals(log.get("gymlogfinished"))) {
                finished++;
                finishedByDevice.merge(log.get("userdeviceid"), 1, Integer::sum);
            }
        }
        int record = finishedByDevice.values().stream().max(Integer::compare).orElse(0);
        return Map.of("totalworldwidedtptries", String.valueOf(logs.size()),
                "totalworldwidedtpcompleted", String.valueOf(finished),
                "totaldtpuserrecord", String.valueOf(record));
    }

    private static Map<String, Object> reply(int success, String message) {
        return Map.of("success", success, "message", message);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
