// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.util.debug;

import android.util.Log;

public class Debug
{
    private static final String TAG = "AndEngine";

    public static void e(Throwable pThrowable)
    {
        e("", pThrowable);
    }

    public static void e(String pMessage, Throwable pThrowable)
    {
        Log.e(TAG, pMessage, pThrowable);
    }
}
