// Part of the stub server (stand-in for the app's backend): publishing and each user's publications.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Publishing: the classifies of each type (0 news, 1 video), publications stored with their
 * uploaded files (served from s.files) under review ("0"), and each user's publications paged
 * newest first.
 */
class PublishApi {

    private static final int SIZE = 5;
    private static int uploads;

    static void register(StubServer s) {
        s.route("/publish/classify", p -> StubServer.answer(200, "ok", classifies(s, p.get("type"))));
        // path, seed list, classify type (a wuli has none)
        String[][] kinds = {{"news", "publishNews", "0"}, {"video", "publishVideos", "1"}, {"wuli", "publishWulis", null}};
        for (String[] kind : kinds) {
            s.route("/publish/" + kind[0], p -> publish(s, kind, p));
            s.route("/publish/" + kind[0] + "/list", p -> {
                String userId = s.user(p.get("userId")).get("id").getAsString();
                List<JsonElement> mine = new ArrayList<>();
                for (JsonElement item : s.data.getAsJsonArray(kind[1])) {
                    if (userId.equals(item.getAsJsonObject().get("userId").getAsString())) {
                        mine.add(item);
                    }
                }
                mine.sort(Comparator.comparing((JsonElement e) -> e.getAsJsonObject().get("time").getAsString()).reversed());
                JsonArray list = new JsonArray();
                mine.forEach(list::add);
                return StubServer.answer(200, "ok", StubServer.page(list, Integer.parseInt(p.get("page")), SIZE));
            });
        }
    }

    private static JsonArray classifies(StubServer s, String type) {
        JsonArray all = s.data.getAsJsonArray("publishClassify");
        int t = type == null ? -1 : Integer.parseInt(type);
        if (t < 0 || t >= all.size()) {
            throw new IllegalArgumentException("no such type: " + type);
        }
        return all.get(t).getAsJsonArray();
    }

    private static synchronized Object publish(StubServer s, String[] kind, Map<String, String> p) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", s.user(p.get("userId")).get("id").getAsString());
        item.addProperty("title", p.getOrDefault("title", "").trim());
        if (item.get("title").getAsString().isEmpty()) {
            throw new IllegalArgumentException("no title");
        }
        item.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        item.addProperty("state", "0");
        if (kind[2] != null) {
            boolean known = false;
            for (JsonElement c : classifies(s, kind[2])) {
                known |= c.getAsJsonObject().get("id").getAsString().equals(p.get("typeId"));
            }
            if (!known) {
                throw new IllegalArgumentException("no such classify: " + p.get("typeId"));
            }
            item.addProperty("typeId", p.get("typeId"));
        }
        if (kind[0].equals("news")) {
            item.addProperty("content", p.get("content"));
            JsonArray images = new JsonArray();
            for (int i = 0; p.containsKey("img" + i); i++) {
                images.add("." + store(s, p.get("img" + i), ".jpg"));
            }
            if (images.size() == 0) {
                throw new IllegalArgumentException("no image");
            }
            item.add("images", images);
        } else {
            item.addProperty("url", "." + store(s, p.get("video"), ".mp4"));
            item.addProperty("pic", "http://{host}/img/" + kind[0] + uploads + ".png");
        }
        s.data.getAsJsonArray(kind[1]).asList().add(0, item);
        return StubServer.answer(200, "发布成功", item);
    }

    /** Keeps the base64 file under a new /upload path, which the server then serves. */
    private static String store(StubServer s, String base64, String ext) {
        if (base64 == null) {
            throw new IllegalArgumentException("no file");
        }
        String path = "/upload/" + ++uploads + ext;
        s.files.put(path, Base64.getDecoder().decode(base64));
        return path;
    }
}
