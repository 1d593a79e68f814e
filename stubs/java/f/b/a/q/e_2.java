package f.b.a.q;

/** Stand-in for the image loading library's request options; the stand-in takes no options. */
public class e_2 {
    public static e_2 t() {
        return new e_2();
    }
}
