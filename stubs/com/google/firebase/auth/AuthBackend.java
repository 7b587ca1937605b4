// Stand-in for the auth backend: keeps each email action request and answers it at once.
package com.google.firebase.auth;

import auth.ActionSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import firebase.AppHandle;
import java.util.ArrayList;
import java.util.List;

public class AuthBackend {
    // One {app, settings, email} per request.
    public final List<Object[]> requests = new ArrayList<>();

    public Task zza(AppHandle app, ActionSettings settings, String email) {
        requests.add(new Object[] {app, settings, email});
        return Tasks.forResult(null);
    }
}
