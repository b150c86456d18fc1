/*
 * Runs a two-player air hockey match on one 800 by 480 screen, with Box2D bodies for two paddles,
 * a puck, edge walls, a centre line and two goal sensors. A finger-down on a paddle sprite records
 * the grab point and pointer. The scene's per-frame update then turns that grab into a mouse
 * joint, move events in that paddle's half of the screen steer the joint target, and a finger lift
 * clears the grab so a later update destroys the joint. A contact listener drives hit animations,
 * particle bursts, scores and goal resets, and opens a game-over child scene when a score reaches
 * the target, while the back key opens a pause child scene that halts updates until resumed.
 */
package draderio.glow.hockey.online.scene;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.opengl.GLES20;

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

import java.util.Vector;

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
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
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
 * Registers itself as the scene touch listener, so onSceneTouchEvent gets the moves and lifts that
 * steer and release the paddles.
 */
public class LocalPlayScene extends BaseScene implements IOnSceneTouchListener {
    public static int ANZAHL_ENTITYS = 27;

    /**
     * Box2D body of the left paddle drawn by player; its mouse joint is mjActive.
     */
    Body bPlayer;
    /**
     * Box2D body of the right paddle drawn by player2; its mouse joint is mjActiveServer.
     */
    Body bPlayer2;
    Body bodyPuck;
    /**
     * Owns every body, joint and contact callback, and is stepped as an update handler of this
     * scene, so it stops whenever this scene's updates stop.
     */
    PhysicsWorld mPhysics;

    /**
     * Anchor body for the left paddle's mouse joint; createMouseJoint destroys and replaces it on
     * every grab, so the initial instance only has to be non-null.
     */
    public Body groundBody = null;
    public Body groundBodyServer = null;
    /**
     * Active joint of the right paddle, or null while it is not held; only onManagedUpdate creates
     * it or queues its destruction.
     */
    MouseJoint mjActiveServer = null;
    /**
     * True from a finger-down on the right paddle until that finger lifts; onManagedUpdate reads
     * it to create or release mjActiveServer.
     */
    public boolean boolmMouseJointServer = false;
    public MouseJoint mjActive = null;
    /**
     * Same grab flag for the left paddle, paired with mjActive.
     */
    public boolean boolmMouseJoint = false;
    float elapsed = 0.0f;
    boolean physicsenabled = false;

    /**
     * Grab point on the left paddle in the sprite's local coordinates, copied on finger-down and
     * read once when the joint is created.
     */
    public float mouseJointX = 0;
    public float mouseJointY = 0;

    public float mouseJointServerX = 0;
    public float mouseJointServerY = 0;
    // the finger that holds each paddle, so its lift releases that paddle wherever it ends
    int mouseJointPointerID = -1;
    int mouseJointServerPointerID = -1;
    /**
     * Set by every wall burst so endContact can switch the burst off; goal bursts leave it unset
     * and are stopped by the goal banner instead.
     */
    boolean particle = false;
    /**
     * Goals of the left player, counted when the puck enters the right goal sensor and shown by
     * player1Points.
     */
    int player1Punkte = 0;
    /**
     * Goals of the right player, counted when the puck enters the left goal sensor and shown by
     * player2Points.
     */
    int player2Punkte = 0;
    private static final float RATE_MIN = 50;
    private static final float RATE_MAX = 100;
    private static final int PARTICLES_MAX = 200;
    AnimatedSprite Animated_down_right;
    AnimatedSprite Animated_up_left;
    AnimatedSprite Animated_up_right;
    AnimatedSprite Animated_down_left;
    AnimatedSprite player;
    /**
     * True while a pause or game-over overlay is shown; the back key opens the pause overlay only
     * while it is false.
     */
    public boolean onPause = false;

    AnimatedSprite player2;
    public Sprite circle_Sprite;
    /**
     * Counts physics updates while the puck moves at medium speed; the shadow is re-sampled
     * whenever the count is a multiple of 6 and shows only once it reaches 6.
     */
    int verzoeg = 0;
    Text torText;
    /**
     * Holds the two paddle sprites and the puck sprite, added in createScene.
     */
    public Vector<IEntity> entityList;

    Text player1Points;
    Text player2Points;

    /**
     * Last sampled puck position in pixels for the shadow sprite; both values zero means no
     * sample, which keeps the shadow hidden.
     */
    float lastPositionX, lastPositionY;

    Thread snapshotSchicken;

