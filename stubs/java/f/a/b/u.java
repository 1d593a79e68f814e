package f.a.b;

/** Stand-in for the HTTP library's request error. */
public class u extends Exception {
    public u(String message, Throwable cause) {
        super(message, cause);
    }
}
