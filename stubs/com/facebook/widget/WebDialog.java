// Stand-in for the Facebook Android SDK 3.x (not served by any registry): only what the project calls.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.Session;

/** A plain dialog showing the feed's name (as title), caption, description and link. */
public class WebDialog extends Dialog
{
    public WebDialog(Context context, Bundle params)
    {
        super(context);
        setTitle(params.getString("name"));
        TextView text = new TextView(context);
        text.setText(params.getString("name") + "\n" + params.getString("caption") + "\n"
                + params.getString("description") + "\n" + params.getString("link"));
        setContentView(text);
    }

    public static class FeedDialogBuilder
    {
        private final Context context;
        private final Bundle params;

        public FeedDialogBuilder(Context context, Session session, Bundle parameters)
        {
            this.context = context;
            this.params = parameters;
        }

        public WebDialog build()
        {
            return new WebDialog(context, params);
        }
    }
}
