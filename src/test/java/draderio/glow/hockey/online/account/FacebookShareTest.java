/*
 * Checks the Facebook button. Within 0.1 s of the tap, the game's session is open and a dialog is
 * showing. Its texts include the name, caption and description strings and the game's Play Store
 * link.
 */
package draderio.glow.hockey.online.account;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Facebook button opens a session and shows the feed dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class FacebookShareTest
{
    @Test
    public void facebookButtonShowsTheFeedDialog()
    {
        Device device = new Device("device-a");
        device.run(2.1);
        // Matched on the field name alone, so any entity whose description holds it counts.
        device.tap("mTextureRegion_FaceBook");
        device.run(0.1);
        assertTrue(device.game.mSession.isOpened());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String shown = Device.texts(dialog.getWindow().getDecorView());
        for (int text : new int[] {R.string.FBname, R.string.FBcaption, R.string.FBdescription})
        {
            // The expected strings are resolved through the game's resources, so the check uses
            // the same values the app would show.
            assertTrue(shown, shown.contains(device.game.getString(text)));
        }
        assertTrue(shown, shown.contains("https://play.google.com/store/apps/details?id=draderio.glow.hockey.online"));
    }
}
