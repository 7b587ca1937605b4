package iid;

import android.content.Context;
import android.content.SharedPreferences;

// Tokens kept across runs, one entry per app, entity and scope.
public class TokenStore {
    public final SharedPreferences preferences;

    public TokenStore(Context context) {
        preferences = context.getSharedPreferences("instance_id_tokens", Context.MODE_PRIVATE);
    }

    public static String tokenKey(String persistenceKey, String entity, String scope) {
        return persistenceKey + "|token|" + entity + "|" + scope;
    }
}
