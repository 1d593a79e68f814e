package f.d.b.b.a.e;

/** Stand-in for the AdMob SDK's initialization listener. */
public interface c_2 {
    void a(b status);
}
