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

public class singleMiddlePlayerScene extends BaseScene implements IOnSceneTouchListener {
	//SingleScene 
	private static final float RATE_MIN = 50;
	private static final float RATE_MAX = 100;
	private static final int PARTICLES_MAX = 200;
	int player1Punkte = 0;
	int player2Punkte = 0;
	float lastPositionX ;
	float lastPositionY ;
	boolean particle = false;
	
	Thread snapshotSchicken;	
	Body bodyPuck, bPlayer,bPlayer2;
	AnimatedSprite spPuck,player,player2;
	PhysicsWorld mPhysics;
	
	public Sprite circle_Sprite;
	public MouseJoint mjActive;
	MouseJoint mjActiveServer = null;

	public boolean boolmMouseJointServer = false;
	public Text torText;
	public boolean aiErstellt = false;
	public Body groundBody=null, groundBodyServer=null;
	public Vector<IEntity> entityList;

	float elapsed=0;
	boolean physicsenabled = false;
	public static int ANZAHL_ENTITYS = 27;
	public float mouseJointX=0,mouseJointY=0,mouseJointServerX=0,mouseJointServerY=0;
	AnimatedSprite Animated_up_left,Animated_up_right,Animated_down_left,Animated_down_right;
	Text player1Points;
	Text player2Points;
	public boolean inField = false;
	boolean onPause = false;
	int verzoeg=0;

	@Override//Startet mit dem erzeugen der Szene.
	public void createScene() {
		
		//Erzeuge Text für Tor Animation.
		torText = new Text(400, 240, resourcesManager.font2, "BAAM!abqwertuiop\u00fc+\u00e4\u00f6lkjhgfdaxvbnm,.\u00dcPTREWQAYXC;!",vbom);
		Sprite spBackground = new Sprite(400, 240,resourcesManager.mTexture_Background, vbom);//Hintergrund
		attachChild(spBackground);//Hinzufügen.
		
		entityList = new Vector<IEntity>();//Liste der zuletzt hinzugefügten Enteties.
	
		mPhysics = new PhysicsWorld(new Vector2(0, 0), false);// PhysicsWorld wird erstellt und Gravity ist 0.

		//Bodenkörper für die MouseJoints von Player 1 und Player 2.
		groundBody = mPhysics.createBody(new BodyDef());
		groundBodyServer = mPhysics.createBody(new BodyDef());
		
		//Block der Player und Rotationskreis bildet
		player = new AnimatedSprite(200, 240,resourcesManager.mTiledTexture_RedPlayer, vbom);//Erzeuge Player1
		Sprite rotation = new Sprite(player.getWidth()/2+2, player.getHeight()/2 ,resourcesManager.mTextureRegion_RingRotation, vbom);//Erzeuge Sprite RotationKreis
		rotation.setScale(1.2f);
		rotation.setAlpha(0.5f);
		player.attachChild(rotation);//Platziere Rotation am Player
		rotation.registerEntityModifier(new LoopEntityModifier(new RotationModifier(2, 0, 360)));//Lasse Rotation sich bewegen
		
		player2 = new AnimatedSprite(500, 240,resourcesManager.mTiledTexture_BluePlayer, vbom){ //Platziere Player 2
		
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		        	if(pSceneTouchEvent.isActionDown()){//Schaue ob gedrückt wurde
		        		if(boolmMouseJointServer == false){ //Schaue ob mouseJoint nicht bereits auf true ist.
		        			boolmMouseJointServer = true; //Setze MouseJoint auf True
		        			mouseJointServerX = pTouchAreaLocalX; //Speichere X Position
		        			mouseJointServerY = pTouchAreaLocalY; //Speichere Y Position
		        		}
		        	}	        	
		        	return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY); //Rufe super Methode auf.
		        };
	        
