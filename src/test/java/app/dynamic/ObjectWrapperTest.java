/*
 * Checks ObjectWrapper.Stub.asInterface: a Stub comes back as the same object, a plain Binder
 * comes back wrapped in an object whose asBinder returns that Binder, and null gives null.
 */
package app.dynamic;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {
    @Test
    public void asInterfaceKeepsLocalStubsAndWrapsOtherBinders() {
        ObjectWrapper.Stub local = new ObjectWrapper.Stub() {};
        assertSame(local, ObjectWrapper.Stub.asInterface(local));
        Binder remote = new Binder();
        assertSame(remote, ObjectWrapper.Stub.asInterface(remote).asBinder());
        assertNull(ObjectWrapper.Stub.asInterface(null));
    }
}
