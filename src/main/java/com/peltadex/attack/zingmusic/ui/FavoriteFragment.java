/*
 * Shows the favorites stored in DataDB as a vertical list. Each view creation inflates the layout,
 * attaches a DbAdapter over DataDB's favorite rows and shows the logo view when there are no
 * favorites.
 */
package com.peltadex.attack.zingmusic.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltadex.attack.zingmusic.R;
import com.peltadex.attack.zingmusic.adapter.DbAdapter;
import com.peltadex.attack.zingmusic.utils.DataDB;

public class FavoriteFragment extends Fragment {
    public DbAdapter adapter;
    public DataDB dataDb;
    public RecyclerView recyclerView;
    public ImageView logoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_favorite, container, false);
        recyclerView = mView.findViewById(R.id.recycle_favorite);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(f(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // On the first view creation adapter is still null here, and on later ones it is the
        // previous adapter; the adapter built below replaces it either way.
        recyclerView.setAdapter(adapter);
        logoView=mView.findViewById(R.id.logo_view);
        dataDb = new DataDB(f());
        adapter = new DbAdapter(f(), dataDb.getAllDataFave());
        recyclerView.setAdapter(adapter);
        // Favorites are queried a second time instead of reusing the list given to the adapter,
        // and the logo is only ever made visible here, never hidden again.
        if (dataDb.getAllDataFave().size()==0)
        {
            logoView.setVisibility(View.VISIBLE);

        }
        return mView;

    }
}
