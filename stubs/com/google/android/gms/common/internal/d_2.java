// Stand-in for a Play services connection callback: told how a connection attempt ended.
package com.google.android.gms.common.internal;

import connection.ConnectionStatus;

public interface d_2 {
    void b(ConnectionStatus status);
}
