/*
 * Builds the search screen's list and, when a genre is set on MainActivity, asks the track service
 * for that genre's tracks. The response callback turns each JSON element into a Result, appends it
 * to the list the adapter was given, hides the logo once anything is listed and refreshes the
 * adapter; the error callback only shows a toast. All of this sits in onCreateView, so the request
 * is sent each time the view is created.
 */
package com.peltadex.attack.zingmusic.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltadex.attack.zingmusic.MainActivity;
import com.peltadex.attack.zingmusic.R;
import com.peltadex.attack.zingmusic.adapter.AdapterSearch;
import com.peltadex.attack.zingmusic.model.Result;
import com.peltadex.attack.zingmusic.utils.Config;

import f.a.b.q;
import f.a.b.u;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the track service's songs for MainActivity.artistName, the genre chosen on the home
 * screen, and shows the logo view while nothing is listed.
 */
public class SearchFragment extends Fragment implements Config {
    public AdapterSearch adapter;
    public List<Result> results = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageView logoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_search, container, false);
        logoView = mView.findViewById(R.id.logo_view);
        recyclerView = mView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(f(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is handed the results list, which the response callback later appends to
        // before calling notifyDataSetChanged.
        adapter = new AdapterSearch(f(), results);
        recyclerView.setAdapter(adapter);

        // The host must be MainActivity; any other host makes this cast throw ClassCastException.
        MainActivity activity = (MainActivity) f0();
        // Nothing is searched before a genre was chosen.
        if (activity.artistName != null) {
            // The query joins the search_url resource, the URI-encoded genre and the stored
            // "soundcloud" client id, which is empty when none is stored; for "hip hop" the genre
            // part becomes hip%20hop.
            String url = getString(R.string.search_url) + Uri.encode(activity.artistName)
                    + "&client_id=" + activity.prefs.readSharedPrefsString("soundcloud", "");
            MediaSessionCompat.I0(activity).a(new f.a.b.w.g_2(0, url, null, new q.b() {
                @Override
                public void onResponse(Object o) {
                    try {
                        // A missing or mistyped key in any element throws JSONException and ends
                        // the loop; tracks parsed before it stay in the list and are still shown.
                        JSONArray array = (JSONArray) o;
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            results.add(new Result(object.getLong("id"), object.getString("title"),
                                    object.getString("stream"), object.getString("image"),
                                    object.getLong("duration"), object.getLong("like"), object.getLong("size")));
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    // With an empty array, or a failure on the first element, the logo stays
                    // visible.
                    if (!results.isEmpty()) {
                        logoView.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }, new q.a() {
                @Override
                public void a(u error) {
                    Toast.makeText(f(), "Can't load the songs", Toast.LENGTH_SHORT).show();
                }
            }));
        }
        return mView;
    }
}
