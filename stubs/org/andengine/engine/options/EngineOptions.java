// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions
{
    private final Camera camera;
    private final AudioOptions audioOptions = new AudioOptions();
    private final RenderOptions renderOptions = new RenderOptions();
    private final TouchOptions touchOptions = new TouchOptions();

    /**
     * Fullscreen, orientation and resolution policy are dropped, and setWakeLockOptions below
     * ignores its argument. AndEngine keeps all of them.
     */
    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, IResolutionPolicy pResolutionPolicy, Camera pCamera)
    {
        camera = pCamera;
    }

    public Camera getCamera()
    {
        return camera;
    }

    public AudioOptions getAudioOptions()
    {
        return audioOptions;
    }

    public RenderOptions getRenderOptions()
    {
        return renderOptions;
    }

    public TouchOptions getTouchOptions()
    {
        return touchOptions;
    }

    public EngineOptions setWakeLockOptions(WakeLockOptions pWakeLockOptions)
    {
        return this;
    }
}
