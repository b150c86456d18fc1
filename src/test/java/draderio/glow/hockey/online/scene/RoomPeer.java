package draderio.glow.hockey.online.scene;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.GameActivity;
import draderio.glow.hockey.online.googlemultiplayer.NetworkManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The other device of an online match, played over the room stand-in's socket with the game's
 * own packets: it opens the room on the port first, so the game joins it.
 */
class RoomPeer
{
    static final int NAME = 0, KOORDINATEN = 2;
    private static final byte[] LEFT = new byte[0];

    private final ServerSocket server;
    private final BlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
    private Socket socket;
    private DataOutputStream out;
    private int sequence;

    RoomPeer(int port) throws IOException
    {
        System.setProperty("gms.room.port", "" + port);
        server = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"));
        server.setSoTimeout(10000);
    }

    /**
     * Takes the game's connection, answers the handshake, keeps reading the game's frames, and
     * waits until the game has the room callbacks.
     */
    void join(Device device, String participantId) throws IOException, InterruptedException
    {
        socket = server.accept();
        out = new DataOutputStream(socket.getOutputStream());
        out.writeUTF(participantId);
        out.writeUTF("room-1");
        out.flush();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        in.readUTF();
        Thread reader = new Thread(() ->
        {
            try
            {
                while (true)
                {
                    byte[] frame = new byte[in.readInt()];
                    in.readFully(frame);
                    frames.add(frame);
                }
            }
            catch (IOException e)
            {
                frames.add(LEFT);
            }
        });
        reader.setDaemon(true);
        reader.start();
        await(device, () -> GameActivity.Instance.mPeerManager.StartedGame);
    }

    /** Signs the device in, opens the online panel and taps Suche: the game searches for a room. */
    static void search(Device device)
    {
        device.tap("mTextureRegion_GooglePlus");
        device.run(0.5);
        device.tap("mTextureRegion_online");
        device.run(2);
        device.tap("text \"Suche\"");
        device.run(0.5);
    }

    /**
     * Signs the device in, opens the online panel and taps Suche; the game joins this room, sends
     * its id, and the countdown runs out. Returns the match scene.
     */
    ClientScene_new match(Device device, String participantId) throws Exception
    {
        search(device);
        join(device, participantId);
        device.run(0.1);
        receive(NAME);
        device.run(9.1);
        return (ClientScene_new) device.scene();
    }

    /** Sends one message: protocol id 1, then the values (int, float, double or UTF string). */
    void send(Object... values) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        data.writeInt(1);
        for (Object value : values)
        {
            if (value instanceof Integer)
            {
                data.writeInt((Integer) value);
            }
            else if (value instanceof Float)
            {
                data.writeFloat((Float) value);
            }
            else if (value instanceof Double)
            {
                data.writeDouble((Double) value);
            }
            else
            {
                data.writeUTF((String) value);
            }
        }
        send(bytes.toByteArray());
    }

    /** Sends a whole message as it is. */
    void send(byte[] frame) throws IOException
    {
        out.writeInt(frame.length);
        out.write(frame);
        out.flush();
    }

    /**
     * A coordinate packet: sequence number, then the ping part when a goal art is given (time,
     * nickname, goal art), then paddle 1, paddle 2 and puck, each as x, y, vx, vy.
     */
    void coordinates(Integer goal, float... entities) throws IOException
    {
        Object[] values = new Object[(goal == null ? 3 : 6) + entities.length];
        int i = 0;
        values[i++] = KOORDINATEN;
        values[i++] = ++sequence;
        values[i++] = goal == null ? 0 : 1;
        if (goal != null)
        {
            values[i++] = 0.0;
            values[i++] = "Ben";
            values[i++] = goal;
        }
        for (float f : entities)
        {
            values[i++] = f;
        }
        send(values);
    }

    /** The next message of the given type from the game, read after its protocol id and type. */
    DataInputStream receive(int type) throws IOException, InterruptedException
    {
        DataInputStream message = new DataInputStream(new ByteArrayInputStream(frame(type)));
        message.skipBytes(8);
        return message;
    }

    /** The next whole message of the given type from the game. */
    byte[] frame(int type) throws IOException, InterruptedException
    {
        while (true)
        {
            byte[] frame = frames.poll(10, TimeUnit.SECONDS);
            if (frame == null || frame == LEFT)
            {
                throw new IOException("no message " + type);
            }
            DataInputStream message = new DataInputStream(new ByteArrayInputStream(frame));
            if (message.readInt() == 1 && message.readInt() == type)
            {
                return frame;
            }
        }
    }

    /** True once the game has closed the connection, i.e. left the room. */
    boolean left() throws InterruptedException
    {
        while (true)
        {
            byte[] frame = frames.poll(10, TimeUnit.SECONDS);
            if (frame == null || frame == LEFT)
            {
                return frame == LEFT;
            }
        }
    }

    void close() throws IOException
    {
        server.close();
        if (socket != null)
        {
            socket.close();
        }
    }

    /**
     * Runs the game's main looper (without moving its clock) until the messages sent have been
     * taken: the condition holds and the game's network thread waits for more or has ended.
     */
    static void settle(Device device, Thread worker, BooleanSupplier done) throws InterruptedException
    {
        await(device, () -> done.getAsBoolean() && NetworkManager.getInstance().mReceivedPackets.isEmpty()
                && (worker.getState() == Thread.State.WAITING || worker.getState() == Thread.State.TERMINATED));
    }

    /** Runs what the main looper has due (without moving its clock) until the condition holds. */
    static void await(Device device, BooleanSupplier done) throws InterruptedException
    {
        for (int i = 0; i < 1000; i++)
        {
            device.idle();
            if (done.getAsBoolean())
            {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the game did not get there");
    }
}
