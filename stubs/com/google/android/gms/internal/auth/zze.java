// Stand-in for the Google auth token service's client side: sends a token request over the
// service's binder and reads back its answer.
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class zze {
    public final IBinder binder;

    zze(IBinder binder) {
        this.binder = binder;
    }

    public static zze zzb(IBinder binder) {
        return new zze(binder);
    }

    // Writes the account, scope and options in that order; the service answers with one bundle,
    // or null.
    public Bundle zze(Account account, String scope, Bundle options) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeTypedObject(account, 0);
            data.writeString(scope);
            data.writeTypedObject(options, 0);
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            return reply.readTypedObject(Bundle.CREATOR);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
