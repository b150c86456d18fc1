/*
 * Abstract base for engine scenes. The constructor copies the engine, activity, vertex buffer
 * manager and camera from the ResourcesManager singleton, then calls createScene, so each subclass
 * builds its content while it is being constructed. Subclasses also handle the back key, report
 * their SceneManager type and dispose of themselves.
 */
package draderio.glow.hockey.online.base;

import android.app.Activity;

import draderio.glow.hockey.online.manager.ResourcesManager;
import draderio.glow.hockey.online.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    protected ResourcesManager resourcesManager;
    public Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected BoundCamera camera;
    
    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    
    public BaseScene()
    {
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // The shared references are copied first because createScene may use them. It runs from
        // this constructor, before subclass field initializers, so subclass fields are still unset
        // inside it.
        createScene();
    }
    
    //---------------------------------------------
    // ABSTRACTION
    //---------------------------------------------
    
    public abstract void createScene();
    
    public abstract void onBackKeyPressed();
    
    public abstract SceneManager.SceneType getSceneType();
    
    public abstract void disposeScene();   
}
