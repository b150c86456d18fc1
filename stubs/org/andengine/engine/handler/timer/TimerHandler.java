// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/** Calls back once the time has passed; with auto reset, again after each further period. */
public class TimerHandler implements IUpdateHandler
{
    private final float timerSeconds;
    private final boolean autoReset;
    private final ITimerCallback callback;
    private float secondsElapsed;
    private boolean callbackTriggered;

    public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback)
    {
        this(pTimerSeconds, false, pTimerCallback);
    }

    public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback)
    {
        timerSeconds = pTimerSeconds;
        autoReset = pAutoReset;
        callback = pTimerCallback;
    }

    @Override
    public void onUpdate(float pSecondsElapsed)
    {
        if (autoReset)
        {
            secondsElapsed += pSecondsElapsed;
            while (secondsElapsed >= timerSeconds)
            {
                secondsElapsed -= timerSeconds;
                callbackTriggered = true;
                callback.onTimePassed(this);
                // With a period of zero or less this stub fires once per update and stops.
                // AndEngine's loop has no such stop.
                if (timerSeconds <= 0)
                {
                    break;
                }
            }
        }
        else if (!callbackTriggered)
        {
            secondsElapsed += pSecondsElapsed;
            if (secondsElapsed >= timerSeconds)
            {
                callbackTriggered = true;
                callback.onTimePassed(this);
            }
        }
    }

    @Override
    public void reset()
    {
        secondsElapsed = 0;
        callbackTriggered = false;
    }
}
