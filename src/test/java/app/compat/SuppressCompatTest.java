/*
 * Checks that SuppressCompat.addSuppressed attaches the second throwable to the first, so the
 * cause reports exactly that one suppressed exception.
 */
package app.compat;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class SuppressCompatTest {
    @Test
    public void addsTheSuppressedException() {
        Throwable cause = new IllegalStateException("cause");
        Throwable closing = new RuntimeException("while closing");
        new SuppressCompat().addSuppressed(cause, closing);
        assertArrayEquals(new Throwable[] {closing}, cause.getSuppressed());
    }
}
