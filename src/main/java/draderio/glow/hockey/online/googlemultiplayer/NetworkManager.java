/*
 * Singleton that builds outgoing game packets and buffers incoming ones for the room tracked by
 * GameActivity.Instance.mPeerManager. Each send method writes a big-endian DataOutputStream packet
 * that starts with the protocol id and the message type. It then sends those bytes to every other
 * participant with STATUS_JOINED, reliably or unreliably depending on the method. PeerManager
 * feeds incoming messages in through receivePakets, and getRealTimeMessage drains them, blocking
 * while the queue is empty. The coordinate sender also carries a periodic ping timestamp and any
 * pending goal flags set by sendMessageGoal, and clearAll resets all of this state.
 */
package draderio.glow.hockey.online.googlemultiplayer;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;

import draderio.glow.hockey.online.GameActivity;
import draderio.glow.hockey.online.serverwifi.MessageArt;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class NetworkManager {
    private static NetworkManager INSTANCE = new NetworkManager();
    /**
     * Bounded at 2500 messages; once full, offer rejects new packets instead of blocking the
     * listener.
     */
    public BlockingQueue<RealTimeMessage> mReceivedPackets = new ArrayBlockingQueue<RealTimeMessage>(2500);
    /**
     * Static ping state shared by every caller. It holds the send time in milliseconds of the last
     * ping, that packet's sequence number, and whether a new ping may start.
     */
    public static double mPing = 0;
    public static int numberToPingPacket = 0;
    public static boolean readyToPing = true;

    /**
     * Pending goal flags and a count of how often they have been sent. They are cleared once the
     * count reaches anzahlSendeAnzahlTor, which is 3.
     */
    public boolean torPlayer = false;
    public boolean torPlayer2 = false;
    public int anzahlSendeAnzahlTor = 3;
    public int anzahlSendeTor = 0;
    public void clearAll(){
        // A new queue replaces the old one, so a consumer already blocked in take() keeps waiting
        // on the old queue.
        mReceivedPackets= new ArrayBlockingQueue<>(2500);
        mPing = 0;
        numberToPingPacket = 0;
        torPlayer = false;
        torPlayer2 = false;
        anzahlSendeTor = 0;
        readyToPing = true;

    }
    public void receivePakets(RealTimeMessage rtm) {
        // a full queue (nobody taking) drops the packet
        mReceivedPackets.offer(rtm);
    }

    public RealTimeMessage getRealTimeMessage() {
        RealTimeMessage msg = null;
        try {
            // Blocks until a message arrives. If the thread is interrupted, it returns null, so
            // callers must handle null.
            msg = mReceivedPackets.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /**
     * SENDET EINE UNZUVERLÄSSIGE NACHRICHT MIT ZWEI FLOAT-WERTEN AN ALLE VERBUNDENEN MITSPIELER
     */
    public void sendMessage(int messageTyp, float x, float y) {
        // Layout is int protocol id, int type, float x and float y, which makes 16 bytes, sent
        // unreliably.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        try {
            dos.writeInt(MessageArt.MESSAGE_PROTKOLLID);

            dos.writeInt(messageTyp);

            dos.writeFloat(x);
            dos.writeFloat(y);
            dos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] udpPacketBytes = baos.toByteArray();

        // mParticipants and mMyId come from PeerManager's room callbacks and are null before a
        // room connects and after leaveRoom. The sender's own id is skipped.
        for (Participant p : GameActivity.Instance.mPeerManager.mParticipants) {

            if (!p.getParticipantId().equals(GameActivity.Instance.mPeerManager.mMyId)) {
                if (p.getStatus() == Participant.STATUS_JOINED)

                    Games.RealTimeMultiplayer
                            .sendUnreliableMessage(GameActivity.Instance.getApiClient(),
                                    udpPacketBytes,
                                    GameActivity.Instance.mPeerManager.mRoomId,
                                    p.getParticipantId());


            }
        }
    }

    /**
     * Eight-byte packet of protocol id and type, sent reliably with no result callback.
     */
    public void sendMessage(int messageTyp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        try {
            dos.writeInt(MessageArt.MESSAGE_PROTKOLLID);

            dos.writeInt(messageTyp);

            dos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] udpPacketBytes = baos.toByteArray();

        for (Participant p : GameActivity.Instance.mPeerManager.mParticipants) {

            if (!p.getParticipantId().equals(GameActivity.Instance.mPeerManager.mMyId)) {
                if (p.getStatus() == Participant.STATUS_JOINED)

                    Games.RealTimeMultiplayer.sendReliableMessage(GameActivity.Instance.getApiClient(), null,
                            udpPacketBytes,
                            GameActivity.Instance.mPeerManager.mRoomId, p.getParticipantId());
              
            }
        }
    }

    /**
     * Sends nothing directly. It only marks a goal, and the next ping-bearing coordinate packet
     * carries it; types other than the two goal types are ignored.
     */
    public void sendMessageGoal(int messageTyp) {
        if (MessageArt.MESSAGE_TOR_PLAYER2 == messageTyp) {
            torPlayer2 = true;
        } else if (MessageArt.MESSAGE_TOR_PLAYER1 == messageTyp) {
            torPlayer = true;
        }
    }


    /**
     * ZUM SENDEN VON PLAYER IDS (STRINGS) ALS NACHRICHTEN
     */

    public void sendMessagePlayerId(int messageTyp, String id) {
        // writeUTF adds a two-byte length before the modified UTF-8 text. For example, id "abc"
        // gives 8 + 2 + 3 = 13 bytes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        try {
            dos.writeInt(MessageArt.MESSAGE_PROTKOLLID);

            dos.writeInt(messageTyp);
            dos.writeUTF(id);

            dos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] udpPacketBytes = baos.toByteArray();

        for (Participant p : GameActivity.Instance.mPeerManager.mParticipants) {

            if (!p.getParticipantId().equals(GameActivity.Instance.mPeerManager.mMyId)) {
                if (p.getStatus() == Participant.STATUS_JOINED)

                    Games.RealTimeMultiplayer.sendReliableMessage(GameActivity.Instance.getApiClient(), null,
                            udpPacketBytes,
                            GameActivity.Instance.mPeerManager.mRoomId, p.getParticipantId());

            }
        }
    }





    /**
     * BENUTZE DIESE METHODE NUR FÜR DEN SERVER (MASTER) ZUM SENDEN VON KOORDINATEN
     *
     * @param coordinaten zu sendende Koordinaten
     */
    public void sendServerMessageKoordinaten(int messageTyp, float[][] coordinaten, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        int ping = 0;

        try {
            // ZUM PRUEFEN
            if (GameActivity.sequenzNumber % 20 == 0 && NetworkManager.readyToPing == true) {
                ping = 1;
            }
            // PACKET AUFBAU
            dos.writeInt(MessageArt.MESSAGE_PROTKOLLID);
            dos.writeInt(messageTyp);
            // Fixed 16-byte header: protocol id, type, sequence number, and a ping flag of 0 or 1.
            dos.writeInt(GameActivity.sequenzNumber);
            dos.writeInt(ping);

            // FALLS ES AN DER ZEIT IST EIN PING ZU SCHICKEN
            if (ping == 1) {
                NetworkManager.readyToPing = false;                                                     // auf false setzen
                NetworkManager.numberToPingPacket = GameActivity.sequenzNumber;                         // merken, welches Paket den Ping traegt
                NetworkManager.mPing = System.currentTimeMillis();                                         // aktuelle Zeit in ms
                // An eight-byte send time follows, then the nickname; "" + makes a null nickname
                // arrive as "null".
                dos.writeDouble(NetworkManager.mPing);
                dos.writeUTF("" + GameStats_Manager.myStats.nickname);
                // A one-shot timer reopens pinging after 200 ms and then cancels itself to end its
                // thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask(){

                    @Override
                    public void run() {

                        NetworkManager.readyToPing = true;
                        timer.cancel();

                           }


                },200);

                // Goal fields are written only inside a ping packet, and each set flag adds one
                // int and one to the count. With only torPlayer set, three pings carry
                // MESSAGE_TOR_PLAYER1 before the flags clear; with both set, the count rises by 2,
                // so both go out twice.
                if (torPlayer) {
                    anzahlSendeTor++;
                    dos.writeInt(MessageArt.MESSAGE_TOR_PLAYER1);
                }
                if (torPlayer2) {
                    anzahlSendeTor++;
                    dos.writeInt(MessageArt.MESSAGE_TOR_PLAYER2);
                }
                // Each ping packet carries at least one int after the nickname: either 0, or one
                // or two goal types.
                if (anzahlSendeTor >= anzahlSendeAnzahlTor) {
                    torPlayer = false;
                    torPlayer2 = false;
                    anzahlSendeTor = 0;
                } else if (!torPlayer && !torPlayer2) {
                    dos.writeInt(0);
                }
            }

            // Each row adds four floats, or 16 bytes; for example, size 3 adds 48 bytes. size must
            // not exceed coordinaten.length.
            for (int i = 0; i < size; i++) {
                dos.writeFloat(coordinaten[i][0]);
                dos.writeFloat(coordinaten[i][1]);
                dos.writeFloat(coordinaten[i][2]);
                dos.writeFloat(coordinaten[i][3]);

            }

            dos.flush();

            byte[] udpPacketBytes = baos.toByteArray();

            for (Participant p : GameActivity.Instance.mPeerManager.mParticipants) {

                if (!p.getParticipantId().equals(GameActivity.Instance.mPeerManager.mMyId)) {
                    // Nothing is sent until PeerManager.StartedGame is true, yet the sequence
                    // number below still advances.
                    if (p.getStatus() == Participant.STATUS_JOINED)

                        if (GameActivity.Instance.mPeerManager.StartedGame == true)
                            Games.RealTimeMultiplayer.sendUnreliableMessage(GameActivity.Instance.getApiClient(), udpPacketBytes,
                                    GameActivity.Instance.mPeerManager.mRoomId, p.getParticipantId());


                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Advances on every call, including unsent packets and ones where the stream threw, so
        // receivers can see gaps.
        GameActivity.sequenzNumber++;
    }

    /**
     * Same eight-byte packet as sendMessage(int), but sent unreliably.
     */
    public void sendServerMessageStart(int messageTyp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        try {
            dos.writeInt(MessageArt.MESSAGE_PROTKOLLID);

            dos.writeInt(messageTyp);

            dos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] udpPacketBytes = baos.toByteArray();

        for (Participant p : GameActivity.Instance.mPeerManager.mParticipants) {

            if (!p.getParticipantId().equals(GameActivity.Instance.mPeerManager.mMyId)) {
                if (p.getStatus() == Participant.STATUS_JOINED)

                    Games.RealTimeMultiplayer.sendUnreliableMessage(GameActivity.Instance.getApiClient(), udpPacketBytes,
                            GameActivity.Instance.mPeerManager.mRoomId, p.getParticipantId());


            }
        }
    }

    /**
     * Same 16-byte layout as sendMessage(int, float, float), sent unreliably without checking
     * StartedGame.
     */
    public void sendServerAnimation(int art, float x, float y) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            dos.writeInt(MessageArt.MESSAGE_PROTKOLLID);

            dos.writeInt(art);
            dos.writeFloat(x);
            dos.writeFloat(y);
            dos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] udpPacketBytes = baos.toByteArray();
        for (Participant p : GameActivity.Instance.mPeerManager.mParticipants) {
            if (!p.getParticipantId().equals(GameActivity.Instance.mPeerManager.mMyId)) {
                if (p.getStatus() == Participant.STATUS_JOINED)

                    Games.RealTimeMultiplayer.sendUnreliableMessage(GameActivity.Instance.getApiClient(), udpPacketBytes,
                            GameActivity.Instance.mPeerManager.mRoomId, p.getParticipantId());


            }
        }
    }


    /**
     * SENDEN EINER ANTWORT AN DEN SERVER
     */
    public void sendResponse(int NumberOfSequenz) {
        // Twelve bytes: protocol id, MESSAGE_PING and the given sequence number echoed back. It is
        // sent only while StartedGame is true.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        try {
            dos.writeInt(MessageArt.MESSAGE_PROTKOLLID);

            dos.writeInt(MessageArt.MESSAGE_PING);
            dos.writeInt(NumberOfSequenz);

            dos.flush();

            byte[] udpPacketBytes = baos.toByteArray();

            for (Participant p : GameActivity.Instance.mPeerManager.mParticipants) {

                if (!p.getParticipantId().equals(GameActivity.Instance.mPeerManager.mMyId)) {
                    if (p.getStatus() == Participant.STATUS_JOINED)
                        if (GameActivity.Instance.mPeerManager.StartedGame == true) {

                            Games.RealTimeMultiplayer.sendUnreliableMessage(GameActivity.Instance.getApiClient(),
                                    udpPacketBytes,
                                    GameActivity.Instance.mPeerManager.mRoomId, p.getParticipantId());

                        }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }


}
