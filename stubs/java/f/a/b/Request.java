package f.a.b;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the HTTP library's request: sends a GET over HttpURLConnection off the main thread,
 * and hands the parsed answer or the error to its listener on the main thread.
 */
public abstract class Request implements Runnable {
    public final String url;
    public final q.b listener;
    public final q.a errorListener;

    public Request(String url, q.b listener, q.a errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Parses the answer's text. */
    public abstract Object parse(String text) throws Exception;

    @Override
    public void run() {
        Runnable delivery;
        try {
            // One attempt, no cache; Volley caches and retries.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code >= 300) {
                throw new java.io.IOException("HTTP " + code + " for " + url);
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(text);
            }
            // Always decoded as UTF-8, while Volley's string requests take the Content-Type
            // charset, defaulting to ISO-8859-1.
            final Object answer = parse(text.toString("UTF-8"));
            delivery = () -> listener.onResponse(answer);
        } catch (final Exception e) {
            delivery = () -> errorListener.a(new u(e.getMessage(), e));
        }
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
