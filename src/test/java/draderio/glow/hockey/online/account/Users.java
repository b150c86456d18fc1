package draderio.glow.hockey.online.account;

import com.mongodb.BasicDBObject;
import com.mongodb.DBCollection;
import com.mongodb.MongoClient;

import java.net.UnknownHostException;

/** The game's user collection on the database stand-in, and other players stored as the game stores them. */
class Users
{
    static DBCollection collection()
    {
        try
        {
            return new MongoClient(System.getProperty("mongo.host")).getDB("airhockey_on").getCollection("gamerstat_really_new_9");
        }
        catch (UnknownHostException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a player with the fields and names GameStats_Manager.aufDBupdaten writes. */
    static void store(String androidId, String nickname, String rang, int wins, int losses)
    {
        collection().insert(new BasicDBObject("_id", androidId).append("userid", androidId).append("nickname", nickname)
                .append("playerid", nickname.toLowerCase()).append("Rang", rang).append("GAMES_WIN", wins)
                .append("GAMES_LOSE", losses).append("TORE_GESCHOSSEN", 0).append("TORE_BEKOMMEN", 0));
    }
}
