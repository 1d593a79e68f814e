/*
 * Lists Local audio files in a RecyclerView and starts playback of one when its row is tapped.
 * onBindViewHolder writes each file's path, name, duration, byte size and derived labels into the
 * TextViews of item_local, and some of those views only carry values. The tap handler in
 * ViewHolder reads the same views back and passes nine strings to MainActivity.setNowPlaying.
 * Those views are the only state shared between binding and clicking, so a tap reports whatever
 * the last bind put there.
 */
package com.peltadex.attack.zingmusic.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltadex.attack.zingmusic.MainActivity;
import com.peltadex.attack.zingmusic.R;
import com.peltadex.attack.zingmusic.model.Local;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AdapterMusic extends RecyclerView.Adapter<AdapterMusic.ViewHolder> {

    /**
     * Must be a MainActivity, since the tap handler casts it to call setNowPlaying.
     */
    private Context context;
    private List<Local> local;
    public AdapterMusic(Context context, List<Local> local) {
        super();
        this.context = context;
        this.local = local;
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
            stream = view.findViewById(R.id.tx_stream);
            image = view.findViewById(R.id.imageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String send_id = id.getText().toString();
                    String send_title = title.getText().toString();
                    String send_milis = milis.getText().toString();
                    String send_size = sizer.getText().toString();

                    String send_liker = liker.getText().toString();
                    String send_ims = thumb.getText().toString();
                    String send_desc = "Format : MP3\n" +
                            "Like : "+ like.getText().toString()+"\n"+
                            "Duration : "+ duration.getText().toString()+"\n"+
                            " Size : "+ size.getText().toString()+"";
                    // Read from the id view, which holds the file path, so the id and stream
                    // arguments carry the same path here.
                    String send_stream = id.getText().toString();

                    ((MainActivity) context).setNowPlaying(v,send_id,send_title,send_milis,send_size,send_liker,send_ims,send_desc,send_stream);
                }
            });


        }
    }
    /**
     * Shortens a count with a thousands suffix: the floor of log10 is the digit count minus one,
     * and each three of those step one suffix. For example, 1234 gives value 3 and base 1, and
     * 1.234 formats to "1.2k". Below 1000 the else branch prints grouped digits, such as "999".
     * Zero and negatives land there too, because log10 is then -Infinity or NaN and the int cast
     * yields a value under 3.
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
    public AdapterMusic.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local, parent, false);
        return new AdapterMusic.ViewHolder(view);
    }
    @Override
    public int getItemCount() {
        return local.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterMusic.ViewHolder holder, int position) {
        holder.itemView.setTag(local.get(position));
        //mendapatkan value dari model
        final Local p = local.get(position);
        holder.id.setText(p.getPath());
        holder.title.setText(p.getName());
        // thumb, liker and like get the constant "0", which the tap handler passes on unchanged.
        holder.thumb.setText("0");
        // The duration comes from the file's metadata; a file without one gives 0.
        long milliseconds = 0;
        // The file is opened on every bind and closed by try-with-resources. A path that cannot be
        // opened also throws and is caught below, leaving 0.
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(p.getPath());
            milliseconds = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.milis.setText(String.valueOf(milliseconds));
        holder.liker.setText("0");
        holder.like.setText("0");
        // 200000 ms prints "03:20". Hours are dropped, and UTC keeps the device's zone offset out
        // of the result.
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date resultdate = new Date(milliseconds);
        String time = dateFormat.format(resultdate);
        holder.duration.setText(time);
        String sizer = String.valueOf(p.getSize());
        holder.sizer.setText(sizer);
        // Converts bytes to megabytes, rounded up at one decimal: 3500000 / 1048576 = 3.337...,
        // shown as "3.4Mb", and 0 bytes shows "0.0Mb".
        BigDecimal a = new BigDecimal(p.getSize());
        BigDecimal b = new BigDecimal(1048576);
        BigDecimal result = a.divide(b, 1, RoundingMode.CEILING);
        holder.size.setText(result + "Mb");
    }
}
