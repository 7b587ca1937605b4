// Stand-in for the other Play services connection callback; nothing here calls into it.
package com.google.android.gms.common.internal;

public interface b_2 {
}
