// Part of the stub server (stand-in for the app's backend): comments and replies, their likes, the banner ad.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The stub server's comments of every part (seed key "comments": {id, type, target, user, text, time,
 * likes} for comments, {id, parent, ...} for replies), likes per user, the banner ad (seed key
 * "banner") and ad view counts (seed key "adCounts").
 */
class CommentApi {
    static final int PAGE_SIZE = 10;
    private static int sNextId = 1000;

    static void register(StubServer s) {
        route(s, "/comment/list", p -> {
            JsonArray all = new JsonArray();
            for (JsonObject c : comments(s)) {
                if (!c.has("parent") && c.get("type").getAsString().equals(p.get("type"))
                        && c.get("target").getAsString().equals(p.get("id"))) {
                    all.add(item(s, c, p.get("userId")));
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                newestFirst.add(all.get(i));
            }
            return answer(all.size(), StubServer.page(newestFirst, NewsApi.number(p, "page", 1), PAGE_SIZE));
        });
        route(s, "/comment/publish", p -> {
            JsonObject c = add(s, p, p.get("content"));
            c.addProperty("type", p.get("type"));
            c.addProperty("target", p.get("id"));
            int count = 0;
            for (JsonObject other : comments(s)) {
                count += !other.has("parent") && other.get("type").getAsString().equals(p.get("type"))
                        && other.get("target").getAsString().equals(p.get("id")) ? 1 : 0;
            }
            return answer(count, one(item(s, c, p.get("userId"))));
        });
        route(s, "/comment/replies", p -> {
            JsonArray replies = new JsonArray();
            for (JsonObject c : comments(s)) {
                if (p.get("commentId").equals(str(c, "parent"))) {
                    replies.add(item(s, c, p.get("userId")));
                }
            }
            return answer(replies.size(), StubServer.page(replies, NewsApi.number(p, "page", 1), PAGE_SIZE));
        });
        route(s, "/comment/reply", p -> {
            JsonObject parent = find(s, p.get("commentId"));
            String toName = p.get("toName");
            String content = p.get("content");
            JsonObject c = add(s, p, toName == null || toName.isEmpty() || content == null ? content : "回复 " + toName + "：" + content);
            c.addProperty("parent", parent.get("id").getAsString());
            return answer(replies(s, parent), one(item(s, c, p.get("userId"))));
        });
        route(s, "/comment/like", p -> {
            s.user(p.get("userId"));
            JsonObject c = find(s, p.get("id"));
            JsonArray likes = c.getAsJsonArray("likes");
            JsonPrimitive user = new JsonPrimitive(p.get("userId"));
            if (!likes.remove(user)) {
                likes.add(user);
            }
            return answer(0, one(item(s, c, p.get("userId"))));
        });
        route(s, "/ad/banner", p -> NewsApi.wrap(s.data.get("banner")));
        route(s, "/ad/count", p -> {
            String id = p.get("id");
            if (id == null || id.isEmpty()) {
                throw new IllegalArgumentException("no ad id");
            }
            JsonObject counts = s.data.getAsJsonObject("adCounts");
            counts.addProperty(id, (counts.has(id) ? counts.get(id).getAsInt() : 0) + 1);
            return StubServer.answer(0, "ok", counts.get(id));
        });
    }

    /** Routes one request with the data locked, as answers run on several threads. */
    private static void route(StubServer s, String path, StubServer.Route route) {
        s.route(path, p -> {
            synchronized (s.data) {
                return route.handle(p);
            }
        });
    }

    private static Iterable<JsonObject> comments(StubServer s) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("comments")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject find(StubServer s, String id) {
        for (JsonObject c : comments(s)) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        throw new IllegalArgumentException("no such comment: " + id);
    }

    /** Stores a new comment or reply of the user, now; an unknown user or empty text is refused. */
    private static JsonObject add(StubServer s, Map<String, String> p, String text) {
        s.user(p.get("userId"));
        if (text == null || text.trim().isEmpty()) {
            throw new IllegalArgumentException("no content");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", "c" + sNextId++);
        c.addProperty("user", p.get("userId"));
        c.addProperty("text", text);
        c.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        c.add("likes", new JsonArray());
        s.data.getAsJsonArray("comments").add(c);
        return c;
    }

    private static int replies(StubServer s, JsonObject comment) {
        int count = 0;
        for (JsonObject c : comments(s)) {
            count += comment.get("id").getAsString().equals(str(c, "parent")) ? 1 : 0;
        }
        return count;
    }

    /** The comment as the app reads it, seen by the user userId (res "1" when liked by them). */
    private static JsonObject item(StubServer s, JsonObject c, String userId) {
        JsonObject user = s.user(c.get("user").getAsString());
        JsonArray likes = c.getAsJsonArray("likes");
        JsonObject item = new JsonObject();
        item.add("id", c.get("id"));
        item.add("username", user.get("username"));
        item.add("src", user.get("src"));
        item.add("time", c.get("time"));
        item.add("text", c.get("text"));
        item.addProperty("rep", replies(s, c));
        item.addProperty("res", userId != null && likes.contains(new JsonPrimitive(userId)) ? "1" : "0");
        item.addProperty("tp_nub", String.valueOf(likes.size()));
        return item;
    }

    private static String str(JsonObject c, String key) {
        return c.has(key) ? c.get(key).getAsString() : null;
    }

    private static JsonArray one(JsonObject item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    /** {count, rep, data}: rep carries the same total, as the wuli screen reads replies' totals there. */
    private static JsonObject answer(int count, JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("count", count);
        answer.addProperty("rep", count);
        answer.add("data", data);
        return answer;
    }
}
