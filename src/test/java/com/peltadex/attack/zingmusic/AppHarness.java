/*
 * Base for the app tests: before each test it starts the stub server from the JSON stubs and
 * resets shared state, and after each test it stops the server. Tests launch the app as a user
 * would: splash() comes first, and main() opens MainActivity from the intent the splash started.
 * They then drive the app with screen, text and tap, and config can swap in an edited copy of the
 * server's config beforehand.
 */
package com.peltadex.attack.zingmusic;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.peltadex.attack.zingmusic.ui.PlayingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import stubserver.StartApp;
import stubserver.StubServer;

/** Runs the app against the stand-in server, from its start, as its host does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    public Application app;
    public StubServer server;

    @Before
    public void startServer() throws IOException {
        app = RuntimeEnvironment.getApplication();
        server = new StubServer(new File("stubs/server/config.json"), new File("stubs/server/tracks.json")).start();
        // isPlaying is static, so a value left by an earlier test in the same process would leak
        // into the next one.
        PlayingFragment.isPlaying = false;
        // A zone whose offset is not a whole hour.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Serves the config with one text replaced. */
    public void config(String from, String to) throws IOException {
        // Edits go to a temporary copy so the stub file is left as it is; since each call reads
        // the current config, repeated calls stack their replacements.
        File file = File.createTempFile("config", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), StubServer.read(server.config).replace(from, to));
        server.config = file;
    }

    /** Starts the splash with storage permission and runs until it opens an activity or shows a dialog. */
    public SplashActivity splash() throws InterruptedException {
        // Granted before launch so the splash finds the storage permission already held.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        StartApp.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null
                || ShadowAlertDialog.getLatestAlertDialog() != null);
        return splash;
    }

    /** MainActivity as the splash opens it. */
    public MainActivity main() throws InterruptedException {
        splash();
        // getNextStartedActivity consumes the intent, so a later peek sees only newer starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        StartApp.runUntil(() -> true);
        return main;
    }

    /** The fragment of the current destination. */
    public static Fragment screen(MainActivity main) {
        Fragment host = main.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The destination is a child fragment of the navigation host, looked up under the same
        // container id.
        return host.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the view, then runs the main looper until the condition holds. */
    public static void tap(View view, BooleanSupplier condition) throws InterruptedException {
        // performClick returns true only when a click listener is set, so the assert also checks
        // that the view reacts to taps.
        assertTrue(view.performClick());
        assertTrue(StartApp.runUntil(condition));
    }
}
