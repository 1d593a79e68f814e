package f.a.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the HTTP library's request queue: runs each request on a background thread. */
public class RequestQueue {
    public static final RequestQueue INSTANCE = new RequestQueue();
    /**
     * Threads are unbounded here; Volley's queue uses four network threads.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public Request a(Request request) {
        executor.execute(request);
        return request;
    }
}
