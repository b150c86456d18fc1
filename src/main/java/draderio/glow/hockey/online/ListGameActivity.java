/*
 * Shows a leaderboard: an AndEngine scene with a background and a stroked font sits inside a
 * layout that also holds a ListView. When the scene is created, every document in the collection
 * is read into GameStat_Sorting objects and moved from the stats list into stats_array. The array
 * is sorted by its natural order and handed to MySimpleArrayAdapter on the UI thread. The device's
 * 1-based position in that order is then drawn as text, found by matching each entry's
 * getAndroidId against ANDROID_ID.
 */
package draderio.glow.hockey.online;

import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.mongodb.BasicDBObject;
import com.mongodb.DB;
import com.mongodb.DBCollection;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;
import com.mongodb.MongoException;

import draderio.glow.hockey.online.base.GameStat_Sorting;
import draderio.glow.hockey.online.base.MySimpleArrayAdapter;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class ListGameActivity extends SimpleLayoutGameActivity
{
  public static ListGameActivity Instance;
  SimpleAdapter adapter;
  private ListView listView = null;
  private BoundCamera camera;
  private List<Map<String, Object>> data;
  /**
   * holeAlleUser only appends to this list.
   */
  List<GameStat_Sorting> stats = new ArrayList<>();
  public DB db_;
  public DBCollection colls;
  /**
   * Starts empty, so if loading fails the adapter and the position loop see zero entries and the
   * position shown stays 0.
   */
  GameStat_Sorting[] stats_array = new GameStat_Sorting[0];
  public ITextureRegion mTexture_Background;
  public MongoClient mongoClient;
  Font fontThron;

  public EngineOptions onCreateEngineOptions()
  {
    Instance = this;
    this.camera = new BoundCamera(0.0F, 0.0F, 800.0F, 480.0F);
    EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), this.camera);

    engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
    engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
    engineOptions.getRenderOptions().setDithering(true);
    engineOptions.getTouchOptions().setNeedsMultiTouch(true);
    return engineOptions;
  }

  protected void onCreateResources()
    throws IOException
  {
    ITexture menuBackground = new AssetBitmapTexture(getTextureManager(), getAssets(), "gfx/backtextures/backgroundglow.png", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    menuBackground.load();
    this.mTexture_Background = TextureRegionFactory.extractFromTexture(menuBackground);

    // The base path must be set before createStrokeFromAsset so "tron.ttf" resolves under fonts/.
    FontFactory.setAssetBasePath("fonts/");

    ITexture fontTexture3 = new BitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    // The 512x512 atlas holds the glyphs of this 20-pixel stroked font; load() below must run
    // before any Text uses it.
    this.fontThron = FontFactory.createStrokeFromAsset(getFontManager(), fontTexture3, getAssets(), "tron.ttf", 20.0F, true, Color.rgb(255, 211, 155), 0.5F, -1);

    this.fontThron.load();
  }

  protected Scene onCreateScene() throws IOException
  {
    Scene listScene = new Scene();

    // 400,240 is the middle of the 800x480 camera.
    Sprite spBackground = new Sprite(400.0F, 240.0F, this.mTexture_Background, getVertexBufferObjectManager());
    listScene.attachChild(spBackground);

    // The database load runs synchronously here and must finish before the adapter is built,
    // because the adapter takes stats_array as it stands at that moment.
    vonDatenbankholen();

    this.listView = (ListView)findViewById(R.id.listView1);
    MySimpleArrayAdapter adapter = new MySimpleArrayAdapter(this, this.stats_array);

    // Views may only be touched on the UI thread, so setAdapter is posted through runOnUiThread.
    runOnUiThread(new Runnable()
    {
      public void run()
      {
        ListGameActivity.this.listView.setAdapter(adapter);
      }
    });
    // 0 means the device was not found; if it is third in the sorted array, i is 2 and the result
    // is 3, and with several matches the last one wins.
    int Rang = 0;
    // Reads through GameActivity.Instance, so GameActivity must have created its engine options
    // first.
    String android_id = Settings.Secure.getString(GameActivity.Instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    for (int i = 0; i < this.stats_array.length; i++)
    {
      if (this.stats_array[i].getAndroidId().equals(android_id))
        Rang = i + 1;
    }
    Text befindestTest = new Text(400.0F, 50.0F, this.fontThron, getString(R.string.mPlatz) + " " + Rang, getVertexBufferObjectManager());
    listScene.attachChild(befindestTest);

    return listScene;
  }

  private void vonDatenbankholen()
  {
    try
    {
      // The host comes from the system property mongo.host, falling back to a built-in default
      // when unset.
      this.mongoClient = new MongoClient(System.getProperty("mongo.host", "db-server.example"));

      this.db_ = this.mongoClient.getDB("airhockey_on");

      this.colls = this.db_.getCollection("gamerstat_really_new_9");

      holeAlleUser();

      // The list is copied into an array so Arrays.sort can order it; this uses GameStat_Sorting's
      // Comparable ordering and keeps equal entries in their original order.
      this.stats_array = new GameStat_Sorting[this.stats.size()];
      for (int i = 0; i < this.stats.size(); i++) {
        this.stats_array[i] = this.stats.get(i);
      }
      Arrays.sort(this.stats_array);
    }
    catch (UnknownHostException | MongoException e)
    {
      e.printStackTrace();
    }
  }

  public void holeAlleUser()
  {
    // An empty query matches every document in the collection.
    BasicDBObject query = new BasicDBObject();

    DBCursor cursor = this.colls.find(query);
    BasicDBObject saved_object;
    for (DBObject o : cursor)
    {
      saved_object = (BasicDBObject)o;
      if (saved_object != null) {
        // Arguments are passed in constructor order, with the document's userid last.
        this.stats.add(new GameStat_Sorting(saved_object.getString("nickname"), saved_object.getString("Rang"), saved_object.getInt("GAMES_WIN"), saved_object.getInt("GAMES_LOSE"), saved_object.getInt("TORE_GESCHOSSEN"), saved_object.getInt("TORE_BEKOMMEN"), saved_object.getString("userid")));
      }
    }
  }

  protected int getLayoutID()
  {
    // SimpleLayoutGameActivity inflates this layout and renders into the surface view with the id
    // below.
    return R.layout.game_layout;
  }

  protected int getRenderSurfaceViewID()
  {
    return R.id.game_rendersurfaceview;
  }

  /**
   * Maps each string to its index so item ids follow content rather than position; for
   * ["a","b","a"], the later put overwrites, so getItemId(0) returns 2.
   */
  private class StableArrayAdapter extends ArrayAdapter<String>
  {
    HashMap<String, Integer> mIdMap = new HashMap<>();

    public StableArrayAdapter(Context context, int textViewResourceId, List<String> objects)
    {
      super(context, textViewResourceId, objects);
      for (int i = 0; i < objects.size(); i++)
        this.mIdMap.put(objects.get(i), i);
    }

    public long getItemId(int position)
    {
      String item = getItem(position);
      return this.mIdMap.get(item);
    }

    public boolean hasStableIds()
    {
      // Declared stable because ids come from mIdMap, which is fixed when the adapter is
      // constructed.
      return true;
    }
  }
}
