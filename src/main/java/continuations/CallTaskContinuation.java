package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import functions.CallOptions;
import functions.FunctionsClient;
import java.net.URL;

// Makes a function call once the call context is ready: kind 3 by name on the client's base
// URL, kind 4 to a URL given whole.
public class CallTaskContinuation implements Continuation {
    public final FunctionsClient client;
    public final Object target;
    public final Object data;
    public final CallOptions options;
    public final int kind;

    public CallTaskContinuation(FunctionsClient client, Object target, Object data, CallOptions options, int kind) {
        this.client = client;
        this.target = target;
        this.data = data;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public Object then(Task context) throws Exception {
        if (!context.isSuccessful()) {
            throw context.getException();
        }
        URL url = kind == 3 ? client.urlFor((String) target) : (URL) target;
        return Tasks.forResult(client.call(url, data, options));
    }
}
