// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions
{
    private final boolean fullscreen;
    private final ScreenOrientation screenOrientation;
    private final IResolutionPolicy resolutionPolicy;
    private final Camera camera;
    private final AudioOptions audioOptions = new AudioOptions();
    private final RenderOptions renderOptions = new RenderOptions();
    private final TouchOptions touchOptions = new TouchOptions();
    private WakeLockOptions wakeLockOptions;

    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, IResolutionPolicy pResolutionPolicy, Camera pCamera)
    {
        fullscreen = pFullscreen;
        screenOrientation = pScreenOrientation;
        resolutionPolicy = pResolutionPolicy;
        camera = pCamera;
    }

    public boolean isFullscreen()
    {
        return fullscreen;
    }

    public ScreenOrientation getScreenOrientation()
    {
        return screenOrientation;
    }

    public IResolutionPolicy getResolutionPolicy()
    {
        return resolutionPolicy;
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

    public WakeLockOptions getWakeLockOptions()
    {
        return wakeLockOptions;
    }

    public EngineOptions setWakeLockOptions(WakeLockOptions pWakeLockOptions)
    {
        wakeLockOptions = pWakeLockOptions;
        return this;
    }
}
