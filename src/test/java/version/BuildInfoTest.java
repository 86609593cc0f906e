/*
 * Checks that BuildInfo.getVersion gives three dot-separated numbers, showing the value on
 * failure.
 */
package version;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BuildInfoTest {
    @Test
    public void reportsTheKotlinVersion() {
        assertTrue(BuildInfo.getVersion(), BuildInfo.getVersion().matches("\\d+\\.\\d+\\.\\d+"));
    }
}