    @Override
    public void createScene() {
        // Goal banner; the length of its initial string sets how many characters later setText
        // calls can hold, so both goal messages fit. It is attached after everything else in
        // createScene, so it draws on top.
        torText = new Text(400, 240, resourcesManager.font2, "BAAM!abqwertuiopü+äölkjhgfdaxvbnm,.ÜPTREWQAYXC;!", vbom);

        onPause = false;
        // The background covers the field centred at (400, 240); the y axis points up, so y 20 is
        // near the bottom edge and y 460 near the top.
        final Sprite spBackground = new Sprite(400, 240, 800, 480, resourcesManager.mTexture_Background, vbom);
        attachChild(spBackground);
        entityList = new Vector<IEntity>();

        // Zero gravity suits a top-down table, and sleeping is disabled, so a slow or resting puck
        // still reacts to contacts and joints.
        mPhysics = new PhysicsWorld(new Vector2(0, 0), false);
        groundBody = mPhysics.createBody(new BodyDef());
        groundBodyServer = mPhysics.createBody(new BodyDef());

        // Left paddle; a finger-down starts a grab only while no left grab is active, so a second
        // finger cannot take it over until the first lifts.
        player = new AnimatedSprite(200, 240, resourcesManager.mTiledTexture_RedPlayer, vbom) {
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionDown() && !boolmMouseJoint) {
                    boolmMouseJoint = true;
                    mouseJointX = pTouchAreaLocalX;
                    mouseJointY = pTouchAreaLocalY;
                    mouseJointPointerID = pSceneTouchEvent.getPointerID();
                }
                // The default returns false, so the event also reaches onSceneTouchEvent.
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                super.onManagedUpdate(pSecondsElapsed);
            }

        };

        // Right paddle, starting at x 500 in the right half; its grab mirrors the left paddle's.
        player2 = new AnimatedSprite(500, 240, resourcesManager.mTiledTexture_BluePlayer, vbom) {
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionDown() && !boolmMouseJointServer) {
                    boolmMouseJointServer = true;

                    mouseJointServerX = pTouchAreaLocalX;
                    mouseJointServerY = pTouchAreaLocalY;
                    mouseJointServerPointerID = pSceneTouchEvent.getPointerID();
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        // Touch areas are what make onAreaTouched fire on the paddle sprites.
        registerTouchArea(player);
        registerTouchArea(player2);

        entityList.add(player);
        entityList.add(player2);

        // Scaling changes only the drawn sprite; the physics radius is set separately below.
        player.setScale(0.7f);
        player2.setScale(0.7f);

        // Each paddle is a circle of radius 50 pixels (50 / 32 = 1.5625 metres at the default
        // ratio) with zero density, elasticity and friction; Box2D uses the larger restitution of
        // the two fixtures, so puck hits bounce with the puck's 0.5.
        bPlayer = PhysicsFactory.createCircleBody(mPhysics, player.getX(), player.getY(), 50, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0, 0, 0));
        bPlayer.setUserData("player1");
        bPlayer2 = PhysicsFactory.createCircleBody(mPhysics, player2.getX(), player2.getY(), 50, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0, 0, 0));
        bPlayer2.setUserData("player2");

        // Heavy damping slows a released paddle quickly, while a held paddle is driven by its
        // stiff joint.
        bPlayer.setLinearDamping(5.0f);
        bPlayer2.setLinearDamping(5.0f);

        bPlayer.setUserData("player1");
        bPlayer2.setUserData("player2");

        // Faint copy of the puck that trails behind it at the last sampled position.
        final Sprite schattenPuck = new Sprite(400, 200, resourcesManager.mTexture_Puck, vbom);
        schattenPuck.setAlpha(0.2f);
        attachChild(schattenPuck);

        final AnimatedSprite spPuck = new AnimatedSprite(400, 240, resourcesManager.mTexture_Puck, vbom);

        // Arguments are density, elasticity and friction: a light, half-bouncy puck.
        FixtureDef puckDef = PhysicsFactory.createFixtureDef(0.1f, 0.5f, 5);
        // Puck and centre line share the negative group index -1, and Box2D never collides
        // fixtures of the same negative group, so the puck crosses the centre line while the
        // paddles (group 0) are stopped by it.
        puckDef.filter.groupIndex = -1;
        bodyPuck = PhysicsFactory.createCircleBody(mPhysics, spPuck.getX(), spPuck.getY(), 25f, BodyType.DynamicBody, puckDef);
        // Bullet mode runs continuous collision on the fast puck so it does not pass through the
        // thin walls between steps.
        bodyPuck.setBullet(true);
        bodyPuck.setUserData("puck");

        // Burst emitter for wall and goal hits; its point is moved to the hit position before
        // spawning is switched on.
        final PointParticleEmitter point = new PointParticleEmitter(spPuck.getWidth() / 2, spPuck.getHeight() / 2);
        // Spawns 200 to 400 particles per second with at most 500 alive.
        final BatchedPseudoSpriteParticleSystem particleSystem = new BatchedPseudoSpriteParticleSystem(point, 200, 400, 500, resourcesManager.mTexture_Particle_Rand, vbom);
        // Additive blending, so overlapping particles brighten instead of covering each other.
        particleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<>(-150, 150, -150, 150));
        particleSystem.addParticleInitializer(new AlphaParticleInitializer<>(1f));
        particleSystem.addParticleInitializer(new ScaleParticleInitializer<>(1.2f));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<>(-20, 20));
        particleSystem.addParticleInitializer(new ColorParticleInitializer<>(Color.BLUE));
        // Particles live 0.5 s while these modifiers run over 0.8 s, so a particle expires at
        // scale 1.2 * (1 - 0.5 / 0.8) = 0.45 and alpha 1 - 0.6 * 0.625 = 0.625.
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<>(0.5f));
        particleSystem.addParticleModifier(new ColorParticleModifier<>(0, 0.5f, 1, 1, 0, 1, 2.5f, 5.5f));
        particleSystem.addParticleModifier(new ScaleParticleModifier<>(0, 0.8f, 1.2f, 0f));
        particleSystem.addParticleModifier(new AlphaParticleModifier<>(0, 0.8f, 1f, 0.4f));
        attachChild(particleSystem);
        // Off until a wall or goal hit switches it on.
        particleSystem.setParticlesSpawnEnabled(false);

        final PointParticleEmitter pointpuck = new PointParticleEmitter(spPuck.getWidth() / 2, spPuck.getHeight() / 2);
        // Trail emitter, 5 to 50 particles per second, at most 100 alive; the puck's physics
        // connector switches it by speed.
        final BatchedPseudoSpriteParticleSystem particleSystempuck = new BatchedPseudoSpriteParticleSystem(pointpuck, 5, 50, 100, resourcesManager.mTexture_Particle_Point, vbom);
        particleSystempuck.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        particleSystempuck.addParticleInitializer(new VelocityParticleInitializer<>(-150, 150, -150, 150));
        particleSystempuck.addParticleInitializer(new AlphaParticleInitializer<>(1f));
        particleSystempuck.addParticleInitializer(new ScaleParticleInitializer<>(0.5f));
        particleSystempuck.addParticleInitializer(new RotationParticleInitializer<>(-20, 20));
        particleSystempuck.addParticleInitializer(new ColorParticleInitializer<>(Color.YELLOW));
        particleSystempuck.addParticleInitializer(new ExpireParticleInitializer<>(0.5f));
        // Here the modifiers end exactly at the 0.5 s expiry, so trail particles shrink to scale 0
        // and fade to 0.4.
        particleSystempuck.addParticleModifier(new ScaleParticleModifier<>(0, 0.5f, 0.5f, 0f));
        particleSystempuck.addParticleModifier(new AlphaParticleModifier<>(0, 0.5f, 1f, 0.4f));
        attachChild(particleSystempuck);

        // Attach order sets draw order: puck over the particles, paddles over the puck.
        attachChild(spPuck);
        attachChild(player);
        attachChild(player2);
        entityList.add(spPuck);

        // Ripple ring shown briefly at a wall hit; hidden until then.
        circle_Sprite = new Sprite(spPuck.getX(), spPuck.getY(), resourcesManager.mTexture_Circle, vbom);
        attachChild(circle_Sprite);

        circle_Sprite.setVisible(false);

        circle_Sprite.setScale(0.4f);
        circle_Sprite.setAlpha(0.2f);

        // The left edge is two 20-pixel-wide boxes 800 high: this one spans y 360 to 1160 and the
        // next spans y -680 to 120, leaving a 240-pixel gap from y 120 to 360 as the left goal
        // mouth.
        Rectangle leftoben = new Rectangle(1, 760, 20, 800, vbom);
        Body leftBodyoben = PhysicsFactory.createBoxBody(mPhysics, leftoben, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1f));
        leftBodyoben.setUserData("leftoben");

        Rectangle leftunten = new Rectangle(1, -280, 20, 800, vbom);
        Body leftBodyunten = PhysicsFactory.createBoxBody(mPhysics, leftunten, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1f));
        leftBodyunten.setUserData("leftunten");

        // Right edge built the same way at x 799, with the same gap for the right goal mouth.
        Rectangle rightoben = new Rectangle(799, 760, 20, 800, vbom);
        Body rightBodyoben = PhysicsFactory.createBoxBody(mPhysics, rightoben, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1f));
        rightBodyoben.setUserData("rightoben");

        Rectangle rightunten = new Rectangle(799, -280, 20, 800, vbom);
        Body rightBodyunten = PhysicsFactory.createBoxBody(mPhysics, rightunten, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1f));
        rightBodyunten.setUserData("rightunten");

        // Bottom wall spanning y 20 to 40; the top wall below spans y 440 to 460.
        Rectangle down = new Rectangle(400, 30, 800, 20, vbom);
        Body downBody = PhysicsFactory.createBoxBody(mPhysics, down, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1f));
        downBody.setUserData("Down");

        // Edge stripes are only drawn and have no bodies; the contact listener picks one by the
        // puck's x.
        Animated_down_left = new AnimatedSprite(200, 20, 400, 40, resourcesManager.mTiledTexture_Rand_orange, vbom);
        attachChild(Animated_down_left);

        Animated_down_right = new AnimatedSprite(600, 20, 400, 40, resourcesManager.mTiledTexture_Rand_Pink, vbom);
        attachChild(Animated_down_right);

        Rectangle up = new Rectangle(400, 450, 800, 20, vbom);
        Body upBody = PhysicsFactory.createBoxBody(mPhysics, up, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1f));
        upBody.setUserData("Up");

        Animated_up_left = new AnimatedSprite(200, 460, 400, 40, resourcesManager.mTiledTexture_Rand_Blue, vbom);
        attachChild(Animated_up_left);

        Animated_up_right = new AnimatedSprite(600, 460, 400, 40, resourcesManager.mTiledTexture_Rand_Green, vbom);
        attachChild(Animated_up_right);

        // Centre line from x 390 to 410 over the full height, using the puck's negative group so
        // only paddles collide with it.
        Rectangle mitte = new Rectangle(400, 240, 20, 480, vbom);
        FixtureDef mitteDef = PhysicsFactory.createFixtureDef(0.1f, 0.5f, 5);
        mitteDef.filter.groupIndex = -1;
        Body mitteBody = PhysicsFactory.createBoxBody(mPhysics, mitte, BodyType.StaticBody, mitteDef);
        mitteBody.setUserData("mitteBody");

        schattenPuck.setAlpha(0.2f);

        // The guard makes this registration happen once per scene instance, and registering the
        // world here starts its stepping with this scene's updates.
        if (!physicsenabled) {
            registerUpdateHandler(mPhysics);
            // Connectors copy each body's position and rotation onto its sprite after every step.
            mPhysics.registerPhysicsConnector(new PhysicsConnector(player, bPlayer));
            mPhysics.registerPhysicsConnector(new PhysicsConnector(player2, bPlayer2));

            // The puck's connector copies position but not rotation, so the puck sprite stays
            // upright; its onUpdate also drives the trail, the shadow and the speed cap every
            // step.
            mPhysics.registerPhysicsConnector(new PhysicsConnector(spPuck, bodyPuck, true, false) {
                @Override
                public void onUpdate(float pSecondsElapsed) {
                    super.onUpdate(pSecondsElapsed);
                    // The trail spawns while either velocity component exceeds 10 m/s (320 px/s);
                    // both branches move the emitter to the puck so the trail starts at the puck
                    // when switched on.
                    if (Math.abs(bodyPuck.getLinearVelocity().y) > 10 || Math.abs(bodyPuck.getLinearVelocity().x) > 10) {
                        particleSystempuck.setParticlesSpawnEnabled(true);

                        pointpuck.setCenterX(spPuck.getX());
                        pointpuck.setCenterY(spPuck.getY());
                    } else {
                        particleSystempuck.setParticlesSpawnEnabled(false);

                        pointpuck.setCenterX(spPuck.getX());
                        pointpuck.setCenterY(spPuck.getY());
                    }

                    // The shadow shows only after a sample exists and at least 6 moving updates
                    // have passed; it uses the values from earlier updates, so it lags up to 6
                    // updates behind.
                    if (lastPositionX != 0 && lastPositionY != 0 && verzoeg >= 6) {
                        schattenPuck.setVisible(true);
                    } else {
                        schattenPuck.setVisible(false);
                    }
                    schattenPuck.setPosition(lastPositionX, lastPositionY);

                    // Cap the puck speed; while moving, sample its position every 6th update for the shadow
                    Vector2 velocity = bodyPuck.getLinearVelocity();
                    float speed_ = velocity.len();
                    if (speed_ > 50) {
                        // Example: velocity (60, 80) has length 100, so percentage is 0.5 and the
                        // velocity becomes (30, 40), length 50 m/s or 1600 px/s.
                        float percentage = 50 / speed_;
                        velocity.x *= percentage;
                        velocity.y *= percentage;
                        bodyPuck.setLinearVelocity(velocity);
                    } else if (speed_ > 5) {
                        // Only speeds between 5 and 50 m/s count; an update that hits the cap
                        // neither counts nor samples.
                        verzoeg++;
                        if (verzoeg % 6 == 0) {
                            lastPositionX = bodyPuck.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT;
                            lastPositionY = bodyPuck.getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT;
                        }
                    } else {
                        // At 5 m/s or less the count and sample reset, so the shadow stays hidden
                        // until the puck has moved again for 6 updates.
                        verzoeg = 0;
                        lastPositionX = 0;
                        lastPositionY = 0;
                    }
                }
            });
            physicsenabled = true;
        }
        // These bindings keep a pointer's later events routed to the handler that took its down
        // event.
        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
        setTouchAreaBindingOnActionDownEnabled(true);

        this.setOnSceneTouchListener(this);

        // Left goal sensor, a box from x -25 to -15 and y 150 to 330, off screen behind the left
        // goal mouth.
        Rectangle torplayer1 = new Rectangle(-20, 240, 10, 180, vbom);
        torplayer1.setColor(Color.WHITE);
        // The last argument makes the fixture a sensor: the puck passes through it and only
        // beginContact reports the entry.
        Body bodyplayer1tor = PhysicsFactory.createBoxBody(mPhysics, torplayer1, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1f, true));
        bodyplayer1tor.setUserData("Player1Tor");

        // Left player's score on the left, right player's score at x 700.
        player1Points = new Text(100, 50, resourcesManager.fontThron, "0", vbom);
        attachChild(player1Points);

        player2Points = new Text(700, 50, resourcesManager.fontThron, "0", vbom);
        attachChild(player2Points);

        // Right goal sensor from x 815 to 825, behind the right goal mouth.
        Rectangle torplayer2 = new Rectangle(820, 240, 10, 180, vbom);
        torplayer2.setColor(Color.WHITE);
        Body bodyplayer2tor = PhysicsFactory.createBoxBody(mPhysics, torplayer2, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.1f, 1f, true));
        bodyplayer2tor.setUserData("Player2Tor");

        // Four stripes rotated upright beside the goal-post walls; a puck hit on a wall segment
        // lights the stripe next to it.
        AnimatedSprite playerredRand = new AnimatedSprite(10, 405, 110, 35, resourcesManager.mTiledTexture_Rand_Blue, vbom);
        playerredRand.setRotation(90);
        attachChild(playerredRand);

        AnimatedSprite playerredRand2 = new AnimatedSprite(10, 75, 110, 35, resourcesManager.mTiledTexture_Rand_orange, vbom);
        playerredRand2.setRotation(90);
        attachChild(playerredRand2);

        AnimatedSprite playerblueRand = new AnimatedSprite(790, 75, 110, 35, resourcesManager.mTiledTexture_Rand_Pink, vbom);
        playerblueRand.setRotation(90);
        attachChild(playerblueRand);

        AnimatedSprite playerblueRand2 = new AnimatedSprite(790, 405, 110, 35, resourcesManager.mTiledTexture_Rand_Green, vbom);
        playerblueRand2.setRotation(90);
        attachChild(playerblueRand2);

        // Called during the physics step for each fixture pair that starts touching; it changes
        // visuals, scores and flags, and moves the puck only through the goal reset queued later.
        mPhysics.setContactListener(new ContactListener() {

            @Override
            public void beginContact(Contact contact) {
                final Fixture fixture1 = contact.getFixtureA();
                final Fixture fixture2 = contact.getFixtureB();
                // Pairs without fixtures or without a String label are ignored, so every body the
                // listener must tell apart carries a label.
                if (fixture1 == null || fixture2 == null) {
                    return;
                }
                final Body bodyA = fixture1.getBody();
                final Body bodyB = fixture2.getBody();
                if (bodyA.getUserData() == null || bodyB.getUserData() == null) {
                    return;
                }

                // Every test checks both bodies because the pair comes in no fixed order; any puck
                // contact plays the puck animation once at 45 ms per frame.
                if (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) {
                    spPuck.animate(45, 0);
                }
                // A paddle animates only when the puck is the other body.
                if (bodyA.getUserData().equals("player1") || bodyB.getUserData().equals("player1")) {
                    if (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) {
                        player.animate(45, 0);
                    }
                }

                if (bodyA.getUserData().equals("player2") || bodyB.getUserData().equals("player2")) {
                    if (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) {
                        player2.animate(45, 0);
                    }
                }

                if (bodyA.getUserData().equals("Down") || bodyB.getUserData().equals("Down")) {
                    if (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) {
                        // Puck x in pixels (metres times 32) picks the stripe: at x 520 the right
                        // bottom stripe lights; at exactly 400 neither does.
                        if (bodyPuck.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT > 400) {
                            Animated_down_right.animate(45, 0);
                        } else if (bodyPuck.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT < 400) {
                            Animated_down_left.animate(45, 0);
                        }
                        circle_Sprite.setVisible(true);
                        // Clearing old modifiers restarts the ripple when a new hit comes before
                        // the last one finished.
                        circle_Sprite.clearEntityModifiers();
                        circle_Sprite.setPosition(spPuck.getX(), spPuck.getY() - 40);
                        // Over 0.5 s the ring shrinks from scale 0.6 to 0 while fading from 0.3 to
                        // 0.1, and the scale listener hides it at the end.
                        circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0f, new IEntityModifierListener() {
                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                circle_Sprite.setVisible(false);
                            }
                        }), new AlphaModifier(0.5f, 0.3f, 0.1f)));

                        // Burst 30 pixels and ripple 40 pixels below the puck, toward the bottom
                        // wall.
                        particleSystem.setParticlesSpawnEnabled(true);
                        point.setCenterX(spPuck.getX());
                        point.setCenterY(spPuck.getY() - 30);
                        // Marks the burst for endContact to stop.
                        particle = true;
                    }
                }

                // Top wall mirrors the bottom wall, with burst and ripple placed above the puck.
                if (bodyA.getUserData().equals("Up") || bodyB.getUserData().equals("Up")) {
                    if (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) {
                        if (bodyPuck.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT > 400) {
                            Animated_up_right.animate(45, 0);
                        } else if (bodyPuck.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT < 400) {
                            Animated_up_left.animate(45, 0);
                        }
                        circle_Sprite.setVisible(true);
                        circle_Sprite.clearEntityModifiers();
                        circle_Sprite.setPosition(spPuck.getX(), spPuck.getY() + 40);
                        circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0f, new IEntityModifierListener() {
                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                circle_Sprite.setVisible(false);
                            }
                        }), new AlphaModifier(0.5f, 0.3f, 0.1f)));

                        particleSystem.setParticlesSpawnEnabled(true);
                        point.setCenterX(spPuck.getX());
                        point.setCenterY(spPuck.getY() + 30);
                        particle = true;
                    }
                }

                // Upper left wall segment lights the upper-left stripe, with burst and ripple to
                // the puck's left.
                if (bodyA.getUserData().equals("leftoben") || bodyB.getUserData().equals("leftoben")) {
                    if (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) {
                        playerredRand.animate(45, 0);

                        particleSystem.setParticlesSpawnEnabled(true);
                        point.setCenterX(spPuck.getX() - 30);
                        point.setCenterY(spPuck.getY());

                        circle_Sprite.setVisible(true);
                        circle_Sprite.clearEntityModifiers();
                        circle_Sprite.setPosition(spPuck.getX() - 40, spPuck.getY());
                        circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0f, new IEntityModifierListener() {
                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                circle_Sprite.setVisible(false);
                            }
                        }), new AlphaModifier(0.5f, 0.3f, 0.1f)));
                        particle = true;
                    }
                }
                // Upper right wall segment lights the upper-right stripe, with effects to the
                // puck's right.
                if (bodyA.getUserData().equals("rightoben") || bodyB.getUserData().equals("rightoben")) {
                    if (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) {
                        playerblueRand2.animate(45, 0);
                        particleSystem.setParticlesSpawnEnabled(true);
                        point.setCenterX(spPuck.getX() + 30);
                        point.setCenterY(spPuck.getY());
                        circle_Sprite.setVisible(true);
                        circle_Sprite.clearEntityModifiers();
                        circle_Sprite.setPosition(spPuck.getX() + 40, spPuck.getY());
                        circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0f, new IEntityModifierListener() {
                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                circle_Sprite.setVisible(false);
                            }
                        }), new AlphaModifier(0.5f, 0.3f, 0.1f)));
                        particle = true;
                    }
                }

                // Lower left wall segment lights the lower-left stripe.
                if (bodyA.getUserData().equals("leftunten") || bodyB.getUserData().equals("leftunten")) {
                    if (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) {
                        playerredRand2.animate(45, 0);

                        particleSystem.setParticlesSpawnEnabled(true);
                        point.setCenterX(spPuck.getX() - 30);
                        point.setCenterY(spPuck.getY());
                        circle_Sprite.setVisible(true);
                        circle_Sprite.clearEntityModifiers();
                        circle_Sprite.setPosition(spPuck.getX() - 40, spPuck.getY());
                        circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0f, new IEntityModifierListener() {
                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                circle_Sprite.setVisible(false);
                            }
                        }), new AlphaModifier(0.5f, 0.3f, 0.1f)));
                        particle = true;
                    }
                }

                // Lower right wall segment lights the lower-right stripe.
                if (bodyA.getUserData().equals("rightunten") || bodyB.getUserData().equals("rightunten")) {
                    if (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) {
                        playerblueRand.animate(45, 0);

                        particleSystem.setParticlesSpawnEnabled(true);
                        point.setCenterX(spPuck.getX() + 30);
                        point.setCenterY(spPuck.getY());
                        circle_Sprite.setVisible(true);
                        circle_Sprite.clearEntityModifiers();
                        circle_Sprite.setPosition(spPuck.getX() + 40, spPuck.getY());
                        circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0f, new IEntityModifierListener() {
                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                circle_Sprite.setVisible(false);
                            }
                        }), new AlphaModifier(0.5f, 0.3f, 0.1f)));
                        particle = true;
                    }
                }

                // A puck entering the left sensor is a goal for the right player.
                if (bodyA.getUserData().equals("Player1Tor") || bodyB.getUserData().equals("Player1Tor")) {
                    if (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) {

                        particleSystem.setParticlesSpawnEnabled(true);
                        point.setCenterX(torplayer1.getX());
                        point.setCenterY(torplayer1.getY());
                        // The point counts on every contact with the sensor, while the banner
                        // starts only when hidden, so a contact during a running banner adds a
                        // point without restarting the banner or queuing another reset.
                        player2Punkte++;
                        player2Points.setText(player2Punkte + "");
                        if (!torText.isVisible()) {
                            torText.setText("GOAL PLAYER 2!");
                            torText.setVisible(true);
                            // Over 1.5 s the banner slides from x 0 to its own x (400) at the same
                            // y, settling with a bounce ease.
                            torText.registerEntityModifier(new MoveModifier(1.5f, 0, torText.getY(), torText.getX(), torText.getY(), new IEntityModifierListener() {
                                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                }

                                @Override
                                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                    // Goal bursts leave the particle flag unset, so this is what
                                    // stops them.
                                    torText.setVisible(false);
                                    particleSystem.setParticlesSpawnEnabled(false);
                                    // The reset is queued with runOnUpdateThread rather than
                                    // changed inside the modifier callback.
                                    engine.runOnUpdateThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            bodyPuck.setLinearVelocity(0, 0);
                                            // setTransform takes metres: (11, 8) is (352, 256) in
                                            // pixels, in the left half, so the left player who
                                            // conceded gets the puck.
                                            bodyPuck.setTransform(11, 8, bodyPuck.getAngle());
                                        }
                                    });
                                }
                            }, EaseBounceOut.getInstance()));
                        }

                        // Equality test, so the game ends on the goal that makes the count equal
                        // MessageArt.SPIEL_BIS; the overlay opens at once while the banner still
                        // runs.
                        if (player2Punkte == MessageArt.SPIEL_BIS) {
                            gameoverScene("Player 2 won");
                        }
                    }
                }
                // A puck entering the right sensor is a goal for the left player, handled like the
                // left goal.
                if (bodyA.getUserData().equals("Player2Tor") || bodyB.getUserData().equals("Player2Tor")) {
                    if (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) {

                        particleSystem.setParticlesSpawnEnabled(true);
                        point.setCenterX(torplayer2.getX());
                        point.setCenterY(torplayer2.getY());
                        player1Punkte++;
                        player1Points.setText(player1Punkte + "");
                        if (!torText.isVisible()) {
                            torText.setText("GOAL PLAYER 1!");
                            torText.setVisible(true);
                            torText.registerEntityModifier(new MoveModifier(1.5f, 0, torText.getY(), torText.getX(), torText.getY(), new IEntityModifierListener() {
                                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                }

                                @Override
                                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                    torText.setVisible(false);
                                    particleSystem.setParticlesSpawnEnabled(false);
                                    engine.runOnUpdateThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            bodyPuck.setLinearVelocity(0, 0);
                                            // (14, 8) metres is (448, 256) in pixels, in the right
                                            // half, next to the right player who conceded.
                                            bodyPuck.setTransform(14, 8, bodyPuck.getAngle());
                                        }
                                    });
                                }
                            }, EaseBounceOut.getInstance()));
                        }
                        // Same equality test for the left player.
                        if (player1Punkte == MessageArt.SPIEL_BIS) {
                            gameoverScene("Player 1 won");
                        }
                    }
                }

            }

            // Any ending contact stops a running wall burst, not only the contact that started it.
            @Override
            public void endContact(Contact contact) {
                if (particle) {
                    particleSystem.setParticlesSpawnEnabled(false);
                    particle = false;
                }
            }

            // No per-step handling, so contacts resolve with their fixture settings.
            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {

            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {

            }
        });
        // Hidden until a goal; visibility also tells the goal handlers whether a banner is already
        // running.
        attachChild(torText);
        torText.setVisible(false);

    }

    /**
     * Shows the result as an overlay with the winner text passed in, a button that loads a new
     * local game and one that returns to the menu.
     */
    public void gameoverScene(String playerWin) {
        // the finished game takes no pause: back leaves the game over overlay as it is
        onPause = true;
        // An overlay scene with its background disabled, so the table stays visible underneath.
        final Scene gameOverScene = new Scene();

        Sprite baseSprite = new Sprite(400, 240, resourcesManager.mTextureRegion_Base, vbom);
        gameOverScene.attachChild(baseSprite);
        Text gameendText = new Text(baseSprite.getWidth() / 2, baseSprite.getHeight() - 30, resourcesManager.font2, "1vs1", vbom);
        baseSprite.attachChild(gameendText);

        Text winText = new Text(baseSprite.getWidth() / 2, baseSprite.getHeight() / 2, resourcesManager.font, playerWin, vbom);
        baseSprite.attachChild(winText);

        // Buttons sit 100 pixels left and right of the panel's centre.
        ButtonSprite nochmal = new ButtonSprite(baseSprite.getWidth() / 2 - 100, getHeight() / 2 - 50, resourcesManager.mTextureRegion_reload, vbom);
        baseSprite.attachChild(nochmal);
        nochmal.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // SceneManager builds a new local game scene.
                SceneManager.getInstance().loadGameScene(engine, "localplay");
            }
        });
        ButtonSprite zumMenu = new ButtonSprite(baseSprite.getWidth() / 2 + 100, getHeight() / 2 - 50, resourcesManager.mTextureRegion_backtoMenu, vbom);
        baseSprite.attachChild(zumMenu);
        zumMenu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                SceneManager.getInstance().loadMenuScene(engine);
            }
        });
        // Buttons are registered on the overlay, since only the overlay takes touches while it is
        // shown.
        gameOverScene.registerTouchArea(zumMenu);
        gameOverScene.registerTouchArea(nochmal);
        gameOverScene.setBackgroundEnabled(false);
        gameOverScene.setTouchAreaBindingOnActionDownEnabled(true);
        gameOverScene.setTouchAreaBindingOnActionMoveEnabled(true);
        // Arguments are modal draw false, modal update true and modal touch true: the game is
        // still drawn underneath but no longer updated or touched, so physics, joints and
        // animations hold their final state.
        setChildScene(gameOverScene, false, true, true);

    }

    @Override
    public void onBackKeyPressed() {

        // The flag keeps repeated back presses from stacking pause overlays, and from covering the
        // game-over overlay.
        if (!onPause) {
            pauseScene();
            onPause = true;
        }
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_GAME;
    }

    @Override
    public void disposeScene() {
        // Clears the camera's HUD and chase entity and centres it at (400, 240), the middle of the
        // field.
        camera.setHUD(null);
        camera.setChaseEntity(null);
        camera.setCenter(400, 240);
        // The physics world is disposed from a queued update-thread task.
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                mPhysics.dispose();
            }
        });
    }

    /**
     * Builds the left paddle's mouse joint from a grab point in sprite-local pixels and returns
     * it; onManagedUpdate stores it in mjActive.
     */
    public MouseJoint createMouseJoint(final float x, final float y) {

        // Offset of the grab from the sprite centre in metres: a grab 32 pixels right of centre
        // gives (1, 0).
        final Vector2 localPoint = Vector2Pool.obtain((x - player.getWidth() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT, (y - player.getHeight() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT);

        // Each grab replaces the anchor body so only one exists per paddle.
        if (this.groundBody != null) mPhysics.destroyBody(this.groundBody);
        this.groundBody = mPhysics.createBody(new BodyDef());
        this.groundBody.setTransform(localPoint, 0);
        MouseJointDef mjd = new MouseJointDef();
        mjd.bodyA = this.groundBody;
        mjd.bodyB = this.bPlayer;
        // Zero damping with a 3000 Hz spring and a very large maximum force make the paddle follow
        // the target almost at once.
        mjd.dampingRatio = 0.0f;
        mjd.frequencyHz = 3000.0f;
        mjd.maxForce = 2.0E9f;
        mjd.collideConnected = true;
        // The target starts at the world position of the grabbed point, so the joint begins with
        // no pull and the paddle does not jump; later setTarget calls drag that point toward the
        // finger.
        mjd.target.set(this.bPlayer.getWorldPoint(localPoint));
        // The pooled vector is returned after its last use; target.set copied its values.
        Vector2Pool.recycle(localPoint);

        return (MouseJoint) this.mPhysics.createJoint(mjd);

    }

    /**
     * Right-paddle version of createMouseJoint, using player2, bPlayer2 and groundBodyServer;
     * onManagedUpdate stores the result in mjActiveServer.
     */
    public MouseJoint createMouseJointForServer(final float x, final float y) {

        final Vector2 localPoint = Vector2Pool.obtain((x - player2.getWidth() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT, (y - player2.getHeight() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT);

        if (this.groundBodyServer != null) mPhysics.destroyBody(this.groundBodyServer);
        this.groundBodyServer = mPhysics.createBody(new BodyDef());
        this.groundBodyServer.setTransform(localPoint, 0);
        MouseJointDef mjd = new MouseJointDef();
        mjd.bodyA = this.groundBodyServer;
        mjd.bodyB = this.bPlayer2;
        mjd.dampingRatio = 0.0f;
        mjd.frequencyHz = 3000.0f;
        mjd.maxForce = 2.0E9f;
        mjd.collideConnected = true;
        mjd.target.set(this.bPlayer2.getWorldPoint(localPoint));
        Vector2Pool.recycle(localPoint);

        return (MouseJoint) this.mPhysics.createJoint(mjd);
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        boolean handle = false;

        // Moves steer by screen half: x between 400 and 800 steers the right paddle, x between 0
        // and 400 the left, and exactly 0 or 400 steers neither; any finger moving in a half
        // steers that half's held paddle.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
            if (pSceneTouchEvent.getX() > 400 && pSceneTouchEvent.getX() < 800) {

                if (boolmMouseJointServer) {
                    if (mjActiveServer != null) {
                        // Pixels to metres: a touch at (600, 240) becomes the target (18.75, 7.5).
                        float x = pSceneTouchEvent.getX() / PIXEL_TO_METER_RATIO_DEFAULT;
                        float y = pSceneTouchEvent.getY() / PIXEL_TO_METER_RATIO_DEFAULT;
                        final Vector2 vec = new Vector2(x, y);
                        mjActiveServer.setTarget(vec);
                    }
                }
            }

            else if (pSceneTouchEvent.getX() > 0 && pSceneTouchEvent.getX() < 400) {

                // Moves before the joint exists are dropped; the joint is created on the next
                // update after the finger-down.
                if (boolmMouseJoint) {
                    if (mjActive != null) {
                        float x = pSceneTouchEvent.getX() / PIXEL_TO_METER_RATIO_DEFAULT;
                        float y = pSceneTouchEvent.getY() / PIXEL_TO_METER_RATIO_DEFAULT;
                        final Vector2 vec = new Vector2(x, y);
                        mjActive.setTarget(vec);
                    }
                }

            }
        } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL || pSceneTouchEvent.getAction() == TouchEvent.ACTION_OUTSIDE) {
            // A lift, cancel or outside event releases the right paddle if that pointer holds it,
            // otherwise the left paddle if that pointer holds it; only the flags change here and
            // onManagedUpdate removes the joint.
            if (boolmMouseJointServer && pSceneTouchEvent.getPointerID() == mouseJointServerPointerID) {
                if (boolmMouseJointServer) {
                    boolmMouseJointServer = false;
                }
            } else if (pSceneTouchEvent.getPointerID() == mouseJointPointerID) {
                if (boolmMouseJoint) {
                    boolmMouseJoint = false;
                }
            }
            // Only release events report handled; moves and downs return false.
            handle = true;
        }

        return handle;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        // Steps the physics world and the children before the joint bookkeeping.
        super.onManagedUpdate(pSecondsElapsed);
        // A left grab becomes a joint on the first update after the finger-down.
        if (boolmMouseJoint && mjActive == null) {

            mjActive = createMouseJoint(mouseJointX, mouseJointY);

        }

        // Creating the right joint and both releases form one else-if chain, so each update
        // performs at most one of them and a waiting release runs on a later update.
        if (boolmMouseJointServer && mjActiveServer == null) {

            mjActiveServer = createMouseJointForServer(mouseJointServerX, mouseJointServerY);

        } else if (!boolmMouseJoint && mjActive != null) {

            // Destruction is queued; if another update queues again before the first task runs,
            // the null check in the task skips the joint already destroyed.
            engine.runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    if (mjActive != null) {
                        mPhysics.destroyJoint(mjActive);
                    }
                    mjActive = null;
                }
            });

        } else if (!boolmMouseJointServer && mjActiveServer != null) {

            engine.runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    if (mjActiveServer != null) {
                        mPhysics.destroyJoint(mjActiveServer);
                    }
                    mjActiveServer = null;
                }
            });

        }

    }

    /**
     * Shows a pause overlay with a resume button and a menu button, using the same layout and
     * modal flags as the game-over overlay.
     */
    public void pauseScene() {
        final Scene gameOverScene = new Scene();

        Sprite baseSprite = new Sprite(400, 240, resourcesManager.mTextureRegion_Base, vbom);
        gameOverScene.attachChild(baseSprite);
        Text gameendText = new Text(baseSprite.getWidth() / 2, baseSprite.getHeight() - 30, resourcesManager.font2, "Pause", vbom);
        baseSprite.attachChild(gameendText);

        Text playerTextinfo = new Text(baseSprite.getWidth() / 2, baseSprite.getHeight() / 2, resourcesManager.font, "Game paused", vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                super.onManagedUpdate(pSecondsElapsed);

            }
        };

        baseSprite.attachChild(playerTextinfo);

        ButtonSprite play = new ButtonSprite(baseSprite.getWidth() / 2 - 100, getHeight() / 2 - 50, resourcesManager.mTextureRegion_Play_start, vbom);
        baseSprite.attachChild(play);
        play.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // Clearing the flag re-enables the back key, and removing the child scene lets
                // this scene update again, so physics resumes where it stopped.
                onPause = false;

                clearChildScene();

            }
        });
        ButtonSprite zumMenu = new ButtonSprite(baseSprite.getWidth() / 2 + 100, getHeight() / 2 - 50, resourcesManager.mTextureRegion_backtoMenu, vbom);
        baseSprite.attachChild(zumMenu);

        zumMenu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                SceneManager.getInstance().loadMenuScene(engine);
            }
        });
        gameOverScene.registerTouchArea(zumMenu);
        gameOverScene.registerTouchArea(play);
        gameOverScene.setBackgroundEnabled(false);
        gameOverScene.setTouchAreaBindingOnActionDownEnabled(true);
        gameOverScene.setTouchAreaBindingOnActionMoveEnabled(true);
        // Updates and touches stop while the overlay is shown, so physics and joints freeze until
        // resume.
        setChildScene(gameOverScene, false, true, true);
    }

}
