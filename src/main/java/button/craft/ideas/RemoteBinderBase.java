/*
 * Base for proxies that wrap a remote IBinder; asBinder hands back that wrapped binder rather than
 * the proxy itself.
 */
package button.craft.ideas;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteBinderBase implements IInterface {
    public final IBinder binder;

    public RemoteBinderBase(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
