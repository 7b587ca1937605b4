package functions;

import com.google.android.gms.tasks.TaskCompletionSource;
import firebase.FirebaseFailure;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import org.json.JSONArray;
import org.json.JSONObject;

// Calls HTTPS functions: POSTs {"data": ...} and gives back the answer's "result".
public class FunctionsClient {
    // Calls wait on this; there is no security provider to install here, so it completes as soon
    // as a client is made.
    public static final TaskCompletionSource providerInstalled = new TaskCompletionSource();

    public final Executor executor;
    // Where calls by name go (the name is appended); read from a system property so a run can
    // point it at its own server.
    public String baseUrl = System.getProperty("functions.baseUrl");

    public FunctionsClient(Executor executor) {
        this.executor = executor;
        providerInstalled.trySetResult(null);
    }

    public URL urlFor(String name) throws Exception {
        return new URL(baseUrl + name);
    }

    // Blocks until the server answers; callers run it on the executor.
    public Object call(URL url, Object data, CallOptions options) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(options.timeoutMillis);
        connection.setReadTimeout(options.timeoutMillis);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        JSONObject request = new JSONObject();
        request.put("data", data == null ? JSONObject.NULL : JSONObject.wrap(data));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = "";
        if (in != null) {
            try (in) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                text = bytes.toString(StandardCharsets.UTF_8);
            }
        }
        JSONObject body = null;
        try {
            body = new JSONObject(text);
        } catch (Exception e) {
            // A body that is not JSON is only an error if the status says so too.
        }
        if (body != null && body.has("error")) {
            Object error = body.get("error");
            throw new FirebaseFailure(error instanceof JSONObject ? ((JSONObject) error).optString("message") : String.valueOf(error));
        }
        if (status != 200) {
            throw new FirebaseFailure("HTTP " + status);
        }
        if (body == null || !body.has("result")) {
            throw new FirebaseFailure("Response has no result");
        }
        return decode(body.get("result"));
    }

    static Object decode(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, decode(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(decode(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
