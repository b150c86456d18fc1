package draderio.glow.hockey.online.offline;

import draderio.glow.hockey.online.scene.singleHardPlayerScene;

/** Play against the hard AI (Offline, Schwer). */
public class HardGameTest extends AiGame
{
    public HardGameTest()
    {
        super("Schwer", singleHardPlayerScene.class);
    }
}
