// Stand-in for the broker service: JSON helpers of the stand-in server (see BrokerServer).
package com.cyratra.miju.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/**
 * Builds and reads the Gson trees the server stores and sends. Field names are those of the
 * app's classes (api.result, api.vo, domain), which Gson maps by name.
 */
final class Js {

    static final Gson GSON = new Gson();

    private Js() {
    }

    /** An object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static JsonObject put(JsonObject o, String key, Object v) {
        if (v == null) {
            o.remove(key);
        } else if (v instanceof JsonElement) {
            o.add(key, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(key, (Number) v);
        } else if (v instanceof Boolean) {
            o.addProperty(key, (Boolean) v);
        } else if (v instanceof Collection) {
            o.add(key, arr((Collection<?>) v));
        } else {
            o.addProperty(key, v.toString());
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(item instanceof JsonElement ? (JsonElement) item : new JsonPrimitive(item.toString()));
        }
        return a;
    }

    static List<JsonObject> list(JsonElement array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The items that pass the test. */
    static List<JsonObject> filter(Iterable<JsonObject> items, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            if (test.test(item)) {
                out.add(item);
            }
        }
        return out;
    }

    /** The first item that passes the test, or null. */
    static JsonObject first(Iterable<JsonObject> items, Predicate<JsonObject> test) {
        for (JsonObject item : items) {
            if (test.test(item)) {
                return item;
            }
        }
        return null;
    }

    static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }

    static boolean has(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    static long l(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsLong() : 0;
    }

    static int i(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsInt() : 0;
    }

    static double d(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsDouble() : 0;
    }

    static boolean b(JsonObject o, String key) {
        return has(o, key) && o.get(key).getAsBoolean();
    }

    static String s(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsString() : null;
    }

    static JsonObject obj(JsonObject o, String key) {
        return has(o, key) ? o.getAsJsonObject(key) : null;
    }

    /** The BaseResult envelope: ret, err, msg and data. */
    static JsonObject envelope(int ret, int err, String msg, Object data) {
        JsonObject env = o("ret", ret, "err", err, "msg", msg);
        if (data != null) {
            put(env, "data", data);
        }
        return env;
    }

    /** The items from offset start, at most limit of them (all when limit is not positive). */
    static JsonArray page(List<JsonObject> items, long start, long limit) {
        int from = (int) Math.max(0, Math.min(start, items.size()));
        int to = limit > 0 ? (int) Math.min(items.size(), from + limit) : items.size();
        return arr(items.subList(from, to));
    }

    /** Whether the comma-separated list holds the value. */
    static boolean listed(String list, Object value) {
        if (list == null) {
            return false;
        }
        for (String part : list.split("[,、;\\s]+")) {
            if (part.equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }
}
