// Stand-in for the instance-id client of one app: its app, its installation and the shared
// token store.
package com.google.firebase.iid;

import android.content.Context;
import firebase.AppHandle;
import iid.TokenStore;

public class FirebaseInstanceId {
    // Shared by every app; made from the first Context handed in.
    public static TokenStore j;

    public final AppHandle b;
    public final InstallationsService c;

    public FirebaseInstanceId(AppHandle app, Context context) {
        synchronized (FirebaseInstanceId.class) {
            if (j == null) {
                j = new TokenStore(context);
            }
        }
        b = app;
        c = new InstallationsService();
    }
}
