// Part of the stub server (stand-in for the app's backend): short videos (wulis) and their likes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

/**
 * The stub server's short videos ("wulis", seed key "wulis"): pages of them with comment counts and the
 * asking user's like, like toggles per user, and replies passed on to CommentApi's endpoints.
 */
class WuliApi {
    static final int PAGE_SIZE = 4;
    /** The type the play screen keeps wuli comments under. */
    static final String COMMENT_TYPE = "2";

    static void register(StubServer s) {
        s.route("/wuli/list", p -> {
            JsonArray page = StubServer.page(s.data.getAsJsonArray("wulis"), Integer.parseInt(p.get("page")), PAGE_SIZE);
            JsonArray out = new JsonArray();
            for (JsonElement w : page) {
                out.add(view(s, w.getAsJsonObject(), p.get("userId")));
            }
            return StubServer.answer(0, "ok", out);
        });
        s.route("/wuli/like", p -> {
            JsonObject w = wuli(s, p.get("id"));
            String user = s.user(p.get("userId")).get("id").getAsString();
            synchronized (s.data) {
                boolean liked = w.getAsJsonArray("likers").remove(new JsonPrimitive(user));
                if (!liked) {
                    w.getAsJsonArray("likers").add(user);
                }
                w.addProperty("likes", w.get("likes").getAsInt() + (liked ? -1 : 1));
            }
            JsonArray out = new JsonArray();
            out.add(view(s, w, user));
            return StubServer.answer(0, "ok", out);
        });
        // A reply to a comment, or (replyId set) to one of its replies; answers the comment's first
        // page of replies.
        s.route("/wuli/reply", p -> {
            Map<String, String> reply = new HashMap<>(p);
            if (p.containsKey("replyId")) {
                reply.put("toName", author(s, p.get("commentId"), p.get("replyId")));
            }
            call(s, "/comment/reply", reply);
            return call(s, "/comment/replies", params("commentId", p.get("commentId"), "page", "1",
                    "userId", p.get("userId")));
        });
    }

    private static JsonObject wuli(StubServer s, String id) {
        for (JsonElement w : s.data.getAsJsonArray("wulis")) {
            if (w.getAsJsonObject().get("id").getAsString().equals(id)) {
                return w.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no such wuli: " + id);
    }

    /** The wuli as the app reads it: count = its comments, tp_nub = its likes, res = 1 when user likes it. */
    private static JsonObject view(StubServer s, JsonObject w, String user) throws Exception {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "title", "pic", "url"}) {
            out.add(key, w.get(key));
        }
        out.add("count", call(s, "/comment/list", params("type", COMMENT_TYPE, "id", w.get("id").getAsString(),
                "page", "1")).get("count"));
        out.addProperty("tp_nub", String.valueOf(w.get("likes").getAsInt()));
        out.addProperty("res", user != null && w.getAsJsonArray("likers").contains(new JsonPrimitive(user)) ? 1 : 0);
        return out;
    }

    /** The author of reply replyId of comment commentId, looked up through the reply pages. */
    private static String author(StubServer s, String commentId, String replyId) throws Exception {
        for (int page = 1; ; page++) {
            JsonArray data = call(s, "/comment/replies", params("commentId", commentId, "page", String.valueOf(page)))
                    .getAsJsonArray("data");
            if (data == null || data.size() == 0) {
                throw new IllegalArgumentException("no such reply: " + replyId);
            }
            for (JsonElement r : data) {
                if (r.getAsJsonObject().get("id").getAsString().equals(replyId)) {
                    return r.getAsJsonObject().get("username").getAsString();
                }
            }
        }
    }

    private static JsonObject call(StubServer s, String path, Map<String, String> params) throws Exception {
        return StubServer.GSON.toJsonTree(s.routes.get(path).handle(params)).getAsJsonObject();
    }

    private static Map<String, String> params(String... pairs) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                params.put(pairs[i], pairs[i + 1]);
            }
        }
        return params;
    }
}
