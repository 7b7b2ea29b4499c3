package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.MedicalServer.Fail;

/**
 * The server's data in memory: one list of JSON records per table, filled from seed.json. The
 * records use the field names of the app's models, so most of them go out as they are.
 */
final class Db {

    private static final Pattern RELATIVE = Pattern.compile("([+-]\\d+)([dhm])");

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final JsonObject settings;
    /** The photos stored by MedicalHistory/SaveMedicalHistory, by ImageName. */
    final Map<String, byte[]> images = new HashMap<>();

    /**
     * Reads the seed. A string such as "+30d", "-2h" or "+45m" is the date that many days, hours
     * or minutes from now, so the seed's vacancies and emergencies stay current.
     */
    Db(Reader seed) {
        JsonObject root = JsonParser.parseReader(seed).getAsJsonObject();
        settings = root.has("settings") ? root.getAsJsonObject("settings") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = table(e.getKey());
                e.getValue().getAsJsonArray().forEach(row -> rows.add(dated(row.getAsJsonObject())));
            }
        }
    }

    static Db load(Path seed) throws IOException {
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new Db(r);
        }
    }

    private static JsonObject dated(JsonObject row) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            Matcher m = RELATIVE.matcher(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "");
            if (m.matches()) {
                long unit = m.group(2).equals("d") ? 86_400_000L : m.group(2).equals("h") ? 3_600_000L : 60_000L;
                e.setValue(new JsonPrimitive(format(new Date(System.currentTimeMillis() + Long.parseLong(m.group(1)) * unit))));
            }
        }
        return row;
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows passing the test, as a new list. */
    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>(table(table));
        out.removeIf(test.negate());
        return out;
    }

    int count(String table, Predicate<JsonObject> test) {
        return where(table, test).size();
    }

    JsonObject find(String table, String key, int id) {
        return table(table).stream().filter(r -> num(r, key) == id).findFirst().orElse(null);
    }

    /** The row with this id, or a refusal with the message. */
    JsonObject need(String table, String key, int id, String message) throws Fail {
        JsonObject row = find(table, key, id);
        Fail.unless(row != null, 404, message);
        return row;
    }

    /** Adds the row under the next free id in key and returns it. */
    JsonObject insert(String table, String key, JsonObject row) {
        row.addProperty(key, table(table).stream().mapToInt(r -> num(r, key)).max().orElse(0) + 1);
        table(table).add(row);
        return row;
    }

    // JSON helpers. Request fields are matched ignoring case: the request models mix camelCase
    // and PascalCase names.

    static JsonElement get(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement v = o.get(key);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            v = v == null && e.getKey().equalsIgnoreCase(key) ? e.getValue() : v;
        }
        return v == null || v.isJsonNull() ? null : v;
    }

    static String str(JsonObject o, String key) {
        JsonElement v = get(o, key);
        return v == null ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static int num(JsonObject o, String key) {
        return (int) dbl(o, key);
    }

    static double dbl(JsonObject o, String key) {
        try {
            JsonElement v = get(o, key);
            return v == null ? 0 : v.getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        return str(o, key).equalsIgnoreCase("true");
    }

    static List<Integer> ints(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        JsonElement v = get(o, key);
        if (v != null && v.isJsonArray()) {
            v.getAsJsonArray().forEach(e -> out.add(e.getAsInt()));
        }
        return out;
    }

    /** True when the text is blank or one of the fields contains it, ignoring case. */
    static boolean matches(String text, JsonObject o, String... keys) {
        String t = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        for (String k : keys) {
            if (str(o, k).toLowerCase(Locale.ROOT).contains(t)) {
                return true;
            }
        }
        return t.isEmpty();
    }

    static Comparator<JsonObject> byText(String key) {
        return Comparator.comparing(o -> str(o, key).toLowerCase(Locale.ROOT));
    }

    /**
     * The page at the request's offset and limit (no positive limit: the rest). Each row is a
     * copy with TotalRows, the size of the whole result.
     */
    static JsonArray page(List<JsonObject> rows, JsonObject request) {
        int limit = num(request, "limit");
        JsonArray out = new JsonArray();
        rows.stream().skip(Math.max(0, num(request, "offset"))).limit(limit > 0 ? limit : rows.size()).forEach(row -> {
            JsonObject copy = row.deepCopy();
            copy.addProperty("TotalRows", rows.size());
            out.add(copy);
        });
        return out;
    }

    /** The PaginationResponseModel shape: Data is the page as JSON text, Total the full count. */
    static JsonObject pageModel(List<JsonObject> rows, JsonObject request) {
        JsonObject model = new JsonObject();
        model.addProperty("Data", page(rows, request).toString());
        model.addProperty("Total", rows.size());
        return model;
    }

    /** The date form the app parses (AppUtils.fromJson, ServiceLocator's Gson). */
    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date);
    }

    static String now() {
        return format(new Date());
    }

    /** Copies those of the fields that the request has onto the record. */
    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            JsonElement v = get(from, k);
            if (v != null) {
                to.add(k, v.deepCopy());
            }
        }
    }

    /** A record from key, value pairs (values: String, Number, Boolean or JsonElement). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }
}
