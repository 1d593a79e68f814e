package d.t;

import java.util.ArrayList;

/** Stand-in for a navigation graph: a destination holding others, with a start destination id. */
public class j extends i {
    public int j;
    public final ArrayList<i> children = new ArrayList<>();
}
