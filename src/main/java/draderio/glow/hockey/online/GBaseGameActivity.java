/*
 * Gives an AndEngine game activity a Google Play games sign-in helper. It also routes each
 * activity result to either the Facebook session or that helper. Subclasses set facebookLogin
 * before starting a Facebook login, and they implement the two callbacks the helper reports.
 */
package draderio.glow.hockey.online;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.Session;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.example.games.basegameutils.GameHelper;

import org.andengine.ui.activity.BaseGameActivity;

public abstract class GBaseGameActivity extends BaseGameActivity implements GameHelper.GameHelperListener
{
  public GameHelper mHelper;
  public boolean facebookLogin = false;

  protected void onCreate(Bundle pSavedInstanceState)
  {
    // The helper is built and set up before super.onCreate, so mHelper already exists for anything
    // the base creation calls.
    this.mHelper = new GameHelper(this);
    this.mHelper.setup(this);
    super.onCreate(pSavedInstanceState);
  }

  public GoogleApiClient getApiClient()
  {
    return this.mHelper.getApiClient();
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // The flag is cleared on the first result that arrives while a session is active. Later
    // results go to the helper again.
    if (this.facebookLogin && Session.getActiveSession() != null)
    {
      this.facebookLogin = false;
      Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
    }
    else
    {
      this.mHelper.onActivityResult(requestCode, resultCode, data);
    }
  }

  public abstract void onSignInFailed();

  public abstract void onSignInSucceeded();
}
