/*
 * Full-screen home-style activity that shows paged icons, a live clock and page dots, and sends
 * each icon tap either to another activity or to ad_load. onCreate picks ad_item from the device's
 * three-letter language code, wires the pager and its indicator, and then starts two background
 * threads. One thread posts a clock update to the UI thread about once a second, and the other
 * keeps calling app_func to attach click listeners. onDestroy interrupts both threads.
 * dispatchKeyEvent consumes the Home and Back key events that reach it.
 */
package com.ixsara.fake_iphone_theme_launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.Date;
import java.util.Locale;

public class Home extends Activity {

    Button bannerBtn;
    /**
     * Three-letter ISO 639-2 language code of the default locale, read once in onCreate and used
     * only to choose ad_item.
     */
    String locale;
    int once = 0;
    /**
     * Branch selector for ad_load. It is 1 for eng or spa, 2 for the listed group of European
     * codes, 3 for zho, 4 for kor and 0 for every other language. It is set only in onCreate.
     */
    int ad_item = 0;
    /**
     * Both threads are started in onCreate and interrupted in onDestroy. Their loops check the
     * interrupt flag before each pass.
     */
    Thread clockThread;
    Thread iconBindingThread;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // requestWindowFeature has to run before setContentView or the platform throws. Together
        // with FLAG_FULLSCREEN it hides both the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Typed keys that no view handles start a local search in this activity instead of being
        // dropped.
        setDefaultKeyMode(DEFAULT_KEYS_SEARCH_LOCAL);
        setContentView(R.layout.home);
        // getISO3Language returns codes such as eng or deu. A device set to German therefore
        // yields deu, skips the first test and gets ad_item 2 from the second.
        locale = Locale.getDefault().getISO3Language();
        if (locale.equals("eng") || locale.equals("spa")) {
            ad_item = 1;
        } else if (locale.equals("deu") || locale.equals("swe") || locale.equals("nla")
                || locale.equals("fra") || locale.equals("pol") || locale.equals("ita")
                || locale.equals("nor")) {
            ad_item = 2;
        } else if (locale.equals("zho")) {
            ad_item = 3;
        } else if (locale.equals("kor")) {
            ad_item = 4;
        }

        MyPagerAdapter adapter = new MyPagerAdapter();
        ViewPager myPager = (ViewPager) findViewById(R.id.myfivepanelpager);
        myPager.setAdapter(adapter);
        // Keeps three pages on each side of the current one attached, so their icons stay in the
        // view tree where app_func's findViewById calls can reach them.
        myPager.setOffscreenPageLimit(3);
        // The indicator follows the pager, drawing one dot per page and highlighting the current
        // one.
        CirclePageIndicator mIndicator = (CirclePageIndicator)findViewById(R.id.indicator);
        mIndicator.setViewPager(myPager);



