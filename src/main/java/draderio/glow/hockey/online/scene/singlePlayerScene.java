/*
 * Runs a single-player air hockey match on a Box2D world: a computer-steered red paddle on the
 * left half plays against a blue paddle dragged by touch, and the puck scores by passing gaps in
 * the side walls into sensor bodies beyond them. createScene builds the sprites, walls, goals,
 * particle effects and a contact listener that turns puck impacts into animations, bursts and
 * goals, while the puck's physics connector caps its speed and drives its trail and shadow on
 * every step. onManagedUpdate steers the red paddle by moving its mouse joint target, and creates
 * or removes the blue paddle's joint from a flag and grab point set by the paddle's touch handler
 * and cleared by onSceneTouchEvent. Goals update the score texts, reset the puck after a banner
 * animation and open a modal game-over overlay when a score equals MessageArt.SPIEL_BIS;
 * pauseScene opens a similar overlay that its play button clears.
 */
package draderio.glow.hockey.online.scene;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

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

import draderio.glow.hockey.online.base.BaseScene;
import draderio.glow.hockey.online.manager.SceneManager;
import draderio.glow.hockey.online.manager.SceneManager.SceneType;
import draderio.glow.hockey.online.serverwifi.MessageArt;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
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
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Scene coordinates are pixels with y pointing up on an 800 by 480 field centred at (400, 240);
 * Box2D positions are metres and are converted with PIXEL_TO_METER_RATIO_DEFAULT, which is 32 by
 * default.
 */
public class singlePlayerScene extends BaseScene implements IOnSceneTouchListener{
	
	/**
	 * Bodies for the puck, the red paddle and the blue paddle; their user data strings "puck",
	 * "player1" and "player2" are what the contact listener matches on.
	 */
	Body bodyPuck,bPlayer,bPlayer2;

	public static int ANZAHL_ENTITYS = 27;
	AnimatedSprite player,player2;
	AnimatedSprite Animated_down_left,Animated_up_left,Animated_up_right, Animated_down_right;

	private final static int PARTICLES_MAX = 200;
	private final static float RATE_MIN = 50;
	private final static float RATE_MAX = 100;

	PhysicsWorld mPhysics;

	/**
	 * Static anchor bodies used as body A of the two mouse joints; groundBodyServer is destroyed
	 * and recreated every time a touch joint is built.
	 */
	public Body groundBody = null, groundBodyServer = null;
	AnimatedSprite spPuck;
	public Sprite circle_Sprite;
	public Text torText;
	/**
	 * Receives the two paddles and then the puck, in that order, during createScene.
	 */
	public Vector <IEntity> entityList;
	/**
	 * Joint pulling the red paddle; created once in createScene and retargeted every frame by
	 * onManagedUpdate, so it has to exist before the first update.
	 */
	public MouseJoint mjActive;
	/**
	 * Joint for the blue paddle; null whenever no finger holds it, which onManagedUpdate uses to
	 * decide whether to build or remove it.
	 */
	MouseJoint mjActiveServer = null;
	/**
	 * Raised by a touch down on player2 and lowered on touch up, outside or cancel;
	 * onManagedUpdate turns each change into joint creation or removal.
	 */
	public boolean boolmMouseJointServer = false;
	public boolean aiErstellt = false;
	float elapsed = 0;
	boolean physicsenabled = false;
	/**
	 * mouseJointServerX and mouseJointServerY keep the touch point in player2's local pixels from
	 * the moment of the grab, so the joint pulls the paddle at the spot the finger landed.
	 */
	public float mouseJointX = 0,mouseJointY = 0,mouseJointServerX = 0,mouseJointServerY = 0;
	/**
	 * True after a wall impact switches the burst particles on, so the next endContact knows it
	 * has to switch them off.
	 */
	boolean particle = false;
	int player1Punkte = 0,player2Punkte =0;
	Thread snapshotSchicken;
	/**
	 * True while the puck centre lies left of x = 400, the half the red paddle defends.
	 */
	public boolean inField = false;
	/**
	 * Stops the back key from stacking a second pause overlay; it stays true while the game-over
	 * overlay is shown as well.
	 */
	boolean onPause = false;
	/**
	 * Counts puck-connector updates while the puck moves faster than 5 m/s but not faster than 50
	 * m/s; every sixth count records a shadow position, and dropping to 5 m/s or below resets it
	 * to 0.
	 */
	int verzoeg = 0;
	/**
	 * Puck position in pixels sampled every sixth moving update, or 0 once the puck is slow; the
	 * shadow sprite is placed here.
	 */
	float lastPositionX,lastPositionY;
	Text player1Points,player2Points;


