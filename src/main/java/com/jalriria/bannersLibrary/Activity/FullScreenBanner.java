/*
 * Shows one banner full screen. The Banner passed in the intent under the key "banner" is handed,
 * with this screen's WebView, to the shared store for loading. Both the close button and the back
 * key tell the store the full page is closed before the activity finishes.
 */
package com.jalriria.bannersLibrary.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.jalriria.bannersLibrary.R;
import com.jalriria.bannersLibrary.model.Banner;
import com.jalriria.bannersLibrary.model.BannersController;

public class FullScreenBanner extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_banner);
        WebView banner = findViewById(R.id.banner);
        Banner bannerObject = (Banner) getIntent().getExtras().getSerializable("banner");
        BannersController.getStore().loadFullPageBanner(bannerObject,banner,getApplicationContext());
    }

    /**
     * Takes a View so it can be bound as a layout click handler.
     */
    public void close(View view) {
        BannersController.getStore().closeFullPage();
        finish();
    }

    @Override
    public void onBackPressed() {
        BannersController.getStore().closeFullPage();
        super.onBackPressed();
    }
}
