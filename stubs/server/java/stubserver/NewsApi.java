// Part of the stub server (stand-in for the app's backend): home news channels, pages, articles and search.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The stub server's home news: channels (seed key "newsChannels"), each channel's stored news and ad
 * rows a page at a time, an article's paragraphs and the search by title (seed key "news").
 */
class NewsApi {
    static final int PAGE_SIZE = 5;

    static void register(StubServer s) {
        s.route("/news/channels", p -> {
            JsonObject data = new JsonObject();
            data.add("list", s.data.getAsJsonArray("newsChannels"));
            return wrap(data);
        });
        s.route("/news/list", p -> list(s, p));
        s.route("/news/content", p -> {
            JsonObject news = find(s, p.get("id"));
            JsonObject data = new JsonObject();
            data.add("actitce", StubServer.page(news.getAsJsonArray("actitce"), number(p, "page", 1),
                    number(p, "pageSize", 100)));
            return wrap(data);
        });
        s.route("/news/search", p -> {
            String title = p.get("title");
            if (title == null || title.trim().isEmpty()) {
                throw new IllegalArgumentException("no title");
            }
            JsonArray found = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("news")) {
                JsonObject news = e.getAsJsonObject();
                if ("0".equals(news.get("type").getAsString()) && news.get("title").getAsString().contains(title.trim())) {
                    found.add(copy(news, "id", "title", "time", "img"));
                }
            }
            return wrap(found);
        });
    }

    /** A page of the channel's rows: {data: {title: [{id, title, img, type, url}]}}; an unknown channel is refused. */
    private static Object list(StubServer s, Map<String, String> p) {
        String id = p.get("id");
        boolean known = false;
        for (JsonElement channel : s.data.getAsJsonArray("newsChannels")) {
            known |= channel.getAsJsonObject().get("id").getAsString().equals(id);
        }
        if (!known) {
            throw new IllegalArgumentException("no such channel: " + id);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("news")) {
            if (e.getAsJsonObject().get("channel").getAsString().equals(id)) {
                rows.add(copy(e.getAsJsonObject(), "id", "title", "img", "type", "url"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("title", StubServer.page(rows, number(p, "page", 1), PAGE_SIZE));
        return wrap(data);
    }

    private static JsonObject find(StubServer s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("news")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id) && e.getAsJsonObject().has("actitce")) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no such article: " + id);
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    static JsonObject wrap(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    static int number(Map<String, String> p, String key, int otherwise) {
        return p.containsKey(key) ? Integer.parseInt(p.get(key)) : otherwise;
    }
}
