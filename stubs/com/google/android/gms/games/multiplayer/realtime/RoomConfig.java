// Stand-in for Google Play games services (not served by any registry): only what the project calls.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

public class RoomConfig
{
    private final RoomUpdateListener roomUpdateListener;
    private final RealTimeMessageReceivedListener messageReceivedListener;
    private final RoomStatusUpdateListener roomStatusUpdateListener;

    private RoomConfig(Builder builder)
    {
        roomUpdateListener = builder.roomUpdateListener;
        messageReceivedListener = builder.messageReceivedListener;
        roomStatusUpdateListener = builder.roomStatusUpdateListener;
    }

    public static Builder builder(RoomUpdateListener listener)
    {
        return new Builder(listener);
    }

    public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask)
    {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minAutoMatchPlayers);
        criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
        criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
        return criteria;
    }

    public RoomUpdateListener getRoomUpdateListener()
    {
        return roomUpdateListener;
    }

    public RealTimeMessageReceivedListener getMessageReceivedListener()
    {
        return messageReceivedListener;
    }

    public RoomStatusUpdateListener getRoomStatusUpdateListener()
    {
        return roomStatusUpdateListener;
    }

    public static class Builder
    {
        private final RoomUpdateListener roomUpdateListener;
        private RealTimeMessageReceivedListener messageReceivedListener;
        private RoomStatusUpdateListener roomStatusUpdateListener;

        private Builder(RoomUpdateListener listener)
        {
            roomUpdateListener = listener;
        }

        public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener)
        {
            messageReceivedListener = listener;
            return this;
        }

        public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener listener)
        {
            roomStatusUpdateListener = listener;
            return this;
        }

        /** Every search matches the next device on this machine, so the criteria are not kept. */
        public Builder setAutoMatchCriteria(Bundle autoMatchCriteria)
        {
            return this;
        }

        public RoomConfig build()
        {
            return new RoomConfig(this);
        }
    }
}
