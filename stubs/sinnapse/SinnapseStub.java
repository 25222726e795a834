package sinnapse;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the Sinnapse web service, which can't be had here. It serves both endpoints of
 * src/main/res/values/strings.xml on localhost, keeps its state in memory, seeded from stubs/data.json,
 * takes a Facebook or LinkedIn sign-in token as that account's id, and prints the mails and pushes it
 * would deliver. A call that carries a token acts for the user that the token was given to.
 */
public class SinnapseStub {
    public static final int PORT = 8089;
    private static final int PAGE = 10;
    private static final Gson GSON = new Gson();
    private final JsonObject db;
    private final Map<String, Integer> tokens = new HashMap<>(), scores = new HashMap<>();
    private final Set<String> requests = new HashSet<>(), friends = new HashSet<>(), answered = new HashSet<>();
    private final Map<String, JsonArray> chats = new HashMap<>();
    private final Map<String, Map<Integer, Integer>> votes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, Set<String>> devices = new HashMap<>();
    private HttpServer server;

    public SinnapseStub() throws IOException {
        db = JsonParser.parseString(Files.readString(Path.of("stubs/data.json"))).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        new SinnapseStub().start();
        System.out.println("Sinnapse stand-in on http://localhost:" + PORT);
    }

    public SinnapseStub start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String out = "{}";
        try {
            JsonObject p = new JsonObject();
            read(p, ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            if (body.startsWith("{")) {
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            } else {
                read(p, body);
            }
            String path = ex.getRequestURI().getPath(), token = ex.getRequestHeaders().getFirst("token");
            if (token != null && !tokens.containsKey(token)) throw new Status(401);
            out = GSON.toJson(route(path.substring(path.lastIndexOf('/') + 1), p, tokens.get(token)));
        } catch (Status s) {
            status = s.code;
        } catch (RuntimeException e) {
            status = 400;
        }
        byte[] bytes = out.getBytes(UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static void read(JsonObject p, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            String[] kv = URLDecoder.decode(pair, UTF_8).split("=", 2);
            p.addProperty(kv[0], kv[1]);
        }
    }

    private Object route(String name, JsonObject p, Integer me) {
        if (p.has("event") && num(p, "event") != num(db, "event")) throw new Status(404);
        JsonObject u = me == null ? null : find("users", "id", me.toString());
        return switch (name) {
            case "login" -> {
                JsonObject found = find("users", "email", str(p, "email"));
                yield auth(found != null && str(found, "password").equals(str(p, "password")) ? found : null, missing(p, "email", "password"), "E-mail ou senha inválidos");
            }
            case "login-facebook" -> {
                JsonArray missing = missing(p, "token");
                if (missing.isEmpty()) missing.add("fb_email");
                yield auth(find("users", "facebook", str(p, "token")), missing, "Informe o e-mail");
            }
            case "login-linkedin" -> auth(find("users", "linkedin", str(p, "token")), missing(p, "token"), "Conta sem cadastro");
            case "signup" -> {
                JsonArray missing = missing(p, "name", "email", "password");
                if (!missing.isEmpty()) yield auth(null, missing, "Preencha os campos");
                if (find("users", "email", str(p, "email")) != null) yield auth(null, missing, "E-mail já cadastrado");
                JsonObject user = obj("id", arr("users").size() + 1, "name", str(p, "name"), "email", str(p, "email"), "password", str(p, "password"));
                arr("users").add(user);
                yield auth(user, missing, null);
            }
            case "password" -> {
                JsonObject found = find("users", "email", str(p, "email"));
                if (found != null) System.out.println("mail to " + str(found, "email") + ": a link to set a new password");
                yield obj("result", found != null);
            }
            case "positions" -> obj("positions", arr("positions"));
            case "position" -> {
                u.add("position", need(find("positions", "id", str(p, "positionId"))));
                yield obj("success", 1, "user", pub(u));
            }
            case "profile" -> {
                for (String k : List.of("name", "lastname", "email", "phone", "description", "sector", "companyName", "personAppsUrl", "role", "genderId")) {
                    if (p.has(k)) u.add(k, p.get(k));
                }
                byte[] image = GSON.fromJson(p.get("image"), byte[].class);
                if (image.length > 0) u.addProperty("photo", "data:image/png;base64," + Base64.getEncoder().encodeToString(image));
                yield obj("success", 1, "user", pub(u));
            }
            case "code-authorize" -> {
                JsonObject found = find("users", "id", str(p, "id"));
                boolean ok = found != null && str(found, "email").equals(str(p, "email")) && str(db, "code").equals(str(p, "code"));
                yield obj("success", ok, "message", ok ? "Acesso liberado" : "Código inválido");
            }
            case "text-apptext" -> obj("text", str(db, "text"));
            case "sessions" -> obj("venues", arr("venues"));
            case "session" -> obj("session", need(find(talks(), "id", str(p, "id"))));
            case "talk-vote" -> {
                int vote = num(p, "vote");
                if (vote < 1 || vote > 5) yield obj("success", false, "message", "O voto vai de 1 a 5");
                votes.computeIfAbsent(str(talk(p), "id"), k -> new HashMap<>()).put(me, vote);
                yield obj("success", true, "message", "Voto registrado");
            }
            case "talk-getvote" -> {
                Map<Integer, Integer> all = votes.getOrDefault(str(talk(p), "id"), Map.of());
                yield obj("vote", all.getOrDefault(me, 0), "average", all.values().stream().mapToInt(v -> v).average().orElse(0));
            }
            case "categories" -> obj("categories", arr("categories"));
            case "category-talks" -> {
                JsonArray venues = new JsonArray();
                for (JsonElement e : arr("venues")) {
                    JsonObject v = e.getAsJsonObject().deepCopy();
                    v.add("talks", filter(v.getAsJsonArray("talks"), t -> str(p, "category").equals(str(t, "category"))));
                    if (!v.getAsJsonArray("talks").isEmpty()) venues.add(v);
                }
                yield obj("venues", venues);
            }
            case "exhibitors" -> obj("sponsors", page(filter(arr("exhibitors"), x -> !p.has("category") || str(p, "category").equals(str(x, "category"))), p));
            case "business-categories" -> obj("businessCategories", arr("businessCategories"));
            case "exhibitor" -> obj("exhibitor", need(find("exhibitors", "id", str(p, "id"))));
            case "beacon-data" -> obj("success", true, "result", arr("beacons"));
            case "search" -> {
                String term = str(p, "term").toLowerCase();
                yield obj("result", obj("people", people(x -> holds(x, term, "name", "lastname")),
                        "exhibitors", filter(arr("exhibitors"), x -> holds(x, term, "name")), "talks", filter(talks(), x -> holds(x, term, "title"))));
            }
            case "people" -> {
                List<String> ids = p.has("ids") ? List.of(str(p, "ids").split(",")) : null;
                yield obj("persons", page(people(x -> num(x, "id") != me && (ids == null || ids.contains(str(x, "id")))), p));
            }
            case "person" -> obj("person", pub(need(find("users", "id", str(p, "id")))));
            case "invitations" -> obj("persons", page(people(x -> requests.contains(str(x, "id") + ">" + me)), p));
            case "chat-addfriend" -> {
                int other = num(need(find("users", "id", str(p, "personId"))), "id");
                if (other == me) yield obj("result", 0, "message", "Você não pode adicionar a si mesmo");
                if (friends.contains(pair(me, other)) || !requests.add(me + ">" + other)) yield obj("result", 0, "message", "Pedido já enviado");
                yield obj("result", 1, "message", "Pedido de amizade enviado");
            }
            case "chat-acceptfriend" -> {
                boolean ok = requests.remove(str(p, "id") + ">" + me);
                if (ok) friends.add(pair(me, num(p, "id")));
                yield obj("result", ok);
            }
            case "deny" -> obj("result", requests.remove(str(p, "personId") + ">" + me));
            case "friends" -> obj("persons", page(people(x -> friends.contains(pair(me, num(x, "id")))), p));
            case "chats" -> {
                JsonArray list = people(x -> friends.contains(pair(me, num(x, "id"))));
                list.forEach(f -> f.getAsJsonObject().addProperty("token", pair(me, num(f.getAsJsonObject(), "id"))));
                yield list;
            }
            case "message" -> {
                String chat = pair(me, num(p, "receiverId"));
                if (!friends.contains(chat)) throw new Status(403);
                p.remove("event");
                p.addProperty("senderId", me.toString());
                chats.computeIfAbsent(chat, k -> new JsonArray()).add(p);
                yield obj("result", true);
            }
            case "messages" -> {
                if (!List.of(str(p, "chat").split("-")).contains(me.toString())) throw new Status(403);
                yield obj("messages", page(chats.getOrDefault(str(p, "chat"), new JsonArray()), p));
            }
            case "push-token" -> obj("result", devices.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(str(p, "deviceType") + ":" + str(p, "deviceToken")));
            case "push-chat" -> {
                Set<String> to = devices.getOrDefault(num(need(find("users", "id", str(p, "userId"))), "id"), Set.of());
                to.forEach(d -> System.out.println("push to " + d + ": " + str(p, "title") + " - " + str(p, "message")));
                yield obj("result", !to.isEmpty());
            }
            case "sur-available" -> obj("surveyList", page(filter(arr("surveys"), x -> !answered.contains(str(x, "id") + ":" + me)), p));
            case "sur-answer" -> {
                JsonObject survey = need(find("surveys", "id", str(p, "surveyId")));
                JsonArray chosen = JsonParser.parseString(str(p, "answers")).getAsJsonArray();
                for (JsonElement a : chosen) need(find(survey.getAsJsonArray("answers"), "id", a.getAsString()));
                if (chosen.isEmpty() || !answered.add(str(survey, "id") + ":" + me)) throw new Status(400);
                yield obj("sendAnswer", "Obrigado por responder!");
            }
            case "score" -> obj("score", obj("value", scores.getOrDefault(me + ":" + str(p, "action"), 0)));
            case "add-score" -> obj("score", obj("value", scores.merge(me + ":" + str(p, "type"), num(p, "points"), Integer::sum)));
            case "coupon" -> {
                JsonObject coupon = need(find(filter(arr("coupons"), x -> str(x, "company").equals(str(p, "company"))), "id", str(p, "coupon")));
                String code = codes.computeIfAbsent(me + ":" + str(coupon, "id"), k -> UUID.randomUUID().toString().substring(0, 6).toUpperCase());
                yield obj("coupom", obj("code", code, "message", str(coupon, "message")));
            }
            default -> throw new Status(404);
        };
    }

    private JsonObject auth(JsonObject user, JsonArray missing, String error) {
        if (user == null) return obj("success", 0, "missingFields", missing, "error", error);
        String token = UUID.randomUUID().toString();
        tokens.put(token, num(user, "id"));
        return obj("success", 1, "user", pub(user), "token", token);
    }

    private JsonObject find(String list, String key, String value) {
        return find(arr(list), key, value);
    }

    private JsonObject talk(JsonObject p) {
        return need(find(need(find("venues", "id", str(p, "venueId"))).getAsJsonArray("talks"), "id", str(p, "talkId")));
    }

    private JsonArray talks() {
        JsonArray all = new JsonArray();
        arr("venues").forEach(v -> all.addAll(v.getAsJsonObject().getAsJsonArray("talks")));
        return all;
    }

    private JsonArray people(Predicate<JsonObject> test) {
        JsonArray list = new JsonArray();
        filter(arr("users"), test).forEach(u -> list.add(pub(u.getAsJsonObject())));
        return list;
    }

    private static JsonObject pub(JsonObject user) {
        JsonObject copy = user.deepCopy();
        List.of("password", "facebook", "linkedin").forEach(copy::remove);
        return copy;
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    private static boolean holds(JsonObject o, String term, String... keys) {
        for (String k : keys) if (str(o, k) != null && str(o, k).toLowerCase().contains(term)) return true;
        return false;
    }

    private static JsonArray missing(JsonObject p, String... keys) {
        JsonArray list = new JsonArray();
        for (String k : keys) if (str(p, k) == null || str(p, k).isBlank()) list.add(k);
        return list;
    }

    private JsonArray arr(String key) {
        return db.getAsJsonArray(key);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray filter(JsonArray list, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) if (test.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    /** Page 1 is the first. */
    private static JsonArray page(JsonArray list, JsonObject p) {
        int page = num(p, "page");
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, page - 1) * PAGE; i < Math.min(list.size(), page * PAGE); i++) out.add(list.get(i));
        return out;
    }

    private static <T> T need(T found) {
        if (found == null) throw new Status(404);
        return found;
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return o;
    }

    private static class Status extends RuntimeException {
        final int code;

        Status(int code) {
            this.code = code;
        }
    }
}
