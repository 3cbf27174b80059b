/*
 * Robolectric tests of Home, started as a launcher host would start it. Three tables drive most
 * checks: system icons with the URI each intent must have, app icons with their packages, and
 * icons that must open the ad screen. startHome waits a bounded time for icon binding. tap clicks
 * one icon and takes the activity it started, and assertOpensAdScreen builds on tap. Other tests
 * cover the pager and indicator, the clock, key handling, shutdown on destroy and the ad screen's
 * banner.
 */
package com.ixsara.fake_iphone_theme_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Both top_apps and more_apps must start this same URL.
     */
    private static final String APP_WALL = "http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID";

    /** Icons that start a system intent, with that intent's toUri(0), which leaves out the VIEW action. */
    private static final Object[][] SYSTEM_ICONS = {
            {R.id.sms, "#Intent;action=android.intent.action.MAIN;category=android.intent.category.DEFAULT;type=vnd.android-dir/mms-sms;end"},
            {R.id.photo, "#Intent;action=android.intent.action.GET_CONTENT;category=android.intent.category.OPENABLE;type=image/*;end"},
            {R.id.camera, "#Intent;action=android.media.action.IMAGE_CAPTURE;end"},
            {R.id.youtube, "vnd.youtube:PXxewmG7pYc#Intent;S.VIDEO_ID=PXxewmG7pYc;end"},
            {R.id.stocks, "http://www.google.com/m/finance"},
            {R.id.safari, "http://www.google.com"},
            {R.id.maps, "geo:0,0?q=1+Example+Street,+Sample+City"},
            {R.id.contacts, "content://com.android.contacts/contacts#Intent;action=android.intent.action.PICK;end"},
            {R.id.itunes, "#Intent;action=android.intent.action.GET_CONTENT;type=audio/*;end"},
            {R.id.ipod, "#Intent;action=android.intent.action.GET_CONTENT;type=audio/*;end"},
            {R.id.appstore, "market://details?id="},
            {R.id.rate, "market://details?id=com.ixsara.fake_iphone"},
            {R.id.settings, "#Intent;action=android.settings.SETTINGS;end"},
            {R.id.calculator, "#Intent;component=com.android.calculator2/.Calculator;end"},
            {R.id.phone, "#Intent;action=android.intent.action.DIAL;end"},
            {R.id.mail, "#Intent;action=android.intent.action.CHOOSER;end"},
            {R.id.top_apps, APP_WALL},
            {R.id.more_apps, APP_WALL},
    };

    /** Icons that launch an installed app, with the app's package. */
    private static final Object[][] APP_ICONS = {
            {R.id.facebook, "com.facebook.katana"},
            {R.id.twitter, "com.twitter.android"},
            {R.id.skype, "com.skype.raider"},
            {R.id.kindle, "com.amazon.kindle"},
            {R.id.ebay, "com.ebay.mobile"},
            {R.id.linkedin, "com.linkedin.android"},
            {R.id.google, "com.google.android.googlequicksearchbox"},
            {R.id.wikipedia, "org.wikipedia"},
            {R.id.angrybirds, "com.rovio.angrybirds"},
            {R.id.angrybirdsspace, "com.rovio.angrybirdsspace.ads"},
            {R.id.templerun, "com.imangi.templerun"},
            {R.id.topgirl, "com.crowdstar.topgirl"},
            {R.id.airportcity, "com.gameinsight.airport"},
            {R.id.fashion_icon, "com.gameloft.android.ANMP.GloftFSHM"},
            {R.id.world_of_goo, "com.twodboy.worldofgoodemo"},
            {R.id.doodle_jump, "com.realarcade.DOJ"},
            {R.id.cut_the_rope, "com.zeptolab.ctr.lite.google"},
    };

    /** Icons that always open the ad screen. */
    private static final int[] AD_ICONS = {
            R.id.calendar, R.id.weather, R.id.notes, R.id.clock, R.id.siri, R.id.newsstand,
            R.id.reminders, R.id.tasks, R.id.icloud, R.id.compass, R.id.ibooks, R.id.donate, R.id.invite,
    };

    /** Starts Home as a launcher host does and waits, bounded, until its icons are bound. */
    private static Home startHome() throws InterruptedException {
        // The HOME category matches how a launcher host starts the activity.
        // destroyStopsTheClockAndTheIconBinding builds Home without it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Home home = Robolectric.buildActivity(Home.class, launch).setup().get();
        View lastBound = home.findViewById(R.id.more_apps);
        // At most 500 × 20 ms, about 10 s. The main looper is not idled here, so the loop only
        // ends early if the listeners get set while the main looper is not running. On timeout it
        // returns anyway, and later assertions report the missing listeners.
        for (int i = 0; i < 500 && !lastBound.hasOnClickListeners(); i++) {
            Thread.sleep(20);
        }
        return home;
    }

    private static Intent tap(Home home, int id) {
        home.findViewById(id).performClick();
        // The shadow gives the next intent queued by startActivity. Each assertion therefore reads
        // the intent from this click, as long as every earlier started intent has already been
        // taken.
        Intent started = shadowOf(home).getNextStartedActivity();
        // The message uses the icon's resource entry name, so a failure names the icon.
        assertNotNull("no activity started for " + home.getResources().getResourceEntryName(id), started);
        return started;
    }

    private static void assertOpensAdScreen(Home home, int id) {
        // The ad screen is identified by its component alone. The intent's other fields are not
        // checked.
        assertEquals(home.getResources().getResourceEntryName(id),
                new ComponentName(home, admob_ad.class), tap(home, id).getComponent());
    }

    @Test
    public void startShowsThreePanelsWithEveryIconAndABoundIndicator() throws Exception {
        Home home = startHome();
        ViewPager pager = home.findViewById(R.id.myfivepanelpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Three children means all three panels are instantiated at once, not just the current
        // page and its neighbour. Because of that, findViewById below can reach icons on every
        // panel.
        assertEquals(3, pager.getChildCount());

        CirclePageIndicator indicator = home.findViewById(R.id.indicator);
        // Moving the indicator to page 2 must move the pager too, which shows the indicator is
        // bound to this pager.
        indicator.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());

        List<Integer> icons = new ArrayList<>();
        for (Object[] row : SYSTEM_ICONS) icons.add((Integer) row[0]);
        for (Object[] row : APP_ICONS) icons.add((Integer) row[0]);
        for (int id : AD_ICONS) icons.add(id);
        // Every icon from all three tables must exist and must have a click listener once binding
        // ends.
        for (int id : icons) {
            View icon = home.findViewById(id);
            assertNotNull(home.getResources().getResourceEntryName(id), icon);
            assertTrue(home.getResources().getResourceEntryName(id), icon.hasOnClickListeners());
        }
    }

    @Test
    public void clockShowsTheCurrentTimeAfterATick() throws Exception {
        Home home = startHome();
        // This format follows the device's 12/24-hour setting, the same one the clock is expected
        // to use.
        DateFormat format = android.text.format.DateFormat.getTimeFormat(home);
        String before = format.format(new Date());
        // Sleeping over a second lets a tick come due. idle() then runs whatever the main looper
        // has queued.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = ((TextView) home.findViewById(R.id.time_view)).getText().toString();
        String after = format.format(new Date());
        // The minute can roll over between the two readings, so the text shown may match either
        // one.
        assertTrue(shown + " is neither " + before + " nor " + after, shown.equals(before) || shown.equals(after));
    }

    @Test
    public void destroyStopsTheClockAndTheIconBinding() throws Exception {
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        controller.pause().stop().destroy();
        // Gives work that is already queued or running a moment to settle before the fields are
        // reset.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        TextView clock = home.findViewById(R.id.time_view);
        View icon = home.findViewById(R.id.sms);
        // After this reset, nothing may write the clock or rebind the icon. Otherwise a tick or
        // binding outlived destroy.
        clock.setText("");
        icon.setOnClickListener(null);
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", clock.getText().toString());
        assertFalse(icon.hasOnClickListeners());
    }

    @Test
    public void backAndHomeAreConsumedAndOtherKeysGoOn() throws Exception {
        Home home = startHome();
        List<Integer> reached = new ArrayList<>();
        View clock = home.findViewById(R.id.time_view);
        // A focused view receives the key events Home passes on. Without focus, no listener could
        // record them.
        clock.setFocusable(true);
        clock.setFocusableInTouchMode(true);
        assertTrue(clock.requestFocus());
        // List.add returns true, so the listener records each key it receives and reports it as
        // handled.
        clock.setOnKeyListener((v, keyCode, event) -> reached.add(keyCode));

        for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            // BACK and HOME must be consumed on both down and up. The checks below also require
            // that Home does not finish and that the focused view never sees these keys.
            assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
            assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key)));
        }
        assertFalse(home.isFinishing());
        assertTrue(reached.isEmpty());

        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        // DPAD_CENTER's down and up both reach the focused view, giving two entries.
        assertEquals(2, reached.size());
    }

    @Test
    public void systemIconsStartTheirIntents() throws Exception {
        Home home = startHome();
        for (Object[] row : SYSTEM_ICONS) {
            int id = (Integer) row[0];
            // toUri(0) turns the whole intent into one string, so a single comparison checks
            // action, category, type, data, extras and component.
            assertEquals(home.getResources().getResourceEntryName(id), row[1], tap(home, id).toUri(0));
        }
        // The table only checks mail's chooser action. This also checks the plain-text SEND intent
        // carried in EXTRA_INTENT.
        home.findViewById(R.id.mail).performClick();
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
    }

    @Test
    public void calculatorAndYoutubeOpenTheAdScreenWhenNothingHandlesThem() throws Exception {
        Home home = startHome();
        // With checking on, starting an intent that nothing resolves fails as it would on a
        // device. Home must then open the ad screen instead.
        shadowOf(home.getApplication()).checkActivities(true);
        assertOpensAdScreen(home, R.id.calculator);
        assertOpensAdScreen(home, R.id.youtube);
    }

    @Test
    public void appIconsOpenTheAdScreenUntilTheAppIsInstalled() throws Exception {
        Home home = startHome();
        // No package is registered yet, so looking up a launch activity for each app finds
        // nothing.
        for (Object[] row : APP_ICONS) {
            assertOpensAdScreen(home, (Integer) row[0]);
        }

        ShadowPackageManager packages = shadowOf(home.getPackageManager());
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        for (Object[] row : APP_ICONS) {
            // Registers an activity named after the package plus ".Main" with a MAIN/LAUNCHER
            // filter, so a launch lookup for that package finds it.
            ComponentName main = new ComponentName((String) row[1], row[1] + ".Main");
            packages.addActivityIfNotPresent(main);
            packages.addIntentFilterForActivity(main, launcher);
        }
        for (Object[] row : APP_ICONS) {
            // Once installed, each app icon must start that registered activity rather than the ad
            // screen.
            assertEquals(new ComponentName((String) row[1], row[1] + ".Main"),
                    tap(home, (Integer) row[0]).getComponent());
        }
    }

    @Test
    public void adIconsOpenTheAdScreenInAListedAndAnUnlistedLanguage() throws Exception {
        // By the method name, English is a listed language and Japanese an unlisted one. Each ad
        // icon must open the ad screen under both. Locale.setDefault changes the JVM-wide default,
        // and Home is started after each change.
        for (Locale locale : new Locale[] {Locale.ENGLISH, Locale.JAPANESE}) {
            Locale.setDefault(locale);
            Home home = startHome();
            for (int id : AD_ICONS) {
                assertOpensAdScreen(home, id);
            }
        }
    }

    @Test
    public void adScreenShowsThePlaceholderBanner() {
        admob_ad ad = Robolectric.setupActivity(admob_ad.class);
        ViewGroup content = ad.findViewById(android.R.id.content);
        // The first child of the content view is the banner, and its text must be "Ad".
        assertEquals("Ad", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
