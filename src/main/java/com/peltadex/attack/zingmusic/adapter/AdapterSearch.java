/*
 * Lists search Results in a RecyclerView and, when a row is tapped, plays that result after an
 * interstitial ad. onBindViewHolder copies each Result's id, title, stream, image, duration, likes
 * and size into item_result TextViews, formats likes, duration and size for display, and starts
 * the thumbnail load into the row's ImageView. The tap handler reads those views back and builds a
 * description from the formatted ones. It hands everything to MainActivity.setNowPlaying only
 * inside the ad manager's finish callback, so playback waits on that callback.
 */
package com.peltadex.attack.zingmusic.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltadex.attack.zingmusic.MainActivity;
import com.peltadex.attack.zingmusic.R;
import com.peltadex.attack.zingmusic.model.Result;

import app.splash.ads.InterstitialAdManager;

import f.b.a.q.e_2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Objects;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {

    /**
     * Kept as an Activity because the ad manager and the image load both take it. It must also be
     * a MainActivity for the cast in the finish callback.
     */
    private Activity context;
    private List<Result> result;
    public AdapterSearch(Activity context, List<Result> result) {
        super();
        this.context = context;
        this.result = result;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView id, title, stream,milis,like,liker,size,duration,thumb,sizer;
        public ImageView image;
        public ViewHolder(View view) {
            super(view);
            id = view.findViewById(R.id.tx_id);
            thumb = view.findViewById(R.id.tx_thumb);
            milis = view.findViewById(R.id.tx_milis);
            title = view.findViewById(R.id.tx_title);
            like = view.findViewById(R.id.tx_like);
            liker = view.findViewById(R.id.tx_liker);
            duration = view.findViewById(R.id.tx_duration);
            size = view.findViewById(R.id.tx_size);
            sizer = view.findViewById(R.id.tx_sizer);
            image = view.findViewById(R.id.imageView);
            stream = view.findViewById(R.id.tx_stream);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // These values are final so the callback below can capture them. They are read
                    // at tap time, so a later rebind of this holder does not change what gets
                    // played.
                    final String send_id = id.getText().toString();
                    final String send_title = title.getText().toString();
                    final String send_milis = milis.getText().toString();
                    final String send_size = sizer.getText().toString();
                    final String send_liker = liker.getText().toString();
                    final String send_ims = thumb.getText().toString();
                    final String send_stream = stream.getText().toString();
                    final String send_desc = "Format : MP3\n" +
                            "Like : "+ like.getText().toString()+"\n"+
                            "Duration : "+ duration.getText().toString()+"\n"+
                            " Size : "+ size.getText().toString()+"";
                    // A new manager is built and loadAd called on every tap. The listener set next
                    // is the only route to setNowPlaying.
                    InterstitialAdManager interstitialAdManager = new InterstitialAdManager(context);
                    interstitialAdManager.loadAd();
                    // start playback once the interstitial has finished
                    interstitialAdManager.listener = new InterstitialAdManager.OnAdsFinishListener() {
                        @Override
                        public void onAdsfinish() {
                            ((MainActivity) context).setNowPlaying(v,send_id,send_title,send_milis,send_size,send_liker,send_ims,send_desc,send_stream);
                        }
                    };
                }
            });
        }
    }
    /**
     * Uses the log10 suffix scheme. For example, 25300 gives value 4 and base 1, shown as "25.3k",
     * while 999 stays "999". Zero or negative counts fall through to plain grouped digits.
     */
    private String prettyCount(Number number) {
        char[] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        if (value >= 3 && base < suffix.length) {
            return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }
    @NonNull
    @Override
    public AdapterSearch.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false);
        return new AdapterSearch.ViewHolder(view);
    }
    @Override
    public int getItemCount() {
        return result.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AdapterSearch.ViewHolder holder, int position) {
        holder.itemView.setTag(result.get(position));
        //mendapatkan value dari model
        final Result p = result.get(position);
        holder.id.setText(String.valueOf(p.getId()));
        holder.title.setText(p.getTitle());
        holder.stream.setText(p.getStream());
        holder.thumb.setText(p.getImage());
        holder.milis.setText(String.valueOf(p.getDuration()));
        holder.liker.setText(String.valueOf(p.getLike()));
        // The raw like count stays in liker for the tap handler. The shortened form feeds only the
        // visible like view and the description.
        String count = prettyCount(p.getLike());
        holder.like.setText(count);
        // Duration in milliseconds is shown as mm:ss, e.g. 215000 gives "03:35". Minutes wrap
        // every hour (3725000 gives "02:05"). The time is read in UTC, so no zone offset shifts it.
        long milliseconds = p.getDuration();
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date resultdate = new Date(milliseconds);
        String time = dateFormat.format(resultdate);
        holder.duration.setText(time);
        // This prettyCount text is overwritten a few lines down by the megabyte text, so "x.yMb"
        // is what remains shown. sizer keeps the raw bytes.
        String size = prettyCount(p.getSize());
        holder.size.setText(size);
        holder.sizer.setText(String.valueOf(p.getSize()));
        // Rounds up at one decimal, so 5242880 bytes gives exactly "5.0Mb" and 5242881 gives
        // "5.1Mb".
        BigDecimal a = new BigDecimal(p.getSize());
        BigDecimal b = new BigDecimal(1048576);
        BigDecimal result = a.divide(b, 1, RoundingMode.CEILING);
        holder.size.setText(result + "Mb");
        final String img = p.getImage();
        // If no Activity was supplied, this throws NullPointerException with the message below
        // instead of starting the image load.
        Objects.requireNonNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        f.b.a.b.b(context).f_4.b(context).j(img).c().a(e_2.t()).j(R.drawable.icon_disc).w(holder.image);
    }
}
