/*
 * Sets up a fixed 800x480 landscape AndEngine game, shows a splash scene, switches to the menu
 * scene after two seconds, and keeps the local player's statistics in step with a MongoDB
 * collection. onSignInSucceeded builds myStats from the Play Games player and the device
 * ANDROID_ID. pruefeObUserExistiert then looks up that id and leaves any match in saved_object.
 * After that, fillUserData copies the match into myStats, or createNewUser inserts a fresh zeroed
 * document. findUser runs the same kind of lookup for another id into a separate GameStats. Every
 * query goes through colls, which must be assigned before any of these methods run, or a
 * NullPointerException follows.
 */
package draderio.glow.hockey.online;

import android.provider.Settings;
import android.view.KeyEvent;

import com.facebook.Session;
import com.google.android.gms.games.Games;
import com.mongodb.BasicDBObject;
import com.mongodb.DB;
import com.mongodb.DBCollection;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;

import draderio.glow.hockey.online.googlemultiplayer.GameStats;
import draderio.glow.hockey.online.googlemultiplayer.PeerManager;
import draderio.glow.hockey.online.manager.ResourcesManager;
import draderio.glow.hockey.online.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class GameActivity extends GBaseGameActivity
{
  public static int sequenzNumber = 0;
  /**
   * Assigned in onCreateEngineOptions; ListGameActivity reaches the content resolver through it,
   * so it is null until that method has run.
   */
  public static GameActivity Instance;
  public boolean ServerRolle = false;
  private BoundCamera camera;
  public Session mSession;
  public PeerManager mPeerManager;
  public GameStats myStats;
  public MongoClient mongoClient;
  public DB db_;
  public DBCollection colls;
  /**
   * Holds the document last matched by pruefeObUserExistiert; fillUserData reads it and needs it
   * non-null.
   */
  public BasicDBObject saved_object;
  public String android_id;
  /**
   * Scratch result for findUser, reset to null at the start of every call.
   */
  BasicDBObject enemy_s;

  public EngineOptions onCreateEngineOptions()
  {
    Instance = this;
    this.mPeerManager = new PeerManager();

    // The camera is kept in a field because onCreateResources hands the same instance to
    // ResourcesManager.
    this.camera = new BoundCamera(0.0F, 0.0F, 800.0F, 480.0F);
    EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), this.camera);

    engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
    engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
    engineOptions.getRenderOptions().setDithering(true);
    engineOptions.getTouchOptions().setNeedsMultiTouch(true);
    return engineOptions;
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      // The back key is delegated to whichever scene is current, and false is returned for every
      // key, reporting the event as not consumed.
      SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
    }
    return false;
  }

  public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException
  {
    // The manager is prepared before completion is signalled, so it is ready when the engine moves
    // on to onCreateScene.
    ResourcesManager.prepareManager(mEngine, this, this.camera, getVertexBufferObjectManager());
    pOnCreateResourcesCallback.onCreateResourcesFinished();
  }

  public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws IOException
  {
    SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
  }

  public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException
  {
    // This id later becomes myStats.userid and the document _id, so it is still null if
    // onSignInSucceeded runs before this method.
    this.android_id = Settings.Secure.getString(Instance.getContentResolver(), Settings.Secure.ANDROID_ID);

    // One-shot timer: it unregisters itself on its first firing, so the menu scene is created
    // once, two seconds after populating.
    this.mEngine.registerUpdateHandler(new TimerHandler(2.0F, new ITimerCallback()
    {
      public void onTimePassed(TimerHandler pTimerHandler)
      {
        GameActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler);

        SceneManager.getInstance().createMenuScene();
      }
    }));
    // Completion is signalled at once, without waiting for the timer, so the splash scene stays
    // visible for those two seconds.
    pOnPopulateSceneCallback.onPopulateSceneFinished();
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }

  protected void onResume()
  {
    super.onResume();
  }

  protected void onPause()
  {
    super.onPause();
  }

  public void onSignInFailed()
  {
  }

  public GameStats findUser(String nick)
  {
    GameStats mStats = new GameStats();
    mStats.userid = nick;

    BasicDBObject query = new BasicDBObject("_id", nick);

    // Resetting here makes a miss return null instead of the previous call's opponent.
    this.enemy_s = null;
    DBCursor cursor = this.colls.find(query);
    // The query is on _id, so at most one document matches; the loop keeps the last one seen.
    for (DBObject o : cursor)
      this.enemy_s = (BasicDBObject) o;
    if (this.enemy_s == null)
    {
      System.out.println("nicht gefunden");
      // Returns null when no document has this id, so callers must check before use.
      mStats = null;
    }
    else
    {
      System.out.println("gefunden");

      mStats.nickname = this.enemy_s.getString("nickname");
      mStats.Rang = this.enemy_s.getString("Rang");
      // The count is stored under the key GAMES_WIN but held in GAMES_WINS; createNewUser writes
      // the same key.
      mStats.GAMES_WINS = this.enemy_s.getInt("GAMES_WIN");
      System.out.println("LOSSESSS" + this.enemy_s.getInt("GAMES_LOSE"));
      mStats.GAMES_LOSE = this.enemy_s.getInt("GAMES_LOSE");
      mStats.TORE_GESCHOSSEN = this.enemy_s.getInt("TORE_GESCHOSSEN");
      mStats.TORE_BEKOMMEN = this.enemy_s.getInt("TORE_BEKOMMEN");
    }

    return mStats;
  }

  public boolean pruefeObUserExistiert()
  {
    // Needs myStats from onSignInSucceeded; on a match the document stays in saved_object for
    // fillUserData.
    BasicDBObject query = new BasicDBObject("_id", this.myStats.userid);

    DBCursor cursor = this.colls.find(query);
    for (DBObject o : cursor)
      this.saved_object = (BasicDBObject) o;
    if (this.saved_object == null)
    {
      System.out.println("nicht gefunden");
      return false;
    }

    System.out.println("gefunden");
    return true;
  }

  public void onSignInSucceeded()
  {
    // The display name becomes the nickname stored in the document.
    String nickname = Games.Players.getCurrentPlayer(getApiClient()).getDisplayName();

    this.myStats = new GameStats();
    // The user key is the device ANDROID_ID, not the Play Games id, and it doubles as the document
    // _id.
    this.myStats.userid = this.android_id;
    this.myStats.nickname = nickname;
    this.myStats.playerid = Games.Players.getCurrentPlayerId(getApiClient());
  }

  public void createNewUser()
  {
    // _id and userid both hold the device id, playerid is forced to a string by concatenation,
    // Rang starts at "low" and all four counters start at 0.
    BasicDBObject doc = new BasicDBObject("_id", this.myStats.userid).append("userid", this.myStats.userid).append("nickname", this.myStats.nickname).append("playerid", this.myStats.playerid + "").append("Rang", "low").append("GAMES_WIN", 0).append("GAMES_LOSE", 0).append("TORE_GESCHOSSEN", 0).append("TORE_BEKOMMEN", 0);

    // The in-memory stats mirror the inserted document, so no re-read is needed.
    this.myStats.Rang = "low";
    this.myStats.GAMES_WINS = 0;
    this.myStats.GAMES_LOSE = 0;
    this.myStats.TORE_BEKOMMEN = 0;
    this.myStats.TORE_GESCHOSSEN = 0;

    this.colls.insert(doc);
  }

  public void fillUserData()
  {
    // Requires pruefeObUserExistiert to have returned true first, since every value comes from
    // saved_object.
    this.myStats.nickname = this.saved_object.getString("nickname");
    this.myStats.playerid = this.saved_object.getString("playerid");
    this.myStats.Rang = this.saved_object.getString("Rang");
    this.myStats.GAMES_WINS = this.saved_object.getInt("GAMES_WIN");
    this.myStats.GAMES_LOSE = this.saved_object.getInt("GAMES_LOSE");
    this.myStats.TORE_GESCHOSSEN = this.saved_object.getInt("TORE_GESCHOSSEN");
    this.myStats.TORE_BEKOMMEN = this.saved_object.getInt("TORE_BEKOMMEN");
  }
}
