/*
 * Stands in for the app's REST server (the service behind the Retrofit interfaces in
 * app/network/api: UserApi, FacilityApi, MedicalOrgApi, MedicalServiceApi, OrgReviewApi), which
 * can't be had here. It answers every POST path the app calls, working on the data of seed.json
 * held in memory, with the envelope of com.obrovan.medical.Model.ReturnModel:
 *     { "IsSuccess": bool, "Message": str, "ReturnData": <JSON as a string>, "StatusCode": int }
 * (MedicalHistory/GetImageFile answers raw bytes). Only the last two path segments count
 * ("Controller/Action"), so the base URL may carry any prefix. Nothing is persisted: a restart
 * goes back to the seed. No mail goes out: verification codes and reset passwords stay in the
 * server and are read with lastCode(email) / lastPassword(email).
 *
 * In-process: MedicalServer.start(0) (any free port; getPort(), getBaseUrl(), stop()).
 * As a program: java -cp <gson.jar>:<classes> stubs.server.MedicalServer [port [seed.json]]
 * (port 8080 and stubs/server/seed.json by default). It listens on the loopback interface.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MedicalServer {

    /** What a path does: returns the ReturnData (a JsonElement or String), a Reply, or bytes. */
    interface Route {
        Object run(Req request) throws Fail;
    }

    /** ReturnData together with the Message of the envelope. */
    static final class Reply {
        final Object data;
        final String message;

        Reply(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    /** A refused request: IsSuccess false with this Message and StatusCode, over HTTP http. */
    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final int http;

        Fail(int status, String message, int http) {
            super(message);
            this.status = status;
            this.http = http;
        }

        Fail(int status, String message) {
            this(status, message, 200);
        }

        static void unless(boolean ok, int status, String message) throws Fail {
            if (!ok) {
                throw new Fail(status, message);
            }
        }
    }

    /** One request: its JSON body (an object, a bare number or a string) and Authorization. */
    static final class Req {
        final JsonElement body;
        final String authorization;

        Req(String text, String authorization) {
            this.authorization = authorization;
            JsonElement parsed = JsonNull.INSTANCE;
            try {
                parsed = text.trim().isEmpty() ? parsed : JsonParser.parseString(text);
            } catch (RuntimeException e) {
                parsed = new JsonPrimitive(text.trim());
            }
            body = parsed;
        }

        JsonObject obj() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** A bare int body, such as the id of Disease/GetDiseaseById. */
        int id() throws Fail {
            try {
                return body.getAsInt();
            } catch (RuntimeException e) {
                throw new Fail(400, "The request must be an id.");
            }
        }

        String text() {
            return body.isJsonPrimitive() ? body.getAsString() : "";
        }

        String str(String key) {
            return Db.str(obj(), key);
        }

        int num(String key) {
            return Db.num(obj(), key);
        }
    }

    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Map<String, String> PASSWORDS = new ConcurrentHashMap<>();

    final Db db;
    final Jwt jwt = new Jwt();
    long tokenSeconds = 30 * 60;
    private volatile boolean offline;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> refused = ConcurrentHashMap.newKeySet();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private MedicalServer(int port, Db db) throws IOException {
        this.db = db;
        new Accounts(this);
        new Records(this);
        new Orgs(this);
        new Catalog(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on the port (0: any free one) with the seed that seedPath() finds. */
    public static MedicalServer start(int port) {
        return start(port, seedPath());
    }

    public static MedicalServer start(int port, Path seed) {
        try {
            return new MedicalServer(port, Db.load(seed));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the medical server with " + seed, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL for Retrofit, ending in '/'. */
    public String getBaseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** How long a new access token stays valid; a test may shorten it to see a refresh. */
    public void setTokenLifetime(long seconds) {
        tokenSeconds = seconds;
    }

    /** The version ConfigChoice/GetVersionCode gives for this app; a test may raise it to see the update offer. */
    public void setAppVersion(String app, String version) {
        synchronized (db) {
            db.settings.getAsJsonObject("versions").addProperty(app, version);
        }
    }

    /** While offline, every request's connection is dropped unanswered, as a lost network would. */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /**
     * While refused, the path ("Controller/Action") answers IsSuccess false (StatusCode 503), as
     * a server in trouble does; a test may see the app fall back to what it cached.
     */
    public void setRefused(String path, boolean on) {
        if (on) {
            refused.add(path.toLowerCase(Locale.ROOT));
        } else {
            refused.remove(path.toLowerCase(Locale.ROOT));
        }
    }

    /** The last verification code "mailed" to this address, or null. */
    public static String lastCode(String email) {
        return email == null ? null : CODES.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** The last password "mailed" by User/ForgetPassword to this address, or null. */
    public static String lastPassword(String email) {
        return email == null ? null : PASSWORDS.get(email.trim().toLowerCase(Locale.ROOT));
    }

    static void mail(String email, String code, String password) {
        (code != null ? CODES : PASSWORDS).put(email.toLowerCase(Locale.ROOT), code != null ? code : password);
    }

    /** -Dmedical.server.seed, else stubs/server/seed.json in the working directory or a parent. */
    static Path seedPath() {
        String given = System.getProperty("medical.server.seed");
        for (Path dir = Paths.get("").toAbsolutePath(); given == null && dir != null; dir = dir.getParent()) {
            if (Files.isRegularFile(dir.resolve("stubs/server/seed.json"))) {
                return dir.resolve("stubs/server/seed.json");
            }
        }
        return Paths.get(given != null ? given : "stubs/server/seed.json");
    }

    void on(String path, Route route) {
        routes.put(path.toLowerCase(Locale.ROOT), route);
    }

    /** The user of a valid, unexpired "Bearer <jwt>", or a 401 refusal. */
    JsonObject user(Req request) throws Fail {
        JsonObject claims = jwt.verify(bearer(request.authorization), true);
        JsonObject user = claims == null ? null : db.find("users", "UserDetailId", Db.num(claims, "UserDetailId"));
        if (user == null || !Db.bool(user, "IsActive")) {
            // StatusCode 401 in a readable body over HTTP 200: the app looks for it there
            // (ViewUtils.isUnauthorized; its Call callbacks test for a null body first).
            throw new Fail(401, "You are not authorized. Please login again.");
        }
        return user;
    }

    static String bearer(String header) {
        String h = header == null ? "" : header.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (offline) {
            exchange.getRequestBody().readAllBytes();
            exchange.close();
            return;
        }
        try (HttpExchange ex = exchange) {
            String[] parts = ex.getRequestURI().getPath().split("/");
            String key = parts.length < 2 ? "" : (parts[parts.length - 2] + "/" + parts[parts.length - 1]).toLowerCase(Locale.ROOT);
            Route route = "POST".equalsIgnoreCase(ex.getRequestMethod()) ? routes.get(key) : null;
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                if (route == null) {
                    throw new Fail(404, "Not found: " + ex.getRequestURI().getPath(), 404);
                }
                Fail.unless(!refused.contains(key), 503, "The service is unavailable. Please try again later.");
                Object result;
                synchronized (db) {
                    result = route.run(new Req(text, ex.getRequestHeaders().getFirst("Authorization")));
                }
                if (result instanceof byte[]) {
                    send(ex, 200, "image/jpeg", (byte[]) result);
                } else {
                    Reply reply = result instanceof Reply ? (Reply) result : new Reply(result, "Success");
                    send(ex, 200, null, envelope(true, reply.message, reply.data, 200));
                }
            } catch (Fail f) {
                send(ex, f.http, null, envelope(false, f.getMessage(), null, f.status));
            } catch (RuntimeException e) {
                send(ex, 500, null, envelope(false, "Server error: " + e, null, 500));
            }
        }
    }

    /** The ReturnModel JSON; its field names are those of com.obrovan.medical.Model.ReturnModel. */
    private static byte[] envelope(boolean success, String message, Object data, int status) {
        JsonObject body = new JsonObject();
        body.addProperty("IsSuccess", success);
        body.addProperty("Message", message);
        if (data != null) {
            body.addProperty("ReturnData", data instanceof String ? (String) data : data.toString());
        }
        body.addProperty("StatusCode", status);
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        MedicalServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Medical server listening on " + server.getBaseUrl());
    }
}
