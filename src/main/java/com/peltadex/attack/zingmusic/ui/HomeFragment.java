/*
 * Reads the bundled asset genre.json into the genres list and shows it with AdapterGenres in a
 * vertical RecyclerView. The asset is a JSON array of objects, each with "title" and "genre"
 * strings. Reading and parsing happen synchronously inside onCreateView. An IOException or
 * JSONException is only printed, so the list keeps whatever was added before the failure.
 */
package com.peltadex.attack.zingmusic.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltadex.attack.zingmusic.R;
import com.peltadex.attack.zingmusic.adapter.AdapterGenres;
import com.peltadex.attack.zingmusic.model.Genres;
import com.peltadex.attack.zingmusic.utils.Config;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements Config {
    public AdapterGenres adapter;
    public List<Genres> genres = new ArrayList<Genres>();

    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = mView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(f(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // An adapter over the still empty list is attached first, so the RecyclerView has an
        // adapter even when reading or parsing below fails.
        adapter = new AdapterGenres(f(), genres);
        recyclerView.setAdapter(adapter);

        String json = null;
        try {
            InputStream is = f0().getAssets().open("genre.json");
            // available() is taken as the whole asset size and a single read() is expected to fill
            // the buffer; the count read() returns is not checked.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();

        }
        try {
            JSONArray obj = new JSONArray(json);
            // genres is an instance field, so a view made again on the same instance starts it
            // afresh instead of appending every entry a second time.
            genres.clear();
            // A missing "title" or "genre" key makes getString throw and ends the loop; earlier
            // entries stay in genres, which the first adapter already holds, but no change
            // notification is sent for them.
            for (int i = 0; i < obj.length(); i++) {
                JSONObject object = obj.getJSONObject(i);
                final Genres genre = new Genres();
                genre.setTitle(object.getString("title"));
                genre.setGenre(object.getString("genre"));
                genres.add(genre);

            }
            // A new adapter over the same list replaces the first one, and the notify call then
            // redraws the rows.
            adapter = new AdapterGenres(f(), genres);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return mView;
    }
}
