// Stand-in for a Play services connection-failed listener.
package com.google.android.gms.common.api.internal;

import connection.ConnectionStatus;

public interface q_2 {
    void a(ConnectionStatus status);
}
