// Stand-in for Google Play games services (not served by any registry): only what the project calls.
package com.google.android.gms.games.multiplayer;

public class Participant
{
    public static final int STATUS_JOINED = 2;
    public static final int STATUS_LEFT = 4;

    private final String participantId;
    private final int status;
    private final boolean connectedToRoom;

    public Participant(String participantId, int status, boolean connectedToRoom)
    {
        this.participantId = participantId;
        this.status = status;
        this.connectedToRoom = connectedToRoom;
    }

    public String getParticipantId()
    {
        return participantId;
    }

    public int getStatus()
    {
        return status;
    }

    public boolean isConnectedToRoom()
    {
        return connectedToRoom;
    }
}
