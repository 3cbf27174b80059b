package com.ixsara.fake_iphone_theme_launcher;

import android.app.Activity;
import android.os.Bundle;

/**
 * The ad screen that ad_load opens. Its banner layout holds a placeholder in the ad network's
 * place.
 */
public class admob_ad extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // HomeTest expects this layout's first view to be a TextView reading "Ad".
        setContentView(R.layout.admob_banner);
    }
}
