/*
 * A local Binder that acts as its own IInterface, returning itself from asBinder.
 */
package button.craft.ideas;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderStubBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