	@Override
	public void createScene() {
		// Starts unpaused so the back key can open the pause overlay.
		onPause = false;
		//setting up goal Text
		torText = new Text(camera.getWidth()/2,camera.getHeight()/2,
				resourcesManager.font2,"BAAM!abqwertuiopü+äölkjhgfdaxvbnm,.ÜPTREWQAYXC;!",vbom);


		// Children draw in attach order, so the background goes first and everything later is
		// drawn on top of it.
		Sprite spBackground = new Sprite(400,240,resourcesManager.mTexture_Background,vbom);
		attachChild(spBackground);
		entityList = new Vector<IEntity>();
		// Zero gravity: bodies move only through collisions, damping and joint forces.
		mPhysics = new PhysicsWorld (new Vector2(0, 0), false);
		// Both anchors start at the world origin; createMouseJoint moves groundBody, and the
		// server anchor is replaced whenever a touch joint is made.
		groundBody = mPhysics.createBody(new BodyDef());
		groundBodyServer = mPhysics.createBody(new BodyDef());

		// setting up the players sprite body
		player = new AnimatedSprite (200,240,resourcesManager.mTiledTexture_RedPlayer,vbom);
		// Half-transparent ring attached to the red paddle that turns a full circle every 2
		// seconds without end; as a child it follows the paddle without a body of its own.
		Sprite rotation = new Sprite(player.getWidth()/2 + 2, player.getHeight()/2, resourcesManager.mTextureRegion_RingRotation, vbom);
		rotation.setScale(1.2f);
		rotation.setAlpha(0.5f);
		player.attachChild(rotation);
		rotation.registerEntityModifier(new LoopEntityModifier(new RotationModifier(2, 0, 360)));
		// The blue paddle is the one a person drags: a touch down on it raises the joint flag and
		// stores the local grab point for onManagedUpdate.
		player2 = new AnimatedSprite (500,240,resourcesManager.mTiledTexture_BluePlayer,vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
					// Further downs are ignored while the flag is up, so the first grab point is
					// the one the joint is built from.
					if(!boolmMouseJointServer){
						boolmMouseJointServer = true;
						mouseJointServerX=pTouchAreaLocalX;
						mouseJointServerY=pTouchAreaLocalY;
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Only player2 is registered as a touch area, so the red paddle cannot be dragged.
		registerTouchArea(player2);

		entityList.add(player);
		entityList.add(player2);

		//setting up the size of players
		player.setScale(0.7f);
		player2.setScale(0.7f);

		// setting up the physic of players
		bPlayer = PhysicsFactory.createCircleBody(mPhysics,player.getX(), player.getY(), 50, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0,0,0));
		bPlayer.setUserData("player1");
		bPlayer2 = PhysicsFactory.createCircleBody(mPhysics,player2.getX(), player2.getY(), 50, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0,0,0));
		bPlayer2.setUserData("player2");
		// Both paddles get 50-pixel-radius circle bodies at the sprites' start points (200, 240)
		// and (500, 240); a linear damping of 5 slows them quickly once the joint stops pulling.
		bPlayer.setLinearDamping(5);
		bPlayer2.setLinearDamping(5);

		bPlayer.setUserData("player1");
		bPlayer2.setUserData("player2");
		// Faint copy of the puck that marks where the puck was a few updates ago; it is attached
		// before the puck so it draws underneath, and the puck's connector positions it.
		Sprite schattenPuck = new Sprite(400,200,resourcesManager.mTexture_Puck,vbom);
		schattenPuck.setAlpha(0.2f);
		attachChild(schattenPuck);


		// Setting up the puck sprite and body
		spPuck = new AnimatedSprite (400,240,resourcesManager.mTexture_Puck,vbom);
		// Density 0.1, elasticity 0.5, friction 5 on a 25-pixel-radius circle. Group index -1
		// matches the centre line's, and Box2D never lets fixtures of the same negative group
		// collide, so the puck alone crosses the centre line.
		FixtureDef puckDef = PhysicsFactory.createFixtureDef(0.1f, 0.5f, 5.0f);
		puckDef.filter.groupIndex = -1; 
		bodyPuck = PhysicsFactory.createCircleBody(mPhysics,spPuck.getX(), spPuck.getY(), 25, BodyType.DynamicBody, puckDef);
		// Bullet mode makes Box2D use continuous collision for the fast puck against the moving
		// paddles too, not only against the static walls.
		bodyPuck.setBullet(true);
		bodyPuck.setUserData("puck");


		//setting up particle Effect for puck

		PointParticleEmitter point = new PointParticleEmitter(spPuck.getWidth()/2,spPuck.getHeight()/2);
		// Impact burst: additive blending, 200 to 400 particles a second with at most 500 alive,
		// each living 0.5 s while it shrinks and fades. The contact listener and goals switch it
		// on and move its emitter to the impact point.
		BatchedPseudoSpriteParticleSystem particleSystem = new BatchedPseudoSpriteParticleSystem(point,
				200f, 400f, 500, resourcesManager.mTexture_Particle_Rand, this.vbom);
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<IEntity>(-150, 150, -150, 150));
		particleSystem.addParticleInitializer(new AlphaParticleInitializer<IEntity>(1.0f));
		particleSystem.addParticleInitializer(new ScaleParticleInitializer<IEntity>(1.2f));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<IEntity>(-20, 20));
		particleSystem.addParticleInitializer(new ColorParticleInitializer<IEntity>(Color.BLUE));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<IEntity> ( 0.5f));
		ColorParticleModifier<IEntity> colors = new ColorParticleModifier<IEntity>(0f, 0.5f, 1f, 1f,0f, 1f, 2.5f, 5.5f);
		particleSystem.addParticleModifier(colors);
		ScaleParticleModifier<IEntity> scaling = new ScaleParticleModifier<IEntity>(0f, 0.8f, 1.2f, 0.0f);
		particleSystem.addParticleModifier(scaling);
		AlphaParticleModifier<IEntity> alphaModifier = new AlphaParticleModifier<IEntity>(0, 0.8f, 1, 0.4f);
		particleSystem.addParticleModifier(alphaModifier);
		attachChild(particleSystem);
		// Off until a contact needs a burst; endContact and the end of the goal banner switch it
		// off again.
		particleSystem.setParticlesSpawnEnabled(false);



		//setting up particle Effekt for moving puck	
		PointParticleEmitter pointpuck = new PointParticleEmitter(spPuck.getWidth()/2,spPuck.getHeight()/2);
		// Yellow trail behind the moving puck, 5 to 50 particles a second with at most 100 alive;
		// the puck connector switches it by speed and keeps the emitter on the puck.
		BatchedPseudoSpriteParticleSystem particleSystempuck = new BatchedPseudoSpriteParticleSystem(pointpuck,
				5f, 50f, 100, resourcesManager.mTexture_Particle_Point, this.vbom);
		particleSystempuck.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		particleSystempuck.addParticleInitializer(new VelocityParticleInitializer<IEntity>(-150, 150, -150, 150));
		particleSystempuck.addParticleInitializer(new AlphaParticleInitializer<IEntity>(1.0f));
		particleSystempuck.addParticleInitializer(new ScaleParticleInitializer<IEntity>(0.5f));
		particleSystempuck.addParticleInitializer(new RotationParticleInitializer<IEntity>(-20, 20));
		particleSystempuck.addParticleInitializer(new ColorParticleInitializer<IEntity>(Color.YELLOW));
		particleSystempuck.addParticleInitializer(new ExpireParticleInitializer<IEntity> ( 0.5f));
		ScaleParticleModifier<IEntity> scalingpuck = new ScaleParticleModifier<IEntity>(0f, 0.5f, 0.5f, 0.0f);
		particleSystempuck.addParticleModifier(scalingpuck);
		AlphaParticleModifier<IEntity> alphaModifierpuck = new AlphaParticleModifier<IEntity>(0, 0.5f, 1, 0.4f);
		particleSystempuck.addParticleModifier(alphaModifierpuck);
		attachChild(particleSystempuck);


		// The puck and paddles are attached after both particle systems so they draw above the
		// effects.
		attachChild(spPuck);
		attachChild(player);
		attachChild(player2);

		entityList.add(spPuck);

		// Flash ring for wall impacts: hidden at 40 % scale and 20 % alpha until a contact places
		// it beside the puck and starts its shrink and fade.
		circle_Sprite = new Sprite(spPuck.getX(),spPuck.getY(),resourcesManager.mTexture_Circle,vbom);
		attachChild(circle_Sprite);
		circle_Sprite.setVisible(false);
		circle_Sprite.setScale(0.4f);
		circle_Sprite.setAlpha(0.2f);

		//border top
		Rectangle leftoben = new Rectangle(10,760, 20, 800,vbom);	
		// The left side walls are 20 by 800 boxes centred at x = 10: the upper one spans y 360 to
		// 1160 and the lower one -680 to 120, leaving a 240-pixel gap from y 120 to 360 through
		// which the puck reaches the goal sensor.
		Body leftBodyoben = PhysicsFactory.createBoxBody(mPhysics, leftoben, BodyType.StaticBody,	PhysicsFactory.createFixtureDef(0, 0.1f, 1));
		leftBodyoben.setUserData("leftoben");

		//border down
		Rectangle leftunten = new Rectangle(10, -280, 20, 800,vbom);	
		Body leftBodyunten = PhysicsFactory.createBoxBody(mPhysics, leftunten, BodyType.StaticBody,	PhysicsFactory.createFixtureDef(0, 0.1f, 1));
		leftBodyunten.setUserData("leftunten");

		//border top right
		Rectangle rightoben = new Rectangle(790, 760, 20, 800,vbom);
		// The right walls mirror the left ones at x = 790 and leave the same gap on the right
		// side.
		Body rightBodyoben = PhysicsFactory.createBoxBody(mPhysics, rightoben, BodyType.StaticBody,	PhysicsFactory.createFixtureDef(0, 0.1f, 1));
		rightBodyoben.setUserData("rightoben");

		//border down right
		Rectangle rightunten = new Rectangle(790, -280, 20, 800,vbom);
		Body rightBodyunten = PhysicsFactory.createBoxBody(mPhysics, rightunten, BodyType.StaticBody,	PhysicsFactory.createFixtureDef(0, 0.1f, 1));
		rightBodyunten.setUserData("rightunten");

		//down border
		Rectangle down = new Rectangle(400, 30, 800, 20,vbom);
		// The bottom wall spans y 20 to 40 across the full width; the orange and pink strips drawn
		// over it animate on whichever half the puck strikes.
		Body downBody = PhysicsFactory.createBoxBody(mPhysics, down, BodyType.StaticBody,	PhysicsFactory.createFixtureDef(0, 0.1f, 1));
		downBody.setUserData("Down");
		Animated_down_left = new AnimatedSprite(200, 20, 400, 40, resourcesManager.mTiledTexture_Rand_orange, vbom);
		attachChild(Animated_down_left);
		Animated_down_right = new AnimatedSprite(600, 20, 400, 40, resourcesManager.mTiledTexture_Rand_Pink, vbom);
		attachChild(Animated_down_right);

		//top border
		Rectangle up = new Rectangle(400, 450, 800, 20,vbom);
		// The top wall spans y 440 to 460; its blue and green strips play the same role.
		Body upBody = PhysicsFactory.createBoxBody(mPhysics, up, BodyType.StaticBody,	PhysicsFactory.createFixtureDef(0, 0.1f, 1));
		upBody.setUserData("Up");
		Animated_up_left = new AnimatedSprite(200, 460, 400, 40, resourcesManager.mTiledTexture_Rand_Blue, vbom);
		attachChild(Animated_up_left);
		Animated_up_right = new AnimatedSprite(600, 460, 400, 40, resourcesManager.mTiledTexture_Rand_Green, vbom);
		attachChild(Animated_up_right);

		//mitte
		Rectangle mitte = new Rectangle(400,240,20,480,vbom);
		// Centre line: a static box at x = 400 sharing the puck's group -1, so the puck passes
		// through it while both paddles, in group 0, are stopped and each stays in its own half.
		FixtureDef mitteDef = PhysicsFactory.createFixtureDef(0.1f, 0.5f, 5.0f);
		mitteDef.filter.groupIndex = -1; 
		Body mitteBody = PhysicsFactory.createBoxBody(mPhysics, mitte, BodyType.StaticBody,	mitteDef);
		mitteBody.setUserData("mitteBody");

		// physicsenabled starts false, so this block runs once per scene and registers the world
		// as an update handler before any connector.
		if(!physicsenabled){

			registerUpdateHandler(mPhysics);
			mPhysics.registerPhysicsConnector(new PhysicsConnector (player, bPlayer));
			mPhysics.registerPhysicsConnector(new PhysicsConnector (player2, bPlayer2));
			// The puck connector copies position but not rotation, then uses every physics update
			// to drive the trail, the shadow and the speed cap.
			mPhysics.registerPhysicsConnector(new PhysicsConnector (spPuck, bodyPuck, true, false){
				@Override
				public void onUpdate(float pSecondsElapsed) {
					super.onUpdate(pSecondsElapsed);
					// The trail runs while either velocity component exceeds 10 m/s; the emitter
					// follows the puck in both branches so it starts at the right spot when
					// switched back on.
					if(Math.abs(bodyPuck.getLinearVelocity().y) > 10 || Math.abs(bodyPuck.getLinearVelocity().x) > 10)
					{
						particleSystempuck.setParticlesSpawnEnabled(true);
						pointpuck.setCenterX(spPuck.getX());
						pointpuck.setCenterY(spPuck.getY());
					}
					else
					{
						particleSystempuck.setParticlesSpawnEnabled(false);
						pointpuck.setCenterX(spPuck.getX());
						pointpuck.setCenterY(spPuck.getY());
					}

					// The shadow shows only after at least six moving updates and once a sample
					// with both coordinates non-zero exists; 0, 0 is the reset marker, so a sample
					// lying exactly on an axis would hide it too.
					if(lastPositionX != 0 && lastPositionY != 0 && verzoeg>=6)
					{
						schattenPuck.setVisible(true);
					}
					else
					{
						schattenPuck.setVisible(false);
					}
					schattenPuck.setPosition(lastPositionX, lastPositionY);

					// Speed cap: above 50 m/s the velocity is scaled to length 50 keeping its
					// direction, e.g. (60, 80) has length 100, gets factor 0.5 and becomes (30,
					// 40).
					Vector2 velocity=bodyPuck.getLinearVelocity();
					float speed_ = velocity.len();
					float maxSpeed = 50f;

					if(speed_ > maxSpeed){
						float percentage = maxSpeed/speed_;    
						velocity.x = velocity.x*percentage;
						velocity.y = velocity.y*percentage;
						bodyPuck.setLinearVelocity(velocity);
					}
					else if(speed_> 5f)
					{
						// While the puck is moving, every sixth update stores its position
						// converted to pixels, e.g. 10 m becomes 320 px at the default ratio of
						// 32.
						verzoeg++;
						if(verzoeg%6 == 0)
						{
							lastPositionX = bodyPuck.getPosition().x *PIXEL_TO_METER_RATIO_DEFAULT;
							lastPositionY = bodyPuck.getPosition().y *PIXEL_TO_METER_RATIO_DEFAULT;
						}
					}
					else
					{
						// At 5 m/s or less the shadow data is reset, which hides the shadow on the
						// next update.
						verzoeg = 0;
						lastPositionX = 0f;
						lastPositionY = 0f;
					}
				}
			});
			// Passing the sprite's half size gives a zero local offset, so the joint grabs the red
			// paddle at its centre; it is built after the connectors and before any update moves
			// its target.
			mjActive = createMouseJoint(player.getWidth()/2,player.getHeight()/2);
			aiErstellt = true;
			physicsenabled = true;
		}

		// The scene's own onSceneTouchEvent handles moves and releases, while touch-area binding
		// keeps sending a touch that began on player2 to that area.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setOnSceneTouchListener(this);

		// Goal sensors lie outside the field at x = -20 and x = 820, 180 pixels tall around y =
		// 240; the last argument of createFixtureDef makes them sensors, so the puck reports a
		// contact but is not stopped.
		Rectangle torplayer1 = new Rectangle(-20, 240, 10, 180,vbom);
		torplayer1.setColor(Color.WHITE);
		Body bodyplayer1tor = PhysicsFactory.createBoxBody(mPhysics, torplayer1, BodyType.StaticBody,	PhysicsFactory.createFixtureDef(0, 0.1f, 1, true));
		bodyplayer1tor.setUserData("Player1Tor");
		// The digits only reserve room for ten glyphs; the score display starts at 0.
		player1Points = new Text(100, 50, resourcesManager.fontThron, "0123456789", vbom);
		player1Points.setText("0");
		attachChild(player1Points);
		player2Points = new Text(700, 50, resourcesManager.fontThron, "0123456789", vbom);
		player2Points.setText("0");
		attachChild(player2Points);

		Rectangle torplayer2 = new Rectangle(820, 240, 10, 180,vbom);
		torplayer2.setColor(Color.WHITE);
		Body bodyplayer2tor = PhysicsFactory.createBoxBody(mPhysics, torplayer2, BodyType.StaticBody,	PhysicsFactory.createFixtureDef(0, 0.1f, 1, true));
		bodyplayer2tor.setUserData("Player2Tor");

		// Rotated strips along the four side-wall segments; the contact listener animates the one
		// whose wall the puck hits.
		AnimatedSprite playerredRand = new AnimatedSprite(10,405, 110, 35, resourcesManager.mTiledTexture_Rand_Blue, vbom);
		playerredRand.setRotation(90);
		attachChild(playerredRand);
		AnimatedSprite playerredRand2 = new AnimatedSprite(10,75, 110, 35, resourcesManager.mTiledTexture_Rand_orange, vbom);
		playerredRand2.setRotation(90);
		attachChild(playerredRand2);
		AnimatedSprite playerblueRand = new AnimatedSprite(790,75, 110, 35, resourcesManager.mTiledTexture_Rand_Pink, vbom);
		playerblueRand.setRotation(90);
		attachChild(playerblueRand);
		AnimatedSprite playerblueRand2 = new AnimatedSprite(790,405, 110, 35, resourcesManager.mTiledTexture_Rand_Green, vbom);
		playerblueRand2.setRotation(90);
		attachChild(playerblueRand2);



		// Each branch below requires one body to be the puck, so contacts between paddles, walls
		// and the centre line match none of them.
		ContactListener cl = new ContactListener(){

			@Override
			public void beginContact(Contact contact) 
			{

				Fixture fixture1 = contact.getFixtureA();  
				Fixture fixture2 = contact.getFixtureB();  
				if (fixture1 != null && fixture2 != null) 
				{  
					Body bodyA = fixture1.getBody();  
					Body bodyB = fixture2.getBody();  

					// Walls, goals, centre line, paddles and puck all carry a name string; a
					// contact with an unnamed body is skipped.
					if(bodyA.getUserData() != null && bodyB.getUserData() !=null)
					{
						// Every puck contact replays the puck animation once at 45 ms per frame;
						// the checks that follow are independent, so a single contact can trigger
						// several effects.
						if(bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")){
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
												// Bottom-wall hit: the strip on the puck's half
												// animates, and neither does when the puck is
												// exactly at x = 400; the ring restarts 40 pixels
												// below the puck and the burst starts 30 pixels
												// below it.
												if((bodyA.getUserData().equals("Down") || bodyB.getUserData().equals("Down")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck"))){
			
													if(bodyPuck.getPosition().x*PIXEL_TO_METER_RATIO_DEFAULT > 400)
													{
														Animated_down_right.animate(45,0);
													}
													else if( bodyPuck.getPosition().x*PIXEL_TO_METER_RATIO_DEFAULT  < 400)
													{
														Animated_down_left.animate(45,0);
													}
			
													circle_Sprite.setVisible(true);
													// Clearing the modifiers first restarts the shrink
													// and fade when a new hit arrives while the previous
													// one is still running; the finish listener hides
													// the ring after 0.5 s.
													circle_Sprite.clearEntityModifiers();
													circle_Sprite.setPosition(spPuck.getX(), spPuck.getY()-40);
													circle_Sprite.registerEntityModifier(new ParallelEntityModifier(
															new ScaleModifier(0.5f, 0.6f, 0f, new IEntityModifierListener() {
																@Override
																public void onModifierStarted(IModifier<IEntity> pModifier,
																		IEntity pItem) {
			
																}
																@Override
																public void onModifierFinished(IModifier<IEntity> pModifier,
																		IEntity pItem) {
																	circle_Sprite.setVisible(false);
																}
			
															}),
															new AlphaModifier(0.5f, 0.3f, 0.1f)));
													// The particle flag lets the next endContact, from
													// any pair, switch the burst off.
													particleSystem.setParticlesSpawnEnabled(true);
													point.setCenterX(spPuck.getX());
													point.setCenterY(spPuck.getY()-30); 
													particle = true;
			
												}
			
												// Top-wall hit mirrors the bottom case, with the
												// ring and burst placed above the puck.
												if((bodyA.getUserData().equals("Up") || bodyB.getUserData().equals("Up")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck"))){
			
													if(bodyPuck.getPosition().x*PIXEL_TO_METER_RATIO_DEFAULT > 400)
													{
														Animated_up_right.animate(45,0);
													}
													else if(  bodyPuck.getPosition().x*PIXEL_TO_METER_RATIO_DEFAULT < 400)
													{
														Animated_up_left.animate(45,0);
													}
													circle_Sprite.setVisible(true);
													circle_Sprite.clearEntityModifiers();
													circle_Sprite.setPosition(spPuck.getX(), spPuck.getY()+ 40);
													circle_Sprite.registerEntityModifier(new ParallelEntityModifier(
															new ScaleModifier(0.5f, 0.6f, 0f, new IEntityModifierListener() {
																@Override
																public void onModifierStarted(IModifier<IEntity> pModifier,
																		IEntity pItem) {
			
																}
																@Override
																public void onModifierFinished(IModifier<IEntity> pModifier,
																		IEntity pItem) {
																	circle_Sprite.setVisible(false);
																}
			
															}),
															new AlphaModifier(0.5f, 0.3f, 0.1f)));
													particleSystem.setParticlesSpawnEnabled(true);
													point.setCenterX(spPuck.getX());
													point.setCenterY(spPuck.getY()+30);
													particle = true;
												}
												// Side-wall hits animate the rotated strip beside
												// that wall segment and put the ring and burst
												// toward the wall, left of the puck for the left
												// walls and right of it for the right walls.
												if((bodyA.getUserData().equals("leftoben") || bodyB.getUserData().equals("leftoben")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")))
												{
													playerredRand.animate(45,0);
													particleSystem.setParticlesSpawnEnabled(true);
													point.setCenterX(spPuck.getX()-30);
													point.setCenterY(spPuck.getY());
													circle_Sprite.setVisible(true);
				
													circle_Sprite.clearEntityModifiers();
													circle_Sprite.setPosition(spPuck.getX()-40, spPuck.getY());
													circle_Sprite.registerEntityModifier(new ParallelEntityModifier(
															new ScaleModifier(0.5f, 0.6f, 0f, new IEntityModifierListener() {
																@Override
																public void onModifierStarted(IModifier<IEntity> pModifier,
																		IEntity pItem) {
				
																}
																@Override
																public void onModifierFinished(IModifier<IEntity> pModifier,
																		IEntity pItem) {
																	circle_Sprite.setVisible(false);
																}
				
															}),
															new AlphaModifier(0.5f, 0.3f, 0.1f)));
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
													circle_Sprite.registerEntityModifier(new ParallelEntityModifier(
															new ScaleModifier(0.5f, 0.6f, 0f, new IEntityModifierListener() {
																@Override
																public void onModifierStarted(IModifier<IEntity> pModifier,
																		IEntity pItem) {
				
																}
																@Override
																public void onModifierFinished(IModifier<IEntity> pModifier,
																		IEntity pItem) {
																	circle_Sprite.setVisible(false);
				
				
																}
				
															}),
															new AlphaModifier(0.5f, 0.3f, 0.1f)));
				
													particle = true;
												}
												if((bodyA.getUserData().equals("leftunten") || bodyB.getUserData().equals("leftunten")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")))
												{
													playerredRand2.animate(45,0);
													particleSystem.setParticlesSpawnEnabled(true);
													point.setCenterX(spPuck.getX()-30);
													point.setCenterY(spPuck.getY());
													circle_Sprite.setVisible(true);
													circle_Sprite.clearEntityModifiers();
													circle_Sprite.setPosition(spPuck.getX()-40, spPuck.getY());
													circle_Sprite.registerEntityModifier(new ParallelEntityModifier(
															new ScaleModifier(0.5f, 0.6f, 0f, new IEntityModifierListener() {
																@Override
																public void onModifierStarted(IModifier<IEntity> pModifier,
																		IEntity pItem) {
				
																}
																@Override
																public void onModifierFinished(IModifier<IEntity> pModifier,
																		IEntity pItem) {
																	circle_Sprite.setVisible(false);
				
																}
				
															}),
															new AlphaModifier(0.5f, 0.3f, 0.1f)));
													particle = true;
												}
												if((bodyA.getUserData().equals("rightunten") || bodyB.getUserData().equals("rightunten")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")))
												{
													playerblueRand.animate(45,0);
													particleSystem.setParticlesSpawnEnabled(true);
													point.setCenterX(spPuck.getX()+30);
													point.setCenterY(spPuck.getY());
													circle_Sprite.setVisible(true);
													circle_Sprite.clearEntityModifiers();
													circle_Sprite.setPosition(spPuck.getX()+40, spPuck.getY());
													circle_Sprite.registerEntityModifier(new ParallelEntityModifier(
															new ScaleModifier(0.5f, 0.6f, 0f, new IEntityModifierListener() {
																@Override
																public void onModifierStarted(IModifier<IEntity> pModifier,
																		IEntity pItem) {
				
																}
																@Override
																public void onModifierFinished(IModifier<IEntity> pModifier,
																		IEntity pItem) {
																	circle_Sprite.setVisible(false);
				
																}
				
															}),
															new AlphaModifier(0.5f, 0.3f, 0.1f)));
													particle = true;
												}
												// Puck in the left sensor: player 2 scores. The
												// score rises on every sensor entry, but the banner
												// and the puck reset start only when no banner is
												// already showing.
												if((bodyA.getUserData().equals("Player1Tor") || bodyB.getUserData().equals("Player1Tor")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")))
												{
				
													particleSystem.setParticlesSpawnEnabled(true);
													point.setCenterX(torplayer1.getX());
													point.setCenterY(torplayer1.getY());
				
													player2Punkte += 1;
													player2Points.setText(""+player2Punkte);
				
													if(!torText.isVisible())
													{
														torText.setText("GOAL PLAYER 2!");
														torText.setVisible(true);
														// The banner slides from x = 0 to its own x at a
														// fixed y over 1.5 s with a bounce ease; its end
														// hides it, stops the burst and queues the puck
														// reset.
														torText.registerEntityModifier(new MoveModifier(1.5f, 0, torText.getY(), torText.getX(), torText.getY() ,new IEntityModifierListener() {
															@Override
															public void onModifierStarted(IModifier<IEntity> pModifier,
																	IEntity pItem) {
				
															}
							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								torText.setVisible(false);
								particleSystem.setParticlesSpawnEnabled(false);
								// Queued on the update thread so the body change happens between
								// physics steps rather than inside one. The puck returns at (11,
								// 8) m, about (352, 256) px, on the left half, the side that
								// conceded.
								engine.runOnUpdateThread(new Runnable() {
									public void run() {
										bodyPuck.setLinearVelocity(0,0);
										bodyPuck.setTransform(11, 8, bodyPuck.getAngle());

									}
								});

							}
						},EaseBounceOut.getInstance()));
					}
					// The equality means the game-over overlay opens on the goal whose count
					// equals MessageArt.SPIEL_BIS.
					if(player2Punkte == MessageArt.SPIEL_BIS)
					{
						gameoverScene("Player 2 won");
					}
				}
				// Puck in the right sensor: player 1, the computer paddle, scores; handled the
				// same way as the left goal.
				if((bodyA.getUserData().equals("Player2Tor") || bodyB.getUserData().equals("Player2Tor")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")))
				{
					particleSystem.setParticlesSpawnEnabled(true);
					point.setCenterX(torplayer2.getX());
					point.setCenterY(torplayer2.getY());

					player1Punkte += 1;
					player1Points.setText(""+player1Punkte);

					if(!torText.isVisible())
					{
						torText.setText("GOAL PLAYER 1!");
						torText.setVisible(true);
						torText.registerEntityModifier(new MoveModifier(1.5f, 0, torText.getY(), torText.getX(), torText.getY() ,new IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,
									IEntity pItem) {

							}
							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								torText.setVisible(false);
								particleSystem.setParticlesSpawnEnabled(false);

								engine.runOnUpdateThread(new Runnable() {
									public void run() {
										bodyPuck.setLinearVelocity(0,0);
										// After player 1 scores the puck returns at (14, 8) m,
										// about (448, 256) px, on player 2's half.
										bodyPuck.setTransform(14, 8, bodyPuck.getAngle());
									}
								});

							}
						},EaseBounceOut.getInstance()));
					}
					if(player1Punkte == MessageArt.SPIEL_BIS)
					{
						gameoverScene("Player 1 won");
					}
				}
			}      
		} 
	}
	@Override
	public void endContact(Contact contact) {

		// endContact fires for every pair that stops touching, not only the impact that started
		// the burst, so the burst stops at whichever contact ends first.
		if(particle)
		{
			particleSystem.setParticlesSpawnEnabled(false);
			particle = false;
		}

	}
	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {


	}
	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {


	}
};
// Installed after all bodies exist; the listener is called from inside each world step.
mPhysics.setContactListener(cl);



// Attached last so the goal banner draws above everything; its construction text only sets how
// many glyphs later setText calls can show, and it stays hidden until a goal.
attachChild(torText);
torText.setVisible(false);

AnimatedRectangle animatedScene = new AnimatedRectangle (vbom);
animatedScene.showAnimation(camera,this);
}

@Override
public void onBackKeyPressed() {
	// Back opens the pause overlay once; while paused or after game over it does nothing, since
	// onPause stays true until the play button resets it.
	if(!onPause)
	{
		pauseScene();
		onPause = true;
	}
}

@Override
public SceneType getSceneType() {
	return SceneType.SCENE_GAME;
}
/**
 * Shows the end-of-game overlay as a child scene over the stopped match; its two buttons either
 * start a new single-player game or return to the menu.
 */
public void gameoverScene(String playerWin)
{
	onPause = true; // the finished game takes no pause: back leaves the game over overlay as it is
	Scene gameOverScene = new Scene();
	Sprite baseSprite = new Sprite(400, 240, resourcesManager.mTextureRegion_Base, vbom);
	gameOverScene.attachChild(baseSprite);
	Text gameendText = new Text(baseSprite.getWidth()/2, baseSprite.getHeight() - 30, resourcesManager.font2, "VS AI-Easy", vbom);
	baseSprite.attachChild(gameendText);
	Text winText = new Text(baseSprite.getWidth()/2, baseSprite.getHeight()/2, resourcesManager.font,playerWin, vbom);
	baseSprite.attachChild(winText);
	ButtonSprite nochmal = new ButtonSprite(baseSprite.getWidth()/2-100, getHeight()/2-50, resourcesManager.mTextureRegion_reload,vbom);
	baseSprite.attachChild(nochmal);
	nochmal.setOnClickListener(new ButtonSprite.OnClickListener() {

		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			// Starts again by asking SceneManager to load the game scene with the key
			// "singleeasy".
			SceneManager.getInstance().loadGameScene(engine, "singleeasy");
		}
	});
	ButtonSprite zumMenu = new ButtonSprite(baseSprite.getWidth()/2+100, getHeight()/2-50, resourcesManager.mTextureRegion_backtoMenu,vbom);
	baseSprite.attachChild(zumMenu);
	zumMenu.setOnClickListener(new ButtonSprite.OnClickListener() {

		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			SceneManager.getInstance().loadMenuScene(engine);
		}
	});
	// Only the two buttons are touch areas, and modal touch keeps the match underneath from
	// receiving touches.
	gameOverScene.registerTouchArea(zumMenu);
	gameOverScene.registerTouchArea(nochmal);
	gameOverScene.setBackgroundEnabled(false);
	gameOverScene.setTouchAreaBindingOnActionDownEnabled(true);
	gameOverScene.setTouchAreaBindingOnActionMoveEnabled(true);
	// Modal update and touch but not modal draw: the match stays visible while this scene, with
	// its physics world and computer paddle, stops updating until the child scene is cleared.
	setChildScene(gameOverScene,false,true,true);		
}
@Override
public void disposeScene() {
	// Resets the shared camera for the next scene; the physics world is disposed on the update
	// thread so it is not freed in the middle of a step.
	camera.setHUD(null);
	camera.setChaseEntity(null);
	camera.setCenter(400, 240);
	engine.runOnUpdateThread(new Runnable() {
		@Override
		public void run() {
			mPhysics.dispose();
		}
	});
}
/**
 * Builds the joint pulling the red paddle: x and y are pixels in the sprite's local frame, turned
 * into a metre offset from the body centre, and the target starts at that point of the body so
 * nothing jumps on creation.
 */
public MouseJoint createMouseJoint(float x, float y)
{
	Vector2 localPoint = Vector2Pool.obtain((x - player.getWidth() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT, (y - player.getHeight() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT);
	groundBody.setTransform(localPoint, 0);
	MouseJointDef mjd = new MouseJointDef();
	mjd.bodyA = groundBody;
	mjd.bodyB = bPlayer;
	// 3000 Hz, zero damping and a 2e9 force limit make the paddle follow its target almost
	// rigidly; the per-frame step in onManagedUpdate is what limits its speed.
	mjd.dampingRatio = 0;
	mjd.frequencyHz = 3000f;
	mjd.maxForce = 2E09f;
	mjd.collideConnected = true;

	mjd.target.set(bPlayer.getWorldPoint(localPoint));
	Vector2Pool.recycle(localPoint);

	return (MouseJoint) mPhysics.createJoint(mjd);
}
/**
 * Same construction for the blue paddle from the stored grab point; the old anchor is destroyed
 * first so each touch joint gets a new anchor placed at the grab offset.
 */
public MouseJoint createMouseJointForServer(float x, float y)
{
	Vector2 localPoint = Vector2Pool.obtain((x - player2.getWidth() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT, (y - player2.getHeight() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT);

	if (groundBodyServer != null) mPhysics.destroyBody(groundBodyServer);
	groundBodyServer = mPhysics.createBody(new BodyDef());
	groundBodyServer.setTransform(localPoint, 0);
	MouseJointDef mjd = new MouseJointDef();
	mjd.bodyA = groundBodyServer;

	mjd.bodyB = bPlayer2;
	mjd.dampingRatio = 0;
	mjd.frequencyHz = 3000f; 
	mjd.maxForce = 2E09f;
	mjd.collideConnected = true;

	mjd.target.set(bPlayer2.getWorldPoint(localPoint));
	Vector2Pool.recycle(localPoint);

	return (MouseJoint) mPhysics.createJoint(mjd);
}
/**
 * Returns true for moves and releases and false for every other action, such as a touch down.
 */
@Override
public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

	boolean processed = false;

	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
	{

		// Moves count only once the joint exists, so moves between the touch down and the next
		// update, which builds the joint, are dropped. The target is the raw touch point in
		// metres, e.g. (480, 240) px becomes (15, 7.5) m.
		if(boolmMouseJointServer && mjActiveServer != null)
		{
			Vector2 vec = new Vector2(pSceneTouchEvent.getX() / PIXEL_TO_METER_RATIO_DEFAULT,  pSceneTouchEvent.getY() /  PIXEL_TO_METER_RATIO_DEFAULT);
			mjActiveServer.setTarget(vec);
		}

		processed = true;

	}      
	else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || 
			pSceneTouchEvent.getAction() == TouchEvent.ACTION_OUTSIDE || 
			pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL)  
	{       
		// Only the flag changes here; onManagedUpdate then queues the joint's removal.
		if(boolmMouseJointServer)
		{
			boolmMouseJointServer = false;
		}
		processed = true;
	}
	return processed;
}
@Override
protected void onManagedUpdate(float pSecondsElapsed) {


	// super runs first so the scene's update handlers, the physics world among them, step before
	// the computer paddle reads positions.
	super.onManagedUpdate(pSecondsElapsed);
	Vector2 targetPos = null;
	// The puck position is converted to pixels to compare it with the centre line at x = 400.
	if(bodyPuck.getPosition().x*PIXEL_TO_METER_RATIO_DEFAULT < 400)
	{
		inField = true;
	}
	else
	{
		inField = false;
	}
	// Pixel distance between the red paddle and puck sprite centres, which picks the approach
	// speed below.
	double distance = Math.sqrt( Math.pow(player.getX() - spPuck.getX(), 2.0) 
			+ Math.pow(player.getY() - spPuck.getY(), 2.0) );


	if(inField)
	{
		// A puck left of the paddle lies between the paddle and its own goal, so the paddle aims
		// at a marker attached once as a child of the puck at local x -150, which moves along with
		// the puck.
		if(bodyPuck.getPosition().x < bPlayer.getPosition().x)
		{
			if(spPuck.getChildCount() == 0)
			{
				spPuck.attachChild(new Rectangle(-150, spPuck.getHeight()/2, 5, 5, vbom));
			}
			IEntity sp = spPuck.getChildByIndex(0);
			float[] spScene = spPuck.convertLocalCoordinatesToSceneCoordinates(sp.getX(), sp.getY());
			// the marker in metres while it lies in the field; beyond the wall its offset read as metres sends the paddle far left, behind the puck
			targetPos = spScene[0] < 0 ? new Vector2(sp.getX(), sp.getY()) : new Vector2(spScene[0] / PIXEL_TO_METER_RATIO_DEFAULT, spScene[1] / PIXEL_TO_METER_RATIO_DEFAULT);
		}
		else
		{
			// Puck level with or right of the paddle: the marker is removed, first collected into
			// a list because detaching while indexing through the children would shift the
			// indices, and the paddle heads straight for the puck centre.
			List<Entity> l = null;
			for(int i=0;i<spPuck.getChildCount();i++)
			{
				if(l == null)
				{
					l = new ArrayList<Entity>();
				}
				l.add((Entity)spPuck.getChildByIndex(i));
			}
			if(l!=null)
			{
				for(int i=0;i<l.size();i++)
				{
					l.get(i).detachSelf();
				}
			}
			targetPos = new Vector2(bodyPuck.getPosition());
		}
		// Approach by distance: within 100 px the target advances at 10 m/s, up to 300 px at 5
		// m/s, and farther away the paddle goes back to its home point (2, 7) m, about (64, 224)
		// px.
		if(distance <=100)
		{
			Vector2 current = bPlayer.getPosition();
			float speed = 10;
			Vector2 direction = targetPos.sub(current);

			float distanceToTarget = direction.len();

			// Each frame the target moves speed times the frame time toward the aim point, e.g. 10
			// m/s over 1/60 s is about 0.167 m or 5.3 px; when the remaining distance is no larger
			// than that step, the target stays where it was.
			float travelDistance = speed * pSecondsElapsed;

			if (!current.equals(targetPos) && !(distanceToTarget <= travelDistance)) {
				direction.nor();
				mjActive.setTarget(current.add(direction.scl(travelDistance)));
			}
		}
		else if(distance <= 200 && inField)
		{
			Vector2 current = bPlayer.getPosition();
			float speed = 5;
			Vector2 direction = targetPos.sub(current);

			float distanceToTarget = direction.len();


			float travelDistance = speed * pSecondsElapsed;

			if (!current.equals(targetPos) && !(distanceToTarget <= travelDistance)) {
				direction.nor();
				mjActive.setTarget(current.add(direction.scl(travelDistance)));
			}					
		}
		else if(distance <= 300 && inField)
		{
			Vector2 current = bPlayer.getPosition();
			float speed = 5;

			Vector2 direction = targetPos.sub(current);

			float distanceToTarget = direction.len();

			float travelDistance = speed * pSecondsElapsed;

			if (!current.equals(targetPos) && !(distanceToTarget <= travelDistance)) {
				direction.nor();
				mjActive.setTarget(current.add(direction.scl(travelDistance)));
			}					
		}
		else
		{
			Vector2 current = bPlayer.getPosition();
			targetPos = new Vector2(2, 7);
			float speed = 5;

			Vector2 direction = targetPos.sub(current);

			float distanceToTarget = direction.len();

			float travelDistance = speed * pSecondsElapsed;

			if (!current.equals(targetPos) && !(distanceToTarget <= travelDistance)) {
				direction.nor();
				mjActive.setTarget(current.add(direction.scl(travelDistance)));
			}	
		}
	}
	else if(!inField)
	{
		// Puck on player 2's half: the paddle goes back to the same home point at 5 m/s.
		Vector2 current = bPlayer.getPosition();
		targetPos = new Vector2(2, 7);
		float speed = 5;

		Vector2 direction = targetPos.sub(current);

		float distanceToTarget = direction.len();

		float travelDistance = speed * pSecondsElapsed;

		if (!current.equals(targetPos) && !(distanceToTarget <= travelDistance)) {
			direction.nor();
			mjActive.setTarget(current.add(direction.scl(travelDistance)));
		}	
	}
	//gegner
	if(boolmMouseJointServer && mjActiveServer == null)
	{
		// A raised flag with no joint yet builds one from the stored grab point, and from then on
		// onSceneTouchEvent can move its target.
		mjActiveServer = createMouseJointForServer(mouseJointServerX, mouseJointServerY);

	}
	else if(!boolmMouseJointServer && mjActiveServer != null)
	{
		// A lowered flag with a joint queues the removal on the update thread; the field stays set
		// until the runnable runs, so several frames can queue one each, and the null check lets
		// only the first destroy the joint.
		engine.runOnUpdateThread(new Runnable() {
			public void run() {
				if(mjActiveServer != null)
				{
					mPhysics.destroyJoint(mjActiveServer);
				}
				mjActiveServer = null;
			}
		});
	}
}

/**
 * Builds the pause overlay in the same way as the game-over one; play clears the child scene so
 * updates and physics resume, and the menu button leaves the match.
 */
public void pauseScene()
{
	Scene gameOverScene = new Scene();
	Sprite baseSprite = new Sprite(400, 240, resourcesManager.mTextureRegion_Base, vbom);
	gameOverScene.attachChild(baseSprite);
	Text gameendText = new Text(baseSprite.getWidth()/2, baseSprite.getHeight() - 30, resourcesManager.font2, "Pause", vbom);
	baseSprite.attachChild(gameendText);
	Text playerTextinfo = new Text(baseSprite.getWidth()/2, baseSprite.getHeight()/2, resourcesManager.font,"Game paused", vbom){
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {

			super.onManagedUpdate(pSecondsElapsed);
		}
	};
	baseSprite.attachChild(playerTextinfo);
	ButtonSprite play = new ButtonSprite(baseSprite.getWidth()/2-100, getHeight()/2-50, resourcesManager.mTextureRegion_Play_start,vbom);
	baseSprite.attachChild(play);
	play.setOnClickListener(new ButtonSprite.OnClickListener() {

		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			// Resetting onPause lets the back key pause again after resuming.
			onPause =false;
			clearChildScene();
		}
	});
	ButtonSprite zumMenu = new ButtonSprite(baseSprite.getWidth()/2+100, getHeight()/2-50, resourcesManager.mTextureRegion_backtoMenu,vbom);
	baseSprite.attachChild(zumMenu);
	zumMenu.setOnClickListener(new ButtonSprite.OnClickListener() {

		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			SceneManager.getInstance().loadMenuScene(engine);
		}
	});
	gameOverScene.registerTouchArea(zumMenu);
	gameOverScene.registerTouchArea(play);
	gameOverScene.setBackgroundEnabled(false);
	gameOverScene.setTouchAreaBindingOnActionDownEnabled(true);
	gameOverScene.setTouchAreaBindingOnActionMoveEnabled(true);
	// Same modal flags as game over: the match stays drawn but neither updates nor takes touches
	// while paused.
	setChildScene(gameOverScene,false,true,true);
}

}
