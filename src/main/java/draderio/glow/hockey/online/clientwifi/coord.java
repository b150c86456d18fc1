/*
 * Mutable holder for one object's position x/y, its velocity xge/yge and extra float slots.
 */
package draderio.glow.hockey.online.clientwifi;

public class coord {
	public float x = 0;
	public float y = 0;
	public float r = 0;
	public float xge = 0;
	public float yge = 0;

	public float xExtrapola;
	public float yExtrapola;
}
