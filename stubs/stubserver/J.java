// Part of the stand-in for the app's server (see StubServer): small JSON helpers over Gson's tree.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.Collection;
import java.util.Map;

final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {}

    /** Builds an object from key/value pairs; values go through {@link #el}. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    /** Instants go out as ISO-8601 strings, as the app's InstantDeserializer reads them. */
    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Instant) return new JsonPrimitive(v.toString());
        if (v instanceof Enum) return new JsonPrimitive(((Enum<?>) v).name());
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) v) a.add(el(item));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), el(e.getValue()));
            return o;
        }
        throw new IllegalArgumentException("not JSON: " + v.getClass());
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static boolean bool(JsonObject o, String key, boolean dflt) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsBoolean() : dflt;
    }

    static double num(JsonObject o, String key, double dflt) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsDouble() : dflt;
    }

    /** The id of a nested {"id": ...} reference (the app's id-only model), or null. */
    static String ref(JsonObject o, String key) {
        return str(obj(o, key), "id");
    }

    /** Reads an instant sent as an ISO string, as Gson's reflective {seconds, nanos}, or as epoch millis. */
    static Instant instant(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            return Instant.ofEpochSecond((long) num(o, "seconds", 0), (long) num(o, "nanos", 0));
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isNumber() ? Instant.ofEpochMilli(p.getAsLong()) : Instant.parse(p.getAsString());
    }

    /** Deep-merges patch into target: objects merge key by key, anything else (null too) replaces. */
    static void merge(JsonObject target, JsonObject patch) {
        for (Map.Entry<String, JsonElement> e : patch.entrySet()) {
            JsonElement cur = target.get(e.getKey());
            if (e.getValue().isJsonObject() && cur != null && cur.isJsonObject()) {
                merge(cur.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                target.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }
}
