/*
 * Mutable record of one player's statistics: three id strings, a rank string and four int
 * counters, with no XML annotations, unlike GameStats_Shared.
 */
package draderio.glow.hockey.online.googlemultiplayer;

public class GameStats 
{
    	public  String userid;
    	public	String nickname = null;
    	public 	String playerid = null;
    	public	String Rang = null;
    	public	int GAMES_WINS;
    	public	int GAMES_LOSE;
    	public 	int TORE_GESCHOSSEN;
		public 	int TORE_BEKOMMEN;   	
		
}
