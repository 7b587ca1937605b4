// Stand-in for the reCAPTCHA Enterprise client: keeps each fetch and answers with a token made
// from the tenant and the action.
package recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import firebase.AppHandle;
import java.util.ArrayList;
import java.util.List;

public class RecaptchaTokenSource {
    public final AppHandle app;
    public final FirebaseAuth auth;
    // One {tenant, forceRefresh, action} per fetch.
    public final List<Object[]> fetches = new ArrayList<>();

    public RecaptchaTokenSource(AppHandle app, FirebaseAuth auth) {
        this.app = app;
        this.auth = auth;
    }

    public Task fetchToken(String tenant, Boolean forceRefresh, RecaptchaAction action) {
        fetches.add(new Object[] {tenant, forceRefresh, action});
        return Tasks.forResult(tenant + "/" + action.name);
    }
}
