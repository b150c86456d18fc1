// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.ui.activity;

import android.app.Activity;
import android.widget.Toast;

public abstract class BaseActivity extends Activity
{
    public void toastOnUiThread(final CharSequence pText)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(BaseActivity.this, pText, Toast.LENGTH_LONG).show();
            }
        });
    }
}
