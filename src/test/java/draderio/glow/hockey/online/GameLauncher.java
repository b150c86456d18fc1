/*
 * Plays a touch script as one device on the wall clock. It points the database at the port from
 * mongo.host, starts a Device with the android.id property, and then runs each script line in
 * order, echoing it first. Each first word selects a Device call; an unknown word stops the run
 * with an exception.
 */
package draderio.glow.hockey.online;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game in its host as a phone would and plays a script of touches (see README):
 * mvn -B -ntp -q surefire:test -Dtest=GameLauncher -Dscript=examples/easy-game.txt
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameLauncher
{
    @Test
    public void launch() throws IOException
    {
        // Only the text after the last colon is used, and database() always writes localhost with
        // that port back into mongo.host. The default host gives 27017.
        String host = System.getProperty("mongo.host", "localhost:27017");
        Device.database(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
        Device device = new Device(System.getProperty("android.id", "device-1"));
        device.wallClock = true;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script"))))
        {
            // A blank line splits into one empty word, which the test below skips along with #
            // comments.
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty() || w[0].startsWith("#"))
            {
                continue;
            }
            System.out.println("> " + line.trim());
            switch (w[0])
            {
                case "tap":
                    // Two numeric words are coordinates, for example "tap 200 150". Anything else
                    // is the text after "tap", for example "tap button mTextureRegion_play".
                    if (w.length == 3 && w[1].matches("[-0-9.]+"))
                    {
                        device.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    }
                    else
                    {
                        device.tap(line.trim().substring(4).trim());
                    }
                    break;
                case "drag":
                    // Takes x1 y1 x2 y2 and an optional duration in seconds, which defaults to
                    // 0.5.
                    device.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]), w.length > 5 ? Double.parseDouble(w[5]) : 0.5);
                    break;
                case "back":
                    device.back();
                    break;
                case "wait":
                    device.run(Double.parseDouble(w[1]));
                    break;
                case "open":
                    device.open();
                    // The half second gives the new activity time to lay out and draw before the
                    // next line.
                    device.run(0.5);
                    break;
                case "show":
                    System.out.print(device.show());
                    break;
                default:
                    throw new IllegalArgumentException("unknown script line: " + line);
            }
        }
    }
}
