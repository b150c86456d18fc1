package draderio.glow.hockey.online.clientwifi;

import draderio.glow.hockey.online.GameActivity;
import draderio.glow.hockey.online.googlemultiplayer.GameStats_Manager;
import draderio.glow.hockey.online.googlemultiplayer.NetworkManager;
import draderio.glow.hockey.online.scene.ClientScene_new;
import draderio.glow.hockey.online.serverwifi.MessageArt;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class ClientWorker extends Thread {

	public boolean newtime;
	public boolean start;

	/** Vector, welches alle Sprites beinhaltet */
	public Vector<GameObject> list_gameObjects;

	/** ZEIT FÜR PAKETEVERSCHICKEN Setup */
	public int TIME_FOR_PAKET = 50;
	public coord neu[];
	public coord alt[];
	public boolean simulating;
	public boolean SimulationPhyics;
	int gerade;
	int paketZahl;

	public boolean sendCoords;
	boolean vonAktiv;
	// Zum Debuggen: wieviele Pakete verarbeitet worden sind
	public int anzahlPakets;

	public boolean fromToPoint = false;
	public int lastSequenzNumber;

	public double ZeitZwischenPaket = 0;
	public double ZeitZwischenPaket_total = 0;
	public volatile boolean gameRunning;

	public boolean Tor;

	/** ClientScene StartActivity */
	public ClientScene_new activity;

	public ClientWorker(ClientScene_new pactivity) {
		simulating = false;
		SimulationPhyics = false;
		gerade = 0;
		paketZahl = 0;
		sendCoords = false;
		vonAktiv = true;
		anzahlPakets = 0;
		fromToPoint = false;
		lastSequenzNumber = -1;
		ZeitZwischenPaket = 0;
		ZeitZwischenPaket_total = 0;

		gameRunning = true;
		Tor = false;

		list_gameObjects = new Vector<GameObject>();

		sendCoords = false;
		fromToPoint = false;

		anzahlPakets = 0;

		neu = new coord[27];
		alt = new coord[27];
		for (int i = 0; i < 27; i++) {
			neu[i] = new coord();
			alt[i] = new coord();
		}
		activity = pactivity;

		if (GameActivity.Instance.mPeerManager.Player == 0) {
			SimulationPhyics = false;
		} else if (GameActivity.Instance.mPeerManager.Player == 1) {
			SimulationPhyics = true;
		}
		start();
	}

	/**
	 * Hier werden alle Sprites hinzugefügt, die dann bewegt werden. Ob sie
	 * damit eine Gruppe sind, oder nur ein Objekt.
	 */

	public void addGameObjects(boolean sending, IEntity entity) {

		this.list_gameObjects.add(new GameObject(entity, sending));
	}

	public Boolean toogleOwnership(float peer1_x, float peer1_y,
			float peer2_x, float peer2_y, float puck_x, float puck_y,
			int peerOwnerShip) {

		// y = mx + n
		float slope_m_gp1p2 = (peer2_y - peer1_y) / (peer2_x - peer1_x);
		float slope_m_gorth = -(1 / slope_m_gp1p2);
		float n_gorth;
		float point_s_x;
		float point_s_y;
		float height = 480;
		float heightIntercept;
		float x_gorth;
		// die beiden Geraden schneiden sich:
		// (px - s_x)/slope_m_gorth + s_y = py
		// (py - n_gorth)/slope_m_gorth = heightIntercept_x
		float helper_x = (peer1_x - peer2_x) / 2;
		float helper_y = (peer1_y - peer2_y) / 2;

		point_s_x = peer1_x - helper_x;
		point_s_y = peer1_y - helper_y;
		n_gorth = point_s_y - (slope_m_gorth * point_s_x);
		float negativHeightIntercept = 0;
		negativHeightIntercept = (-slope_m_gorth) * n_gorth;
		heightIntercept = (height - n_gorth) * slope_m_gorth;

		// stehen beide auf gleicher Höhe, ist die Mittelsenkrechte senkrecht: x = s_x
		x_gorth = Float.isInfinite(slope_m_gorth) ? point_s_x : (puck_y - n_gorth) / slope_m_gorth;

		if (x_gorth > puck_x) {
			if (peerOwnerShip == 0) {
				return false;
			} else {
				return true;
			}
		} else {
			if (peerOwnerShip == 1) {
				return false;
			} else {
				return true;
			}
		}
	}

	public void drawVoronoiEdge(float s_x, float s_y, float slope_m_gorth) {
	}

	/**
	 * Sendet die Koordinaten der Objekte, wenn sendCoords gesetzt ist.
	 */

	public void sendSpriteCoordsMessageToClient(float[][] koordsofEntitys,
			int size) throws IOException {
		if (this.sendCoords) {
			NetworkManager.getInstance()
					.sendServerMessageKoordinaten(
							MessageArt.MESSAGE_KOORDINATEN, koordsofEntitys,
							size);
		}

	}

	@Override
	public void run() {

		// Ein Versuch die Liste mit Paketen zu verwalten
		Thread trPaketeverwalten = new Thread(new Runnable() {
			@Override
			public void run() {
				while (gameRunning) {
					// Wir fangen mit dem Schicken der Player Positionen

					if (sendCoords
							&& GameActivity.Instance.mPeerManager.StartedGame) {

						float koordsofEntitys[][] = new float[list_gameObjects
								.size()][4];
						int i = 0;
						for (GameObject sp : list_gameObjects) {
							koordsofEntitys[i][0] = sp.entity.getX();
							koordsofEntitys[i][1] = sp.entity.getY();
							koordsofEntitys[i][2] = activity.mPhysics
									.getPhysicsConnectorManager()
									.findBodyByShape(sp.entity)
									.getLinearVelocity().x;
							koordsofEntitys[i][3] = activity.mPhysics
									.getPhysicsConnectorManager()
									.findBodyByShape(sp.entity)
									.getLinearVelocity().y;
							i++;
						}

						try {
							sendSpriteCoordsMessageToClient(koordsofEntitys, 3);

							sleep(15);
						} catch (IOException e) {
							e.printStackTrace();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

					} else {
						try {
							Thread.sleep(5);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
				}
			}
		});
		trPaketeverwalten.start();

		/** Dieser Thread verwaltet die Pakete für die Interpolation */

		while (gameRunning) {

			try {
				PaketeVerarbeiten();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

	}

	private void PaketeVerarbeiten() throws InterruptedException, IOException {

		byte[] udpPacketBytes = NetworkManager.getInstance().mReceivedPackets
				.take().getMessageData();

		// Wir definieren ein neuen Bytestream und legen unsere daten hinein.
		// Achtung Big Endian!
		// Jetzt haben wir ein neues InputStream in dem wir immer die neuste
		// Spielnachricht gespeichert haben.

		ByteArrayInputStream bais = new ByteArrayInputStream(udpPacketBytes);

		DataInputStream dis = new DataInputStream(bais);
		// Jetzt fangen wir an zu lesen, wir packen uns alles heraus was wir
		// brauchen.

		// ERSTMAL: Ist es überhaupt Valid?

		int protokolID = dis.readInt();

		// wenns passt dann machen wir mal weiter ;D
		if (protokolID == MessageArt.MESSAGE_PROTKOLLID) {

			// Wir prüfen welche Message reinkommt
			int Message = dis.readInt();

			// Möglichkeit Nr.1: Bewegungskoordinaten kommen
			if (Message == MessageArt.MESSAGE_KOORDINATEN) {
				// naechster Test: SequenzNummer

				int SequenzNumber = dis.readInt();
				if (SequenzNumber > lastSequenzNumber) {

					// Alles gut, neues Paket kommt hinzu
					lastSequenzNumber = SequenzNumber;

					// Wir messen die Zeit zwischen 2 Paketen
					// (beim ersten Paket gibt es noch kein vorheriges: 0)
					ZeitZwischenPaket_total = ZeitZwischenPaket == 0 ? 0 : (System.currentTimeMillis() - ZeitZwischenPaket) / 1000;
					// und setzen das neue
					ZeitZwischenPaket = System.currentTimeMillis();

					// Flag, ob ein Ping mitgeschickt wurde
					int withPing = dis.readInt();

					// Wenn ja 1 dann müssen wir einen PingRespond schicken
					if (withPing == 1) {
						// Wir schicken die Response MessageArt ;D
						NetworkManager.getInstance().sendResponse(SequenzNumber);
						// Wir lesen noch die Zeit aus, brauchen wir bloß nicht
						// ;D
						dis.readDouble();

						// unserer Enemy hat auch noch seinen Namen geschickt
						// und den wollen wir mal lesen
						activity.enemyName = dis.readUTF();

						// wir lesen aus was passiert ist
						int torArt = dis.readInt();

						if (torArt == 0) {
							Tor = true;
						} // Ein und dieselbe schuss message kann von beiden
							// Clients geschickt werden :)
						else if (torArt == MessageArt.MESSAGE_TOR_PLAYER1 && Tor) {
							torPlayer1();
							Tor = false;
						}

						else if (torArt == MessageArt.MESSAGE_TOR_PLAYER2 && Tor) {
							torPlayer2();
							Tor = false;
						}

					}

					// Datenformat 0 = x // 1 = y // 2 = velo_x // 3 = velo_y
					float[][] koords = new float[3][4];

					for (int i = 0; i < 3; i++) {
						koords[i][0] = dis.readFloat();
						koords[i][1] = dis.readFloat();
						koords[i][2] = dis.readFloat();
						koords[i][3] = dis.readFloat();
					}

					if (activity.mInterpolieren) {
						// Debugg test
						anzahlPakets++;

						int i = 0;
						for (GameObject sp : list_gameObjects) {
							// Wenn er net der Sendende ist können wir ruhig
							// seine position ändern!

							// Während des Torbanners bleibt der Puck am Anstoßpunkt
							if (!sp.sending && !activity.torText.isVisible()) {
								// Debugg test ;D
								anzahlPakets++;

								if ((GameActivity.Instance.mPeerManager.Player == 0 && i == 1)
										|| (GameActivity.Instance.mPeerManager.Player == 1 && i == 0)) {
									// Die Position des Gegners wird hier nicht
									// gesetzt
								} else {
									// Wir wollen ja den Puck extrapolieren
									float x_pol = (float) (koords[2][0] + koords[2][2]
											* ZeitZwischenPaket_total);
									float y_pol = (float) (koords[2][1] + koords[2][3]
											* ZeitZwischenPaket_total);
									activity.engine.runOnUpdateThread(() -> {
										activity.bodyPuck.setTransform(x_pol
											/ PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,
											y_pol
													/ PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,
											activity.bodyPuck.getAngle());
										activity.bodyPuck.setLinearVelocity(
											koords[2][2], koords[2][3]);
									});
								}
							}

							i++;
						}
					}
					// Datenformat 0 = x // 1 = y // 2 = velo_x // 3 = velo_y

					// Alles gut, weiter mit extrapolation ! ;)
					if (gerade == 0) {
						// first
						for (int i = 0; i < 3; i++) {
							alt[i].x = koords[i][0];
							alt[i].y = koords[i][1];
							alt[i].xge = koords[i][2];
							alt[i].yge = koords[i][3];
						}
						gerade++;
					} else if (gerade == 1) {
						// second
						for (int i = 0; i < 3; i++) {
							neu[i].x = koords[i][0];
							neu[i].y = koords[i][1];
							neu[i].xge = koords[i][2];
							neu[i].yge = koords[i][3];
						}
						gerade++;

					} else if (gerade == 2) {
						// third
						// Datenupdate am alten System
						for (int i = 0; i < 3; i++) {
							alt[i].x = neu[i].x;
							alt[i].y = neu[i].y;
							alt[i].xge = neu[i].xge;
							alt[i].yge = neu[i].yge;
						}
						// Das hier verwenden wir für die Berechnung
						for (int i = 0; i < 3; i++) {
							neu[i].x = koords[i][0];
							neu[i].y = koords[i][1];
							neu[i].xge = koords[i][2];
							neu[i].yge = koords[i][3];
						}

						if (sendCoords) {
							if (toogleOwnership(activity.player.getX(),
									activity.player.getY(),
									activity.player2.getX(),
									activity.player2.getY(),
									activity.spPuck.getX(),
									activity.spPuck.getY(),
									GameActivity.Instance.mPeerManager.Player)
									&& SimulationPhyics) {
								// change Ownership
								SimulationPhyics = false;

								// Wir sind nicht mehr mit unterm Dach. Wir
								// wollen Spaß haben :)
								if (GameActivity.Instance.mPeerManager.Player == 0) {
									list_gameObjects.get(0).sending = true;
									list_gameObjects.get(1).sending = false;
									list_gameObjects.get(2).sending = false;
									fromToPoint = true;
								} else if (GameActivity.Instance.mPeerManager.Player == 1) {
									list_gameObjects.get(0).sending = false;
									list_gameObjects.get(1).sending = true;
									list_gameObjects.get(2).sending = false;
									fromToPoint = true;
								}

							} else if (!toogleOwnership(activity.player.getX(),
									activity.player.getY(),
									activity.player2.getX(),
									activity.player2.getY(),
									activity.spPuck.getX(),
									activity.spPuck.getY(),
									GameActivity.Instance.mPeerManager.Player)
									&& !SimulationPhyics) {
								// change Ownership
								SimulationPhyics = true;
								// Dann aber nochmal die Puckdaten setzen !
								if (GameActivity.Instance.mPeerManager.Player == 0) {
									list_gameObjects.get(0).sending = true;
									list_gameObjects.get(1).sending = false;
									list_gameObjects.get(2).sending = true;
								} else if (GameActivity.Instance.mPeerManager.Player == 1) {
									list_gameObjects.get(0).sending = false;
									list_gameObjects.get(1).sending = true;
									list_gameObjects.get(2).sending = true;
								}

								// auch schön segnen ;P
								activity.bodyPuck.setLinearVelocity(koords[2][2],
										koords[2][3]);
							}
						}

						newtime = true;
					}
				} else {
					System.out.println("Falsche Koords");
				}

			}
			// MÖGLICHKEIT 2 : Ping_Da wird die Daten auf gelesen und die
			// Latenzanzeige aktualisiert
			else if (Message == MessageArt.MESSAGE_PING) {
				// Alsooo wir nehmen uns mal die neuzeit und substrahieren mit
				// vorher
				activity.LatenzZeit.setText(""
						+ (float) (System.currentTimeMillis() - NetworkManager
								.getInstance().mPing) + " ms");

				// Wir aktivieren dann das senden eines neuen PingPacktes
				NetworkManager.readyToPing = true;
			}// Möglichkeit 3: Der Absender ist nun nicht mehr selbstständig und
				// beginnt die Physik zu simulieren
			else if (Message == MessageArt.MESSAGE_PHYSICS_SIMULATION_CHANGE) {
				newtime = true;

				// changeOwner
				float geschx = dis.readFloat();
				float geschy = dis.readFloat();

				// Da auch noch Koords kommen
				dis.readFloat();
				dis.readFloat();

				if (GameActivity.Instance.mPeerManager.Player == 0) {
					list_gameObjects.get(0).sending = true;
					list_gameObjects.get(1).sending = false;
					list_gameObjects.get(2).sending = true;
				} else if (GameActivity.Instance.mPeerManager.Player == 1) {
					list_gameObjects.get(0).sending = false;
					list_gameObjects.get(1).sending = true;
					list_gameObjects.get(2).sending = true;
				}
				SimulationPhyics = true;
				simulating = true;
				// Der Player der nun weitermacht, wird seine Positionen selbst
				// finden

				// Die Geschwindigkeit einsetzen bitte.
				activity.bodyPuck.setLinearVelocity(geschx, geschy);

			} else if (Message == MessageArt.MESSAGE_START) {
				start = true;

			}
			// MÖGLICHKEIT FÜR DIE ANIMATIONEN
			else if (Message == MessageArt.MESSAGE_Animated_down_ANIMATION) {
			} else if (Message == MessageArt.MESSAGE_Animated_up_ANIMATION) {
			} else if (Message == MessageArt.MESSAGE_PLAYER1_ANIMATION) {
				this.activity.player.animate(45, 0);

			} else if (Message == MessageArt.MESSAGE_PLAYER2_ANIMATION) {
				this.activity.player2.animate(45, 0);

			} else if (Message == MessageArt.MESSAGE_PUCK_ANIMATION) {
				this.activity.spPuck.animate(45, 0);

			} else if (Message == MessageArt.MESSAGE_PlayerBlueRand_ANIMATION) {
				this.activity.playerblueRand.animate(45, 0);

			} else if (Message == MessageArt.MESSAGE_PlayerBlueRand2_ANIMATION) {
				this.activity.playerblueRand2.animate(45, 0);

			} else if (Message == MessageArt.MESSAGE_PlayerRedRand_ANIMATION) {
				this.activity.playerredRand.animate(45, 0);

			} else if (Message == MessageArt.MESSAGE_PlayerRedRand2_ANIMATION) {
				this.activity.playerredRand2.animate(45, 0);

			} else if (Message == MessageArt.MESSAGE_TOR_PLAYER1
					|| Message == MessageArt.MESSAGE_TOR_PLAYER2) {
			} // eigentlich nicht de bedürfnisse davon da diese Nachricht nur als
				// zweite Überprüfung da ist falls das andere
				// verloren gehen sollte

			// Player wants to pause game
			else if (Message == MessageArt.MESSAGE_PLAYER_PAUSE) {
				activity.pauseScene();
				activity.onPause = true;
			}

			// Player ended pause game
			else if (Message == MessageArt.MESSAGE_PLAYER_PAUSE_END) {
				activity.clearChildScene();
				activity.onPause = false;
			}
			// Player1 quit game
			else if (Message == MessageArt.MESSAGE_PLAYER1_QUIT) {
				activity.gameoverScene("Player 1 left game");
			}

			else if (Message == MessageArt.MESSAGE_NAME) {
				String enemyname = dis.readUTF();
				activity.yourEnemy(enemyname);
			}

		}
	}

	public void torPlayer1() {
		activity.player1Punkte++;
		GameStats_Manager.myStats.TORE_GESCHOSSEN++;
		activity.player1Points.setText("" + activity.player1Punkte);
		if (!activity.torText.isVisible()) {
			// Wir stoppen das spiel, der Puck wartet am Anstoßpunkt wie beim Gegner
			activity.engine.runOnUpdateThread(() -> anstoss(14f));
			activity.torText.setText("GOAL PLAYER 1!");

			/* Den Text sichtbar machen. */
			activity.torText.setVisible(true);

			activity.torText.registerEntityModifier(new MoveModifier(1.5f, 0,
					activity.torText.getY(), activity.torText.getX(),
					activity.torText.getY(),
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {

							activity.torText.setVisible(false);
							// und der Puck darf ins spiel
							activity.bodyPuck.setActive(true);
						}
					}, EaseBounceOut.getInstance()));

		}
		if (activity.player1Punkte >= MessageArt.SPIEL_BIS) {
			// 2 Player is looser ;D
			if (GameActivity.Instance.mPeerManager.Player == 0) {
				GameStats_Manager.InkrementsWin();
			} else {
				GameStats_Manager.InkrementsLose();
			}

			// GAME OVER
			activity.player1Won = true;

			gameRunning = false;

		}
	}

	public void torPlayer2() {
		activity.player2Punkte++;
		GameStats_Manager.myStats.TORE_GESCHOSSEN++;
		activity.player2Points.setText("" + activity.player2Punkte);

		if (!activity.torText.isVisible()) {
			activity.torText.setText("GOAL PLAYER 2!");

			/* Den Text sichtbar machen. */
			activity.torText.setVisible(true);

			// Wir stoppen das spiel, der Puck wartet am Anstoßpunkt wie beim Gegner
			activity.engine.runOnUpdateThread(() -> anstoss(11f));

			activity.torText.registerEntityModifier(new MoveModifier(1.5f, 0,
					activity.torText.getY(), activity.torText.getX(),
					activity.torText.getY(),
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {

							activity.torText.setVisible(false);
							// und der Puck darf ins spiel
							activity.bodyPuck.setActive(true);
						}
					}, EaseBounceOut.getInstance()));

		}
		if (activity.player2Punkte >= MessageArt.SPIEL_BIS) {
			// 1 Player is looser ;D
			if (GameActivity.Instance.mPeerManager.Player == 1) {
				GameStats_Manager.InkrementsWin();
			} else {
				GameStats_Manager.InkrementsLose();
			}

			// GAME OVER
			gameRunning = false;

			activity.player2Won = true;

		}
	}

	/** Hält den Puck an und legt ihn an den Anstoßpunkt, an den ihn das Gerät legt, das das Tor gezählt hat. */
	private void anstoss(float x) {
		activity.bodyPuck.setActive(false);
		activity.bodyPuck.setLinearVelocity(0, 0);
		activity.bodyPuck.setTransform(x, 8f, activity.bodyPuck.getAngle());
	}

	public void startMessageSchicken() {
		NetworkManager.getInstance().sendMessage(MessageArt.MESSAGE_START);
	}

	public void sendMessageGoal(int messageType) {
		NetworkManager.getInstance().sendMessageGoal(messageType);
	}

	public void sendMessagePlayerId(int messageType, String id) {
		NetworkManager.getInstance().sendMessagePlayerId(messageType, id);
	}

	public void sendMessageBewegung(int messageType, float xEmpf, float yEmpf) {
		NetworkManager.getInstance().sendMessage(messageType, xEmpf, yEmpf);
	}

	public void changeOwnerShip(int simulationPhysics, float velocity_x,
			float velocity_y, float puck_x_mitte, float puck_y_mitte) {
	}

	public void changeOwner() {
		changeOwnerShip(MessageArt.MESSAGE_PHYSICS_SIMULATION_CHANGE,
				activity.bodyPuck.getLinearVelocity().x,
				activity.bodyPuck.getLinearVelocity().y, activity.spPuck.getX(),
				activity.spPuck.getY());
	}

	public void goToPoint(float xEmpf, float yEmpf) {
	}
}
