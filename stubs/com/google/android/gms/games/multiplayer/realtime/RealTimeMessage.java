// Stand-in for Google Play games services (not served by any registry): only what the project calls.
package com.google.android.gms.games.multiplayer.realtime;

public class RealTimeMessage
{
    private final String senderParticipantId;
    private final byte[] messageData;

    public RealTimeMessage(String senderParticipantId, byte[] messageData)
    {
        this.senderParticipantId = senderParticipantId;
        this.messageData = messageData;
    }

    public String getSenderParticipantId()
    {
        return senderParticipantId;
    }

    public byte[] getMessageData()
    {
        return messageData;
    }
}
