// Stand-in for Google Play games services (not served by any registry): only what the project calls.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

/** A snapshot of a room as one device sees it. */
public class Room
{
    private final String roomId;
    private final ArrayList<Participant> participants;
    private final String myPlayerId;
    private final String myParticipantId;

    public Room(String roomId, ArrayList<Participant> participants, String myPlayerId, String myParticipantId)
    {
        this.roomId = roomId;
        this.participants = participants;
        this.myPlayerId = myPlayerId;
        this.myParticipantId = myParticipantId;
    }

    public String getRoomId()
    {
        return roomId;
    }

    public ArrayList<Participant> getParticipants()
    {
        return new ArrayList<Participant>(participants);
    }

    /** This device's participant id for its own player id; null for any other player id. */
    public String getParticipantId(String playerId)
    {
        return myPlayerId.equals(playerId) ? myParticipantId : null;
    }
}
