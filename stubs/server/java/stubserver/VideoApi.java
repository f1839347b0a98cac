// Part of the stub server (stand-in for the app's backend): video channels and their videos.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The stub server's video tab: the video channels (seed key "videoChannels") and
 * each channel's stored videos (seed key "videos", by channel id), a page at a time. Their
 * comments, replies and likes are CommentApi's.
 */
class VideoApi {
    static final int PAGE_SIZE = 5;

    static void register(StubServer s) {
        s.route("/video/channels", p -> list(s.data.getAsJsonArray("videoChannels")));
        s.route("/video/list", p -> {
            JsonObject videos = s.data.getAsJsonObject("videos");
            String id = p.get("id");
            if (id == null || !videos.has(id)) {
                throw new IllegalArgumentException("no such channel: " + id);
            }
            return list(StubServer.page(videos.getAsJsonArray(id), Integer.parseInt(p.get("page")), PAGE_SIZE));
        });
    }

    /** {data: {list: items}}. */
    private static JsonObject list(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("list", items);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
