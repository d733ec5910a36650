/*
 * Binder interface for asking the install-referrer service for a referrer bundle. The nested proxy
 * marshals the request bundle into a parcel, sends it over the remote binder as transaction 1, and
 * unmarshals the optional bundle from the reply.
 */
package button.craft.ideas;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    public Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    static abstract class ReferrerStub extends BinderStubBase implements InstallReferrerService {
        public static final int TRANSACTION_OFFSET = 0;

        public static final class ReferrerProxy extends RemoteBinderBase implements InstallReferrerService {
            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                // Reading this field initializes ReferrerConstants.
                int flags = ReferrerConstants.DEFAULT_FLAGS;
                // A 1 marks a present bundle ahead of its contents; the bundle argument must not
                // be null.
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                Parcel reply = Parcel.obtain();
                try {
                    binder.transact(1, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply.
                    reply.readException();
                } catch (RuntimeException | RemoteException e) {
                    // The reply is freed here only on failure; on success it is still read below.
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                // A leading 0 in the reply means the service returned no bundle.
                Bundle result = reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(reply);
                reply.recycle();
                return result;
            }

            public ReferrerProxy(IBinder binder) {
                super(binder);
            }
        }
    }
}
