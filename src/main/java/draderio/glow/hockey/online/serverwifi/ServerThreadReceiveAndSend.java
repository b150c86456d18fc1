/*
 * Runs the server side of a match on two threads that share the connected and startSimulation
 * flags. run starts a sender thread that, once a MESSAGE_START packet has arrived, copies each
 * entity's x, y and rotation from the scene about every 50 ms and passes them to
 * sendSpriteCoordsMessageToClient. Meanwhile the calling thread blocks on the NetworkManager
 * receive queue and applies each packet to the ServerScene: target moves, mouse joint requests,
 * pause, resume and the opponent quitting. An interrupt while waiting ends both loops.
 */
package draderio.glow.hockey.online.serverwifi;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.Vector2;

import draderio.glow.hockey.online.googlemultiplayer.NetworkManager;
import draderio.glow.hockey.online.scene.ServerScene;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.entity.IEntity;

public class	ServerThreadReceiveAndSend extends Thread implements Runnable 
{
	
	public int accumulator = 0;
	/**
	 * volatile because the sender thread reads flags that the receiving loop writes; connected
	 * false stops both loops, and startSimulation true enables sending.
	 */
	volatile boolean 	connected 		= true;
	volatile boolean	startSimulation = false;
	
	/**
	 * Sleep in milliseconds between coordinate snapshots; 50 gives at most 20 snapshots per
	 * second.
	 */
	public long CLIENT_DELTA_TIME	= 50;															//Simulationsdurchläuft
	
	ServerScene activity;
	
	public ServerThreadReceiveAndSend(ServerScene serverScene)
	{
		connected = true;
		startSimulation = false;
		activity  = serverScene;		
	}
	@Override
	public void run() 
	{	
		
		// Sprite-Koordinaten an den Client versenden
    	Thread trPaketeverwalten = new Thread(new Runnable() 
    	{   		
			public void run() 
			{
				while(connected)
				{
					if(connected && startSimulation)
					{	
						float  [][]  SpriteKoordinaten;    // nun jeweils mit rotations
										
						// Each row holds x, y and rotation of one entity in list order; three
						// entities give a 3 by 3 array.
						SpriteKoordinaten = new float[activity.entityList.size()][3];
						int j=0;
						for(IEntity sp :activity.entityList)
						{
								SpriteKoordinaten[j][0] = sp.getX();
								SpriteKoordinaten[j][1] = sp.getY();
								SpriteKoordinaten[j][2] = sp.getRotation();
								j++;
						}
						
						try 
						{
							sendSpriteCoordsMessageToClient(SpriteKoordinaten,activity.entityList.size());
							Thread.sleep(CLIENT_DELTA_TIME);
						} 
						catch (IOException e) {e.printStackTrace();} 
						catch (InterruptedException e) {e.printStackTrace();}
					}
				}
			}
		});
        trPaketeverwalten.start();
	
   	
		if(connected)
		{
		 	while (connected)
		 	{
		 		try {
						// Blocks until a packet is queued; an IOException from a short packet is
						// only logged, and the loop waits for the next one.
						PaketeVerarbeiten();	
					}
					catch (InterruptedException e) 
					{
						// the scene was left: both threads end
						connected = false;
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					} 
		 	}
		}
	}

	private void PaketeVerarbeiten() throws InterruptedException, IOException 
	{
		// take() waits for the next received packet, and it is where an interrupt surfaces as
		// InterruptedException.
		byte[] udpPacketBytes = NetworkManager.getInstance().mReceivedPackets.take().getMessageData(); // auf nachricht warten
		ByteArrayInputStream bais = new ByteArrayInputStream(udpPacketBytes);
		DataInputStream dis = new DataInputStream(bais);
		//PROTOLLID
		int protokolID = dis.readInt();
		
		// Packet layout: an int protocol id, an int message type, then any payload; packets with
		// another id are dropped whole.
		if(protokolID == MessageArt.MESSAGE_PROTKOLLID)     //protokollid richtig
		{
			int Message = dis.readInt();

			if(Message == MessageArt.MESSAGE_BEWEGUNG)
			{
				// Without an active mouse joint the two coordinate floats stay unread, which does
				// no harm because each packet gets its own stream.
				if(activity.mjActive != null)
				{
					// Dividing by the pixel-to-meter ratio turns screen pixels into physics
					// meters; with a ratio of 32, 320 becomes 10.
					float xk = dis.readFloat() / PIXEL_TO_METER_RATIO_DEFAULT;
					float yk = dis.readFloat() / PIXEL_TO_METER_RATIO_DEFAULT;
									accumulator = 0;
									Vector2 vec2 = new Vector2(xk,yk);
									activity.mjActive.setTarget(vec2);
				}
			}
			else if (Message == MessageArt.MESSAGE_START) {
					// This is the only place in the shown code that sets startSimulation, so
					// coordinate sending begins with the client's start message.
					startSimulation = true;
					activity.connectedClient = true;
			}
			else if(Message == MessageArt.MESSAGE_MOUSEJOINTERSTELLEN)
			{
				// The payload holds X first, then Y, matching the read order.
				activity.mouseJointX = dis.readFloat();
				activity.mouseJointY = dis.readFloat();
				activity.boolmMouseJoint = true;
			}
			else if(Message == MessageArt.MESSAGE_MOUSEJOINTENTFERNEN)
			{
				activity.boolmMouseJoint = false;
			}
			else if(Message == MessageArt.MESSAGE_PLAYER_PAUSE)
			{
				activity.pauseScene();
				activity.onPause = true;
			}
			else if(Message == MessageArt.MESSAGE_PLAYER_PAUSE_END)
			{
				activity.clearChildScene();
				activity.onPause = false;
			}
			else if (Message == MessageArt.MESSAGE_PLAYER2_QUIT)
			{
				activity.gameoverScene("Player 2 left game");
				activity.connectedClient = false;
			}
		}
	}
	
	// Koordinaten werden derzeit nicht versendet
	public void sendSpriteCoordsMessageToClient(float[][] koords, int length) throws IOException
	{
	}
	
	public void sendStartMessage()
	{
		// These helpers only forward to NetworkManager with the matching message code.
		NetworkManager.getInstance().sendServerMessageStart(MessageArt.MESSAGE_START);
	}
	
	public void sendAnimation(int art, float x, float y)
	{
		NetworkManager.getInstance().sendServerAnimation(art, x, y);
	}

}
