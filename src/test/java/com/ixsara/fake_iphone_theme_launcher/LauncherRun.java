package com.ixsara.fake_iphone_theme_launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: Robolectric is the host and starts Home as a launcher host would.
 * Run by the README's start command, e.g.
 * {@code mvn -q test -Dtest=LauncherRun -Dtap=sms,calendar -Dpage=1}. It draws the screen to
 * target/home.png, prints the clock, then taps each named icon and prints the intent it started.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {

    @Test
    public void run() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Home home = Robolectric.buildActivity(Home.class, launch).setup().get();
        TextView clock = home.findViewById(R.id.time_view);
        View lastBound = home.findViewById(R.id.more_apps);
        // Waits up to 10 s for the clock's first text and for the last icon to be bound. The main
        // looper is idled on each pass so that posted work runs.
        long deadline = System.currentTimeMillis() + 10000;
        while ((clock.length() == 0 || !lastBound.hasOnClickListeners())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String page = System.getProperty("page");
        if (page != null && !page.isEmpty()) {
            ((ViewPager) home.findViewById(R.id.myfivepanelpager)).setCurrentItem(Integer.parseInt(page), false);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View decor = home.getWindow().getDecorView();
        // The decor view covers the whole window; NATIVE graphics mode gives real pixels to save.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("clock: " + clock.getText());

        // A missing or empty tap property splits to one empty name, which is skipped.
        for (String name : System.getProperty("tap", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            home.findViewById(home.getResources().getIdentifier(name, "id", home.getPackageName())).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            // Prints "none" when the click started nothing.
            System.out.println("tap " + name + ": " + (started == null ? "none" : started.toUri(0)));
        }
    }
}
