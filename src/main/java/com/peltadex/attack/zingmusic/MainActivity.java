/*
 * Runs the main screen. It wires a bottom navigation bar to a navigation controller, shows a
 * banner ad from the network named by InterstitialAdManager.adsNetwork, and handles an options
 * menu with share, rate, privacy and disclaimer actions. It also owns the single MediaPlayer used
 * for streaming. setNowPlaying copies the chosen song's details into public fields and then
 * navigates to the playing destination. playStream replaces any existing player, and when a track
 * completes it calls itself again with the same url. t handles up-navigation: when
 * navController.e() is 1 it builds a deep-link intent and relaunches the task, and otherwise it
 * calls navController.h().
 */
package com.peltadex.attack.zingmusic;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.navigation.NavController;

import app.splash.Callback;
import app.splash.DisclaimerDialogListener;
import app.splash.PrivacyDialogListener;
import app.splash.ads.InterstitialAdManager;
import app.splash.ads.MoPubBannerInitListener;

import com.peltadex.attack.zingmusic.utils.Config;
import com.peltadex.attack.zingmusic.utils.SharedPrefsUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;

import d.b.k.h;
import d.b.k.i;
import d.j.d.l;
import d.t.j;
import d.t.j$a;
import d.t.v.c_2;
import d.t.v.d_2;
import d.t.v.e_2;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayDeque;
import java.util.Objects;

public class MainActivity extends i implements Config {
    /**
     * Read from the preference key ads-name in onCreate. It is the empty string when that key was
     * never stored.
     */
    public String adsName;
    public FrameLayout adsContainer;
    public SharedPrefsUtils prefs;
    /**
     * Built in onCreate. t requires it to be non-null, so t must not run before onCreate.
     */
    public c_2 appBarConfiguration;
    /**
     * Holds at most one player at a time and is null when nothing is loaded. playStream and
     * stopPlayback release a player before dropping it, so its native resources are freed.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Filled by setNowPlaying and left null until then.
     */
    public String songId, artistName, songStreamUrl;
    /**
     * These placeholders show until setNowPlaying runs. Duration, love and size are kept as
     * strings.
     */
    public String songTitle = "Song Title", songInfo = "Song Info",
            songDuration = "400000", songLove = "100",
            songSize= "0", songImageUrl;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView adds content. Moving this line
        // below it would throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        adsContainer = findViewById(R.id.ads_container);
        prefs = new SharedPrefsUtils(this);
        adsName = prefs.readSharedPrefsString("ads-name", "");
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // The five destination ids listed here are the only ones the app bar configuration is
        // built from.
        c_2.b configurationBuilder = new c_2.b(R.id.navigation_home, R.id.navigation_music, R.id.navigation_favorite, R.id.navigation_playing, R.id.navigation_search);
        appBarConfiguration = new c_2(configurationBuilder.a, null, null, null);
        NavController navController = MediaSessionCompat.c0(this, R.id.nav_host_fragment);
        navController.a(new d.t.v.b(this, appBarConfiguration));
        navView.setOnNavigationItemSelectedListener(new d_2(navController));
        navController.a(new e_2(new WeakReference<>(navView), navController));


        // Installs a process-wide default cookie store for java.net connections. SplashActivity
        // installs one too, and this call replaces whichever was set before.
        CookieHandler.setDefault(new CookieManager());

