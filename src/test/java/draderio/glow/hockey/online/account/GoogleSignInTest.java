/*
 * Checks Google sign-in from the menu. The system properties gms.player.name and gms.player.id
 * give the player the test expects to see. touch() does not move the clock, so the second tap
 * lands while the helper is still connecting and must show no toast. After 0.1 s the helper is
 * signed in. A third tap then toasts the already-signed-in string without reconnecting, and the
 * stats hold the player's name, the player id and the device id.
 */
package draderio.glow.hockey.online.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.GameActivity;
import draderio.glow.hockey.online.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The Google+ button signs in; a second tap while the sign-in runs only toasts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GoogleSignInTest
{
    @Test
    public void googlePlusSignsInAndFillsTheStatsFromThePlayer()
    {
        System.setProperty("gms.player.name", "Anna");
        System.setProperty("gms.player.id", "anna-1");
        Device device = new Device("device-a");
        device.run(2.1);
        // two taps on the Google+ button before the sign-in has answered, one after
        device.touch(MotionEvent.ACTION_DOWN, 730, 400);
        device.touch(MotionEvent.ACTION_UP, 730, 400);
        assertTrue(device.game.mHelper.isConnecting());
        device.touch(MotionEvent.ACTION_DOWN, 730, 400);
        device.touch(MotionEvent.ACTION_UP, 730, 400);
        assertNull(ShadowToast.getTextOfLatestToast());

        // The first clock step lets the sign-in answer.
        device.run(0.1);
        assertTrue(device.game.mHelper.isSignedIn());
        device.touch(MotionEvent.ACTION_DOWN, 730, 400);
        device.touch(MotionEvent.ACTION_UP, 730, 400);
        assertEquals(device.game.getString(R.string.mBereitsangemeldet), ShadowToast.getTextOfLatestToast());
        assertFalse(device.game.mHelper.isConnecting());
        GameActivity game = GameActivity.Instance;
        assertEquals("Anna", game.myStats.nickname);
        assertEquals("anna-1", game.myStats.playerid);
        // userid comes from the android_id given to the Device, not from the player.
        assertEquals("device-a", game.myStats.userid);
    }
}
