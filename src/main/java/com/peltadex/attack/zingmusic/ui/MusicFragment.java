/*
 * Lists the .mp3 files found anywhere under the Download folder of external storage and shows them
 * with AdapterMusic in a vertical RecyclerView. onCreateView creates the folder if it is missing,
 * clears localList and then calls loadLocalFiles. loadLocalFiles walks directories depth first on
 * the calling thread and appends one Local for each matching file. After each file is added, a
 * fresh adapter over the shared list is attached, so the visible list grows during the scan, and
 * logoView is hidden once a song is found.
 */
package com.peltadex.attack.zingmusic.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltadex.attack.zingmusic.R;
import com.peltadex.attack.zingmusic.adapter.AdapterMusic;
import com.peltadex.attack.zingmusic.model.Local;
import com.peltadex.attack.zingmusic.utils.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.List;

public class MusicFragment extends Fragment implements Config {
    public AdapterMusic adapter;
    public List<Local> localList = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageView logoView;
    public LinearLayoutManager linearLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_music, container, false);
        logoView = mView.findViewById(R.id.logo_view);
        recyclerView = mView.findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(f(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        File download = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/");
        if (!download.exists()) {
            //noinspection ResultOfMethodCallIgnored
            download.mkdirs();
        }
        // This builds the same Download path again, so targetDirectory names the same folder as
        // download; if mkdirs failed, listFiles returns null and the scan adds nothing.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/";
        File targetDirectory = new File(path);
        adapter = new AdapterMusic(f(), localList);
        recyclerView.setAdapter(adapter);
        // localList is a field that outlives the view, so it is emptied before each scan to stop
        // songs from being listed twice after the view is recreated.
        localList.clear();
        loadLocalFiles(targetDirectory);
        return mView;
    }

    /**
     * Adds the songs in parentDir and its subfolders to localList; the caller clears it once.
     */
    public final void loadLocalFiles(File parentDir) {
        File[] files = parentDir.listFiles();
        // listFiles gives null for a folder it cannot list, and both null and an empty result skip
        // the folder without recursing.
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    loadLocalFiles(files[i]);
                } else {
                    // Only these two exact casings match, so a file named "song.Mp3" is not
                    // listed.
                    if (files[i].getAbsolutePath().endsWith(".mp3") || files[i].getAbsolutePath().endsWith(".MP3")) {
                        Local local = new Local();
                        local.setName(files[i].getName());
                        // length() gives the size in bytes, for example 4194304 for a 4 MiB file.
                        local.setSize(files[i].length());
                        local.setPath(files[i].getAbsolutePath());
                        local.setDateLastModified(files[i].lastModified());
                        String filepath = files[i].getAbsolutePath();
                        // On API 26 and above, the modification time set above is replaced by the
                        // file's creation time from BasicFileAttributes and is kept only if
                        // reading the attributes fails. Below 26 the same lastModified value is
                        // set again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            BasicFileAttributes attributes = null;
                            try {
                                attributes = Files.readAttributes(Paths.get(filepath), BasicFileAttributes.class);
                                FileTime time = attributes.creationTime();
                                local.setDateLastModified(time.toMillis());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            local.setDateLastModified(files[i].lastModified());
                        }
                        localList.add(local);
                        // This test is always true right after an add, so the logo is hidden as
                        // soon as the first song is found.
                        if (!this.localList.isEmpty()) {
                            logoView.setVisibility(View.GONE);
                        }
                        // Each added song creates and attaches a new adapter: with 20 songs, 20
                        // adapters are built and only the last one stays attached, holding the
                        // full list.
                        adapter = new AdapterMusic(f(), localList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
