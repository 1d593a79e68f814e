/*
 * Drives the whole app end to end on top of AppHarness. Each test starts from the splash against
 * the stub server, taps through the bottom bar, lists and buttons, and checks screens, toasts,
 * files, SQLite rows and the MY_PREF point counter. Tracks come from the server's Pop genre,
 * favourites are written straight into DataDB, and local songs are files placed in external
 * storage's Download folder. Robolectric's media player, clock, looper and AsyncTask shadows step
 * playback and downloads, so each asynchronous step can be awaited.
 */
package com.peltadex.attack.zingmusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mopub.mobileads.MoPubView;
import com.peltadex.attack.zingmusic.ui.FavoriteFragment;
import com.peltadex.attack.zingmusic.ui.HomeFragment;
import com.peltadex.attack.zingmusic.ui.MusicFragment;
import com.peltadex.attack.zingmusic.ui.PlayingFragment;
import com.peltadex.attack.zingmusic.ui.SearchFragment;
import com.peltadex.attack.zingmusic.utils.DataDB;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubserver.StartApp;


public class MainActivityTest extends AppHarness {

    public static View row(MainActivity main, int id, int position) {
        return ((RecyclerView) main.findViewById(id)).rows.getChildAt(position);
    }

    @Test
    public void startsAtHomeWithBottomBarAndBanner() throws Exception {
        MainActivity main = main();
        assertTrue(screen(main) instanceof HomeFragment);
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        // Five tabs: home, music, favourite, search and playing, as the tests navigate them.
        assertEquals(5, bar.getChildCount());
        assertTrue(bar.findViewById(R.id.navigation_home).isSelected());
        android.app.Fragment home = screen(main);
        // Detaching and re-attaching the home fragment rebuilds its view, checking that the three
        // genre rows come back.
        home.getFragmentManager().beginTransaction().detach(home).commitNow();
        home.getFragmentManager().beginTransaction().attach(home).commitNow();
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recyclerView)).rows.getChildCount());
        tap(bar.findViewById(R.id.navigation_music), () -> screen(main) instanceof MusicFragment);
        assertTrue(bar.findViewById(R.id.navigation_music).isSelected());
        assertFalse(bar.findViewById(R.id.navigation_home).isSelected());
        // With the config's "admob" network, the banner slot holds an AdView.
        assertTrue(((ViewGroup) main.findViewById(R.id.ads_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void mopubBanner() throws Exception {
        // Swapping the network name in the served config switches the banner to MoPub.
        config("\"admob\"", "\"mopub\"");
        MainActivity main = main();
        assertTrue(((ViewGroup) main.findViewById(R.id.ads_container)).getChildAt(0) instanceof MoPubView);
    }

    @Test
    public void genreTapListsItsTracksAndTrackTapPlaysAfterInterstitial() throws Exception {
        MainActivity main = main();
        assertEquals("Pop", text(row(main, R.id.recyclerView, 0), R.id.title));
        // Waits for both tracks, since the list fills only after the server answers.
        tap(row(main, R.id.recyclerView, 0), () -> screen(main) instanceof SearchFragment
                && ((RecyclerView) main.findViewById(R.id.recyclerView)).rows.getChildCount() == 2);
        // The row's title is "Pop", but the search term set on the activity is the lower-case
        // genre.
        assertEquals("pop", main.artistName);
        View track = row(main, R.id.recyclerView, 0);
        assertEquals("Morning Pop", text(track, R.id.tx_title));
        assertEquals("12.3k", text(track, R.id.tx_like));
        // Even with the harness's half-hour time zone the duration reads 00:02, so no zone offset
        // leaks into the formatting.
        assertEquals("00:02", text(track, R.id.tx_duration));
        assertEquals(View.GONE, main.findViewById(R.id.logo_view).getVisibility());
        // The tap reaches the playing screen, whose text names the tapped track.
        tap(track, () -> screen(main) instanceof PlayingFragment);
        assertTrue(text(main.findViewById(R.id.textView), R.id.textView).contains("Morning Pop"));
    }

    @Test
    public void musicListsMp3FilesInSubfoldersAndUpperCaseSongPlaysAtOnce() throws Exception {
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        assertTrue(download.mkdirs());
        assertTrue(new File(download, "aa").mkdir() && new File(download, "zz").mkdir());
        // Three top-level names differ only in the case of their extension, notes.txt is not
        // audio, and two files sit one folder down.
        for (String name : new String[]{"song.mp3", "LOUD.MP3", "notes.txt", "mixed.Mp3", "aa/a.mp3", "zz/z.mp3"}) {
            Files.write(new File(download, name).toPath(), new byte[]{1, 2, 3});
        }
        // A metadata duration of 65000 ms for LOUD.MP3 is 65 s, which should show below as 01:05.
        ShadowMediaMetadataRetriever.addMetadata(new File(download, "LOUD.MP3").getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        MainActivity main = main();
        tap(main.findViewById(R.id.navigation_music), () -> screen(main) instanceof MusicFragment);
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.recyclerView)).rows.getChildCount());
        // With rows present, the logo is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.logo_view).getVisibility());
        View song = row(main, R.id.recyclerView, 0);
        // Row order is not assumed; the loop scans rows until one's path ends with LOUD.MP3.
        for (int i = 1; !text(song, R.id.tx_id).endsWith("LOUD.MP3"); i++) {
            song = row(main, R.id.recyclerView, i);
        }
        String path = text(song, R.id.tx_id);
        assertEquals("01:05", text(song, R.id.tx_duration));
        // MediaInfo(1000, 0) gives the shadow player a 1000 ms track that prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        tap(song, () -> screen(main) instanceof PlayingFragment);
        // The activity keeps the metadata duration as the raw string.
        assertEquals("65000", main.songDuration);
        tap(main.findViewById(R.id.image_play), () -> main.mediaPlayer != null && main.mediaPlayer.isPlaying());
        assertTrue(main.mediaPlayer.isPlaying());
        assertTrue(main.findViewById(R.id.get_bt).performClick());
        // A local song is already on the device, so download only shows a toast.
        assertEquals("this song already downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favoritesShowLogoWhenEmptyAndOpenTappedSong() throws Exception {
        MainActivity main = main();
        tap(main.findViewById(R.id.navigation_favorite), () -> screen(main) instanceof FavoriteFragment);
        // Empty table: the logo is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.logo_view).getVisibility());
        addFavourite(main, "http://localhost:18765/tracks/301/stream", "Blue Hour", "4000");
        // Leaving and coming back rebuilds the favourites screen, so it reads the new row.
        tap(main.findViewById(R.id.navigation_home), () -> screen(main) instanceof HomeFragment);
        tap(main.findViewById(R.id.navigation_favorite), () -> screen(main) instanceof FavoriteFragment);
        assertEquals(View.GONE, main.findViewById(R.id.logo_view).getVisibility());
        // The stored duration "4000" shows as 00:04.
        assertEquals("00:04", text(row(main, R.id.recycle_favorite, 0), R.id.tx_duration));
        tap(row(main, R.id.recycle_favorite, 0), () -> screen(main) instanceof PlayingFragment);
        // The first 23 characters cover "Play Preview" (12), two newlines (2) and "Blue Hour" (9).
        assertEquals("Play Preview\n\nBlue Hour", text(main.findViewById(R.id.textView), R.id.textView).substring(0, 23));
    }

    /** Stores a favourite row in DataDB. */
    public static void addFavourite(MainActivity main, String stream, String title, String duration) {
        HashMap<String, String> song = new HashMap<>();
        // The id is the stream address, matching how checkFave is queried with STREAM elsewhere;
        // image, love and size are left out of the row.
        song.put("id", stream);
        song.put("stream", stream);
        song.put("title", title);
        song.put("duration", duration);
        new DataDB(main).insertDatafave(song);
    }

    /**
     * STREAM is the address the first Pop track lists; AUDIO is where its stream request resolves,
     * so playback media info is registered for AUDIO.
     */
    public static final String STREAM = "http://localhost:18765/tracks/101/stream";
    public static final String AUDIO = "http://localhost:18765/tracks/101/audio";

    /** Opens the first Pop track from the home screen. */
    public static void openTrack(MainActivity main) throws InterruptedException {
        // Same waits as in the genre test: two tracks listed, then the playing screen.
        tap(row(main, R.id.recyclerView, 0), () -> screen(main) instanceof SearchFragment
                && ((RecyclerView) main.findViewById(R.id.recyclerView)).rows.getChildCount() == 2);
        tap(row(main, R.id.recyclerView, 0), () -> screen(main) instanceof PlayingFragment);
    }

    @Test
    public void playResolvesTheStreamAndStopsOnTapOrLeaving() throws Exception {
        MainActivity main = main();
        openTrack(main);
        // A 2000 ms track with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        View play = main.findViewById(R.id.image_play);
        tap(play, () -> main.mediaPlayer != null && main.mediaPlayer.isPlaying());
        assertTrue(text(main.getWindow().getDecorView(), R.id.textView).startsWith("Now Playing\n\nMorning Pop"));
        MediaPlayer first = main.mediaPlayer;
        // Advancing 2500 ms passes the 2000 ms end; the app then starts a new player and ends the
        // first.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        assertTrue(StartApp.runUntil(() -> main.mediaPlayer != first && main.mediaPlayer.isPlaying()));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // Tapping play while playing stops playback and drops the player.
        tap(play, () -> main.mediaPlayer == null);
        assertFalse(PlayingFragment.isPlaying);
        tap(play, () -> main.mediaPlayer != null && main.mediaPlayer.isPlaying());
        // Leaving the playing screen also stops playback.
        tap(main.findViewById(R.id.navigation_home), () -> main.mediaPlayer == null);
    }

    @Test
    public void stopWhileBufferingReleasesThePlayer() throws Exception {
        MainActivity main = main();
        openTrack(main);
        // A 1000 ms preparation delay keeps the player buffering when the second tap arrives.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO),
                new ShadowMediaPlayer.MediaInfo(2000, 1000));
        View play = main.findViewById(R.id.image_play);
        // isPlaying turns true as soon as play is tapped, before preparation completes.
        tap(play, () -> PlayingFragment.isPlaying);
        MediaPlayer buffering = main.mediaPlayer;
        tap(play, () -> !PlayingFragment.isPlaying);
        // Idling 1500 ms lets the 1000 ms preparation finish, so the checks show that the released
        // player does not come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(main.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(buffering).getState());
    }

    @Test
    public void favouriteAddsAndRemovesTheSong() throws Exception {
        MainActivity main = main();
        openTrack(main);
        ImageView fave = main.findViewById(R.id.fave_bt);
        // Not yet a favourite: outlined icon.
        assertEquals(R.drawable.ic_favorite_border, shadowOf(fave.getDrawable()).getCreatedFromResId());
        fave.performClick();
        assertEquals("Favorite Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(STREAM, new DataDB(main).checkFave(STREAM));
        // The size 8044 comes from the track's data and is stored with the row.
        assertEquals(8044, new DataDB(main).getAllDataFave().get(0).getSize());
        assertEquals(R.drawable.ic_favorite, shadowOf(fave.getDrawable()).getCreatedFromResId());
        // A second tap toggles the song back out.
        fave.performClick();
        assertEquals("Remove Success", ShadowToast.getTextOfLatestToast());
        assertNull(new DataDB(main).checkFave(STREAM));
        assertEquals(R.drawable.ic_favorite_border, shadowOf(fave.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void downloadSavesTheAudioAndSpendsAPoint() throws Exception {
        MainActivity main = main();
        openTrack(main);
        // The point counter starts at 5 when MY_PREF has no POINT.
        assertEquals("Download Point : 5", text(main.getWindow().getDecorView(), R.id.text_point));
        tap(main.findViewById(R.id.get_bt), () -> "Downloaded Successfully".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/Morning Pop.mp3");
        // The saved file holds exactly the bytes of the stub's tone-a.wav, under the track title
        // with .mp3.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/tone-a.wav").toPath()), Files.readAllBytes(saved.toPath()));
        // One point spent: 5 becomes 4, both stored and shown.
        assertEquals(4, main.getSharedPreferences("MY_PREF", 0).getInt("POINT", 5));
        assertEquals("Download Point : 4", text(main.getWindow().getDecorView(), R.id.text_point));
    }

    @Test
    public void downloadFinishedAfterLeavingStillSavesAndSpendsAPoint() throws Exception {
        MainActivity main = main();
        openTrack(main);
        List<Runnable> background = new ArrayList<>();
        // Background work is queued in the list instead of run, so the download can be held until
        // after leaving.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        tap(main.findViewById(R.id.get_bt), () -> !background.isEmpty());
        tap(main.findViewById(R.id.navigation_home), () -> screen(main) instanceof HomeFragment);
        // The held download runs only now, after the playing screen is gone, so the checks show
        // its result does not depend on that screen.
        background.get(0).run();
        assertTrue(StartApp.runUntil(() -> "Downloaded Successfully".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/Morning Pop.mp3").exists());
        assertEquals(4, main.getSharedPreferences("MY_PREF", 0).getInt("POINT", 5));
    }

    @Test
    public void failedDownloadIsToldAndCostsNoPoint() throws Exception {
        MainActivity main = main();
        // The stream is the same one that downloads fine in the other tests; only the title, which
        // holds a slash, differs, and with it the download fails.
        addFavourite(main, STREAM, "AC/DC", "2000");
        tap(main.findViewById(R.id.navigation_favorite), () -> screen(main) instanceof FavoriteFragment);
        tap(row(main, R.id.recycle_favorite, 0), () -> screen(main) instanceof PlayingFragment);
        tap(main.findViewById(R.id.get_bt), () -> "Can't download this song".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download leaves the counter at 5.
        assertEquals(5, main.getSharedPreferences("MY_PREF", 0).getInt("POINT", 5));
    }

    @Test
    public void noPointLeftDisablesDownload() throws Exception {
        MainActivity main = main();
        // commit writes synchronously, so zero points are in place before the playing screen
        // opens.
        main.getSharedPreferences("MY_PREF", 0).edit().putInt("POINT", 0).commit();
        openTrack(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.text_info).getVisibility());
        main.findViewById(R.id.get_bt).performClick();
        // The sleep and idle give any background work time to finish, so the checks below show
        // that nothing happened at all.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/Morning Pop.mp3").exists());
    }

    @Test
    public void otherNetworksKeepFivePoints() throws Exception {
        // Under mopub the download goes ahead even with the counter at 0.
        config("\"admob\"", "\"mopub\"");
        MainActivity main = main();
        main.getSharedPreferences("MY_PREF", 0).edit().putInt("POINT", 0).commit();
        openTrack(main);
        tap(main.findViewById(R.id.get_bt), () -> "Downloaded Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The default here is 0, so the 5 must have been written by the app.
        assertEquals(5, main.getSharedPreferences("MY_PREF", 0).getInt("POINT", 0));
        assertEquals("Download Point : 5", text(main.getWindow().getDecorView(), R.id.text_point));
    }

    @Test
    public void refusedClientIdIsToldToTheUser() throws Exception {
        MainActivity main = main();
        openTrack(main);
        // The app keeps the client id it stored at start while the server now expects another, so
        // play, download and search are all refused.
        config("local-client-id", "other-client-id");
        tap(main.findViewById(R.id.image_play), () -> "Can't play this song".equals(ShadowToast.getTextOfLatestToast()));
        tap(main.findViewById(R.id.get_bt), () -> "Can't download this song".equals(ShadowToast.getTextOfLatestToast()));
        // The search tab reuses the genre chosen in openTrack, so its request goes out too.
        tap(main.findViewById(R.id.navigation_search), () -> "Can't load the songs".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void playingButtonsRateAndShareBeforeAnySong() throws Exception {
        MainActivity main = main();
        tap(main.findViewById(R.id.navigation_playing), () -> screen(main) instanceof PlayingFragment);
        // No song chosen yet: logo shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.logo_view).getVisibility());
        main.findViewById(R.id.share_bt).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share sends the app's own store page as text through a chooser.
        assertEquals("https://play.google.com/store/apps/details?id=com.peltadex.attack.zingmusic",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        main.findViewById(R.id.rate_bt).performClick();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate This App!", shadowOf(rate).getTitle());
        tap(rate.getButton(AlertDialog.BUTTON_POSITIVE), () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("market://details?id=com.peltadex.attack.zingmusic", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void optionsMenuAndPermissionToasts() throws Exception {
        MainActivity main = main();
        // PopupMenu is only a way to get an empty Menu to fill.
        Menu menu = new PopupMenu(main, null).getMenu();
        assertTrue(main.onCreateOptionsMenu(menu));
        assertTrue(menu.findItem(R.id.action_searchBtn).getActionView() instanceof SearchView);
        shadowOf(main).clickMenuItem(R.id.shared);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(main).clickMenuItem(R.id.rated);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the rating dialog without opening anything.
        tap(rate.getButton(AlertDialog.BUTTON_NEGATIVE), () -> !rate.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(main).clickMenuItem(R.id.privacy);
        assertEquals("Privacy Policy", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        shadowOf(main).clickMenuItem(R.id.disclaimer);
        assertEquals("Disclaimer", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // A result of 0, PERMISSION_GRANTED, asks the user to press download again; an empty
        // result array counts as refused.
        main.onRequestPermissionsResult(1, new String[0], new int[]{0});
        assertEquals("Press Button Download Again", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals("Allow Permission For Download", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upPopsOrRelaunchesAtTheParent() throws Exception {
        MainActivity main = main();
        // At the start destination there is nothing to go up to.
        assertFalse(main.onNavigateUp());
        tap(main.findViewById(R.id.navigation_music), () -> screen(main) instanceof MusicFragment);
        assertTrue(main.onNavigateUp());
        assertTrue(screen(main) instanceof HomeFragment);
        // The deep-link extra builds the stack for the music screen directly in a fresh activity.
        Intent link = new Intent(app, MainActivity.class).putExtra("android-support-nav:controller:deepLinkIds",
                new int[]{R.id.mobile_navigation, R.id.navigation_music});
        MainActivity linked = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        assertTrue(screen(linked) instanceof MusicFragment);
        // Up from a deep link starts MainActivity anew at the parent graph and finishes this one.
        assertTrue(linked.onNavigateUp());
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        assertArrayEquals(new int[]{R.id.mobile_navigation},
                relaunch.getIntArrayExtra("android-support-nav:controller:deepLinkIds"));
        assertTrue(linked.isFinishing());
    }
}
