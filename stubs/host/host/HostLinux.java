/*
 * Host stand-in: Robolectric's shadow of the device's libc calls (libcore.io.Linux) that also
 * reads a symbolic link, such as a /proc/<pid>/fd entry, from this machine.
 */
package host;

import android.system.ErrnoException;
import android.system.OsConstants;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
public class HostLinux extends ShadowLinux {

    @Implementation
    protected String readlink(String path) throws ErrnoException {
        try {
            return Files.readSymbolicLink(Paths.get(path)).toString();
        } catch (IOException e) {
            // Every failure gives ENOENT, unlike libc's actual errno.
            throw new ErrnoException("readlink", OsConstants.ENOENT);
        }
    }
}
