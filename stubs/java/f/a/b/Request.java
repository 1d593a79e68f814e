package f.a.b;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the HTTP library's request: sends a JSON body, if any, over HttpURLConnection off the
 * main thread, and hands the parsed answer or the error to its listener on the main thread.
 */
public abstract class Request implements Runnable {
    public static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};
    public final int method;
    public final String url;
    public final String body;
    public final q.b listener;
    public final q.a errorListener;

    public Request(int method, String url, Object body, q.b listener, q.a errorListener) {
        this.method = method;
        this.url = url;
        this.body = body == null ? null : body.toString();
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Parses the answer's text. */
    public abstract Object parse(String text) throws Exception;

    @Override
    public void run() {
        Runnable delivery;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(METHODS[method]);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code >= 300) {
                throw new java.io.IOException("HTTP " + code + " for " + url);
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(text);
            }
            final Object answer = parse(text.toString("UTF-8"));
            delivery = () -> listener.onResponse(answer);
        } catch (final Exception e) {
            delivery = () -> errorListener.a(new u(e.getMessage(), e));
        }
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