        InterstitialAdManager ads = new InterstitialAdManager(this);
        // Only the exact string mopub selects the MoPub path. That path initializes the SDK with
        // the banner id and hands the ad container to the init listener. Every other value falls
        // through to an AdMob banner.
        if (InterstitialAdManager.adsNetwork.equals("mopub")) {
            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(InterstitialAdManager.mopubBannerId);
            configBuilder.withLogLevel(MoPubLog.LogLevel.DEBUG);
            MoPub.initializeSdk(ads.activity, configBuilder.build(), new MoPubBannerInitListener(ads, adsContainer));
        } else {
            // The container is cleared first, so the new AdMob banner is its only child.
            adsContainer.removeAllViews();
            ads.admobBanner = new AdView(ads.activity);
            ads.admobBanner.setAdSize(AdSize.FULL_BANNER);
            ads.admobBanner.setAdUnitId(InterstitialAdManager.admobBannerId);
            AdRequest request = new AdRequest.Builder().build();
            ads.admobBanner.loadAd(request);
            adsContainer.addView(ads.admobBanner);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_searchBtn).getActionView();
        // Both handlers return false, so the SearchView keeps its default behaviour and nothing
        // here reacts to the query text.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.shared) {
            shareApp();
        } else if (item.getItemId() == R.id.rated) {
            showRateDialog();
        } else if (item.getItemId() == R.id.privacy) {
            h.a builder = new h.a(this);
            builder.a.d = "Privacy Policy";
            builder.a.f = Html.fromHtml("<html><MainActivity>1.</MainActivity> Our policy is not to collect or store any personal information about the users of our Android Applications.<br/><br/><MainActivity>2.</MainActivity> Our Applications do not collect and send any personal information to us.<br/><br/><MainActivity>3.</MainActivity> Our <u>free to use</u> Applications may display <u>admob, by Google</u> banner advertising. Our applications link to the admob advertising service, using their application interface. The collection and use of personal data by the admob service is covered by the <u>admob, by Google</u> privacy policy.  Please see their privacy policy (http://www.admob.com/home/privacy). Our Applications link with the admob service making use of TRG7690 minimal interface that permits the display of banner advertising. Our Applications do not provide any of your personal information to the admob service (MainAdapter.MainConnect. we do not tell admob anything about you, to enable them to target advertising based on your profile). Our applications include access permissions (MainAdapter.MainConnect. internet access) in order to display the admob advertising.<br/><br/><MainActivity>4.</MainActivity> We have access to limited and anonymous statistical information about the use of our Applications from Google Play and admob by Google.<br/><br/><MainActivity>5.</MainActivity> We may store and use for business purposes any information that is received by email, etc. We will manage this information in accordance with the ID Data Protection Act and ID law.</html>");
            builder.a.k = "Ok";
            builder.a.l = new PrivacyDialogListener(this);
            builder.a().show();
        } else if (item.getItemId() == R.id.disclaimer) {
            h.a builder = new h.a(this);
            builder.a.d = "Disclaimer";
            builder.a.f = Html.fromHtml("<html>This is an unofficial apps free for Download.<br/><br/>This apps and its content are not officially endorsed or produced by, nor associated with or affiliated with the music artist(s)or any associated entities of the artist(s), such as management or record label.<br/><br/>All trademarks and copyrights are property of their respective owners. This application has ads that comply with Google Play Policy and Please support the artists and their companies.</html>");
            builder.a.k = "Ok";
            builder.a.l = new DisclaimerDialogListener(this);
            builder.a().show();
        }
        // Handled items also fall through to this call, so the return value always comes from the
        // superclass.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. An empty results array, which the platform delivers for
        // an interrupted request, counts as a denial. A grant only tells the user to press
        // download again and starts nothing itself.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Allow Permission For Download", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Press Button Download Again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Up-navigation. Returns true when a relaunch was started or navController.h() returned true,
     * and otherwise defers to super.t(). Example trace for the single-entry case: the current
     * destination has c=5 and its parent has j=5, so they match and the loop climbs, making
     * childId the parent's c (say 10). If the grandparent's j is 7, then 7 differs from 10, so the
     * grandparent's c becomes the deep-link target.
     */
    @Override
    public boolean t() {
        NavController navController = MediaSessionCompat.c0(this, R.id.nav_host_fragment);
        // Throws NullPointerException when onCreate has not yet built the configuration.
        Objects.requireNonNull(appBarConfiguration);
        boolean navigatedUp;
        if (navController.e() == 1) {
            // Only one destination is on the back stack: relaunch the task with a deep link to the nearest parent
            d.t.i destination = navController.d();
            int childId = destination.c;
            j parent = destination.b;
            // Stays false if the climb reaches a null parent without finding a mismatch. super.t()
            // then decides.
            navigatedUp = false;
            while (parent != null) {
                if (parent.j != childId) {
                    Bundle extras = new Bundle();
                    Activity activity = navController.b_3;
                    // The launching intent is copied into the extras only when it carries data.
                    // When navController.d_4.h finds a match for that intent, the match's b bundle
                    // is merged in as well.
                    if (activity != null && activity.getIntent() != null && navController.b_3.getIntent().getData() != null) {
                        extras.putParcelable("android-support-nav:controller:deepLinkIntent",
                                navController.b_3.getIntent());
                        d.t.i.a match = navController.d_4.h(new d.t.h(navController.b_3.getIntent()));
                        if (match != null) {
                            extras.putAll(match.b);
                        }
                    }
                    Context context = navController.a_4;
                    Intent intent;
                    // An Activity context relaunches its own class. Any other context uses the
                    // package's launch intent, or an empty Intent if the package has none.
                    if (context instanceof Activity) {
                        intent = new Intent(context, context.getClass());
                    } else {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }
                    // The current task is cleared, and the deep link starts a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    j graph = navController.d_4;
                    if (graph == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    }
                    int parentId = parent.c;
                    // Breadth-first search from the root graph. Nodes that are j instances have
                    // their children queued through j$a, and the search stops at the first node
                    // whose c equals parentId.
                    ArrayDeque<d.t.i> candidates = new ArrayDeque<>();
                    candidates.add(graph);
                    d.t.i target = null;
                    while (!candidates.isEmpty() && target == null) {
                        d.t.i node = candidates.poll();
                        if (node.c == parentId) {
                            target = node;
                            continue;
                        }
                        if (node instanceof j) {
                            j$a children = new j$a((j) node);
                            while (children.hasNext()) {
                                candidates.add((d.t.i) children.next());
                            }
                        }
                    }
                    // No node in the graph carries parentId, so the deep link cannot be built.
                    if (target == null) {
                        String name = d.t.i.f(context, parentId);
                        throw new IllegalArgumentException("Navigation destination " + name
                                + " cannot be found in the navigation graph " + graph);
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkIds", target.d());
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", extras);
                    // Reads back the ids just stored, so a null result from target.d() fails here
                    // rather than later.
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    l stackBuilder = new l(context);
                    stackBuilder.c(new Intent(intent));
                    // Every intent held by stackBuilder receives the full deep-link intent as an
                    // extra, not only the copy added above.
                    for (int index = 0; index < stackBuilder.a_4.size(); index++) {
                        stackBuilder.a_4.get(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    stackBuilder.e();
                    Activity hostActivity = navController.b_3;
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                    navigatedUp = true;
                    break;
                }
                // No mismatch was found at this level, so the climb moves up one level and this
                // parent becomes the child.
                childId = parent.c;
                parent = parent.b;
            }
        } else {
            navigatedUp = navController.h();
        }
        if (navigatedUp) {
            return true;
        }
        return super.t();
    }

    /* Set Last Song To Global Var */
    public void setNowPlaying(View view, String songId, String title, String duration,
                              String size, String love, String imageUrl, String info,
                              String streamUrl) {
        // Global Var For Song Playing
        this.songId = songId;
        this.songTitle = title;
        this.songDuration = duration;
        this.songSize = size;
        this.songLove = love;
        this.songImageUrl = imageUrl;
        this.songInfo = info;
        this.songStreamUrl = streamUrl;
        
        NavController navController = MediaSessionCompat.d0(view);
        // Song details reach the playing destination only through the fields set above. No
        // arguments are passed.
        navController.f(R.id.navigation_playing, null, null);
    }

    /**
     * Creates a fresh player for url and prepares it asynchronously, and callback runs each time
     * that player starts. Because onCompletion calls playStream again with the same url and
     * callback, the track loops until stopPlayback runs or another playStream call replaces the
     * player.
     */
    public void playStream(final String url, final Callback callback) {

        // A playing player is stopped and released, then the method recurses once. Because
        // mediaPlayer is now null, the second call takes the else branch.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            playStream(url, callback);
        } else {
            // A player that is done, paused or still preparing is released before it is replaced.
            stopPlayback();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(url);
                // Preparation is asynchronous, and playback starts in onPrepared. If setDataSource
                // throws, prepareAsync is skipped, onPrepared never fires and callback never runs,
                // and the user is told.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Can't play this song", Toast.LENGTH_SHORT).show();
            }

            // The listener's parameter shadows the field, so start acts on the player that was
            // actually prepared even if the field has since changed.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    if (callback != null) {
                        callback.run();
                    }
                }
            });

            // After completion the player is no longer playing, so the repeated call takes the
            // else branch. stopPlayback releases this player there before a new one is built.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playStream(url, callback);
                }
            });
        }
    }

    /**
     * Shows a two-button dialog. Rate opens this package's store page through a market: URI built
     * from getPackageName, and Later has an empty click handler.
     */
    public void showRateDialog() {
        h.a builder = new h.a(this);
        builder.a.d = "Rate This App!";
        builder.a.f = "If you enjoy playing this app, would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!";
        builder.a.g = "Rate";
        builder.a.h = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            }
        };
        builder.a.i = "Later";
        builder.a.j = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        };
        builder.a().show();
    }

    /**
     * Shares this package's store listing URL as plain text through a chooser, so the user picks
     * the target app.
     */
    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, "Share This App"));
    }

    /**
     * Does nothing when no player exists. playStream calls it before creating each new player.
     */
    public void stopPlayback() {
        // A playing player is stopped. Any player, also a paused or still preparing one, is then
        // released and dropped, so none starts later.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
