// Stand-in for Google Play games services (not served by any registry): only what the project calls.
//
// A room joins two devices on this machine through one TCP socket on 127.0.0.1, port = system
// property "gms.room.port" (default 47011). create() connects to that port; if no one listens, the
// device opens it, reports onRoomCreated at once and waits for one peer (then stops listening).
// One room per device (per JVM): create(), leave() and reset() close the previous one and drop
// its callbacks not yet delivered.
// Wire format (DataOutputStream / DataInputStream, big endian):
//   handshake: the waiting device writes writeUTF(its participant id) and writeUTF(room id); the
//              joining device reads both and answers writeUTF(its participant id).
//              A participant id is "p_" + player id; the joining device adds "_2" if both are equal.
//   messages, both ways: writeInt(length) + the bytes (reliable and unreliable alike).
//   leaving: closing the socket; the other device sees end of stream.
// Every listener call runs on the main looper.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Participant;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealTimeMultiplayer
{
    public static final int DEFAULT_PORT = 47011;

    public interface ReliableMessageSentCallback
    {
    }

    private static volatile Connection current;

    public void create(GoogleApiClient client, RoomConfig config)
    {
        reset();
        Connection connection = new Connection(config, Games.Players.getCurrentPlayerId(client));
        current = connection;
        connection.start();
    }

    public void leave(GoogleApiClient client, final RoomUpdateListener listener, final String roomId)
    {
        reset();
        post(() -> listener.onLeftRoom(GamesStatusCodes.STATUS_OK, roomId));
    }

    /** Returns 0 when the frame was written, -1 when there is no such peer or the socket failed. */
    public int sendReliableMessage(GoogleApiClient client, ReliableMessageSentCallback callback, byte[] messageData,
            String roomId, String recipientParticipantId)
    {
        return send(messageData, recipientParticipantId);
    }

    public int sendUnreliableMessage(GoogleApiClient client, byte[] messageData, String roomId,
            String recipientParticipantId)
    {
        return send(messageData, recipientParticipantId);
    }

    /** Closes this device's room or search without any callback (tests use it to start clean). */
    public static void reset()
    {
        Connection connection = current;
        current = null;
        if (connection != null)
        {
            connection.close();
        }
    }

    private static int send(byte[] data, String recipientParticipantId)
    {
        Connection connection = current;
        if (connection == null || !connection.send(data, recipientParticipantId))
        {
            return -1;
        }
        return 0;
    }

    private static void post(Runnable runnable)
    {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** One device's side of a room: finds or opens the socket, then reads the peer's frames. */
    private static class Connection extends Thread
    {
        private final RoomUpdateListener roomListener;
        private final RoomStatusUpdateListener statusListener;
        private final RealTimeMessageReceivedListener messageListener;
        private final String playerId;
        private String myId;
        private String otherId;
        private String roomId;
        private volatile ServerSocket server;
        private volatile Socket socket;
        private volatile DataOutputStream out;
        private volatile boolean closed;

        Connection(RoomConfig config, String playerId)
        {
            super("gms-room");
            setDaemon(true);
            roomListener = config.getRoomUpdateListener();
            statusListener = config.getRoomStatusUpdateListener();
            messageListener = config.getMessageReceivedListener();
            this.playerId = playerId;
            myId = "p_" + playerId;
        }

        @Override
        public void run()
        {
            boolean waiting = false;
            try
            {
                InetAddress host = InetAddress.getByName("127.0.0.1");
                int port = Integer.getInteger("gms.room.port", DEFAULT_PORT);
                for (int tries = 0; socket == null && tries < 50; tries++)
                {
                    try
                    {
                        socket = new Socket(host, port);
                    }
                    catch (ConnectException e)
                    {
                        try
                        {
                            server = new ServerSocket(port, 1, host);
                        }
                        catch (BindException e2)
                        {
                            // another device is opening the room just now: join it
                            Thread.sleep(100);
                            continue;
                        }
                        if (closed)
                        {
                            server.close();
                            return;
                        }
                        waiting = true;
                        roomId = "room_" + myId + "_" + System.currentTimeMillis();
                        final Room created = room(false, 0);
                        post(() ->
                        {
                            if (current == this)
                            {
                                roomListener.onRoomCreated(GamesStatusCodes.STATUS_OK, created);
                            }
                        });
                        socket = server.accept();
                        server.close();
                    }
                }
                if (socket == null)
                {
                    throw new IOException("port " + port + " is taken");
                }
                if (closed)
                {
                    socket.close();
                    return;
                }
                socket.setTcpNoDelay(true);
                DataOutputStream output = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                if (waiting)
                {
                    output.writeUTF(myId);
                    output.writeUTF(roomId);
                    output.flush();
                    otherId = in.readUTF();
                }
                else
                {
                    otherId = in.readUTF();
                    roomId = in.readUTF();
                    if (otherId.equals(myId))
                    {
                        myId = myId + "_2";
                    }
                    output.writeUTF(myId);
                    output.flush();
                }
                out = output;

                final Room room = room(true, Participant.STATUS_JOINED);
                final List<String> peers = Collections.singletonList(otherId);
                final boolean joined = !waiting;
                post(() ->
                {
                    if (current != this)
                    {
                        return;
                    }
                    if (joined)
                    {
                        roomListener.onRoomCreated(GamesStatusCodes.STATUS_OK, room);
                    }
                    if (statusListener != null)
                    {
                        statusListener.onPeerJoined(room, peers);
                        statusListener.onRoomConnecting(room);
                        statusListener.onPeersConnected(room, peers);
                        statusListener.onConnectedToRoom(room);
                    }
                    roomListener.onRoomConnected(GamesStatusCodes.STATUS_OK, room);
                });

                while (true)
                {
                    int length = in.readInt();
                    if (length < 0 || length > 1 << 20)
                    {
                        throw new IOException("bad frame length " + length);
                    }
                    byte[] data = new byte[length];
                    in.readFully(data);
                    final RealTimeMessage message = new RealTimeMessage(otherId, data);
                    post(() ->
                    {
                        if (current == this && messageListener != null)
                        {
                            messageListener.onRealTimeMessageReceived(message);
                        }
                    });
                }
            }
            catch (IOException | InterruptedException e)
            {
                if (!closed)
                {
                    lost(waiting);
                }
            }
        }

        /** The search failed, or the peer left (end of stream): tell the listeners as the service does. */
        private void lost(boolean waiting)
        {
            close();
            if (out == null)
            {
                final boolean created = waiting;
                post(() ->
                {
                    if (current != this)
                    {
                        return;
                    }
                    if (created)
                    {
                        roomListener.onRoomConnected(GamesStatusCodes.STATUS_NETWORK_ERROR_OPERATION_FAILED, null);
                    }
                    else
                    {
                        roomListener.onRoomCreated(GamesStatusCodes.STATUS_NETWORK_ERROR_OPERATION_FAILED, null);
                    }
                });
                return;
            }
            final Room room = room(false, Participant.STATUS_LEFT);
            final List<String> peers = Collections.singletonList(otherId);
            post(() ->
            {
                if (current == this && statusListener != null)
                {
                    statusListener.onPeerLeft(room, peers);
                    statusListener.onPeersDisconnected(room, peers);
                    statusListener.onDisconnectedFromRoom(room);
                }
            });
        }

        /** This device first, then the peer (if known) with the given status. */
        private Room room(boolean connected, int otherStatus)
        {
            ArrayList<Participant> participants = new ArrayList<Participant>();
            participants.add(new Participant(myId, Participant.STATUS_JOINED, connected));
            if (otherId != null)
            {
                participants.add(new Participant(otherId, otherStatus, connected));
            }
            return new Room(roomId, participants, playerId, myId);
        }

        boolean send(byte[] data, String recipientParticipantId)
        {
            DataOutputStream output = out;
            if (closed || output == null || !otherId.equals(recipientParticipantId))
            {
                return false;
            }
            try
            {
                synchronized (output)
                {
                    output.writeInt(data.length);
                    output.write(data);
                    output.flush();
                }
                return true;
            }
            catch (IOException e)
            {
                return false;
            }
        }

        void close()
        {
            closed = true;
            try
            {
                if (server != null)
                {
                    server.close();
                }
                if (socket != null)
                {
                    socket.close();
                }
            }
            catch (IOException e)
            {
                // already closed
            }
        }
    }
}
