/*
 * Singleton holding shared match values: a PeerManager reference read from GameActivity.Instance
 * when the class first loads, a System.nanoTime() stamp taken at that moment, and one flag plus
 * three timing counters that start at false or zero.
 */
package draderio.glow.hockey.online.googlemultiplayer;

import draderio.glow.hockey.online.GameActivity;

public class GameSceneRuler {
	
	private static final GameSceneRuler INSTANCE = new GameSceneRuler();
	
	PeerManager mPeerManager = GameActivity.Instance.mPeerManager;
	
	double elapsed = System.nanoTime();

	public static GameSceneRuler getInstance()
	{
		return INSTANCE;
	}
	
    public boolean firstEmpfang = false;
    public long send_start_message = 0;
    public  Long executingTime = (long) 0;
    public  Long ExecutionTimeOtherClient = (long) 0;
    
}
