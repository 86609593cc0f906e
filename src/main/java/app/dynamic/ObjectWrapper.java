/*
 * Defines the binder interface under the IObjectWrapper descriptor. Stub.asInterface turns a raw
 * IBinder into an ObjectWrapper: it returns the implementation when one lives in this process, and
 * otherwise a RemoteObjectWrapper proxy.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {
    public abstract static class Stub extends zzb implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns the object only when this binder was attached in this
            // process under the same descriptor. A binder from another process yields null here,
            // so it is wrapped in the proxy.
            IInterface localInterface = obj.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return localInterface instanceof ObjectWrapper ? (ObjectWrapper) localInterface : new RemoteObjectWrapper(obj);
        }
    }

    /** Proxy to another process's binder: the library's own (dynamic.zzb) is package-private, so its public base stands in. */
    final class RemoteObjectWrapper extends zza implements ObjectWrapper {
        RemoteObjectWrapper(IBinder remote) {
            super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}
