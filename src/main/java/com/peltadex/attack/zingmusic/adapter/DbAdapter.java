/*
 * Lists stored DbModel tracks in a RecyclerView and plays one directly when tapped, reusing the
 * search list's item_result row layout. onBindViewHolder writes stream, title, image, duration,
 * likes and size into the row's TextViews, some used only as carriers, and starts the thumbnail
 * load. The tap handler reads them back and passes them to MainActivity.setNowPlaying with no ad
 * step in between. As in the other lists, the bound views are the only state shared between bind
 * and tap.
 */
package com.peltadex.attack.zingmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltadex.attack.zingmusic.MainActivity;
import com.peltadex.attack.zingmusic.R;
import com.peltadex.attack.zingmusic.model.DbModel;

import f.b.a.q.e_2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DbAdapter extends RecyclerView.Adapter<DbAdapter.ViewHolder> {

    /**
     * Cast to MainActivity on tap, so it must be one.
     */
    private Context context;
    private List<DbModel> dbmodels;

    public DbAdapter(Context context, List<DbModel> dbmodels) {
        super();
        this.context = context;
        this.dbmodels = dbmodels;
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
                    String send_stream = stream.getText().toString();
                    String send_desc = "Format : MP3\n" +
                            "Like : "+ like.getText().toString()+"\n"+
                            "Duration : "+ duration.getText().toString()+"\n"+
                            " Size : "+ size.getText().toString()+"";
                    ((MainActivity) context).setNowPlaying(v,send_id,send_title,send_milis,send_size,send_liker,send_ims,send_desc,send_stream);
                }
            });
        }
    }
    /**
     * For example, 2000000 gives value 6 and base 2, shown as "2.0M". Counts under 1000, zero
     * included, print as plain grouped digits.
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
    public DbAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false);
        return new DbAdapter.ViewHolder(view);
    }
    @Override
    public int getItemCount() {
        return dbmodels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DbAdapter.ViewHolder holder, int position) {
        holder.itemView.setTag(dbmodels.get(position));
        //mendapatkan value dari model
        final DbModel p = dbmodels.get(position);
        // id and stream both receive getStream(), so the tap sends the same string as the id and
        // as the stream.
        holder.id.setText(p.getStream());
        holder.title.setText(p.getTitle());
        holder.thumb.setText(p.getImage());
        holder.milis.setText(String.valueOf(p.getDuration()));
        holder.liker.setText(String.valueOf(p.getLike()));
        String count = prettyCount(p.getLike());
        holder.like.setText(count);
        holder.stream.setText(p.getStream());
        // mm:ss from milliseconds: 65000 gives "01:05". Minutes wrap after an hour, and the
        // time is read in UTC, so no zone offset shifts it.
        long milliseconds = p.getDuration();
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date resultdate = new Date(milliseconds);
        String time = dateFormat.format(resultdate);
        holder.duration.setText(time);
        // sizer holds the raw byte count read on tap. The size view shows megabytes rounded up to
        // one place, so 1048577 bytes gives "1.1Mb".
        String sizer = String.valueOf(p.getSize());
        holder.sizer.setText(sizer);
        BigDecimal a = new BigDecimal(p.getSize());
        BigDecimal b = new BigDecimal(1048576);
        BigDecimal result = a.divide(b, 1, RoundingMode.CEILING);
        holder.size.setText(result + "Mb");
        final String img = p.getImage();
        f.b.a.b.d(context).j(img).c().a(e_2.t()).j(R.drawable.icon_disc).w(holder.image);
    }
}
