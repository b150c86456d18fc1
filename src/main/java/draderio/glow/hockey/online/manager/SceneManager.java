/*
 * Keeps one shared instance that owns the splash, menu, game and loading scenes and switches the
 * engine between them. At startup createSplashScene hands the splash to the engine through its
 * callback. createMenuScene then loads menu resources, builds the menu and loading scenes, shows
 * the menu and frees the splash. loadGameScene and loadMenuScene each show the loading scene at
 * once, unload the other side's textures and wait 0.1 seconds on an engine timer before loading
 * and showing the target. Every switch through setScene(BaseScene) records the current scene and
 * its type for the two getters.
 */
package draderio.glow.hockey.online.manager;

import draderio.glow.hockey.online.base.BaseScene;
import draderio.glow.hockey.online.scene.ClientScene_new;
import draderio.glow.hockey.online.scene.LoadingScene;
import draderio.glow.hockey.online.scene.LocalPlayScene;
import draderio.glow.hockey.online.scene.MainMenuScene;
import draderio.glow.hockey.online.scene.ServerScene;
import draderio.glow.hockey.online.scene.SplashScene;
import draderio.glow.hockey.online.scene.singleHardPlayerScene;
import draderio.glow.hockey.online.scene.singleMiddlePlayerScene;
import draderio.glow.hockey.online.scene.singlePlayerScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {
    //---------------------------------------------
    // SCENES
    //---------------------------------------------
 
    private BaseScene splashScene;
    private BaseScene menuScene;
    private BaseScene gameScene;
    private BaseScene loadingScene;
     
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
     
    private static final SceneManager INSTANCE = new SceneManager();
     
    /**
     * Starts as SCENE_SPLASH because createSplashScene sets currentScene directly and never
     * updates the type; the type changes only when setScene(BaseScene) runs.
     */
    private SceneType currentSceneType = SceneType.SCENE_SPLASH;
     
    private BaseScene currentScene;
     
    /**
     * Read once, when INSTANCE is built during class initialization, so ResourcesManager must
     * already hold the engine before SceneManager is first used; a later change to that field is
     * not seen here.
     */
    private Engine engine = ResourcesManager.getInstance().engine;
 
    //---------------------------------------------
    // SCENE ENUM
    //---------------------------------------------
     
    public enum SceneType
    {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
        SCENE_LOADING,
    }
     
    //---------------------------------------------
    // GETTER & SETTERS
    //---------------------------------------------
     
    public void setScene(BaseScene scene)
    {
        // The scene goes to the engine first, then is recorded, and its type comes from the scene
        // itself rather than from the caller; a null scene reaches the engine and then throws at
        // getSceneType.
        engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }
     
    /**
     * Maps a type to the scene held in its slot; a slot never filled or already cleared, such as
     * the splash after createMenuScene, is null and ends in the null case above.
     */
    public void setScene(SceneType sceneType)
    {
        switch (sceneType)
        {
            case SCENE_SPLASH:
                setScene(splashScene);
                break;
            case SCENE_MENU:
                setScene(menuScene);
                break;
            case SCENE_GAME:
                setScene(gameScene);
                break;
            case SCENE_LOADING:
                setScene(loadingScene);
            default:
                break;
        }
    }
     
    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
     
    public void createMenuScene()
    {
        // The loading scene made here is the one first available to loadMenuScene, while
        // loadGameScene replaces it with a fresh one on each call.
        ResourcesManager.getInstance().loadMenuResources();
        menuScene = new MainMenuScene();
        loadingScene = new LoadingScene();
        getInstance().setScene(menuScene);
        // The splash is disposed only after the menu is on the engine, so the engine never shows a
        // disposed scene; this requires createSplashScene to have run, since disposeSplashScene
        // dereferences splashScene.
        disposeSplashScene();
    }
     
    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
    {
        ResourcesManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        currentScene = splashScene;
        // The engine gets the first scene through this callback instead of setScene, which is why
        // currentSceneType keeps its initial value.
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }
     
    private void disposeSplashScene()
    {
        ResourcesManager.getInstance().unloadSplashScreen();
        splashScene.disposeScene();
        splashScene = null;
    }
     
    
    public void loadGameScene(final Engine mEngine, final String auswahl)
    {
        // A new loading scene is made on every call, and this instance is the one loadMenuScene
        // later shows.
        loadingScene = new LoadingScene();
        setScene(loadingScene);
        ResourcesManager.getInstance().unloadMenuTextures();
        // Resource loading and scene construction wait 0.1 seconds on an engine timer so the
        // loading scene can be drawn before that blocking work runs on the update thread.
        mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
                // Removing the handler first keeps it from staying in the engine's update list
                // after it fires.
                mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourcesManager.getInstance().loadGameResources();
                // Selects the game scene by key: server, singleeasy, singlemiddle, singlehard and
                // localplay each get their own scene, while both client and auswahl build
                // ClientScene_new; mSearchGegner passes client.
                if(auswahl.equals("server"))
                {
                	gameScene = new ServerScene();
                }
                else if(auswahl.equals("auswahl"))
                {
                	gameScene = new ClientScene_new();
                }
                else if(auswahl.equals("singleeasy"))
                {
                	gameScene = new singlePlayerScene();
                }
                else if(auswahl.equals("singlemiddle"))
                {
                	gameScene = new singleMiddlePlayerScene();
                }
                else if(auswahl.equals("singlehard"))
                {
                	gameScene = new singleHardPlayerScene();
                }
                else if(auswahl.equals("localplay"))
                {
                	gameScene = new LocalPlayScene();
                }
                else if(auswahl.equals("client"))
                {
                	gameScene = new ClientScene_new();
                }
                SceneManager.getInstance().setScene(gameScene);
            }
        }));
    }
     
    public void loadMenuScene(final Engine mEngine)
    {
        // The loading scene goes on the engine before the game scene is cleared and disposed, so
        // the engine never shows a disposed scene; gameScene is dereferenced, so a game must have
        // been loaded first.
        setScene(loadingScene);
        // Handlers are cleared before disposal so none of the game's update handlers keep running
        // on a disposed scene.
        gameScene.clearUpdateHandlers();
        gameScene.disposeScene();
        gameScene = null;
        ResourcesManager.getInstance().unloadGameTextures();
        mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                // The menu scene built in createMenuScene is reused, so only its textures need
                // reloading, not a new scene.
                ResourcesManager.getInstance().loadMenuTextures();
                setScene(menuScene);
            }
        }));
    }
    
    
     
    //---------------------------------------------
    // GETTER OBJEKT
    //---------------------------------------------
    
    public static SceneManager getInstance()
    {
        return INSTANCE;
    }
     
    public SceneType getCurrentSceneType()
    {
        return currentSceneType;
    }
     
    public BaseScene getCurrentScene()
    {
        return currentScene;
    }
}
