package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import app.binder.BaseBinder;

public interface ObjectWrapper extends IInterface {
    public abstract static class Stub extends BaseBinder implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface localInterface = obj.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // A binder whose local interface is an ObjectWrapper is returned as is; any other
            // binder is wrapped in RemoteObjectWrapper.
            return localInterface instanceof ObjectWrapper ? (ObjectWrapper) localInterface : new RemoteObjectWrapper(obj);
        }
    }
}
