// Stand-in for the game's MongoDB server (not to be had here): mongo-java-server's memory backend on this machine.
package standin;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoServerMain
{
    /** Serves an empty in-memory database on 127.0.0.1 at the given port. */
    public static MongoServer start(int port)
    {
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("127.0.0.1", port);
        return server;
    }

    /** Runs until stopped; the port is the first argument (default 27017). */
    public static void main(String[] args) throws InterruptedException
    {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 27017);
        System.out.println("MongoDB stand-in listening on 127.0.0.1:" + (args.length > 0 ? args[0] : "27017"));
        Thread.currentThread().join();
    }
}
