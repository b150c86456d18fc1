/*
 * Runs one online air-hockey match as a Box2D scene. It waits behind an overlay until the peer
 * manager reports a started game, then picks this device's role by comparing participant ids: role
 * 0 owns the red left paddle, role 1 the blue right paddle and the puck. GameStarten then builds
 * the table, bodies and effects for that role. Each frame, touch drives the local paddle through
 * one mouse joint, and a second joint pulls the opponent's paddle toward a position interpolated
 * from the last two ClientWorker snapshots. The scene and the worker share public flags (start,
 * sendCoords, newtime, gameRunning) and coordinate arrays, so the order createScene, waiting
 * overlay, GameStarten, countdown, begin must hold. Each device scores only goals in its own net
 * and reports them through the worker.
 */
package draderio.glow.hockey.online.scene;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.opengl.GLES20;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.mongodb.MongoClient;

import draderio.glow.hockey.online.GameActivity;
import draderio.glow.hockey.online.R;
import draderio.glow.hockey.online.base.BaseScene;
import draderio.glow.hockey.online.clientwifi.ClientWorker;
import draderio.glow.hockey.online.clientwifi.coord;
import draderio.glow.hockey.online.googlemultiplayer.GameStats;
import draderio.glow.hockey.online.googlemultiplayer.GameStats_Manager;
import draderio.glow.hockey.online.googlemultiplayer.NetworkManager;
import draderio.glow.hockey.online.manager.SceneManager;
import draderio.glow.hockey.online.serverwifi.MessageArt;

import java.net.UnknownHostException;
import java.text.DecimalFormat;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Scene subclass that is also its own scene touch listener. Move events feed the local paddle's
 * joint, and every network exchange goes through the ClientWorker created in createScene.
 */
