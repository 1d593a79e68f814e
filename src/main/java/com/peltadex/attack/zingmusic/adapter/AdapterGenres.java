/*
 * Shows a list of Genres in a RecyclerView, one title per row. onCreateViewHolder inflates
 * item_genres and ViewHolder finds its title view; onBindViewHolder fills the title and attaches a
 * click handler. A tap writes the row's genre into MainActivity's artistName field and then makes
 * the call with R.id.navigation_search, so code reached from there can read the chosen genre from
 * that shared field.
 */
package com.peltadex.attack.zingmusic.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltadex.attack.zingmusic.MainActivity;
import com.peltadex.attack.zingmusic.R;
import com.peltadex.attack.zingmusic.model.Genres;

import java.util.List;

public class AdapterGenres
        extends RecyclerView.Adapter<AdapterGenres.ViewHolder> {

    /**
     * Must be a MainActivity, because the click handler casts it and any other Context throws
     * ClassCastException on the first tap.
     */
    private Context context;
    private List<Genres> genres;
    public AdapterGenres(Context context, List<Genres> genres) {
        super();
        this.context = context;
        this.genres = genres;
    }

    @NonNull
    @Override
    public AdapterGenres.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genres, parent, false);
        return new AdapterGenres.ViewHolder(view);
    }
    @Override
    public int getItemCount() {
        return genres.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterGenres.ViewHolder holder, int position) {
        holder.itemView.setTag(genres.get(position));
        //mendapatkan value dari model
        final Genres p = genres.get(position);
        holder.title.setText(p.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // p is captured at bind time. artistName is assigned before the call below, which
                // does not carry the genre itself.
                String genre = p.getGenre();
                ((MainActivity) context).artistName = genre;
                MediaSessionCompat.d0(v).f(R.id.navigation_search, null, null);
            }
        });
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }
}