		      protected void onManagedUpdate(float pSecondsElapsed) {
		        	super.onManagedUpdate(pSecondsElapsed);
		        };	  
		};
		
		registerTouchArea(player2); //Registriere Player2
	
		entityList.add(player); //Packe beide Player auf die zuvor definierte Liste.
		entityList.add(player2);

		player.setScale(0.7f); // Skalliere Player 1
		player2.setScale(0.7f); // Skalliere Player 2

		bPlayer = PhysicsFactory.createCircleBody(mPhysics, player.getX(), player.getY(), 50, BodyType.DynamicBody,PhysicsFactory.createFixtureDef(0, 0, 0)); //Erzeuge physiks Körper von Player 1 cirkuel
		bPlayer.setUserData("player1"); //Setze Kennung
		
		bPlayer2 = PhysicsFactory.createCircleBody(mPhysics, player2.getX(), player2.getY(), 50, BodyType.DynamicBody,PhysicsFactory.createFixtureDef(0, 0, 0)); //Erzeuge physiks Körper von Player 2 cirkuel
		bPlayer2.setUserData("player2"); //Setze Kennung

		bPlayer.setLinearDamping(5); // Damping von den Körper 1
		bPlayer2.setLinearDamping(5); // Damping von den Körper 2
		
		bPlayer.setUserData("player1"); 
		bPlayer2.setUserData("player2");
		
		Sprite schattenPuck = new Sprite(400, 200,resourcesManager.mTexture_Puck, vbom);//Neues Puck bild
		schattenPuck.setAlpha(0.2f); // Puck transparent machen
		attachChild(schattenPuck); // an Scene hängen.
		spPuck = new AnimatedSprite(400, 240,resourcesManager.mTexture_Puck, vbom); // Puck in der Mitte erzeugen.
				
		FixtureDef puckDef = PhysicsFactory.createFixtureDef(0.1f, 0.5f, 5f); // PhysiksFixtur erzeugen
		puckDef.filter.groupIndex = -1; //Puck kollidiert nicht mit der Mittellinie (gleiche negative Gruppe)
		bodyPuck = PhysicsFactory.createCircleBody(mPhysics, spPuck.getX(), spPuck.getY(), 25, BodyType.DynamicBody,puckDef); //Erzeuge Puck als Cirkel
		bodyPuck.setBullet(true); //Puck fliegt nicht durch andere Körper hindurch
		bodyPuck.setUserData("puck"); // Setze Kennung
		
		   final PointParticleEmitter point = new PointParticleEmitter(spPuck.getWidth() / 2f, spPuck.getHeight() / 2f); // gebe dem puck partile
		    final BatchedPseudoSpriteParticleSystem particleSystem = new BatchedPseudoSpriteParticleSystem(point,
		            200, 400, 500, resourcesManager.mTexture_Particle_Rand, vbom);

		    // Z.B. mal .ONE mal .SRC_ALPHA 
		    particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		    particleSystem.addParticleInitializer(new VelocityParticleInitializer<Entity>(-150, 150, -150, 150));

		    // Irgendwas beim erstellen des Partikels ändert
		    particleSystem.addParticleInitializer(new AlphaParticleInitializer<Entity>(1f));
		    particleSystem.addParticleInitializer(new ScaleParticleInitializer<Entity>(1.2f));
		    particleSystem.addParticleInitializer(new RotationParticleInitializer<Entity>(-20f, 20f));
		    particleSystem.addParticleInitializer(new ColorParticleInitializer<Entity>(Color.BLUE));
		    particleSystem.addParticleInitializer(new ExpireParticleInitializer<Entity>(0.5f));

		    // Irgendwas während des Particle Lebenszyklus ändert
		    particleSystem.addParticleModifier(new ColorParticleModifier<Entity>(0f, 0.5f, 1f, 1f, 0f, 1f, 2.5f, 5.5f));
		    particleSystem.addParticleModifier(new ScaleParticleModifier<Entity>(0f, 0.8f, 1.2f, 0f));
		    particleSystem.addParticleModifier(new AlphaParticleModifier<Entity>(0f, 0.8f, 1f, 0.4f));

		    attachChild(particleSystem);
		    
		    // Partikel werden erst bei einer Kollision eingeschaltet.
		    particleSystem.setParticlesSpawnEnabled(false);
		    
		    final PointParticleEmitter pointpuck = new PointParticleEmitter(spPuck.getWidth() / 2f, spPuck.getHeight() / 2f); // gebe dem puck partile
		    final BatchedPseudoSpriteParticleSystem particleSystempuck = new BatchedPseudoSpriteParticleSystem(pointpuck,
		            5,50, 100, resourcesManager.mTexture_Particle_Point, vbom);

		    particleSystempuck.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		    particleSystempuck.addParticleInitializer(new VelocityParticleInitializer<Entity>(-150, 150, -150, 150));
		    particleSystempuck.addParticleInitializer(new AlphaParticleInitializer<Entity>(1f));
		    particleSystempuck.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.5f));
		    particleSystempuck.addParticleInitializer(new RotationParticleInitializer<Entity>(-20f, 20f));
		    particleSystempuck.addParticleInitializer(new ColorParticleInitializer<Entity>(Color.YELLOW));
		    particleSystempuck.addParticleInitializer(new ExpireParticleInitializer<Entity>(0.5f));

		    particleSystempuck.addParticleModifier(new ScaleParticleModifier<Entity>(0f, 0.5f, 0.5f, 0f));
		    particleSystempuck.addParticleModifier(new AlphaParticleModifier<Entity>(0f, 0.5f, 1f, 0.4f));

		    attachChild(particleSystempuck);
		    
		    attachChild(spPuck); // hänge Puck und Player auf den Bildschirm.
			attachChild(player);
			attachChild(player2);
			entityList.add(spPuck); // Füge zur List hinzu
			
			circle_Sprite = new Sprite(spPuck.getX() , spPuck.getY() ,resourcesManager.mTexture_Circle, vbom); // ovale Schatten
			attachChild(circle_Sprite); // hänge an die Scene
			circle_Sprite.setVisible(false); // setze es auf nicht sichtbar
			circle_Sprite.setScale(0.4f);
			circle_Sprite.setAlpha(0.2f);
			
			/** 
			 * Hier werden die Ränder um Partikel zu erzeugen. Farblich verschiedene Wände. 
			 * Ein linker Bereich sind zwei komplette Wände nur der verschiedenen Farben.
			 * **/
		
			Rectangle leftoben = new Rectangle(1, 760, 20, 800,vbom); // Erzeuge Rechteck für linken Rand oben
			Body leftBodyoben = PhysicsFactory.createBoxBody(mPhysics, leftoben,BodyType.StaticBody, // die Physik den Rand wird erzeuget
					PhysicsFactory.createFixtureDef(0.0f, 0.1f, 1.0f));
			leftBodyoben.setUserData("leftoben");

			
			Rectangle leftunten = new Rectangle(1, -280, 20, 800,vbom); // Erzeuge Rechteck für leftunten Rand
			Body leftBodyunten = PhysicsFactory.createBoxBody(mPhysics, leftunten, BodyType.StaticBody, // wird erzeget
					PhysicsFactory.createFixtureDef(0.0f, 0.1f, 1.0f));
			leftBodyunten.setUserData("leftunten");
			
			Rectangle rightoben = new Rectangle(799, 760, 20, 800,vbom); // rechter Rand oben
			Body rightBodyoben = PhysicsFactory.createBoxBody(mPhysics, rightoben,BodyType.StaticBody,PhysicsFactory.createFixtureDef(0.0f, 0.1f, 1.0f));
			rightBodyoben.setUserData("rightoben");

			Rectangle rightunten = new Rectangle(799, -280, 20, 800,vbom);
			Body rightBodyunten = PhysicsFactory.createBoxBody(mPhysics, rightunten, BodyType.StaticBody,
					PhysicsFactory.createFixtureDef(0.0f, 0.1f, 1.0f));
			rightBodyunten.setUserData("rightunten");
			
			Rectangle down = new Rectangle(400, 30, 800, 20,vbom); // Erzeuge Rechteck
			Body downBody = PhysicsFactory.createBoxBody(mPhysics, down, BodyType.StaticBody, // Körper für Phisiks
					PhysicsFactory.createFixtureDef(0.0f, 0.1f, 1.0f)); // erzeuge an der unteren seite eine Kante
			downBody.setUserData("Down");

			Animated_down_left = new AnimatedSprite(200,20,400,40,resourcesManager.mTiledTexture_Rand_orange, vbom);
			attachChild(Animated_down_left);
			Animated_down_right = new AnimatedSprite(600,20,400,40,resourcesManager.mTiledTexture_Rand_Pink, vbom);
			attachChild(Animated_down_right);
			
			
			Rectangle up = new Rectangle(400, 450, 800, 20,vbom);
			Body upBody = PhysicsFactory.createBoxBody(mPhysics, up, BodyType.StaticBody,
					PhysicsFactory.createFixtureDef(0.0f, 0.1f, 1.0f));
			upBody.setUserData("Up");
			
			Animated_up_left = new AnimatedSprite(200,460,400,40,resourcesManager.mTiledTexture_Rand_Blue, vbom);
			attachChild(Animated_up_left);
			Animated_up_right = new AnimatedSprite(600,460,400,40,resourcesManager.mTiledTexture_Rand_Green, vbom);
			attachChild(Animated_up_right);
			
			Rectangle mitte = new Rectangle(400, 240, 20, 480,vbom);
			FixtureDef mitteDef = PhysicsFactory.createFixtureDef(0.1f, 0.5f, 5f);
			mitteDef.filter.groupIndex = -1;
			Body mitteBody = PhysicsFactory.createBoxBody(mPhysics, mitte, BodyType.StaticBody, //allg. Körper
					mitteDef);
			mitteBody.setUserData("mitteBody");
			
			schattenPuck.setAlpha(0.2f);


		if (!physicsenabled) { // Frage ob nicht physics Aktiviert wurde
			registerUpdateHandler(mPhysics); //Registriere die Physik
			mPhysics.registerPhysicsConnector(new PhysicsConnector(player,bPlayer)); // Verbinde player mit Körper
			mPhysics.registerPhysicsConnector(new PhysicsConnector(player2,bPlayer2)); 
			mPhysics.registerPhysicsConnector(new PhysicsConnector(spPuck, bodyPuck, true,
					false ) {
				public void onUpdate(final float pSecondsElapsed) {
					super.onUpdate(pSecondsElapsed); 
				
					if(Math.abs(bodyPuck.getLinearVelocity().y) > 10 || Math.abs(bodyPuck.getLinearVelocity().x) > 10){
					particleSystempuck.setParticlesSpawnEnabled(true);
					pointpuck.setCenterX(spPuck.getX());
				    pointpuck.setCenterY(spPuck.getY());
					   }else {
					particleSystempuck.setParticlesSpawnEnabled(false);
				    pointpuck.setCenterX(spPuck.getX());
				    pointpuck.setCenterY(spPuck.getY()); 
				   }
					
					if(lastPositionX != 0 && lastPositionY != 0 && verzoeg >= 6){
						schattenPuck.setVisible(true);		
					}
					else {
						schattenPuck.setVisible(false);	
					}
					
					schattenPuck.setPosition(lastPositionX, lastPositionY);

					
					 // Beschränke die Geschwindigkeit
		            final Vector2 velocity = bodyPuck.getLinearVelocity();
		            final float speed_ = velocity.len();
		            if(speed_ > 50){	           						
            			final float percentage = 50 / speed_;
            			velocity.x *= percentage;
            			velocity.y *= percentage;
            			bodyPuck.setLinearVelocity(velocity);
		            }
		            
		            else if (speed_ > 5 ) {
		            	
		            	verzoeg++;
		            	if(verzoeg % 6 == 0){           					
		            		lastPositionX = bodyPuck.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT;
		            		lastPositionY = bodyPuck.getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT;
		            	}
		            }
		            else {
		            	verzoeg =0;
		            	lastPositionX = 0;
		            	lastPositionY = 0; 
		            }
				}
			});

			
			mjActive=createMouseJoint(player.getWidth()/2,player.getHeight()/2); // Erzeuge Mousejoint für Player 1
			
			aiErstellt = true; //Setze True der Variable
			physicsenabled = true; // Setzte True der Variable
		}
		
		setOnSceneTouchListenerBindingOnActionDownEnabled(true); //Überprüfe wenn man auf die Touch Area Klickt, gültig auf die Scene.
		setTouchAreaBindingOnActionMoveEnabled(true); // Überprüfe wenn man auf die Touch Area bewegt.
		setTouchAreaBindingOnActionDownEnabled(true); // Überprüfe wenn man auf die Touch Area Klickt
		setOnSceneTouchListener(this); // Beim Drücken passiert Actionen

		final Rectangle torplayer1 = new Rectangle(-20, 240, 10, 180,vbom); //Maße für Rechteck vom Tor 1
		torplayer1.setColor(Color.WHITE); //Setze farbe weiß
		final Body bodyplayer1tor = PhysicsFactory.createBoxBody(mPhysics, torplayer1, BodyType.StaticBody, //Sensor-Körper
				PhysicsFactory.createFixtureDef(0.0f, 0.1f, 1.0f, true));
		bodyplayer1tor.setUserData("Player1Tor"); // setze Kennung

		player1Points = new Text(100,50,resourcesManager.fontThron,"0123456789",vbom); // Erzeuge Text Objekt für die Anzeige der Tore von Player 1
		player1Points.setText("0"); // Setze Text zu 0
		attachChild(player1Points); // hänge die Tore an die Scene

		player2Points = new Text(700,50,resourcesManager.fontThron,"0123456789",vbom);
		player2Points.setText("0");
		attachChild(player2Points);

		final Rectangle torplayer2 = new Rectangle(820, 240, 10, 180,vbom); // Setze das Rechteck für Tore Player 2
		torplayer2.setColor(Color.WHITE);
		final Body bodyplayer2tor = PhysicsFactory.createBoxBody(mPhysics, torplayer2, BodyType.StaticBody, // Physics Körper
				PhysicsFactory.createFixtureDef(0.0f, 0.1f, 1.0f, true));
		bodyplayer2tor.setUserData("Player2Tor"); // Setze Kennung für Tor 2
		
		
		/**
		 * Hier werden die animierten Ränder definiert und ausgerichtet.
		 */
	
			// Die Ränder an der linken seite gedreht
			AnimatedSprite playerredRand = new AnimatedSprite(10,405,110,35,resourcesManager.mTiledTexture_Rand_Blue, vbom);
			playerredRand.setRotation(90);// mache es 90 Grad
			attachChild(playerredRand);// hänge es an die Scene
			
			AnimatedSprite playerredRand2 = new AnimatedSprite(10,75,110,35,resourcesManager.mTiledTexture_Rand_orange, vbom);
			playerredRand2.setRotation(90);
			attachChild(playerredRand2);
			
			// Die Ränder an der rechten seite gedreht
			AnimatedSprite playerblueRand = new AnimatedSprite(790,75,110,35,resourcesManager.mTiledTexture_Rand_Pink, vbom);
			playerblueRand.setRotation(90);
			attachChild(playerblueRand);
			
			AnimatedSprite playerblueRand2 = new AnimatedSprite(790,405,110,35,resourcesManager.mTiledTexture_Rand_Green, vbom);
			playerblueRand2.setRotation(90);
			attachChild(playerblueRand2);

			// der ContactListener wird erzeugt, reagiert auf Kollisionen
		mPhysics.setContactListener(new ContactListener() {

			

			@Override
			public void beginContact(Contact contact) { // wenn sich wo was trifft
				
				
				final Fixture fixture1 = contact.getFixtureA(); // setze auf Fixure a
				final Fixture fixture2 = contact.getFixtureB();

				if (fixture1 != null && fixture2 != null) { //wenn die Fixture gesetzte sind werden die Entetys initialisiert.
					final Body bodyA = fixture1.getBody();
					final Body bodyB = fixture2.getBody();

					if (bodyA.getUserData() != null && bodyB.getUserData() != null) { //wenn für beide Körper was gesetzt ist, dann...

						if (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) // matche die Userdata failsave rum.
						{
						
							spPuck.animate(45, 0); // wenn der puck etwas berührt
							
						}
						
						if (( bodyA.getUserData().equals("player1") || bodyB.getUserData().equals("player1")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck"))) // matche die Userdata failsave rum.
						{
							
							player.animate(45, 0); // wenn player1 den puck tangiert
						}
						
						if (( bodyA.getUserData().equals("player2") || bodyB.getUserData().equals("player2")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck"))) // matche die Userdata failsave rum.
						{
							
							player2.animate(45, 0); // wenn player 2 den puck tangiert
						}
						
						if (( bodyA.getUserData().equals("Down") || bodyB.getUserData().equals("Down")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck"))) // matche die Userdata failsave rum.
						{
							if(bodyPuck.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT > 400)
								Animated_down_right.animate(45, 0); // rechte Hälfte des unteren Randes
							else if(bodyPuck.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT < 400)
								Animated_down_left.animate(45, 0); // linke Hälfte des unteren Randes
							
							circle_Sprite.setVisible(true); // Wenn unterer Rand mit Puck kollidiert setze es auf sichtbar
							circle_Sprite.clearEntityModifiers(); // entferne alte Modifier
							circle_Sprite.setPosition(spPuck.getX(), spPuck.getY() - 40); // Setz die Postion des Kreises an die Position wo der Puck ist.
							circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0f,new IEntityModifierListener() {

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								 circle_Sprite.setVisible(false); // ist es vorbei setze den Kreis auf unsichtbar
								}

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

								}

							}), new AlphaModifier(0.5f, 0.3f, 0.1f))); // gleichzeitig ausblenden
							particleSystem.setParticlesSpawnEnabled(true); // bei der Kollision werden Partikel erzeugt
							point.setCenterX(spPuck.getX()); // setze an den X-Wert wo im Bildschirm der Puck ist
							point.setCenterY(spPuck.getY() - 30); // setze an den Y-Wert wo im Bildschirm der Puck ist
							particle=true;
						}
						
						if (( bodyA.getUserData().equals("Up") || bodyB.getUserData().equals("Up")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck"))) // matche die Userdata failsave rum.
						{
							if(bodyPuck.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT > 400)
								Animated_up_right.animate(45, 0); // rechte Hälfte des oberen Randes
							else if(bodyPuck.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT < 400)
								Animated_up_left.animate(45, 0); // linke Hälfte des oberen Randes
							circle_Sprite.setVisible(true);circle_Sprite.clearEntityModifiers(); // entferne alte Modifier
							circle_Sprite.setPosition(spPuck.getX(), spPuck.getY() + 40); // Zum erzeugen der Kreise
							circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0f,new IEntityModifierListener() {

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								 circle_Sprite.setVisible(false); // dann versschwindet er wieder
								}

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

								}

							}), new AlphaModifier(0.5f, 0.3f, 0.1f)));
							particleSystem.setParticlesSpawnEnabled(true);
							point.setCenterX(spPuck.getX()); // setze X an die Position des Pucks
							point.setCenterY(spPuck.getY() + 30); // setze jetzt die Y an der richtigen Entfernung
							particle=true;
						}
						
						if (( bodyA.getUserData().equals("leftoben") || bodyB.getUserData().equals("leftoben")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck"))) // matche die Userdata failsave rum.
						{
							playerredRand.animate(45, 0); // wenn der Rand mit dem Puck Berührung hat, das AnimatedSprite
							particleSystem.setParticlesSpawnEnabled(true); // setze es auf True und lasse es spawnen
							point.setCenterX(spPuck.getX() - 30); // setze es an den Puck an die Richtige Position
							point.setCenterY(spPuck.getY()); // Y
							circle_Sprite.setVisible(true); // Wenn der Rand den Puck berührt, setze den Kreis auf sichtbar
							circle_Sprite.clearEntityModifiers(); // entferne alte Modifier
							circle_Sprite.setPosition(spPuck.getX() - 40, spPuck.getY()); // Kreis links neben den Puck
							circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0f,new IEntityModifierListener() {
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								 circle_Sprite.setVisible(false); // dann versschwindet er wieder
								}

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

								}

							}), new AlphaModifier(0.5f, 0.3f, 0.1f)));
							particle = true;
						}
						
						if (( bodyA.getUserData().equals("rightoben") || bodyB.getUserData().equals("rightoben")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck"))) // matche die Userdata failsave rum.
						{
							playerblueRand2.animate(45, 0);
							particleSystem.setParticlesSpawnEnabled(true);
							point.setCenterX(spPuck.getX() + 30); // setze es an den Puck an die Richtige Position
							point.setCenterY(spPuck.getY()); // Y
							circle_Sprite.setVisible(true);
							circle_Sprite.clearEntityModifiers(); // entferne alte Modifier
							circle_Sprite.setPosition(spPuck.getX() + 40, spPuck.getY()); // Kreis rechts neben den Puck
							circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0f,new IEntityModifierListener() {
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								 circle_Sprite.setVisible(false);
								}
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								}
							}), new AlphaModifier(0.5f, 0.3f, 0.1f)));
							particle=true;
						}
						
						if (( bodyA.getUserData().equals("leftunten") || bodyB.getUserData().equals("leftunten")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck"))) // matche die Userdata failsave rum.
						{	
							
							playerredRand2.animate(45, 0); // spiele die Animation ab
							particleSystem.setParticlesSpawnEnabled(true); // setze Partikel auf True und spawne
							point.setCenterX(spPuck.getX() - 30); // setze es an den X-Wert An
							point.setCenterY(spPuck.getY()); // setze es an den Y-Wert
							circle_Sprite.setVisible(true);circle_Sprite.clearEntityModifiers(); // entferne alte Modifier
							// Zum erzeugen der Kreise
							circle_Sprite.setPosition(spPuck.getX() - 40, spPuck.getY());
							circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0f,new IEntityModifierListener() {
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								 circle_Sprite.setVisible(false); // setze es auf unsichtbar
								}
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									
								}
								
							}), new AlphaModifier(0.5f, 0.3f, 0.1f)));
							particle=true;
						}
						
						if (( bodyA.getUserData().equals("rightunten") || bodyB.getUserData().equals("rightunten")) && (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck"))) // matche die Userdata failsave rum.
						{
							
							playerblueRand.animate(45, 0);
							particleSystem.setParticlesSpawnEnabled(true);
							point.setCenterX(spPuck.getX() + 30); // setze es an den Puck an die Richtige Position +
							point.setCenterY(spPuck.getY()); // Y Werte
							circle_Sprite.setVisible(true); // mache den Kreis sichtbar
							circle_Sprite.clearEntityModifiers(); // entferne alte Modifier
							circle_Sprite.setPosition(spPuck.getX() + 40, spPuck.getY());
							circle_Sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.6f, 0f,new IEntityModifierListener() {
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								 circle_Sprite.setVisible(false);
								}
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								}
							}), new AlphaModifier(0.5f, 0.3f, 0.1f)));
							particle=true;
						}
							
							
							// Wenn der Puck in das Tor von Spieler 1 geht, bekommt Spieler 2 einen Punkt
							if (bodyA.getUserData().equals("Player1Tor") || bodyB.getUserData().equals("Player1Tor")) { 
								
								if (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) // matche die Userdata failsave rum.
								{
								
								particleSystem.setParticlesSpawnEnabled(true);
								point.setCenterX(torplayer1.getX());
								point.setCenterY(torplayer1.getY());
								player2Punkte++;
								player2Points.setText(""+player2Punkte);
								
								if(!torText.isVisible()) { // wenn torText nicht sichtbar ist, dann...
									torText.setText("GOAL PLAYER 2!");
									torText.setVisible(true);
									torText.registerEntityModifier(new MoveModifier(1.5f, 0f,torText.getY(), torText.getX(), torText.getY(),new IEntityModifierListener() {
										@Override

										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
										 torText.setVisible(false);
										 particleSystem.setParticlesSpawnEnabled(false);
										  engine.runOnUpdateThread(new Runnable() { // Puck im Update-Thread zurücksetzen
											@Override
											public void run() { // Puck stoppen und bei x = 11, y = 8 neu platzieren
												bodyPuck.setLinearVelocity(0f, 0f);
												bodyPuck.setTransform(11f, 8f, bodyPuck.getAngle());
											}
										});
										}
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										}
									}, EaseBounceOut.getInstance()));
								}
								if (player2Punkte == MessageArt.SPIEL_BIS)
									gameoverScene("Player 2 won");
								}
							} 
							
							// Wenn der Player1 den Puck in das Tor von den Spieler 2 schiest dann...
							if (bodyA.getUserData().equals("Player2Tor") || bodyB.getUserData().equals("Player2Tor")) {
								
								if (bodyA.getUserData().equals("puck") || bodyB.getUserData().equals("puck")) // matche die Userdata failsave rum.
								{
								particleSystem.setParticlesSpawnEnabled(true);
								point.setCenterX(torplayer2.getX());
								point.setCenterY(torplayer2.getY());
								player1Punkte++;
								player1Points.setText(""+player1Punkte);
								
								if(!torText.isVisible()) {
									torText.setText("GOAL PLAYER 1!");
									torText.setVisible(true);
									torText.registerEntityModifier(new MoveModifier(1.5f, 0f,torText.getY(), torText.getX(), torText.getY(),new IEntityModifierListener() { // Mach das TorBild
										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
										 torText.setVisible(false);
										  particleSystem.setParticlesSpawnEnabled(false);
										  engine.runOnUpdateThread(new Runnable() { // Puck im Update-Thread zurücksetzen
											@Override
											public void run() { // Puck stoppen und bei x = 14, y = 8 neu platzieren
												bodyPuck.setLinearVelocity(0f, 0f); 
												bodyPuck.setTransform(14f, 8f, bodyPuck.getAngle());
											}
										});
										}
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										}
									}, EaseBounceOut.getInstance()));
								}	
								
								if (player1Punkte == MessageArt.SPIEL_BIS) {
									gameoverScene("Player 1 won");					
								}
								}
							}
				}
				}
				
			}

			@Override
			public void endContact(final Contact contact) { // wenn alles vorbei ist
				 
				if(particle){
				particleSystem.setParticlesSpawnEnabled(false); 
				particle=false;
				}
			}

			@Override
			public void preSolve(final Contact contact, final Manifold oldManifold) { // vor der Kollisionsauflösung
			}

			@Override
			public void postSolve(final Contact contact, final ContactImpulse impulse) { // nach der Kollisionsauflösung
			}
		});
		
		attachChild(torText); // hänge es an die Scene

		
		torText.setVisible(false); // setze Tor Text auf unsichtbar
		
		AnimatedRectangle animatedScene = new AnimatedRectangle(vbom); // erzeuge die Einblend-Animation
		animatedScene.showAnimation(camera, this);
		
	}

	@Override
	public void onBackKeyPressed() {
		if(!onPause){
		pauseScene();
		onPause=true;
		}
	}

	@Override
	public SceneManager.SceneType getSceneType() { // Liefert den Szenentyp
		return SceneManager.SceneType.SCENE_GAME;
	}

	public void gameoverScene(final String playerWin) {
		onPause=true;//das beendete Spiel nimmt keine Pause: zurück lässt das Game-Over-Fenster stehen
		Scene gameOverScene = new Scene();
		Sprite baseSprite = new Sprite(400, 240, resourcesManager.mTextureRegion_Base,vbom);
		gameOverScene.attachChild(baseSprite);
		
		Text gameendText = new Text(baseSprite.getWidth()/2, baseSprite.getHeight()-30, resourcesManager.font2, "VS AI-Middle",vbom);
		baseSprite.attachChild(gameendText);

		Text winText = new Text(baseSprite.getWidth()/2, baseSprite.getHeight()/2, resourcesManager.font, playerWin,vbom);
		baseSprite.attachChild(winText);
	
		ButtonSprite nochmal = new ButtonSprite(baseSprite.getWidth()/2 -100 , getHeight()/2 -50, resourcesManager.mTextureRegion_reload,vbom);
		baseSprite.attachChild(nochmal);

		nochmal.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				SceneManager.getInstance().loadGameScene(engine,"singlemiddle");

			}
		});
		
		ButtonSprite zumMenu = new ButtonSprite(baseSprite.getWidth()/2 + 100 , getHeight()/2 -50, resourcesManager.mTextureRegion_backtoMenu,vbom);
		baseSprite.attachChild(zumMenu);

		zumMenu.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				SceneManager.getInstance().loadMenuScene(engine);
			}
		});

		gameOverScene.registerTouchArea(zumMenu);
		gameOverScene.registerTouchArea(nochmal);
		gameOverScene.setBackgroundEnabled(false);
		gameOverScene.setTouchAreaBindingOnActionDownEnabled(true);
		gameOverScene.setTouchAreaBindingOnActionMoveEnabled(true);
		setChildScene(gameOverScene, false, true, true);
	}

	@Override
	public void disposeScene() {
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
	
	public MouseJoint createMouseJoint(float x, float y)//Erzeuge Mouse Joint
	{
		final Vector2 localPoint = Vector2Pool.obtain((x - (player.getWidth() * 0.5f)) / PIXEL_TO_METER_RATIO_DEFAULT, (y - (player.getHeight() * 0.5f)) / PIXEL_TO_METER_RATIO_DEFAULT);// Vector2 Object erzeuge mit x und y werden die Koordinanten gemacht. Gleichzeitig werden von der Position die Abweichungen abgezogen.
		groundBody.setTransform(localPoint, 0);// setze die Position

		final MouseJointDef mjd = new MouseJointDef();//Erzeuge Mouse Joint.
		mjd.bodyA = this.groundBody;

		mjd.bodyB = bPlayer;
		mjd.dampingRatio = 0;
		mjd.frequencyHz = 3000;
		mjd.maxForce = 2000000000;//maximale Kraft
		mjd.collideConnected = true;
	
		mjd.target.set(bPlayer.getWorldPoint(localPoint));//setze target auf Position. Nimmt die Koordinanten von Local auf.
		Vector2Pool.recycle(localPoint);

		return (MouseJoint) mPhysics.createJoint(mjd);
	}
	
	public MouseJoint createMouseJointForServer(float x, float y)//Wie Funktion zuvor, jedoch für Player 2 und nicht mehr Player 1.
	{
		final Vector2 localPoint = Vector2Pool.obtain((x - (player2.getWidth() * 0.5f)) / PIXEL_TO_METER_RATIO_DEFAULT, (y - (player2.getHeight() * 0.5f)) / PIXEL_TO_METER_RATIO_DEFAULT);
		if (groundBodyServer != null) mPhysics.destroyBody(groundBodyServer);
		groundBodyServer = mPhysics.createBody(new BodyDef());
		groundBodyServer.setTransform(localPoint, 0);
		final MouseJointDef mjd = new MouseJointDef();
		mjd.bodyA = groundBodyServer;
		mjd.bodyB = bPlayer2;
			mjd.dampingRatio = 0;
		mjd.frequencyHz = 3000;
		mjd.maxForce = 2000000000;
		mjd.collideConnected = true;
	
		mjd.target.set(bPlayer2.getWorldPoint(localPoint));

		Vector2Pool.recycle(localPoint);

		return (MouseJoint) mPhysics.createJoint(mjd);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {//Beim Touch Event.
		boolean handled = false;//Setze handled auf false.

		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {//Schauen ob der Finger bewegt wird.
		
			if (this.boolmMouseJointServer && this.mjActiveServer != null) {//Wenn es nicht null ist.
				final float x = pSceneTouchEvent.getX() / PIXEL_TO_METER_RATIO_DEFAULT;//Rechne X Koordinanten in Physik-Einheiten um.
				final float y = pSceneTouchEvent.getY() / PIXEL_TO_METER_RATIO_DEFAULT;//Rechne Y Koordinanten in Physik-Einheiten um.
				final Vector2 vec = new Vector2(x, y);//Erzeuge neues Vector 2 Objekt mit der neuen Position.
				this.mjActiveServer.setTarget(vec);//setze den target auf den arm.
			}
			handled = true;//Setze True für handled
		
		}
			else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL
						|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_OUTSIDE) {
			if (this.boolmMouseJointServer) {//wenn der mouseJoint gesetzt wurde.	
				this.boolmMouseJointServer = false;	//Setze mouseJoint auf False
			}
			handled = true;
		}

		return handled;

	}
	

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {

		super.onManagedUpdate(pSecondsElapsed);
	
		if(bodyPuck.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT < 400)
			inField = true;
		else
			inField = false;
		
		final double distance = Math.sqrt( Math.pow(player.getX()-spPuck.getX(), 2) + Math.pow(player.getY()-spPuck.getY(), 2) );
		
 		if(inField == true){
			
 			
 			
	 		Vector2 playerVector;// erzeuge neuen 2 Vektor um das Ziel der KI zu speichern.
	 		List<Entity> l = null;
	 		if( !(bodyPuck.getPosition().x < bPlayer.getPosition().x) ){ //wenn der Puck nicht hinter dem Player ist.
	 			
		 		for(int i=0;i<spPuck.getChildCount();i++){ //durchlaufe alle Child-Elemente
					 if(l==null) l=new ArrayList<Entity>(); //erzeuge neues Objekt
					 l.add((Entity) spPuck.getChildByIndex(i));
				}
		 		
		 		if(l!=null){//wenn es Child-Elemente gab
					for(int i=0;i<l.size();i++){//loope durch alles und lösche es
				        l.get(i).detachSelf();//lösche
					}
		 		}
		 	
			 	playerVector = new Vector2(bodyPuck.getPosition());//setze der Vektor auf die Position vom Körper.

		 	} else { //wenn der Puck hinter dem Player ist.
		 		//erzeuge neue Markierung hinter dem Puck
				if(spPuck.getChildCount() == 0) spPuck.attachChild(new Rectangle(-150, spPuck.getHeight()/2, 5, 5,vbom));//erzeuge neues objekt, falls noch keins dran hängt
		 		final IEntity sp = spPuck.getChildByIndex(0);
		 		final float[] spScene = spPuck.convertLocalCoordinatesToSceneCoordinates(sp.getX(), sp.getY());//Markierung in Szenen-Koordinanten
		 		playerVector = new Vector2(spScene[0] / PIXEL_TO_METER_RATIO_DEFAULT, spScene[1] / PIXEL_TO_METER_RATIO_DEFAULT);//setze ziel auf die Koordinanten in Physik-Einheiten
		 	}
	 		if(distance <= 100 ) {//Die Distanz zwischen Puck und Player 1.
	 			
	 			final Vector2 mitte=bPlayer.getPosition(); //aktuelle Position des Players.
	 			
				float schnelligkeit = 20;//Setze maximum speed.
				final Vector2 erzeuge = playerVector.sub(mitte);//Richtung zum Ziel
				float diff = erzeuge.len();///Berechne die distanz und setzte diff darauf
				float move = schnelligkeit * pSecondsElapsed;//Strecke in diesem Frame
 	    		
				if(!(mitte.equals(playerVector))){
			    	if (!(diff <= move)) {
			    		
		    		 erzeuge.nor();
			    	    mjActive.setTarget(mitte.add(erzeuge.scl(move)));	
			    	}
			    }
	 		} else if (distance <= 200) {
	 			
				 		Vector2 mitte=bPlayer.getPosition(); //aktuelle Position des Players.
						float schnelligkeit = 7;
						Vector2 erzeuge = playerVector.sub(mitte);
						float diff = erzeuge.len();
						float move = schnelligkeit * pSecondsElapsed;
			    		
						if(!(mitte.equals(playerVector))){
							if (!(diff <= move)) {
								
					    		 erzeuge.nor();
					    	    mjActive.setTarget(mitte.add(erzeuge.scl(move)));	
					    	}
					    }
	 			
	 		} else if (distance <= 300) {
					 		final Vector2 mitte=bPlayer.getPosition(); 
							float schnelligkeit = 7;
							final Vector2 erzeuge = playerVector.sub(mitte);
							float diff = erzeuge.len();
							float move = schnelligkeit * pSecondsElapsed;
				    		
							if(!(mitte.equals(playerVector))){
								if (!(diff <= move)) {
						    		 erzeuge.nor();
						    	    mjActive.setTarget(mitte.add(erzeuge.scl(move)));	
						    	}
						    }
		 			
	 		}
	 		else  {
			 		final Vector2 mitte= bPlayer.getPosition(); 
					final float schnelligkeit = 10;
					final Vector2 ziel = new Vector2(2,7);
					final Vector2 erzeuge = ziel.sub(mitte);
					final float diff = erzeuge.len();
					final float move = schnelligkeit * pSecondsElapsed;
		    		
					if(!(mitte.equals(ziel))){
						if (!(diff <= move)) {
				    		 erzeuge.nor();
				    	    mjActive.setTarget(mitte.add(erzeuge.scl(move)));	
				    	}
				    }
				
			 		
	 		}
	 			
	 		
	 	}
			//Else Wenn Puck auf der rechten Seite ist.
	 	else if (inField == false) {
	 		
	 			final Vector2 mitte= bPlayer.getPosition(); 
				final Vector2 ziel = new Vector2(2,7);//Erzeuge Vector2 objekt
	            final float schnelligkeit = 10;
				final Vector2 erzeuge = ziel.sub(mitte);//Richtung zum Ziel
				final float diff = erzeuge.len();
				final float move = schnelligkeit * pSecondsElapsed;
	    		
			
				if(!(mitte.equals(ziel))){
					if (!(diff <= move)) {
			    		 erzeuge.nor();
			    	    mjActive.setTarget(mitte.add(erzeuge.scl(move)));	//setze der Target (set Position).
			    	}
			    }
		 		
		 		
	 		
	 	}

		if (this.boolmMouseJointServer && this.mjActiveServer == null) {

			this.mjActiveServer = this.createMouseJointForServer(this.mouseJointServerX, this.mouseJointServerY);
		} else if (!this.boolmMouseJointServer && this.mjActiveServer != null) {
			
			engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						if (mjActiveServer != null)
							mPhysics.destroyJoint(mjActiveServer);
						mjActiveServer = null;
					}
				});

		}
	}
	
	public void pauseScene() {
		final Scene gameOverScene = new Scene();//neue Scene
		final Sprite baseSprite = new Sprite(400, 240, resourcesManager.mTextureRegion_Base, vbom);
		gameOverScene.attachChild(baseSprite);

		final Text gameendText = new Text(baseSprite.getWidth() / 2, baseSprite.getHeight() - 30,
				resourcesManager.font2, "Pause", vbom);
		baseSprite.attachChild(gameendText);

		final Text playerTextinfo = new Text(baseSprite.getWidth() / 2, baseSprite.getHeight() / 2, resourcesManager.font,"Game paused",vbom) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

				
			};
		};

		baseSprite.attachChild(playerTextinfo);

		final ButtonSprite play = new ButtonSprite(baseSprite.getWidth() / 2 - 100, getHeight() / 2 - 50,resourcesManager.mTextureRegion_Play_start, vbom);//Erzeuge den ButtonPlay
		baseSprite.attachChild(play);//Packe es rauf

		play.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				onPause=false;
				clearChildScene();
			}
		});

		
		final ButtonSprite zumMenu = new ButtonSprite(baseSprite.getWidth() / 2 + 100, getHeight() / 2 - 50,
				resourcesManager.mTextureRegion_backtoMenu, vbom);	//Erzeuge BackToMenu Button.
		baseSprite.attachChild(zumMenu);

		zumMenu.setOnClickListener(new ButtonSprite.OnClickListener() {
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
		setChildScene(gameOverScene, false, true, true);//hänge sie ein
	}
}