public class ClientScene_new extends BaseScene implements IOnSceneTouchListener 
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	int sec = 8;
	
	
	/**
	 * The network half of onManagedUpdate (interpolation, win flags, lost-connection check) runs
	 * only while this and begin are both true; createScene sets it.
	 */
	public boolean mInterpolieren;
	
	/**
	 * Matches the three slots of neu/alt and the three addGameObjects calls in GameStarten:
	 * player, player2, puck.
	 */
	public static int ANZAHL_ENTITYS =3;
	
	/**
	 * One ripple ring reused for every wall hit; each hit clears its running modifiers and
	 * restarts it.
	 */
	Sprite circle_Sprite;
    /**
     * Goal banner. Its visibility doubles as a guard, so a new banner animation, and the puck
     * reset tied to it, start only when no banner is showing.
     */
    public Text torText;
    public Text player1Points;
    public Text player2Points;
    AnimatedSprite Animated_down_left;
    AnimatedSprite Animated_down_right;
    AnimatedSprite Animated_up_left;
    AnimatedSprite Animated_up_right;
    /**
     * Newest and previous received positions per networked object, indexed 0 player, 1 player2, 2
     * puck as added to the worker. onManagedUpdate copies them in from the worker whenever it
     * flags newtime.
     */
    public coord[] neu;
    public coord[] alt;

	Scene mSceneSearchServer;
    
    /**
     * player is the red paddle at x 50 (role 0's own) and player2 the blue paddle at x 750 (role
     * 1's own); whichever is remote is steered by mjActiveServer_client.
     */
    public AnimatedSprite player;
    public AnimatedSprite player2;
    /**
     * Puck sprite, created in createScene because GameStarten places emitters and the puck body
     * from its position.
     */
    public AnimatedSprite spPuck;
    /**
     * Zero-gravity world created in GameStarten; it is null until the match starts.
     */
    public PhysicsWorld mPhysics;
    
    /**
     * Network worker; it reads and writes this scene's public fields and is nulled in
     * disposeScene.
     */
    ClientWorker client_worker;

    public AnimatedSprite playerredRand2;
    public AnimatedSprite playerblueRand;
    
    public AnimatedSprite playerredRand;
    public AnimatedSprite playerblueRand2;
    
    /**
     * One-shot win flags: onManagedUpdate clears a set flag and opens the game-over overlay in the
     * same frame.
     */
    public boolean player2Won = false;
    public boolean player1Won = false;
    /**
     * Set only when the countdown releases the game; gates interpolation and the back-key pause.
     */
    boolean begin = false;
    
    public Body groundBody = null;
    
    /**
     * Sample taken every sixth update while the puck moves at moderate speed and drawn as a faint
     * shadow; 0,0 means no sample, which hides the shadow.
     */
    float lastPositionX; //Puck-Position [Pixel]
    float lastPositionY;
	
	float setNew;
	float deltaDistance;
    
    /**
     * Anchor body for the local touch joint; createMouseJointForServer(2) makes a new one per
     * touch and destroys the one before.
     */
    public Body groundBodyServer = null;
    /** Frame-rate logger registered on the engine for this scene; disposeScene unregisters it. */
    FPSLogger fpsLog;
    /**
     * Joint pulling the remote paddle toward the interpolated network position; created once near
     * the end of GameStarten.
     */
    public MouseJoint mjActiveServer_client;
    
    /**
     * True while a wall-hit burst is spawning; endContact turns spawning off and clears it.
     */
    boolean particle = false;
    /**
     * Puck body; its user data "puck" is what the contact listener matches on.
     */
    public Body bodyPuck;
    public Body bPlayer;
    public Body bPlayer2;

	
	/**
	 * Anchor and touch state for createMouseJointFor_client_puck.
	 */
	public Body groundBody_client_puck = null;
    public boolean boolmMouseJoint_client_puck = false;
    public float mouseJointServerX_client_puck = 0;
    public float mouseJointServerY_client_puck = 0;
    
    /**
     * Anchor created by createMouseJointFor_client for the remote paddle's joint.
     */
    public Body groundBody_client = null;
    public boolean boolmMouseJoint_client = false;
    public float mouseJointServerX_client = 0;
    public float mouseJointServerY_client = 0;
    
    /**
     * Joint dragging the local paddle to the finger. It exists only from the update after a
     * touch-down on that paddle until a release is processed; onManagedUpdate creates and destroys
     * it.
     */
    MouseJoint mjActiveServer = null;
    /**
     * Touch state, set by the local paddle's onAreaTouched on the first down and cleared in
     * onSceneTouchEvent on up, cancel or outside. onManagedUpdate turns each change into joint
     * creation or removal.
     */
    public boolean boolmMouseJointServer = false;
    /**
     * Grab point in the paddle's local pixels at touch-down; it becomes the joint's starting
     * anchor so the paddle does not jump.
     */
    public float mouseJointServerX = 0;
    public float mouseJointServerY = 0;
    /**
     * Ensures the world's update handler and the physics connectors are registered only once.
     */
    boolean physicsenabled=false;
    /**
     * Opponent's display name; the opponent label copies it on every frame, so writes from any
     * source appear on the next draw.
     */
    public String enemyName = "";
    public boolean registredTravel = false;
    public boolean paketTime = false;
    float x_pol_extra = 0;
    float y_pol_extra = 0;
    
    public Text LatenzZeit;
    public boolean mMouseJoint = false;
    /**
     * Seconds since the current snapshot pair arrived; reset to 0 whenever newtime is consumed.
     */
    private double deltaR = 0;
	/**
	 * Assumed seconds between snapshots. The interpolation divides by it, so if packets come later
	 * than 0.02 s apart the remote paddle keeps extrapolating past the newest position.
	 */
	private double mDeltaR = 0.02;
    DecimalFormat fpsFormat = new DecimalFormat("#0.0");
    /**
     * True until the match start has been handled once, so the role choice, GameStarten and the
     * countdown run a single time.
     */
    boolean startGesendet = true;
    /**
     * Cleared just before the opponent-left overlay is shown so it appears once; the back key is
     * ignored once it is false.
     */
    public boolean verlassen = true;
    IUpdateHandler updateHandler;
	float elapsed = 0;
	float oneSekond = 1;
	public int paketeprosek=0;
    
    int Player1Updating = 0 ;
    /**
     * Score counters shown by player1Points and player2Points; zeroed again by the game-over
     * overlay when the worker raises start.
     */
    public int player1Punkte = 0;
    public int player2Punkte = 0;
    /**
     * True while the pause overlay is open, so the back key cannot stack a second one.
     */
    public boolean onPause = false;
    
    int wechselNewStart = 0;

    /**
     * Latest overlay from waitingforserver or gameoverScene; yourEnemy attaches its panel to
     * whichever is current.
     */
    Scene gameOverScene;
    TimerHandler timerHandler;

	public int imPaket =0;
	/**
	 * Update counter for the puck shadow: it grows while speed is between 5 and 50 m/s, resets
	 * below 5, and every sixth count records a shadow position.
	 */
	int verzoeg = 0;
	Thread pingThread;
	Thread snapshotSchicken;
	Thread trPaketeverwalten;
	

	//---------------------------------------------
	// SCENE INFOS
	//---------------------------------------------
	
	@Override
	public void createScene(){
		
	
		// Restore per-match flags; verlassen and startGesendet set to true re-arm the one-shot
		// opponent-left and match-start handling.
		verlassen = true;
		NetworkManager.getInstance().clearAll();
		player2Won = false;
        player1Won = false;
        x_pol_extra=0;
        y_pol_extra=0;
        registredTravel = false;
        imPaket =0;
		begin = false;
		startGesendet=true;
		
    	// The long initial string only sizes the Text's character buffer; later texts such as
    	// "GOAL PLAYER 2!" must fit within that length.
    	torText = new Text(camera.getWidth()/2f, camera.getHeight()/2f, resourcesManager.font2, "BAAM!abqwertuiop\u00fc+\u00e4\u00f6lkjhgfdaxvbnm,.\u00dcPTREWQAYXC;!",vbom);
    	
        onPause = false;
        // Three slots each, filled with fresh coord objects in the loop below before any snapshot
        // is copied into them.
        neu = new coord[ANZAHL_ENTITYS];
		alt = new coord[ANZAHL_ENTITYS];


		// The worker receives this scene so it can read and set the shared public fields.
		client_worker = new ClientWorker(this);
		 engine.registerUpdateHandler(fpsLog=new FPSLogger());
		
		 mInterpolieren=true;
		 
		 


     	// Puck sprite at the table center (400, 240); GameStarten later gives it a body and
     	// attaches it.
     	spPuck = new AnimatedSprite(400, 240, resourcesManager.mTexture_Puck, vbom);
     	

		for(int i=0; i<ANZAHL_ENTITYS; i++){
			neu[i] = new coord();
			alt[i] = new coord();
		}
		

        

        // Background centered on the 800x480 table that all wall and goal coordinates below
        // assume.
        Sprite spBackground = new Sprite(400, 240, resourcesManager.mTexture_Background, vbom);

		attachChild(spBackground);
		// Only the waiting overlay is built now; the table itself is built by GameStarten once the
		// peer manager starts the game.
		waitingforserver();
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		
		// Always false, so the scene, registered as its own touch area in GameStarten, never
		// consumes area touches and paddle touches still reach their sprites.
		return false;
	}

	//---------------------------------------------
	// Backkey
	//---------------------------------------------

	@Override
	public void onBackKeyPressed()
	{
		// Pause only during live play, when not already paused and before the opponent-left
		// overlay has appeared.
		if(!onPause && begin && verlassen)
		 {
			onPause = true;
			pauseScene();
		 }
	}
	

    /**
     * Resets the shared sequence counter for a new match and posts the peer search to the Android
     * UI thread.
     */
    public ClientScene_new(){
		

    	GameActivity.sequenzNumber=0;
		GameActivity.Instance.runOnUiThread(new Runnable() {

			public void run(){
				GameActivity.Instance.mPeerManager.PeerStartSearch();
			}
		});

		
	}
	
	
	/**
	 * Builds everything for play once the role is known: world, effects, paddles for the role,
	 * puck, walls, goals, worker registration, joints and contact handling. It reads
	 * mPeerManager.Player and needs spPuck and client_worker from createScene, so only the
	 * one-shot start in waitingforserver calls it.
	 */
	public void GameStarten(){
		 	
		 	// Latency label; the long string sizes its buffer, and it is cleared right after
		 	// attaching.
		 	LatenzZeit = new Text(400, 240,resourcesManager.fontThron_ping, "Latenz: 01234569870123456987",vbom){
		 		 @Override protected void onManagedUpdate(float pSecondsElapsed) 
		 	                {

		 	                    super.onManagedUpdate(pSecondsElapsed);
		 	                }
		 	}; 
		    
		attachChild(LatenzZeit);
		LatenzZeit.setText("");
	
		mMouseJoint=false;
	 	// No gravity for a top-down table; the false argument turns off sleeping, so bodies always
	 	// stay simulated.
	 	mPhysics = new PhysicsWorld(new Vector2(0,0), false); 	


	 	
		// Emitter for the wall-hit burst; each hit moves its center to the contact side of the
		// puck.
		final PointParticleEmitter point = new PointParticleEmitter( spPuck.getWidth()/2,  spPuck.getHeight()/2);
		// Emits 200 to 400 particles per second, capped at 500 alive, with additive blending set
		// on the next line.
		final BatchedPseudoSpriteParticleSystem particleSystem = new BatchedPseudoSpriteParticleSystem(point, 200f, 400f, 500, resourcesManager.mTexture_Particle_Rand, vbom);
		particleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

	    particleSystem.addParticleInitializer(new VelocityParticleInitializer<>(-150, 150, -150, 150));
	    particleSystem.addParticleInitializer(new AlphaParticleInitializer<>(1.0f));
	    particleSystem.addParticleInitializer(new ScaleParticleInitializer<>(1.2f));
	    particleSystem.addParticleInitializer(new RotationParticleInitializer<>(-20.0f, 20.0f));
	    particleSystem.addParticleInitializer(new ColorParticleInitializer<>(Color.BLUE));
	    particleSystem.addParticleInitializer(new ExpireParticleInitializer<>(0.5f));

	    particleSystem.addParticleModifier(new ColorParticleModifier<>(0, 0.5f, 1, 1, 0, 1, 2.5f, 5.5f));
	    particleSystem.addParticleModifier(new ScaleParticleModifier<>(0, 0.8f, 1.2f, 0.0f));
	    particleSystem.addParticleModifier(new AlphaParticleModifier<>(0, 0.8f, 1f, 0.4f));
	    attachChild(particleSystem);
	    // Starts off; contact callbacks switch it on and endContact or the goal animation switches
	    // it off.
	    particleSystem.setParticlesSpawnEnabled(false);
	    
	    
		// Puck trail: 5 to 50 particles per second, at most 100, toggled by the puck connector
		// from its velocity.
		final PointParticleEmitter pointpuck = new PointParticleEmitter( spPuck.getWidth()/2,  spPuck.getHeight()/2);
		final BatchedPseudoSpriteParticleSystem particleSystempuck = new BatchedPseudoSpriteParticleSystem(pointpuck, 5f, 50f, 100, resourcesManager.mTexture_Particle_Point, vbom);
		particleSystempuck.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

	    particleSystempuck.addParticleInitializer(new VelocityParticleInitializer<>(-150, 150, -150, 150));
	    particleSystempuck.addParticleInitializer(new AlphaParticleInitializer<>(1.0f));
	    particleSystempuck.addParticleInitializer(new ScaleParticleInitializer<>(0.5f));
	    particleSystempuck.addParticleInitializer(new RotationParticleInitializer<>(-20.0f, 20.0f));
	    particleSystempuck.addParticleInitializer(new ColorParticleInitializer<>(Color.YELLOW));
	    particleSystempuck.addParticleInitializer(new ExpireParticleInitializer<>(0.5f));

	    particleSystempuck.addParticleModifier(new ScaleParticleModifier<>(0, 0.5f, 0.5f, 0.0f));
	    particleSystempuck.addParticleModifier(new AlphaParticleModifier<>(0, 0.5f, 1f, 0.4f));
	    attachChild(particleSystempuck);
	    // Shadow of the puck at alpha 0.2, attached before spPuck so it draws underneath it.
	    final Sprite schattenPuck = new Sprite(400, 200, resourcesManager.mTexture_Puck, vbom);
	    schattenPuck.setAlpha(0.2f);
	    attachChild(schattenPuck);
	    
		// Attached after both particle systems so the puck draws above them.
		attachChild(spPuck);


		
		
		// Ripple ring starts hidden, at scale 0.4 and alpha 0.2; wall hits show it and run a
		// shrink animation.
		circle_Sprite = new Sprite(spPuck.getX(), spPuck.getY(), resourcesManager.mTexture_Circle, vbom);
		attachChild(circle_Sprite);
		circle_Sprite.setVisible(false);	
		circle_Sprite.setScale(0.4f);
		circle_Sprite.setAlpha(0.2f);
		

		// Role 0: the red paddle is local and touchable, the blue paddle remote.
		if(GameActivity.Instance.mPeerManager.Player == 0){


	   		player = new AnimatedSprite(50, 240, resourcesManager.mTiledTexture_RedPlayer, vbom)
			{
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				{

					// Only the first touch-down arms the joint, storing the touch point in the
					// sprite's local pixels; later downs are ignored until a release clears the
					// flag.
					if (pSceneTouchEvent.isActionDown() && !boolmMouseJointServer){
						boolmMouseJointServer=true;
						mouseJointServerX=pTouchAreaLocalX;
						mouseJointServerY=pTouchAreaLocalY;
					}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				
				 @Override protected void onManagedUpdate(float pSecondsElapsed) 
	                {

	                    super.onManagedUpdate(pSecondsElapsed);
	                    
	                }
	    	    };
	    	    // "You" label sits at the top edge of the local paddle and moves with it as a
	    	    // child.
	    	    Text nickName = new Text(player.getWidth()/2, player.getHeight(), resourcesManager.fontThron_ping, "You", vbom);
	    	    nickName.setScale(0.9f);
				attachChild(player);
				player.attachChild(nickName);
				// Only the local paddle is registered as a touch area, so touches on the
				// opponent's paddle do nothing.
				registerTouchArea(player);
            	
				

				
            	// Rank badge chosen from the player's own stored Rang string.
            	Sprite rangSprite = null;
            	if(GameStats_Manager.myStats.Rang.equals("low")){
            		rangSprite = new Sprite(player.getWidth()/2, player.getHeight()/2, resourcesManager.rang_low, vbom);
            	}else if(GameStats_Manager.myStats.Rang.equals("normal")){
            		rangSprite = new Sprite(player.getWidth()/2, player.getHeight()/2, resourcesManager.rang_normal, vbom);
            	}else if(GameStats_Manager.myStats.Rang.equals("high")){
            		rangSprite = new Sprite(player.getWidth()/2, player.getHeight()/2, resourcesManager.rang_high, vbom);
            	}else if(GameStats_Manager.myStats.Rang.equals("master")){
            		rangSprite = new Sprite(player.getWidth()/2, player.getHeight()/2, resourcesManager.rang_master, vbom);
            	}else if(GameStats_Manager.myStats.Rang.equals("champion")){
            		rangSprite = new Sprite(player.getWidth()/2, player.getHeight()/2, resourcesManager.rang_champion, vbom);
            	}
            	rangSprite.setScale(0.6f);

            	player.attachChild(rangSprite);
            		
 			player2 = new AnimatedSprite(750, 240, resourcesManager.mTiledTexture_BluePlayer, vbom);
 			
			// Opponent label: the long string sizes its buffer, and every frame it copies
			// enemyName.
			final Text nickName_Enemy = new Text(player.getWidth()/2, player.getHeight(), resourcesManager.fontThron_ping, "qwertzuiop\u00fc\u00e4#+lkjhgfsayxcvbnm,-0987654321!&/()=(/&%$", vbom){
        	                 @Override protected void onManagedUpdate(float pSecondsElapsed) 
 	                {
 	                    super.onManagedUpdate(pSecondsElapsed);
 	                    setText(enemyName);
 	                }
 	    	    }; 
 	    	    nickName_Enemy.setScale(0.9f);
 	    	    nickName_Enemy.setText("");
 				attachChild(player2);
 				player2.attachChild(nickName_Enemy);
 				
            
			

      	   // Density 0.1, elasticity 0.5, friction 5. Group index -1 is shared with the center
      	   // line, and Box2D never collides fixtures that share a negative group, so the puck
      	   // crosses the middle while the paddles cannot.
      	   final FixtureDef puckDef = PhysicsFactory.createFixtureDef(0.1f, 0.5f, 5f);  
      	   puckDef.filter.groupIndex = -1;
      	   
      	   // Radius of 25 pixels, converted by the factory at 32 px per meter. As a bullet it gets
      	   // continuous collision, so a fast puck is not pushed through thin walls.
      	   bodyPuck = PhysicsFactory.createCircleBody(mPhysics, spPuck.getX(), spPuck.getY(), 25.0f, BodyDef.BodyType.DynamicBody, puckDef); 
           bodyPuck.setBullet(true); 
           bodyPuck.setUserData("puck");	
           
           
		} else if(GameActivity.Instance.mPeerManager.Player == 1){
 			player2 = new AnimatedSprite(750, 240, resourcesManager.mTiledTexture_BluePlayer, vbom) 
 			{
 				@Override
 				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
 				{

 					if (pSceneTouchEvent.isActionDown() && !boolmMouseJointServer){
 						boolmMouseJointServer=true;
						mouseJointServerX=pTouchAreaLocalX;
						mouseJointServerY=pTouchAreaLocalY;
 					}

 				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
 					}
 				
 				 @Override protected void onManagedUpdate(float pSecondsElapsed) 
 	                {

 	                    super.onManagedUpdate(pSecondsElapsed);
 	                }
 	    	    };
 	    	    Text nickName = new Text(player2.getWidth()/2, player2.getHeight(), resourcesManager.fontThron_ping, "You", vbom);
 	    	    nickName.setScale(0.9f);
 				attachChild(player2);
 				registerTouchArea(player2);
 				player2.attachChild(nickName);

                	Sprite rangSprite = null;
                	if(GameStats_Manager.myStats.Rang.equals("low")){
                		rangSprite = new Sprite(player2.getWidth()/2, player2.getHeight()/2, resourcesManager.rang_low, vbom);
                	}else if(GameStats_Manager.myStats.Rang.equals("normal")){
                		rangSprite = new Sprite(player2.getWidth()/2, player2.getHeight()/2, resourcesManager.rang_normal, vbom);
                	}else if(GameStats_Manager.myStats.Rang.equals("high")){
                		rangSprite = new Sprite(player2.getWidth()/2, player2.getHeight()/2, resourcesManager.rang_high, vbom);
                	}else if(GameStats_Manager.myStats.Rang.equals("master")){
                		rangSprite = new Sprite(player2.getWidth()/2, player2.getHeight()/2, resourcesManager.rang_master, vbom);
                	}else if(GameStats_Manager.myStats.Rang.equals("champion")){
                		rangSprite = new Sprite(player2.getWidth()/2, player2.getHeight()/2, resourcesManager.rang_champion, vbom);
                	}
                	rangSprite.setScale(0.6f);

                	player2.attachChild(rangSprite);

				player = new AnimatedSprite(50, 240, resourcesManager.mTiledTexture_RedPlayer, vbom);
				final Text nickName_Enemy = new Text(player.getWidth()/2, player.getHeight(), resourcesManager.fontThron_ping, "qwertzuiop\u00fc\u00e4#+lkjhgfsayxcvbnm,-0987654321!&/()=(/&%$", vbom){
	                 @Override protected void onManagedUpdate(float pSecondsElapsed) 
	                {
	                    super.onManagedUpdate(pSecondsElapsed);
	                    setText(enemyName);
	                }
	    	    }; 
	    	    nickName_Enemy.setScale(0.9f);
	    	    nickName_Enemy.setText("");
				attachChild(player);
				player.attachChild(nickName_Enemy);
				
				final FixtureDef puckDef = PhysicsFactory.createFixtureDef(0.1f, 0.5f, 5f);  
	      	   	puckDef.filter.groupIndex = -1;
	      	   
	      	   	bodyPuck = PhysicsFactory.createCircleBody(mPhysics, spPuck.getX(), spPuck.getY(), 25.0f, BodyDef.BodyType.DynamicBody, puckDef); 
	           	bodyPuck.setBullet(true); 
	           	bodyPuck.setUserData("puck");
		}
		// Scale is visual only; both bodies below keep an explicit 50-pixel radius.
		player.setScale(0.7f);
		player2.setScale(0.7f);
    	FixtureDef playerDef = PhysicsFactory.createFixtureDef(0, 0f, 0);
    	 bPlayer = 	PhysicsFactory.createCircleBody(mPhysics, player.getX(), player.getY(), 50.0f, BodyDef.BodyType.DynamicBody, playerDef);
    	 bPlayer.setUserData("player1");
    	bPlayer2 = 	PhysicsFactory.createCircleBody(mPhysics, player2.getX(), player2.getY(), 50.0f, BodyDef.BodyType.DynamicBody, playerDef);
    	bPlayer2.setUserData("player2");
    	// Heavy damping makes a paddle coast to a stop quickly once its joint is gone.
    	bPlayer.setLinearDamping(5f);
    	bPlayer2.setLinearDamping(5f);
    	bPlayer.setUserData("player1");
    	bPlayer2.setUserData("player2");

  


		// Each side wall is split so a gap stays open: the upper piece spans y 360 to 1160 and the
		// lower piece y -680 to 120, leaving the opening from 120 to 360 around the goal at y 240.
		Rectangle leftoben = new Rectangle(4, 760, 20, 800, vbom);
	  	Body leftBodyoben = PhysicsFactory.createBoxBody(mPhysics, leftoben, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1.0f));
	  	leftBodyoben.setUserData("leftoben");
	  	
	  	Rectangle leftunten = new Rectangle(4, -280, 20, 800, vbom);
	  	Body leftBodyunten = PhysicsFactory.createBoxBody(mPhysics, leftunten, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1.0f));
	  	leftBodyunten.setUserData("leftunten");
	  	
	  	Rectangle rightoben = new Rectangle(796, 760, 20, 800, vbom);
	  	Body rightBodyoben = PhysicsFactory.createBoxBody(mPhysics, rightoben, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1.0f));
	  	rightBodyoben.setUserData("rightoben");
	  	
	  	Rectangle rightunten = new Rectangle(796, -280, 20, 800, vbom);
	  	Body rightBodyunten = PhysicsFactory.createBoxBody(mPhysics, rightunten, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1.0f));
	  	rightBodyunten.setUserData("rightunten");
	  	
		// Four rim sprites, one per quarter of the top and bottom edges, flash when the puck hits
		// that quarter.
		Animated_down_left = new AnimatedSprite(200, 20, 400, 40, resourcesManager.mTiledTexture_Rand_orange, vbom);
		attachChild(Animated_down_left);
	
		Animated_down_right = new AnimatedSprite(600, 20, 400, 40, resourcesManager.mTiledTexture_Rand_Pink, vbom);
		attachChild(Animated_down_right);
		Animated_up_left = new AnimatedSprite(200, 460, 400, 40, resourcesManager.mTiledTexture_Rand_Blue, vbom);
		attachChild(Animated_up_left);
		
		Animated_up_right = new AnimatedSprite(600, 460, 400, 40, resourcesManager.mTiledTexture_Rand_Green, vbom);
		attachChild(Animated_up_right);
		
		// Bottom and top walls span y 20 to 40 and 440 to 460, within the 480-pixel-high screen.
		Rectangle down = new Rectangle(400, 30, 800, 20, vbom);
	  	Body downBody = PhysicsFactory.createBoxBody(mPhysics, down, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1.0f));
	  	downBody.setUserData("Down");
	  	
	  	
	  	Rectangle up = new Rectangle(400, 450, 800, 20, vbom);
	  	Body upBody = PhysicsFactory.createBoxBody(mPhysics, up, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1.0f));
	  	upBody.setUserData("Up");
	  	
      	
	  	Rectangle mitte = new Rectangle(400, 240, 20, 480, vbom);
	  	FixtureDef mitteDef = PhysicsFactory.createFixtureDef(0.1f, 0.5f, 5f);  
  	   	mitteDef.filter.groupIndex = -1;
	  	Body mitteBody = PhysicsFactory.createBoxBody(mPhysics, mitte, BodyType.StaticBody, mitteDef);
	  	mitteBody.setUserData("mitteBody");
	  	
	  	
	  	
	  	
	  	// Goal bars at x -20 and 820 lie beyond the side walls at 4 and 796 and span y 150 to 330,
	  	// so only a puck that passes through the gap can touch one. The false argument keeps them
	  	// solid rather than sensors.
	  	final Rectangle torplayer1 = new Rectangle(-20, 240, 10, 180, vbom);
	  	torplayer1.setColor(Color.WHITE);
      	Body bodyplayer1tor = PhysicsFactory.createBoxBody(mPhysics, torplayer1, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1f, false));
      	bodyplayer1tor.setUserData("Player1Tor");
      	
      	final Rectangle torplayer2 = new Rectangle(820, 240, 10, 180, vbom);
      	torplayer2.setColor(Color.WHITE);
      	Body bodyplayer2tor = PhysicsFactory.createBoxBody(mPhysics, torplayer2, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1, false));
      	bodyplayer2tor.setUserData("Player2Tor");
		
      	// These locals shadow the fields of the same names, which stay null; the contact listener
      	// flashes the locals.
      	final AnimatedSprite playerredRand = new AnimatedSprite(10, 405, 110, 35, resourcesManager.mTiledTexture_Rand_Blue_small, vbom);
      	playerredRand.setRotation(90);
		attachChild(playerredRand);
		
		final AnimatedSprite playerredRand2 = new AnimatedSprite(10, 75, 110, 35, resourcesManager.mTiledTexture_Rand_orange_small, vbom);
		playerredRand2.setRotation(90);
		attachChild(playerredRand2);
		
		final AnimatedSprite playerblueRand = new AnimatedSprite(790, 75, 110, 35, resourcesManager.mTiledTexture_Rand_Pink_small, vbom);
		playerblueRand.setRotation(90);
		attachChild(playerblueRand);
		
		final AnimatedSprite playerblueRand2 = new AnimatedSprite(790, 405, 110, 35, resourcesManager.mTiledTexture_Rand_Green_small, vbom);
		playerblueRand2.setRotation(90);
		attachChild(playerblueRand2);
	
		
		// The boolean becomes the entry's sending flag; onManagedUpdate interpolates only entries
		// where it is false. Role 0 sends only its paddle, while role 1 sends its paddle and the
		// puck. Insertion order fixes indices 0 player, 1 player2, 2 puck.
		if(GameActivity.Instance.mPeerManager.Player == 0)
		{
			GameActivity.Instance.toastOnUiThread("player:"+GameActivity.Instance.mPeerManager.Player);
			client_worker.addGameObjects(true,player);
			
			client_worker.addGameObjects(false, player2);
			
			client_worker.addGameObjects(false, spPuck);
			
		} else if(GameActivity.Instance.mPeerManager.Player == 1) {
			
			
			GameActivity.Instance.toastOnUiThread("player:"+GameActivity.Instance.mPeerManager.Player);
			
			client_worker.addGameObjects(false, player);
			client_worker.addGameObjects(true, player2);
			
			client_worker.addGameObjects(true, spPuck);
		}
		
		// The world runs as an update handler of this scene, and connectors copy body positions
		// onto sprites every step.
		if(!physicsenabled){
			registerUpdateHandler(mPhysics);
			mPhysics.registerPhysicsConnector(new PhysicsConnector(player, bPlayer));
			mPhysics.registerPhysicsConnector(new PhysicsConnector(player2, bPlayer2));
			// The puck connector copies position but not rotation, then applies the trail, shadow
			// and speed cap below.
			mPhysics.registerPhysicsConnector(new PhysicsConnector(spPuck, bodyPuck, true, false){
				
				@Override
				public void onUpdate(float pSecondsElapsed) {

					super.onUpdate(pSecondsElapsed);
					
					// The trail starts only when a velocity component is above 10 m/s either way; the
					// emitter follows the puck in both cases.
					if(Math.abs(bodyPuck.getLinearVelocity().y) > 10 || Math.abs(bodyPuck.getLinearVelocity().x) > 10)
					{
						particleSystempuck.setParticlesSpawnEnabled(true);
						
						pointpuck.setCenterX(spPuck.getX());
	             		pointpuck.setCenterY(spPuck.getY());

					}else{
						particleSystempuck.setParticlesSpawnEnabled(false);
						pointpuck.setCenterX(spPuck.getX());
	             		pointpuck.setCenterY(spPuck.getY());
					}
					// The shadow shows only after at least six counted updates and once a sample
					// exists.
					if(lastPositionX != 0 && lastPositionY != 0 && verzoeg >= 6){
						schattenPuck.setVisible(true);
					}
					else
						schattenPuck.setVisible(false);
					
					schattenPuck.setPosition(lastPositionX,  lastPositionY);
					
					Vector2 velocity = bodyPuck.getLinearVelocity();
					float speed_ = velocity.len();
					// Speed cap at 50 m/s keeping direction: a velocity of (60, 80) has length
					// 100, gives a factor of 0.5, and becomes (30, 40).
					if(speed_ > 50){
						final float percentage = 50/speed_;
				        velocity.x *= percentage;          
				        velocity.y *= percentage;
				        bodyPuck.setLinearVelocity(velocity);
					}else if (speed_ > 5)
					{
						// Sample every sixth counted update, converting meters to pixels: a body
						// at (12.5, 7.5) m gives a shadow at (400, 240).
						verzoeg++;
						if(verzoeg%6 == 0)
						{
							lastPositionX = bodyPuck.getPosition().x*PIXEL_TO_METER_RATIO_DEFAULT;
							lastPositionY = bodyPuck.getPosition().y*PIXEL_TO_METER_RATIO_DEFAULT;
						}
					}
					else
					{
						// Below 5 m/s the counter and sample reset, so the shadow hides on the
						// next update.
						verzoeg = 0;
						lastPositionX = 0;
						lastPositionY = 0;
					}
				}
			});
			physicsenabled= true;
		}
		 
		// Binding on action down keeps delivering move events to the area first touched, even when
		// the finger slides off it.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
        setTouchAreaBindingOnActionDownEnabled(true);
		setOnSceneTouchListener(this);
		
		// Score labels, with buffers sized for ten digits, both starting at "0".
		player1Points=new Text(100f, 50f, resourcesManager.fontThron, "0123456789",vbom);
		attachChild(player1Points);
        
		player1Points.setText(""+0);

		player2Points=new Text(700f, 50f, resourcesManager.fontThron, "0123456789",vbom);
		attachChild(player2Points);
        
		player2Points.setText(""+0);
		// Remote joint: role 0 attaches it to player2's body and role 1 to player's body.
		if(GameActivity.Instance.mPeerManager.Player == 0)
		{
			
			mjActiveServer_client  =  createMouseJointFor_client(player2.getWidth() / 2f,player2.getHeight() / 2f, player2, bPlayer2);
		}
		else if(GameActivity.Instance.mPeerManager.Player == 1){
			mjActiveServer_client  =  createMouseJointFor_client(player2.getWidth() / 2f,player2.getHeight() / 2f, player, bPlayer);
		}

		attachChild(torText);
		
		torText.setVisible(false);
		
        this.registerTouchArea(this);
		// Every effect and all scoring in beginContact run only while the worker sends coordinates
		// and the peer game is marked started, so contacts during the countdown are ignored.
		mPhysics.setContactListener(new ContactListener() {
		@Override
		public void beginContact(final Contact contact) {
			if(client_worker.sendCoords && GameActivity.Instance.mPeerManager.StartedGame){
				
				final Fixture x1 = contact.getFixtureA();
		        final Fixture x2 = contact.getFixtureB();
		        if (x1 != null && x2 != null) {
		        	Body bodyA = x1.getBody();
	                Body bodyB = x2.getBody();		
	                
	                	if(bodyA.getUserData() != null && bodyB.getUserData() != null)
		                {
	                		// Any puck contact plays the puck's hit animation at 45 ms per frame;
	                		// paddle hits also animate that paddle.
	                		if(bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck"))
		             		{
		             			spPuck.animate(45,0);
		             		}
	                		if((bodyA.getUserData().equals("player1") || bodyB.getUserData().equals("player1")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")))
		             		{
		             			player.animate(45,0);
		             		}
	                		
	                		if((bodyA.getUserData().equals("player2") || bodyB.getUserData().equals("player2")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")))
		             		{
	                			player2.animate(45,0);
		             		}
	                	
	                		if((bodyA.getUserData().equals("Down") || bodyB.getUserData().equals("Down")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")))
		             		{
	                			// The puck's x in pixels chooses which half of the wall flashes;
	                			// at exactly 400 neither does.
	                			if(bodyPuck.getPosition().x*PIXEL_TO_METER_RATIO_DEFAULT > 400){
		                			Animated_down_right.animate(45,0);
		                		}
		                		else if(bodyPuck.getPosition().x*PIXEL_TO_METER_RATIO_DEFAULT < 400){
		                			Animated_down_left.animate(45,0);
		                		}
	                		
	                			// The ripple restarts per hit: old modifiers are cleared, it is
	                			// placed 40 px toward the wall, shrinks from 0.6 to 0 over 0.5 s
	                			// while alpha goes 0.3 to 0.1, and hides when the shrink finishes.
	                			circle_Sprite.setVisible(true);
	                    		circle_Sprite.clearEntityModifiers();
		    				    
		    					circle_Sprite.setPosition(spPuck.getX(), spPuck.getY()-40);
		    					circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0.0f, new IEntityModifierListener() {

		    						@Override
		    						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

		    						}

		    						@Override
		    						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		    							circle_Sprite.setVisible(false); 
		    							

		    						}
		    					}),new AlphaModifier(0.5F, 0.3f, 0.1f)));
	                			// Burst 30 px toward the wall; the particle flag lets endContact
	                			// stop it when the contact ends.
	                			particleSystem.setParticlesSpawnEnabled(true);
	                    		point.setCenterX(spPuck.getX());
	                    		point.setCenterY(spPuck.getY() - 30f);
	                		
	                		particle = true;
		             		}
	                		
	                		if((bodyA.getUserData().equals("Up") || bodyB.getUserData().equals("Up")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")))
		             		{
	                			if(bodyPuck.getPosition().x*PIXEL_TO_METER_RATIO_DEFAULT > 400){
		                			Animated_up_right.animate(45,0);
		                		}
		                		else if(bodyPuck.getPosition().x*PIXEL_TO_METER_RATIO_DEFAULT < 400){
		                			Animated_up_left.animate(45,0);
		                		}
	                			circle_Sprite.setVisible(true);
	                    		circle_Sprite.clearEntityModifiers();
		    				    
		    					circle_Sprite.setPosition(spPuck.getX(), spPuck.getY()+40);
		    					circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0.0f, new IEntityModifierListener() {

		    						@Override
		    						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

		    						}

		    						@Override
		    						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		    							circle_Sprite.setVisible(false); 

		    						}
		    					}),new AlphaModifier(0.5F, 0.3f, 0.1f)));
		                			particleSystem.setParticlesSpawnEnabled(true);
		                    		point.setCenterX(spPuck.getX());
		                    		point.setCenterY(spPuck.getY() + 30f);

	                			particle = true;
		             		}
	                		
	                		
	                		// Side-wall hits follow the same pattern horizontally, flashing the
	                		// rim sprite for that corner and offsetting burst and ripple toward
	                		// the wall.
	                		if((bodyA.getUserData().equals("leftoben") || bodyB.getUserData().equals("leftoben")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")))
		             		{
	                			playerredRand.animate(45,0);
		                		particleSystem.setParticlesSpawnEnabled(true);
	                    		point.setCenterX(spPuck.getX()-30f);
	                    		point.setCenterY(spPuck.getY());
	                    		
	                    		circle_Sprite.setVisible(true);
	                    		circle_Sprite.clearEntityModifiers();
		    				    
		    					circle_Sprite.setPosition(spPuck.getX()-40, spPuck.getY());
		    					circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0.0f, new IEntityModifierListener() {

		    						@Override
		    						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

		    						}

		    						@Override
		    						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		    							circle_Sprite.setVisible(false); 

		    						}
		    					}),new AlphaModifier(0.5F, 0.3f, 0.1f)));
	                    		particle = true;
		             		}
	                		
	                		if((bodyA.getUserData().equals("rightoben") || bodyB.getUserData().equals("rightoben")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")))
		             		{
	                			playerblueRand2.animate(45,0);
		                		particleSystem.setParticlesSpawnEnabled(true);
	                    		point.setCenterX(spPuck.getX()+30);
	                    		point.setCenterY(spPuck.getY());
	                    		
	                    		circle_Sprite.setVisible(true);
	                    		circle_Sprite.clearEntityModifiers();
		    				    
		    					circle_Sprite.setPosition(spPuck.getX()+40, spPuck.getY());
		    					circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0.0f, new IEntityModifierListener() {

		    						@Override
		    						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

		    						}

		    						@Override
		    						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		    							circle_Sprite.setVisible(false); 

		    						}
		    					}),new AlphaModifier(0.5F, 0.3f, 0.1f)));
	                		
	                		
		                		particle = true;
		             		}
	                		
	                		if((bodyA.getUserData().equals("leftunten") || bodyB.getUserData().equals("leftunten")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")))
		             		{
	                			playerredRand2.animate(45,0);
		                		particleSystem.setParticlesSpawnEnabled(true);
	                    		point.setCenterX(spPuck.getX() - 30);
	                    		point.setCenterY(spPuck.getY());
	                    		circle_Sprite.setVisible(true);
	                    		circle_Sprite.clearEntityModifiers();
		    				    
		    					circle_Sprite.setPosition(spPuck.getX()-40, spPuck.getY());
		    					circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0.0f, new IEntityModifierListener() {

		    						@Override
		    						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

		    						}

		    						@Override
		    						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		    							circle_Sprite.setVisible(false); 

		    						}
		    					}),new AlphaModifier(0.5F, 0.3f, 0.1f)));
		                		particle = true;
		             		}
	                		
	                		if((bodyA.getUserData().equals("rightunten") || bodyB.getUserData().equals("rightunten")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")))
		             		{
	                			playerblueRand.animate(45,0);
		                		particleSystem.setParticlesSpawnEnabled(true);
	                    		point.setCenterX(spPuck.getX() + 30);
	                    		point.setCenterY(spPuck.getY());
	                    		
	                    		
	                    		circle_Sprite.setVisible(true);
	                    		circle_Sprite.clearEntityModifiers();
		    				    
		    					circle_Sprite.setPosition(spPuck.getX()+40, spPuck.getY());
		    					circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0.0f, new IEntityModifierListener() {

		    						@Override
		    						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

		    						}

		    						@Override
		    						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		    							circle_Sprite.setVisible(false); 

		    						}
		    					}),new AlphaModifier(0.5F, 0.3f, 0.1f)));
		                		particle = true;
		             		}
	                		
	             		// A goal is counted only by the device whose own net was hit: role 0
	             		// watches the left Player1Tor bar and role 1 the right Player2Tor bar.
	             		// Each goal is therefore scored once across both devices and reported to
	             		// the other through sendMessageGoal.
	             		if(((bodyA.getUserData().equals("Player1Tor") || bodyB.getUserData().equals("Player1Tor")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) && GameActivity.Instance.mPeerManager.Player == 0))
	             		{
	                		GameStats_Manager.myStats.TORE_BEKOMMEN++;
	             			// The puck is deactivated and stopped; it stays frozen until the
	             			// banner's finish callback reactivates it.
	             			engine.runOnUpdateThread(() -> bodyPuck.setActive(false));
	             			
	             			client_worker.sendMessageGoal(MessageArt.MESSAGE_TOR_PLAYER2);
	                		bodyPuck.setLinearVelocity(0,0);
	                		
	                		particleSystem.setParticlesSpawnEnabled(true);
	                		
	                		// Burst at the struck goal bar rather than at the puck.
	                		point.setCenterX(torplayer1.getX());
	                		point.setCenterY(torplayer1.getY());
	                		
	             			player2Punkte++;	
	            			player2Points.setText(""+player2Punkte);


	                		if(!torText.isVisible()){
	                    		torText.setText("GOAL PLAYER 2!");
	                    		torText.setVisible(true);
	                			// Banner slides from x 0 to its own x over 1.5 s with bounce
	                			// easing. When it finishes it hides, stops the burst, and queues
	                			// the puck reset on the update thread: (11, 8) m, which is (352,
	                			// 256) px, just left of center on the side that conceded.
	                			torText.registerEntityModifier(new MoveModifier(1.5f,0,torText.getY(),torText.getX(), torText.getY() , new IEntityModifierListener() {
	                    			
	                    			@Override
	                    			public void onModifierStarted(IModifier<IEntity> pModifier,
	                    					IEntity pItem) {
	                    			
	                    			}
	                    			
	                    			@Override
	                    			public void onModifierFinished(IModifier<IEntity> pModifier,
	                    					IEntity pItem) {
	                    				torText.setVisible(false);
	   	                				 particleSystem.setParticlesSpawnEnabled(false);
	  	                				 bodyPuck.setLinearVelocity(0,0);
	                    				engine.runOnUpdateThread(new Runnable() {				
	                    					public void run() {
	                    						bodyPuck.setTransform(11f,8f, bodyPuck.getAngle());
	                        					bodyPuck.setActive(true);
	                    						}
	                    					});
	                    			}
	                    		}, EaseBounceOut.getInstance()));
	                		}
	                		// Reaching MessageArt.SPIEL_BIS points opens the game-over overlay and
	                		// records the result in the player's stats.
	                		if(player2Punkte >= MessageArt.SPIEL_BIS){
	                			gameoverScene("Player2 gewinnt");
	                			if(GameActivity.Instance.mPeerManager.Player == 1){
	                				GameStats_Manager.InkrementsWin();
	                			}else{
									GameStats_Manager.InkrementsLose();
								}
	                		}
	                	}
	             		if(((bodyA.getUserData().equals("Player2Tor") || bodyB.getUserData().equals("Player2Tor")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) && GameActivity.Instance.mPeerManager.Player == 1))
	             		{
	                		GameStats_Manager.myStats.TORE_BEKOMMEN++;
	             			engine.runOnUpdateThread(() -> bodyPuck.setActive(false));
	             			
	             			client_worker.sendMessageGoal(MessageArt.MESSAGE_TOR_PLAYER1);
	                		bodyPuck.setLinearVelocity(0,0);

	                		particleSystem.setParticlesSpawnEnabled(true);
	                		point.setCenterX(torplayer2.getX());
	                		point.setCenterY(torplayer2.getY());
	                		
	                		player1Punkte++;
	                		player1Points.setText(""+player1Punkte);
	                		// Same banner as above; the reset here queues the puck at (14, 8) m,
	                		// which is (448, 256) px, just right of center on role 1's side.
	                		if(!torText.isVisible()){
	                			torText.setText("GOAL PLAYER 1!");
		                		torText.setVisible(true);
		                		torText.registerEntityModifier(new MoveModifier(1.5f,0,torText.getY(),torText.getX(), torText.getY() , new IEntityModifierListener() {
		                			
		                			@Override
		                			public void onModifierStarted(IModifier<IEntity> pModifier,
		                					IEntity pItem) {
		                			
		                			}
		                			
		                			@Override
		                			public void onModifierFinished(IModifier<IEntity> pModifier,
		                					IEntity pItem) {
		                				torText.setVisible(false);
		                				 particleSystem.setParticlesSpawnEnabled(false);
		                				 bodyPuck.setLinearVelocity(0,0);

		                				engine.runOnUpdateThread(new Runnable() {				
		                					public void run() {
		                						bodyPuck.setTransform(14f,8f, bodyPuck.getAngle());
		                    					bodyPuck.setActive(true);
		                						}
		                					});
		                			}
		                		}, EaseBounceOut.getInstance()));
	                		}
	                		
	                		
	                		if(player1Punkte >= MessageArt.SPIEL_BIS){
	                			gameoverScene("Player1 gewinnt");
	                			if(GameActivity.Instance.mPeerManager.Player == 0){
	                				GameStats_Manager.InkrementsWin();
	                			}else{
									GameStats_Manager.InkrementsLose();
								}
	                		}
	                	}
		                }
		        }
			}
			} 
		@Override
		public void preSolve(Contact contact, Manifold oldManifold) {

		}
		@Override
		public void postSolve(Contact contact, ContactImpulse impulse) {

			
		}

		@Override
		public void endContact(final Contact contact) {
   		     
			// The end of any contact during live play stops a running wall burst, so each burst
			// lasts only as long as its contact.
			if(client_worker.sendCoords  && GameActivity.Instance.mPeerManager.StartedGame){			
				if(particle)
			    {
					particleSystem.setParticlesSpawnEnabled(false);
			    	particle =false;
			    }
			}
			
		}
	});
	}
	
	
	//---------------------------------------------
	// SCENE TYPESCHLAGWORTE
	//---------------------------------------------

	@Override
	public SceneManager.SceneType getSceneType()	{
		return SceneManager.SceneType.SCENE_GAME;
	}


	/**
	 * Stops the worker's loop flag before dropping the reference, then leaves the room and clears
	 * the camera HUD and chase entity. client_worker is null afterwards, so nothing may call into
	 * the match after this.
	 */
	@Override
	public void disposeScene(){
		client_worker.gameRunning = false;
		// the receiving loop waits in take(): the interrupt lets it see the flag and end
		client_worker.interrupt();
		client_worker = null;
		engine.unregisterUpdateHandler(fpsLog);
		GameActivity.Instance.mPeerManager.leaveRoom();
		camera.setHUD(null);
		camera.setChaseEntity(null);
		
	}

	/**
	 * Moves set the local joint's target in meters (pixels / 32): a touch at (320, 160) targets
	 * (10, 5). Up, cancel and outside clear the touch flag so onManagedUpdate removes the joint.
	 * Other actions, down included, return false.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) 
	{
		boolean HANDLED = false;
		
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE)
		{			
			// Moves before the joint exists are dropped; it is created on the update following the
			// touch-down.
			if(boolmMouseJointServer && mjActiveServer != null){
				final float x = pSceneTouchEvent.getX() / PIXEL_TO_METER_RATIO_DEFAULT;
	            final float y = pSceneTouchEvent.getY() / PIXEL_TO_METER_RATIO_DEFAULT;
	
	            
	            final Vector2 vec = new Vector2(x,y);
	            mjActiveServer.setTarget(vec);

			}
				
			HANDLED = true;
		}
		else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP || pSceneTouchEvent.getAction() == MotionEvent.ACTION_CANCEL || pSceneTouchEvent.getAction() == MotionEvent.ACTION_OUTSIDE)
		{		
			
			if(boolmMouseJointServer){
				
					boolmMouseJointServer = false;
					
			}
			HANDLED = true;
		}
		
		return HANDLED;
	}

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
         super.onManagedUpdate(pSecondsElapsed);
         
        
        if(mInterpolieren && begin){
        	// Lost connection shows the opponent-left overlay once, guarded by verlassen.
        	if(GameActivity.Instance.mPeerManager.mVerbLost && verlassen){
        		verlassen=false;
        		spielerVerlassen();
        	}
           // Time since the current snapshot pair, the factor used by the interpolation below.
           deltaR += pSecondsElapsed;	

           if(player2Won){
					player2Won = false;
					gameoverScene("Player2 gewinnt");
       			
       			
       		}
       		if(player1Won){
       			player1Won = false;
       			gameoverScene("Player1 gewinnt");
       			
       			
       		}
           
                	// Only received entries are interpolated. With alt.x 100, neu.x 110 and
                	// mDeltaR 0.02: deltaR 0.01 gives 105, 0.02 gives 110, and 0.03 extrapolates
                	// to 115.
                	for (int i = 0; i < client_worker.list_gameObjects.size(); i++)
                	{
                		if(!client_worker.list_gameObjects.get(i).sending){
                			// linear interpolation between the last two received positions
                			final float x_pol = (float) (alt[i].x + deltaR*((neu[i].x-alt[i].x)/mDeltaR));
                			final float y_pol =(float) (alt[i].y + deltaR*((neu[i].y-alt[i].y)/mDeltaR));
                		
	                		// Only the remote paddle's slot is applied here: index 1 for role 0,
	                		// index 0 for role 1. Its target is set in meters through
	                		// runOnUpdateThread.
	                		if(GameActivity.Instance.mPeerManager.Player == 0 && i==1)
	                		{

	            				if(mjActiveServer_client != null){
		            					engine.runOnUpdateThread(new Runnable() {			
		    								public void run() {
		    									mjActiveServer_client.setTarget(new Vector2(x_pol /PIXEL_TO_METER_RATIO_DEFAULT,y_pol / PIXEL_TO_METER_RATIO_DEFAULT));
		    								}
		    							});
	            					
	            				}
	                		}
	                		else if(GameActivity.Instance.mPeerManager.Player == 1 && i==0)
	                		{
	                			if (mjActiveServer_client != null)
	        					{
		                				engine.runOnUpdateThread(new Runnable() {			
		    								public void run() {
		    									mjActiveServer_client.setTarget(new Vector2(x_pol /PIXEL_TO_METER_RATIO_DEFAULT,y_pol / PIXEL_TO_METER_RATIO_DEFAULT));
		    								}
		    							});
	        					}
	                		}
                		}
                	}
                	// A new snapshot pair is copied field by field into this scene's own coord
                	// objects, then the flag is consumed and deltaR restarts at 0 so interpolation
                	// begins from alt.
                	if(client_worker.newtime){
                	for(int i=0 ; i< ANZAHL_ENTITYS; i++){
                		
                			alt[i].x = client_worker.alt[i].x;
                		 	alt[i].y = client_worker.alt[i].y;
                			alt[i].xge = client_worker.alt[i].xge;
                		 	alt[i].yge = client_worker.alt[i].yge;
                		
                			neu[i].x = client_worker.neu[i].x;
                			neu[i].y = client_worker.neu[i].y;
                			neu[i].xge = client_worker.neu[i].xge;
                			neu[i].yge = client_worker.neu[i].yge;
                		 	
                		 	x_pol_extra=0;
                		 	y_pol_extra=0;
                	 }
                		 client_worker.newtime = false;
                		 deltaR = 0;
                		 
                	}
        }
           // Local joint lifecycle, outside the begin gate: an armed touch with no joint creates
           // one on this update (role 0 on bPlayer, role 1 on bPlayer2). A released touch with a
           // joint queues its destruction.
           if(boolmMouseJointServer && mjActiveServer == null)
    			{
        			if(GameActivity.Instance.mPeerManager.Player == 0) {
        				mjActiveServer = createMouseJointForServer(mouseJointServerX, mouseJointServerY);
        			}
        			else {
        				mjActiveServer = createMouseJointForServer2(mouseJointServerX, mouseJointServerY);
        			}
    			}
    			else if (!boolmMouseJointServer && mjActiveServer != null)
    			{	

    				engine.runOnUpdateThread(new Runnable() {			
						public void run() {
						// Several updates can queue this runnable before the first one runs, so it
						// re-checks for null before destroying.
						if (mjActiveServer != null) mPhysics.destroyJoint(mjActiveServer);
						mjActiveServer = null;
						}
					});
    					
    			}
        }

    
    /**
     * Shows the matchmaking overlay and uses its status text's per-frame update as the one-shot
     * starter: role choice, GameStarten, countdown, and finally release of play.
     */
    public void waitingforserver(){
		gameOverScene = new Scene();


		final Sprite baseSprite = new Sprite(400, 220, resourcesManager.mTextureRegion_Base, vbom);
		gameOverScene.attachChild(baseSprite);
		
		final Text gameendText = new Text(baseSprite.getWidth()/2f, baseSprite.getHeight()-30f, resourcesManager.font2, ""+activity.getString(R.string.mSucheGegner), vbom);
		gameendText.setScale(0.8f);
		baseSprite.attachChild(gameendText);

		// The long string only sizes the status text's buffer for the later "opponent found" and
		// countdown messages.
		final Text playerTextinfo = new Text(baseSprite.getWidth()/2f, baseSprite.getHeight()/2f, resourcesManager.font2, "Waiting for Server123456qwetzinbv" , vbom){
			        
		             	@Override
				        protected void onManagedUpdate(float pSecondsElapsed) {
		             		super.onManagedUpdate(pSecondsElapsed);
							// Runs once, when the peer manager reports the game started;
							// startGesendet is cleared at the end of this block.
							if(GameActivity.Instance.mPeerManager.StartedGame && startGesendet){
								
								client_worker.sendMessagePlayerId(MessageArt.MESSAGE_NAME, ""+GameActivity.Instance.android_id);
								setText("opponent found");
								String myid = GameActivity.Instance.mPeerManager.mMyId;
								String remoteId = null;
								// The opponent is the first participant whose id differs from this
								// device's id.
								for (int i = 0; i < GameActivity.Instance.mPeerManager.mParticipants.size(); ++i) {
									String test = GameActivity.Instance.mPeerManager.mParticipants.get(i).getParticipantId();
									if (!test.equals(myid)) {
										remoteId = test;
										break;
									}
								}
								// Both devices compare the same two ids from opposite sides, so
								// they pick opposite roles. If this id sorts after the remote one,
								// this device is role 1, otherwise role 0.
								boolean iMakeTheFirstMove = (myid.compareTo(remoteId) > 0);
								
								if (iMakeTheFirstMove) GameActivity.Instance.mPeerManager.Player = 1;
								else GameActivity.Instance.mPeerManager.Player = 0;
							
								// GameStarten needs the role just set, since it branches on
								// mPeerManager.Player.
								GameStarten();
								
								// Repeating one-second timer registered on this text entity, so it
								// ticks only while the overlay updates. At 0 it unregisters itself
								// and raises client_worker.start.
								TimerHandler mt = new TimerHandler(1.0f, true, new ITimerCallback() {
									
									@Override
									public void onTimePassed(TimerHandler pTimerHandler) {
										if(sec==0){
											unregisterUpdateHandler(pTimerHandler);
											client_worker.start = true;
											
										}
										else
										{	String s = "Starts in "+sec;
											setText(s);
											sec--;
										}
										
									}
								});
								registerUpdateHandler(mt); 
								startGesendet = false;
								gameendText.setText("Ready");
								
							}
							// When start is raised, the overlay is removed, coordinate sending is
							// enabled, the flag is consumed and begin turns on live play.
							if(client_worker.start){
								
								clearChildScene();
								client_worker.sendCoords = true;
								client_worker.start = false;
								begin = true;
							}
				        }
				      };  
			playerTextinfo.setText(""+activity.getString(R.string.mPassendeGegner));
			playerTextinfo.setScale(0.8f);
			baseSprite.attachChild(playerTextinfo);
		
		final ButtonSprite zumMenu = new ButtonSprite(baseSprite.getWidth()/2f+100f, getHeight()/2 - 50 , resourcesManager.mTextureRegion_backtoMenu, vbom);
		baseSprite.attachChild(zumMenu);
		
		zumMenu.setOnClickListener(new ButtonSprite.OnClickListener(){
		    @Override
		    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		    {
		    	SceneManager.getInstance().loadMenuScene(engine);
		           		}
		});

		gameOverScene.registerTouchArea(zumMenu);
    	
    	gameOverScene.setBackgroundEnabled(false);
		gameOverScene.setTouchAreaBindingOnActionDownEnabled(true);
		gameOverScene.setTouchAreaBindingOnActionMoveEnabled(true);

		
		// Draw and update are not modal, so the game keeps drawing and updating beneath; touch is
		// modal, so only the overlay's button receives touches.
		setChildScene(gameOverScene, false, false, true);
	}
    
    /**
     * Fetches the opponent's stored stats by player id and, if found, slides an info panel onto
     * the current overlay. Only UnknownHostException is caught; it leaves enemy_stats null, so no
     * panel appears.
     */
    public void yourEnemy(String playerid){
    	GameStats enemy_stats=null;
		try
			{
    			// Each call replaces GameActivity's shared client, database and collection fields
    			// before the lookup, closing the client it replaces.
    			if (GameActivity.Instance.mongoClient != null) GameActivity.Instance.mongoClient.close();
    			GameActivity.Instance.mongoClient = new MongoClient( System.getProperty("mongo.host", "db.game-server.example") );
    			GameActivity.Instance.db_ = GameActivity.Instance.mongoClient.getDB( "airhockey_on");        
    			GameActivity.Instance.colls  = GameActivity.Instance.db_.getCollection("gamerstat_really_new_9");
    			enemy_stats = GameActivity.Instance.findUser(playerid);
			}
	        catch (UnknownHostException e1)
	        {
	            e1.printStackTrace();
	        }
		if(enemy_stats != null){
			// Panel of 300x150 starts off-screen at x -100 and slides to x 400 at y 380 over one
			// second with bounce easing.
			final Sprite baseSprite = new Sprite(-100, 380, 300, 150, resourcesManager.mTextureRegion_Base, vbom);
			gameOverScene.attachChild(baseSprite);
			
			final Text gegner = new Text(baseSprite.getWidth()/2f, baseSprite.getHeight()-30f, resourcesManager.font2, "Enemy", vbom);
			gegner.setScale(0.6f);
			final Text name = new Text(baseSprite.getWidth()/2f, baseSprite.getHeight()/2f, resourcesManager.font2, ""+enemy_stats.nickname, vbom);
			name.setScale(0.6f);
			final Text wins = new Text(50f, baseSprite.getHeight()/2f-30, resourcesManager.font2, "Wins:"+enemy_stats.GAMES_WINS, vbom);
			wins.setScale(0.5f);
			final Text loses = new Text(baseSprite.getWidth()-50f, baseSprite.getHeight()/2f-30, resourcesManager.font2, "Loses:"+enemy_stats.GAMES_LOSE, vbom);
			loses.setScale(0.5f);
			
			Sprite rangSprite=null;
			if(enemy_stats.Rang.equals("low")){
				rangSprite = new Sprite(baseSprite.getWidth()/2f, baseSprite.getHeight()/2f-30, resourcesManager.rang_low, vbom);
			}else if(enemy_stats.Rang.equals("normal")){
				rangSprite = new Sprite(baseSprite.getWidth()/2f, baseSprite.getHeight()/2f-30, resourcesManager.rang_normal, vbom);
			}else if(enemy_stats.Rang.equals("high")){
				rangSprite = new Sprite(baseSprite.getWidth()/2f, baseSprite.getHeight()/2f-30, resourcesManager.rang_high, vbom);
			}else if(enemy_stats.Rang.equals("master")){
				rangSprite = new Sprite(baseSprite.getWidth()/2f, baseSprite.getHeight()/2f-30, resourcesManager.rang_master, vbom);
			}else if(enemy_stats.Rang.equals("champion")){
				rangSprite = new Sprite(baseSprite.getWidth()/2f, baseSprite.getHeight()/2f-30, resourcesManager.rang_champion, vbom);
			}
			rangSprite.setScale(0.4f);
			baseSprite.attachChild(rangSprite);
			
			
			baseSprite.attachChild(name);
			baseSprite.attachChild(wins);
			baseSprite.attachChild(loses);
			baseSprite.attachChild(gegner);
			baseSprite.registerEntityModifier(new MoveModifier(1.0f, -100, 380, 400,380, EaseBounceOut.getInstance()));
		}
    }

	/**
	 * End-of-match overlay. Update and touch are modal, so the game beneath stops updating while
	 * it shows, but the overlay itself keeps updating.
	 */
	public void gameoverScene(String playerWin){
		gameOverScene = new Scene();

		
		final Sprite baseSprite = new Sprite(400, 240, resourcesManager.mTextureRegion_Base, vbom);
		gameOverScene.attachChild(baseSprite);
		
		final Text gameendText = new Text(baseSprite.getWidth()/2f, baseSprite.getHeight()-30f, resourcesManager.font2, "Over", vbom);
		baseSprite.attachChild(gameendText);

		final Text winText = new Text(baseSprite.getWidth()/2f, baseSprite.getHeight()/2f, resourcesManager.font2, playerWin, vbom){
			
			@Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// If the worker raises start while this overlay shows, both scores and labels
				// return to 0 and the flag is consumed; the overlay stays until the menu button is
				// pressed.
				if(client_worker.start){


		    			player1Punkte = 0;
		    			player2Punkte = 0;
		    	        
		    			player2Points.setText(""+player2Punkte);
		    	        
		    			player1Points.setText(""+player1Punkte);
		    			client_worker.start = false;
				}
			}
		};
		baseSprite.attachChild(winText);
	
		final ButtonSprite zumMenu = new ButtonSprite(baseSprite.getWidth()/2f+100f, getHeight()/2 - 50 , resourcesManager.mTextureRegion_backtoMenu, vbom);
		baseSprite.attachChild(zumMenu);

		
		zumMenu.setOnClickListener(new ButtonSprite.OnClickListener(){
		    @Override
		    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		    {
		    	SceneManager.getInstance().loadMenuScene(engine );
		    }
		});

		gameOverScene.registerTouchArea(zumMenu);
    	
	
		gameOverScene.setBackgroundEnabled(false);
		gameOverScene.setTouchAreaBindingOnActionDownEnabled(true);
		gameOverScene.setTouchAreaBindingOnActionMoveEnabled(true);

		
		setChildScene(gameOverScene, false, true, true);
	}
	
	/**
	 * Uses its own local Scene, leaving the gameOverScene field untouched. Update is not modal, so
	 * physics and networking keep running underneath.
	 */
	public void pauseScene(){
		final Scene gameOverScene = new Scene();

		
		final Sprite baseSprite = new Sprite(400, 240, resourcesManager.mTextureRegion_Base, vbom);
		gameOverScene.attachChild(baseSprite);
		
		final Text gameendText = new Text(baseSprite.getWidth()/2f, baseSprite.getHeight()-30f, resourcesManager.font2, ""+activity.getString(R.string.mAufgeben), vbom);
		baseSprite.attachChild(gameendText);

		final Text playerTextinfo = new Text(baseSprite.getWidth()/2f, baseSprite.getHeight()/2f, resourcesManager.font2, ""+activity.getString(R.string.mAufgeben_1), vbom){
			        
		             	@Override
				        protected void onManagedUpdate(float pSecondsElapsed) {
		             		super.onManagedUpdate(pSecondsElapsed);
				        }
		};
		playerTextinfo.setScale(0.7f);
		baseSprite.attachChild(playerTextinfo);
		
		final ButtonSprite play = new ButtonSprite(baseSprite.getWidth()/2f-100f, getHeight()/2 - 50 , resourcesManager.mTextureRegion_Play_start, vbom);
		baseSprite.attachChild(play);

		play.setOnClickListener(new ButtonSprite.OnClickListener(){
		    @Override
		    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Clearing onPause lets the back key open the pause overlay again later.
				onPause = false;
		    	clearChildScene();
			}
		});
		
		final ButtonSprite zumMenu = new ButtonSprite(baseSprite.getWidth()/2f+100f, getHeight()/2 - 50 , resourcesManager.mTextureRegion_backtoMenu, vbom);
		baseSprite.attachChild(zumMenu);

		
		zumMenu.setOnClickListener(new ButtonSprite.OnClickListener(){
		    @Override
		    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		    {
		    	SceneManager.getInstance().loadMenuScene(engine );
		    }
		});

		gameOverScene.registerTouchArea(zumMenu);
		gameOverScene.registerTouchArea(play);
	
		gameOverScene.setBackgroundEnabled(false);
		gameOverScene.setTouchAreaBindingOnActionDownEnabled(true);
		gameOverScene.setTouchAreaBindingOnActionMoveEnabled(true);

		
		setChildScene(gameOverScene, false, false, true);
	}
    /**
     * Turns the touch point from sprite-local pixels into a center-relative offset in meters: on a
     * 100-px-wide sprite, x 70 gives (70 - 50) / 32 = 0.625. The target starts at that point on
     * the paddle's body, so the paddle does not jump at touch-down. Frequency 3000, zero damping
     * and a very large max force make it follow the finger almost rigidly.
     */
    public MouseJoint createMouseJointForServer(float x, float y)
	{
		final Vector2 localPoint = Vector2Pool.obtain((x - player.getWidth() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT, (y - player.getHeight() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT);

	    // A fresh anchor body with default settings is created per joint and stored in
	    // groundBodyServer, in place of the previous touch's anchor; the joint's bodyA is this anchor.
	    if (groundBodyServer != null) mPhysics.destroyBody(groundBodyServer);
	    groundBodyServer = mPhysics.createBody(new BodyDef());
	    groundBodyServer.setTransform(localPoint, 0);
		final MouseJointDef mjd = new MouseJointDef();
		mjd.bodyA = groundBodyServer;
		mjd.bodyB = bPlayer;
		
		mjd.dampingRatio = 0;
    	mjd.frequencyHz = 3000;
    	mjd.maxForce = 2000000000f;

		mjd.collideConnected = true;
		mjd.target.set(bPlayer.getWorldPoint(localPoint));

		// The pooled vector goes back after its last use; target.set has already copied the values
		// out.
		Vector2Pool.recycle(localPoint);
		return (MouseJoint) mPhysics.createJoint(mjd);
	}
    
    /**
     * Same construction as createMouseJointForServer, but on bPlayer2 and sized from player2, for
     * role 1's local paddle.
     */
    public MouseJoint createMouseJointForServer2(float x, float y)
	{
		final Vector2 localPoint = Vector2Pool.obtain((x - player2.getWidth() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT, (y - player2.getHeight() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT);

	    if (groundBodyServer != null) mPhysics.destroyBody(groundBodyServer);
	    groundBodyServer = mPhysics.createBody(new BodyDef());
	    groundBodyServer.setTransform(localPoint, 0);
		
		final MouseJointDef mjd = new MouseJointDef();
		mjd.bodyA = groundBodyServer;
		mjd.bodyB = bPlayer2;
		
		mjd.dampingRatio = 0;
    	mjd.frequencyHz = 3000;
    	mjd.maxForce = 2000000000f;

		mjd.collideConnected = true;
		mjd.target.set(bPlayer2.getWorldPoint(localPoint));

		Vector2Pool.recycle(localPoint);
		return (MouseJoint) mPhysics.createJoint(mjd);
	}
 
	/**
	 * Looks up the puck's connector and body now but removes them on the update thread; nothing is
	 * removed when no connector is found for the shape.
	 */
	public void destroyPuckBody(final IEntity puck){
		
		final PhysicsConnector physicsConnector = mPhysics.getPhysicsConnectorManager().findPhysicsConnectorByShape(puck);
		final Body body = mPhysics.getPhysicsConnectorManager().findBodyByShape(puck);
		    
		     
		     engine.runOnUpdateThread(new Runnable() {
		          
		          @Override
		          public void run() {

		               if(physicsConnector != null){
		            	   mPhysics.unregisterPhysicsConnector(physicsConnector);
		            	   mPhysics.destroyBody(body);
		               
		               }
		             
		          }
		     });
		 }
	/**
	 * Creates a sensor puck body (fourth argument true), which reports contacts without a
	 * collision response. It has the same group -1 and a 50 m/s speed cap. The body lives in a
	 * local that shadows the field, so the bodyPuck field keeps its earlier body.
	 */
	public void attachBodyToPuck(){

    	FixtureDef puckDef = PhysicsFactory.createFixtureDef(0.1f, 0.5f, 5f, true);  
  	   	puckDef.filter.groupIndex = -1;
  	   
  	   	final Body bodyPuck = PhysicsFactory.createCircleBody(mPhysics, spPuck.getX(), spPuck.getY(), 25.0f, BodyDef.BodyType.DynamicBody, puckDef); 
         bodyPuck.setBullet(true); 
         bodyPuck.setUserData("puck");
         mPhysics.registerPhysicsConnector(new PhysicsConnector(spPuck, bodyPuck, true, false){
				
				@Override
				public void onUpdate(float pSecondsElapsed) {
					super.onUpdate(pSecondsElapsed);
					
					if(bodyPuck.getLinearVelocity().y > 10 || bodyPuck.getLinearVelocity().x > 10)
					{

					}else{
					}
					
					Vector2 velocity = bodyPuck.getLinearVelocity();
					float speed_ = velocity.len();
					if(speed_ > 50){
						final float percentage = 50/speed_;
				        velocity.x *= percentage;          
				        velocity.y *= percentage;
				        bodyPuck.setLinearVelocity(velocity);
					}
				}
			});

	}
	/**
	 * Generic grab joint for any sprite and body, using the same center-offset conversion as the
	 * server joints; it overwrites groundBody_client on each call.
	 */
	public MouseJoint createMouseJointFor_client(float x, float y, AnimatedSprite s, Body bPl)
	{
		final Vector2 localPoint = Vector2Pool.obtain((x - s.getWidth() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT, (y - s.getHeight() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT);

	    groundBody_client = mPhysics.createBody(new BodyDef());
	    groundBody_client.setTransform(localPoint, 0);
		
		final MouseJointDef mjd = new MouseJointDef();
		mjd.bodyA = groundBody_client;
		mjd.bodyB = bPl;
		
		mjd.dampingRatio = 0;
    	mjd.frequencyHz = 3000;
    	mjd.maxForce = 2000000000f;

		mjd.collideConnected = true;
		mjd.target.set(bPl.getWorldPoint(localPoint));

		Vector2Pool.recycle(localPoint);
		return (MouseJoint) mPhysics.createJoint(mjd);
	}

    /**
     * Same construction as createMouseJointFor_client, but storing its anchor in
     * groundBody_client_puck.
     */
    public MouseJoint createMouseJointFor_client_puck(float x, float y, AnimatedSprite s, Body bPl)
     {
		 final Vector2 localPoint = Vector2Pool.obtain((x - s.getWidth() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT, (y - s.getHeight() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT);

 		 groundBody_client_puck = mPhysics.createBody(new BodyDef());
 		 groundBody_client_puck.setTransform(localPoint, 0);
 		
 		final MouseJointDef mjd = new MouseJointDef();
 		mjd.bodyA = groundBody_client_puck;
 		mjd.bodyB = bPl;
 		
 		mjd.dampingRatio = 0;
     	mjd.frequencyHz = 3000;
     	mjd.maxForce = 2000000000f;

 		mjd.collideConnected = true;
 		mjd.target.set(bPl.getWorldPoint(localPoint));

 		Vector2Pool.recycle(localPoint);
 		return (MouseJoint) mPhysics.createJoint(mjd);
 	}
   /**
    * Opponent-left overlay, modal for update and touch. Its menu button records a win for this
    * player and then loads the menu, so the win counts only when the button is pressed.
    */
   public void spielerVerlassen(){
	   final Scene gameOverScene = new Scene();

	   
		final Sprite baseSprite = new Sprite(400, 240, resourcesManager.mTextureRegion_Base, vbom);
		gameOverScene.attachChild(baseSprite);
		
		final Text gameendText = new Text(baseSprite.getWidth()/2f, baseSprite.getHeight()-30f, resourcesManager.font2, ""+activity.getString(R.string.mSpielerverlassen), vbom);
		baseSprite.attachChild(gameendText);

		final Text playerTextinfo = new Text(baseSprite.getWidth()/2f, baseSprite.getHeight()/2f, resourcesManager.font2, ""+activity.getString(R.string.mSpielerverlassen_1), vbom){
			        
		             	@Override
				        protected void onManagedUpdate(float pSecondsElapsed) {
		             		super.onManagedUpdate(pSecondsElapsed);
				        }
		};
		playerTextinfo.setScale(0.7f);
		baseSprite.attachChild(playerTextinfo);
		final ButtonSprite zumMenu = new ButtonSprite(baseSprite.getWidth()/2f+100f, getHeight()/2 - 50 , resourcesManager.mTextureRegion_backtoMenu, vbom);
		baseSprite.attachChild(zumMenu);

		zumMenu.setOnClickListener(new ButtonSprite.OnClickListener(){
		    @Override
		    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		    {
		    	GameStats_Manager.InkrementsWin();
		    	SceneManager.getInstance().loadMenuScene(engine );
		    }
		});
		gameOverScene.registerTouchArea(zumMenu);
	

	
		gameOverScene.setBackgroundEnabled(false);
		gameOverScene.setTouchAreaBindingOnActionDownEnabled(true);
		gameOverScene.setTouchAreaBindingOnActionMoveEnabled(true);

		setChildScene(gameOverScene, false, true, true);
   }
   
}
