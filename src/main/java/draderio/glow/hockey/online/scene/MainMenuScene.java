/*
 * Builds the main menu scene and routes the player from it into offline play, online play,
 * Facebook sharing, Google sign-in or app exit. createScene lays out the top-level buttons and
 * wires their click handlers. The offline button opens a difficulty/mode child scene from
 * auswahlChildSceneErstellen. The online button calls createOnlineScene, which updates the
 * player's rank and achievements from GameStats_Manager.myStats and then shows a stats and
 * matchmaking child scene. Buttons are disabled on click and re-enabled either when a game scene
 * is loaded or in onBackKeyPressed, so that pair of paths has to stay in step.
 */
package draderio.glow.hockey.online.scene;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.WebDialog;
import com.google.android.gms.games.Games;

import draderio.glow.hockey.online.GameActivity;
import draderio.glow.hockey.online.ListGameActivity;
import draderio.glow.hockey.online.R;
import draderio.glow.hockey.online.base.BaseScene;
import draderio.glow.hockey.online.googlemultiplayer.GameStats_Manager;
import draderio.glow.hockey.online.manager.SceneManager;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class MainMenuScene extends BaseScene
{
	/**
	 * Kept as fields, not locals, because the child-scene handlers and onBackKeyPressed hide, show
	 * and re-enable them long after createScene returns.
	 */
	public ButtonSprite playButton, exitButton, FacebookButton, GooglePlusButton, OnlineButton;
	/**
	 * Each one is rebuilt from scratch every time its menu is opened, so the field only holds the
	 * most recently created instance.
	 */
	private Scene auswahlChildScene, OnlineChildScene;

	@Override
	public void createScene()
	{
		// Called first, before any handler that reads GameStats_Manager.myStats can run.
		GameStats_Manager.InitAMLib(GameActivity.Instance);
		// Backdrop for the whole menu; it is attached first so every later child draws on top of
		// it.
		final Sprite spBackground = new Sprite(400, 240, resourcesManager.mTextureRegion_MenuBackground, vbom);
		attachChild(spBackground);

		playButton = new ButtonSprite(200, 150, resourcesManager.mTextureRegion_play, vbom);
		attachChild(playButton);
		// The ring is a child of the button, so its position is in the button's local coordinates
		// and it scales with the button's 0.8 scale. The -10 shifts it left of the exact centre.
		Sprite rotation = new Sprite(playButton.getWidth() / 2 - 10, playButton.getHeight() / 2,
				resourcesManager.mTextureRegion_RingRotation, vbom);
		playButton.attachChild(rotation);
		playButton.setOnClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Disabling blocks repeated taps from building a second child scene. It is
				// re-enabled when a game scene is chosen or in onBackKeyPressed.
				playButton.setEnabled(false);

				auswahlChildSceneErstellen();
			}
		});
		playButton.setScale(0.8f);
		// Without registering the touch area, the click listener would never receive touches.
		registerTouchArea(playButton);
		// The label is attached to the button, so it is placed in the button's local space at its
		// horizontal centre and just beyond its height.
		Text txt = new Text(playButton.getWidth() / 2, playButton.getHeight() + 15, resourcesManager.fontThron_ping,
				"Offline Modus", vbom);
		playButton.attachChild(txt);

		OnlineButton = new ButtonSprite(410, 240, resourcesManager.mTextureRegion_online, vbom);
		attachChild(OnlineButton);
		Sprite rotation2 = new Sprite(OnlineButton.getWidth() / 2 - 10, OnlineButton.getHeight() / 2,
				resourcesManager.mTextureRegion_RingRotation, vbom);
		OnlineButton.attachChild(rotation2);
		OnlineButton.setOnClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// This stays disabled after a successful game launch from the offline child scene;
				// only onBackKeyPressed turns it back on.
				OnlineButton.setEnabled(false);
				createOnlineScene();
			}
		});
		OnlineButton.setScale(0.8f);
		registerTouchArea(OnlineButton);
		Text txt4 = new Text(OnlineButton.getWidth() / 2, OnlineButton.getHeight() + 15, resourcesManager.fontThron_ping,
				"Online Modus", vbom);
		OnlineButton.attachChild(txt4);

		FacebookButton = new ButtonSprite(650, 400, resourcesManager.mTextureRegion_FaceBook, vbom);
		attachChild(FacebookButton);
		FacebookButton.setOnClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Flag read elsewhere on the activity; it is set before the session opens so it is
				// already true when any login result comes back.
				GameActivity.Instance.facebookLogin = true;
				// Passing true lets the SDK show its login UI. The returned session is stored on
				// the activity because share() hands that same session to the feed dialog.
				GameActivity.Instance.mSession = Session.openActiveSession(GameActivity.Instance, true,
						new Session.StatusCallback()
						{
							// callback when session changes state
							@Override
							public void call(Session session, SessionState state, Exception exception)
							{
								// The callback can fire on every session state change; the feed
								// dialog is only shown once the session is opened.
								if (session.isOpened())
									share();

							}
						});
			}
		});
		FacebookButton.setScale(0.8f);
		registerTouchArea(FacebookButton);

		GooglePlusButton = new ButtonSprite(730, 400, resourcesManager.mTextureRegion_GooglePlus, vbom);
		attachChild(GooglePlusButton);
		GooglePlusButton.setOnClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Starts the interactive sign-in when the games helper has no signed-in user, and
				// otherwise only shows a toast.
				if (!GameActivity.Instance.mHelper.isSignedIn())
				{
					GameActivity.Instance.mHelper.beginUserInitiatedSignIn();
				}
				else
				{
					GameActivity.Instance.toastOnUiThread("" + activity.getString(R.string.mBereitsangemeldet));
				}
			}
		});
		GooglePlusButton.setScale(0.8f);
		registerTouchArea(GooglePlusButton);

		exitButton = new ButtonSprite(600, 150, resourcesManager.mTextureRegion_ExitButton, vbom);
		attachChild(exitButton);
		Sprite rotation_exit = new Sprite(exitButton.getWidth() / 2 - 10, exitButton.getHeight() / 2,
				resourcesManager.mTextureRegion_RingRotation, vbom);
		exitButton.attachChild(rotation_exit);
		exitButton.setOnClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				exitButton.setEnabled(false);
				// Ends the whole process at once, without going through the normal activity finish
				// path.
				System.exit(0);
			}
		});
		exitButton.setScale(0.8f);
		registerTouchArea(exitButton);

		// Each ring makes one full turn every 5 seconds (360/5 = 72 degrees per second), and the
		// loop repeats this forever.
		rotation.registerEntityModifier(new LoopEntityModifier(new RotationModifier(5, 0, 360)));
		rotation2.registerEntityModifier(new LoopEntityModifier(new RotationModifier(5, 0, 360)));
		rotation_exit.registerEntityModifier(new LoopEntityModifier(new RotationModifier(5, 0, 360)));

		// This two-argument form gets no child scene, unlike the calls in the two child-scene
		// builders.
		AnimatedRectangle animatedScene = new AnimatedRectangle(vbom);
		animatedScene.showAnimation(camera, this); // wenn aktiviert dann wird animation geladen
		// Binding keeps delivering later move and up events to the touch area that got the down
		// event, even if the finger slides off it.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Builds the offline selection overlay: three AI difficulties plus local two-player. Each
	 * option plays a frame animation and then loads the game scene with its mode string.
	 */
	private void auswahlChildSceneErstellen()
	{
		auswahlChildScene = new Scene();
		// With its background off, the main menu stays visible behind the overlay panel.
		auswahlChildScene.setBackgroundEnabled(false);
		final Sprite backAuswahl = new Sprite(400, 190, 600, 365, resourcesManager.mTextureRegion_auswahl, vbom);
		auswahlChildScene.attachChild(backAuswahl);

		Text txtEasy = new Text(backAuswahl.getWidth() / 7 , backAuswahl.getHeight() / 1.4f , resourcesManager.font2, "VS Ai", vbom);
		backAuswahl.attachChild(txtEasy);

		Text txtVsPlayer = new Text(backAuswahl.getWidth() / 7, backAuswahl.getHeight() / 2.4f, resourcesManager.font2, "1vs1",
				vbom);
		backAuswahl.attachChild(txtVsPlayer);

		// The label row for this button is "1vs1", so it starts a local two-player game.
		final ButtonSprite ClientBtn = new ButtonSprite(backAuswahl.getWidth() / 1.57f, backAuswahl.getHeight() / 2.4f,
				resourcesManager.mTextureRegion_Frame, vbom);
		Text txt1 = new Text(ClientBtn.getWidth() / 2, ClientBtn.getHeight() / 2,
				resourcesManager.font2, "" + activity.getString(R.string.mLokal), vbom);
		ClientBtn.attachChild(txt1);

		final ButtonSprite leichtbtn = new ButtonSprite(backAuswahl.getWidth() / 2.5f, backAuswahl.getHeight() / 1.4f,
				resourcesManager.mTextureRegion_Frame, vbom);
		// All four option buttons share mTextureRegion_Frame, so using ClientBtn's size here
		// centres the label correctly on this button too.
		Text txtLeicht = new Text(ClientBtn.getWidth() / 2, ClientBtn.getHeight() / 2,
				resourcesManager.font2, "" + activity.getString(R.string.mLeicht), vbom);
		leichtbtn.attachChild(txtLeicht);
		leichtbtn.setOnClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// The animated frame is placed at the button's own position inside backAuswahl, so
				// it plays exactly over the tapped option.
				AnimatedSprite ani = new AnimatedSprite(leichtbtn.getX(), leichtbtn.getY(),
						resourcesManager.mTextureRegion_Frame_Animated, vbom);
				backAuswahl.attachChild(ani);
				// 75 ms per frame with looping off, so onAnimationFinished fires exactly once,
				// after a single pass.
				ani.animate(75, false, new AnimatedSprite.IAnimationListener()
				{

					@Override
					public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount)
					{
					}

					@Override
					public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
							int pInitialLoopCount)
					{
					}

					@Override
					public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
							int pNewFrameIndex)
					{
					}

					@Override
					public void onAnimationFinished(AnimatedSprite pAnimatedSprite)
					{
						// Removes the selection overlay before switching scenes and restores the
						// main buttons. Only playButton is re-enabled here.
						clearChildScene();

						exitButton.setVisible(true);
						playButton.setVisible(true);
						OnlineButton.setVisible(true);

						// The string selects the game mode: "singleeasy", "singlemiddle",
						// "singlehard" or "localplay" for the four options.
						SceneManager.getInstance().loadGameScene(engine, "singleeasy");
						playButton.setEnabled(true);

					}
				});
				// Detaching the tapped button and clearing every touch area of the overlay stops a
				// second option from being picked while the animation plays.
				leichtbtn.detachSelf();
				auswahlChildScene.clearTouchAreas();

			}
		});

		final ButtonSprite mittelbtn = new ButtonSprite(backAuswahl.getWidth() / 1.57f, backAuswahl.getHeight() / 1.4f,
				resourcesManager.mTextureRegion_Frame, vbom);
		Text txtMittel = new Text(ClientBtn.getWidth() / 2, ClientBtn.getHeight() / 2,
				resourcesManager.font2, "" + activity.getString(R.string.mMittel), vbom);
		mittelbtn.attachChild(txtMittel);
		mittelbtn.setOnClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				AnimatedSprite ani = new AnimatedSprite(mittelbtn.getX(), mittelbtn.getY(),
						resourcesManager.mTextureRegion_Frame_Animated, vbom);
				backAuswahl.attachChild(ani);
				ani.animate(75, false, new AnimatedSprite.IAnimationListener()
				{

					@Override
					public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount)
					{
					}

					@Override
					public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
							int pInitialLoopCount)
					{
					}

					@Override
					public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
							int pNewFrameIndex)
					{
					}

					@Override
					public void onAnimationFinished(AnimatedSprite pAnimatedSprite)
					{
						clearChildScene();

						exitButton.setVisible(true);
						playButton.setVisible(true);
						OnlineButton.setVisible(true);

						SceneManager.getInstance().loadGameScene(engine, "singlemiddle");
						playButton.setEnabled(true);

					}
				});
				mittelbtn.detachSelf();
				auswahlChildScene.clearTouchAreas();

			}
		});

		final ButtonSprite hardbtn = new ButtonSprite(backAuswahl.getWidth() / 1.15f, backAuswahl.getHeight() / 1.4f,
				resourcesManager.mTextureRegion_Frame, vbom);
		Text txtSchwer = new Text(ClientBtn.getWidth() / 2, ClientBtn.getHeight() / 2,
				resourcesManager.font2, "" + activity.getString(R.string.mSchwer), vbom);
		hardbtn.attachChild(txtSchwer);
		hardbtn.setOnClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				AnimatedSprite ani = new AnimatedSprite(hardbtn.getX(), hardbtn.getY(),
						resourcesManager.mTextureRegion_Frame_Animated, vbom);
				backAuswahl.attachChild(ani);
				ani.animate(75, false, new AnimatedSprite.IAnimationListener()
				{

					@Override
					public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount)
					{
					}

					@Override
					public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
							int pInitialLoopCount)
					{
					}

					@Override
					public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
							int pNewFrameIndex)
					{
					}

					@Override
					public void onAnimationFinished(AnimatedSprite pAnimatedSprite)
					{
						clearChildScene();

						exitButton.setVisible(true);
						playButton.setVisible(true);
						OnlineButton.setVisible(true);

						SceneManager.getInstance().loadGameScene(engine, "singlehard");
						playButton.setEnabled(true);

					}
				});
				hardbtn.detachSelf();
				auswahlChildScene.clearTouchAreas();
			}
		});

		ClientBtn.setOnClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				AnimatedSprite ani = new AnimatedSprite(ClientBtn.getX(), ClientBtn.getY(),
						resourcesManager.mTextureRegion_Frame_Animated, vbom);
				backAuswahl.attachChild(ani);
				ani.animate(75, false, new AnimatedSprite.IAnimationListener()
				{

					@Override
					public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount)
					{
					}

					@Override
					public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
							int pInitialLoopCount)
					{
					}

					@Override
					public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
							int pNewFrameIndex)
					{
					}

					@Override
					public void onAnimationFinished(AnimatedSprite pAnimatedSprite)
					{
						clearChildScene();

						exitButton.setVisible(true);
						playButton.setVisible(true);
						OnlineButton.setVisible(true);

						SceneManager.getInstance().loadGameScene(engine, "localplay");
						playButton.setEnabled(true);

					}
				});
				ClientBtn.detachSelf();
				auswahlChildScene.clearTouchAreas();
			}
		});

		// Touch areas are registered on the child scene, not on this scene, because touches go to
		// the child scene while it is shown.
		auswahlChildScene.registerTouchArea(ClientBtn);
		auswahlChildScene.registerTouchArea(leichtbtn);
		auswahlChildScene.registerTouchArea(mittelbtn);
		auswahlChildScene.registerTouchArea(hardbtn);
		backAuswahl.attachChild(ClientBtn);
		backAuswahl.attachChild(leichtbtn);
		backAuswahl.attachChild(mittelbtn);
		backAuswahl.attachChild(hardbtn);

		// The main buttons are hidden while the overlay is open. onAnimationFinished and
		// onBackKeyPressed make them visible again.
		exitButton.setVisible(false);
		playButton.setVisible(false);
		OnlineButton.setVisible(false);

		// The overlay and this scene are handed to AnimatedRectangle. This method never calls
		// setChildScene itself.
		AnimatedRectangle animatedScene = new AnimatedRectangle(vbom, auswahlChildScene, this);
		animatedScene.showAnimation(camera, this); // wenn aktiviert dann wird animation geladen

		auswahlChildScene.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		auswahlChildScene.setTouchAreaBindingOnActionDownEnabled(true);
		auswahlChildScene.setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Fills a feed-dialog parameter bundle with caption, description, link, name and picture, and
	 * shows it using the session stored on GameActivity. It depends on the Facebook click handler
	 * having stored an opened session first.
	 */
	private void share()
	{
		Bundle params = new Bundle();
		// The "" + prefix turns each resource lookup into a String before it is put into the
		// bundle.
		params.putString("caption", "" + activity.getString(R.string.FBcaption));

		params.putString("description", "" + activity.getString(R.string.FBdescription));

		params.putString("link", "https://play.google.com/store/apps/details?id=draderio.glow.hockey.online");

		params.putString("name", "" + activity.getString(R.string.FBname));

		params.putString("picture", "images.example/icontest.png");

		final WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(GameActivity.Instance, GameActivity.Instance.mSession,
				params)).build();

		feedDialog.show();
	}

	/**
	 * Closes whichever child scene is open and restores the main buttons. It also re-enables both
	 * buttons, so it is the recovery path after OnlineButton was disabled.
	 */
	@Override
	public void onBackKeyPressed()
	{
		clearChildScene();
		exitButton.setVisible(true);
		playButton.setVisible(true);
		playButton.setEnabled(true);
		OnlineButton.setVisible(true);
		OnlineButton.setEnabled(true);
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		// Lets SceneManager tell that the current scene is the menu.
		return SceneManager.SceneType.SCENE_MENU;
	}

	/**
	 * Nothing is released here, so the sprites and child scenes stay attached until the scene
	 * itself is discarded.
	 */
	@Override
	public void disposeScene()
	{

	}

	/**
	 * Requires a signed-in games helper. Otherwise it only starts sign-in, and OnlineButton stays
	 * disabled until the back key is pressed.
	 */
	private void createOnlineScene()
	{
		if (GameActivity.Instance.mHelper.isSignedIn())
		{
			// Clears any earlier overlay so the new online scene does not stack on top of it.
			clearChildScene();

			// Raise the rank and unlock its achievement once enough games are won
			if (GameStats_Manager.myStats.GAMES_WINS >= 10 && GameStats_Manager.myStats.GAMES_WINS < 50
					&& !GameStats_Manager.myStats.Rang.equals("normal"))
			{
				// The !equals guard unlocks and saves each rank only once. Example: 55 wins with
				// Rang "normal" takes the high branch; 55 wins with Rang "high" matches no branch.
				Games.Achievements.unlock(GameActivity.Instance.getApiClient(), "ACHIEVEMENT_ID_NORMAL");
				GameStats_Manager.myStats.Rang = "normal";
				GameStats_Manager.saveToPref();
			}
			else if (GameStats_Manager.myStats.GAMES_WINS >= 50 && GameStats_Manager.myStats.GAMES_WINS < 100
					&& !GameStats_Manager.myStats.Rang.equals("high"))
			{
				// Wins from 50 to 99 select "high".
				Games.Achievements.unlock(GameActivity.Instance.getApiClient(), "ACHIEVEMENT_ID_HIGH");
				GameStats_Manager.myStats.Rang = "high";
				GameStats_Manager.saveToPref();
			}
			else if (GameStats_Manager.myStats.GAMES_WINS >= 100 && GameStats_Manager.myStats.GAMES_WINS < 200
					&& !GameStats_Manager.myStats.Rang.equals("master"))
			{
				// Wins from 100 to 199 select "master".
				Games.Achievements.unlock(GameActivity.Instance.getApiClient(), "ACHIEVEMENT_ID_MASTER");
				GameStats_Manager.myStats.Rang = "master";
				GameStats_Manager.saveToPref();
			}
			else if (GameStats_Manager.myStats.GAMES_WINS >= 200 && !GameStats_Manager.myStats.Rang.equals("champion"))
			{
				// Any count of 200 or more lands here first, until Rang is "champion".
				Games.Achievements.unlock(GameActivity.Instance.getApiClient(), "ACHIEVEMENT_ID_CHAMPION");
				GameStats_Manager.myStats.Rang = "champion";
				GameStats_Manager.saveToPref();
			}
			else if (GameStats_Manager.myStats.GAMES_WINS >= 300)
			{
				// Reached only when Rang is already "champion", because any count of 200 or more
				// without that rank is taken by the branch above. So this unlock is requested on
				// every visit once wins reach 300.
				Games.Achievements.unlock(GameActivity.Instance.getApiClient(), "ACHIEVEMENT_ID_300_WINS");
			}
			// Runs on every signed-in visit, whether or not the rank changed above.
			GameStats_Manager.aufDBupdaten();

			// A fresh scene with its own background, unlike the offline overlay, so it fully
			// covers the main menu.
			OnlineChildScene = new Scene();

			final Sprite spBackground = new Sprite(400, 240, resourcesManager.mTextureRegion_MenuBackground, vbom);
			OnlineChildScene.attachChild(spBackground);
			final Sprite backAuswahl = new Sprite(400, 190, 600, 365, resourcesManager.mTextureRegion_auswahl, vbom);
			OnlineChildScene.attachChild(backAuswahl);

			Text txtRang = new Text(backAuswahl.getWidth() / 7+20, backAuswahl.getHeight() / 1.4f, resourcesManager.font2,
					"" + activity.getString(R.string.mStatistik)+": ", vbom);
			backAuswahl.attachChild(txtRang);

			// Picks the badge texture from the rank string. The five known values are low, normal,
			// high, master and champion.
			Sprite rang = null;

			if(GameStats_Manager.myStats.Rang.equals("low"))
				rang = new Sprite(backAuswahl.getWidth() / 7+20, backAuswahl.getHeight() / 1.4f-80, resourcesManager.rang_low, vbom);
			else if(GameStats_Manager.myStats.Rang.equals("normal"))
				rang = new Sprite(backAuswahl.getWidth() / 7+20, backAuswahl.getHeight() / 1.4f-80, resourcesManager.rang_normal, vbom);
			else if(GameStats_Manager.myStats.Rang.equals("high"))
				rang = new Sprite(backAuswahl.getWidth() / 7+20, backAuswahl.getHeight() / 1.4f-80, resourcesManager.rang_high, vbom);
			else if(GameStats_Manager.myStats.Rang.equals("master"))
				rang = new Sprite(backAuswahl.getWidth() / 7+20, backAuswahl.getHeight() / 1.4f-80, resourcesManager.rang_master, vbom);
			else if(GameStats_Manager.myStats.Rang.equals("champion"))
				rang = new Sprite(backAuswahl.getWidth() / 7+20, backAuswahl.getHeight() / 1.4f-80, resourcesManager.rang_champion, vbom);

			// The badge sits 80 units below the statistics label.
			rang.setScale(0.8f);
			backAuswahl.attachChild(rang);
			
			Text txtVsPlayer = new Text(backAuswahl.getWidth() / 2, backAuswahl.getHeight() / 1.4f+40, resourcesManager.font2,
					"" + activity.getString(R.string.mWillkomenOnline) + " " + GameStats_Manager.myStats.nickname, vbom);
			backAuswahl.attachChild(txtVsPlayer);
			final Text wlAn = new Text(backAuswahl.getWidth() / 7+40, backAuswahl.getHeight() / 6.2f+30, resourcesManager.fontThron_ping,
					"" + activity.getString(R.string.mWlan), vbom);
			// Grows from scale 0.5 to 0.6 over half a second, then the loop restarts it at 0.5,
			// giving a repeating pulse.
			wlAn.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(0.5f, 0.5f, 0.6f)));
			backAuswahl.attachChild(wlAn);
			Text txtGegnersuche = new Text(backAuswahl.getWidth() / 7+40, backAuswahl.getHeight() / 6.2f, resourcesManager.font2,
					"" + activity.getString(R.string.mGegnerSuche), vbom);
			backAuswahl.attachChild(txtGegnersuche);

			// Win and loss counts are read once here, so the labels do not refresh while this
			// scene stays open.
			Text txtWin = new Text(backAuswahl.getWidth() / 2.5f+45, backAuswahl.getHeight() / 1.4f, resourcesManager.font2,
					 "Wins: " + GameStats_Manager.myStats.GAMES_WINS , vbom);
			backAuswahl.attachChild(txtWin);

			Text txtLose = new Text(backAuswahl.getWidth() / 2.5f+45, backAuswahl.getHeight() / 1.4f-50, resourcesManager.font2,
					 "Loses: " + GameStats_Manager.myStats.GAMES_LOSE , vbom);
			backAuswahl.attachChild(txtLose);

			ButtonSprite rangListeBtn = new ButtonSprite(backAuswahl.getWidth() / 2.5f+200, backAuswahl.getHeight() / 1.4f-80,
					resourcesManager.mLeaderboard, vbom);
			rangListeBtn.setOnClickListener(new ButtonSprite.OnClickListener()
			{
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					// Opens the leaderboard list as a separate Android activity, on top of the
					// game activity.
					Intent i = new Intent( GameActivity.Instance, ListGameActivity.class);
					GameActivity.Instance.startActivity(i);
				}
			});
			OnlineChildScene.registerTouchArea(rangListeBtn);
			backAuswahl.attachChild(rangListeBtn);

			final ButtonSprite ClientBtn = new ButtonSprite(backAuswahl.getWidth() / 1.57f, backAuswahl.getHeight() / 6.2f,
					resourcesManager.mTextureRegion_Frame, vbom);
			Text txt1 = new Text(ClientBtn.getWidth() / 2, ClientBtn.getHeight() / 2,
					resourcesManager.font2, "" + activity.getString(R.string.mSuche), vbom);
			ClientBtn.attachChild(txt1);

			ClientBtn.setOnClickListener(new ButtonSprite.OnClickListener()
			{
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					// Leaves the menu entirely; the "auswahl" mode string tells loadGameScene
					// which game scene to build.
					SceneManager.getInstance().loadGameScene(engine, "auswahl");

				}
			});

			OnlineChildScene.registerTouchArea(ClientBtn);
			backAuswahl.attachChild(ClientBtn);

			// The same touch bindings are set on the online scene as on the main scene.
			OnlineChildScene.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
			OnlineChildScene.setTouchAreaBindingOnActionDownEnabled(true);
			OnlineChildScene.setTouchAreaBindingOnActionMoveEnabled(true);

			// Same animated entry as the offline overlay, this time with the online scene as its
			// target.
			AnimatedRectangle animatedScene = new AnimatedRectangle(vbom, OnlineChildScene, this);
			animatedScene.showAnimation(camera, this); // wenn aktiviert dann
														// wird animation
														// geladen
		}
		else
		{
			// Sign-in is posted to the Android UI thread because this handler runs on the engine's
			// update thread, not the UI thread.
			activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					GameActivity.Instance.mHelper.beginUserInitiatedSignIn();
				}
			});
		}
	}
}
