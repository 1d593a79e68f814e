package f.d.b.b.a.e;

/** Stand-in for the AdMob SDK's initialization status. */
public class b {
}
