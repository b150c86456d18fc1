/*
 * Shows a waiting panel while the peer manager searches for an opponent; the search begins in the
 * constructor, before the scene is built. A text on the panel checks the peer manager's
 * StartedGame flag on every update and, once it is set, changes the captions and asks SceneManager
 * to load the client game scene.
 */
package draderio.glow.hockey.online.scene;

import draderio.glow.hockey.online.GameActivity;
import draderio.glow.hockey.online.base.BaseScene;
import draderio.glow.hockey.online.manager.SceneManager;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class mSearchGegner extends BaseScene
{	
	public boolean abgeschickt = false;
	public mSearchGegner()
	{
		// The search starts at construction, so merely creating this scene begins looking for a
		// peer.
		GameActivity.Instance.mPeerManager.PeerStartSearch();
	}
	
	@Override
	public void createScene() 
	{
		waitingforserver();
	}

	public void waitingforserver()
	{
		final Sprite baseSprite = new Sprite(400,240,resourcesManager.mTextureRegion_Base,vbom);
		attachChild(baseSprite);
		
		// Children of the base sprite use its local coordinates, so the title sits 30 pixels below
		// the sprite's top edge.
		final Text gameendText = new Text(baseSprite.getWidth()/2, baseSprite.getHeight()-30,resourcesManager.font2,"Connection Server",vbom);
		baseSprite.attachChild(gameendText);
		
		//Waiting Text
		final Text playerTextinfo = new Text(baseSprite.getWidth()/2, baseSprite.getHeight()/2,resourcesManager.font,"Waiting for Server 012365489_;:MNuiolö-sad",vbom)
		{
			// Runs on every engine update of the text, making it the loop that reacts when the
			// peer manager reports a started game.
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				super.onManagedUpdate(pSecondsElapsed);
				if(GameActivity.Instance.mPeerManager.StartedGame)
				{
					setText("Spieler gefunden");
					gameendText.setText("Ready");
					// The client key makes loadGameScene build ClientScene_new.
					SceneManager.getInstance().loadGameScene(engine,"client");
				}
			}
		};
		// The longer string given to the constructor sets how many characters this Text can hold,
		// so later setText calls such as the found message fit within it.
		playerTextinfo.setText("Search gegner");
		baseSprite.attachChild(playerTextinfo);
		
		//ZumMenü
		final ButtonSprite zumMenu = new ButtonSprite(baseSprite.getWidth()/2 + 100,baseSprite.getHeight()/2 - 50, resourcesManager.mTextureRegion_backtoMenu, vbom);
		baseSprite.attachChild(zumMenu);
		zumMenu.setOnClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
			}
		});
		registerTouchArea(zumMenu);
		
	}
	
	@Override
	public void onBackKeyPressed()
	{
		
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{

		// Reported as SCENE_GAME, so while this scene is shown getCurrentSceneType returns the
		// game type.
		return SceneManager.SceneType.SCENE_GAME;
	}
	
	@Override
	public void disposeScene() 
	{
		//nicht benötigt
		
	}
}
