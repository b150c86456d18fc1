// Stand-in for the Facebook Android SDK 3.x (not served by any registry): only what the project calls.
package com.facebook;

public enum SessionState
{
    OPENED
}
