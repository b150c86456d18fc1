// Stand-in for Google Play games services (not served by any registry): only what the project calls.
package com.google.android.gms.games;

public class GamesStatusCodes
{
    public static final int STATUS_OK = 0;
    public static final int STATUS_NETWORK_ERROR_OPERATION_FAILED = 6;
}
