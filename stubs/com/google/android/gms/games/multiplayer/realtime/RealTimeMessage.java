// Stand-in for Google Play games services (not served by any registry): only what the project calls.
package com.google.android.gms.games.multiplayer.realtime;

public class RealTimeMessage
{
    private final byte[] messageData;

    public RealTimeMessage(String senderParticipantId, byte[] messageData)
    {
        this.messageData = messageData;
    }

    public byte[] getMessageData()
    {
        return messageData;
    }
}
