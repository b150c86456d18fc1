/*
 * Receives the real-time room callbacks and tracks the room id, participant list, own participant
 * id and whether the game has started. PeerStartSearch creates an auto-matched room and registers
 * this object as the room, status and message listener. Room callbacks refresh mParticipants, and
 * onConnectedToRoom also sets mRoomId and mMyId, which NetworkManager's send methods read.
 * StartedGame turns on once enough peers are connected and turns off when a peer leaves, declines
 * or disconnects. While it is on, incoming messages go to NetworkManager's queue; otherwise they
 * are dropped.
 */
package draderio.glow.hockey.online.googlemultiplayer;

import android.os.Bundle;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import draderio.glow.hockey.online.GameActivity;

import java.util.ArrayList;
import java.util.List;

public class PeerManager implements RealTimeMessageReceivedListener,
		RoomStatusUpdateListener, RoomUpdateListener {

	/**
	 * Counts participants connected to the room and clears mVerbLost. For example, two connected
	 * participants give 2 >= MIN_PLAYERS, which returns true.
	 */
	boolean shouldStartGame(Room room) {
		int connectedPlayers = 0;
		mVerbLost = false;
		for (Participant p : room.getParticipants()) {
			if (p.isConnectedToRoom()) {
				++connectedPlayers;
				if (p.getParticipantId().equals(mMyId)) {

				}
			}
		}
		System.out.println("" + connectedPlayers);
		return (connectedPlayers >= MIN_PLAYERS);

	}

	static final int MIN_PLAYERS = 2;

	public PeerManager (){


	}
	public void PeerStartSearch(){
		// One automatched opponent at minimum and maximum, which with this device makes a
		// two-player room. 0x80 is passed only when debugLogging is set.
		int minAutoMatchPlayers = 1;
		int maxAutoMatchPlayers = 1;
		boolean debugLogging = false;
		Bundle mAutoMatchCriteria = RoomConfig.createAutoMatchCriteria(
				minAutoMatchPlayers, maxAutoMatchPlayers,
				debugLogging ? 0x80 : 0);

		RoomConfig.Builder rtmConfigBuilder = RoomConfig
				.builder(this);
		rtmConfigBuilder.setMessageReceivedListener(this);
		rtmConfigBuilder.setRoomStatusUpdateListener(this);
		rtmConfigBuilder.setAutoMatchCriteria(mAutoMatchCriteria);

		keepScreenOn();

		Games.RealTimeMultiplayer
				.create(Game_Instance.getApiClient(),
						rtmConfigBuilder.build());
	}


	/**
	 * Captured when the object is built, so GameActivity.Instance must already be set before a
	 * PeerManager is created.
	 */
	GameActivity Game_Instance = GameActivity.Instance;

	public String mRoomId = null;
	public ArrayList<Participant> mParticipants = null;
	public String mMyId = null;
	// Flag to determine whether game is started.
	public boolean StartedGame = false;
	public Room contectedRoom ;
	public int Player = 0;

	void keepScreenOn() {
	}

	void stopKeepingScreenOn() {
	}

	@Override
	public void onRealTimeMessageReceived(RealTimeMessage rtm) {

		// Messages arriving before startGame, or after any callback clears StartedGame, are
		// discarded.
		if (StartedGame == true)
			NetworkManager.getInstance().receivePakets(rtm);
	}

	@Override
	public void onRoomConnected(int statusCode, Room room) {
		if (statusCode != GamesStatusCodes.STATUS_OK) {

			showGameError();
			return;
		}

	}

	private void showGameError() {
		Game_Instance.toastOnUiThread("Fehler zur\u00fcck zum Hauptmen\u00fc");
	}

	@Override
	public void onRoomCreated(int statusCode, Room room) {
		if (statusCode != GamesStatusCodes.STATUS_OK) {

			showGameError();
			return;
		}
		// Set here on creation and set again in onConnectedToRoom.
		mRoomId = room.getRoomId();

	}

	@Override
	public void onJoinedRoom(int statusCode, Room room) {
		if (statusCode != GamesStatusCodes.STATUS_OK) {

			showGameError();
			return;
		}

	}

	public void startGame() {

		StartedGame = true;

	}

	public void leaveRoom() {
		stopKeepingScreenOn();
		StartedGame = false;
		// State is cleared only when a room id is known; without one, only the error toast is
		// shown.
		if (mRoomId != null) {
			Games.RealTimeMultiplayer.leave(Game_Instance.getApiClient(), this,
					mRoomId);
			mRoomId = null;
			StartedGame = false;
			mParticipants = null;
			mMyId = null;
		} else {
			showGameError();
		}
	}
	@Override
	public void onLeftRoom(int statusCode, String roomId) {
		StartedGame = false;
	}
	/**
	 * Set by onPeersDisconnected and cleared by shouldStartGame.
	 */
	public boolean mVerbLost = false;

	void updateRoom(Room room) {
		// A null room leaves the previous participant list unchanged.
		if (room != null) {
			mParticipants = room.getParticipants();
		}
	}


	@Override
	public void onRoomAutoMatching(Room room) {
		updateRoom(room);
	}

	@Override
	public void onRoomConnecting(Room room) {

		updateRoom(room);
	}


	@Override
	public void onConnectedToRoom(Room room) {
		mRoomId = room.getRoomId();

		mParticipants = room.getParticipants();
		// Maps the signed-in player's id to this room's participant id, which the send loops
		// compare against to skip themselves.
		mMyId = room.getParticipantId(Games.Players.getCurrentPlayerId(Game_Instance.getApiClient()));
	}

	@Override
	public void onDisconnectedFromRoom(Room room) {
		StartedGame = false;


	}

	@Override
	public void onP2PConnected(String participantId) {

	}

	@Override
	public void onP2PDisconnected(String participantId) {

		StartedGame = false;


	}


	@Override
	public void onPeerDeclined(Room room, List<String> peers) {
		updateRoom(room);



		StartedGame = false;
	}

	@Override
	public void onPeerInvitedToRoom(Room room, List<String> peers) {
		updateRoom(room);
	}



	@Override
	public void onPeerJoined(Room room, List<String> peers) {
		updateRoom(room);
	}

	@Override
	public void onPeerLeft(Room room, List<String> peers) {

		updateRoom(room);


		StartedGame = false;
	}

	@Override
	public void onPeersConnected(Room room, List<String> peers) {

		updateRoom(room);
        // Re-checks the connected count on each arrival, so the game starts once, when the second
        // player connects.
        if(!StartedGame){
        	if (shouldStartGame(room)  ){
        		startGame();
        	}
        }


	}

	@Override
	public void onPeersDisconnected(Room room, List<String> peers) {

		updateRoom(room);
		StartedGame = false;
		// The only place that sets mVerbLost to true.
		mVerbLost = true;

	}

}
