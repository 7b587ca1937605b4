// Stand-in for a Play services client: keeps its scopes and listener, and each remote service
// request it is asked for.
package com.google.android.gms.common.internal;

import activity.ActivityHelper;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class f_2 {
    public Set scopes = new HashSet();
    // Wraps the connection-failed listener, or is null when none was given.
    public ActivityHelper failedListener;
    // One {accountAccessor, scopes} per request.
    public final List<Object[]> serviceRequests = new ArrayList<>();

    public void getRemoteService(Object accountAccessor, Set scopes) {
        serviceRequests.add(new Object[] {accountAccessor, scopes});
    }

    public Set getScopes() {
        return scopes;
    }

    public static Object zzc(f_2 client) {
        return client.failedListener;
    }
}
