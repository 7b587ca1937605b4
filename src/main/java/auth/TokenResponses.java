package auth;

import android.content.Context;
import android.os.Bundle;
import authcommon.AuthServiceException;
import java.io.IOException;
import java.util.Arrays;

// Reads the bundle the token service answers with: the token under "authtoken", or an error
// name under "Error".
public final class TokenResponses {
    // Errors that say the service could not be reached for now; a retry may work, so they surface
    // as IOException instead of an auth failure.
    public static String[] names = {"NetworkError", "ServiceUnavailable", "Timeout"};

    public static Object readResult(Context context, Bundle result) throws AuthServiceException, IOException {
        String token = result.getString("authtoken");
        if (token != null) {
            return token;
        }
        String error = result.getString("Error");
        if (Arrays.asList(names).contains(error)) {
            throw new IOException(error);
        }
        throw new AuthServiceException(error);
    }
}
