/*
 * Keeps the local player's statistics in the static myStats and persists them as one XML string
 * under the key "Map" in a SharedPreferences file. InitAMLib must run first, because it binds the
 * context and editors and then either seeds defaults or parses the stored XML. Every change goes
 * through saveToPref, which serializes and commits the stats and then parses them back. As a
 * result, myStats is a new object after each save. aufDBupdaten copies the same counters to a
 * MongoDB collection, updating the document when the activity reports the user exists and
 * inserting a new one keyed by userid otherwise.
 */
package draderio.glow.hockey.online.googlemultiplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;
import com.mongodb.MongoException;

import draderio.glow.hockey.online.GameActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.UnknownHostException;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class GameStats_Manager {

	private static SharedPreferences settings;
	private static SharedPreferences mVersionPreferences;
	private static SharedPreferences.Editor prefEditor;
	private static SharedPreferences.Editor mVersionprefEditor;
	private static Context context;

	/**
	 * Non-null from class load so readers never see null. InitAMLib and every save or load replace
	 * it, so a reference cached elsewhere goes stale.
	 */
	public static GameStats_Shared myStats = new GameStats_Shared();

	public static void InitAMLib(Context context_)

	{
		context = context_;
		// settings and prefEditor stay null until this runs, so saveToPref, InkrementsWin and
		// InkrementsLose must not be called before InitAMLib.
		settings = context.getSharedPreferences("aufgaben@"
				+ context.getPackageName(), 0);

		mVersionPreferences = context.getSharedPreferences(
				"Version@" + context.getPackageName(), 0);

		mVersionprefEditor = mVersionPreferences.edit();
		prefEditor = settings.edit();

		myStats = new GameStats_Shared();

		String xmlSP = settings.getString("Map", "empty");
		System.out.println("xmlSP" + xmlSP);
		// "empty" is the getString fallback for a first run. Stats start at zero with the rank
		// "low" and the activity's android_id as userid, and are written out at once.
		if (xmlSP.equals("empty")) {
			myStats.userid = GameActivity.Instance.android_id;
			myStats.Rang = "low";
			myStats.GAMES_LOSE = 0;
			myStats.GAMES_WINS = 0;
			myStats.TORE_BEKOMMEN = 0;
			myStats.TORE_GESCHOSSEN = 0;
			saveToPref();

		} else {


			// If parsing fails, loadSharedXml keeps the default object created just above, with
			// empty strings and zero counters.
			loadSharedXml(xmlSP);
		}

		Log.d("AMLib", "breakpoind passed -> Init done");
	}

	public static void clearErgebniss() {

	}

	public static void aufDBupdaten() {

	    try {
				if (GameActivity.Instance.mongoClient != null) {
					GameActivity.Instance.mongoClient.close();
				}
				// Any previous client is closed and a new one opened on every call. The host comes
				// from the system property "mongo.host" when it is set.
				GameActivity.Instance.mongoClient = new MongoClient(
				System.getProperty("mongo.host", "stats-server.example"));

			GameActivity.Instance.db_ = GameActivity.Instance.mongoClient
					.getDB("airhockey_on");
			GameActivity.Instance.colls = GameActivity.Instance.db_
					.getCollection("gamerstat_really_new_9");


			if (GameActivity.Instance.pruefeObUserExistiert() == true) {
				// In this branch nickname and playerid change only in memory. They reach the
				// preferences on the next saveToPref.
				myStats.nickname = GameActivity.Instance.saved_object
						.getString("nickname");
				myStats.playerid = GameActivity.Instance.saved_object
						.getString("playerid");
				GameActivity.Instance.saved_object.put("Rang", myStats.Rang);
				GameActivity.Instance.saved_object.put("GAMES_WIN",
						myStats.GAMES_WINS);
				GameActivity.Instance.saved_object.put("GAMES_LOSE",
						myStats.GAMES_LOSE);
				GameActivity.Instance.saved_object.put("TORE_GESCHOSSEN",
						myStats.TORE_GESCHOSSEN);
				GameActivity.Instance.saved_object.put("TORE_BEKOMMEN",
						myStats.TORE_BEKOMMEN);
				GameActivity.Instance.colls
						.save(GameActivity.Instance.saved_object);

			} else
			{
				// userid doubles as _id, so a second insert for the same user raises DuplicateKey,
				// which is ignored. "" + playerid turns a null id into the text "null".
				BasicDBObject doc = new BasicDBObject("_id", myStats.userid)
						.append("userid", myStats.userid)
						.append("nickname", GameActivity.Instance.myStats.nickname)
						.append("playerid",
								"" + GameActivity.Instance.myStats.playerid)
						.append("Rang", myStats.Rang)
						.append("GAMES_WIN", myStats.GAMES_WINS)
						.append("GAMES_LOSE", myStats.GAMES_LOSE)
						.append("TORE_GESCHOSSEN", myStats.TORE_GESCHOSSEN)
						.append("TORE_BEKOMMEN", myStats.TORE_BEKOMMEN);

				myStats.playerid = GameActivity.Instance.myStats.playerid;
				myStats.nickname = GameActivity.Instance.myStats.nickname;

				// Local state is saved before the insert, so the copied ids persist even if the
				// insert throws.
				saveToPref();
				try {
					GameActivity.Instance.colls.insert(doc);
				} catch (MongoException.DuplicateKey d) {
				}
			}
		} catch (UnknownHostException e) {

			e.printStackTrace();
		}


	}

	public static void saveToPref() {
		Serializer ser = new Persister();
		// Collects the serializer's bytes in memory, appending each one as a char. toString
		// returns the collected text.
		OutputStream output = new OutputStream() {
			private StringBuilder string = new StringBuilder();

			@Override
			public void write(int b) throws IOException {
				this.string.append((char) b);
			}

			public String toString() {
				return this.string.toString();
			}
		};

		try {
			// If serialization throws, the empty text is still stored under "Map" and the reload
			// that follows fails, so myStats keeps its current values.
			ser.write(myStats, output);
		} catch (Exception e) {
			e.printStackTrace();
		}

		prefEditor.putString("Map", output.toString());
		prefEditor.commit();

		// Reads back what was just committed, so myStats always matches the stored XML after a
		// successful save.
		loadSharedXml(settings.getString("Map", "empty"));

	}

	private static void loadSharedXml(String xml) {

		Serializer ser = new Persister();
		// the XML as an InputStream

		InputStream inputIS = new InputStream() {
			public StringReader inputS = new StringReader(xml);

			@Override
			public int read() throws IOException
			{
				return inputS.read();
			}
		};
		try {
			myStats = ser.read(GameStats_Shared.class, inputIS);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	public static void InkrementsWin() {
		// Each increment triggers a full serialize, commit and reload. For example, a win count of
		// 2 is stored as 3 and read back into a new object.
		myStats.GAMES_WINS = myStats.GAMES_WINS + 1;
		saveToPref();
	}
	public static void InkrementsLose() {
		myStats.GAMES_LOSE = myStats.GAMES_LOSE + 1;
		saveToPref();
	}

}
