package draderio.glow.hockey.online.offline;

import draderio.glow.hockey.online.scene.singlePlayerScene;

/** Play against the easy AI (Offline, Leicht). */
public class EasyGameTest extends AiGame
{
    public EasyGameTest()
    {
        super("Leicht", singlePlayerScene.class);
    }
}
