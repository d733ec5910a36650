package button.craft.ideas;

import android.os.RemoteException;

/**
 * The handler casts this to InstallReferrerClient, so other subclasses fail at teardown.
 */
public abstract class ReferrerConnection {
    public abstract ReferrerResponse getReferrer() throws RemoteException;
}
