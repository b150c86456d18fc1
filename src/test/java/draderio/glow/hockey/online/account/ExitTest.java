/*
 * Checks that the exit button calls System.exit(0) without ending the test JVM. A temporary
 * SecurityManager records the exit status and throws instead, and the previous manager is put back
 * afterwards.
 */
package draderio.glow.hockey.online.account;

import static org.junit.Assert.assertEquals;

import draderio.glow.hockey.online.Device;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The exit button ends the process with status 0. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ExitTest
{
    @Test
    @SuppressWarnings("removal")
    public void exitButtonEndsTheProcess()
    {
        Device device = new Device("device-a");
        device.run(2.1);
        // A one-element array, because the anonymous manager cannot assign a local variable but
        // can write into the array.
        final Integer[] status = {null};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager()
        {
            @Override
            public void checkPermission(Permission perm)
            {
            }

            @Override
            public void checkExit(int code)
            {
                status[0] = code;
                // Throwing stops the exit. The exception travels back out of the tap and is caught
                // below.
                throw new SecurityException("exit " + code);
            }
        });
        try
        {
            device.tap("button mTextureRegion_ExitButton");
        }
        catch (SecurityException e)
        {
            // the process would end here
        }
        finally
        {
            // Restored even when the tap fails, so later code in the same JVM can exit normally
            // again.
            System.setSecurityManager(before);
        }
        assertEquals(Integer.valueOf(0), status[0]);
    }
}
