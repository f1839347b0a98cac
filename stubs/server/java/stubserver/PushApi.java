// Part of the stub server (stand-in for the app's backend): push interests and feedback.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Push interests and feedback: every interest is on for a user unless listed in the user's
 * "pushOff"; feedback is stored per user with its time in seconds and a reply state ("0" awaiting).
 */
class PushApi {

    static void register(StubServer s) {
        s.route("/push/interests", p -> {
            JsonArray off = off(s, p);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("pushInterests")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("state", off.contains(item.get("id")) ? "0" : "1");
                list.add(item);
            }
            return StubServer.answer(200, "ok", list);
        });
        s.route("/push/interest", p -> {
            synchronized (s) {
                JsonArray off = off(s, p);
                JsonPrimitive id = new JsonPrimitive(p.getOrDefault("id", ""));
                boolean known = false;
                for (JsonElement e : s.data.getAsJsonArray("pushInterests")) {
                    known |= e.getAsJsonObject().get("id").equals(id);
                }
                if (!known) {
                    throw new IllegalArgumentException("no such interest: " + id);
                }
                off.remove(id);
                if ("0".equals(p.get("state"))) {
                    off.add(id);
                }
            }
            return StubServer.answer(200, "ok", null);
        });
        s.route("/feedback/present", p -> present(s, p));
        s.route("/feedback/list", p -> {
            String userId = s.user(p.get("userId")).get("id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("feedback")) {
                if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
                    list.add(e);
                }
            }
            JsonArray newest = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                newest.add(list.get(i));
            }
            return StubServer.answer(200, "ok", newest);
        });
    }

    /** The ids of the interests the asking user has switched off. */
    private static JsonArray off(StubServer s, Map<String, String> p) {
        String userId = s.user(p.get("userId")).get("id").getAsString();
        JsonObject all = s.data.getAsJsonObject("pushOff");
        if (!all.has(userId)) {
            all.add(userId, new JsonArray());
        }
        return all.getAsJsonArray(userId);
    }

    private static synchronized Object present(StubServer s, Map<String, String> p) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", s.user(p.get("userId")).get("id").getAsString());
        item.addProperty("content", p.getOrDefault("content", "").trim());
        if (item.get("content").getAsString().isEmpty()) {
            throw new IllegalArgumentException("empty feedback");
        }
        item.addProperty("phone", p.getOrDefault("phone", ""));
        item.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        item.addProperty("state", "0");
        s.data.getAsJsonArray("feedback").add(item);
        return StubServer.answer(200, "ok", null);
    }
}
