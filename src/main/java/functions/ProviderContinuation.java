package functions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

// Gives the call context once the provider step is done. No auth, instance-id or App Check
// providers are wired into this client, so the context carries nothing. Kind 0 serves name
// calls and 1 URL calls; both do the same.
public class ProviderContinuation implements Continuation {
    public final FunctionsClient client;
    public final CallOptions options;
    public final int kind;

    public ProviderContinuation(FunctionsClient client, CallOptions options, int kind) {
        this.client = client;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return Tasks.forResult(null);
    }
}