        // Both threads run until interrupted, which onDestroy does.
        clockThread = new Thread(new ClockRunner());
        clockThread.start();
        // IconBindingRunner calls app_func again and again with no real pause. Any icon not yet
        // inflated makes findViewById return null, and the resulting exception is swallowed, so
        // the listeners get bound once the panels exist.
        iconBindingThread = new Thread(new IconBindingRunner());
        iconBindingThread.start();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupting both workers lets their loops end. Both runners are inner classes, so each
        // holds a reference to this activity and would keep it reachable while its thread runs.
        clockThread.interrupt();
        iconBindingThread.interrupt();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Starts as true, so any key event not passed to super is reported as handled.
        boolean result = true;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                // Home and Back key-downs reach break without calling super, so Activity's default
                // handling never sees them. That means Back does not finish this activity.
                case KeyEvent.KEYCODE_HOME:
                case KeyEvent.KEYCODE_BACK:
                    break;
                default:
                    result = super.dispatchKeyEvent(event);
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                // The matching key-ups are returned as handled as well, whether or not the press
                // was canceled.
                case KeyEvent.KEYCODE_HOME:
                    if (event.isCanceled()) {

                    }
                    break;
                case KeyEvent.KEYCODE_BACK:
                    if (event.isCanceled()) {

                    }
                    break;
                default:
                    result = super.dispatchKeyEvent(event);
            }
        } else {
            // Other actions, such as ACTION_MULTIPLE, go through the normal dispatch.
            result = super.dispatchKeyEvent(event);
        }

        return result;
    }

    /**
     * Looks up each icon by id and gives it a fresh click listener, replacing the one set by the
     * previous call. The lookups run in order, so the first id that returns null throws at
     * setOnClickListener and ends the call there. Every icon after it stays unbound until a later
     * call gets past it.
     */
    public void app_func() {

        ImageView imgv = (ImageView) findViewById(R.id.sms);
        imgv.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Asking for the main activity of the mms-sms directory type opens the messaging
                // app's conversation list.
                intent.setType("vnd.android-dir/mms-sms");
                startActivity(intent);
            }
        });

        // This icon, like the others whose listener only calls ad_load, has no app target of its
        // own.
        ImageView imgv1 = (ImageView) findViewById(R.id.calendar);
        imgv1.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                ad_load();
            }
        });

        ImageView imgv2 = (ImageView) findViewById(R.id.photo);
        imgv2.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // CATEGORY_OPENABLE limits the picker to images that can be opened as a stream.
                // The chosen item comes back under request code 1.
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 1);
            }
        });

        ImageView imgv3 = (ImageView) findViewById(R.id.camera);
        imgv3.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // With no EXTRA_OUTPUT, a camera app returns only a small thumbnail in the result.
                Intent camIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(camIntent, 1);
            }
        });

        ImageView imgv4 = (ImageView) findViewById(R.id.youtube);
        imgv4.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                String videoId = "PXxewmG7pYc";
                // Opens the video in an app that handles the vnd.youtube scheme. With no such
                // handler, startActivity throws and the catch sends the user to ad_load.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
                intent.putExtra("VIDEO_ID", videoId);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        ImageView imgv5 = (ImageView) findViewById(R.id.stocks);
        imgv5.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // A fixed mobile web page opened with ACTION_VIEW, so the default browser or a
                // chooser handles it.
                String url = "http://www.google.com/m/finance";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        ImageView imgv6 = (ImageView) findViewById(R.id.maps);
        imgv6.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // A geo URI at 0,0 with a q parameter asks the map app to search for the given
                // address, not to centre on fixed coordinates.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("geo:0,0?q=1+Example+Street,+Sample+City")));
            }
        });

        ImageView imgv7 = (ImageView) findViewById(R.id.weather);
        imgv7.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                ad_load();
            }
        });

        ImageView imgv8 = (ImageView) findViewById(R.id.notes);
        imgv8.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                ad_load();
            }
        });

        ImageView imgv9 = (ImageView) findViewById(R.id.contacts);
        imgv9.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // ACTION_PICK on the contacts URI shows the contact list for choosing one entry.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 1);
            }
        });

        ImageView imgv10 = (ImageView) findViewById(R.id.itunes);
        imgv10.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // Same audio request as the ipod icon further down, but without CATEGORY_OPENABLE,
                // so sources that cannot stream may also be offered.
                Intent intent = new Intent();
                intent.setType("audio/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, 1);
            }
        });

        ImageView imgv11 = (ImageView) findViewById(R.id.appstore);
        imgv11.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=")));
            }
        });

        ImageView imgv12 = (ImageView) findViewById(R.id.settings);
        imgv12.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // Request code 0 sets this call apart from the other result requests, which all
                // use 1.
                startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 0);
            }
        });

        ImageView imgv13 = (ImageView) findViewById(R.id.calculator);
        imgv13.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent i = new Intent();
                // Targets the calculator by explicit package and class. On devices without that
                // component, startActivity throws, and the catch sends the user to ad_load.
                i.setClassName("com.android.calculator2", "com.android.calculator2.Calculator");
                try {
                    startActivity(i);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        ImageView imgv14 = (ImageView) findViewById(R.id.clock);
        imgv14.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                ad_load();
            }
        });


        ImageView imgv15 = (ImageView) findViewById(R.id.facebook);
        imgv15.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                // getLaunchIntentForPackage returns null when the package is not installed.
                // Passing that null to startActivity throws, and the catch falls back to ad_load.
                // Every icon below that names a package works the same way, so an uninstalled app
                // always ends in ad_load.
                Intent launchIntent = pm.getLaunchIntentForPackage("com.facebook.katana");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        ImageView imgv16 = (ImageView) findViewById(R.id.twitter);
        imgv16.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.twitter.android");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        ImageView imgv17 = (ImageView) findViewById(R.id.skype);
        imgv17.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.skype.raider");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        ImageView imgv18 = (ImageView) findViewById(R.id.kindle);
        imgv18.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.amazon.kindle");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        ImageView imgv19 = (ImageView) findViewById(R.id.ebay);
        imgv19.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.ebay.mobile");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        ImageView imgv20 = (ImageView) findViewById(R.id.siri);
        imgv20.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                ad_load();
            }
        });

        ImageView imgv21 = (ImageView) findViewById(R.id.newsstand);
        imgv21.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                ad_load();
            }
        });

        ImageView imgv22 = (ImageView) findViewById(R.id.linkedin);
        imgv22.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.linkedin.android");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        ImageView imgv23 = (ImageView) findViewById(R.id.google);
        imgv23.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.google.android.googlequicksearchbox");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        ImageView imgv24 = (ImageView) findViewById(R.id.reminders);
        imgv24.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                ad_load();
            }
        });

        ImageView imgv25 = (ImageView) findViewById(R.id.tasks);
        imgv25.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                ad_load();
            }
        });

        ImageView imgv26 = (ImageView) findViewById(R.id.icloud);
        imgv26.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                ad_load();
            }
        });

        ImageView imgv27 = (ImageView) findViewById(R.id.wikipedia);
        imgv27.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("org.wikipedia");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        ImageView imgv28 = (ImageView) findViewById(R.id.compass);
        imgv28.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                ad_load();
            }
        });

        ImageView imgv29 = (ImageView) findViewById(R.id.ibooks);
        imgv29.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                ad_load();
            }
        });

        // Opens a fixed web URL in the browser. The more_apps icon at the end opens the same URL.
        ImageView imgv30 = (ImageView) findViewById(R.id.top_apps);
        imgv30.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                String url ="http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });

        ImageView imgv31 = (ImageView) findViewById(R.id.rate);
        imgv31.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // The market scheme opens this package's listing in whichever store app handles
                // that scheme.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.ixsara.fake_iphone")));
            }
        });

        ImageView imgv32 = (ImageView) findViewById(R.id.donate);
        imgv32.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                ad_load();
            }
        });

        ImageView imgv33 = (ImageView) findViewById(R.id.invite);
        imgv33.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                ad_load();
            }
        });

        //angrybirds
        ImageView imgv34 = (ImageView) findViewById(R.id.angrybirds);
        // From here to cut_the_rope, each icon uses the same launch-by-package-or-ad_load pattern,
        // differing only in the package name.
        imgv34.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.rovio.angrybirds");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        //angrybirds space
        ImageView imgv35 = (ImageView) findViewById(R.id.angrybirdsspace);
        imgv35.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.rovio.angrybirdsspace.ads");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        //temple run
        ImageView imgv36 = (ImageView) findViewById(R.id.templerun);
        imgv36.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.imangi.templerun");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        //top girl
        ImageView imgv37 = (ImageView) findViewById(R.id.topgirl);
        imgv37.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.crowdstar.topgirl");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        //Airport city
        ImageView imgv38 = (ImageView) findViewById(R.id.airportcity);
        imgv38.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.gameinsight.airport");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        //fashion icon
        ImageView imgv39 = (ImageView) findViewById(R.id.fashion_icon);
        imgv39.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.gameloft.android.ANMP.GloftFSHM");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        //World of Goo
        ImageView imgv40 = (ImageView) findViewById(R.id.world_of_goo);
        imgv40.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.twodboy.worldofgoodemo");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        //Doodle jump
        ImageView imgv41 = (ImageView) findViewById(R.id.doodle_jump);
        imgv41.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.realarcade.DOJ");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });

        //Cut the rope
        ImageView imgv42 = (ImageView) findViewById(R.id.cut_the_rope);
        imgv42.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.zeptolab.ctr.lite.google");
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    ad_load();
                }
            }
        });


        //phone
        ImageView imgv43 = (ImageView) findViewById(R.id.phone);
        imgv43.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with no number filled in. Unlike ACTION_CALL it
                // places no call, so it needs no call permission.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                startActivity(callIntent);
            }
        });
        //mail
        ImageView imgv44 = (ImageView) findViewById(R.id.mail);
        imgv44.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // A chooser with a null title offers every app that accepts plain text, not only
                // mail clients. It also shows even when the user has set a default handler.
                final Intent mailer = Intent.createChooser(intent, null);
                startActivity(mailer);
            }
        });

        //safari
        ImageView imgv45 = (ImageView) findViewById(R.id.safari);
        imgv45.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                String url = "http://www.google.com";
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens the search home page in the default browser, or in a chooser if there is
                // none.
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });


        //ipod
        ImageView imgv46 = (ImageView) findViewById(R.id.ipod);
        imgv46.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("audio/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 1 is shared with the photo, camera, contacts and itunes icons, so a
                // result would not tell which icon asked for it.
                startActivityForResult(intent, 1);
            }
        });


        //More apps
        ImageView imgv47 = (ImageView) findViewById(R.id.more_apps);
        imgv47.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                String url ="http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });


    }


    /**
     * Called from ClockRunner's background thread. runOnUiThread moves the TextView work onto the
     * main thread, the only thread allowed to change views.
     */
    public void updateClock() {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // Looked up on every tick instead of cached. If the view is missing, setText
                    // on null throws, the empty catch discards the exception and that tick is
                    // skipped.
                    TextView txtCurrentTime = (TextView) findViewById(R.id.time_view);
                    Date dt = new Date();
                    // getTimeFormat follows the user's 12- or 24-hour setting, so the same moment
                    // shows as 3:05 PM on one device and 15:05 on another.
                    java.text.DateFormat dateFormat = android.text.format.DateFormat.getTimeFormat(getApplicationContext());
                    String curTime = dateFormat.format(dt);
                    txtCurrentTime.setText(curTime);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Posts one clock update, then sleeps a second, until its thread is interrupted. Because it
     * only posts, the actual redraw happens later on the UI thread.
     */
    class ClockRunner implements Runnable {
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    updateClock();
                    Thread.sleep(1000); // Pause of 1 Second

                } catch (InterruptedException e) {
                    // sleep clears the interrupt flag when it throws. Setting the flag again lets
                    // the while check see it and stop the loop; without this the loop would keep
                    // running after onDestroy.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Keeps rebinding icon listeners for as long as the activity lives. The repeated calls are
     * what eventually bind icons whose lookups failed on earlier passes.
     */
    class IconBindingRunner implements Runnable {
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    app_func();
                    Thread.sleep(0);
                } catch (InterruptedException e) {
                    // As in ClockRunner, the flag cleared by sleep is set again so the while
                    // condition ends the loop.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Every branch, including the fallback that catches ad_item 0 and 4, builds the same explicit
     * intent for admob_ad. Whatever language was detected, each caller ends up on that activity.
     */
    public void ad_load() {
        if (ad_item == 1) {
            Intent adIntent = new Intent();
            // The application context only supplies the package for the component name. The start
            // itself is made from this activity, so the new activity joins the current task
            // without a NEW_TASK flag.
            adIntent.setClass(getApplicationContext(), admob_ad.class);
            startActivity(adIntent);
        } else if (ad_item == 2) {
            Intent adIntent = new Intent();
            adIntent.setClass(getApplicationContext(), admob_ad.class);
            startActivity(adIntent);
        } else if (ad_item == 3) {
            Intent adIntent = new Intent();
            adIntent.setClass(getApplicationContext(), admob_ad.class);
            startActivity(adIntent);
        } else {
            Intent adIntent = new Intent();
            adIntent.setClass(getApplicationContext(), admob_ad.class);
            startActivity(adIntent);
        }
    }

}
