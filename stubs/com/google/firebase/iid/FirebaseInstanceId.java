// Stand-in for the instance-id client of one app: its app, its installation and the shared
// token store.
package com.google.firebase.iid;

import android.content.Context;
import firebase.AppHandle;
import iid.TokenStore;

public class FirebaseInstanceId {
    // Shared by every app; made from the first Context handed in.
    public static TokenStore store;

    public final AppHandle app;
    public final InstallationsService installations;

    public FirebaseInstanceId(AppHandle app, Context context) {
        synchronized (FirebaseInstanceId.class) {
            if (store == null) {
                store = new TokenStore(context);
            }
        }
        this.app = app;
        installations = new InstallationsService();
    }
}
