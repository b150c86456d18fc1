// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine.handler.timer;

public interface ITimerCallback
{
    void onTimePassed(TimerHandler pTimerHandler);
}
