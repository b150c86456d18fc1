/*
 * XML-serializable form of the player statistics, where each field becomes an attribute of one
 * element. Strings default to "" rather than null.
 */
package draderio.glow.hockey.online.googlemultiplayer;

import org.simpleframework.xml.Attribute;

public class GameStats_Shared {
    	@Attribute
    	public  String userid = "";
    	@Attribute
    	public	String nickname = "";
    	@Attribute
    	public	String playerid = "";
    	@Attribute
    	public	String Rang = "";
    	@Attribute
    	public	int GAMES_WINS;
    	@Attribute
    	public	int GAMES_LOSE;
    	@Attribute
    	public 	int TORE_GESCHOSSEN;
		@Attribute
		public 	int TORE_BEKOMMEN;   	

		
}
