/*
 * Holds the integer codes written into and read from network messages: a protocol id, then a
 * message type that tells the receiver which payload follows. Only MESSAGE_NAME is final; the rest
 * are plain static ints, so they cannot be switch case labels, and receivers compare them in if
 * chains.
 */
package draderio.glow.hockey.online.serverwifi;

public class MessageArt {
	public static final int MESSAGE_NAME = 0x00;
	/**
	 * Each message starts with this value; ServerThreadReceiveAndSend drops any packet whose first
	 * int differs.
	 */
	public static int MESSAGE_PROTKOLLID  				= 0x01;
	public static int MESSAGE_KOORDINATEN 				= 0x02;
	public static int MESSAGE_PING 						= 0x03;
	public static int MESSAGE_FORCES 					= 0x04;
	public static int MESSAGE_START 						= 0x05;
	public static int MESSAGE_START_ServerBerechnung 	= 0x06;
	public static int MESSAGE_BEWEGUNG					= 0x07;
	public static int MESSAGE_MOUSEJOINTERSTELLEN		= 0x08;
	public static int MESSAGE_MOUSEJOINTENTFERNEN		= 0x09;
	public static int MESSAGE_CLIENTNAME				= 0x0A;
	public static int MESSAGE_PLAYER1_ANIMATION			= 0x0B;
	public static int MESSAGE_PLAYER2_ANIMATION			= 0x0C;
	public static int MESSAGE_Animated_down_ANIMATION		= 0x0D;
	public static int MESSAGE_Animated_up_ANIMATION			= 0x0E;
	public static int MESSAGE_EXECUTIONTIME_START		= 0x0F;
	public static int MESSAGE_PlayerBlueRand_ANIMATION			= 0x10;
	public static int MESSAGE_PlayerBlueRand2_ANIMATION			= 0x11;
	public static int MESSAGE_PlayerRedRand_ANIMATION			= 0x12;
	public static int MESSAGE_PlayerRedRand2_ANIMATION			= 0x13;
	public static int MESSAGE_PUCK_ANIMATION					= 0x14;
	public static int MESSAGE_PARTICLE_PUCK_ANIMATION			= 0x15;
	public static int MESSAGE_GAMEOVER							= 0x16;
	public static int MESSAGE_TOR_PLAYER1						= 0x17;
	public static int MESSAGE_TOR_PLAYER2						= 0x18;
	public static int MESSAGE_PLAYER_PAUSE						= 0x19;
	public static int MESSAGE_PLAYER_PAUSE_END					= 0x1a;
	public static int MESSAGE_PLAYER1_QUIT						= 0x1b;
	public static int MESSAGE_PLAYER2_QUIT						= 0x1c;
	
	
	/**
	 * Shares 0x07 with MESSAGE_BEWEGUNG and sits outside the message-type sequence, so the two
	 * cannot be told apart by value alone.
	 */
	public static int SPIEL_BIS							= 0x07;
	public static int MESSAGE_PHYSICS_SIMULATION_CHANGE 		= 0x32;
}
