package iid;

import org.json.JSONException;
import org.json.JSONObject;

// The stored form of a token: which installation it was issued to and when.
public final class StoredToken {
    public static String encode(String token, String installationId, long time) {
        try {
            return new JSONObject().put("token", token).put("installationId", installationId)
                    .put("time", time).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
