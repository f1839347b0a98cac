// Part of the stub server (stand-in for the app's backend): accounts. Login codes issued and
// checked per phone, users and passwords, profiles.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/** The stub server's account requests; every login answer is Login {data: user without password}. */
public class UserApi {

    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();
    private static final String[] PROFILE = {"username", "sex", "constellation", "text", "src"};

    static void register(StubServer s) {
        s.route("/user/code", p -> {
            String phone = byPhone(s, p).get("phone").getAsString();
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            CODES.put(phone, code);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", code);
            return answer;
        });
        s.route("/user/codeLogin", p -> login(useCode(byPhone(s, p), p.get("code"))));
        s.route("/user/login", p -> {
            JsonObject user = byPhone(s, p);
            if (!user.get("password").getAsString().equals(p.get("password"))) {
                throw new IllegalArgumentException("wrong password");
            }
            return login(user);
        });
        s.route("/user/password", p -> {
            JsonObject user = useCode(byPhone(s, p), p.get("code"));
            if (p.get("password") == null || p.get("password").isEmpty()) {
                throw new IllegalArgumentException("no password");
            }
            user.addProperty("password", p.get("password"));
            return login(user);
        });
        s.route("/user/info", p -> login(s.user(p.get("userId"))));
        s.route("/user/update", p -> {
            JsonObject user = s.user(p.get("userId"));
            for (String key : PROFILE) {
                if (p.get(key) != null) {
                    user.addProperty(key, p.get(key));
                }
            }
            return login(user);
        });
    }

    /** The code last issued to the phone, as a text message would bring it. */
    public static String issuedCode(String phone) {
        return CODES.get(phone);
    }

    /** The user if the code is the one issued to the user's phone; a code serves once. */
    private static JsonObject useCode(JsonObject user, String code) {
        if (code == null || !CODES.remove(user.get("phone").getAsString(), code)) {
            throw new IllegalArgumentException("wrong code");
        }
        return user;
    }

    private static JsonObject byPhone(StubServer s, Map<String, String> p) {
        for (JsonElement user : s.data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("phone").getAsString().equals(p.get("phone"))) {
                return user.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no such phone: " + p.get("phone"));
    }

    private static JsonObject login(JsonObject user) {
        JsonObject data = user.deepCopy();
        data.remove("password");
        return StubServer.answer(200, "ok", data);
    }
}
