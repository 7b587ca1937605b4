package auth;

import android.os.IBinder;
import android.os.RemoteException;
import authcommon.AuthServiceException;
import java.io.IOException;

// A call made against a bound service once its binder is at hand.
public interface BinderCall {
    Object callService(IBinder binder) throws AuthServiceException, RemoteException, IOException;
}
