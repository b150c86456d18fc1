package draderio.glow.hockey.online.offline;

import draderio.glow.hockey.online.scene.singleMiddlePlayerScene;

/** Play against the middle AI (Offline, Mittel). */
public class MiddleGameTest extends AiGame
{
    public MiddleGameTest()
    {
        super("Mittel", singleMiddlePlayerScene.class);
    }
}
