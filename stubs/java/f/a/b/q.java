package f.a.b;

/** Stand-in for the HTTP library's response listeners. */
public class q {
    /** Takes the parsed answer. */
    public interface b {
        void onResponse(Object response);
    }

    /** Takes the request's error. */
    public interface a {
        void a(u error);
    }
}
