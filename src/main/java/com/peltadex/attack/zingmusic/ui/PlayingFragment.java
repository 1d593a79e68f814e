/*
 * Shows the song chosen in MainActivity, whose song fields it copies, and lets the user play a
 * preview, toggle it as a favorite, rate or share the app, and download it. A URL ending in .mp3
 * plays through MainActivity.playStream. Other URLs first go out as a request whose listener
 * classes receive the result. While a song plays, a background thread counts the shared progress
 * field from 0 to 100 and posts each value to the progress bar through handler. Favorites are kept
 * in DataDB under the key songId, and isFavorite mirrors whether checkFave finds a row. Downloads
 * run in DownloadTask and use download points stored in the "MY_PREF" preferences under "POINT".
 */
package com.peltadex.attack.zingmusic.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.peltadex.attack.zingmusic.Aplication;
import app.splash.Callback;
import com.peltadex.attack.zingmusic.MainActivity;
import com.peltadex.attack.zingmusic.R;
import com.peltadex.attack.zingmusic.utils.Config;
import com.peltadex.attack.zingmusic.utils.DataDB;

import d.n.d.d_2;

import f.b.a.q.e_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Objects;

public class PlayingFragment extends Fragment implements Config {
    /**
     * Being static, isPlaying is shared by every instance and keeps its value when the fragment is
     * recreated; only startPlayback sets it true, while the pause click and N set it false.
     */
    public static boolean isPlaying;
    public String songId, title, duration, size, love, imageUrl, streamUrl;
    public ImageView playButton, getButton, faveButton;
    public TextView statusText, pointText, infoText;
    public ImageView midImage;
    public DataDB dataDb;
    public Animation.AnimationListener animationListener;
    public String downloadUrl;
    public ProgressBar progressBar;
    /**
     * This is one hundredth of the song duration and serves as the sleep between progress steps,
     * so that 0 to 100 spans the duration; for example, "30000" gives 300 ms per step and about 30
     * s in all.
     */
    public long progressInterval;
    /**
     * Values above 100 stop the counting thread, which is why the pause click and N set it to 101.
     */
    public int progress = 0;
    public Handler handler;
    public Animation rotateAnimation;
    /**
     * Remaining download points, decremented after each successful download when adsName is
     * "admob" and clamped at 0 by updatePointUi.
     */
    public int point;
    public String bufferingText;
    public String nowPlayingText;
    public boolean isFavorite = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_playing, container, false);
        Objects.requireNonNull((MainActivity) f());
        SharedPreferences prefs = Aplication.appContext.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE);
        // Without a stored value, the count starts at 5.
        point = prefs.getInt("POINT", 5);
        songId = ((MainActivity) f()).songId;
        title = ((MainActivity) f()).songTitle;
        duration = ((MainActivity) f()).songDuration;
        // A null or non-numeric songDuration makes parseLong throw a NumberFormatException here,
        // before any view is wired.
        progressInterval = Long.parseLong(duration) / 100;
        size = ((MainActivity) f()).songSize;
        love = ((MainActivity) f()).songLove;
        imageUrl = ((MainActivity) f()).songImageUrl;
        String info = ((MainActivity) f()).songInfo;
        streamUrl = ((MainActivity) f()).songStreamUrl;
        ImageView logoView = mView.findViewById(R.id.logo_view);
        // With no song chosen only the logo is shown; the buttons are still wired below.
        if (songId == null || songId.isEmpty()) {
            logoView.setVisibility(View.VISIBLE);
        }
        statusText = mView.findViewById(R.id.textView);
        pointText = mView.findViewById(R.id.text_point);
        infoText = mView.findViewById(R.id.text_info);
        playButton = mView.findViewById(R.id.image_play);
        midImage = mView.findViewById(R.id.image_mid);
        // Load the cover image into the middle view, with a disc placeholder
        d_2 activity = f();
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        f.b.a.b.b(activity).f_4.d(activity).j(imageUrl).c().a(e_2.t()).j(R.drawable.icon_disc).w(midImage);
        progressBar = mView.findViewById(R.id.progressBar);
        // The three status texts share the title and info lines: the preview text shows first,
        // bufferingText shows when playback starts, and nowPlayingText shows once playStream calls
        // back.
        bufferingText = "Buffering...\n\n" + title + "\n" + info;
        nowPlayingText = "Now Playing\n\n" + title + "\n" + info;
        statusText.setText("Play Preview\n\n" + title + "\n" + info);
        dataDb = new DataDB(f());
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPlaying) {
                    // A URL ending in ".mp3" or ".MP3" plays directly. Any other URL is requested first,
                    // with the "soundcloud" preference appended as client_id, and the result goes
                    // to PlayResponseListener or PlayErrorListener.
                    if (streamUrl.endsWith(".mp3") || streamUrl.endsWith(".MP3")) {
                        startPlayback(streamUrl);
                    } else {
                        // The client_id value is read from the "soundcloud" preference when the
                        // play button is clicked.
                        String url = streamUrl + "?client_id=" + ((MainActivity) f0()).prefs.readSharedPrefsString("soundcloud","");
                        // Add the request to the RequestQueue.
                        MediaSessionCompat.I0(f0())
                                .a(new f.a.b.w.h(0, url, null, new PlayResponseListener(PlayingFragment.this),
                                        new PlayErrorListener(PlayingFragment.this)));

                    }

                }
                // Saat playButton diklik => (isPlaying = true)
                else {
                    isPlaying = false;
                    playButton.setImageResource(R.drawable.ic_play);
                    ((MainActivity) f0()).stopPlayback();
                    // Raising progress past 100 makes the counting thread leave its loop after its
                    // current sleep.
                    progress = 101;
                    progressBar.setProgress(progress);
                    // rotateAnimation is null while the first playback is still buffering.
                    if (rotateAnimation != null) {
                        rotateAnimation.cancel();
                    }
                    // Clearing the queued posts stops a pending progress update from setting the
                    // bar back after the reset.
                    handler.removeCallbacksAndMessages(null);
                }
            }
        });

        faveButton = mView.findViewById(R.id.fave_bt);
        ImageView rateButton = mView.findViewById(R.id.rate_bt);
        ImageView shareButton = mView.findViewById(R.id.share_bt);
        getButton = mView.findViewById(R.id.get_bt);
        // updateFavoriteIcon needs both dataDb and faveButton, so it can only run after both have
        // been assigned.
        updateFavoriteIcon();

        faveButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              if (!isFavorite) {
                                                  // A songId ending in ".mp3" or ".MP3" is used as the key.
                                                  // Otherwise songId is replaced by streamUrl, so that
                                                  // later checkFave and deleteDatafave calls use the
                                                  // same key as the stored row.
                                                  if (songId.endsWith(".mp3") || songId.endsWith(".MP3")) {
                                                      addFavorite(songId, title, duration, size, love, imageUrl, streamUrl);
                                                  } else {
                                                      songId = streamUrl;
                                                      addFavorite(songId, title, duration, size, love, imageUrl, streamUrl);
                                                  }
                                              } else {
                                                  // The delete uses songId, which an earlier add may
                                                  // already have switched to streamUrl, so it matches
                                                  // the stored key.
                                                  dataDb.deleteDatafave(songId);
                                                  Toast.makeText(f(), "Remove Success", Toast.LENGTH_SHORT).show();
                                                  updateFavoriteIcon();
                                              }

                                          }
                                      }

        );
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) f0()).showRateDialog();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) f0()).shareApp();
            }
        });
        animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        // With "admob" the stored point count is shown as it is; otherwise points are reset to 5
        // and saved, and they stay at 5 because DownloadTask resets them too.
        if (((MainActivity) f()).adsName.equals("admob")) {
            updatePointUi();

        } else {
            point = 5;
            f().getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("POINT", point).apply();
            updatePointUi();
        }
        return mView;
    }

    // Stop playback and reset the progress
    @Override
    public void N() {
        B = true;
        // Unlike the pause click, queued handler posts are cleared only when rotateAnimation
        // exists, that is once a playback has reached its started callback; while the first
        // playback is still buffering, neither field is touched.
        isPlaying = false;
        playButton.setImageResource(R.drawable.ic_play);
        ((MainActivity) f0()).stopPlayback();
        progress = 101;
        progressBar.setProgress(progress);
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Stores the seven values under fixed keys and then refreshes the icon; the icon turns filled
     * only if id equals songId, because updateFavoriteIcon looks the row up by songId.
     */
    public void addFavorite(String id, String title, String duration, String size, String love, String image, String stream) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("title", title);
        map.put("duration", duration);
        map.put("size", size);
        map.put("love", love);
        map.put("image", image);
        map.put("stream", stream);
        dataDb.insertDatafave(map);
        Toast.makeText(f(), "Favorite Saved", Toast.LENGTH_SHORT).show();
        updateFavoriteIcon();


    }

    /**
     * The icon and isFavorite both follow whether checkFave returns a row, so the fave click
     * always toggles against the stored state instead of a local flag.
     */
    public final void updateFavoriteIcon() {
        if (dataDb.checkFave(songId) == null) {
            faveButton.setImageResource(R.drawable.ic_favorite_border);
            isFavorite = false;
        } else {
            faveButton.setImageResource(R.drawable.ic_favorite);
            isFavorite = true;
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updatePointUi() {
        // Negative counts are clamped to 0 before display and saving, info text becomes visible,
        // and the get button's listener is replaced by one that does nothing, so no download
        // requests go out.
        if (point <= 0) {
            point = 0;
            infoText.setVisibility(View.VISIBLE);
            pointText.setText("Download Point : " + point);
            getButton.setImageResource(R.drawable.ic_subscriptions_black_24dp);
            getButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            // Each call replaces the get button's listener, so whichever branch ran last decides
            // what a click does.
            infoText.setVisibility(View.INVISIBLE);
            pointText.setText("Download Point : " + point);
            getButton.setImageResource(R.drawable.ic_file_download_black_24dp);
            getButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An id ending in ".mp3" or ".MP3" is a local file, so nothing is requested.
                    if (songId.endsWith(".mp3") || songId.endsWith(".MP3")){
                        Toast.makeText(f(), "this song already downloaded", Toast.LENGTH_SHORT).show();
                    }else{
                        String url = streamUrl + "?client_id=" + ((MainActivity) f0()).prefs.readSharedPrefsString("soundcloud","");
                        // Add the request to the RequestQueue.
                        MediaSessionCompat.I0(f0())
                                .a(new f.a.b.w.h(0, url, null, new DownloadResponseListener(PlayingFragment.this),
                                        new DownloadErrorListener(PlayingFragment.this)));
                    }

                }
            });
        }
    }


    /**
     * Sets the pause icon and buffering text at once, then creates the Handler on the calling
     * thread so that the counter thread's posts reach the progress bar there.
     */
    public final void startPlayback(String streamUrl) {
        isPlaying = true;
        playButton.setImageResource(R.drawable.ic_pause);
        statusText.setText(bufferingText);
        handler = new Handler();
        ((MainActivity) f0()).playStream(streamUrl, new Callback() {
            @Override
            public void run() {
                // Runs when playStream reports playback has started; it resets progress, starts
                // the disc rotation and switches to the now playing text before starting the
                // counter thread.
                progress = 0;
                rotateAnimation = AnimationUtils.loadAnimation(f(), R.anim.rotating);
                rotateAnimation.setAnimationListener(animationListener);
                midImage.startAnimation(rotateAnimation);
                progressBar.setProgress(progress);
                statusText.setText(nowPlayingText);
                playButton.setEnabled(true);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The loop posts the current value, sleeps progressInterval and then
                        // increments, so with progressInterval 300 it posts 0 through 100 over
                        // about 30 s and ends at 101 unless a pause raises progress first.
                        while (progress <= 100) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setProgress(progress);
                                }
                            });
                            try {
                                Thread.sleep(progressInterval);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            progress++;
                        }
                    }
                }).start();
            }
        });

    }

    /**
     * Downloads downloadUrl, a field assigned outside this class, to "<title>.mp3" in the Download
     * folder with a progress dialog, and takes one point on success when adsName is "admob".
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;
        /** Kept so that the result still reaches the activity after this fragment has left it. */
        public final MainActivity host = (MainActivity) f();
        /**
         * outputFile also serves as the success flag, because any exception in doInBackground sets
         * it back to null.
         */
        public File outputFile = null;
        public File downloadDir = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(f());
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setIcon(R.drawable.ic_file_download_black_24dp);
            progressDialog.setMessage(title + "\n" + "Download in progress" + "\n" + "Please Wait!");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            HttpURLConnection httpURLConnection;
            try {
                URL url = new URL(downloadUrl);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.connect();
                int code = httpURLConnection.getResponseCode();
                // getContentLength gives -1 when the server sends no length, which makes the
                // published percentages negative; a length of 0 makes the long division throw, and
                // the catch block then reports failure.
                int length = httpURLConnection.getContentLength();
                downloadDir = new File(Environment.getExternalStorageDirectory() + "/Download/");
                if (!downloadDir.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    downloadDir.mkdirs();
                }
                String file = title + ".mp3";
                outputFile = new File(downloadDir, file);
                String downloadDirPath = downloadDir.getCanonicalPath() + File.separator;
                // The canonical path check rejects titles that resolve outside the folder: for
                // example, the title "../../x" resolves above Download and throws an IOException,
                // which leaves outputFile null.
                if (!outputFile.getCanonicalPath().startsWith(downloadDirPath)) {
                    throw new IOException("Invalid file name: " + file);
                }
                // An existing file with the same title is overwritten, since FileOutputStream
                // truncates it when opened.
                if (!outputFile.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    outputFile.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                InputStream inputStream = httpURLConnection.getInputStream();
                byte[] buffer = new byte[1024];
                long downloading = 0;
                int len1;
                while ((len1 = inputStream.read(buffer)) != -1) {
                    downloading += len1;
                    // The multiply happens in long before the cast, so large files do not overflow
                    // int; for example, 512000 of 1024000 bytes publishes 50.
                    publishProgress((int) ((downloading) * 100 / length));
                    fileOutputStream.write(buffer, 0, len1);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                outputFile = null;
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Only the first value in each update is used, as the dialog's percentage out of its
            // max of 100.
            progressDialog.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(String s) {
            // outputFile is null when the download failed: nothing is counted.
            if (outputFile == null) {
                Toast.makeText(host, "Can't download this song", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                return;
            }
            Toast.makeText(host, "Downloaded Successfully", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
            // updatePointUi runs before saving and clamps point at 0, so the stored count never
            // drops below 0 here.
            if (host.adsName.equals("admob")) {
                point--;
                updatePointUi();
                host.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("POINT", point).apply();
            } else {
                // In the non-admob case the count is reset to 5 only in memory, with no save and
                // no UI update.
                point = 5;
            }
        }
    }
}
