package f.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the image loading library: shows a placeholder, loads the image's address off the
 * main thread and shows the decoded image on the main thread; a failed load keeps the placeholder.
 */
public class b {
    public static final b INSTANCE = new b();
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public final Manager f_4 = new Manager();

    public static b b(Context context) {
        return INSTANCE;
    }

    /** The request manager for this context. */
    public static Manager d(Context context) {
        // Every context shares one manager here, while the library ties each manager to that
        // context's lifecycle.
        return INSTANCE.f_4;
    }

    public static class Manager {
        public Manager b(Context context) {
            return this;
        }

        public Manager d(Context context) {
            return this;
        }

        /** A load of this address. */
        public Builder j(String url) {
            return new Builder(url);
        }
    }

    public static class Builder {
        public final String url;
        public int placeholder;
        public boolean centerCrop;

        public Builder(String url) {
            this.url = url;
        }

        /** Crops the image to fill the view. */
        public Builder c() {
            centerCrop = true;
            return this;
        }

        /** Applies request options. */
        public Builder a(f.b.a.q.e_2 options) {
            // The options are ignored here, while the library applies them to the load.
            return this;
        }

        /** Shows this drawable until the image is there. */
        public Builder j(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public void w(final ImageView view) {
            view.setImageResource(placeholder);
            if (centerCrop) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            final Handler main = new Handler(Looper.getMainLooper());
            // Each call downloads afresh with no cache and never cancels an earlier load into the
            // same view, unlike the library, so an older load that finishes late can overwrite a
            // newer image.
            EXECUTOR.execute(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        main.post(() -> view.setImageBitmap(bitmap));
                    }
                } catch (Exception e) {
                    // The placeholder stays.
                }
            });
        }
    }
}
