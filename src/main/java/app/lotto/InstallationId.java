/*
 * Gives the app an identifier that persists across launches. The first call writes a random UUID
 * string to an "INSTALLATION" file in the app's files directory if none exists, then reads the
 * file back and caches the result; later calls return the cached value.
 */
package app.lotto;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public abstract class InstallationId {
    private static String cachedId;

    private static String readInstallationId(File installationFile) throws IOException {
        RandomAccessFile file = new RandomAccessFile(installationFile, "r");
        byte[] bytes = new byte[((int) file.length())];
        file.readFully(bytes);
        file.close();
        return new String(bytes);
    }

    private static void writeNewInstallationId(File installationFile) throws IOException {
        FileOutputStream out = new FileOutputStream(installationFile);
        out.write(UUID.randomUUID().toString().getBytes());
        out.close();
    }

    /**
     * The static synchronized method and the inner block both lock InstallationId.class, so only
     * one thread at a time can create or read the file.
     */
    public static synchronized String getInstallationId(Context context) {
        synchronized (InstallationId.class) {
            if (cachedId == null) {
                File installation = new File(context.getFilesDir(), "INSTALLATION");
                try {
                    if (!installation.exists()) {
                        writeNewInstallationId(installation);
                    }
                    cachedId = readInstallationId(installation);
                } catch (Exception e) {
                    // Any I/O failure becomes an unchecked exception and leaves cachedId null, so
                    // the next call tries again.
                    throw new RuntimeException(e);
                }
            }
        }
        return cachedId;
    }
}
