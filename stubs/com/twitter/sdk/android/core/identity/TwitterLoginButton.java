// Stand-in for the Twitter Kit login button, which no registry serves: a plain Button usable from
// XML. No Twitter sign-in is started from it (no network, no keys), so there is never a sign-in
// result for onActivityResult to take; results of other requests are ignored.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

public class TwitterLoginButton extends Button {

    private static final String DEFAULT_TEXT = "Log in with Twitter";

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getText() == null || getText().length() == 0) {
            setText(DEFAULT_TEXT);
        }
    }

    /**
     * Called by the activity with every activity result; none of them belongs to this button.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
